/*
 * Connects the search-result screen's views to its fields and later clears them. bind hands back
 * an InnerUnbinder whose constructor looks up each view in source by resource id and casts it to
 * the field's type. unbind sets the same fields back to null. bind needs a source whose layout
 * already holds every id, because each lookup is required.
 */
package com.mivitix.antique.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivitix.antique.R;

public class SearchResultShopActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.SearchResultShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.SearchResultShopActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. ButterKnife fails with the quoted field name in its message if
      // the id is missing or the view is of another type.
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.topOpenText = finder.findRequiredViewAsType(source, R.id.top_open_text, "field 'topOpenText'", TextView.class);
      target.topOpenIv = finder.findRequiredViewAsType(source, R.id.top_open_iv, "field 'topOpenIv'", ImageView.class);
      target.topOpen = finder.findRequiredViewAsType(source, R.id.top_open, "field 'topOpen'", LinearLayout.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.topShard = null;
      target.topOpenText = null;
      target.topOpenIv = null;
      target.topOpen = null;
      target.recy = null;
      target.heardListNone = null;
      target.smartRefreshLayout = null;

      // Dropping the reference lets the activity be collected and arms the check above.
      this.target = null;
    }
  }
}
