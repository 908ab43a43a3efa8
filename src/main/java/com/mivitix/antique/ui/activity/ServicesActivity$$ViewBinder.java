/*
 * Connects the service screen's views to the fields of ServicesActivity and clears them again.
 * bind returns an InnerUnbinder whose constructor finds each view in source by id and casts it to
 * the field type. unbind nulls the same fields and throws if it is called a second time.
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

public class ServicesActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.ServicesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.ServicesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout that lacks one of these ids, or holds a view of
      // another type there, fails here with the quoted field name.
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.serviceGv = finder.findRequiredViewAsType(source, R.id.service_gv, "field 'serviceGv'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.serviceGv = null;
      target.smartRefreshLayout = null;
      target.recy = null;

      // Clearing target makes a later unbind throw and frees the activity.
      this.target = null;
    }
  }
}
