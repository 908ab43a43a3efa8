/*
 * Shows all categories in a RecyclerView, one name per row. The CommonAdapter base class inflates
 * the given layout and calls convert for each row. A click listener can be stored through
 * setonSwipeListener.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.ClassityListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <pre>
 *     @desc    : 全部分类列表
 * </pre>
 */
public class ClassityListAdapter extends CommonAdapter<ClassityListBean.ObjectBean.DicsBean> {


    public ClassityListAdapter(Context context, int layoutId, List<ClassityListBean.ObjectBean.DicsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ClassityListBean.ObjectBean.DicsBean dicsBean, final int position) {
        TextView title = holder.getView(R.id.classity_name);
        title.setText(dicsBean.getDicName());

    }

    private onSwipeListener mOnSwipeListener;

    public interface onSwipeListener {
        void onBtnClick(int position);
    }

    public void setonSwipeListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }

}
