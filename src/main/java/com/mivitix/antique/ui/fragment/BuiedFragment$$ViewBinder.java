/*
 * Binds the four views that BuiedFragment marks with @BindView and clears them again. bind creates
 * an InnerUnbinder, whose constructor looks up each view by id in source and stores it in the
 * fragment's field. unbind sets those same fields to null, and a second call throws because target
 * is already null.
 */
package com.mivitix.antique.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivitix.antique.R;

public class BuiedFragment$$ViewBinder<T extends BuiedFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BuiedFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the layout or the view is not of
      // the given class, and the string names the field in that error.
      target.fragmentCareTitle = finder.findRequiredViewAsType(source, R.id.fragment_care_title, "field 'fragmentCareTitle'", LinearLayout.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.fragmentCareTitle = null;
      target.recy = null;
      target.heardListNone = null;
      target.smartRefreshLayout = null;

      this.target = null;
    }
  }
}
