/*
 * Binds the seven views of TransactionRecordActivity to its fields and releases them. bind creates
 * an InnerUnbinder holding the target. Its constructor resolves each id in source to a typed view
 * and stores it. unbind nulls the same seven fields before dropping the target.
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

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TransactionRecordActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails at bind time when an id is absent from the layout or
            // names a view of another type, rather than leaving the field null.
            target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
            target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
            target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
            target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
            target.recy = finder.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
            target.heardListNone = finder.findRequiredViewAsType(source, R.id.heard_list_none, "field 'heardListNone'", TextView.class);
            target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, since the first call already cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.topBack = null;
            target.topTitle = null;
            target.topRight = null;
            target.topShard = null;
            target.recy = null;
            target.heardListNone = null;
            target.smartRefreshLayout = null;

            // Nulling target is what the check above uses to detect a repeat call.
            this.target = null;
        }
    }
}
