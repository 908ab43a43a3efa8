/*
 * Shows the albums that match the keyword passed in the intent extra "keyWord", paged from the
 * server, with pull-to-refresh and load-more. initView sets the title, the back button, the
 * refresh listeners and the adapter, and each initData call posts one page request that also sends
 * the stored user id. The refresh flag, the load-more flag and currentPage are shared with the
 * reply callbacks. doWork replaces the list on page 1 and appends later pages, and onFinally gives
 * back the page number of a failed later page, stops the running indicator and swaps between the
 * list and the empty text.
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

public class SearchResultHeardActivity extends BaseSwipeBackActivity {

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

    private HeardListAdapter mAdapter;
    /**
     * Passed to the adapter as is, so changes made in doWork appear after notifyDataSetChanged.
     */
    private List<HeardListBean.ObjectBean.AlbumsBean> mList = new ArrayList<>();
    /**
     * Raised by the refresh listener and lowered in onFinally, so only the indicator that was
     * started is finished.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private int isFirst = 0;
    /**
     * Last page number requested; a failed later page steps it back. initData increments it before
     * sending, so 0 means the next call fetches page 1.
     */
    private int currentPage = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_result_heard;
    }

    @Override
    protected void initData() {
        currentPage += 1;
        // The callbacks read this copy rather than the field, which the refresh listener or a
        // failed reply may change first.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_list.rm", Const.POST);
            // An empty string is sent when no user id is stored under "userId".
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("keyword", getIntent().getStringExtra("keyWord"));
            mRequest.add("type", "4");
            mRequest.add("page", currentPage);

            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardListBean>(mContext, true, HeardListBean.class) {
                @Override
                public void doWork(HeardListBean data, int code) {
                    // Any code other than 100 leaves mList untouched.
                    if (code == 100) {
                        if (page == 1) {
                            mList.clear();
                        }
                        // With 2 pages in total, a reply for page 3 adds nothing, so repeated
                        // load-more past the end leaves the list unchanged.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getAlbums());
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Runs for every reply, so clearing on page 1 shows even if no albums were
                    // added.
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // The empty text and the RecyclerView are never visible together.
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
        // The back button is wired here with a plain listener, since the view binder for this
        // screen attaches none.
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
                // The next request then asks for page 1, and doWork clears the old results before
                // adding the new ones.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // onFinally clears this flag and stops the load-more indicator when the reply
                // arrives.
                isLoadingMore = true;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new HeardListAdapter(mContext, R.layout.item_day_heard, mList);
        recy.setAdapter(mAdapter);
        // The adapter reports a position in mList, which opens that album's detail screen.
        mAdapter.setOnDelListener(new HeardListAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int pos) {
                Intent intent = new Intent(mContext, HeardDetailActivity.class);
                // The album id is turned into a string before it is passed as the extra
                // "Heard_Id".
                intent.putExtra("Heard_Id", "" + mList.get(pos).getAlbumId());
                startActivity(intent);
            }
        });
    }
}
