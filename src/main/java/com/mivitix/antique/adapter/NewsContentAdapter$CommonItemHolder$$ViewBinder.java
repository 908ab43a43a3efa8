/*
 * Binds and unbinds the six views of a common news row holder: title, rounded image, source, date
 * and two counts. bind builds an InnerUnbinder, which sets each field in its constructor by
 * looking up the view by id with the field's expected type. unbind resets every one of those
 * fields to null. The unbinder can clear its holder only once.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class NewsContentAdapter$CommonItemHolder$$ViewBinder<T extends NewsContentAdapter.CommonItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run now, not lazily, so the holder's fields are usable as soon as this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsContentAdapter.CommonItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required: a layout without this id, or with a view of another type there,
      // makes the Finder throw, naming the quoted field.
      target.commonTitle = finder.findRequiredViewAsType(source, R.id.type_common_title, "field 'commonTitle'", TextView.class);
      target.commonImg = finder.findRequiredViewAsType(source, R.id.type_common_img, "field 'commonImg'", XCRoundRectImageView.class);
      target.commonOrgin = finder.findRequiredViewAsType(source, R.id.type_common_orgin, "field 'commonOrgin'", TextView.class);
      target.commonDate = finder.findRequiredViewAsType(source, R.id.type_common_date, "field 'commonDate'", TextView.class);
      target.commonZan = finder.findRequiredViewAsType(source, R.id.type_common_zan, "field 'commonZan'", TextView.class);
      target.commonLook = finder.findRequiredViewAsType(source, R.id.type_common_look, "field 'commonLook'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reached on a second unbind, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commonTitle = null;
      target.commonImg = null;
      target.commonOrgin = null;
      target.commonDate = null;
      target.commonZan = null;
      target.commonLook = null;

      // Releasing the holder here is what makes the guard above trigger on any repeat call.
      this.target = null;
    }
  }
}
