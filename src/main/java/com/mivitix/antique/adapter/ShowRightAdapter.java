/*
 * Lists second-level exhibition categories, binding only each entry's name. The row reuses the
 * left list's title view id, so the layout passed in must contain that id.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.ShoppingListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * List首页-分类
 */
public class ShowRightAdapter extends CommonAdapter<ShoppingListBean.ObjectBean.LevelOneBean.LevelTwoBean> {

    private int mPosition;
    private Context mContext;

    public ShowRightAdapter(Context context, int layoutId, List<ShoppingListBean.ObjectBean.LevelOneBean.LevelTwoBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, ShoppingListBean.ObjectBean.LevelOneBean.LevelTwoBean dataBean, int position) {
        // Unlike the left list, no selection background is applied here.
        TextView title = holder.getView(R.id.left_item_title);
        title.setText(dataBean.getExhibitionName());

    }

}
