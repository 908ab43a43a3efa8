/*
 * Shows the user's coupons in a paged RecyclerView with pull-to-refresh and load-more, plus a
 * header icon that opens the coupon-rules web page. initData posts the next page number with the
 * stored userId as the token. Its listener fills mList, which the adapter displays, then finishes
 * any active spinner and toggles the empty-state text. currentPage, isRefreshing and isLoadingMore
 * are shared between the gesture listeners and the response callbacks.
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
import com.mivitix.antique.adapter.MineCouponListAdapter;
import com.mivitix.antique.bean.CouponListBean;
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
 * 我的优惠券
 */

public class MineCouponActivity extends BaseSwipeBackActivity {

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
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    /**
     * The same list object is given to MineCouponListAdapter in initView, so changes made here
     * appear once the adapter is notified.
     */
    private List<CouponListBean.ObjectBean.UserCouponsBean> mList = new ArrayList<>();
    private MineCouponListAdapter mAdapter;
    private boolean isRefreshing = false, isLoadingMore = false;
    /**
     * The last page requested. Zero means nothing has been requested yet, and load-more asks for
     * currentPage + 1.
     */
    private int currentPage = 0;

    @Override
    protected void initData() {
        currentPage++;
        // page keeps this request's number for the callbacks, even if currentPage changes before
        // the response arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "my_coupon_list.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CouponListBean>(mContext, true, CouponListBean.class) {
                @Override
                public void doWork(CouponListBean data, int code) {
                    if (code == 100) {
                        // A page-1 response replaces the list, and later pages append to it. Codes
                        // other than 100 leave the list unchanged. Each response goes by the page
                        // it asked for.
                        if (page == 1) {
                            mList.clear();
                        }
                        // Rows are added only while the requested page is within the server's page
                        // count. For example, with 3 pages, a load-more for page 4 adds nothing
                        // but still counts as success. currentPage stays at 4, and the next
                        // load-more asks for page 5.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getUserCoupons());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    mAdapter.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Both flags are checked, so one response ends every active spinner, whichever
                    // gesture started it.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // If mList is empty after any outcome, the empty-state text is shown in place
                    // of the list.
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
        topTitle.setText("我的优惠券");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The icon is given its background and made visible only here. Tapping it opens
        // BaseWebViewActivity with webType 11, so that type, not a URL, chooses the page.
        topShard.setBackgroundResource(R.mipmap.ico_qb_ques);
        topShard.setVisibility(View.VISIBLE);
        topShard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //优惠券使用规则
                Intent intent = new Intent(mContext, BaseWebViewActivity.class);
                intent.putExtra("webTitle", "优惠券使用规则");
                intent.putExtra("webType", 11);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                isRefreshing = true;
                // The reset makes this request page 1, so the response replaces mList instead of
                // appending to it.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载更多
                isLoadingMore = true;
                // currentPage is not reset, so this asks for the page after the last one
                // requested.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new MineCouponListAdapter(mContext, R.layout.item_mine_coupon_content, mList);
        recy.setAdapter(mAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_mine_coupon;
    }
}
