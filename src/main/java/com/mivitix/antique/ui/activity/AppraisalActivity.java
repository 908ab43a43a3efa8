/*
 * Lists the user's appraisal records for one status, chosen by the intent extra numberCount, in a
 * paged list with pull-to-refresh and load-more. initView sets the title, wires the refresh layout
 * and the row buttons. Both gestures set a flag and call initData, which advances currentPage,
 * posts antique_auth_list.rm and fills the shared mList. The callback finishes whichever indicator
 * its flag marks and switches between the list and the empty notice. Row taps open
 * AppraisalDetailActivity, or PublishAntiqeRestActivity for a record with authStatus 6.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.adapter.AppraialContentAdapter;
import com.mivitix.antique.bean.AppraisalListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的鉴定: my antiques in one state, numberCount 1 已鉴定, 2 鉴定中, 3 鉴定失败, 4 待付款.
 */
public class AppraisalActivity extends BaseSwipeBackActivity {

    private RecyclerView recy;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView heardListNone;
    /**
     * Backing list handed to the adapter by reference, so changes show after notifyDataSetChanged.
     * It is cleared only when a page-1 request succeeds.
     */
    private List<AppraisalListBean.ObjectBean.AuthListBean> mList = new ArrayList<>();
    private AppraialContentAdapter mAdapter;
    /**
     * Set by the gestures and cleared in onFinally, so only the indicator that started a load gets
     * finished.
     */
    private boolean isRefreshing = false, isLoadingMore = false;
    /**
     * Last page requested, where 0 means nothing requested yet. initData increments it before
     * sending, so pages are counted from 1.
     */
    private int currentPage = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_appraisal;
    }

    @Override
    protected void initView() {
        String[] titles = {"已鉴定", "鉴定中", "鉴定失败", "待付款"};
        // numberCount must be 1 to 4: titles[numberCount - 1] maps 1 to the first label and 4 to
        // the last, and a value outside that range throws here.
        int numberCount = getIntent().getIntExtra("numberCount", 1);
        ((TextView) findViewById(R.id.top_title)).setText(titles[numberCount - 1]);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recy = findViewById(R.id.recy);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        heardListNone = findViewById(R.id.heard_list_none);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Resetting to 0 makes initData's increment ask for page 1, and a successful page
                // 1 replaces the old rows instead of appending to them.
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
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AppraialContentAdapter(mContext, R.layout.item_appraisal_content, mList);
        mAdapter.setonSwipeListener(new AppraialContentAdapter.onSwipeListener() {
            @Override
            public void onContentClick(int pos) {
                goDetail(pos);
            }

            @Override
            public void onBtn1Click(int pos) {
                goDetail(pos);
            }

            @Override
            public void onBtn2Click(int pos) {
                // 被驳回: 重新上传; the other labels act on the record's own screen.
                if (mList.get(pos).getAuthStatus() == 6) {
                    Intent intent = new Intent(mContext, PublishAntiqeRestActivity.class);
                    intent.putExtra("resetType", 2);
                    intent.putExtra("antiqueId", mList.get(pos).getAntiqueId());
                    startActivity(intent);
                } else {
                    goDetail(pos);
                }
            }
        });
        recy.setAdapter(mAdapter);
    }

    /**
     * Sends both ids of the row at pos; pos indexes mList, which the adapter shows in the same
     * order.
     */
    private void goDetail(int pos) {
        Intent intent = new Intent(mContext, AppraisalDetailActivity.class);
        intent.putExtra("antiqueId", mList.get(pos).getAntiqueId());
        intent.putExtra("orderId", mList.get(pos).getOrderId());
        startActivity(intent);
    }

    @Override
    protected void initData() {
        currentPage++;
        // Captured so the callback judges the page this request asked for, even if currentPage
        // moves before the reply arrives.
        final int page = currentPage;
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_auth_list.rm", Const.POST);
        // The token header is the userId saved by LoginActivity, and an empty string when nothing
        // was saved.
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
        // Read from the intent with the same default as initView, so the request matches the title
        // shown.
        mRequest.add("numberCount", getIntent().getIntExtra("numberCount", 1));
        mRequest.add("page", currentPage);
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AppraisalListBean>(mContext, true, AppraisalListBean.class) {
            @Override
            public void doWork(AppraisalListBean data, int code) {
                // Only code 100 changes the list; any other code keeps the rows already shown.
                if (code == 100) {
                    if (page == 1) {
                        mList.clear();
                    }
                    // A page past the server's total adds nothing: with pages 3, a load-more for
                    // page 4 leaves the list unchanged.
                    if (page <= data.getObject().getPages()) {
                        mList.addAll(data.getObject().getAuthList());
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
                // Runs on every outcome, so the adapter, the empty notice and the list visibility
                // follow mList whether or not rows were added.
                mAdapter.notifyDataSetChanged();
                if (isRefreshing) {
                    isRefreshing = false;
                    smartRefreshLayout.finishRefresh();
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    smartRefreshLayout.finishLoadmore();
                }
                heardListNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                recy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, false);
    }
}
