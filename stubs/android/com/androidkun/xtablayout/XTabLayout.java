// Stand-in for XTabLayout's com.androidkun.xtablayout.XTabLayout:
// a horizontal strip of text tabs; bound to a ViewPager it holds one tab per page title and
// keeps the selected tab and the current page in step.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private LinearLayout mStrip;
    private List<Tab> mTabs = new ArrayList<>();
    private int mMode = MODE_FIXED;
    private int mDisplayNum;
    private int mSelected = -1;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs only reach the scroll view. Tab mode, display number and colours are set here only by
     * code, whereas the library's XTabLayout also reads them from its XML attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    public void addTab(final Tab tab, int position) {
        mTabs.add(position, tab);
        tab.mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = mTabs.indexOf(tab);
                selectTab(index);
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
            }
        });
        mStrip.addView(tab.mView, position, tabParams());
        if (mSelected < 0) {
            selectTab(0);
        }
    }

    public void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = -1;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabParams());
        }
    }

    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        setTabMode(mMode);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i);
            }
            if (!mTabs.isEmpty()) {
                selectTab(viewPager.getCurrentItem());
            }
        }
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
    }

    private LinearLayout.LayoutParams tabParams() {
        if (mMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (mDisplayNum > 0) {
            lp.width = getResources().getDisplayMetrics().widthPixels / mDisplayNum;
        }
        return lp;
    }

    /**
     * No selection indicator is drawn here, and the selected and unselected text colours are
     * fixed. In the library, both the indicator and the colours come from attributes.
     */
    private void selectTab(int index) {
        mSelected = index;
        for (int i = 0; i < mTabs.size(); i++) {
            TextView view = mTabs.get(i).mView;
            view.setSelected(i == index);
            view.setTextColor(i == index ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        }
    }

    public static class Tab {

        private TextView mView;

        Tab(Context context) {
            mView = new TextView(context);
            mView.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }
}
