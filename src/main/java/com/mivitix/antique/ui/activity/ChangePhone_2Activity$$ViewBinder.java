/*
 * Binds the views of the second change-phone screen into ChangePhone_2Activity's fields and routes
 * clicks on the back arrow, the get-code button and the submit button to its onViewClicked. bind
 * hands the work to InnerUnbinder. Its constructor looks up each view by id in source and assigns
 * it to the target. Its unbind later nulls those fields and detaches the listeners. unbind may be
 * called once per binding, and a second call throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class ChangePhone_2Activity$$ViewBinder<T extends ChangePhone_2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Simplified version of {@link butterknife.Unbinder} that does internal work to make sure
   * multiple calls of {@link #unbind()} only work for one {@code target} object.
   */
  protected static class InnerUnbinder<T extends ChangePhone_2Activity> implements Unbinder {
    /**
     * Held until unbind; nulling it marks the binding as cleared, so a repeated unbind fails fast.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view after the target's field is
     * cleared.
     */
    private View topBackView;

    private View changePhone2GetYzmView;

    private View changePhone2BtnView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView fails with this description when the layout has no such id, so a missing
      // view shows up at bind time rather than as a later NullPointerException.
      View view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      topBackView = view;
      // The debouncing listener drops a click that arrives while an earlier one is still being
      // handled. All three clickable views share one handler, which tells them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.changePhone2EtNumber = finder.findRequiredViewAsType(source, R.id.change_phone_2_et_number, "field 'changePhone2EtNumber'", EditText.class);
      target.changePhone2EtYzm = finder.findRequiredViewAsType(source, R.id.change_phone_2_et_yzm, "field 'changePhone2EtYzm'", EditText.class);
      view = finder.findRequiredView(source, R.id.change_phone_2_get_yzm, "field 'changePhone2GetYzm' and method 'onViewClicked'");
      target.changePhone2GetYzm = finder.castView(view, R.id.change_phone_2_get_yzm, "field 'changePhone2GetYzm'");
      changePhone2GetYzmView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.change_phone_2_btn, "field 'changePhone2Btn' and method 'onViewClicked'");
      target.changePhone2Btn = finder.castView(view, R.id.change_phone_2_btn, "field 'changePhone2Btn'");
      changePhone2BtnView = view;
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
      target.changePhone2EtNumber = null;
      target.changePhone2EtYzm = null;
      target.changePhone2GetYzm = null;
      target.changePhone2Btn = null;

      // The listeners capture target, so clearing them releases the activity from these views.
      topBackView.setOnClickListener(null);
      topBackView = null;
      changePhone2GetYzmView.setOnClickListener(null);
      changePhone2GetYzmView = null;
      changePhone2BtnView.setOnClickListener(null);
      changePhone2BtnView = null;

      this.target = null;
    }
  }
}
