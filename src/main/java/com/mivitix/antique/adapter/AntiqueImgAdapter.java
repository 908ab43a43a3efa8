/*
 * Shows the detail page's small thumbnails in a list and draws a highlighted frame around the one
 * at the selected index. setBg moves the highlight and rebinds all rows, so the old frame is
 * replaced by the plain one.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AntiqueDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description : 详情-图片区域-列表
 */
public class AntiqueImgAdapter extends CommonAdapter<AntiqueDetailBean.ObjectBean.PicturesBean> {

    private Context mContext;
    /**
     * Index of the highlighted thumbnail. It starts at 0, so the first thumbnail is framed until
     * setBg is called.
     */
    private int mPosition;

    public AntiqueImgAdapter(Context context, int layoutId, List<AntiqueDetailBean.ObjectBean.PicturesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, AntiqueDetailBean.ObjectBean.PicturesBean dataBean, int position) {

        LinearLayout linearLayout = holder.getView(R.id.banner_img_ll);
        if (mPosition == position) {
            linearLayout.setBackgroundResource(R.drawable.light_background_kuang);
        } else {
            linearLayout.setBackgroundResource(R.drawable.white_background_kuang);
        }

        ImageView img = holder.getView(R.id.banner_img_iv);
        // Loads the small picture, prefixed with IP_BASE, and falls back to aa_moren if the load
        // fails.
        Glide.with(mContext).load(HttpIP.IP_BASE + dataBean.getSmallPicture()).centerCrop().error(R.mipmap.aa_moren).into(img);

    }

    //修改背景
    public void setBg(int pos) {
        // The full refresh is needed because both the old and the new rows must redraw their
        // frames.
        mPosition = pos;
        notifyDataSetChanged();
    }

}
