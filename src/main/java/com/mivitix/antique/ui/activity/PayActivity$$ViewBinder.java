/*
 * Links PayActivity's annotated view fields to the views in the given source and sends clicks on
 * seven of those views to target.onViewClicked. bind does no lookup itself; it returns an
 * InnerUnbinder whose constructor does every lookup and attaches the listeners, keeping its own
 * reference to each clicked view. unbind reverses this: it nulls the activity's fields, detaches
 * the listeners through the saved references and then clears target. An unbinder can be unbound
 * once; a second call throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class PayActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.PayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the seven views that carry click listeners, so teardown does not depend
   * on the target's fields; a null target marks bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.PayActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields keeps one view that received a click listener, so unbind can
     * detach it after the matching target field has already been set to null.
     */
    private View view2131231421;

    private View view2131231199;

    private View view2131231211;

    private View view2131231210;

    private View view2131231216;

    private View view2131231214;

    private View view2131231197;

    /**
     * Each required lookup fails when its id is absent, so every id listed here must exist in the
     * bound layout; the quoted description strings only name the field or method for that failure.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A view that is both a field and a click source is found once as a plain View, then cast to
      // the field's declared type, and the same instance is saved and given the listener.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The debouncing listener drops rapid repeat clicks before doClick forwards the view to
      // onViewClicked, which tells the seven sources apart by their ids.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and cast in a single call and are not saved in
      // this unbinder.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.payJiandingPrice = finder.findRequiredViewAsType(source, R.id.pay_jianding_price, "field 'payJiandingPrice'", TextView.class);
      target.payOrderid = finder.findRequiredViewAsType(source, R.id.pay_orderid, "field 'payOrderid'", TextView.class);
      target.payJiandingOpen = finder.findRequiredViewAsType(source, R.id.pay_jianding_open, "field 'payJiandingOpen'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.pay_isopen, "field 'payIsopen' and method 'onViewClicked'");
      target.payIsopen = finder.castView(view, R.id.pay_isopen, "field 'payIsopen'");
      view2131231199 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay_youhui_count, "field 'payYouhuiCount' and method 'onViewClicked'");
      target.payYouhuiCount = finder.castView(view, R.id.pay_youhui_count, "field 'payYouhuiCount'");
      view2131231211 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.payWx = finder.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", CheckBox.class);
      target.payZfb = finder.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", CheckBox.class);
      target.payYue = finder.findRequiredViewAsType(source, R.id.pay_yue, "field 'payYue'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.pay_wx_ll, "field 'payWxLl' and method 'onViewClicked'");
      target.payWxLl = finder.castView(view, R.id.pay_wx_ll, "field 'payWxLl'");
      view2131231210 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay_zfb_ll, "field 'payZfbLl' and method 'onViewClicked'");
      target.payZfbLl = finder.castView(view, R.id.pay_zfb_ll, "field 'payZfbLl'");
      view2131231216 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.pay_yue_ll, "field 'payYueLl' and method 'onViewClicked'");
      target.payYueLl = finder.castView(view, R.id.pay_yue_ll, "field 'payYueLl'");
      view2131231214 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The field name pay_yue_can is used exactly as the activity declares it.
      target.pay_yue_can = finder.findRequiredViewAsType(source, R.id.pay_yue_can, "field 'pay_yue_can'", TextView.class);
      target.payAllPrice = finder.findRequiredViewAsType(source, R.id.pay_all_price, "field 'payAllPrice'", TextView.class);
      view = finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
      target.payBtn = finder.castView(view, R.id.pay_btn, "field 'payBtn'");
      view2131231197 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.payCouponLl = finder.findRequiredViewAsType(source, R.id.pay_coupon_ll, "field 'payCouponLl'", LinearLayout.class);
      target.payJiandingType = finder.findRequiredViewAsType(source, R.id.pay_jianding_type, "field 'payJiandingType'", TextView.class);
      target.payJiandingTitle = finder.findRequiredViewAsType(source, R.id.pay_jianding_title, "field 'payJiandingTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so any later call stops here before touching the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping these references leaves the activity holding none of the bound views after
      // teardown.
      target.topBack = null;
      target.topTitle = null;
      target.payJiandingPrice = null;
      target.payOrderid = null;
      target.payJiandingOpen = null;
      target.payIsopen = null;
      target.payYouhuiCount = null;
      target.payWx = null;
      target.payZfb = null;
      target.payYue = null;
      target.payWxLl = null;
      target.payZfbLl = null;
      target.payYueLl = null;
      target.pay_yue_can = null;
      target.payAllPrice = null;
      target.payBtn = null;
      target.topRight = null;
      target.topShard = null;
      target.payCouponLl = null;
      target.payJiandingType = null;
      target.payJiandingTitle = null;

      // Listeners are removed through the saved references because the target's own fields were
      // nulled just above.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131231199.setOnClickListener(null);
      view2131231199 = null;
      view2131231211.setOnClickListener(null);
      view2131231211 = null;
      view2131231210.setOnClickListener(null);
      view2131231210 = null;
      view2131231216.setOnClickListener(null);
      view2131231216 = null;
      view2131231214.setOnClickListener(null);
      view2131231214 = null;
      view2131231197.setOnClickListener(null);
      view2131231197 = null;

      // Cleared last, so the guard above only trips once every field and listener has been
      // released.
      this.target = null;
    }
  }
}
