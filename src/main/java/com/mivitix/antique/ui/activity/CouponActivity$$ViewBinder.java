/*
 * Binds CouponActivity's title bar, tab strip and pager to its fields by id. No click listeners
 * are attached, so unbind only nulls the five fields and then clears target. After that, a second
 * unbind throws IllegalStateException.
 */
package com.mivitix.antique.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.mivitix.antique.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Simplified version of {@link butterknife.Unbinder} that does internal work to make sure
   * multiple calls of {@link #unbind()} only work for one {@code target} object.
   */
  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind; a null here is how a repeated unbind is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with its quoted description if the id is missing or the view is not of
      // the given class, so a layout mismatch shows up as soon as binding runs.
      target.topBack = finder.findRequiredViewAsType(source, R.id.top_back, "field 'topBack'", ImageView.class);
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topBack = null;
      target.topTitle = null;
      target.topRight = null;
      target.tabLayout = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
