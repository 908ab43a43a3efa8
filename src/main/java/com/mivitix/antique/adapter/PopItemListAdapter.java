/*
 * Renders category entries as cells sized to one third of the screen width, each showing a name
 * and an icon. The icon is loaded with Glide from the base server address, with a default image on
 * error. A click callback can be stored through setonSwipeListener.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.utils.DisplayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 分类列表
 */
public class PopItemListAdapter extends CommonAdapter<ClassityListBean.ObjectBean.DicsBean> {

    /**
     * Set by setonSwipeListener and may remain null.
     */
    private onSwipeListener mOnSwipeListener;

    public PopItemListAdapter(Context context, int layoutId, List<ClassityListBean.ObjectBean.DicsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassityListBean.ObjectBean.DicsBean dicsBean, int position) {
        //每项宽度为屏幕宽度的三分之一
        LinearLayout layout = holder.getView(R.id.classify_btn);
        // The screen width is read on every bind, so cell size always follows the current width.
        int width = DisplayUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Layout params are in raw pixels and the division is integer. On a 1080-pixel screen a
        // cell is 360 wide and 310 tall; on a 1081-pixel screen it is still 360 wide.
        params.width = width / 3;
        params.height = (width / 3 - 50);
        layout.setLayoutParams(params);
        //Title
        TextView classifyTitle = holder.getView(R.id.classify_text);
        classifyTitle.setText(dicsBean.getDicName());

        ImageView imageView = holder.getView(R.id.classify_img);
        Glide.with(mContext).load(HttpIP.IP_BASE + dicsBean.getDicIcon())
                .error(R.mipmap.aa_moren).into(imageView);

    }

    public void setonSwipeListener(onSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * Callback that receives the adapter position of a tapped item.
     */
    public interface onSwipeListener {
        void onBtnClick(int position);
    }
}
