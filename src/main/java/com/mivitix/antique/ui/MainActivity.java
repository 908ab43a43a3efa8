/*
 * Runs the app's start screen: three pages stacked in one layout, of which showPage shows the one
 * for an index from 1 to 3 and selects its tab. initView wires the clicks and the two grid
 * adapters, then opens page 1. initData then fetches the antique classifications and the
 * audio-course index, filling the lists that the adapters show. onResume refreshes the
 * bought-courses fragment and applies a page requested through Const.Index, then clears it. Tabs
 * switch pages, and the other buttons open search and other screens.
 */
package com.mivitix.antique.ui;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.ClassityGridAdapter;
import com.mivitix.antique.adapter.GridAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.bean.HeardIndexBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.activity.GoldExpertActivity;
import com.mivitix.antique.ui.activity.HotTypeActivity;
import com.mivitix.antique.ui.activity.NewsActivity;
import com.mivitix.antique.ui.activity.PublishAntiqueActivity;
import com.mivitix.antique.ui.activity.SearchActivity;
import com.mivitix.antique.ui.activity.ServicesActivity;
import com.mivitix.antique.ui.activity.ToDayHeardActivity;
import com.mivitix.antique.ui.activity.ZhuanJiaDetailActivity;
import com.mivitix.antique.ui.fragment.BuiedFragment;
import com.mivitix.antique.ui.fragment.MineFragment;
import com.mivitix.antique.widget.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: a bottom bar with three pages, 1 home, 2 audio courses (私塾), 3 我的.
 * Const.Index, when set, picks the page shown next.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * pages and tabs share one order, so index i of each belongs to page i+1 in showPage.
     */
    private View[] pages;
    private TextView[] tabs;
    private List<ClassityListBean.ObjectBean.DicsBean> classifies = new ArrayList<>();
    private List<HeardIndexBean.ObjectBean.TagsBean> tags = new ArrayList<>();
    private ClassityGridAdapter classifyAdapter;
    private GridAdapter tagAdapter;
    private LinearLayout readers;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        pages = new View[]{findViewById(R.id.main_page_home), findViewById(R.id.main_page_heard), findViewById(R.id.main_page_mine)};
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_heard), findViewById(R.id.main_tab_mine)};
        // Each id here is routed to onClick; an id that is missing from this array gets no click
        // handling.
        int[] clickable = {R.id.main_tab_home, R.id.main_tab_heard, R.id.main_tab_mine, R.id.home_search_antique,
                R.id.home_search_shop, R.id.home_news, R.id.home_services, R.id.heard_search, R.id.heard_gold_expert,
                R.id.heard_today, R.id.heard_hot_type};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        readers = findViewById(R.id.heard_readers);

        classifyAdapter = new ClassityGridAdapter(mContext, classifies);
        classifyAdapter.setonSwipeListener(new ClassityGridAdapter.onSwipeListener() {
            @Override
            public void onBtnClick(int position) {
                Intent intent = new Intent(mContext, PublishAntiqueActivity.class);
                // position indexes classifies, the same list given to the adapter, so the tapped
                // entry's dicName goes to the publish screen as extra "dicName".
                intent.putExtra("dicName", classifies.get(position).getDicName());
                startActivity(intent);
            }
        });
        ((GridView) findViewById(R.id.home_classify_grid)).setAdapter(classifyAdapter);
        tagAdapter = new GridAdapter(mContext, tags);
        ((GridView) findViewById(R.id.heard_tag_grid)).setAdapter(tagAdapter);
        // The screen always opens on page 1; a page asked for through Const.Index is applied
        // afterwards in onResume, which runs after onCreate.
        showPage(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new BuiedFragment replaces the old one in heard_buied on every resume, so that part is
        // rebuilt each time the screen comes back.
        getSupportFragmentManager().beginTransaction().replace(R.id.heard_buied, new BuiedFragment()).commit();
        if (Const.Index > 0) {
            showPage(Const.Index);
            // Cleared after use so a request applies once: Const.Index = 3 set elsewhere shows 我的
            // on the next resume, and later resumes keep the current page.
            Const.Index = 0;
        }
    }

    private void showPage(int index) {
        for (int i = 0; i < pages.length; i++) {
            // index counts from 1, the arrays from 0: showPage(2) shows pages[1] (main_page_heard)
            // and selects tabs[1]; outside 1 to 3 no page is shown and no tab selected.
            pages[i].setVisibility(i == index - 1 ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == index - 1);
        }
        // 我的 is created when its page is first shown.
        if (index == 3 && getSupportFragmentManager().findFragmentById(R.id.main_page_mine) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_page_mine, new MineFragment()).commit();
        }
    }

    @Override
    protected void initData() {
        // mRequest is reassigned for the second call; the first request object was already handed
        // to the queue, and reassigning the field does not change it.
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "dic_list.rm", Const.POST);
        mRequest.add("dicType", "TAG_ANTIQUE");
        // With false and false, per CallServer, the user cannot cancel the request and no progress
        // dialog shows.
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ClassityListBean>(mContext, true, ClassityListBean.class) {
            @Override
            public void doWork(ClassityListBean data, int code) {
                // Only code 100 updates the grid; any other code leaves the current list as it is.
                if (code == 100) {
                    classifies.clear();
                    classifies.addAll(data.getObject().getDics());
                    classifyAdapter.notifyDataSetChanged();
                }
            }
        }, false);
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "heard_index.rm", Const.POST);
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<HeardIndexBean>(mContext, true, HeardIndexBean.class) {
            @Override
            public void doWork(HeardIndexBean data, int code) {
                if (code == 100) {
                    tags.clear();
                    tags.addAll(data.getObject().getTags());
                    tagAdapter.notifyDataSetChanged();
                    showReaders(data.getObject().getReaders());
                }
            }
        }, false);
    }

    private void showReaders(List<HeardIndexBean.ObjectBean.ReadersBean> list) {
        // Old rows are removed first, so a second answer replaces the readers instead of adding to
        // them.
        readers.removeAllViews();
        for (final HeardIndexBean.ObjectBean.ReadersBean reader : list) {
            View item = View.inflate(mContext, R.layout.item_main_reader, null);
            // The logo path is appended to IP_BASE, so a logo "img/a.png" loads from the base
            // followed by img/a.png; a load failure shows aa_moren.
            Glide.with(mContext).load(HttpIP.IP_BASE + reader.getReaderLogo()).error(R.mipmap.aa_moren)
                    .into((CircleImageView) item.findViewById(R.id.reader_logo));
            ((TextView) item.findViewById(R.id.reader_name)).setText(reader.getReaderName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ZhuanJiaDetailActivity.class);
                    // reader is final so the listener can capture it; each row opens the detail
                    // screen of its own reader through extra "zhuanJiaId".
                    intent.putExtra("zhuanJiaId", reader.getReaderId());
                    startActivity(intent);
                }
            });
            readers.addView(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_home:
                showPage(1);
                break;
            case R.id.main_tab_heard:
                showPage(2);
                break;
            case R.id.main_tab_mine:
                showPage(3);
                break;
            case R.id.home_search_antique:
                // searchType is 1 from home_search_antique, 2 from heard_search and 3 from
                // home_search_shop; the case order differs from the number order.
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("searchType", 1));
                break;
            case R.id.heard_search:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("searchType", 2));
                break;
            case R.id.home_search_shop:
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("searchType", 3));
                break;
            case R.id.home_news:
                startActivity(new Intent(mContext, NewsActivity.class));
                break;
            case R.id.home_services:
                startActivity(new Intent(mContext, ServicesActivity.class));
                break;
            case R.id.heard_gold_expert:
                startActivity(new Intent(mContext, GoldExpertActivity.class));
                break;
            case R.id.heard_today:
                startActivity(new Intent(mContext, ToDayHeardActivity.class));
                break;
            case R.id.heard_hot_type:
                startActivity(new Intent(mContext, HotTypeActivity.class));
                break;
        }
    }
}
