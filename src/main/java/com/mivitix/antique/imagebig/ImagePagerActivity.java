/*
 * Shows images full screen, from a URL array passed in the intent, and the user swipes from one to
 * the next. initView reads the array, builds a PagerAdapter whose pages are ImageViews loaded by
 * Glide, and jumps to the requested index. initData has nothing to load. Each page closes the
 * screen when tapped.
 */
package com.mivitix.antique.imagebig;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.ui.BaseActivity;

/**
 * Full-screen images: extra "image_urls" (String[]) opened at extra "image_index" (int); a tap
 * closes the screen.
 */
public class ImagePagerActivity extends BaseActivity {
    private String[] urls;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initView() {
        urls = getIntent().getStringArrayExtra("image_urls");
        // A missing extra becomes an empty array, so getCount returns 0 and the pager shows
        // nothing instead of failing on urls.length.
        if (urls == null) {
            urls = new String[0];
        }
        ViewPager pager = findViewById(R.id.image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                // A URL that fails to load shows R.mipmap.aa_moren instead.
                Glide.with(mContext).load(urls[position]).error(R.mipmap.aa_moren).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are created in instantiateItem and dropped here, so only the views the
                // ViewPager currently keeps stay attached.
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an index outside the array to the first or last page, e.g. index 5 with
        // three URLs opens the third.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void initData() {
    }
}
