/*
 * A full-width popup holding a ListView of the given items. Each row is a centred TextView. The
 * constructor builds the adapter and sets the click and scroll listeners. setonSwipeListener can
 * add a bottom-reached callback at any time, because the scroll listener looks up the field only
 * when a scroll ends.
 */
package com.mivitix.antique.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivitix.antique.bean.TitleTypeBean;

import java.util.List;

/**
 * Drop-down list of choices. A TitleTypeBean shows its type_name, anything else its
 * String.valueOf. Taps go to the listener given to the constructor; the window stays open until
 * the caller dismisses it.
 */
public class SpinerPopWindow<T> extends PopupWindow {
    /**
     * Null until setonSwipeListener is called; until then, reaching the bottom does nothing.
     */
    private onSwipeListener swipeListener;

    public SpinerPopWindow(final Context context, final List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        // Converts 12dp to pixels once for all rows; at density 2 this gives 24px.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is already a TextView with its style set, so only its text
                // changes.
                TextView textView = (TextView) convertView;
                if (textView == null) {
                    textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(padding, padding, padding, padding);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                T item = list.get(position);
                // TitleTypeBean rows show getType_name. Any other item shows String.valueOf, so a
                // null item shows "null".
                if (item instanceof TitleTypeBean) {
                    textView.setText(((TitleTypeBean) item).getType_name());
                } else {
                    textView.setText(String.valueOf(item));
                }
                return textView;
            }
        });
        // The caller's listener receives the ListView position, which matches the list's index.
        listView.setOnItemClickListener(clickListener);
        // onBottom runs when a scroll comes to rest with the last row in view.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when the scroll stops, not on each scroll frame. With 10 items, it
                // fires when the last visible position is 9.
                if (scrollState == SCROLL_STATE_IDLE && swipeListener != null
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    swipeListener.onBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setContentView(listView);
        // Spans the parent's width; the height follows the rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a touch outside the popup or the Back key dismiss
        // it. The transparent background set below lets PopupWindow handle those outside touches.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setonSwipeListener(onSwipeListener listener) {
        this.swipeListener = listener;
    }

    public interface onSwipeListener {
        void onBottom();
    }
}
