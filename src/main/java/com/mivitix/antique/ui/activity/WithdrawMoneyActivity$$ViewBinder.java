/*
 * Binds the withdraw screen's views into a WithdrawMoneyActivity and later undoes that binding.
 * bind returns an InnerUnbinder, whose constructor looks up each view by id through the Finder and
 * stores it in the matching field of the target. Five of these views also get a debouncing click
 * listener that forwards to target.onViewClicked. The unbinder keeps its own references to those
 * five views so that unbind can detach their listeners after it has nulled the target's fields.
 * unbind may run only once.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class WithdrawMoneyActivity$$ViewBinder<T extends WithdrawMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The same source object is passed to every Finder lookup; the caller keeps the returned
    // Unbinder to release the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link to the target from construction until unbind, together with the listener-bearing
   * views it must later detach.
   */
  protected static class InnerUnbinder<T extends WithdrawMoneyActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; the guard at the start of unbind checks for that null so a
     * second call fails.
     */
    protected T target;

    /**
     * Holds a clicked view apart from the target's field, so unbind can still remove the listener
     * after that field is nulled.
     */
    private View view2131231535;

    private View view2131231534;

    private View view2131231421;

    private View view2131231536;

    private View view2131231197;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails if the id is absent from the layout, and the description string
      // goes into that failure message; castView then converts the view to the field's declared
      // type.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      // Saved before the listener is attached so unbind can later reach the exact view that holds
      // it.
      view2131231421 = view;
      // The debouncing wrapper calls doClick only for clicks it lets through, and all five
      // listeners route to the one onViewClicked, which branches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are found and cast in one call, and no reference to them is
      // kept here.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.withdrawMoney = finder.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
      target.etMoneyCount = finder.findRequiredViewAsType(source, R.id.et_money_count, "field 'etMoneyCount'", EditText.class);
      target.payYue = finder.findRequiredViewAsType(source, R.id.pay_yue, "field 'payYue'", CheckBox.class);
      target.payWx = finder.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", CheckBox.class);
      target.payZfb = finder.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", CheckBox.class);
      target.withdrawAllPrice = finder.findRequiredViewAsType(source, R.id.withdraw_all_price, "field 'withdrawAllPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
      target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
      view2131231197 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.withdraw_yue, "field 'withdrawYue' and method 'onViewClicked'");
      target.withdrawYue = finder.castView(view, R.id.withdraw_yue, "field 'withdrawYue'");
      view2131231535 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.withdraw_wx, "field 'withdrawWx' and method 'onViewClicked'");
      target.withdrawWx = finder.castView(view, R.id.withdraw_wx, "field 'withdrawWx'");
      view2131231534 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.withdraw_zfb, "field 'withdrawZfb' and method 'onViewClicked'");
      target.withdrawZfb = finder.castView(view, R.id.withdraw_zfb, "field 'withdrawZfb'");
      view2131231536 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the target from holding on to views after the bindings are
      // cleared.
      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.topShard = null;
      target.withdrawMoney = null;
      target.etMoneyCount = null;
      target.payYue = null;
      target.payWx = null;
      target.payZfb = null;
      target.withdrawAllPrice = null;
      target.payBtn = null;
      target.withdrawYue = null;
      target.withdrawWx = null;
      target.withdrawZfb = null;

      // Removing each listener drops the view's reference to the anonymous listener, which
      // captures the target.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131231197.setOnClickListener(null);
      view2131231197 = null;
      view2131231535.setOnClickListener(null);
      view2131231535 = null;
      view2131231534.setOnClickListener(null);
      view2131231534 = null;
      view2131231536.setOnClickListener(null);
      view2131231536 = null;

      // Marks the bindings as cleared for the guard above.
      this.target = null;
    }
  }
}
