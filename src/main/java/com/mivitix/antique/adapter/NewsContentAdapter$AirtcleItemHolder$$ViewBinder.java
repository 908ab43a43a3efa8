/*
 * Connects an article row holder to the six views of its layout, which hold the title, image,
 * source, date and two counts. bind creates an InnerUnbinder, whose constructor finds each view by
 * id and casts it to the field's type. Its unbind later nulls the same fields. Binding must come
 * before unbinding, and unbinding is allowed only once.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class NewsContentAdapter$AirtcleItemHolder$$ViewBinder<T extends NewsContentAdapter.AirtcleItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned object has already filled every field, and it is what later undoes the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsContentAdapter.AirtcleItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing id, or a view of the wrong class, makes the Finder throw an error that names the
      // quoted field. No partial holder is returned in that case.
      target.airtcleTitle = finder.findRequiredViewAsType(source, R.id.type_airtcle_title, "field 'airtcleTitle'", TextView.class);
      target.airtcleImg = finder.findRequiredViewAsType(source, R.id.type_airtcle_img, "field 'airtcleImg'", XCRoundRectImageView.class);
      target.airtcleOrgin = finder.findRequiredViewAsType(source, R.id.type_airtcle_orgin, "field 'airtcleOrgin'", TextView.class);
      target.airtcleDate = finder.findRequiredViewAsType(source, R.id.type_airtcle_date, "field 'airtcleDate'", TextView.class);
      target.airtcleZan = finder.findRequiredViewAsType(source, R.id.type_airtcle_zan, "field 'airtcleZan'", TextView.class);
      target.airtcleLook = finder.findRequiredViewAsType(source, R.id.type_airtcle_look, "field 'airtcleLook'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since the target is set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.airtcleTitle = null;
      target.airtcleImg = null;
      target.airtcleOrgin = null;
      target.airtcleDate = null;
      target.airtcleZan = null;
      target.airtcleLook = null;

      // After this the unbinder holds no holder, and any later call reaches the exception above.
      this.target = null;
    }
  }
}
