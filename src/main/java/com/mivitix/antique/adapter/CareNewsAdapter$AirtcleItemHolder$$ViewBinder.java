/*
 * Fills the six view fields of a CareNewsAdapter.AirtcleItemHolder from a row view and clears them
 * again. bind hands the work to InnerUnbinder, whose constructor finds each view by id in source
 * and stores it in the holder. unbind sets those fields to null and drops the held target.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class CareNewsAdapter$AirtcleItemHolder$$ViewBinder<T extends CareNewsAdapter.AirtcleItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CareNewsAdapter.AirtcleItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of another type, makes the finder throw,
      // and the quoted text names the field in that error.
      target.airtcleTitle = finder.findRequiredViewAsType(source, R.id.type_airtcle_title, "field 'airtcleTitle'", TextView.class);
      target.airtcleImg = finder.findRequiredViewAsType(source, R.id.type_airtcle_img, "field 'airtcleImg'", XCRoundRectImageView.class);
      target.airtcleOrgin = finder.findRequiredViewAsType(source, R.id.type_airtcle_orgin, "field 'airtcleOrgin'", TextView.class);
      target.airtcleDate = finder.findRequiredViewAsType(source, R.id.type_airtcle_date, "field 'airtcleDate'", TextView.class);
      target.airtcleZan = finder.findRequiredViewAsType(source, R.id.type_airtcle_zan, "field 'airtcleZan'", TextView.class);
      target.airtcleLook = finder.findRequiredViewAsType(source, R.id.type_airtcle_look, "field 'airtcleLook'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null, so each binding can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.airtcleTitle = null;
      target.airtcleImg = null;
      target.airtcleOrgin = null;
      target.airtcleDate = null;
      target.airtcleZan = null;
      target.airtcleLook = null;

      this.target = null;
    }
  }
}
