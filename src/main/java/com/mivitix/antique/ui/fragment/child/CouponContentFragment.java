/*
 * Lists one order's coupons page by page, with pull-to-refresh and load-more both calling
 * initData. initData advances currentPage and requests that page. The reply appends the page, or
 * replaces the list when it is page 1, and onFinally redraws, ends whichever spinner was running
 * and toggles the empty-list view. currentPage and the two flags are the state shared by the
 * listeners and the callback.
 */
package com.mivitix.antique.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.adapter.CouponListAdapter;
import com.mivitix.antique.bean.CouponListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseFragment;
import com.mivitix.antique.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The coupons of an order, usable (dicValue "1") or not ("0"); choosing a usable one returns it to
 * PayActivity as "couponsBean" with result code 101.
 */
@SuppressLint("ValidFragment")
public class CouponContentFragment extends BaseFragment {

    /**
     * Both values are sent with every request; dicValue also decides whether tapping a coupon does
     * anything.
     */
    private String orderId;
    private String dicValue;
    private RecyclerView recy;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView heardListNone;
    /**
     * The same list the adapter shows, so it is changed in place and never replaced.
     */
    private List<CouponListBean.ObjectBean.UserCouponsBean> mList = new ArrayList<>();
    private CouponListAdapter mAdapter;
    /**
     * Each flag records which gesture started the load, so onFinally stops only that spinner.
     */
    private boolean isRefreshing = false, isLoadingMore = false;
    /**
     * Number of the last page requested; 0 means none yet, so the first initData asks for page 1.
     */
    private int currentPage = 0;

    /**
     * Arguments come through the constructor rather than a Bundle, which the ValidFragment
     * suppression allows.
     */
    public CouponContentFragment(String orderId, String dicValue) {
        this.orderId = orderId;
        this.dicValue = dicValue;
    }

    @Override
    protected View initLayout() {
        View view = View.inflate(mContext, R.layout.fragment_coupon_content, null);
        recy = view.findViewById(R.id.recy);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        heardListNone = view.findViewById(R.id.heard_list_none);
        return view;
    }

    @Override
    protected void initView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Reset to 0 so that initData's increment fetches page 1, whose reply clears the
                // old list.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: initData moves on to the next page, for example from 2 to 3.
                isLoadingMore = true;
                initData();
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponListAdapter(mContext, R.layout.item_coupon_list, mList);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Coupons from the unusable list ("0") can't be picked.
                if (!"1".equals(dicValue)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("couponsBean", mList.get(position));
                // mContext is used as the host activity here; setResult followed by finish hands
                // the chosen coupon back to whoever started it.
                mContext.setResult(101, intent);
                mContext.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        currentPage++;
        // Copied so the callback compares against the page this request asked for, even if
        // currentPage changes before the reply.
        final int page = currentPage;
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "coupon_list.rm", Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
        mRequest.add("orderId", orderId);
        mRequest.add("dicValue", dicValue);
        mRequest.add("page", currentPage);
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CouponListBean>(mContext, true, CouponListBean.class) {
            @Override
            public void doWork(CouponListBean data, int code) {
                if (code == 100) {
                    if (page == 1) {
                        mList.clear();
                    }
                    // A page beyond the server's page count adds nothing. For example, with pages
                    // 3, a load-more asking for page 4 leaves the list as it is.
                    if (page <= data.getObject().getPages()) {
                        mList.addAll(data.getObject().getUserCoupons());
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
                // Runs after success and failure alike, so the list and spinners are updated
                // either way.
                mAdapter.notifyDataSetChanged();
                if (isRefreshing) {
                    isRefreshing = false;
                    smartRefreshLayout.finishRefresh();
                }
                if (isLoadingMore) {
                    isLoadingMore = false;
                    smartRefreshLayout.finishLoadmore();
                }
                // The empty message and the list are never shown together; which one appears
                // depends on the list after this reply.
                heardListNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                recy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }, false);
    }
}
