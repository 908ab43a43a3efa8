/*
 * Binds the views of ToDayHeardActivity into its fields and clears them again. bind hands the
 * target and the view source to InnerUnbinder. Its constructor looks up six views by id and
 * assigns each to a field of the target. unbind later sets the same six fields to null and drops
 * the held target.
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

public class ToDayHeardActivity$$ViewBinder<T extends ToDayHeardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ToDayHeardActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and typed. A layout that lacks the id, or holds another view
            // type there, fails here instead of leaving a null field.
            target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
            target.heardListSize = finder.findRequiredViewAsType(source, R.id.heard_list_size, "field 'heardListSize'", TextView.class);
            target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
            target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recy = null;
            target.smartRefreshLayout = null;
            target.heardListNone = null;
            target.heardListSize = null;
            target.topBack = null;
            target.topTitle = null;

            // Clearing the held reference is what makes a repeat unbind call throw.
            this.target = null;
        }
    }
}
