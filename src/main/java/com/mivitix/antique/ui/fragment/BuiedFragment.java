/*
 * Shows the user's bought albums as a paged, pull-to-refresh list and opens an album's detail
 * screen when a row is tapped. initView wires the refresh and load-more listeners, and both of
 * them call initData. initData posts one page request, and its callback appends the albums to
 * mList, the list the adapter reads. currentPage and the two loading flags are shared between the
 * listeners and the callback. onFinally ends whichever spinner is active and swaps the list for
 * the empty-state text when mList has no items.
 */
package com.mivitix.antique.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.HeardBuiedListAdapter;
import com.mivitix.antique.bean.HeardListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseFragment;
import com.mivitix.antique.ui.activity.HeardDetailActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 已购买的专辑列表
 */
public class BuiedFragment extends BaseFragment {

    @BindView(R.id.fragment_care_title)
    LinearLayout fragmentCareTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HeardBuiedListAdapter mAdapter;
    /**
     * Handed to the adapter and filled in place, so the adapter shows changes only after
     * notifyDataSetChanged.
     */
    private List<HeardListBean.ObjectBean.AlbumsBean> mList = new ArrayList<>();
    /**
     * These flags are set by the refresh and load-more listeners and read in onFinally to pick
     * which SmartRefreshLayout animation to finish, then cleared.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Page number of the last request; a failed later page steps it back. initData increments it
     * before sending, so the first request asks for page 1.
     */
    private int currentPage = 0;

    @Override
    protected View initLayout() {
        return View.inflate(mContext, R.layout.fragment_buied, null);
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Reset to 0 so the increment in initData requests page 1, whose success replaces
                // mList instead of appending to it.
                currentPage = 0;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: the increment in initData moves on to the page after the last one
                // kept.
                isLoadingMore = true;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new HeardBuiedListAdapter(mContext, R.layout.item_buied_content, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new HeardBuiedListAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int pos) {
                Intent intent = new Intent(mContext, HeardDetailActivity.class);
                // pos indexes mList, the same list the adapter draws, and the album id is sent as
                // a string extra.
                intent.putExtra("Heard_Id", "" + mList.get(pos).getAlbumId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Incremented before the request is built; page keeps the number this request fetches.
        currentPage++;
        // Captured so the callback compares against this request's own page number even if another
        // request changes currentPage before the response arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_list.rm", Const.POST);

            // userId is read from preferences with an empty default, so a missing value sends an
            // empty accountInfoId.
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("type", "3");
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardListBean>(mContext, true, HeardListBean.class) {
                @Override
                public void doWork(HeardListBean data, int code) {
                    // Only code 100 changes mList; any other code leaves it as it was, so a failed
                    // refresh keeps the old rows.
                    if (code == 100) {
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.getObject().getAlbums());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Runs after every response, so the adapter is redrawn even when doWork
                    // changed nothing.
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        // The binder's unbind sets these view fields to null, and a response can
                        // arrive after that, so each use is guarded.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadmore();
                        }
                    }

                    // Decided from mList after this response, so a failed first load with no
                    // earlier rows shows the empty-state text.
                    if (mList.isEmpty()) {
                        if (recy != null && heardListNone != null) {
                            recy.setVisibility(View.GONE);
                            heardListNone.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (recy != null && heardListNone != null) {
                            recy.setVisibility(View.VISIBLE);
                            heardListNone.setVisibility(View.GONE);
                        }

                    }
                }
            }, false);
        } catch (Exception e) {
        }
    }

}
