/*
 * Pages the appraisal detail's large pictures in a ViewPager, inflating one page view per position
 * when the pager asks for it. Tapping any page starts ImagePagerActivity with every large-picture
 * URL, each prefixed with IP_BASE, and the tapped index. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager drop and rebuild all pages from imgList.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AppraisalDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 详情-图片区域-大图
 */
public class AppraialImgBannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds the caller's list itself, so changes made to it appear once the pager is notified.
     */
    List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> imgList;

    public AppraialImgBannerAdapter(Context context, List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> imgs) {
        super();
        this.context = context;
        imgList = imgs;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view doubles as the key object returned by instantiateItem, so pages are
        // matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent because the container attaches it below and removes it in
        // destroyItem.
        View view = View.inflate(context, R.layout.item_banner_image, null);
        XCRoundRectImageView img = view.findViewById(R.id.iv_image);
        Glide.with(context).load(HttpIP.IP_BASE + imgList.get(position).getLargePicture()).asBitmap().error(R.mipmap.aa_moren).into(img);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL array is rebuilt on each tap from the current list. For example, tapping
                // the third of four pages sends four URLs and index 2.
                List<String> picList = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    picList.add(HttpIP.IP_BASE + imgList.get(i).getLargePicture());
                }
                String[] picArr = picList.toArray(new String[picList.size()]);
                Intent intent = new Intent(context, ImagePagerActivity.class);// 进入大图界面
                intent.putExtra("image_urls", picArr); // 传全部图片的路径
                intent.putExtra("image_index", position);// 传递的当前被点击的图片的位置
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
