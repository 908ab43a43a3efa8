/*
 * Binds the views of a RechargeActivity layout into that activity's fields and sends their clicks
 * to it. bind creates an InnerUnbinder, and all the work happens in its constructor. The
 * constructor looks up each required view by id, casts it and stores it in the matching target
 * field. For four of those views it also attaches a debouncing listener that forwards the clicked
 * view to target.onViewClicked. The unbinder keeps those four views so that unbind can detach the
 * listeners and null every bound field; after that, a second unbind throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class RechargeActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.RechargeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A new unbinder is built on every call, so views bound for one target are never shared
        // with another target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.RechargeActivity> implements Unbinder {
        /**
         * Nulled as the last step of unbind, and the null check in unbind treats it as the marker
         * that the bindings are gone.
         */
        protected T target;
        /**
         * These four views are held only so that unbind can remove the click listeners set here;
         * the target's own fields are cleared separately.
         */
        private View topBackView;
        private View payBtnView;
        private View rechargeWxView;
        private View rechargeZfbView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // The description string names the field and the click method so the finder can report
            // which binding failed when the id is missing from the layout.
            view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
            target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
            this.topBackView = view;
            // The clicked view is passed on unchanged, so onViewClicked can tell the four sources
            // apart by their ids.
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
              }
            });
            // Views that have no click handler are found and cast in a single call, and no
            // reference to them is kept here.
            target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
            target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
            target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
            target.etMoneyCount = finder.findRequiredViewAsType(source, R.id.et_money_count, "field 'etMoneyCount'", EditText.class);
            target.payWx = finder.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", CheckBox.class);
            target.payZfb = finder.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", CheckBox.class);
            target.payAllPrice = finder.findRequiredViewAsType(source, R.id.pay_all_price, "field 'payAllPrice'", TextView.class);
            view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
            target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
            this.payBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
              }
            });
            view = finder.findRequiredView(source, R.id.recharge_wx, "field 'rechargeWx' and method 'onViewClicked'");
            target.rechargeWx = finder.castView(view, R.id.recharge_wx, "field 'rechargeWx'");
            this.rechargeWxView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
              }
            });
            view = finder.findRequiredView(source, R.id.recharge_zfb, "field 'rechargeZfb' and method 'onViewClicked'");
            target.rechargeZfb = finder.castView(view, R.id.recharge_zfb, "field 'rechargeZfb'");
            this.rechargeZfbView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View clickedView) {
              target.onViewClicked(clickedView);
              }
            });
        }

        @Override
        public void unbind() {
            // Working on a local copy lets the check and the field clearing below use one value
            // even though this.target is nulled at the end.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.topBack = null;
            target.topTitle = null;
            target.topRight = null;
            target.topShard = null;
            target.etMoneyCount = null;
            target.payWx = null;
            target.payZfb = null;
            target.payAllPrice = null;
            target.payBtn = null;
            target.rechargeWx = null;
            target.rechargeZfb = null;

            // Each listener is removed before its view reference is dropped, because once the
            // field is null the listener can no longer be reached.
            this.topBackView.setOnClickListener(null);
            this.topBackView = null;
            this.payBtnView.setOnClickListener(null);
            this.payBtnView = null;
            this.rechargeWxView.setOnClickListener(null);
            this.rechargeWxView = null;
            this.rechargeZfbView.setOnClickListener(null);
            this.rechargeZfbView = null;

            // Clearing this last makes any later unbind fail the check above instead of running
            // into the already-nulled view references.
            this.target = null;
        }
    }
}
