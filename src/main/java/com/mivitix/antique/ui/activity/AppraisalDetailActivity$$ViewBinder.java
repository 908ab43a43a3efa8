/*
 * Connects the appraisal detail activity to its layout. Each view is looked up by resource id and
 * stored in the activity's matching field, and six of them also get a click listener that forwards
 * to the activity's single onViewClicked method. bind only builds an InnerUnbinder, whose
 * constructor performs every lookup, so all fields are set by the time bind returns. The unbinder
 * keeps the target and the six clickable views. unbind clears the fields, detaches those listeners
 * and drops the target, after which a second unbind throws.
 */
package com.mivitix.antique.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.iwgang.countdownview.CountdownView;

import com.mivitix.antique.R;

/**
 * The bound type is any subclass of the activity, and its fields are written directly, which works
 * only because the activity declares them without private access.
 */
public class AppraisalDetailActivity$$ViewBinder<T extends com.mivitix.antique.ui.activity.AppraisalDetailActivity> implements ViewBinder<T> {

    /**
     * source is handed unchanged to every lookup in the constructor, and the finder decides how
     * that object is searched; the returned unbinder is the only handle for undoing the binding.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target for the whole bound period; a null target is the marker that unbind has
     * already run.
     */
    protected static class InnerUnbinder<T extends com.mivitix.antique.ui.activity.AppraisalDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Only views that received listeners are kept here, because those listeners are what
         * unbind has to remove from the views themselves; plain field bindings are undone by
         * nulling the activity's fields.
         */
        private View topBackView;
        private View topOpenView;
        private View diandangBtnView;
        private View bianxianBtnView;
        private View shangyeBtnView;
        private View xiayeBtnView;

        /**
         * All binding happens here in one pass; if a required lookup throws part way, the fields
         * assigned before it stay set, since nothing rolls them back.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookups fail at bind time if the layout lacks the id, and the description
            // string names the field so the failure points at the member that could not be filled.
            target.titleLl = finder.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", RelativeLayout.class);
            // Clickable views are fetched untyped first and cast separately because the same view
            // is needed twice, once for the field and once to attach the listener; the description
            // names both the field and the method for error reporting.
            view = finder.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
            target.topBack = (ImageView) finder.castView(view, R.id.top_back, "field 'topBack'");
            topBackView = view;
            // The debouncing listener drops a tap that arrives before the main thread has
            // re-enabled clicks after the previous one, so a quick double tap reaches
            // onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    // All six listeners call the same method, and the activity tells the buttons
                    // apart by the id of the view passed here, so it must be the clicked view.
                    target.onViewClicked(p0);
                }
            });
            target.topTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
            target.topRight = finder.findRequiredViewAsType(source, R.id.top_right, "field 'topRight'", TextView.class);
            view = finder.findRequiredView(source, R.id.top_open, "field 'topOpen' and method 'onViewClicked'");
            // The cast type must match the field's declared type; top_open is taken as a
            // LinearLayout here, and a layout change to another view class would fail at this cast
            // rather than later.
            target.topOpen = (LinearLayout) finder.castView(view, R.id.top_open, "field 'topOpen'");
            topOpenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.topOpenText = finder.findRequiredViewAsType(source, R.id.top_open_text, "field 'topOpenText'", TextView.class);
            target.topOpenIv = finder.findRequiredViewAsType(source, R.id.top_open_iv, "field 'topOpenIv'", ImageView.class);
            target.topShard = finder.findRequiredViewAsType(source, R.id.top_shard, "field 'topShard'", ImageView.class);
            // The pager and the thumbnail list are only stored; their adapters and listeners are
            // set up by the activity in initView.
            target.appraisalDetailVp = finder.findRequiredViewAsType(source, R.id.appraisal_detail_vp, "field 'appraisalDetailVp'", ViewPager.class);
            target.appraisaDetailRv = finder.findRequiredViewAsType(source, R.id.appraisa_detail_rv, "field 'appraisaDetailRv'", RecyclerView.class);
            target.appraisaDetailTitle = finder.findRequiredViewAsType(source, R.id.appraisa_detail_title, "field 'appraisaDetailTitle'", TextView.class);
            target.appraisaDetailName = finder.findRequiredViewAsType(source, R.id.appraisa_detail_name, "field 'appraisaDetailName'", TextView.class);
            target.antiqueDetailDate = finder.findRequiredViewAsType(source, R.id.antique_detail_date, "field 'antiqueDetailDate'", TextView.class);
            target.appraisaDetailId = finder.findRequiredViewAsType(source, R.id.appraisa_detail_id, "field 'appraisaDetailId'", TextView.class);
            target.appraisaDetailLong = finder.findRequiredViewAsType(source, R.id.appraisa_detail_long, "field 'appraisaDetailLong'", TextView.class);
            target.appraisaDetailWidth = finder.findRequiredViewAsType(source, R.id.appraisa_detail_width, "field 'appraisaDetailWidth'", TextView.class);
            target.appraisaDetailHight = finder.findRequiredViewAsType(source, R.id.appraisa_detail_hight, "field 'appraisaDetailHight'", TextView.class);
            target.appraisaDetailWight = finder.findRequiredViewAsType(source, R.id.appraisa_detail_wight, "field 'appraisaDetailWight'", TextView.class);
            target.appraisaDetailLongLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_long_ll, "field 'appraisaDetailLongLl'", LinearLayout.class);
            target.appraisaDetailWidthLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_width_ll, "field 'appraisaDetailWidthLl'", LinearLayout.class);
            target.appraisaDetailHightLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_hight_ll, "field 'appraisaDetailHightLl'", LinearLayout.class);
            target.appraisaDetailWightLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_wight_ll, "field 'appraisaDetailWightLl'", LinearLayout.class);
            target.appraisaDetailJiandingLlLao = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao, "field 'appraisaDetailJiandingLlLao'", LinearLayout.class);
            target.appraisa_detail_jianding_ll_lao_year = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao_year, "field 'appraisa_detail_jianding_ll_lao_year'", TextView.class);
            target.appraisa_detail_jianding_ll_lao_pinzhi = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao_pinzhi, "field 'appraisa_detail_jianding_ll_lao_pinzhi'", TextView.class);
            target.appraisa_detail_jianding_ll_lao_money_1 = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao_money_1, "field 'appraisa_detail_jianding_ll_lao_money_1'", TextView.class);
            target.appraisa_detail_jianding_ll_lao_money_2 = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao_money_2, "field 'appraisa_detail_jianding_ll_lao_money_2'", TextView.class);
            target.appraisa_detail_jianding_ll_lao_money_3 = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_lao_money_3, "field 'appraisa_detail_jianding_ll_lao_money_3'", TextView.class);
            target.appraisaDetailJiandingLlXin = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_xin, "field 'appraisaDetailJiandingLlXin'", LinearLayout.class);
            target.appraisa_detail_jianding_ll_xin_result = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll_xin_result, "field 'appraisa_detail_jianding_ll_xin_result'", TextView.class);
            target.appraisaDetailJiandingLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jianding_ll, "field 'appraisaDetailJiandingLl'", LinearLayout.class);
            target.appraisaDetailYijianContent = finder.findRequiredViewAsType(source, R.id.appraisa_detail_yijian_content, "field 'appraisaDetailYijianContent'", TextView.class);
            target.appraisaDetailYijianLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_yijian_ll, "field 'appraisaDetailYijianLl'", LinearLayout.class);
            target.appraisaDetailBohuiContent = finder.findRequiredViewAsType(source, R.id.appraisa_detail_bohui_content, "field 'appraisaDetailBohuiContent'", TextView.class);
            target.appraisaDetailBohuiLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_bohui_ll, "field 'appraisaDetailBohuiLl'", LinearLayout.class);
            target.appraisaDetailJiandingzhongLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_jiandingzhong_ll, "field 'appraisaDetailJiandingzhongLl'", LinearLayout.class);
            target.appraisaDetailDiandangLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_diandang_ll, "field 'appraisaDetailDiandangLl'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.appraisa_detail_diandang_btn, "field 'appraisaDetailDiandangBtn' and method 'onViewClicked'");
            target.appraisaDetailDiandangBtn = (LinearLayout) finder.castView(view, R.id.appraisa_detail_diandang_btn, "field 'appraisaDetailDiandangBtn'");
            diandangBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.appraisa_detail_bianxian_btn, "field 'appraisaDetailBianxianBtn' and method 'onViewClicked'");
            target.appraisaDetailBianxianBtn = (LinearLayout) finder.castView(view, R.id.appraisa_detail_bianxian_btn, "field 'appraisaDetailBianxianBtn'");
            bianxianBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Countdown views from the countdown library are bound like any other view; the
            // activity starts them only when the detail response carries a future deadline.
            target.appraisa_detail_diandang_time = finder.findRequiredViewAsType(source, R.id.appraisa_detail_diandang_time, "field 'appraisa_detail_diandang_time'", CountdownView.class);
            target.appraisa_detail_bianxian_time = finder.findRequiredViewAsType(source, R.id.appraisa_detail_bianxian_time, "field 'appraisa_detail_bianxian_time'", CountdownView.class);
            target.appraisaDetailShangyeLl = finder.findRequiredViewAsType(source, R.id.appraisa_detail_shangye_ll, "field 'appraisaDetailShangyeLl'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.appraisa_detail_shangye_btn, "field 'appraisaDetailShangyeBtn' and method 'onViewClicked'");
            // Unlike the two buttons above, which are LinearLayouts, these two are bound as
            // TextViews, matching the fields whose labels the activity rewrites while paging.
            target.appraisaDetailShangyeBtn = (TextView) finder.castView(view, R.id.appraisa_detail_shangye_btn, "field 'appraisaDetailShangyeBtn'");
            shangyeBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.appraisa_detail_xiaye_btn, "field 'appraisaDetailXiayeBtn' and method 'onViewClicked'");
            target.appraisaDetailXiayeBtn = (TextView) finder.castView(view, R.id.appraisa_detail_xiaye_btn, "field 'appraisaDetailXiayeBtn'");
            xiayeBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        /**
         * Undoes the binding in three steps: activity fields are nulled, listeners are removed
         * from the kept views, then the target reference is dropped. The state check comes first
         * so a repeated call changes nothing before it throws.
         */
        @Override public void unbind() {
            T target = this.target;
            // The target is cleared at the end of this method, so any second call lands here and
            // throws instead of nulling fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling every bound field stops the activity from holding views after this point, so
            // any later access to these fields in the activity sees null.
            target.titleLl = null;
            target.topBack = null;
            target.topTitle = null;
            target.topRight = null;
            target.topOpen = null;
            target.topOpenText = null;
            target.topOpenIv = null;
            target.topShard = null;
            target.appraisalDetailVp = null;
            target.appraisaDetailRv = null;
            target.appraisaDetailTitle = null;
            target.appraisaDetailName = null;
            target.antiqueDetailDate = null;
            target.appraisaDetailId = null;
            target.appraisaDetailLong = null;
            target.appraisaDetailWidth = null;
            target.appraisaDetailHight = null;
            target.appraisaDetailWight = null;
            target.appraisaDetailLongLl = null;
            target.appraisaDetailWidthLl = null;
            target.appraisaDetailHightLl = null;
            target.appraisaDetailWightLl = null;
            target.appraisaDetailJiandingLlLao = null;
            target.appraisa_detail_jianding_ll_lao_year = null;
            target.appraisa_detail_jianding_ll_lao_pinzhi = null;
            target.appraisa_detail_jianding_ll_lao_money_1 = null;
            target.appraisa_detail_jianding_ll_lao_money_2 = null;
            target.appraisa_detail_jianding_ll_lao_money_3 = null;
            target.appraisaDetailJiandingLlXin = null;
            target.appraisa_detail_jianding_ll_xin_result = null;
            target.appraisaDetailJiandingLl = null;
            target.appraisaDetailYijianContent = null;
            target.appraisaDetailYijianLl = null;
            target.appraisaDetailBohuiContent = null;
            target.appraisaDetailBohuiLl = null;
            target.appraisaDetailJiandingzhongLl = null;
            target.appraisaDetailDiandangLl = null;
            target.appraisaDetailDiandangBtn = null;
            target.appraisaDetailBianxianBtn = null;
            target.appraisa_detail_diandang_time = null;
            target.appraisa_detail_bianxian_time = null;
            target.appraisaDetailShangyeLl = null;
            target.appraisaDetailShangyeBtn = null;
            target.appraisaDetailXiayeBtn = null;

            // Each listener captured the target, so removing the listeners stops the views from
            // keeping the activity reachable; each view field is read before being nulled, which
            // is another reason this block cannot run twice.
            topBackView.setOnClickListener(null);
            topBackView = null;
            topOpenView.setOnClickListener(null);
            topOpenView = null;
            diandangBtnView.setOnClickListener(null);
            diandangBtnView = null;
            bianxianBtnView.setOnClickListener(null);
            bianxianBtnView = null;
            shangyeBtnView.setOnClickListener(null);
            shangyeBtnView = null;
            xiayeBtnView.setOnClickListener(null);
            xiayeBtnView = null;

            // This assignment is what the state check at the start relies on to reject a repeated
            // unbind.
            this.target = null;
        }
    }
}
