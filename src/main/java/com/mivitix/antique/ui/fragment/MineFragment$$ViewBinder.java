/*
 * Wires a MineFragment to its inflated views and click handling, and later undoes that wiring.
 * bind hands the work to an InnerUnbinder. Its constructor looks up each required view through the
 * Finder, assigns it to the fragment's matching field, and for each clickable view keeps its own
 * reference and installs a listener that forwards to target.onViewClicked. unbind reverses this:
 * it nulls the fragment fields, detaches the listeners through the saved references, and drops the
 * target, so it is valid only once after construction.
 */
package com.mivitix.antique.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivitix.antique.R;
import com.mivitix.antique.widget.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups and listeners are set up inside the InnerUnbinder constructor, so when bind
    // returns every bound field of target is assigned; a missing required view fails the lookup
    // instead of leaving a field null.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    protected T target;

    private View view2131231144;

    private View view2131231137;

    private View view2131231143;

    private View view2131231129;

    private View view2131231131;

    private View view2131231133;

    private View view2131231135;

    private View view2131231145;

    private View view2131231148;

    private View view2131231139;

    private View view2131231146;

    private View view2131231128;

    private View view2131231142;

    private View view2131231141;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch variable reused for every clickable lookup, which is why each result is copied
      // into its own field before the next lookup overwrites it.
      View view;
      // Views with no click handler are found and cast in one call; the quoted description names
      // the field in any failure message.
      target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      // Clickable views are fetched untyped first so the same View can be cast into the fragment
      // field, remembered in a private field and given a listener; the description names both the
      // field and the click method.
      view = finder.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
      target.mineSetting = finder.castView(view, R.id.mine_setting, "field 'mineSetting'");
      view2131231144 = view;
      // The debouncing base class drops a repeat click that follows too closely, so a double tap
      // opens one screen; doClick passes the tapped view so onViewClicked can branch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineMessageIv = finder.findRequiredViewAsType(source, R.id.mine_message_iv, "field 'mineMessageIv'", ImageView.class);
      view = finder.findRequiredView(source, R.id.mine_message, "field 'mineMessage' and method 'onViewClicked'");
      target.mineMessage = finder.castView(view, R.id.mine_message, "field 'mineMessage'");
      view2131231137 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineName = finder.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_pic, "field 'minePic' and method 'onViewClicked'");
      target.minePic = finder.castView(view, R.id.mine_pic, "field 'minePic'");
      view2131231143 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Each appraisal row follows the same pattern: its count TextView is bound plainly, then the
      // row layout itself is bound as clickable.
      target.mineJianding1Count = finder.findRequiredViewAsType(source, R.id.mine_jianding_1_count, "field 'mineJianding1Count'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jianding_1, "field 'mineJianding1' and method 'onViewClicked'");
      target.mineJianding1 = finder.castView(view, R.id.mine_jianding_1, "field 'mineJianding1'");
      view2131231129 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineJianding2Count = finder.findRequiredViewAsType(source, R.id.mine_jianding_2_count, "field 'mineJianding2Count'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jianding_2, "field 'mineJianding2' and method 'onViewClicked'");
      target.mineJianding2 = finder.castView(view, R.id.mine_jianding_2, "field 'mineJianding2'");
      view2131231131 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineJianding3Count = finder.findRequiredViewAsType(source, R.id.mine_jianding_3_count, "field 'mineJianding3Count'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jianding_3, "field 'mineJianding3' and method 'onViewClicked'");
      target.mineJianding3 = finder.castView(view, R.id.mine_jianding_3, "field 'mineJianding3'");
      view2131231133 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mineJianding4Count = finder.findRequiredViewAsType(source, R.id.mine_jianding_4_count, "field 'mineJianding4Count'", TextView.class);
      view = finder.findRequiredView(source, R.id.mine_jianding_4, "field 'mineJianding4' and method 'onViewClicked'");
      target.mineJianding4 = finder.castView(view, R.id.mine_jianding_4, "field 'mineJianding4'");
      view2131231135 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // From here on the clickable rows have no companion view, so each block is only the lookup,
      // cast, save and listener.
      view = finder.findRequiredView(source, R.id.mine_shard, "field 'mineShard' and method 'onViewClicked'");
      target.mineShard = finder.castView(view, R.id.mine_shard, "field 'mineShard'");
      view2131231145 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_youhui, "field 'mineYouhui' and method 'onViewClicked'");
      target.mineYouhui = finder.castView(view, R.id.mine_youhui, "field 'mineYouhui'");
      view2131231148 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_money_pack, "field 'mineMoneyPack' and method 'onViewClicked'");
      target.mineMoneyPack = finder.castView(view, R.id.mine_money_pack, "field 'mineMoneyPack'");
      view2131231139 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_tuijian, "field 'mineTuijian' and method 'onViewClicked'");
      target.mineTuijian = finder.castView(view, R.id.mine_tuijian, "field 'mineTuijian'");
      view2131231146 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_info, "field 'mineInfo' and method 'onViewClicked'");
      target.mineInfo = finder.castView(view, R.id.mine_info, "field 'mineInfo'");
      view2131231128 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_phone, "field 'minePhone' and method 'onViewClicked'");
      target.minePhone = finder.castView(view, R.id.mine_phone, "field 'minePhone'");
      view2131231142 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.mine_other, "field 'mineOther' and method 'onViewClicked'");
      target.mineOther = finder.castView(view, R.id.mine_other, "field 'mineOther'");
      view2131231141 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Call once, after the fragment's view is no longer used; the order is fields first, then
     * listeners, then the target reference.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws instead of repeating the work, because the target reference is
      // cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the fragment instance outlive its destroyed view without still
      // holding the views.
      target.smartRefreshLayout = null;
      target.mineSetting = null;
      target.mineMessageIv = null;
      target.mineMessage = null;
      target.mineName = null;
      target.minePic = null;
      target.mineJianding1Count = null;
      target.mineJianding1 = null;
      target.mineJianding2Count = null;
      target.mineJianding2 = null;
      target.mineJianding3Count = null;
      target.mineJianding3 = null;
      target.mineJianding4Count = null;
      target.mineJianding4 = null;
      target.mineShard = null;
      target.mineYouhui = null;
      target.mineMoneyPack = null;
      target.mineTuijian = null;
      target.mineInfo = null;
      target.minePhone = null;
      target.mineOther = null;

      // Listeners are removed through the saved fields because the fragment fields are already
      // null here; each listener captures target, so leaving it attached would keep the fragment
      // reachable from the view.
      view2131231144.setOnClickListener(null);
      view2131231144 = null;
      view2131231137.setOnClickListener(null);
      view2131231137 = null;
      view2131231143.setOnClickListener(null);
      view2131231143 = null;
      view2131231129.setOnClickListener(null);
      view2131231129 = null;
      view2131231131.setOnClickListener(null);
      view2131231131 = null;
      view2131231133.setOnClickListener(null);
      view2131231133 = null;
      view2131231135.setOnClickListener(null);
      view2131231135 = null;
      view2131231145.setOnClickListener(null);
      view2131231145 = null;
      view2131231148.setOnClickListener(null);
      view2131231148 = null;
      view2131231139.setOnClickListener(null);
      view2131231139 = null;
      view2131231146.setOnClickListener(null);
      view2131231146 = null;
      view2131231128.setOnClickListener(null);
      view2131231128 = null;
      view2131231142.setOnClickListener(null);
      view2131231142 = null;
      view2131231141.setOnClickListener(null);
      view2131231141 = null;

      // Marks this binder as cleared, so a later unbind throws at the check above.
      this.target = null;
    }
  }
}
