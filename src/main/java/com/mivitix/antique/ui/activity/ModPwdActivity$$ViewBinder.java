/*
 * Binds the password-change screen's views into the activity's fields and routes clicks on its
 * back and submit views to the activity's onViewClicked. bind builds an InnerUnbinder, whose
 * constructor does every lookup through the Finder against source. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time. The two clickable views are also kept in
 * private fields so unbind can detach their listeners later. unbind clears every reference and may
 * run only once per bind.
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
 * Each bind call returns a fresh InnerUnbinder that owns the references for that binding.
 */
public class ModPwdActivity$$ViewBinder<T extends ModPwdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModPwdActivity> implements Unbinder {
    protected T target;

    private View topBackView;

    private View modPwdBtnSubmitView;

    /**
     * The target is stored before any lookup so that the listeners below can call back into the
     * activity.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The raw View is fetched first because the same object is both cast into the field and
      // given a click listener.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      // This reference is kept only so that unbind can remove the listener; the activity's own
      // field is nulled separately.
      topBackView = view;
      // The debouncing listener drops a click that arrives too soon after another, so a quick
      // double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each of these lookups fails with its description string if the id is absent or the view is
      // not of the given class.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
      target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
      target.cbOldPwd = finder.findRequiredViewAsType(source, R.id.cb_old_pwd, "field 'cbOldPwd'", CheckBox.class);
      target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
      target.cbNewPwd1 = finder.findRequiredViewAsType(source, R.id.cb_new_pwd_1, "field 'cbNewPwd1'", CheckBox.class);
      target.etNewPwd2 = finder.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'etNewPwd2'", EditText.class);
      target.cbNewPwd2 = finder.findRequiredViewAsType(source, R.id.cb_new_pwd_2, "field 'cbNewPwd2'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.mod_pwd_btn_submit, "field 'modPwdBtnSubmit' and method 'onViewClicked'");
      target.modPwdBtnSubmit = finder.castView(view, R.id.mod_pwd_btn_submit, "field 'modPwdBtnSubmit'");
      modPwdBtnSubmitView = view;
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
      // target is nulled at the end of unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.topShard = null;
      target.etOldPwd = null;
      target.cbOldPwd = null;
      target.etNewPwd = null;
      target.cbNewPwd1 = null;
      target.etNewPwd2 = null;
      target.cbNewPwd2 = null;
      target.modPwdBtnSubmit = null;

      // Removing the listeners drops the anonymous listeners that hold the activity, so the views
      // no longer point back to it.
      topBackView.setOnClickListener(null);
      topBackView = null;
      modPwdBtnSubmitView.setOnClickListener(null);
      modPwdBtnSubmitView = null;

      this.target = null;
    }
  }
}
