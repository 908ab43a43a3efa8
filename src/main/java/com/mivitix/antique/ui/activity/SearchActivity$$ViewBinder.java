/*
 * Binds SearchActivity's views through ButterKnife. bind creates an InnerUnbinder whose
 * constructor finds eight required views in source and stores them in the activity's fields.
 * Clicks on three of those views go through a debouncing listener to target.onViewClicked. unbind
 * detaches those listeners, nulls every bound field and drops the target, so a second unbind call
 * throws.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mivitix.antique.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Bounding T by SearchActivity lets the binder assign the activity's package-visible view fields
 * directly.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; a non-null target means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * This and the next two fields keep the clickable views only so unbind can remove their
     * listeners after the activity's fields are nulled.
     */
    private View searchBackView;

    private View searchListQuedingView;

    private View searchHisEmptyView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and the click method this view serves, and the
      // lookup uses it to describe a failed lookup.
      view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
      target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
      searchBackView = view;
      // Each tap is forwarded with the tapped view, so onViewClicked tells the three buttons apart
      // by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views without a click handler are looked up and cast in one call, and no copy of them is
      // kept in the unbinder.
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      view = finder.findRequiredView(source, R.id.search_list_queding, "field 'searchListQueding' and method 'onViewClicked'");
      target.searchListQueding = finder.castView(view, R.id.search_list_queding, "field 'searchListQueding'");
      searchListQuedingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rearchHotText = finder.findRequiredViewAsType(source, R.id.rearch_hot_text, "field 'rearchHotText'", TextView.class);
      target.rearchHotFlowlayout = finder.findRequiredViewAsType(source, R.id.rearch_hot_flowlayout, "field 'rearchHotFlowlayout'", TagFlowLayout.class);
      view = finder.findRequiredView(source, R.id.search_his_empty, "field 'searchHisEmpty' and method 'onViewClicked'");
      target.searchHisEmpty = finder.castView(view, R.id.search_his_empty, "field 'searchHisEmpty'");
      searchHisEmptyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.searchHisLl = finder.findRequiredViewAsType(source, R.id.search_his_ll, "field 'searchHisLl'", LinearLayout.class);
      target.rearchHistoryFlowlayout = finder.findRequiredViewAsType(source, R.id.rearch_history_flowlayout, "field 'rearchHistoryFlowlayout'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice, since target is cleared at the end of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchBack = null;
      target.etSearch = null;
      target.searchListQueding = null;
      target.rearchHotText = null;
      target.rearchHotFlowlayout = null;
      target.searchHisEmpty = null;
      target.searchHisLl = null;
      target.rearchHistoryFlowlayout = null;

      // Removing the listeners stops these views from holding anonymous listeners that reference
      // the activity after unbind.
      searchBackView.setOnClickListener(null);
      searchBackView = null;
      searchListQuedingView.setOnClickListener(null);
      searchListQuedingView = null;
      searchHisEmptyView.setOnClickListener(null);
      searchHisEmptyView = null;

      this.target = null;
    }
  }
}
