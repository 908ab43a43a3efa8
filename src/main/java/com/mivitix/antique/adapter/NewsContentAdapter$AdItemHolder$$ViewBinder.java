/*
 * Fills the nine view fields of an ad row holder from its row view and can later empty them again.
 * bind does the work at once by building an InnerUnbinder. Its constructor looks up each view by
 * resource id and stores it, cast to the field's type. unbind later sets those same fields back to
 * null. The lookups happen once per bind, and the unbinder can be used only once: a second unbind
 * throws.
 */
package com.mivitix.antique.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.XCRoundRectImageView;

public class NewsContentAdapter$AdItemHolder$$ViewBinder<T extends NewsContentAdapter.AdItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The fields are filled inside the constructor, so they are ready by the time bind returns.
    // The returned Unbinder is the only way to undo this binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewsContentAdapter.AdItemHolder> implements Unbinder {
    /**
     * Holds the holder whose fields were filled, and is null once unbind has run. unbind uses the
     * null to detect a repeated call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. If the layout has no view with this id, or the view is of
      // another type, the Finder raises an error that names the quoted field. The first missing
      // view stops the constructor, so later fields stay unset.
      target.adType1 = finder.findRequiredViewAsType(source, R.id.ad_type_1, "field 'adType1'", LinearLayout.class);
      target.adType2 = finder.findRequiredViewAsType(source, R.id.ad_type_2, "field 'adType2'", LinearLayout.class);
      target.adItemImg = finder.findRequiredViewAsType(source, R.id.ad_item_img, "field 'adItemImg'", ImageView.class);
      target.adItemTag = finder.findRequiredViewAsType(source, R.id.ad_item_tag, "field 'adItemTag'", TextView.class);
      target.adItemTitle = finder.findRequiredViewAsType(source, R.id.ad_item_title, "field 'adItemTitle'", TextView.class);
      target.adItemImg1 = finder.findRequiredViewAsType(source, R.id.ad_item_img1, "field 'adItemImg1'", XCRoundRectImageView.class);
      target.adItemImg2 = finder.findRequiredViewAsType(source, R.id.ad_item_img2, "field 'adItemImg2'", XCRoundRectImageView.class);
      target.adItemImg3 = finder.findRequiredViewAsType(source, R.id.ad_item_img3, "field 'adItemImg3'", XCRoundRectImageView.class);
      target.adItemTag1 = finder.findRequiredViewAsType(source, R.id.ad_item_tag1, "field 'adItemTag1'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second call fails loudly
      // instead of quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.adType1 = null;
      target.adType2 = null;
      target.adItemImg = null;
      target.adItemTag = null;
      target.adItemTitle = null;
      target.adItemImg1 = null;
      target.adItemImg2 = null;
      target.adItemImg3 = null;
      target.adItemTag1 = null;

      // Clearing the reference marks this unbinder as spent and stops it from keeping the holder
      // reachable.
      this.target = null;
    }
  }
}
