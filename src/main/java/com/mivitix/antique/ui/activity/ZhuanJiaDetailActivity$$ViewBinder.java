/*
 * Binds the six view fields of the expert detail activity to views looked up by id in a given
 * source, and clears them again on unbind. bind passes the work to InnerUnbinder. Its constructor
 * fills each field through the Finder, and its unbind nulls the same fields.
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

public class ZhuanJiaDetailActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.ZhuanJiaDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.ZhuanJiaDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. When no view in the source has the id, Finder fails with the
      // quoted field description, so a layout that drops one of these ids fails at bind time.
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // heardDetailBgr is found as a plain View with no type cast, which matches its View field.
      target.heardDetailBgr = finder.findRequiredView(source, R.id.heard_detail_bgr, "field 'heardDetailBgr'");
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recy = null;
      target.heardListNone = null;
      target.smartRefreshLayout = null;
      target.heardDetailBgr = null;
      target.topBack = null;
      target.topTitle = null;

      // Dropping the reference releases the activity and marks this binder as spent.
      this.target = null;
    }
  }
}
