/*
 * Shows a list of users, each with a circular avatar, name, creation date and appraised-count
 * label. The avatar is loaded with Glide from the base server address plus the user's head image
 * path, and a default image is shown when loading fails.
 */
package com.mivitix.antique.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.TuiJianListBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.widget.CircleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 推荐
 */
public class TuiJianAdapter extends CommonAdapter<TuiJianListBean.ObjectBean.UsersBean> {


    public TuiJianAdapter(Context context, int layoutId, List<TuiJianListBean.ObjectBean.UsersBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TuiJianListBean.ObjectBean.UsersBean usersBean, int position) {

        CircleImageView userImg = holder.getView(R.id.tuijian_item_img);
        // asBitmap decodes a still bitmap, and centerCrop fills the circular view without
        // distortion.
        Glide.with(mContext)
                .load(HttpIP.IP_BASE + usersBean.getUserhead())
                .asBitmap().centerCrop().error(R.mipmap.aa_moren)
                .into(userImg);
        holder.setText(R.id.tuijian_item_name, usersBean.getUserName());
        holder.setText(R.id.tuijian_item_date, usersBean.getCreateDate());
        // The count is joined to the fixed label by concatenation; for example, 12 gives 已鉴定：12.
        holder.setText(R.id.tuijian_item_count, "已鉴定：" + usersBean.getAntiqueNum());
    }
}
