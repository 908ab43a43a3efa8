/*
 * Shows messages with rows that offer a delete button. Each row shows the message type, the date
 * and the title, and read and unread messages are styled differently. Both the delete button and a
 * tap on the row report the row's position to a single listener, set through setOnDelListener.
 * Until a listener is set, both taps do nothing.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.MsgListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <pre>
 *     @desc    : 消息列表
 * </pre>
 */
public class MessageListAdapter extends CommonAdapter<MsgListBean.ObjectBean.MessageListBean> {

    public MessageListAdapter(Context context, int layoutId, List<MsgListBean.ObjectBean.MessageListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MsgListBean.ObjectBean.MessageListBean dataBean, final int position) {
        TextView msgType = holder.getView(R.id.message_item_type);
        msgType.setText(dataBean.getType());
        ImageView msgImg = holder.getView(R.id.message_item_new);
        // A read status of exactly 1 greys the type text and hides the new-message marker. Any
        // other value, 0 included, shows the marker with darker text. Each branch sets both the
        // text color and the marker, so reused rows keep no old styling.
        if (1 == dataBean.getReadStatus()) {
            msgType.setTextColor(mContext.getResources().getColor(R.color.color_999));
            msgImg.setVisibility(View.GONE);
        } else {
            msgType.setTextColor(mContext.getResources().getColor(R.color.color_333));
            msgImg.setVisibility(View.VISIBLE);
        }
        TextView msgDate = holder.getView(R.id.message_item_date);
        msgDate.setText(dataBean.getShowDate());

        TextView msgContent = holder.getView(R.id.message_item_content);
        msgContent.setText(dataBean.getTitle());

        Button btnDelete = holder.getView(R.id.btnDelete);
        LinearLayout messageLL = holder.getView(R.id.message_item_ll);

        // The delete button and the row tap go to separate callbacks, onDel and onClick. Each
        // receives the position captured when the row was bound.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(position);
                }
            }
        });
        messageLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onClick(position);
                }
            }
        });
    }

    /**
     * The positions passed here are adapter positions from bind time. If items are removed without
     * the rows being rebound, a position may point to a different message.
     */
    public interface onSwipeListener {
        void onDel(int position);

        void onClick(int position);
    }

    private onSwipeListener mOnSwipeListener;

    public void setOnDelListener(onSwipeListener listener) {
        this.mOnSwipeListener = listener;
    }
}
