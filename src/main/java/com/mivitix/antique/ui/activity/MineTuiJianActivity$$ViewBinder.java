/*
 * Binds six views of MineTuiJianActivity by id and type, and clears them on unbind. It attaches no
 * listeners, so the activity wires its own clicks and refresh callbacks.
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

public class MineTuiJianActivity$$ViewBinder<T extends MineTuiJianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineTuiJianActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from the layout or the view has a different type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.mineTuijianCount = finder.findRequiredViewAsType(source, R.id.mine_tuijian_count, "field 'mineTuijianCount'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, since target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.recy = null;
      target.heardListNone = null;
      target.smartRefreshLayout = null;
      target.mineTuijianCount = null;

      this.target = null;
    }
  }
}
