/*
 * Shows a paged list of cases for the work whose id arrives in the "workId" extra, under a title
 * taken from "workTitle". initView wires pull-to-refresh and load-more to initData, which posts
 * the next page number to case_list.rm. The reply callback fills the shared mList that the adapter
 * draws, finishes the active refresh indicator and switches between the list and the empty-text
 * view. Refresh resets currentPage to 0 so the next request is page 1 and replaces the list, while
 * load-more only advances it. onFinally uses mAdapter, so initView must have created it before any
 * reply arrives.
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
import com.mivitix.antique.adapter.CasesListAdapter;
import com.mivitix.antique.bean.CaseListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 相关作品的案例列表
 */
public class CasesListActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;

    /**
     * The adapter is given this same list object, so replies change it in place and
     * notifyDataSetChanged is enough; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<CaseListBean.ObjectBean.CasesBean> mList = new ArrayList<>();
    private CasesListAdapter mAdapter;
    /**
     * These two flags tell onFinally which indicator the current request came from, so only that
     * one is finished.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Holds the last page asked for; 0 means none yet, and initData increments before sending, so
     * the first request is page 1.
     */
    private int currentPage = 0;

    @Override
    protected void initData() {
        currentPage++;
        // A final copy lets the callback know which page this reply is for, even if a later
        // refresh or load-more changes currentPage before it arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "case_list.rm", Const.POST);
            mRequest.add("workId", getIntent().getStringExtra("workId"));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CaseListBean>(mContext, true, CaseListBean.class) {

                @Override
                public void doWork(CaseListBean data, int code) {
                    // 100 is the success code that both callbacks check.
                    if (code == 100) {
                        // Page 1 replaces the rows rather than appending, so a refresh does not
                        // duplicate the old list.
                        if (page == 1) {
                            mList.clear();
                        }
                        // pages is the total page count; with 3 pages, a load-more for page 4 adds
                        // nothing and the list stays as it is.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getCases());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Runs for both success and failure, so the indicators and the empty view are
                    // always updated.
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // A failed first load also leaves the list empty, so the empty-text view shows
                    // in that case too.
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

    @Override
    protected void initView() {
        topTitle.setText(getIntent().getStringExtra("workTitle"));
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
                // Reset to 0 because initData increments first, which makes this request page 1.
                currentPage = 0;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                isLoadingMore = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new CasesListAdapter(mContext, R.layout.service_content_anli, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, DetailWebViewActivity.class);
                // position indexes mList directly, since the adapter shows that very list.
                intent.putExtra("webUrl", mList.get(position).getCaseWebview());
                intent.putExtra("webTitle", mList.get(position).getCaseTitle());
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_case_list;
    }
}
