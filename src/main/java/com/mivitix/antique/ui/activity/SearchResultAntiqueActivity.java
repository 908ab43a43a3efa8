/*
 * Shows the antiques that match the keyword passed in the intent extra "keyWord", one server page
 * at a time, with pull-to-refresh and load-more. initView wires the refresh layout, the list and
 * item clicks, and each initData call posts one page request. The page counter and the two
 * indicator flags are shared between the listeners and the reply callbacks. A refresh resets the
 * counter to 0, initData raises it before sending, doWork clears or extends mList, and onFinally
 * gives a failed later page back, stops whichever indicator is running and switches between the
 * list and the empty text. onFinally uses the adapter and views set up in initView.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.AntiqueAdapter;
import com.mivitix.antique.bean.AntiqueListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchResultAntiqueActivity extends BaseSwipeBackActivity {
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
     * Set by the refresh listener and cleared in onFinally, so only the indicator that was started
     * gets finished.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Last page requested; 0 means the next initData asks for page 1.
     */
    private int currentPage = 0;

    private AntiqueAdapter mAdapter;
    /**
     * The adapter is given this same list, so doWork changes it in place and notifyDataSetChanged
     * shows the result.
     */
    private List<AntiqueListBean.ObjectBean.AntiquesBean> mList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_result_antique;
    }

    @Override
    protected void initData() {
        // After a refresh this goes from 0 to 1, and each following load-more goes to 2, 3 and so
        // on.
        currentPage += 1;
        // The callbacks compare against this copy, so they still know which page they answer if
        // currentPage changes before the reply.
        final int page = currentPage;
        // Any exception while building or queuing the request is caught and dropped.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_list.rm", Const.POST);
            mRequest.add("showAd", "0");
            mRequest.add("keyword", getIntent().getStringExtra("keyWord"));
            mRequest.add("listType", "0");
            mRequest.add("page", currentPage);


            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueListBean>(mContext, true, AntiqueListBean.class) {
                @Override
                public void doWork(AntiqueListBean data, int code) {
                    // Only code 100 changes the list; any other code leaves it as it was.
                    if (code == 100) {
                        // Page 1 replaces the list, and any later page is appended to it. The page
                        // is the one this request asked for.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A page beyond the server's page count adds nothing: with 3 pages, a
                        // reply for page 4 leaves mList unchanged.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getAntiques());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Runs whatever the outcome, so a cleared list on page 1 is shown even if
                    // nothing was added.
                    mAdapter.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // An empty list hides the RecyclerView and shows the empty-result text
                    // instead.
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
        topTitle.setText(getIntent().getStringExtra("keyWord"));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Resetting to 0 makes the next initData request page 1, so doWork clears the old
                // results before adding the new ones.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // onFinally stops the indicator when the reply arrives.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new AntiqueAdapter(mContext, R.layout.item_day_antique, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, AntiqueDetailActivity.class);
                // The adapter shows mList in order, so the clicked position indexes the same item
                // here.
                intent.putExtra("antiqueId", mList.get(position).getAntiqueId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * The view binder hooks this method to the back button, with debouncing in front of it.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked(View view) {
        // The back button is the only view this handler checks for.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}
