/*
 * Shows one category's news as a paged list, with pull-to-refresh and load-more. The category
 * comes from the "dicValue" argument. initView wires both gestures and item taps, and both
 * gestures go through initData. initData raises currentPage, posts news_list.rm, and in its
 * callback fills the shared mList, then updates the adapter, the refresh indicators and the empty
 * view. Item taps read the same mList to pick a detail screen by newsType.
 */
package com.mivitix.antique.ui.fragment.child;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.NewsContentAdapter;
import com.mivitix.antique.bean.NewsListsBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseFragment;
import com.mivitix.antique.ui.activity.NewsArticleDetailActivity;
import com.mivitix.antique.ui.activity.NewsPicDetailActivity;
import com.mivitix.antique.ui.activity.NewsVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The news of one category (a tab of NewsActivity), paged; a tap opens the detail screen of the
 * item's kind.
 */
public class NewsContentFragment extends BaseFragment {

    private RecyclerView recy;
    private TextView heardListNone;
    private SmartRefreshLayout smartRefreshLayout;
    private NewsContentAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so changing it and then calling
     * notifyDataSetChanged is enough to redraw.
     */
    private List<NewsListsBean.ObjectBean.NewsListBean> mList = new ArrayList<>();
    /**
     * Set by the refresh gesture and cleared in onFinally, so only the indicator that was started
     * gets finished.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * The last page requested; 0 means none yet, because initData increments before sending, so
     * the next request asks for page 1.
     */
    private int currentPage = 0;

    public NewsContentFragment() {
    }

    /**
     * initData reads this argument back as the category it sends to the server.
     */
    public NewsContentFragment(String dicValue) {
        Bundle args = new Bundle();
        args.putString("dicValue", dicValue);
        setArguments(args);
    }

    @Override
    protected View initLayout() {
        View view = View.inflate(mContext, R.layout.fragment_news_content, null);
        recy = view.findViewById(R.id.recy);
        heardListNone = view.findViewById(R.id.heard_list_none);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        return view;
    }

    @Override
    protected void initView() {
        // Starting from 0 makes the first initData request page 1.
        currentPage = 0;
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                // Back to 0 so the increment in initData asks for page 1, whose answer replaces
                // the list rather than appending to it.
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
        mAdapter = new NewsContentAdapter(mContext, mList);
        recy.setAdapter(mAdapter);
        mAdapter.setRecyclerViewItemClickListener(new NewsContentAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mList, the same list the adapter draws.
                NewsListsBean.ObjectBean.NewsListBean news = mList.get(position);
                Class<?> screen;
                // newsType 2 opens NewsVideoDetailActivity, 3 opens NewsPicDetailActivity, and any
                // other value opens NewsArticleDetailActivity.
                switch (news.getNewsType()) {
                    case 2:
                        screen = NewsVideoDetailActivity.class;
                        break;
                    case 3:
                        screen = NewsPicDetailActivity.class;
                        break;
                    default:
                        screen = NewsArticleDetailActivity.class;
                        break;
                }
                Intent intent = new Intent(mContext, screen);
                // The detail screen gets the id, share info and type of the tapped item.
                intent.putExtra("newsId", news.getNewsId());
                intent.putExtra("shareInfo", news.getShareInfo());
                intent.putExtra("newsType", news.getNewsType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Incremented before sending: with currentPage at 2, this request asks for page 3.
        currentPage++;
        // Captured so the callback knows which page it answers, even if a refresh has reset
        // currentPage in the meantime.
        final int page = currentPage;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "news_list.rm", Const.POST);
            mRequest.add("dicValue", getArguments().getString("dicValue"));
            mRequest.add("page", currentPage);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<NewsListsBean>(mContext, true, NewsListsBean.class) {
                @Override
                public void doWork(NewsListsBean data, int code) {
                    // Only code 100 changes the list; any other answer leaves it as it was.
                    if (code == 100) {
                        // Page 1 is a fresh start, so it replaces the old items.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A page past the server's count adds nothing. With pages = 3, a request
                        // for page 4 leaves the list unchanged, yet currentPage stays at 4.
                        if (page <= data.getObject().getPages()) {
                            mList.addAll(data.getObject().getNewsList());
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
                    // Runs on success and failure alike, so the list view always matches mList.
                    mAdapter.notifyDataSetChanged();
                    if (isRefreshing) {
                        isRefreshing = false;
                        smartRefreshLayout.finishRefresh();
                    }
                    if (isLoadingMore) {
                        isLoadingMore = false;
                        smartRefreshLayout.finishLoadmore();
                    }
                    // An empty list hides the RecyclerView and shows heardListNone instead; any
                    // items show the list.
                    recy.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
                    heardListNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }, false);
        } catch (Exception e) {
        }
    }
}
