/*
 * Fills and later clears the eight view fields of a picture row holder: a title, three rounded
 * image slots, source, date and two counts. bind immediately creates an InnerUnbinder, whose
 * constructor looks up every view by id and casts it to the declared field type. unbind sets all
 * eight back to null and then drops the holder. A second unbind is rejected.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class NewsContentAdapter$PicItemHolder$$ViewBinder<T extends NewsContentAdapter.PicItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Because the constructor does all the lookups, the fields are filled as soon as bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsContentAdapter.PicItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call requires the view. A missing id, or a view that isn't the requested class,
      // throws an error naming the quoted field. In that case the lookups after it never run.
      target.picTitle = finder.findRequiredViewAsType(source, R.id.type_pic_title, "field 'picTitle'", TextView.class);
      // The three image slots are separate ids, and all three must exist even when an entry has
      // fewer pictures.
      target.picImg1 = finder.findRequiredViewAsType(source, R.id.type_pic_img_1, "field 'picImg1'", XCRoundRectImageView.class);
      target.picImg2 = finder.findRequiredViewAsType(source, R.id.type_pic_img_2, "field 'picImg2'", XCRoundRectImageView.class);
      target.picImg3 = finder.findRequiredViewAsType(source, R.id.type_pic_img_3, "field 'picImg3'", XCRoundRectImageView.class);
      target.picOrgin = finder.findRequiredViewAsType(source, R.id.type_pic_orgin, "field 'picOrgin'", TextView.class);
      target.picDate = finder.findRequiredViewAsType(source, R.id.type_pic_date, "field 'picDate'", TextView.class);
      target.picZan = finder.findRequiredViewAsType(source, R.id.type_pic_zan, "field 'picZan'", TextView.class);
      target.picLook = finder.findRequiredViewAsType(source, R.id.type_pic_look, "field 'picLook'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target becomes null after the first unbind, so this check turns a repeated call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.picTitle = null;
      target.picImg1 = null;
      target.picImg2 = null;
      target.picImg3 = null;
      target.picOrgin = null;
      target.picDate = null;
      target.picZan = null;
      target.picLook = null;

      // Drops the holder reference, so this unbinder no longer keeps the holder alive.
      this.target = null;
    }
  }
}
