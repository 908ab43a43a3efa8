/*
 * Butter Knife binder for BindZfbActivity: bind creates InnerUnbinder, which in its constructor
 * finds each required view in source, assigns it to the target field of the same role, and routes
 * clicks on the back and submit views to target.onViewClicked. unbind reverses that work once,
 * nulling fields and detaching listeners.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class BindZfbActivity$$ViewBinder<T extends BindZfbActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The constructor performs the binding, so the Unbinder returned here is already bound.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindZfbActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can clear the back view's listener; the following field does the same for the
     * submit view.
     */
    private View view2131231421;

    private View view2131230857;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing id makes the lookup throw with this description in the message, so layout
      // mismatches fail when binding.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The listener keeps a reference to target, so the view holds on to the activity until
      // unbind clears the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.bindZfbNumber = finder.findRequiredViewAsType(source, R.id.bind_zfb_number, "field 'bindZfbNumber'", EditText.class);
      target.bindZfbName = finder.findRequiredViewAsType(source, R.id.bind_zfb_name, "field 'bindZfbName'", EditText.class);
      view = finder.findRequiredView(source, R.id.bind_btn_submit, "field 'bindBtnSubmit' and method 'onViewClicked'");
      target.bindBtnSubmit = finder.castView(view, R.id.bind_btn_submit, "field 'bindBtnSubmit'");
      view2131230857 = view;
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
      // Calling unbind twice throws, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.bindZfbNumber = null;
      target.bindZfbName = null;
      target.bindBtnSubmit = null;

      // Removing the listeners breaks the view-to-activity link created by the captured target.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131230857.setOnClickListener(null);
      view2131230857 = null;

      this.target = null;
    }
  }
}
