/*
 * Shows the records from balance_log.rm page by page with pull-to-refresh and load-more, plus an
 * empty-state text when nothing is loaded. initView sets the title and back button, registers the
 * two SmartRefreshLayout listeners and attaches the adapter over mList. Both listeners go through
 * initData. initData advances currentPage and posts the request with the stored user id as a token
 * header. doWork merges the page into mList, and onFinally refreshes the adapter, stops the
 * flagged indicator and picks either the list or the empty text.
 */
package com.mivitix.antique.ui.activity;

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
import com.mivitix.antique.adapter.TranastionRecordListAdapter;
import com.mivitix.antique.bean.TransationRecordListBean;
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
 * 文件名：TransactionRecordActivity
 * 描述：交易记录
 */

public class TransactionRecordActivity extends BaseSwipeBackActivity {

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
    private TranastionRecordListAdapter mAdapter;
    /**
     * Rows shown by the adapter. doWork replaces or extends it, and onFinally then notifies the
     * adapter.
     */
    private List<TransationRecordListBean.ObjectBean.BalanceLogBean> mList = new ArrayList<>();
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        topTitle.setText("交易记录");

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransactionRecordActivity.this.finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Resetting to 0 lets initData's increment send page 1, which clears the old rows
                // when the reply succeeds.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // onFinally stops the load-more indicator when the reply arrives.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new TranastionRecordListAdapter(mContext, R.layout.item_record_content, mList);
        recy.setAdapter(mAdapter);
    }


    // current page, reset to 0 before a refresh
    private int currentPage = 0;

    @Override
    protected void initData() {
        // Example: the first call sends page 1 and each load-more sends 2, 3 and so on; a refresh
        // restarts at 1.
        currentPage++;
        // Kept as a final copy so the callbacks act on the page this request sent, even if
        // currentPage moves meanwhile.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "balance_log.rm", Const.POST);
            // The stored id is sent in a token header here, not as a body field.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<TransationRecordListBean>(mContext, true, TransationRecordListBean.class) {
                @Override
                public void doWork(TransationRecordListBean data, int code) {
                    if (code == 100) {
                        // Page 1 replaces the list and later pages append to it, by the page that
                        // this request asked for. A page number above pages adds nothing and keeps
                        // the records already shown.
                        if (page == 1)
                            mList.clear();
                        if (page <= data.getObject().getPages())
                            mList.addAll(data.getObject().getBalanceLog());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    mAdapter.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        // Example: page 4 failing sets currentPage back to 3, so the next
                        // load-more sends 4 again. A failed page 1 leaves currentPage at 1.
                        currentPage--;
                    }
                    // Each flag was set by its own listener, so only the indicator that started a
                    // request is finished. Both are checked, in case both were set.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // With no rows, the empty text replaces the RecyclerView. A failed refresh
                    // leaves mList as it was, so the old rows stay on screen.
                    if (mList.isEmpty()) {
                        heardListNone.setVisibility(View.VISIBLE);
                        recy.setVisibility(View.GONE);
                    } else {
                        heardListNone.setVisibility(View.GONE);
                        recy.setVisibility(View.VISIBLE);

                    }

                }
            }, false);
        } catch (
                Exception e)

        {

        }


    }
}
