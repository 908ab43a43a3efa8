/*
 * Puts the register screen's views into RegisterActivity's fields and sends clicks on five of them
 * to its onViewClicked method, then undoes both when unbound. bind only creates an InnerUnbinder,
 * and its constructor does every lookup through the Finder against source. Each view that gets a
 * click listener is also kept in a field of its own, so unbind can detach that listener later.
 * unbind may run once per binding; a second call throws.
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

/**
 * Entry point handed a target activity; all binding work happens inside the returned
 * InnerUnbinder.
 */
public class RegisterActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns one binding of one target: the constructor fills the target's fields and the listener
   * fields here, and unbind clears them.
   */
  protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the four like it hold the clickable views, so unbind can remove their
     * listeners after the target's own fields are nulled.
     */
    private View view2131231295;

    private View view2131230877;

    private View view2131230885;

    private View view2131230886;

    private View view2131231296;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing view fails here; the description string names the field and method for that
      // failure message.
      view = finder.findRequiredView(source, R.id.reginst_btn_back, "field 'reginstBtnBack' and method 'onViewClicked'");
      target.reginstBtnBack = finder.castView(view, R.id.reginst_btn_back, "field 'reginstBtnBack'");
      view2131231295 = view;
      // The debouncing listener keeps a rapid second tap from calling onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a click method are fetched and cast to the given type in one step, so a view
      // of another type fails at bind time.
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      target.etYzcode = finder.findRequiredViewAsType(source, R.id.et_yzcode, "field 'etYzcode'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_yzcode, "field 'btnYzcode' and method 'onViewClicked'");
      target.btnYzcode = finder.castView(view, R.id.btn_yzcode, "field 'btnYzcode'");
      view2131230877 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
      // The check boxes also send clicks to onViewClicked, but their show-password toggle runs
      // through the checked-change listeners set in initView.
      view = finder.findRequiredView(source, R.id.cb_pwd_1, "field 'cbPwd1' and method 'onViewClicked'");
      target.cbPwd1 = finder.castView(view, R.id.cb_pwd_1, "field 'cbPwd1'");
      view2131230885 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etPwd2 = finder.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'etPwd2'", EditText.class);
      view = finder.findRequiredView(source, R.id.cb_pwd_2, "field 'cbPwd2' and method 'onViewClicked'");
      target.cbPwd2 = finder.castView(view, R.id.cb_pwd_2, "field 'cbPwd2'");
      view2131230886 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etYaoqingma = finder.findRequiredViewAsType(source, R.id.et_yaoqingma, "field 'etYaoqingma'", EditText.class);
      target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
      view = finder.findRequiredView(source, R.id.reginst_btn_submit, "field 'reginstBtnSubmit' and method 'onViewClicked'");
      target.reginstBtnSubmit = finder.castView(view, R.id.reginst_btn_submit, "field 'reginstBtnSubmit'");
      view2131231296 = view;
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
      // A null target means unbind already ran, so a repeated call stops here instead of touching
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.reginstBtnBack = null;
      target.etPhone = null;
      target.etYzcode = null;
      target.btnYzcode = null;
      target.etPwd = null;
      target.cbPwd1 = null;
      target.etPwd2 = null;
      target.cbPwd2 = null;
      target.etYaoqingma = null;
      target.tvHint = null;
      target.reginstBtnSubmit = null;

      // Clearing the listeners drops the anonymous classes that reference target, so the views
      // stop holding on to the activity.
      view2131231295.setOnClickListener(null);
      view2131231295 = null;
      view2131230877.setOnClickListener(null);
      view2131230877 = null;
      view2131230885.setOnClickListener(null);
      view2131230885 = null;
      view2131230886.setOnClickListener(null);
      view2131230886 = null;
      view2131231296.setOnClickListener(null);
      view2131231296 = null;

      // Nulled last; this is the state the check above tests on a second call.
      this.target = null;
    }
  }
}
