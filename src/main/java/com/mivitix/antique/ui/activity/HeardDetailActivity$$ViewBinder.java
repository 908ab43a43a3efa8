/*
 * Attaches the activity's five layout views to its fields and later detaches them. bind creates an
 * InnerUnbinder, and its constructor looks up each id in source; a view that is missing or of the
 * wrong type makes the lookup fail. unbind sets those fields back to null and drops the target.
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

public class HeardDetailActivity$$ViewBinder<T extends HeardDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends HeardDetailActivity> implements Unbinder {
        protected T target;

        /**
         * All binding happens in the constructor, so an unbinder that gets returned holds a target
         * with every field set.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
            // heardDetailBgr is a plain View, so this lookup does no type check.
            target.heardDetailBgr = finder.findRequiredView(source, R.id.heard_detail_bgr, "field 'heardDetailBgr'");
            target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
            target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is cleared at the end, so a second unbind throws instead of repeating the
            // work.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recy = null;
            target.smartRefreshLayout = null;
            target.heardDetailBgr = null;
            target.topTitle = null;
            target.topBack = null;

            this.target = null;
        }
    }
}
