/*
 * Shows hot categories in a RecyclerView, one name per row. The CommonAdapter base class inflates
 * the given layout and calls convert for each row.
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
 *     @desc    : 热门分类列表
 * </pre>
 */
public class HotTypeAdapter extends CommonAdapter<ClassityListBean.ObjectBean.DicsBean> {


    private int mPosition;
    private Context mContext;


    /**
     * The context is handed to the base class and is also kept in this class's own field.
     */
    public HotTypeAdapter(Context context, int layoutId, List<ClassityListBean.ObjectBean.DicsBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final ClassityListBean.ObjectBean.DicsBean dataBean, final int position) {

        // Only the name is bound, and it is overwritten on every call, so reused rows show their
        // current entry.
        TextView viewTitle = holder.getView(R.id.hot_type_name);
        viewTitle.setText(dataBean.getDicName());
    }
}
