/*
 * Shows the images a keyword search found, one per row, and opens a tapped one in a full-screen
 * viewer. initView puts the "keyWord" intent extra in the title, wires back and pull-to-refresh,
 * and builds the adapter over mList. initData posts the same keyword as imageCode and, on code
 * 100, refills mList in place. onFinally then redraws the list, ends a pull-to-refresh if one
 * started the request, and switches between the list and the empty-text view. onFinally touches
 * mAdapter and the bound views, so a response must not arrive before initView has run.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.ImagesShowAdapter;
import com.mivitix.antique.bean.ImagesListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchResultShopActivity extends BaseSwipeBackActivity {


    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.top_open_text)
    TextView topOpenText;
    @BindView(R.id.top_open_iv)
    ImageView topOpenIv;
    @BindView(R.id.top_open)
    LinearLayout topOpen;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * True only while a request started by pull-to-refresh is in flight, so only those requests
     * stop the refresh animation.
     */
    private boolean isRefreshing = false;
    private ImagesShowAdapter mAdapter;
    /**
     * The adapter is given this same list, so results are swapped with clear and addAll rather
     * than a new list, then announced with notifyDataSetChanged.
     */
    private List<ImagesListBean.ObjectBean.ImageListBean> mList = new ArrayList<>();


    @Override
    protected void initData() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "exhibition_image_search.rm", Const.POST);
            mRequest.add("imageCode", getIntent().getStringExtra("keyWord"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ImagesListBean>(mContext, true, ImagesListBean.class) {
                @Override
                public void doWork(ImagesListBean bean, int code) {
                    // Only a response with code 100 replaces the results. Any other
                    // outcome leaves the previous list on screen.
                    if (code == 100) {
                        mList.clear();
                        mList.addAll(bean.getObject().getImageList());
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, int code, boolean isSucceed) {
                    super.onFinally(jsonObject, code, isSucceed);
                    // Runs on every outcome, so the list and empty view match mList even when the
                    // request failed.
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    // Decided by mList, not by the response: a failed refresh after a good one
                    // keeps showing the old rows.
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
        // The keyword shown as the title is the same extra that initData sends as imageCode.
        topTitle.setText(getIntent().getStringExtra("keyWord"));
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                initData();
            }
        });
        // The request carries no paging, so only pull-to-refresh is offered.
        smartRefreshLayout.setEnableLoadmore(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new ImagesShowAdapter(mContext, R.layout.item_shop_result, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mList directly, because the adapter shows mList in order. The
                // viewer gets a one-element array, IP_BASE followed by the row's path, so
                // image_index 0 is that image.
                String path = mList.get(position).getFallImage();
                List<String> list = new ArrayList<>();
                list.add(HttpIP.IP_BASE + path);
                String[] imgs = list.toArray(new String[list.size()]);

                Intent intent =   new Intent(mContext, ImagePagerActivity.class);

                intent.putExtra("image_urls", imgs);
                intent.putExtra("image_index", 0);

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
        return R.layout.activity_shopping_result;
    }
}
