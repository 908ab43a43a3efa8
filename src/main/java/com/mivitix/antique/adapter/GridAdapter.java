/*
 * Shows a grid of tags on the listening home page. Tapping a cell opens HotTypeHeardActivity and
 * passes the cell's tag name as the "albumType" extra. The constructor's list is read live by
 * getCount, getItem and getView. Cells are recycled through a ViewHolder that holds a single text
 * view and is stored in the view's tag.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.HeardIndexBean;
import com.mivitix.antique.ui.activity.HotTypeHeardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc    : heard首页grid
 * </pre>
 */
public class GridAdapter extends BaseAdapter {

    private List<HeardIndexBean.ObjectBean.TagsBean> mNameList = new ArrayList<>();
    private Context mContext;
    LinearLayout.LayoutParams params;

    /**
     * The list is kept by reference, so the grid reflects the caller's changes on its next
     * refresh. The context is kept so that a tap can start the activity.
     */
    public GridAdapter(Context context, List<HeardIndexBean.ObjectBean.TagsBean> nameList) {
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
        // The position serves as the id, so the id follows the slot rather than the tag.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder mHolder;
        // An empty slot inflates a new cell and saves its text view in the tag. A recycled cell
        // gets the view back from the tag without another lookup.
        if (convertView == null) {
            mHolder = new ViewHolder();

            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_view, viewGroup,
                    false);
            convertView.setFocusable(false);
            mHolder.tv_text = convertView.findViewById(R.id.tv_text);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();

        }

        // The text is reset on each bind, so a recycled cell shows its new tag and not the old
        // one.
        mHolder.tv_text.setText(mNameList.get(position).getDicName());

        // The listener is replaced on each bind and reads the name from the list at tap time,
        // using the captured position. If the list changes before the tap, whatever name then sits
        // at that position is the one sent.
        mHolder.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a tap on the cell at position 2 sends the name of the third tag as
                // "albumType".
                Intent intent = new Intent(mContext, HotTypeHeardActivity.class);
                intent.putExtra("albumType",mNameList.get(position).getDicName()
                );
                mContext.startActivity(intent);
            }
        });


        return convertView;
    }

    private class ViewHolder {
        private TextView tv_text;
    }
}
