/*
 * Binds the wallet screen's views into a MineMoneyPackActivity and sends taps on six of them to
 * its onViewClicked handler, then undoes both on unbind. bind hands the work to an InnerUnbinder,
 * whose constructor does every lookup at once; a required lookup throws if the id is not in the
 * layout or the view has the wrong type. The unbinder keeps its own reference to each clickable
 * view, so unbind can clear the activity's fields and still reach the views to detach their
 * listeners. unbind may run once; a second call throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class MineMoneyPackActivity$$ViewBinder<T extends MineMoneyPackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind, plus the six clickable views it set listeners on.
   */
  protected static class InnerUnbinder<T extends MineMoneyPackActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these view fields keeps one clickable view, so its listener can be removed after the
     * target's matching field is already null.
     */
    private View view2131231421;

    private View view2131231155;

    private View view2131231154;

    private View view2131231157;

    private View view2131231156;

    private View view2131231151;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws here if top_back is absent, and castView throws if it is not the
      // field's type; the description string is what appears in that error.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The debouncing listener drops a further click until the current one has been dispatched,
      // so a quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These four views are only stored on the target and get no listener, so they need no saved
      // reference for unbind.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.moneyPackCount = finder.findRequiredViewAsType(source, R.id.money_pack_count, "field 'moneyPackCount'", TextView.class);
      target.moneyPackCountTi = finder.findRequiredViewAsType(source, R.id.money_pack_count_ti, "field 'moneyPackCountTi'", TextView.class);
      view = finder.findRequiredView(source, R.id.money_pack_add, "field 'moneyPackAdd' and method 'onViewClicked'");
      target.moneyPackAdd = finder.castView(view, R.id.money_pack_add, "field 'moneyPackAdd'");
      view2131231151 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.money_pack_out, "field 'moneyPackOut' and method 'onViewClicked'");
      target.moneyPackOut = finder.castView(view, R.id.money_pack_out, "field 'moneyPackOut'");
      view2131231155 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The field keeps its underscore name here because it must match the activity's field
      // exactly.
      view = finder.findRequiredView(source, R.id.money_pack_zfb, "field 'money_pack_zfb' and method 'onViewClicked'");
      target.money_pack_zfb = finder.castView(view, R.id.money_pack_zfb, "field 'money_pack_zfb'");
      view2131231157 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.money_pack_wx, "field 'moneyPackWx' and method 'onViewClicked'");
      target.moneyPackWx = finder.castView(view, R.id.money_pack_wx, "field 'moneyPackWx'");
      view2131231156 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.money_pack_info, "field 'moneyPackInfo' and method 'onViewClicked'");
      target.moneyPackInfo = finder.castView(view, R.id.money_pack_info, "field 'moneyPackInfo'");
      view2131231154 = view;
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
      // A second unbind finds target null and throws rather than touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.topShard = null;
      target.moneyPackCount = null;
      target.moneyPackCountTi = null;
      target.moneyPackAdd = null;
      target.moneyPackOut = null;
      target.money_pack_zfb = null;
      target.moneyPackWx = null;
      target.moneyPackInfo = null;

      // Listeners are removed through the saved references because the target's fields were nulled
      // just above.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131231151.setOnClickListener(null);
      view2131231151 = null;
      view2131231155.setOnClickListener(null);
      view2131231155 = null;
      view2131231157.setOnClickListener(null);
      view2131231157 = null;
      view2131231156.setOnClickListener(null);
      view2131231156 = null;
      view2131231154.setOnClickListener(null);
      view2131231154 = null;

      this.target = null;
    }
  }
}
