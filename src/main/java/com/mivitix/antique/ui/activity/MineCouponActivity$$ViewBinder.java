/*
 * Binds the seven views that MineCouponActivity reads through its annotated fields, including the
 * top_right text and the top_shard icon, and later clears them. bind returns an InnerUnbinder. Its
 * constructor looks up each view by resource id in the given source and assigns it to the target.
 * unbind sets every bound field and the stored target to null.
 */
package com.mivitix.antique.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivitix.antique.R;

public class MineCouponActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.MineCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.MineCouponActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the field name for Butter Knife's error text, and it fails if the id is
      // missing or the view has another class. The layout must therefore contain all seven ids,
      // even though topRight is not used by the activity shown here.
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings are already cleared, so a second unbind throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.recy = null;
      target.heardListNone = null;
      target.smartRefreshLayout = null;
      target.topRight = null;
      target.topShard = null;

      this.target = null;
    }
  }
}
