/*
 * Shows a paged, pull-to-refresh list of items posted from album_list.rm, with an empty-state text
 * and a count banner that fades out. initView wires the back button, the refresh and load-more
 * listeners, and the RecyclerView adapter over mList. Both listeners call initData, which advances
 * the page and posts one request. doWork fills mList from the reply. onFinally then notifies the
 * adapter, stops the active indicator and switches between the list and the empty text.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.HeardListAdapter;
import com.mivitix.antique.bean.HeardListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文件名：ToDayHeardActivity
 */

public class ToDayHeardActivity extends BaseSwipeBackActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    private HeardListAdapter mAdapter;
    /**
     * Backing list for the adapter. Only the network callbacks change it, and onFinally follows
     * each change with notifyDataSetChanged.
     */
    private List<HeardListBean.ObjectBean.AlbumsBean> mList = new ArrayList<>();
    /**
     * These two flags record which indicator a pending request must close. onFinally checks each
     * one separately and resets it.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    @BindView(R.id.heard_list_size)
    TextView heardListSize;
    // 0 until the update count has been shown once
    private int isFirst = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_today_heard;
    }

    @Override
    protected void initView() {
        topTitle.setText("私塾推荐");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToDayHeardActivity.this.finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Setting the page to 0 makes initData send page 1, which clears mList before the
                // new rows go in.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // currentPage is left as is, so initData asks for the page after the last one
                // sent.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new HeardListAdapter(mContext, R.layout.item_day_heard, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new HeardListAdapter.onSwipeListener() {

            @Override
            public void onBtnClick(int pos) {
                Intent intent = new Intent(mContext, HeardDetailActivity.class);
                // pos indexes mList, the same list the adapter draws from. The album id goes out
                // as a string extra.
                intent.putExtra("Heard_Id", "" + mList.get(pos).getAlbumId());
                startActivity(intent);
            }
        });

    }


    // current page, reset to 0 before a refresh
    private int currentPage = 0;

    @Override
    protected void initData() {
        // Pages start at 1. The first call after currentPage is 0 sends page=1, and each
        // load-more sends the next page.
        currentPage++;
        // The page is captured for the callbacks, because currentPage is a field that a later
        // refresh or load-more may change before this reply arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_list.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("type", "2");
            // Example: after a refresh and two load-mores, this request carries page 3.
            mRequest.add("page", currentPage);

            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardListBean>(mContext, true,
                    HeardListBean.class) {
                @Override
                public void doWork(HeardListBean data, int code) {
                    // Only code 100 touches mList; any other code leaves the shown rows unchanged.
                    if (code == 100) {
                        if (page == 1)
                            mList.clear();
                        // Example: with pages 3, a load-more that sends page 4 adds nothing.
                        // currentPage stays at 4 because the code was 100, so the next load-more
                        // sends page 5.
                        if (page <= data.getObject().getPages())
                            mList.addAll(data.getObject().getAlbums());
                    }

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        // Example: page 3 fails, so currentPage goes from 3 back to 2 and the next
                        // load-more sends 3 again.
                        currentPage--;
                    }
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    if (mList.isEmpty()) {
                        heardListNone.setVisibility(View.VISIBLE);
                        recy.setVisibility(View.GONE);
                    } else {
                        heardListNone.setVisibility(View.GONE);
                        recy.setVisibility(View.VISIBLE);
                        if (isFirst == 0) {
                            heardListSize.setVisibility(View.VISIBLE);
                            // isFirst becomes 1 before the banner is built, so later refreshes and
                            // load-mores in this activity do not show it again.
                            isFirst = 1;
                            // The count is the size of mList at this point; for example, 12 rows
                            // from page 1 give a banner showing 12.
                            heardListSize.setText("今日共更新" + mList.size() + "条");
                            // The banner fades from full to zero opacity over 5000 ms. The
                            // listener's onAnimationEnd then hides it, so it stops taking space
                            // once faded.
                            AlphaAnimation alp = new AlphaAnimation(1.0f, 0.0f);
                            alp.setDuration(5000);
                            heardListSize.setAnimation(alp);
                            alp.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    heardListSize.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }

                    }

                }
            }, false);
        } catch (
                Exception e)

        {

        }


    }


}
