/*
 * Binds the seven views of the phone-change screen to the activity's fields and sends clicks on
 * the back, get-code and next views to onViewClicked. The constructor keeps each clickable view in
 * a field of its own so that unbind can detach its listener later. unbind nulls the target's
 * fields, removes the three listeners, and clears target so that a repeated unbind throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields keep the clickable views, because unbind still needs them after the
     * target's own fields have been nulled.
     */
    private View view2131231421;

    private View view2131230897;

    private View view2131230895;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView and then castView are used because the same view serves as both a field
      // and a click source; the description names both for the error message.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // A DebouncingOnClickListener drops a click that lands before the previous one has been
      // handled, so a double tap does not run onViewClicked twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three views call the same method, and onViewClicked tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.changePhoneNumber = finder.findRequiredViewAsType(source, R.id.change_phone_number, "field 'changePhoneNumber'", TextView.class);
      target.changePhoneEtYzm = finder.findRequiredViewAsType(source, R.id.change_phone_et_yzm, "field 'changePhoneEtYzm'", EditText.class);
      view = finder.findRequiredView(source, R.id.change_phone_get_yzm, "field 'changePhoneGetYzm' and method 'onViewClicked'");
      target.changePhoneGetYzm = finder.castView(view, R.id.change_phone_get_yzm, "field 'changePhoneGetYzm'");
      view2131230897 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.change_phone_btn, "field 'changePhoneBtn' and method 'onViewClicked'");
      target.changePhoneBtn = finder.castView(view, R.id.change_phone_btn, "field 'changePhoneBtn'");
      view2131230895 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.changePhoneNumber = null;
      target.changePhoneEtYzm = null;
      target.changePhoneGetYzm = null;
      target.changePhoneBtn = null;

      // Listeners are removed through the stored views, since the target fields were already
      // nulled above.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131230897.setOnClickListener(null);
      view2131230897 = null;
      view2131230895.setOnClickListener(null);
      view2131230895 = null;

      this.target = null;
    }
  }
}
