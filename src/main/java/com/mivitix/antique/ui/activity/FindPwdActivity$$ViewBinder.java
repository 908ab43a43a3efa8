/*
 * Binds the find-password screen's views to the activity's fields and sends clicks on three of
 * them to its single click handler, then undoes all of it on unbind. bind creates an
 * InnerUnbinder, whose constructor does every lookup at once, and the returned object is the only
 * way to release them. Each clickable view is kept in its own field so that unbind can detach the
 * listener it set. unbind may run only once.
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

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind. A null target marks it
   * as already unbound.
   */
  protected static class InnerUnbinder<T extends FindPwdActivity> implements Unbinder {
    protected T target;

    private View view2131231421;

    private View view2131230978;

    private View view2131230975;

    /**
     * Each required lookup throws if its view ID is missing from source, and the quoted text names
     * the field in the message. A layout that lacks any of these twelve views therefore fails here
     * rather than later.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The listener captures target, so a debounced click on the back, code or submit button
      // reaches onViewClicked, which tells the three apart by view ID.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.findPwdEtNumber = finder.findRequiredViewAsType(source, R.id.find_pwd_et_number, "field 'findPwdEtNumber'", EditText.class);
      target.findPwdEtYzm = finder.findRequiredViewAsType(source, R.id.find_pwd_et_yzm, "field 'findPwdEtYzm'", EditText.class);
      view = finder.findRequiredView(source, R.id.find_pwd_get_yzm, "field 'findPwdGetYzm' and method 'onViewClicked'");
      target.findPwdGetYzm = finder.castView(view, R.id.find_pwd_get_yzm, "field 'findPwdGetYzm'");
      view2131230978 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
      target.cbNewPwd1 = finder.findRequiredViewAsType(source, R.id.cb_new_pwd_1, "field 'cbNewPwd1'", CheckBox.class);
      target.etNewPwd2 = finder.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", EditText.class);
      target.cbNewPwd2 = finder.findRequiredViewAsType(source, R.id.cb_new_pwd_2, "field 'cbNewPwd2'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.find_pwd_btn_submit, "field 'findPwdBtnSubmit' and method 'onViewClicked'");
      target.findPwdBtnSubmit = finder.castView(view, R.id.find_pwd_btn_submit, "field 'findPwdBtnSubmit'");
      view2131230975 = view;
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
      // A second call finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.topShard = null;
      target.findPwdEtNumber = null;
      target.findPwdEtYzm = null;
      target.findPwdGetYzm = null;
      target.etNewPwd = null;
      target.cbNewPwd1 = null;
      target.etNewPwd2 = null;
      target.cbNewPwd2 = null;
      target.findPwdBtnSubmit = null;

      // Detaching the listeners drops the references to the activity that they hold through
      // target.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131230978.setOnClickListener(null);
      view2131230978 = null;
      view2131230975.setOnClickListener(null);
      view2131230975 = null;

      this.target = null;
    }
  }
}
