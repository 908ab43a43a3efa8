/*
 * Binds each appraisal record to a row showing date, cover image, code, name, three prices and a
 * status label. The status also drives the second button's text and color. Clicks on the row body
 * and on both buttons are forwarded, with the row position, to the one listener set through
 * setonSwipeListener. Nothing happens on click while no listener is set.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AppraisalListBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.widget.XCRoundRectImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description : 鉴定
 */
public class AppraialContentAdapter extends CommonAdapter<AppraisalListBean.ObjectBean.AuthListBean> {

    private Context mContext;
    private int mPosition;

    public AppraialContentAdapter(Context context, int layoutId, List<AppraisalListBean.ObjectBean.AuthListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, AppraisalListBean.ObjectBean.AuthListBean authListBean, final int position) {
        TextView textStatus = holder.getView(R.id.item_appraisal_status);
        holder.setText(R.id.item_appraisal_date, authListBean.getCreateDate());//时间

        LinearLayout content = holder.getView(R.id.item_appraisal_content);

        XCRoundRectImageView img = holder.getView(R.id.item_appraisal_img);
        Glide.with(mContext).load(HttpIP.IP_BASE + authListBean.getCover()).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img);//图片

        holder.setText(R.id.item_appraisal_id, "ID：" + authListBean.getAntiqueCode());//编号
        holder.setText(R.id.item_appraisal_title, authListBean.getAntiqueName());//标题
        // An empty estimate shows the fixed text 待定 in place of a price.
        holder.setText(R.id.item_appraisal_price_gu, "".equals(authListBean.getEstimatePrice()) ? "待定" : authListBean.getEstimatePrice());//估价
        LinearLayout contentDian = holder.getView(R.id.item_appraisal_price_dian_ll);
        LinearLayout contentShou = holder.getView(R.id.item_appraisal_price_shou_ll);
        // The pawn price row is hidden when the value is null, empty or exactly "0". Only the
        // string is compared, so "0" hides the row but "0.00" shows it.
        if (TextUtils.isEmpty(authListBean.getPawnPrice()) || authListBean.getPawnPrice().equals("0")) {
            contentDian.setVisibility(View.GONE);
        } else {
            contentDian.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(authListBean.getSalePrice()) || authListBean.getSalePrice().equals("0")) {
            contentShou.setVisibility(View.GONE);
        } else {
            contentShou.setVisibility(View.VISIBLE);
        }
        // An empty price has already hidden its row above, so the fixed text here is set on a
        // hidden view.
        holder.setText(R.id.item_appraisal_price_dian, "".equals(authListBean.getPawnPrice()) ? "待定" : authListBean.getPawnPrice());//典当
        holder.setText(R.id.item_appraisal_price_shou, "".equals(authListBean.getSalePrice()) ? "待定" : authListBean.getSalePrice());//出售


        LinearLayout jianding1 = holder.getView(R.id.item_appraisal_jianding_1);
        LinearLayout jianding2 = holder.getView(R.id.item_appraisal_jianding_2);

        // Defaults are set on every bind: the first appraisal block is hidden and the second
        // shown. Only status 10 swaps them, and resetting keeps a recycled row from keeping that
        // swap.
        jianding1.setVisibility(View.GONE);
        jianding2.setVisibility(View.VISIBLE);
        TextView btn_1 = holder.getView(R.id.item_appraisal_btn_1);
        TextView btn_2 = holder.getView(R.id.item_appraisal_btn_2);


        // Statuses 8, 9 and 10 share one label and color and differ in the button. Status 2 hides
        // the button, and 6 and 1 each get their own label and button text. For any other value
        // neither the label nor btn_2 is touched here, so they keep what an earlier bind set.
        int authStatus = authListBean.getAuthStatus();
        if (authStatus == 8) {
            textStatus.setText("已鉴定");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));

            btn_2.setVisibility(View.VISIBLE);
            int reauthed = authListBean.getReauthed();
            // A reauthed value outside 0 to 2 leaves the button text unchanged while its color is
            // still set.
            if (reauthed == 0) {
                btn_2.setText("申请复查");
            } else if (reauthed == 1) {
                btn_2.setText("已复查");
            } else if (reauthed == 2) {
                btn_2.setText("复查中");
            }
            btn_2.setTextColor(mContext.getResources().getColor(R.color.colorPrice));
        } else if (authStatus == 9) {
            textStatus.setText("已鉴定");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("线下复检");
            btn_2.setTextColor(mContext.getResources().getColor(R.color.colorPrice));
        } else if (authStatus == 10) {
            textStatus.setText("已鉴定");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
            jianding1.setVisibility(View.VISIBLE);
            jianding2.setVisibility(View.GONE);
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("线下复检");
            btn_2.setTextColor(mContext.getResources().getColor(R.color.colorPrice));
        } else if (authStatus == 2) {
            textStatus.setText("未鉴定");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.colorAppthem));
            btn_2.setVisibility(View.GONE);
        } else if (authStatus == 6) {
            textStatus.setText("被驳回");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.colorPink));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("重新上传");
            btn_2.setTextColor(mContext.getResources().getColor(R.color.colorAppthem));
        } else if (authStatus == 1) {
            textStatus.setText("未提交");
            textStatus.setTextColor(mContext.getResources().getColor(R.color.color_666));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("立即支付");
            btn_2.setTextColor(mContext.getResources().getColor(R.color.colorPink));
        }
        // Each listener is recreated on bind and reports the position captured at that bind.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onContentClick(position);
                }
            }
        });
        // btn_1 gets a listener here, but its visibility is not set in this method.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onBtn1Click(position);
                }
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onBtn2Click(position);
                }
            }
        });
    }

    //条目及按钮点击事件
    public interface onSwipeListener {
        /**
         * Receives the position of the clicked row for the row body, the first button and the
         * second button.
         */
        void onContentClick(int pos);

        void onBtn1Click(int pos);

        void onBtn2Click(int pos);
    }


    /**
     * One listener only. Each call to setonSwipeListener replaces it, and it stays null until set.
     */
    private onSwipeListener mOnSwipeListener;

    public void setonSwipeListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }


}
