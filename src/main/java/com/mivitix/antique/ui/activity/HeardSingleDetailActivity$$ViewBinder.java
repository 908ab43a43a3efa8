/*
 * Binds the detail screen's view fields to views found in the given source, and sends taps on the
 * player row and the back button to the activity's onViewClicked. bind only creates an
 * InnerUnbinder, and that constructor does every lookup. The required-view calls fail, quoting the
 * field description string, when a view is absent or has the wrong type. The two clickable views
 * are saved so unbind can detach their listeners. unbind then nulls every bound field and the
 * target, so a second unbind throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.mivitix.antique.widget.CircleImageView;
import com.mivitix.antique.widget.ObservableScrollView;

public class HeardSingleDetailActivity$$ViewBinder<T extends HeardSingleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder has already done the binding; the caller must keep it to release the
    // views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from binding until unbind; target doubles as the marker of whether bindings
   * are still live.
   */
  protected static class InnerUnbinder<T extends HeardSingleDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the player row's click listener.
     */
    private View view2131230997;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view2131231421;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.heardDetailSv = finder.findRequiredViewAsType(source, R.id.heard_detail_sv, "field 'heardDetailSv'", ObservableScrollView.class);
      target.heardDetailImg = finder.findRequiredViewAsType(source, R.id.heard_detail_img, "field 'heardDetailImg'", ImageView.class);
      target.heardDetailTitle = finder.findRequiredViewAsType(source, R.id.heard_detail_title, "field 'heardDetailTitle'", TextView.class);
      target.heardDetailDate = finder.findRequiredViewAsType(source, R.id.heard_detail_date, "field 'heardDetailDate'", TextView.class);
      target.heardDetailUserImg = finder.findRequiredViewAsType(source, R.id.heard_detail_user_img, "field 'heardDetailUserImg'", CircleImageView.class);
      target.heardDetailUserName = finder.findRequiredViewAsType(source, R.id.heard_detail_user_name, "field 'heardDetailUserName'", TextView.class);
      target.heardDetailUserContent = finder.findRequiredViewAsType(source, R.id.heard_detail_user_content, "field 'heardDetailUserContent'", TextView.class);
      target.heardDetailTitle2 = finder.findRequiredViewAsType(source, R.id.heard_detail_title2, "field 'heardDetailTitle2'", TextView.class);
      target.heardDetailAlltimes = finder.findRequiredViewAsType(source, R.id.heard_detail_alltimes, "field 'heardDetailAlltimes'", TextView.class);
      // The player row is both a field and a click target, so it is found once as a plain View,
      // cast for the field, and saved for unbind.
      view = finder.findRequiredView(source, R.id.heard_detail_player, "field 'heardDetailPlayer' and method 'onViewClicked'");
      target.heardDetailPlayer = (LinearLayout) finder.castView(view, R.id.heard_detail_player, "field 'heardDetailPlayer'");
      view2131230997 = view;
      // DebouncingOnClickListener drops a click arriving before the previous one's reset is
      // posted, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.heardDetailText = finder.findRequiredViewAsType(source, R.id.heard_detail_text, "field 'heardDetailText'", TextView.class);
      // The title bar background is bound as a plain View, so no cast is needed.
      target.heardDetailBgr = finder.findRequiredView(source, R.id.heard_detail_bgr, "field 'heardDetailBgr'");
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; failing here stops a second pass from touching
      // listener views already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.heardDetailSv = null;
      target.heardDetailImg = null;
      target.heardDetailTitle = null;
      target.heardDetailDate = null;
      target.heardDetailUserImg = null;
      target.heardDetailUserName = null;
      target.heardDetailUserContent = null;
      target.heardDetailTitle2 = null;
      target.heardDetailAlltimes = null;
      target.heardDetailPlayer = null;
      target.heardDetailText = null;
      target.heardDetailBgr = null;
      target.topBack = null;
      target.topTitle = null;

      // Clearing the listeners drops the anonymous listeners, which hold the target, from the
      // views.
      view2131230997.setOnClickListener(null);
      view2131230997 = null;
      view2131231421.setOnClickListener(null);
      view2131231421 = null;

      this.target = null;
    }
  }
}
