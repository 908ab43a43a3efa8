/*
 * Binds the detail screen's views to fields of AntiqueDetailActivity, routes clicks on four of
 * them to its onViewClicked method, and later undoes both. bind passes the work to InnerUnbinder.
 * Its constructor looks up each view by id in the source and casts it into the matching field. For
 * the back, share, follow and book views it also keeps a private reference and attaches a
 * debouncing click listener. unbind nulls every field it set, detaches those four listeners and
 * clears its target, so it succeeds only once per binding.
 */
package com.mivitix.antique.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;

/**
 * The binder keeps no state of its own, so each bind call yields an independent InnerUnbinder for
 * that target.
 */
public class AntiqueDetailActivity$$ViewBinder<T extends AntiqueDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AntiqueDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null here means the binding has
     * already been released.
     */
    protected T target;

    /**
     * Holds the view found for R.id.top_back so unbind can remove its click listener after the
     * target's field has been nulled.
     */
    private View view2131231421;

    /**
     * Holds the view found for R.id.top_shard, for the same listener removal in unbind.
     */
    private View view2131231426;

    /**
     * Holds the view found for R.id.antique_detail_care, for the same listener removal in unbind.
     */
    private View view2131230771;

    /**
     * Holds the view found for R.id.antique_detail_want, for the same listener removal in unbind.
     */
    private View view2131230784;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The untyped lookup is used here because the same view is needed both as a field value and
      // as a click source. The description string names both uses in the error raised when the id
      // is missing from the layout.
      view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
      target.topBack = finder.castView(view, R.id.top_back, "field 'topBack'");
      view2131231421 = view;
      // The debouncing listener filters out rapid repeat clicks. All four click views forward to
      // the single onViewClicked, which tells them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views bound only as fields use the typed lookup, which fails if the id is missing or the
      // view is not of the given class.
      target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.top_shard, "field 'topShard' and method 'onViewClicked'");
      target.topShard = finder.castView(view, R.id.top_shard, "field 'topShard'");
      view2131231426 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.antiqueDetailVp = finder.findRequiredViewAsType(source, R.id.antique_detail_vp, "field 'antiqueDetailVp'", ViewPager.class);
      target.antiqueDetailRv = finder.findRequiredViewAsType(source, R.id.antique_detail_rv, "field 'antiqueDetailRv'", RecyclerView.class);
      target.antiqueDetailName = finder.findRequiredViewAsType(source, R.id.antique_detail_name, "field 'antiqueDetailName'", TextView.class);
      target.antiqueDetailStatus = finder.findRequiredViewAsType(source, R.id.antique_detail_status, "field 'antiqueDetailStatus'", ImageView.class);
      target.antique_detail_price_ll = finder.findRequiredViewAsType(source, R.id.antique_detail_price_ll, "field 'antique_detail_price_ll'", LinearLayout.class);
      target.antiqueDetailPrice = finder.findRequiredViewAsType(source, R.id.antique_detail_price, "field 'antiqueDetailPrice'", TextView.class);
      target.antiqueDetailLong = finder.findRequiredViewAsType(source, R.id.antique_detail_long, "field 'antiqueDetailLong'", TextView.class);
      target.antiqueDetailWidth = finder.findRequiredViewAsType(source, R.id.antique_detail_width, "field 'antiqueDetailWidth'", TextView.class);
      target.antiqueDetailHight = finder.findRequiredViewAsType(source, R.id.antique_detail_hight, "field 'antiqueDetailHight'", TextView.class);
      target.antiqueDetailWight = finder.findRequiredViewAsType(source, R.id.antique_detail_wight, "field 'antiqueDetailWight'", TextView.class);
      target.antiqueDetailLongLl = finder.findRequiredViewAsType(source, R.id.antique_detail_long_ll, "field 'antiqueDetailLongLl'", LinearLayout.class);
      target.antiqueDetailWidthLl = finder.findRequiredViewAsType(source, R.id.antique_detail_width_ll, "field 'antiqueDetailWidthLl'", LinearLayout.class);
      target.antiqueDetailHightLl = finder.findRequiredViewAsType(source, R.id.antique_detail_hight_ll, "field 'antiqueDetailHightLl'", LinearLayout.class);
      target.antiqueDetailWightLl = finder.findRequiredViewAsType(source, R.id.antique_detail_wight_ll, "field 'antiqueDetailWightLl'", LinearLayout.class);
      target.antiqueDetailContent = finder.findRequiredViewAsType(source, R.id.antique_detail_content, "field 'antiqueDetailContent'", TextView.class);
      view = finder.findRequiredView(source, R.id.antique_detail_care, "field 'antiqueDetailCare' and method 'onViewClicked'");
      target.antiqueDetailCare = finder.castView(view, R.id.antique_detail_care, "field 'antiqueDetailCare'");
      view2131230771 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.antique_detail_want, "field 'antiqueDetailWant' and method 'onViewClicked'");
      target.antiqueDetailWant = finder.castView(view, R.id.antique_detail_want, "field 'antiqueDetailWant'");
      view2131230784 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same object fails here rather than dereferencing the
      // already-cleared references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the activity drop its view references once unbound.
      target.topBack = null;
      target.topTitle = null;
      target.topShard = null;
      target.antiqueDetailVp = null;
      target.antiqueDetailRv = null;
      target.antiqueDetailName = null;
      target.antiqueDetailStatus = null;
      target.antique_detail_price_ll = null;
      target.antiqueDetailPrice = null;
      target.antiqueDetailLong = null;
      target.antiqueDetailWidth = null;
      target.antiqueDetailHight = null;
      target.antiqueDetailWight = null;
      target.antiqueDetailLongLl = null;
      target.antiqueDetailWidthLl = null;
      target.antiqueDetailHightLl = null;
      target.antiqueDetailWightLl = null;
      target.antiqueDetailContent = null;
      target.antiqueDetailCare = null;
      target.antiqueDetailWant = null;

      // Listeners are removed through the saved views, not the target's fields, because those
      // fields were nulled just above. Removing them also drops the anonymous listeners' hold on
      // target.
      view2131231421.setOnClickListener(null);
      view2131231421 = null;
      view2131231426.setOnClickListener(null);
      view2131231426 = null;
      view2131230771.setOnClickListener(null);
      view2131230771 = null;
      view2131230784.setOnClickListener(null);
      view2131230784 = null;

      // Cleared last, so any later unbind call hits the check at the top.
      this.target = null;
    }
  }
}
