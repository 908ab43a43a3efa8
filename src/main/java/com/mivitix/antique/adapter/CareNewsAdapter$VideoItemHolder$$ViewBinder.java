/*
 * Binds the six view fields of a CareNewsAdapter.VideoItemHolder to views found by id in a row,
 * and clears them again on unbind. bind returns an InnerUnbinder that has already filled the
 * holder and keeps it as target until unbind.
 */
package com.mivitix.antique.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class CareNewsAdapter$VideoItemHolder$$ViewBinder<T extends CareNewsAdapter.VideoItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CareNewsAdapter.VideoItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.videoTitle = finder.findRequiredViewAsType(source, R.id.type_video_title, "field 'videoTitle'", TextView.class);
      // This image is looked up as a plain ImageView, so the view in the layout only has to be an
      // ImageView or a subclass of it.
      target.videoImg = finder.findRequiredViewAsType(source, R.id.type_video_img, "field 'videoImg'", ImageView.class);
      target.videoOrgin = finder.findRequiredViewAsType(source, R.id.type_video_orgin, "field 'videoOrgin'", TextView.class);
      target.videoDate = finder.findRequiredViewAsType(source, R.id.type_video_date, "field 'videoDate'", TextView.class);
      target.videoZan = finder.findRequiredViewAsType(source, R.id.type_video_zan, "field 'videoZan'", TextView.class);
      target.videoLook = finder.findRequiredViewAsType(source, R.id.type_video_look, "field 'videoLook'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here, because the first call set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoTitle = null;
      target.videoImg = null;
      target.videoOrgin = null;
      target.videoDate = null;
      target.videoZan = null;
      target.videoLook = null;

      this.target = null;
    }
  }
}
