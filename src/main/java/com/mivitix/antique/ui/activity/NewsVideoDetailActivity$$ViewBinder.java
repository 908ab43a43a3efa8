/*
 * Binds the detail screen's view fields to views found in a layout source, sends clicks on three
 * of them to the screen's onViewClicked, and undoes all of it on unbind. bind hands back an
 * InnerUnbinder whose constructor does every lookup and listener setup at once. The three
 * clickable views are also kept in the unbinder's own fields, so their listeners can still be
 * removed after the screen's fields are cleared. unbind works once; a second call throws
 * IllegalStateException because the target reference is already null.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.jcplayer.JCVideoPlayerStandard;

public class NewsVideoDetailActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.NewsVideoDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the unbinder's constructor, so a required view missing from the
    // source fails here rather than later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.NewsVideoDetailActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind, so a null here marks bindings already cleared.
     */
    protected T target;

    /**
     * The three View fields exist only so unbind can detach the click listeners it set.
     */
    private View topBackView;

    private View videoDetailZanLlView;

    private View videoDetailCollectLlView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.videoPlayer = finder.findRequiredViewAsType(source, R.id.news_detail_video_player, "field 'videoPlayer'", JCVideoPlayerStandard.class);
      // The description string names both the field and the click method, so a lookup failure can
      // report both.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
      topBackView = view;
      // The debouncing listener filters rapid repeat clicks before forwarding to the screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three clickable views share onViewClicked, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.newsDetailVideoTitle = finder.findRequiredViewAsType(source, R.id.news_detail_video_title, "field 'newsDetailVideoTitle'", TextView.class);
      target.newsDetailVideoOrgin = finder.findRequiredViewAsType(source, R.id.news_detail_video_orgin, "field 'newsDetailVideoOrgin'", TextView.class);
      target.newsDetailVideoDate = finder.findRequiredViewAsType(source, R.id.news_detail_video_date, "field 'newsDetailVideoDate'", TextView.class);
      target.newsDetailVideoLook = finder.findRequiredViewAsType(source, R.id.news_detail_video_look, "field 'newsDetailVideoLook'", TextView.class);
      target.videoDetailZanIv = finder.findRequiredViewAsType(source, R.id.video_detail_zan_iv, "field 'videoDetailZanIv'", ImageView.class);
      target.videoDetailZanText = finder.findRequiredViewAsType(source, R.id.video_detail_zan_text, "field 'videoDetailZanText'", TextView.class);
      view = finder.findRequiredView(source, R.id.video_detail_zan_ll, "field 'videoDetailZanLl' and method 'onViewClicked'");
      target.videoDetailZanLl = (LinearLayout) finder.castView(view, R.id.video_detail_zan_ll, "field 'videoDetailZanLl'");
      videoDetailZanLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.videoDetailCollectIv = finder.findRequiredViewAsType(source, R.id.video_detail_collect_iv, "field 'videoDetailCollectIv'", ImageView.class);
      target.videoDetailCollectText = finder.findRequiredViewAsType(source, R.id.video_detail_collect_text, "field 'videoDetailCollectText'", TextView.class);
      view = finder.findRequiredView(source, R.id.video_detail_collect_ll, "field 'videoDetailCollectLl' and method 'onViewClicked'");
      target.videoDetailCollectLl = (LinearLayout) finder.castView(view, R.id.video_detail_collect_ll, "field 'videoDetailCollectLl'");
      videoDetailCollectLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is reset to null so the screen keeps no references to views after
      // unbinding.
      target.videoPlayer = null;
      target.topBack = null;
      target.topTitle = null;
      target.newsDetailVideoTitle = null;
      target.newsDetailVideoOrgin = null;
      target.newsDetailVideoDate = null;
      target.newsDetailVideoLook = null;
      target.videoDetailZanIv = null;
      target.videoDetailZanText = null;
      target.videoDetailZanLl = null;
      target.videoDetailCollectIv = null;
      target.videoDetailCollectText = null;
      target.videoDetailCollectLl = null;

      // Listeners are removed through the unbinder's own references, because the target's matching
      // fields were already nulled above.
      topBackView.setOnClickListener(null);
      topBackView = null;
      videoDetailZanLlView.setOnClickListener(null);
      videoDetailZanLlView = null;
      videoDetailCollectLlView.setOnClickListener(null);
      videoDetailCollectLlView = null;

      this.target = null;
    }
  }
}
