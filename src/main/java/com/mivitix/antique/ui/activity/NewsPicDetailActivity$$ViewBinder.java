/*
 * Binds NewsPicDetailActivity's annotated fields to the views found by id in the given source, and
 * routes clicks on four of those views to the activity's onViewClicked. bind does all of its work
 * by building an InnerUnbinder, whose constructor looks up, casts and assigns each view and
 * installs the click listeners. The unbinder keeps the target and the four clickable views so that
 * unbind can later null the activity's fields and detach the listeners. unbind may run only once;
 * a second call throws.
 */
package com.mivitix.antique.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class NewsPicDetailActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.NewsPicDetailActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is the only handle for undoing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.NewsPicDetailActivity>
      implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; once unbind has run it is null, which marks
     * the bindings as cleared.
     */
    protected T target;

    /**
     * These four fields keep the clickable views themselves, so unbind can remove their listeners
     * after it has already nulled the matching fields on the target.
     */
    private View view2131231225;

    private View view2131231232;

    private View view2131231229;

    private View view2131231227;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with this description if the layout has no view with that id;
      // castView then assigns the view to the field's own type.
      view = finder.findRequiredView(source, R.id.pic_detail_back, "field 'picDetailBack' and method 'onViewClicked'");
      target.picDetailBack = finder.castView(view, R.id.pic_detail_back, "field 'picDetailBack'");
      view2131231225 = view;
      // The listener captures target, so every click on this view reaches onViewClicked with the
      // clicked view, and that method tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pic_detail_shard, "field 'picDetailShard' and method 'onViewClicked'");
      target.picDetailShard = finder.castView(view, R.id.pic_detail_shard, "field 'picDetailShard'");
      view2131231229 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views that take no click handler are found and cast in a single call, and no reference to
      // them is kept here.
      target.picDetailVp = finder.findRequiredViewAsType(source, R.id.pic_detail_vp, "field 'picDetailVp'", ViewPager.class);
      target.detailPicContent = finder.findRequiredViewAsType(source, R.id.news_detail_pic_content, "field 'detailPicContent'", TextView.class);
      target.picDetailZanIv = finder.findRequiredViewAsType(source, R.id.pic_detail_zan_iv, "field 'picDetailZanIv'", ImageView.class);
      target.picDetailZanText = finder.findRequiredViewAsType(source, R.id.pic_detail_zan_text, "field 'picDetailZanText'", TextView.class);
      view = finder.findRequiredView(source, R.id.pic_detail_zan_ll, "field 'picDetailZanLl' and method 'onViewClicked'");
      target.picDetailZanLl = finder.castView(view, R.id.pic_detail_zan_ll, "field 'picDetailZanLl'");
      view2131231232 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.picDetailCollectIv = finder.findRequiredViewAsType(source, R.id.pic_detail_collect_iv, "field 'picDetailCollectIv'", ImageView.class);
      target.picDetailCollectText = finder.findRequiredViewAsType(source, R.id.pic_detail_collect_text, "field 'picDetailCollectText'", TextView.class);
      view = finder.findRequiredView(source, R.id.pic_detail_collect_ll, "field 'picDetailCollectLl' and method 'onViewClicked'");
      target.picDetailCollectLl = finder.castView(view, R.id.pic_detail_collect_ll, "field 'picDetailCollectLl'");
      view2131231227 = view;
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
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.picDetailBack = null;
      target.picDetailShard = null;
      target.picDetailVp = null;
      target.detailPicContent = null;
      target.picDetailZanIv = null;
      target.picDetailZanText = null;
      target.picDetailZanLl = null;
      target.picDetailCollectIv = null;
      target.picDetailCollectText = null;
      target.picDetailCollectLl = null;

      // Detaching each listener drops the reference it holds to the activity, so the views no
      // longer keep it reachable.
      view2131231225.setOnClickListener(null);
      view2131231225 = null;
      view2131231229.setOnClickListener(null);
      view2131231229 = null;
      view2131231232.setOnClickListener(null);
      view2131231232 = null;
      view2131231227.setOnClickListener(null);
      view2131231227 = null;

      // Clearing target last is what makes a later unbind call hit the exception above.
      this.target = null;
    }
  }
}
