/*
 * Binds the news article detail screen's views for ButterKnife: bind hands off to InnerUnbinder,
 * whose constructor looks up each view by id in source and assigns it to the matching field of the
 * activity. Four of the views also get click listeners, and all of them call the activity's single
 * onViewClicked handler. Those four views are also kept in fields so that unbind can detach their
 * listeners. unbind then nulls every bound field and the target, so each InnerUnbinder can be
 * unbound only once.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

/**
 * bind does no lookups itself and puts all the work in the InnerUnbinder constructor. The caller
 * must keep the returned Unbinder, because it is the only way to clear these bindings.
 */
public class NewsArticleDetailActivity$$ViewBinder<T extends NewsArticleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsArticleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Only the four clickable views are kept in fields like this one, so that unbind can remove
     * the listeners set in the constructor. Views without a click method need no such field.
     */
    private View view2131231421;

    private View view2131231426;

    private View view2131230845;

    private View view2131230841;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with the quoted description when the id is absent from source.
      // castView then converts the view to the field's type, so a layout element of the wrong
      // class also fails at this point.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The view's id is what onViewClicked switches on, so the four listeners can all share one
      // target method. The debouncing base ignores a further click until the first one has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // A view with no click method is found and typed in a single call, and no reference to it is
      // kept here.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.top_shard, "field 'topShard' and method 'onViewClicked'");
      target.topShard = finder.castView(view, R.id.top_shard, "field 'topShard'");
      view2131231426 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.articleDetailWv = finder.findRequiredViewAsType(source, R.id.article_detail_wv, "field 'articleDetailWv'", WebView.class);
      target.articleDetailZanIv = finder.findRequiredViewAsType(source, R.id.article_detail_zan_iv, "field 'articleDetailZanIv'", ImageView.class);
      target.articleDetailZanText = finder.findRequiredViewAsType(source, R.id.article_detail_zan_text, "field 'articleDetailZanText'", TextView.class);
      view = finder.findRequiredView(source, R.id.article_detail_zan_ll, "field 'articleDetailZanLl' and method 'onViewClicked'");
      target.articleDetailZanLl = finder.castView(view, R.id.article_detail_zan_ll, "field 'articleDetailZanLl'");
      view2131230845 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.articleDetailCollectIv = finder.findRequiredViewAsType(source, R.id.article_detail_collect_iv, "field 'articleDetailCollectIv'", ImageView.class);
      target.articleDetailCollectText = finder.findRequiredViewAsType(source, R.id.article_detail_collect_text, "field 'articleDetailCollectText'", TextView.class);
      view = finder.findRequiredView(source, R.id.article_detail_collect_ll, "field 'articleDetailCollectLl' and method 'onViewClicked'");
      target.articleDetailCollectLl = finder.castView(view, R.id.article_detail_collect_ll, "field 'articleDetailCollectLl'");
      view2131230841 = view;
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
      // target doubles as the bound flag. It is null after the first unbind, so a second call
      // throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topShard = null;
      target.articleDetailWv = null;
      target.articleDetailZanIv = null;
      target.articleDetailZanText = null;
      target.articleDetailZanLl = null;
      target.articleDetailCollectIv = null;
      target.articleDetailCollectText = null;
      target.articleDetailCollectLl = null;

      // Listeners are removed before the view references are dropped. Otherwise each view would
      // keep its anonymous listener, and that listener holds target.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131231426.setOnClickListener(null);
      view2131231426 = null;
      view2131230845.setOnClickListener(null);
      view2131230845 = null;
      view2131230841.setOnClickListener(null);
      view2131230841 = null;

      this.target = null;
    }
  }
}
