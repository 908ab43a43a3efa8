/*
 * Binds each antique record in a list to a recycled RecyclerView row, through the CommonAdapter
 * base, which calls convert once for each shown position with that row's ViewHolder. Each row's
 * layout holds three alternative sections. convert picks one of them from the item's isAd value
 * and its picture count, and hides the other two. Normal listings fill the code, title, price,
 * counts, three thumbnails, a badge and a status icon, while ads fill either a three-image or a
 * single-image section. Picture paths are prefixed with HttpIP.IP_BASE before Glide loads them,
 * and the default drawable is shown on error.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.CareAntiqueBean;
import com.mivitix.antique.constant.HttpIP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CareAntiqueAdapter extends CommonAdapter<CareAntiqueBean.ObjectBean.AntiquesBean>{

    /**
     * The layout behind layoutId must contain all three sections and every view id that convert
     * looks up, because one layout serves both ads and normal listings.
     */
    public CareAntiqueAdapter(Context context, int layoutId,
                               List<CareAntiqueBean.ObjectBean.AntiquesBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ViewHolder holder, CareAntiqueBean.ObjectBean.AntiquesBean bean, int position) {
        // Any isAd value other than 0 takes the ad branch, not only 1.
        int isAd = bean.getIsAd();
        LinearLayout layout1 = holder.getView(R.id.antique_type_1);
        LinearLayout layout2 = holder.getView(R.id.antique_type_2);
        LinearLayout layout3 = holder.getView(R.id.antique_type_3);
        // Every branch sets the visibility of all three sections, because a recycled row keeps
        // whatever visibility the previous item left.
        if (isAd == 0) {//不是广告
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            holder.setText(R.id.antique_item_number,"ID："+bean.getAntiqueCode());
            holder.setText(R.id.antique_item_title, bean.getAntiqueName());
            LinearLayout viewPrice = holder.getView(R.id.antique_item_price_ll);
            // With oldOrNew 1, an estimatePrice of "3000" shows as "￥3000". With 2, the price
            // block is hidden and its text blanked. Any other value shows the raw estimate without
            // the sign.
            if (bean.getOldOrNew() == 1) {
                viewPrice.setVisibility(View.VISIBLE);
                holder.setText(R.id.antique_item_price, "￥" + bean.getEstimatePrice());
            } else if (bean.getOldOrNew() == 2) {
                viewPrice.setVisibility(View.GONE);
                holder.setText(R.id.antique_item_price, "");
            } else {
                viewPrice.setVisibility(View.VISIBLE);
                holder.setText(R.id.antique_item_price, bean.getEstimatePrice());
            }
            holder.setText(R.id.antique_item_care_count, bean.getCareNum());
            // viewNum is turned into text by string concatenation before setText. careNum is
            // passed as it is.
            holder.setText(R.id.antique_item_look_count, bean.getViewNum() + "");
            ImageView img1 = holder.getView(R.id.antique_item_img1);
            ImageView img2 = holder.getView(R.id.antique_item_img2);
            ImageView img3 = holder.getView(R.id.antique_item_img3);
            List<String> pictures = bean.getPictures();
            // Images load only when there are at least three pictures, and only the first three
            // are used. With fewer, the views are cleared back to the default image, so a recycled
            // row does not keep an earlier listing's pictures.
            if (pictures.size() >= 3) {
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img1);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(1))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img2);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(2))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img3);
            } else {
                // Clearing cancels any pending Glide request for these views, so a slow load from
                // a previous item cannot replace the default image after it is set.
                Glide.clear(img1);
                Glide.clear(img2);
                Glide.clear(img3);
                img1.setImageResource(R.mipmap.aa_moren);
                img2.setImageResource(R.mipmap.aa_moren);
                img3.setImageResource(R.mipmap.aa_moren);
            }
            TextView viewJing = holder.getView(R.id.antique_item_jing);
            // The badge shows only for diamond == 1. The else branch hides it again on reused
            // rows.
            if (bean.getDiamond() == 1) {//is or not 精
                viewJing.setVisibility(View.VISIBLE);
            } else {
                viewJing.setVisibility(View.GONE);
            }
            ImageView viewStatus = holder.getView(R.id.antique_item_status);
            // Any authStatus other than "8", including other numbers, gets the second icon.
            if (bean.getAuthStatus().equals("8")) {//8为已鉴定
                viewStatus.setImageResource(R.mipmap.ico_bj_yjd);
            } else {
                viewStatus.setImageResource(R.mipmap.ico_bj_wjd);
            }
        } else {
            layout1.setVisibility(View.GONE);
            // getPictures must return a list, even an empty one, since size() is called on it
            // directly.
            List<String> pictures = bean.getPictures();
            // Ads with three or more pictures use the three-image section, which uses only the
            // first three pictures. Ads with zero to two pictures use the single-image section,
            // which shows the first picture, and this branch sets no title.
            if (pictures.size() >= 3) {
                layout2.setVisibility(View.GONE);
                layout3.setVisibility(View.VISIBLE);
                holder.setText(R.id.ad_item_title, bean.getAntiqueName());
                ImageView img1 = holder.getView(R.id.ad_item_img1);
                ImageView img2 = holder.getView(R.id.ad_item_img2);
                ImageView img3 = holder.getView(R.id.ad_item_img3);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img1);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(1))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img2);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(2))
                        .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img3);
            } else {
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.GONE);
                ImageView img = holder.getView(R.id.ad_item_img);
                // An ad without pictures shows the default image.
                if (pictures.size() > 0) {
                    Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0))
                            .asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img);
                } else {
                    // As in the listing branch, clearing stops a pending load from an earlier item
                    // from overwriting the default image.
                    Glide.clear(img);
                    img.setImageResource(R.mipmap.aa_moren);
                }
            }
        }
    }
}
