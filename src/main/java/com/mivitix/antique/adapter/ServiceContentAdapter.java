/*
 * Renders each service work item with its title, spelling line, introduction and cover image.
 * Below these it builds the item's cases by hand into a LinearLayout, and each case row opens a
 * web page screen. Only the last item in the list shows a bottom footer view. Taps on a row's
 * "want" and "more" views are passed with the row's position to the listener set through
 * setonSwipeListener.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ServiceBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.ui.activity.DetailWebViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * List服务分类-内容列表
 */
public class ServiceContentAdapter extends CommonAdapter<ServiceBean.ObjectBean.WorksBean> {

    private onSwipeListener mOnSwipeListener;
    private Context mContext;
    /**
     * The same list reference given to the base adapter; it is used only to find the last row.
     */
    private List<ServiceBean.ObjectBean.WorksBean> datas;


    public ServiceContentAdapter(Context context, int layoutId, List<ServiceBean.ObjectBean.WorksBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        this.datas = datas;
    }

    @Override
    protected void convert(final ViewHolder holder, final ServiceBean.ObjectBean.WorksBean dataBean, final int position) {

        holder.setText(R.id.service_content_title, dataBean.getWorkTitle());
        holder.setText(R.id.service_content_title_pin, dataBean.getWorkTitleSpell());
        holder.setText(R.id.service_content_info, dataBean.getWorkIntroduce());
        ImageView img = holder.getView(R.id.service_content_img);
        //glide
        Glide.with(mContext).load(HttpIP.IP_BASE + dataBean.getWorkImage()).centerCrop()
                .error(R.mipmap.aa_moren).into(img);


        // The case list must not be null, because isEmpty is called on it directly.
        final List<ServiceBean.ObjectBean.WorksBean.CasesBean> casesList = dataBean.getCases();
        LinearLayout viewAnLiLayout = holder.getView(R.id.service_content_ll_anli);
        if (!casesList.isEmpty()) {
            viewAnLiLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so case views from an earlier bind are cleared first. Without
            // this, a reused row would pile up cases from earlier items.
            viewAnLiLayout.removeAllViews();
            for (int i = 0; i < casesList.size(); i++) {
                // A final copy of the loop index that the anonymous listener can capture; the
                // changing loop variable cannot be captured.
                final int caseIndex = i;
                View caseRow = View.inflate(mContext, R.layout.service_content_anli, null);
                TextView anlTitle = caseRow.findViewById(R.id.service_anli_title);
                TextView anlContent = caseRow.findViewById(R.id.service_anli_content);
                anlTitle.setText(casesList.get(i).getCaseTitle());
                anlContent.setText(casesList.get(i).getCaseBrief());
                // The brief text is filled in but kept hidden, so only the case title is visible.
                anlContent.setVisibility(View.GONE);
                //点击事件
                caseRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DetailWebViewActivity.class);
                        // Each case row opens its own web URL under the parent work's title; for
                        // example, the second row opens casesList.get(1)'s URL.
                        intent.putExtra("webUrl", casesList.get(caseIndex).getCaseWebview());
                        intent.putExtra("webTitle", dataBean.getWorkTitle());
                        mContext.startActivity(intent);
                    }
                });
                viewAnLiLayout.addView(caseRow);
            }
        } else {
            // Any case views left from an earlier bind stay inside the hidden container and are
            // simply not shown.
            viewAnLiLayout.setVisibility(View.GONE);
        }

        TextView viewBottom = holder.getView(R.id.service_content_bottom);
        // The footer is set on every bind because views recycle; with 5 works, only position 4
        // shows it.
        if (position == datas.size() - 1) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }

        //1如果我也想比划比划
        //2.更多案例

        TextView viewWant = holder.getView(R.id.service_work_want);
        TextView anliMore = holder.getView(R.id.service_anli_more);
        // Both listeners are re-attached on every bind to capture the current position; when no
        // listener is set, taps do nothing.
        viewWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onWantClick(position);
            }
        });


        anliMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onMoreClick(position);
            }
        });


    }


    public void setonSwipeListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * Row callbacks that receive the position of the work whose "more" or "want" view was tapped.
     */
    public interface onSwipeListener {
        void onMoreClick(int position);

        void onWantClick(int position);

    }
}
