/*
 * Binds each album row of a CommonAdapter-backed RecyclerView: the album title, up to five
 * numbered voice rows inflated into a container, and a button shown only when more than five
 * voices exist. Tapping a voice row opens HeardSingleDetailActivity with that voice's id as the
 * String extra "voiceId". Tapping the button opens HeardDetailActivity with the album id under
 * "Heard_Id".
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.ZhuanJiaDetailBean;
import com.mivitix.antique.ui.activity.HeardDetailActivity;
import com.mivitix.antique.ui.activity.HeardSingleDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoicesZhuanJiaAdapter extends CommonAdapter<ZhuanJiaDetailBean.ObjectBean.AlbumListBean> {


    private onSwipeListener mOnSwipeListener;

    public VoicesZhuanJiaAdapter(Context context, int layoutId, List<ZhuanJiaDetailBean.ObjectBean.AlbumListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZhuanJiaDetailBean.ObjectBean.AlbumListBean albumBean, final int position) {
        TextView voicesTitle=holder.getView(R.id.zhuanjia_voices_title);
        LinearLayout voicesLl=holder.getView(R.id.zhuanjia_voices_content_ll);
        TextView voicesBtn=holder.getView(R.id.zhuanjia_voices_content_btn);
        voicesTitle.setText(albumBean.getAlbumTitle());
        // The voices are copied into a fresh list so a null voice list behaves as empty, and so
        // the click listeners can capture a final reference.
        final List<ZhuanJiaDetailBean.ObjectBean.AlbumListBean.VoiceListBean> voiceList= new ArrayList<>();
        if (albumBean.getVoiceList()!=null) {
            voiceList.addAll(albumBean.getVoiceList());
        }

        if (!voiceList.isEmpty()) {
            voicesLl.setVisibility(View.VISIBLE);
            // View holders are recycled, so rows left from the previously bound album must be
            // cleared before adding new ones; without this they would pile up.
            voicesLl.removeAllViews();
            // only the first five voices are listed inline
            for (int i=0;i<voiceList.size();i++){
                if (i<5){
                    // A final copy of the loop index is needed for the anonymous listener to
                    // capture.
                    final int voiceIndex=i;
                    View voiceRow=View.inflate(mContext, R.layout.item_zhuanjia_voices,null);
                    TextView title=voiceRow.findViewById(R.id.voices_title);
                    // Rows are numbered from 1, for example the first voice titled "Intro" shows
                    // as "1.Intro".
                    title.setText((i+1)+"."+voiceList.get(i).getVoiceTitle());
                    voicesLl.addView(voiceRow);
                    voiceRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mContext,HeardSingleDetailActivity.class);
                            // The empty-string concatenation turns the voice id into a String
                            // extra.
                            intent.putExtra("voiceId",voiceList.get(voiceIndex).getVoiceId()+"");
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }else {
            voicesLl.setVisibility(View.GONE);
        }

        // With 7 voices, 5 rows are shown and the button is visible; with exactly 5 voices the
        // button is hidden.
        if (voiceList.size()>5){
            voicesBtn.setVisibility(View.VISIBLE);
        }else {
            voicesBtn.setVisibility(View.GONE);
        }

        voicesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,HeardDetailActivity.class);
                intent.putExtra("Heard_Id",albumBean.getAlbumId());
                mContext.startActivity(intent);
            }
        });
    }


    public void setonSwipeListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }


    public interface onSwipeListener {
        void onBtnClick(int position);
    }
}
