/*
 * Binds each of the user's coupons to one row of a CommonAdapter-backed RecyclerView list. It
 * fills in the price, remark and expiry date from the bean, and the base class calls convert once
 * for each row it shows.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.CouponListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 优惠券列表
 */
public class MineCouponListAdapter extends CommonAdapter<CouponListBean.ObjectBean.UserCouponsBean> {

    public MineCouponListAdapter(Context context, int layoutId, List<CouponListBean.ObjectBean.UserCouponsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponListBean.ObjectBean.UserCouponsBean couponsBean, int position) {
        TextView couponPrice = holder.getView(R.id.item_coupon_price);
        // The amount is joined to a yuan sign by plain string concatenation with no number
        // formatting, so the value from getAmount is printed exactly as Java turns it into text.
        couponPrice.setText("￥" + couponsBean.getAmount());
        holder.setText(R.id.item_coupon_content, couponsBean.getRemark());
        holder.setText(R.id.item_coupon_date, couponsBean.getExpireDate());
    }
}
