/*
 * Binds the eight view fields of a CareNewsAdapter.PicItemHolder to views in a row, and clears
 * them on unbind; three of the fields are image slots. bind only creates InnerUnbinder. Its
 * constructor runs every lookup at once, and the returned unbinder keeps the holder until unbind.
 */
package com.mivitix.antique.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class CareNewsAdapter$PicItemHolder$$ViewBinder<T extends CareNewsAdapter.PicItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CareNewsAdapter.PicItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.picTitle = finder.findRequiredViewAsType(source, R.id.type_pic_title, "field 'picTitle'", TextView.class);
      // The three image slots use separate ids, and each must exist as an XCRoundRectImageView, or
      // the required lookup fails with the field named in the message.
      target.picImg1 = finder.findRequiredViewAsType(source, R.id.type_pic_img_1, "field 'picImg1'", XCRoundRectImageView.class);
      target.picImg2 = finder.findRequiredViewAsType(source, R.id.type_pic_img_2, "field 'picImg2'", XCRoundRectImageView.class);
      target.picImg3 = finder.findRequiredViewAsType(source, R.id.type_pic_img_3, "field 'picImg3'", XCRoundRectImageView.class);
      target.picOrgin = finder.findRequiredViewAsType(source, R.id.type_pic_orgin, "field 'picOrgin'", TextView.class);
      target.picDate = finder.findRequiredViewAsType(source, R.id.type_pic_date, "field 'picDate'", TextView.class);
      target.picZan = finder.findRequiredViewAsType(source, R.id.type_pic_zan, "field 'picZan'", TextView.class);
      target.picLook = finder.findRequiredViewAsType(source, R.id.type_pic_look, "field 'picLook'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since after the first one target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.picTitle = null;
      target.picImg1 = null;
      target.picImg2 = null;
      target.picImg3 = null;
      target.picOrgin = null;
      target.picDate = null;
      target.picZan = null;
      target.picLook = null;

      // After this the unbinder holds no reference to the holder.
      this.target = null;
    }
  }
}
