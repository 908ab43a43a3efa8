/*
 * Shows albums in the reader zone. Each row shows the reader's logo and the album title, followed
 * by one nested text row for each voice. Tapping a voice opens HeardSingleDetailActivity with that
 * voice's "voiceId". The row's button reports the adapter position to the listener set through
 * setOnDelListener. On each bind, the voices are copied into a new local list, and that copy feeds
 * both the nested rows and their click handlers.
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
import com.mivitix.antique.bean.HeardListBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.ui.activity.HeardSingleDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc    : 阅读人专区列表适配器
 * </pre>
 */
public class HeardExpertListAdapter extends CommonAdapter<HeardListBean.ObjectBean.AlbumsBean> {

    public HeardExpertListAdapter(Context context, int layoutId, List<HeardListBean.ObjectBean.AlbumsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HeardListBean.ObjectBean.AlbumsBean albumsBean, final int position) {
        final ImageView heardImg = holder.getView(R.id.item_heard_img);
        TextView heardTitle = holder.getView(R.id.item_heard_title);
        TextView heardBtn = holder.getView(R.id.item_heard_btn);
        final LinearLayout heardContent = holder.getView(R.id.item_heard_content);
        // The position is captured at bind time, and the callback runs only when a listener has
        // been set.
        heardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onBtnClick(position);
            }
        });
        // The logo is decoded as a bitmap and center-cropped. The default picture replaces it if
        // loading fails.
        Glide.with(mContext)
                .load(HttpIP.IP_BASE + albumsBean.getReaderLogo())
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.aa_moren)
                .into(heardImg);
        heardTitle.setText(albumsBean.getAlbumTitle());


        // A new copy is made on each bind, so a null voice list from the bean becomes an empty
        // list. The click handlers also keep the voices as they were at bind time, even if the
        // bean's list is changed afterward.
        final List<HeardListBean.ObjectBean.AlbumsBean.VoicesBean> voicesList = new ArrayList<>();
        if (albumsBean.getVoices() != null)
            voicesList.addAll(albumsBean.getVoices());

        // An empty copy hides the container, so a row without voices takes no extra space.
        if (!voicesList.isEmpty()) {
            heardContent.setVisibility(View.VISIBLE);
            // A reused row still holds the previous album's voice rows, so they must be removed
            // before new ones are added, or they would stack up.
            heardContent.removeAllViews();
            for (int i = 0; i < voicesList.size(); i++) {
                //1.载入布局
                int voiceIndex = i;
                View voiceRow = View.inflate(mContext, R.layout.item_heard_content, null);
                TextView title = voiceRow.findViewById(R.id.heard_content_title);
                title.setText(voicesList.get(i).getVoiceTitle());

                heardContent.addView(voiceRow);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, HeardSingleDetailActivity.class);
                        // The voice is looked up in the bind-time copy. For example, a tap on the
                        // third voice row sends the id of element 2.
                        intent.putExtra("voiceId", voicesList.get(voiceIndex).getVoiceId());
                        mContext.startActivity(intent);
                    }
                });
            }

        } else {
            heardContent.setVisibility(View.GONE);
        }
    }
    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onBtnClick(int position);

    }

    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

}
