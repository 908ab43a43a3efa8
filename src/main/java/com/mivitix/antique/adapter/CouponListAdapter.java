/*
 * Shows the user's coupons in a RecyclerView. Each row shows a check icon, the amount prefixed
 * with the yuan sign, the remark and the expiry date. The icon follows the checked flag that each
 * bean holds at the moment its row is bound.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.CouponListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <pre>
 *     @desc    : 优惠券列表
 * </pre>
 */
public class CouponListAdapter extends CommonAdapter<CouponListBean.ObjectBean.UserCouponsBean> {


    public CouponListAdapter(Context context, int layoutId, List<CouponListBean.ObjectBean.UserCouponsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponListBean.ObjectBean.UserCouponsBean couponsBean, final int position) {
        ImageView couponIv = holder.getView(R.id.item_coupon_iv);
        // Both branches set an image, so a reused row never keeps the previous coupon's check
        // state.
        if (couponsBean.isChecked()){
            couponIv.setImageResource(R.mipmap.ico_gx_check);
        }else {
            couponIv.setImageResource(R.mipmap.ico_gx_normal);
        }
        TextView couponPrice = holder.getView(R.id.item_coupon_price);
        // The amount is joined to the sign as text. For example, an amount of 20 shows "￥20".
        couponPrice.setText("￥"+ couponsBean.getAmount());

        holder.setText(R.id.item_coupon_content,couponsBean.getRemark());

        holder.setText(R.id.item_coupon_date,couponsBean.getExpireDate() );

    }
}
