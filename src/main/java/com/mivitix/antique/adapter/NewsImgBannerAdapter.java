/*
 * Supplies a ViewPager with one inflated page per news image and loads each image with Glide from
 * the base server address plus the image path. Tapping a page opens a full-screen image viewer.
 * instantiateItem builds each page, adds it to the container and returns the view itself as the
 * page key. isViewFromObject and destroyItem both rely on that key. The list passed to the
 * constructor is kept by reference, so later changes to it show up after a data-set change.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AntiqueNewsDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情图片适配器
 */

public class NewsImgBannerAdapter extends PagerAdapter {
    /**
     * Image entries for the pager; if null, getCount reports zero pages instead of failing.
     */
    List<AntiqueNewsDetailBean.ObjectBean.NewsDetailBean.FileListBean> imgList;

    private Context context;

    public NewsImgBannerAdapter(Context context, List<AntiqueNewsDetailBean.ObjectBean.NewsDetailBean.FileListBean> imgs) {
        this.context = context;
        imgList = imgs;
    }

    @Override
    public int getCount() {

        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent; it is attached only by the addView call below.
        View view = View.inflate(context, R.layout.item_news_image, null);
        ImageView img = view.findViewById(R.id.iv_image);
        //glide 加载图片
        Glide.with(context)
                .load(HttpIP.IP_BASE + imgList.get(position).getImage())
                .error(R.mipmap.aa_moren)
                .into(img);
        //跳转到大图页面
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 所有图片的完整url
                List<String> picList = new ArrayList<>();
                // The full URL array is rebuilt at click time from the current list, so the viewer
                // gets every image and not only the tapped one.
                for (int i = 0; i < imgList.size(); i++) {
                    picList.add(HttpIP.IP_BASE + imgList.get(i).getImage());
                }
                String[] picArr = picList.toArray(new String[picList.size()]);
                // 启动图片浏览器
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", picArr);
                // The tapped position tells the viewer which image to show first; for example,
                // tapping the third of five images sends five URLs and index 2.
                intent.putExtra("image_index", position);
                context.startActivity(intent);

            }
        });
        // Each page is added here and removed in destroyItem, so it stays attached only while the
        // pager holds it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged. All
        // pages are then destroyed and rebuilt from the current list.
        return POSITION_NONE;
    }
}
