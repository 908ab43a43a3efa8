/*
 * Shows albums that have not been bought yet. Each row shows the reader's logo and the album
 * title, followed by one nested text row for each voice. Tapping a voice opens
 * HeardSingleDetailActivity with that voice's "voiceId". The row's button reports the adapter
 * position to the listener set through setOnDelListener. On each bind, the voices are copied into
 * a shared field that the next bind overwrites.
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
 *     @desc    : 未购买听弹列表适配器
 * </pre>
 */
public class HeardListAdapter extends CommonAdapter<HeardListBean.ObjectBean.AlbumsBean> {

    /**
     * Holds only the copy made by the most recent convert call. Each bind replaces it, so the
     * field always describes the last row bound and no other.
     */
    private List<HeardListBean.ObjectBean.AlbumsBean.VoicesBean> voicesList;
    public HeardListAdapter(Context context, int layoutId, List<HeardListBean.ObjectBean.AlbumsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final HeardListBean.ObjectBean.AlbumsBean albumsBean, final int position) {
        final ImageView heardImg = holder.getView(R.id.item_heard_img);
        TextView heardTitle = holder.getView(R.id.item_heard_title);
        TextView heardBtn = holder.getView(R.id.item_heard_btn);
        LinearLayout heardContent = holder.getView(R.id.item_heard_content);
        // The position is captured at bind time, and the callback is skipped while no listener is
        // set.
        heardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSwipeListener != null)
                    mOnSwipeListener.onBtnClick(position);
            }
        });


        // The logo is center-cropped as a bitmap, with the default picture used on failure.
        Glide.with(mContext)
                .load(HttpIP.IP_BASE + albumsBean.getReaderLogo())
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.aa_moren)
                .into(heardImg);
        heardTitle.setText(albumsBean.getAlbumTitle());

        // Copying into a new list turns a null voice list into an empty one, so the check below
        // hides the container for both cases.
        voicesList = new ArrayList<>();
        if (albumsBean.getVoices() != null)
            voicesList.addAll(albumsBean.getVoices());

        if (!voicesList.isEmpty()) {
            heardContent.setVisibility(View.VISIBLE);
            // The old voice rows are removed first because RecyclerView hands back rows that still
            // hold another album's voices.
            heardContent.removeAllViews();
            for (int i = 0; i < voicesList.size(); i++) {
                // The listener captures this per-iteration copy; the loop counter changes and
                // cannot be captured.
                int voiceIndex = i;
                //1.载入布局
                View voiceRow = View.inflate(mContext, R.layout.item_heard_content, null);
                TextView title = voiceRow.findViewById(R.id.heard_content_title);
                title.setText(voicesList.get(i).getVoiceTitle());

                heardContent.addView(voiceRow);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, HeardSingleDetailActivity.class);
                        // The id is read from this album's own voice list at tap time, not from
                        // the shared field. A tap therefore stays tied to its own album even after
                        // another row has replaced the field.
                        intent.putExtra("voiceId", albumsBean.getVoices().get(voiceIndex).getVoiceId());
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
