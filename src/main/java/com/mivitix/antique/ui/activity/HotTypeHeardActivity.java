/*
 * Lists the albums of the category named by the "albumType" extra, which also becomes the title,
 * one server page at a time. Each initData call advances currentPage and posts "album_list.rm"
 * with the stored userId, the album type, type "0" and that page. Page 1 replaces mList, and later
 * pages append while they stay within the page count the server reports. Pull-to-refresh resets
 * the page and load-more just calls initData again. onFinally steps back a failed later page,
 * closes whichever animation was running and toggles the empty view.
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

public class HotTypeHeardActivity extends BaseSwipeBackActivity {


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
    private List<HeardListBean.ObjectBean.AlbumsBean> mList = new ArrayList<>();
    private HeardListAdapter mAdapter;
    /**
     * Each flag is set by its own listener, so onFinally closes only the animation that is
     * actually running.
     */
    private boolean isRefreshing = false, isLoadingMore = false;
    private int isFirst = 0;
    /**
     * Holds the page number of the last request sent, or 0 before any request. A failed later page
     * steps it back.
     */
    private int currentPage = 0;


    @Override
    protected int initLayout() {
        return R.layout.activity_result_heard;
    }

    @Override
    protected void initData() {
        // The counter is advanced before the request is built: the first call sends page 1, and
        // after a refresh sets it to 0 it sends page 1 again.
        currentPage++;
        // A final copy lets the callbacks judge the page this request asked for, even if
        // currentPage changes before the response arrives.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "album_list.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("albumType", getIntent().getStringExtra("albumType"));
            mRequest.add("type", "0");
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardListBean>(mContext, true, HeardListBean.class) {
                @Override
                public void doWork(HeardListBean data, int code) {
                    if (code == 100) {
                        // Only the first page clears the list, so a refresh swaps out all items
                        // while load-more appends to them.
                        if(page==1){
                            mList.clear();
                        }
                        // A page beyond the reported count adds nothing; for example, with 3 pages
                        // a request for page 4 leaves the list unchanged.
                        if (page <= data.getObject().getPages())
                            mList.addAll(data.getObject().getAlbums());

                    }

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        // Page 1 is excluded, so after a failed first load currentPage stays at 1
                        // and the next load-more asks for page 2.
                        currentPage--;
                    }
                    // The adapter is notified before the visibility switch below, on every outcome
                    // including failure.
                    mAdapter.notifyDataSetChanged();
                    // The flags are cleared before finishing, so a later request from the other
                    // gesture does not close this animation again.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // The empty view shows only when no page has supplied any albums.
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
        // The same extra names the screen and is sent as albumType on every page request.
        topTitle.setText(getIntent().getStringExtra("albumType"));
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotTypeHeardActivity.this.finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Reset to 0 so that initData's increment requests page 1, which clears the list
                // on success.
                currentPage=0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadingMore = true;
                // There is no reset here, so initData's increment requests the page after the last
                // one sent.
                initData();
            }
        });
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        // The adapter is given the same mList instance that initData fills.
        mAdapter = new HeardListAdapter(mContext,R.layout.item_day_heard,mList);
        recy.setAdapter(mAdapter);

        // The reported position indexes mList, and the album id is turned into a string before it
        // is put into the intent.
        mAdapter.setOnDelListener(new HeardListAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int pos) {
                Intent intent = new Intent(mContext, HeardDetailActivity.class);
                intent.putExtra("Heard_Id",mList.get(pos).getAlbumId()+"");
                startActivity(intent);
            }
        });
    }
}
