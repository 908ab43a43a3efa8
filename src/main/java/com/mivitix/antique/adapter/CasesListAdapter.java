/*
 * Fills each case row of a CommonAdapter list with the case title and brief text. The base adapter
 * creates the holders and calls convert once for each row it binds.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.CaseListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CasesListAdapter extends CommonAdapter<CaseListBean.ObjectBean.CasesBean>{

    public CasesListAdapter(Context context, int layoutId, List<CaseListBean.ObjectBean.CasesBean> mDataList) {
        super(context, layoutId, mDataList);
    }

    @Override
    protected void convert(ViewHolder holder, CaseListBean.ObjectBean.CasesBean item, int position) {
        // Both views are looked up through the holder, so the row layout must hold these two ids.
        TextView anli_title = holder.getView(R.id.service_anli_title);
        TextView anli_content = holder.getView(R.id.service_anli_content);
        anli_title.setText(item.getCaseTitle());
        anli_content.setText(item.getCaseBrief());
    }

    private onSwipeListener mOnSwipeListener;
    /**
     * Callbacks that each take an item position.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onClick(int pos);
    }

    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }
}
