/*
 * Attaches the six views of a video row holder to its fields and detaches them again. bind returns
 * an InnerUnbinder that has already run every lookup. Each lookup finds a view by id and casts it
 * to the field's class, and here the image is a plain ImageView. unbind nulls those fields and
 * forgets the holder, and a second unbind throws.
 */
package com.mivitix.antique.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

public class NewsContentAdapter$VideoItemHolder$$ViewBinder<T extends NewsContentAdapter.VideoItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All fields are set by the time this returns. Keeping the result is the only way to clear
    // them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsContentAdapter.VideoItemHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups: an absent id, or a view of another class, makes the Finder throw an
      // error that names the quoted field.
      target.videoTitle = finder.findRequiredViewAsType(source, R.id.type_video_title, "field 'videoTitle'", TextView.class);
      target.videoImg = finder.findRequiredViewAsType(source, R.id.type_video_img, "field 'videoImg'", ImageView.class);
      target.videoOrgin = finder.findRequiredViewAsType(source, R.id.type_video_orgin, "field 'videoOrgin'", TextView.class);
      target.videoDate = finder.findRequiredViewAsType(source, R.id.type_video_date, "field 'videoDate'", TextView.class);
      target.videoZan = finder.findRequiredViewAsType(source, R.id.type_video_zan, "field 'videoZan'", TextView.class);
      target.videoLook = finder.findRequiredViewAsType(source, R.id.type_video_look, "field 'videoLook'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind leaves target null, so this catches any call after it.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoTitle = null;
      target.videoImg = null;
      target.videoOrgin = null;
      target.videoDate = null;
      target.videoZan = null;
      target.videoLook = null;

      // Forgetting the holder makes this unbinder single-use.
      this.target = null;
    }
  }
}
