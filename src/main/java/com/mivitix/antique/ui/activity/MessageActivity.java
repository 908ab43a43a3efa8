/*
 * Shows a paged list of messages from the server in a RecyclerView, with pull-to-refresh and
 * load-more, and lets the user open or delete a row. initData is called by refresh, load-more,
 * onRestart and a successful delete, and it posts the next page number. Its listener fills the
 * shared mList, ends whichever spinner is active, and switches between the list and the
 * empty-state text. Opening a row also posts a read mark, and deleting posts a clear request that
 * reloads from page 1 on success. currentPage, isRefreshing and isLoadingMore are shared by all of
 * these requests and callbacks.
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
import com.mivitix.antique.adapter.MessageListAdapter;
import com.mivitix.antique.bean.MsgListBean;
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
 * 系统消息
 */

public class MessageActivity extends BaseSwipeBackActivity {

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
     * The same list object is given to MessageListAdapter in initView. The response listener
     * clears or appends to it and then notifies the adapter.
     */
    private List<MsgListBean.ObjectBean.MessageListBean> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;
    /**
     * The refresh and load-more listeners set these so that onFinally knows which spinner to
     * finish. Both can be true at once, and any response resets both.
     */
    private boolean isRefreshing = false, isLoadingMore = false;
    /**
     * The last page requested. Zero means nothing has been requested yet, because initData
     * increments it before use.
     */
    private int currentPage = 0;

    @Override
    protected void initData() {
        // The page number is incremented before the request is built, so callers reset currentPage to 0
        // to get page 1. For example, after a reset this sends page 1, and the next load-more
        // sends page 2.
        currentPage++;
        // page keeps this request's number, so the callbacks still read the right value after
        // later calls have moved currentPage.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "message_list.rm", Const.POST);
            // The token header carries the stored userId preference, or an empty string if none is
            // saved.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<MsgListBean>(mContext, true, MsgListBean.class) {
                @Override
                public void doWork(MsgListBean data, int code) {
                    // Only code 100 counts as success. Any other code leaves mList as it was.
                    if (code == 100) {
                        // This reads the page that the request asked for. A page-1 response
                        // replaces the list, and later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(data.getObject().getMessageList());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The adapter is notified on every outcome, so the list view always matches
                    // mList.
                    mAdapter.notifyDataSetChanged();
                    // A failed load-more gives its page back, so the next one asks for it again.
                    if (code != 100 && page > 1) {
                        currentPage--;
                    }
                    // Both flags are checked separately, so one response finishes every active
                    // spinner, not only the one for its own gesture.
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // If mList is empty after any response, failed or not, the empty-state text is
                    // shown in place of the list.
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
    protected void onRestart() {
        super.onRestart();
        // Resetting to 0 makes initData ask for page 1, so coming back to this screen replaces the
        // list instead of appending to it.
        currentPage = 0;
        initData();//刷新
    }

    @Override
    protected void initView() {
        topTitle.setText("消息");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                isRefreshing = true;
                // The reset makes this request page 1, and a page-1 response clears mList before
                // adding rows.
                currentPage = 0;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载更多
                isLoadingMore = true;
                // No reset here, so the request is for currentPage + 1. For example, after pages 1
                // and 2 this asks for page 3.
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new MessageListAdapter(mContext, R.layout.item_message_content, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setOnDelListener(new MessageListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // pos indexes mList, so it must match the adapter's current rows. The row leaves
                // the list only when the server confirms and the list reloads from page 1.
                goDeleteMsg(mList.get(pos).getMessageId());
            }

            @Override
            public void onClick(int pos) {
                // The read mark is sent without waiting for its result, and the navigation below
                // happens whatever that result is.
                markRead(mList.get(pos).getMessageId());//所读接口
                // Type 2 opens AppraisalDetailActivity with the row's targetId as antiqueId. Every
                // other type opens DetailWebViewActivity on the row's msgUrl.
                if (mList.get(pos).getMessageType()==2){
                    Intent intent = new Intent(mContext, AppraisalDetailActivity.class);
                    intent.putExtra("antiqueId", mList.get(pos).getTargetId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, DetailWebViewActivity.class);
                    intent.putExtra("webUrl", mList.get(pos).getMsgUrl());
                    intent.putExtra("webTitle", "详情");
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 所读接口
     */
    private void markRead(String messageId) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "message_read_sub.rm", Const.POST);
            mRequest.add("messageId", messageId);
            // Only messageId is posted. Both callbacks add nothing to the base handling, so the
            // result never changes this screen.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, false);
        } catch (Exception e) {

        }
    }

    /**
     * 清空读过的消息
     */
    private void goDeleteMsg(String messageId) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "clear_read.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("messageId", messageId);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The server's info text is shown for any code. Only code 100 resets to page 1
                    // and reloads, which is how the deleted row disappears.
                    toast(obj.optString("info"));
                    if (code == 100) {
                        currentPage = 0;
                        initData();
                    }
                }
            }, true);
        } catch (Exception e) {

        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }
}
