/*
 * Shows a paged, pull-to-refresh list of expert albums and opens an album's detail screen on tap.
 * Refresh resets the page counter while load-more keeps it, and both go through initData, which
 * increments the counter and posts a request for that page. The response callback replaces the
 * list on page 1 or appends to it, and it steps the counter back when a later page fails. It also
 * ends whichever refresh or load indicator was flagged and switches between the list and its
 * empty-state text. mList is given to the adapter at construction and changed in place, and the
 * adapter is notified afterwards.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.HeardExpertListAdapter;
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

public class GoldExpertActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HeardExpertListAdapter mAdapter;
    /**
     * Filled only by initData's callback. The item click reads positions from it, so it has to
     * stay in step with what the adapter shows.
     */
    private List<HeardListBean.ObjectBean.AlbumsBean> mList = new ArrayList<>();
    /**
     * Set by the swipe listeners and cleared in onFinally, which uses it to know which indicator
     * to stop.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Number of the page last requested; a failed later page steps it back. initData increments it
     * before sending, so the first request asks for page 1.
     */
    private int currentPage = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_gold_expert;
    }

    @Override
    protected void initView() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("金牌专家");

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Set to zero so that initData's increment asks for page 1, which also clears the
                // old items on success.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is left alone, so initData asks for the page after the last one
                // kept.
                isLoadingMore = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new HeardExpertListAdapter(mContext, R.layout.item_expert_heard, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new HeardExpertListAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int pos) {
                // The album ID is sent as a string extra, and pos indexes mList directly.
                Intent intent = new Intent(mContext, HeardDetailActivity.class);
                intent.putExtra("Heard_Id", mList.get(pos).getAlbumId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        currentPage++;
        // Captured per request so the callbacks judge the page this request asked for, even if
        // currentPage has changed since.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_list.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("type", "1");
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardListBean>(mContext, true, HeardListBean.class) {
                @Override
                public void doWork(HeardListBean response, int what) {
                    if (what == 100) {
                        if (page == 1) {
                            mList.clear();
                        }
                        // Pages past the server's reported count add nothing: with 3 pages, a
                        // request for page 4 leaves the list as it was.
                        if (page <= response.getObject().getPages()) {
                            mList.addAll(response.getObject().getAlbums());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject result, int what, boolean isSucceed) {
                    super.onFinally(result, what, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (what != 100 && page > 1) {
                        currentPage--;
                    }
                    // Each flag stops its own indicator and is then reset, so later responses
                    // leave that indicator alone.
                    if (isRefreshing == true) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore == true) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // The empty text replaces the list whenever the list holds no items, including
                    // after a failed first load.
                    if (mList.isEmpty()) {
                        heardListNone.setVisibility(View.VISIBLE);
                        recy.setVisibility(View.GONE);
                    } else {
                        heardListNone.setVisibility(View.GONE);
                        recy.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
        }
    }
}
