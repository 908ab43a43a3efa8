/*
 * Shows the hot categories screen. initView wires the back button, the title, pull-to-refresh and
 * a vertical RecyclerView whose adapter is given mList. initData posts "dic_list.rm" with dicType
 * TAG_VOICE; on code 100 the list is replaced with the returned dics. onFinally then ends any
 * refresh in progress, switches between the empty-text view and the list, and notifies the
 * adapter. Tapping a row opens HotTypeHeardActivity with that row's dicName as the "albumType"
 * extra.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.HotTypeAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotTypeActivity extends BaseSwipeBackActivity {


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

    /**
     * The same instance is handed to HotTypeAdapter in initView, and it is cleared and refilled in
     * place rather than reassigned, so the adapter's data follows it.
     */
    private List<ClassityListBean.ObjectBean.DicsBean> mList = new ArrayList<>();
    private HotTypeAdapter mAdapter;
    /**
     * Set only by the pull-to-refresh listener, so onFinally knows whether a refresh animation
     * needs closing.
     */
    private boolean isRefreshing = false;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;


    @Override
    protected int initLayout() {
        return R.layout.activity_hot_type;
    }

    @Override
    protected void initData() {
        try {
            // Each call builds a fresh POST into the inherited mRequest field, and the request has
            // no page parameter, so one response carries the whole category list.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "dic_list.rm", Const.POST);
            mRequest.add("dicType", "TAG_VOICE");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ClassityListBean>(mContext, true, ClassityListBean.class) {
                @Override
                public void doWork(ClassityListBean data, int code) {
                    // Only code 100 replaces the items; any other code leaves the previous list as
                    // it was.
                    if (code == 100) {
                        mList.clear();
                        mList.addAll(data.getObject().getDics());
                    }

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);

                    // The flag is reset before finishRefresh, so a later plain load does not close
                    // a refresh that never started.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    // If the first load fails or returns no dics, the list stays empty, so the
                    // empty-text view shows and the RecyclerView is hidden.
                    if (mList.isEmpty()) {
                        heardListNone.setVisibility(View.VISIBLE);
                        recy.setVisibility(View.GONE);
                    } else {
                        heardListNone.setVisibility(View.GONE);
                        recy.setVisibility(View.VISIBLE);
                    }
                    // mAdapter is created in initView and must exist by the time a response
                    // arrives.
                    mAdapter.notifyDataSetChanged();

                }

            }, false);

        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotTypeActivity.this.finish();
            }
        });

        topTitle.setText("热门分类");

        // Only pull-to-refresh is used, since the single request already returns every category.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before initData so that its onFinally closes the refresh header.
                isRefreshing = true;
                initData();

            }
        });
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new HotTypeAdapter(mContext, R.layout.item_hot_type, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, HotTypeHeardActivity.class);
                // position indexes mList directly because the adapter was built on that same list.
                intent.putExtra("albumType", mList.get(position).getDicName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });



    }


}
