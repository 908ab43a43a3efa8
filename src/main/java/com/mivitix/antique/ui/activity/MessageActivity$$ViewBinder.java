/*
 * Binds the five views that MessageActivity reads through its annotated fields, and later clears
 * them. bind returns an InnerUnbinder. Its constructor looks up each view by resource id in the
 * given source and assigns it to the matching field on the target. unbind sets those fields and
 * the stored target to null.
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

public class MessageActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.MessageActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the field name for Butter Knife's error text, and it fails if the id is
      // missing from source or the view is not of the given class.
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so each binding can be cleared only once; a
      // second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.recy = null;
      target.smartRefreshLayout = null;
      target.heardListNone = null;

      this.target = null;
    }
  }
}
