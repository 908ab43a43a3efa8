/*
 * Lists first-level exhibition categories by name. A row's background uses the divider color when
 * the bean's isSelete flag is 1 and white otherwise, so selection is read from the data beans.
 * setBg stores a position and rebinds every row.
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
public class ShowLeftAdapter extends CommonAdapter<ShoppingListBean.ObjectBean.LevelOneBean> {

    private int mPosition;
    private Context mContext;

    public ShowLeftAdapter(Context context, int layoutId, List<ShoppingListBean.ObjectBean.LevelOneBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, ShoppingListBean.ObjectBean.LevelOneBean dataBean, int position) {
        TextView title = holder.getView(R.id.left_item_title);
        title.setText(dataBean.getExhibitionName());
        // Any value other than 1 counts as unselected; both branches set a color because rows are
        // recycled.
        if (dataBean.getIsSelete() == 1) {
            title.setBackgroundColor(mContext.getResources().getColor(R.color.colorDivider));
        } else {
            title.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }


    public void setBg(int pos) {
        mPosition = pos;
        // Redraws all rows so that flag changes made in the beans become visible.
        notifyDataSetChanged();
    }

}
