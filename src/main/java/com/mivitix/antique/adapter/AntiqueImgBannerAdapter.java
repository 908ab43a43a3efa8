/*
 * Pages the detail page's large pictures in a ViewPager, inflating one page view per position on
 * demand. Tapping a page opens ImagePagerActivity with the large-picture URLs of every page and
 * the tapped index. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged every
 * page is destroyed and rebuilt from imgList.
 */
package com.mivitix.antique.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AntiqueDetailBean;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 详情-图片区域-大图
 */
public class AntiqueImgBannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy. Later changes to it show up once the pager is
     * notified.
     */
    List<AntiqueDetailBean.ObjectBean.PicturesBean> imgList;

    public AntiqueImgBannerAdapter(Context context, List<AntiqueDetailBean.ObjectBean.PicturesBean> imgs) {
        super();
        this.context = context;
        imgList = imgs;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns, so the match is by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and attached to the container below, since the pager owns
        // adding and removing pages.
        View view = View.inflate(context, R.layout.item_banner_image, null);
        XCRoundRectImageView img = view.findViewById(R.id.iv_image);
        Glide.with(context).load(HttpIP.IP_BASE + imgList.get(position).getLargePicture()).asBitmap().error(R.mipmap.aa_moren).into(img);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL list is built when the tap happens, so it reflects the list's current
                // contents. For example, tapping the second of three pages sends three URLs and
                // index 1.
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
        // Detaches the page that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
