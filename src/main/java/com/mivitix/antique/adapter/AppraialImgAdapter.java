/*
 * Shows the appraisal detail's small thumbnails in a list with a highlighted frame around the
 * selected index. It also shows a status marker on each thumbnail whose pictureStatus is 1. setBg
 * moves the highlight and rebinds all rows, so the previously framed thumbnail returns to the
 * plain frame.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AppraisalDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description : 详情-图片区域-列表
 */
public class AppraialImgAdapter extends CommonAdapter<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> {

    private Context mContext;
    /**
     * Index of the highlighted thumbnail. It starts at 0, so the first thumbnail is framed until
     * setBg is called.
     */
    private int mPosition;

    public AppraialImgAdapter(Context context, int layoutId, List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean dataBean, int position) {

        LinearLayout linearLayout = holder.getView(R.id.banner_img_ll);
        if (mPosition == position) {
            linearLayout.setBackgroundResource(R.drawable.light_background_kuang);
        } else {
            linearLayout.setBackgroundResource(R.drawable.white_background_kuang);
        }

        ImageView imgStatus = holder.getView(R.id.banner_img_status);
        // Only a pictureStatus of exactly 1 shows the marker; any other value hides it, which also
        // clears a recycled row.
        if (dataBean.getPictureStatus() == 1) {
            imgStatus.setVisibility(View.VISIBLE);
        } else {
            imgStatus.setVisibility(View.GONE);
        }

        ImageView img = holder.getView(R.id.banner_img_iv);
        // Loads the small picture, prefixed with IP_BASE, and falls back to aa_moren on failure.
        Glide.with(mContext).load(HttpIP.IP_BASE + dataBean.getSmallPicture()).centerCrop().error(R.mipmap.aa_moren).into(img);
    }

    //修改背景
    public void setBg(int pos) {
        // The full refresh redraws both the old and the new frame.
        mPosition = pos;
        notifyDataSetChanged();
    }

}
