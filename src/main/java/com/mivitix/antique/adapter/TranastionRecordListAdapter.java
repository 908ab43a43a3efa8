/*
 * Renders balance log entries with their title, creation date and a signed, colored amount. An
 * income flag of 1 gives a blue amount with a plus sign, and any other value gives a pink amount
 * with a minus sign.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.TransationRecordListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 交易记录列表
 */
public class TranastionRecordListAdapter extends CommonAdapter<TransationRecordListBean.ObjectBean.BalanceLogBean> {

    public TranastionRecordListAdapter(Context context, int layoutId, List<TransationRecordListBean.ObjectBean.BalanceLogBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, TransationRecordListBean.ObjectBean.BalanceLogBean balanceLogBean, int position) {
        holder.setText(R.id.item_record_title, balanceLogBean.getTitle());
        holder.setText(R.id.item_record_date, balanceLogBean.getCreateDate());
        TextView view = holder.getView(R.id.item_record_count);
        int income = balanceLogBean.getIncome();
        // The "0.00" pattern always prints two decimals and at least one integer digit; for
        // example, 5 gives "5.00" and 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The sign comes from the income flag, not from the amount's own sign. Both branches set
        // the color because rows are recycled.
        if (income == 1) {
            view.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            view.setText("+" + decimalFormat.format(balanceLogBean.getAmount()));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.colorPink));
            view.setText("-" + decimalFormat.format(balanceLogBean.getAmount()));
        }
    }
}
