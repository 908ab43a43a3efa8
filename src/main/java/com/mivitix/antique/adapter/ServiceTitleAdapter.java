/*
 * Highlights one entry in a list of service category names. The row whose position matches the
 * stored selection is drawn at 15sp, bold and dark, and all other rows at 12sp, normal weight and
 * lighter. setBg changes the selection and rebinds the whole list.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * List服务分类列表
 */
public class ServiceTitleAdapter extends CommonAdapter<String> {

    /**
     * Selected position; it starts at 0, so the first title is highlighted until setBg is called.
     */
    private int mPosition;
    private Context mContext;

    public ServiceTitleAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, String dataBean, int position) {
        TextView viewTitle = holder.getView(R.id.item_service_title);
        // Both branches set size, typeface and color, so a recycled view never keeps a highlight
        // it no longer deserves.
        if (mPosition == position) {
            viewTitle.setTextSize(15);
            viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewTitle.setTextColor(mContext.getResources().getColor(R.color.color_333));
        } else {
            viewTitle.setTextSize(12);
            viewTitle.setTextColor(mContext.getResources().getColor(R.color.color_666));
            viewTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewTitle.setText(dataBean);
    }


    public void setBg(int pos) {
        mPosition = pos;
        // A full rebind, so the row that was selected before is also redrawn without the
        // highlight.
        notifyDataSetChanged();
    }

}
