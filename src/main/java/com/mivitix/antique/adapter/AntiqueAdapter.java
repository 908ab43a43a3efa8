/*
 * Binds each antique list entry to a row that holds three alternative blocks, and shows one of
 * them: the regular item block, a three-picture ad block or a single-picture ad block. The isAd
 * flag picks between item and ad, and for ads the number of pictures picks the block. Each path
 * sets the visibility of all three blocks and resets image views it does not load. A recycled row
 * therefore never shows a block or picture left over from an earlier entry. Images load through
 * Glide from HttpIP.IP_BASE joined with each picture's relative path.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AntiqueListBean;
import com.mivitix.antique.constant.HttpIP;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Description : 商城-市场
 */
public class AntiqueAdapter extends CommonAdapter<AntiqueListBean.ObjectBean.AntiquesBean> {

    /**
     * Passes the row layout and the backing list straight to CommonAdapter, which inflates the
     * rows and calls convert for each entry.
     */
    public AntiqueAdapter(Context context, int layoutId, List<AntiqueListBean.ObjectBean.AntiquesBean> datas) {
        super(context, layoutId, datas);

    }

    /**
     * Called for each bound row. An isAd of 0 takes the regular item path, and any other value
     * takes one of the two ad paths.
     */
    @Override
    protected void convert(ViewHolder holder, AntiqueListBean.ObjectBean.AntiquesBean antiquesBean, int position) {
        int isAd = antiquesBean.getIsAd();
        LinearLayout type1 = holder.getView(R.id.antique_type_1);
        LinearLayout type2 = holder.getView(R.id.antique_type_2);
        LinearLayout type3 = holder.getView(R.id.antique_type_3);

        if (isAd == 0) {
            type1.setVisibility(View.VISIBLE);
            type2.setVisibility(View.GONE);
            type3.setVisibility(View.GONE);
            holder.setText(R.id.antique_item_number, "ID：" + antiquesBean.getAntiqueCode());
            holder.setText(R.id.antique_item_title, antiquesBean.getAntiqueName());
            //广告业之外
            LinearLayout viewLl = holder.getView(R.id.antique_item_price_ll);
            // The price format depends on oldOrNew. With 1 the estimate gets a currency prefix, so
            // "1200" shows as "￥1200". With 2 the price row is hidden and its text blanked. With
            // any other value the row is shown with the estimate as it comes.
            if (antiquesBean.getOldOrNew() == 1) {
                viewLl.setVisibility(View.VISIBLE);
                holder.setText(R.id.antique_item_price, "￥" + antiquesBean.getEstimatePrice());
            } else if (antiquesBean.getOldOrNew() == 2) {
                viewLl.setVisibility(View.GONE);
                holder.setText(R.id.antique_item_price, "");
            } else {
                viewLl.setVisibility(View.VISIBLE);
                holder.setText(R.id.antique_item_price, antiquesBean.getEstimatePrice());
            }

            // The care count is passed as it is. The view count is turned into text by
            // concatenating it with an empty string.
            holder.setText(R.id.antique_item_care_count, antiquesBean.getCareNum());//关注
            holder.setText(R.id.antique_item_look_count, antiquesBean.getViewNum() + "");//浏览
            ImageView img1 = holder.getView(R.id.antique_item_img1);
            ImageView img2 = holder.getView(R.id.antique_item_img2);
            ImageView img3 = holder.getView(R.id.antique_item_img3);

            List<String> pictures = antiquesBean.getPictures();
            // Only the first three pictures are shown, and only when at least three exist. With
            // fewer, these image views are cleared back to the default image, so a recycled row
            // does not keep an earlier item's pictures.
            if (pictures.size() >= 3){
                // Each URL is IP_BASE followed by the picture's stored path. A failed load shows
                // aa_moren, and centerCrop fills the fixed-size thumbnail.
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img1);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(1)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img2);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(2)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img3);
            } else {
                Glide.clear(img1);
                Glide.clear(img2);
                Glide.clear(img3);
                img1.setImageResource(R.mipmap.aa_moren);
                img2.setImageResource(R.mipmap.aa_moren);
                img3.setImageResource(R.mipmap.aa_moren);
            }

            TextView viewJing = holder.getView(R.id.antique_item_jing);
            // Only a diamond value of exactly 1 shows the marker text; any other value hides it.
            if (antiquesBean.getDiamond() == 1) {
                viewJing.setVisibility(View.VISIBLE);
            } else {
                viewJing.setVisibility(View.GONE);
            }

            ImageView viewStatus = holder.getView(R.id.antique_item_status);
            // The status arrives as a string here and is compared with "8". That value selects one
            // icon, and every other value selects the other.
            if (antiquesBean.getAuthStatus().equals("8")) {
                viewStatus.setImageResource(R.mipmap.ico_bj_yjd);
            } else {
                viewStatus.setImageResource(R.mipmap.ico_bj_wjd);
            }

        } else {
            type1.setVisibility(View.GONE);
            // Ads with three or more pictures use the three-picture block and show only the first
            // three. Ads with fewer pictures use the single-picture block.
            List<String> pictures = antiquesBean.getPictures();
            //广告
            if (pictures.size() >= 3) {
                type2.setVisibility(View.GONE);
                type3.setVisibility(View.VISIBLE);
                holder.setText(R.id.ad_item_title, antiquesBean.getAntiqueName());
                // The ad tag goes to ad_item_tag1 in this block, while the single-picture block
                // uses ad_item_tag.
                holder.setText(R.id.ad_item_tag1, antiquesBean.getTag());


                ImageView img1 = holder.getView(R.id.ad_item_img1);
                ImageView img2 = holder.getView(R.id.ad_item_img2);
                ImageView img3 = holder.getView(R.id.ad_item_img3);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img1);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(1)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img2);
                Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(2)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img3);

            } else {
                //广告一
                holder.setText(R.id.ad_item_tag, antiquesBean.getTag());

                type2.setVisibility(View.VISIBLE);
                type3.setVisibility(View.GONE);
                ImageView img = holder.getView(R.id.ad_item_img);
                // An ad without pictures shows the default image.
                if (pictures.size() > 0) {
                    // Only the first picture is used, even when the ad has one or two.
                    Glide.with(mContext).load(HttpIP.IP_BASE + pictures.get(0)).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(img);
                } else {
                    Glide.clear(img);
                    img.setImageResource(R.mipmap.aa_moren);
                }
            }
        }


    }
}
