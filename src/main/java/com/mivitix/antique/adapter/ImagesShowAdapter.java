/*
 * Shows a list of pattern images. Each row gets the image code as text and a thumbnail loaded from
 * the server. The thumbnail's small-image path is joined to the server base address and fetched
 * through Glide, using the base class's context.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ImagesListBean;
import com.mivitix.antique.constant.HttpIP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <pre>
 *     @desc    : 全景看花样列表
 * </pre>
 */
public class ImagesShowAdapter extends CommonAdapter<ImagesListBean.ObjectBean.ImageListBean> {
    public ImagesShowAdapter(Context context, int layoutId, List<ImagesListBean.ObjectBean.ImageListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ImagesListBean.ObjectBean.ImageListBean imageListBean, final int position) {
        // The code text and the image are both set on each bind, so a reused row carries nothing
        // over from its previous item.
        holder.setText(R.id.tv_child, imageListBean.getImageCode());
        // The thumbnail is cropped to fill this view and replaced by the default picture if the
        // load fails.
        ImageView img = holder.getView(R.id.iv_child);
        //加载网络图片
        Glide.with(mContext).load(HttpIP.IP_BASE + imageListBean.getSmallImage())
                .centerCrop()
                .error(R.mipmap.aa_moren)
                .into(img);
    }
}
