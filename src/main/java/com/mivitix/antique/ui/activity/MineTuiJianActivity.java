/*
 * Lists the users the current user has invited, one page per request, with pull to refresh and
 * load more. initData advances currentPage and posts a request for that page at level 1; doWork
 * replaces the list for page 1 and appends for later pages. onFinally then redraws the adapter,
 * gives back a failed page, stops whichever indicator was started and switches between the list
 * and the empty label. The refresh and load-more listeners set isRefreshing or isLoadingMore
 * before calling initData, and these flags and currentPage are shared by all requests in flight.
 */
package com.mivitix.antique.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.TuiJianAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.bean.TuiJianListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineTuiJianActivity extends BaseSwipeBackActivity{
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    private List<TuiJianListBean.ObjectBean.UsersBean> mList = new ArrayList<>();
    private TuiJianAdapter mAdapter;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<Fragment> fragments;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private int currentPage = 0;
    @BindView(R.id.mine_tuijian_count)
    TextView mineTuijianCount;
    private List<ClassityListBean.ObjectBean.DicsBean> tList;

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_tuijian;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tList = new ArrayList<>();
        topTitle.setText("我的推荐");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Reset to 0 so the increment in initData asks for page 1, which makes doWork
                // clear the list before adding rows.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // currentPage is not reset here, so the next page is requested and its rows are
                // appended. onFinally stops the indicator when they arrive.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        // mList is handed to the adapter and then changed in place by doWork; notifyDataSetChanged
        // in onFinally makes each change show.
        mAdapter = new TuiJianAdapter(mContext, R.layout.item_tuijian_content, mList);
        recy.setAdapter(mAdapter);
    }



    @Override
    protected void initData() {
        try {
            // next page; page 1 replaces the current list
            currentPage ++;
            // Captures this request's page, because currentPage can change before the response
            // arrives. A refresh goes 0 to 1 with page 1; a load-more after page 3 goes 3 to 4
            // with page 4.
            final int page = currentPage;
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "invite_record.rm", Const.POST);
            // The stored userId is sent as the token header, or "" if none is saved.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("level", "1");
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<TuiJianListBean>
                    (mContext, true, TuiJianListBean.class) {
                @Override
                public void doWork(TuiJianListBean data, int what) {
                    // Only a response with what equal to 100 touches the list or the count label;
                    // any other leaves both as they were.
                    if (what == 100) {
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.getObject().getUsers());
                        int levelTwoNum = data.getObject().getLevelTwoNum();
                        // The second-level count label is shown only for a positive count and
                        // hidden for zero or less.
                        if(levelTwoNum > 0){
                            mineTuijianCount.setText("推荐二级用户共"+levelTwoNum+"人");
                            mineTuijianCount.setVisibility(View.VISIBLE);
                        }else {
                            mineTuijianCount.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFinally(JSONObject obj, int what, boolean isSucceed) {
                    super.onFinally(obj, what, isSucceed);
                    mAdapter.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (what != 100 && page > 1) {
                        // With page 3 failing after page 2, currentPage goes from 3 back to 2, so
                        // the next load-more asks for 3 again.
                        currentPage--;
                    }
                    // Each flag is cleared before its indicator is stopped, so the next pull can
                    // set it again.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }

                    // An empty list hides the RecyclerView and shows the empty label; otherwise
                    // the reverse.
                    if (mList.isEmpty()) {
                        heardListNone.setVisibility(View.VISIBLE);
                        recy.setVisibility(View.GONE);
                    } else {
                        heardListNone.setVisibility(View.GONE);
                        recy.setVisibility(View.VISIBLE);
                    }


                }

            }, false);
        } catch (Exception e) {

        }
    }


}
