/*
 * Shows the albums the user has bought. Each row shows the reader's logo, loaded from the server,
 * and the album title, followed by one nested text row for each voice. Tapping a voice opens
 * HeardSingleDetailActivity with that voice's "voiceId". The row's button reports the adapter
 * position to the listener set through setOnDelListener. RecyclerView reuses the outer rows, so
 * the nested voice rows are rebuilt from scratch on every bind.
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

import java.util.List;

/**
 * <pre>
 *     @desc    : 已购买听弹列表适配器
 * </pre>
 */
public class HeardBuiedListAdapter extends CommonAdapter<HeardListBean.ObjectBean.AlbumsBean> {

    public HeardBuiedListAdapter(Context context, int layoutId, List<HeardListBean.ObjectBean.AlbumsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HeardListBean.ObjectBean.AlbumsBean albumsBean, final int position) {
        final ImageView heardImg = holder.getView(R.id.item_heard_img);
        TextView heardTitle = holder.getView(R.id.item_heard_title);
        TextView heardBtn = holder.getView(R.id.item_heard_btn);
        // The position is captured at bind time. The callback is skipped while no listener is set.
        heardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null){
                    mOnSwipeListener.onBtnClick(position);
                }
            }
        });
        final LinearLayout heardContent = holder.getView(R.id.item_heard_content);

        // The logo is decoded as a bitmap and center-cropped to fill the view. The default picture
        // appears if the load fails.
        Glide.with(mContext)
                .load(HttpIP.IP_BASE + albumsBean.getReaderLogo())
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.aa_moren)
                .into(heardImg);
        heardTitle.setText(albumsBean.getAlbumTitle());

        final List<HeardListBean.ObjectBean.AlbumsBean.VoicesBean> voicesList = albumsBean.getVoices();
        // A null list and an empty list both hide the container, so an album without voices takes
        // no space in its row.
        if (voicesList != null && !voicesList.isEmpty()) {
            heardContent.setVisibility(View.VISIBLE);
            // This clearing is needed because a reused row still holds the previous album's voice
            // rows. Without it, they would pile up below the new ones.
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
                        // The id is read from the album's voice list when the tap happens. For
                        // example, a tap on the second voice row sends the id of element 1.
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

    /**
     * The stored listener receives the positions of taps on each row's button.
     */
    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

}
