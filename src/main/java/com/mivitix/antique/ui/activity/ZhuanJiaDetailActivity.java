/*
 * Shows one expert's profile in a list header, with that expert's album list below it, loaded page
 * by page. initView wires the refresh layout, the list, its header and a scroll listener. initData
 * posts the reader id from the intent and a page number. On success it fills the header and
 * appends albums to mList, which the adapter shares. Refresh resets the page before loading, while
 * load-more simply loads the next page. Scrolling fades in the top bar's background over the
 * header image's measured height.
 */
package com.mivitix.antique.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.VoicesZhuanJiaAdapter;
import com.mivitix.antique.bean.ZhuanJiaDetailBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.DisplayUtil;
import com.mivitix.antique.widget.TextViewExpandableAnimation;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhuanJiaDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.heard_list_none)
    TextView heardListNone;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.heard_detail_bgr)
    View heardDetailBgr;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private ImageView detailHeaderImg;
    private TextView heardDetailTitle;
    private TextView heardDetailUserType;
    private TextViewExpandableAnimation heardDetailUserInfo;
    /**
     * Stays 0 until the header image is laid out, then holds its height minus 100. It is the
     * scroll distance over which the bar fades in.
     */
    private int imageHeight = 0;
    /**
     * Sum of every dy the list reports, used as the distance scrolled from the top.
     */
    private int overallYScroll = 0;
    private String barTitle = "听闻详情";
    private VoicesZhuanJiaAdapter mAdapter;





    private boolean isRefreshing = false;//是否在刷新
    private boolean isLoadingMore = false;//是否在加载更多
    private int currentPage = 0;
    /**
     * The same list object is handed to the adapter in initView, so clearing or adding here
     * changes the rows once the wrapper is notified.
     */
    private List<ZhuanJiaDetailBean.ObjectBean.AlbumListBean> mList = new ArrayList<>();

    @Override
    protected int initLayout() {
        // The translucent status flag is added to the window while the layout id is chosen,
        // letting content draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_zhuanjia_detail;
    }


    @Override
    protected void initData() {
        // currentPage is the page sent to the server. It is incremented before each request, so
        // the first load and any load after a reset to 0 ask for page 1.
        currentPage++;
        // Captures this request's page number, since currentPage can change again before the
        // callback runs.
        final int page = currentPage;
        try{
            // mRequest is a shared field, so each call replaces the request it points to.
            mRequest = NoHttp.createStringRequest(HttpIP.IP+"reader_detail.rm", Const.POST);
            mRequest.add("readerId",getIntent().getStringExtra("zhuanJiaId"));
            mRequest.add("page",currentPage);
            CallServer.getRequestInstance().add(false,mContext, mRequest, new CustomHttpListener<ZhuanJiaDetailBean>(mContext, true, ZhuanJiaDetailBean.class) {
                @Override
                public void doWork(ZhuanJiaDetailBean data, int code) {
                    // Page 1 clears the list before the code is checked, so a page-1 response with
                    // any code leaves the album list empty.
                    if(page == 1){
                        mList.clear();
                    }
                    // Only code 100 touches the header and the albums. Any other code leaves the
                    // header as it was.
                    if(code == 100){// 初始化一级数据

                        ZhuanJiaDetailBean.ObjectBean.ReaderBean readerBean = data.getObject().getReader();
                        int width = DisplayUtil.getScreenWidth(mContext);
                        // The header image is widened to the full screen width before its logo is
                        // loaded.
                        ViewGroup.LayoutParams params = detailHeaderImg.getLayoutParams();
                        params.width = width;
                        detailHeaderImg.setLayoutParams(params);

                        // The logo path is appended to the base address, and a failed load shows
                        // the default mipmap instead.
                        Glide.with(mContext).load(HttpIP.IP_BASE + readerBean.getReaderLogo()).error(R.mipmap.aa_moren).into(detailHeaderImg);
                        heardDetailTitle.setText(readerBean.getReaderName());
                        heardDetailUserType.setText(readerBean.getReaderIdentity());
                        heardDetailUserInfo.setText(readerBean.getReaderBrief());
                        // An empty or null brief hides the expandable text instead of leaving a
                        // blank area.
                        if (TextUtils.isEmpty(readerBean.getReaderBrief())) {
                            heardDetailUserInfo.setVisibility(View.GONE);
                        } else {
                            heardDetailUserInfo.setVisibility(View.VISIBLE);
                        }
                        if(data.getObject().getAlbumList() != null){
                            // Albums are added only while the requested page is within the
                            // reported page count. For example, with 3 pages, a response for page
                            // 4 adds nothing.
                            if(page <= data.getObject().getPages()){
                                mList.addAll(data.getObject().getAlbumList());
                            }
                        }
                    }



                }
                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // A failed later page is asked for again by the next load-more.
                    if (code != 100 && page > 1) {
                        // For example, a load-more that moved currentPage from 2 to 3 and failed
                        // sets it back to 2, so the next load-more requests 3 again.
                        currentPage--;
                    }
                    // The wrapper is notified rather than mAdapter, because the wrapper is the
                    // adapter set on the list.
                    headerAndFooterWrapper.notifyDataSetChanged();
                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator stays active.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }
            },false);
        }catch (Exception e){}
    }

    @Override
    protected void initView() {
        // The title starts empty, matching the scrolled-to-top state set by the scroll listener.
        topTitle.setText("");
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
                // Resetting to 0 makes initData ask for page 1, and that response clears mList.
                currentPage = 0 ;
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

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(manager);
        mAdapter = new VoicesZhuanJiaAdapter(mContext,R.layout.item_zhuanjia_voices_list,mList);
        // The wrapper places the header view ahead of mAdapter's rows, so each album's list
        // position is one more than its index in mList.
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(mAdapter);
        View headerView = View.inflate(mContext,R.layout.zhuanjia_detail_header,null);
        // The header's views come from the inflated header layout rather than from the bound
        // fields, and initData writes to them.
        detailHeaderImg = headerView.findViewById(R.id.heard_detail_header_img);
        heardDetailTitle = headerView.findViewById(R.id.heard_detail_title);
        heardDetailUserType = headerView.findViewById(R.id.heard_detail_type);
        heardDetailUserInfo = headerView.findViewById(R.id.heard_detail_user_info);
        headerAndFooterWrapper.addHeaderView(headerView);
        recy.setAdapter(headerAndFooterWrapper);
        // 获取 head 图片的高度
        ViewTreeObserver vto = detailHeaderImg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so imageHeight is measured
                // once and later size changes are not picked up.
                detailHeaderImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = detailHeaderImg.getHeight() - 100;
            }
        });

        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates each scroll delta, so scrolling back up reduces the total.
                overallYScroll = overallYScroll + dy;
                // At or above the top, the bar is transparent, shows the dark back icon and has no
                // title.
                if (overallYScroll <= 0) {//设置标题的背景颜色
                    topTitle.setText("");
                    topBack.setImageResource(R.mipmap.ico_back_2);
                    heardDetailBgr.setBackgroundColor(Color.argb(0, 38, 85, 95));

                } else if (overallYScroll > 0 && overallYScroll <= imageHeight) {
                    // Alpha grows linearly with scroll distance. With imageHeight 400 and
                    // overallYScroll 100, scale is 0.25 and alpha is 63.
                    float scale = (float) overallYScroll / imageHeight;
                    float alpha = (255 * scale);
                    heardDetailBgr.setBackgroundColor(Color.argb((int) alpha, 38, 85, 95));
                    topTitle.setText(barTitle == null ? "" : barTitle);
                } else {
                    // Past imageHeight the bar is fully opaque and uses the white back icon. While
                    // imageHeight is still 0, any downward scroll lands here.
                    topBack.setImageResource(R.mipmap.ico_return_white);
                    heardDetailBgr.setBackgroundColor(Color.argb(255, 38, 85, 95));
                    topTitle.setText(barTitle == null ? "" : barTitle);
                }
            }
        });
    }
}
