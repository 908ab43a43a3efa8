/*
 * Shows a grid of categories. Each cell shows an icon and the category's name, and a tap on the
 * cell's button reports its position to a listener that the caller registers. The icon path is
 * joined to the server base address and loaded with Glide. The list passed in is read directly by
 * getCount, getItem and getView, and cells are recycled through a ViewHolder stored in each view's
 * tag. The listener is optional; until one is set, taps do nothing.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.HttpIP;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc    : 分类grid
 * </pre>
 */
public class ClassityGridAdapter extends BaseAdapter {

    private List<ClassityListBean.ObjectBean.DicsBean> mNameList = new ArrayList<>();
    private Context mContext;
    LinearLayout.LayoutParams params;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear on the
     * next refresh. A null list fails in the first getCount.
     */
    public ClassityGridAdapter(Context context, List<ClassityListBean.ObjectBean.DicsBean> nameList) {
        mNameList = nameList;
        this.mContext = context;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
    }


    @Override
    public int getCount() {
        return mNameList.size();
    }


    @Override
    public Object getItem(int position) {
        return mNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes whenever it moves within
        // the list.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder mHolder;
        // A cell is inflated only when the grid has none to reuse. Its three child views are
        // looked up once and saved in the tag, and a recycled cell takes its holder back from the
        // tag without searching again.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_classity, viewGroup,
                    false);
            convertView.setFocusable(false);
            mHolder.classify_btn = convertView.findViewById(R.id.classify_btn);
            mHolder.classify_img = convertView.findViewById(R.id.classify_img);
            mHolder.classify_text = convertView.findViewById(R.id.classify_text);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Icon and name are rebound on every call, reused cells included, so a recycled cell never
        // keeps the previous category's content. If the image load fails, the default picture is
        // shown.
        Glide.with(mContext)
                .load(HttpIP.IP_BASE + mNameList.get(position).getDicIcon())
                .error(R.mipmap.aa_moren)
                .into(mHolder.classify_img);
        mHolder.classify_text.setText(mNameList.get(position).getDicName());
        // A new listener is attached on each bind so that it captures this cell's current
        // position. For example, a tap in the fourth cell reports 3.
        mHolder.classify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap until setonSwipeListener has been called.
                if (mOnSwipeListener != null){
                    mOnSwipeListener.onBtnClick(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout classify_btn;
        private ImageView classify_img;
        private TextView classify_text;
    }
    private onSwipeListener mOnSwipeListener;
    public interface onSwipeListener {
        void onBtnClick(int position);
    }

    public void setonSwipeListener(onSwipeListener listener){
        this.mOnSwipeListener = listener;
    }

}
