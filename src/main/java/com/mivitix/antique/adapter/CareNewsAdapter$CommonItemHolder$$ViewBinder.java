/*
 * Binds the six view fields of a CareNewsAdapter.CommonItemHolder to the views in a row and
 * releases them later. The constructor of InnerUnbinder does the lookups as soon as bind runs, and
 * unbind undoes them.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class CareNewsAdapter$CommonItemHolder$$ViewBinder<T extends CareNewsAdapter.CommonItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CareNewsAdapter.CommonItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups run in field order and each is required. The first id missing from the layout, or
      // of the wrong view type, stops binding with an error naming that field.
      target.commonTitle = finder.findRequiredViewAsType(source, R.id.type_common_title, "field 'commonTitle'", TextView.class);
      target.commonImg = finder.findRequiredViewAsType(source, R.id.type_common_img, "field 'commonImg'", XCRoundRectImageView.class);
      target.commonOrgin = finder.findRequiredViewAsType(source, R.id.type_common_orgin, "field 'commonOrgin'", TextView.class);
      target.commonDate = finder.findRequiredViewAsType(source, R.id.type_common_date, "field 'commonDate'", TextView.class);
      target.commonZan = finder.findRequiredViewAsType(source, R.id.type_common_zan, "field 'commonZan'", TextView.class);
      target.commonLook = finder.findRequiredViewAsType(source, R.id.type_common_look, "field 'commonLook'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the holder's references to the row's views.
      target.commonTitle = null;
      target.commonImg = null;
      target.commonOrgin = null;
      target.commonDate = null;
      target.commonZan = null;
      target.commonLook = null;

      // Nulling target is what makes a later unbind throw instead of clearing twice.
      this.target = null;
    }
  }
}
