/*
 * News screen whose tabs come from the server. initData posts dicType TAG_NEWS to dic_list.rm. On
 * code 100, doWork copies the returned entries into tList. onFinally then rebuilds the tab strip
 * and one NewsContentFragment per entry, keyed by its dicValue. initView sets the title and makes
 * the back button close the screen.
 */
package com.mivitix.antique.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.ViewPagerAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseActivity;
import com.mivitix.antique.ui.fragment.child.NewsContentFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 头条
 */
public class NewsActivity extends BaseActivity {


    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Holds the tab entries between doWork and onFinally. It starts empty, so without a successful
     * response there are no tabs.
     */
    private List<ClassityListBean.ObjectBean.DicsBean> tList = new ArrayList<>();

    @Override
    protected void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "dic_list.rm", Const.POST);
            mRequest.add("dicType", "TAG_NEWS");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ClassityListBean>(mContext, true, ClassityListBean.class) {
                @Override
                public void doWork(ClassityListBean data, int what) {
                    if (what == 100) {
                        // Cleared before adding so that a repeated response replaces the entries
                        // instead of appending duplicates.
                        tList.clear();
                        tList.addAll(data.getObject().getDics());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int what, boolean isSucceed) {
                    super.onFinally(obj, what, isSucceed);
                    // Tabs are built here rather than in doWork, from whatever tList holds at this
                    // point, and old tabs are removed first.
                    tabLayout.removeAllTabs();
                    tabLayout.setxTabDisplayNum(5);
                    // More than five entries makes the strip scrollable. For example, six entries
                    // scroll, while five stay fixed across the width.
                    tabLayout.setTabMode(tList.size() > 5 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED);
                    fragments = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    // titles, tabs and fragments are filled at the same index, so tab i, title i
                    // and page i all come from entry i.
                    for (int i = 0; i < tList.size(); i++) {
                        titles.add(tList.get(i).getDicName());
                        tabLayout.addTab(tabLayout.newTab().setText(tList.get(i).getDicName()), i);
                        fragments.add(new NewsContentFragment(tList.get(i).getDicValue()));
                    }
                    // The adapter receives the fragment and title lists built in this pass; the
                    // fragments field is replaced on each response.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                }
            }, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        topTitle.setText("头条");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_news;
    }

}
