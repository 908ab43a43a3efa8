/*
 * Shows a user's coupons on two tabs, usable and unusable. Each page is a CouponContentFragment
 * given the orderId from the launching intent and its tab's value, "1" or "0". initData builds the
 * tab list, fragments and titles, then wires them through a ViewPagerAdapter into the pager and
 * tab strip. The title bar's right button lets the caller skip using a coupon by returning result
 * 101.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.CouponListAdapter;
import com.mivitix.antique.adapter.ViewPagerAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.bean.CouponListBean;
import com.mivitix.antique.ui.BaseActivity;
import com.mivitix.antique.ui.fragment.child.CouponContentFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity{

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<ClassityListBean.ObjectBean.DicsBean> tList = new ArrayList<>();//品类集合
    private List<CouponListBean.ObjectBean.UserCouponsBean> mList = new ArrayList<>();
    private CouponListAdapter mAdapter;

    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    private int currentPage = 0;// 初始页码

    private List<Fragment> fragments;
    private  CouponListBean.ObjectBean.UserCouponsBean couponsBean;

    @Override
    protected void initData() {
        // The two categories are built here in code; each holds the display name and the value
        // passed to its fragment.
        ClassityListBean.ObjectBean.DicsBean usable = new ClassityListBean.ObjectBean.DicsBean();
        usable.setDicValue("1");
        usable.setDicName("可用");
        ClassityListBean.ObjectBean.DicsBean unusable = new ClassityListBean.ObjectBean.DicsBean();
        unusable.setDicValue("0");
        unusable.setDicName("不可用");
        tList.add(usable);
        tList.add(unusable);
        // Clears any existing tabs first, so the strip holds only the tabs added below.
        tabLayout.removeAllTabs();
        tabLayout.setxTabDisplayNum(2);
        // 设置tablayout的模式 数量大于2为可滑动的模式
        tabLayout.setTabMode(tList.size() > 2 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
        fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < tList.size(); i++) {
            titleList.add(tList.get(i).getDicName());
            tabLayout.addTab(tabLayout.newTab().setText(tList.get(i).getDicName()),i);
            // Fragments, titles and tabs are added in the same loop, so index i lines up across
            // all three.
            fragments.add(new CouponContentFragment(getIntent().getStringExtra("orderId"),tList.get(i).getDicValue()));

        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        topTitle.setText("优惠券");
        topRight.setText("不使用优惠券");
        topRight.setVisibility(View.VISIBLE);
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("couponsBean",couponsBean);
                // The caller receives result code 101 with the couponsBean extra when the user
                // chooses not to use a coupon. The back arrow finishes without setting a result.
                setResult(101,intent);
                finish();
            }
        });
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_youhui;
    }


}
