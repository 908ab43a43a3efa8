/*
 * Lists audio items with their title and duration. Tapping the content area opens the single-item
 * detail screen for that item's voiceId. The action button reads "播放" when isBuy is 1 and "购买"
 * otherwise. Button taps are not handled here: they are passed by position to the listener set
 * through setonSwipeListener, so the caller decides what to do.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.HeardDetailBean;
import com.mivitix.antique.ui.activity.HeardSingleDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 话音详情
 */
public class VoicesListAdapter extends CommonAdapter<HeardDetailBean.ObjectBean.VoicesBean> {


    /**
     * Set by setonSwipeListener; while it is null, button taps do nothing.
     */
    private onSwipeListener mOnSwipeListener;


    public VoicesListAdapter(Context context, int layoutId, List<HeardDetailBean.ObjectBean.VoicesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HeardDetailBean.ObjectBean.VoicesBean voicesBean, final int position) {
//        1.Title
        TextView voicesTitle = holder.getView(R.id.voices_title);
        voicesTitle.setText(voicesBean.getVoiceTitle());
//      2.Times
        TextView voicesTimes = holder.getView(R.id.voices_times);
        // The duration is added to the fixed label exactly as getTime returns it, with no
        // formatting.
        voicesTimes.setText("时长：" + voicesBean.getTime());
//      3.Btn
        TextView voicesBtn = holder.getView(R.id.voices_btn);
//        点击去详情
        View voicesContent = holder.getView(R.id.voices_content);
        // Re-attached on every bind so the intent carries this row's voiceId and not a recycled
        // row's.
        voicesContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HeardSingleDetailActivity.class);
                intent.putExtra("voiceId", voicesBean.getVoiceId());
                mContext.startActivity(intent);
            }
        });


        // Any isBuy value other than 1 counts as not bought. Both branches set text and color, so
        // recycled rows never keep an earlier item's state.
        if (voicesBean.getIsBuy() == 1) {
            voicesBtn.setText("播放");
            voicesBtn.setTextColor(mContext.getResources().getColor(R.color.color_333));

        } else {
            voicesBtn.setText("购买");
            voicesBtn.setTextColor(mContext.getResources().getColor(R.color.colorPink));
        }

        // The position is captured at bind time, and the listener is read only when the button is
        // clicked.
        voicesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onBtnClick(position);
            }
        });

    }


    public void setonSwipeListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * Callback that receives the adapter position whose action button was tapped.
     */
    public interface onSwipeListener {
        void onBtnClick(int position);
    }

}
