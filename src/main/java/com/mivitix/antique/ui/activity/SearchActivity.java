/*
 * Search screen whose behaviour depends on the "searchType" int extra, which can be 1, 2 or 3.
 * initData requests a dictionary list for that type and, when the request finishes, shows the
 * results as hot tags or hides that section. initView sets the hint and loads the saved history
 * for the type into tags. A submitted keyword goes to the front of the history if it is new, is
 * saved under a per-type preferences key, and is passed as "keyWord" to the matching result
 * activity. Any other value adds nothing, saves nothing and opens nothing.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索页
 */

public class SearchActivity extends BaseSwipeBackActivity {

    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_list_queding)
    TextView searchListQueding;
    @BindView(R.id.rearch_hot_text)
    TextView rearchHotText;
    @BindView(R.id.rearch_hot_flowlayout)
    TagFlowLayout rearchHotFlowlayout;
    @BindView(R.id.search_his_empty)
    TextView searchHisEmpty;
    @BindView(R.id.search_his_ll)
    LinearLayout searchHisLl;
    @BindView(R.id.rearch_history_flowlayout)
    TagFlowLayout rearchHistoryFlowlayout;
    /**
     * Filled only by a successful dictionary response, and read in onFinally to build the hot
     * tags.
     */
    private List<ClassityListBean.ObjectBean.DicsBean> hotList = new ArrayList<>();
    /**
     * Working history list, newest keyword first, used for duplicate checks and for building
     * historyName.
     */
    private List<String> hisData = new ArrayList<>();
    /**
     * The list written to preferences; it is rebuilt from hisData whenever a new keyword is added.
     */
    private List<String> historyName = new ArrayList<>();
    /**
     * Array built once in initView; the history tag adapter and its click listener both index into
     * it.
     */
    private String[] hisDataArray;

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        try {
            // The request is posted to dic_list.rm, and the dicType parameter below selects which
            // tag list the server returns.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "dic_list.rm", Const.POST);
            // getIntExtra falls back to 0 when the extra is absent, so no dicType is added in that
            // case.
            if ((getIntent().getIntExtra("searchType", 0)) == 1) {//查找古玩
                mRequest.add("dicType", "TAG_SEARCH");
            } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {//查找私塾
                mRequest.add("dicType", "TAG_SEARCH_VOICE");
            } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {//查找鉴展
                mRequest.add("dicType", "TAG_SEARCH_SHOP");
            }
            // doWork receives the response parsed as ClassityListBean, and onFinally runs after it
            // to update the view.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ClassityListBean>(mContext, true, ClassityListBean.class) {

                @Override
                public void doWork(ClassityListBean data, int code) {
                    // With any other code hotList stays as it was, so onFinally hides the hot
                    // section when nothing was ever added.
                    if (code == 100) {
                        hotList.addAll(data.getObject().getDics());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    // The base class handling runs first, before the hot section is shown or
                    // hidden.
                    super.onFinally(obj, code, isSucceed);
                    // Visibility of the hot section is decided only here, from hotList.
                    if (!hotList.isEmpty()) {
                        rearchHotText.setVisibility(View.VISIBLE);
                        rearchHotFlowlayout.setVisibility(View.VISIBLE);
                        List<String> data = new ArrayList<>();
                        int i;
                        for (i = 0; i < hotList.size(); i++) {
                            data.add(hotList.get(i).getDicName());
                        }
                        // toArray fills the presized array, so dataList[i] is the name of hotList
                        // entry i; for three entries, dataList has length three in the same order.
                        final String[] dataList = data.toArray(new String[hotList.size()]);
                        for (i = 0; i < hotList.size(); i++) {
                            dataList[i] = hotList.get(i).getDicName();
                        }
                        // The inflater is final so the anonymous adapter can use it.
                        final LayoutInflater mInflater = LayoutInflater.from(mContext);
                        rearchHotFlowlayout.setAdapter(new TagAdapter<String>(dataList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // attachToRoot is false because the flow layout adds the returned
                                // tag view itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.biaoqian_tv,
                                        rearchHotFlowlayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        rearchHotFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Positions follow dataList order, which matches hotList, so a tap
                                // on the second tag searches for the second dictionary name.
                                String keyWord = dataList[position];
                                if ((getIntent().getIntExtra("searchType", 0)) == 1) {
                                    Intent intent = new Intent(mContext, SearchResultAntiqueActivity.class);
                                    intent.putExtra("keyWord", keyWord);
                                    startActivity(intent);
                                } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
                                    Intent intent = new Intent(mContext, SearchResultHeardActivity.class);
                                    intent.putExtra("keyWord", keyWord);
                                    startActivity(intent);
                                } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
                                    Intent intent = new Intent(mContext, SearchResultShopActivity.class);
                                    intent.putExtra("keyWord", keyWord);
                                    startActivity(intent);
                                }
                                // Returning true marks the tap as handled.
                                return true;
                            }
                        });
                    } else {
                        rearchHotText.setVisibility(View.GONE);
                        rearchHotFlowlayout.setVisibility(View.GONE);
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // The hint is chosen from the same searchType that later selects the request, the history
        // key and the result screen.
        int searchType = getIntent().getIntExtra("searchType", 0);
        if (searchType == 1) {
            etSearch.setHint("搜索古玩");
        } else if (searchType == 2) {
            etSearch.setHint("搜索私塾课");
        } else if (searchType == 3) {
            etSearch.setHint("请输入鉴展ID搜索");
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key and IME_ACTION_SEARCH covers the keyboard's search
                // action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // When no KeyEvent comes with the action, nothing is searched and the listener
                    // falls through to return false.
                    if (event != null) {
                        String keyWord = etSearch.getText().toString().trim();
                        // A blank keyword is refused, as the search button refuses it.
                        if (TextUtils.isEmpty(keyWord)) {
                            toast("请输入搜索关键字!");
                            return true;
                        }
                        // A keyword already in the history keeps its place: with history [a, b],
                        // searching "b" leaves [a, b], while searching "c" gives [c, a, b].
                        if (!hisData.contains(keyWord)) {
                            hisData.add(0, keyWord);
                            // historyName is cleared and refilled so the saved list matches
                            // hisData exactly.
                            historyName.clear();
                            historyName.addAll(hisData);
                        }

                        if ((getIntent().getIntExtra("searchType", 0)) == 1) {
                            // Each search type has its own preferences key, so the three histories
                            // are kept apart.
                            PreferencesUtils.putList(mContext, "HISTORY_NAME_PRO", historyName);
                            Intent intent = new Intent(mContext, SearchResultAntiqueActivity.class);
                            intent.putExtra("keyWord", keyWord);
                            startActivity(intent);
                        } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
                            PreferencesUtils.putList(mContext, "HISTORY_NAME_HOS", historyName);
                            Intent intent = new Intent(mContext, SearchResultHeardActivity.class);
                            intent.putExtra("keyWord", keyWord);
                            startActivity(intent);
                        } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
                            PreferencesUtils.putList(mContext, "HISTORY_NAME_SHOP", historyName);
                            Intent intent = new Intent(mContext, SearchResultShopActivity.class);
                            intent.putExtra("keyWord", keyWord);
                            startActivity(intent);
                        }
                    }
                }
                // False is returned even after a search has started.
                return false;
            }
        });

        // Clearing first keeps entries from being duplicated if initView runs again.
        historyName.clear();
        if ((getIntent().getIntExtra("searchType", 0)) == 1) {
            historyName.addAll(PreferencesUtils.getList(mContext, "HISTORY_NAME_PRO"));
        } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
            historyName.addAll(PreferencesUtils.getList(mContext, "HISTORY_NAME_HOS"));
        } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
            historyName.addAll(PreferencesUtils.getList(mContext, "HISTORY_NAME_SHOP"));
        }

        hisData.clear();
        hisData.addAll(historyName);
        // This snapshot fixes what the history tags show, because the adapter and the click
        // listener read the array rather than hisData.
        hisDataArray = hisData.toArray(new String[hisData.size()]);
        for (int i = 0; i < hisData.size(); i++) {
            hisDataArray[i] = hisData.get(i);
        }
        // The history header and tags appear only when at least one saved keyword exists.
        if (hisDataArray.length > 0) {
            searchHisLl.setVisibility(View.VISIBLE);
            rearchHistoryFlowlayout.setVisibility(View.VISIBLE);
        } else {
            rearchHistoryFlowlayout.setVisibility(View.GONE);
            searchHisLl.setVisibility(View.GONE);
        }
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        mAdapter = new TagAdapter<String>(hisDataArray) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.biaoqian_tv,
                        rearchHistoryFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        rearchHistoryFlowlayout.setAdapter(mAdapter);
        rearchHistoryFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes the snapshot array, so the keyword matches the text
                // on the tag.
                String keyWord = hisDataArray[position];
                if ((getIntent().getIntExtra("searchType", 0)) == 1) {
                    Intent intent = new Intent(mContext, SearchResultAntiqueActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
                    Intent intent = new Intent(mContext, SearchResultHeardActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
                    Intent intent = new Intent(mContext, SearchResultShopActivity.class);
                    intent.putExtra("keyWord", keyWord);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    /**
     * Kept as a field so that clearing the history can tell the tag layout its data changed.
     */
    private TagAdapter<String> mAdapter;

    @OnClick({R.id.search_back, R.id.search_his_empty, R.id.search_list_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_list_queding:
                // The search button follows the same steps as the keyboard path: refuse a blank
                // keyword, add a new one to the front, save the list, then open the result screen.
                String keyWord = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入搜索关键字!");
                } else {
                    if (!hisData.contains(keyWord)) {
                        hisData.add(0, keyWord);
                        historyName.clear();
                        historyName.addAll(hisData);
                    }
                    if ((getIntent().getIntExtra("searchType", 0)) == 1) {
                        PreferencesUtils.putList(mContext, "HISTORY_NAME_PRO", historyName);
                        Intent intent = new Intent(mContext, SearchResultAntiqueActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        startActivity(intent);
                    } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
                        PreferencesUtils.putList(mContext, "HISTORY_NAME_HOS", historyName);
                        Intent intent = new Intent(mContext, SearchResultHeardActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        startActivity(intent);
                    } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
                        PreferencesUtils.putList(mContext, "HISTORY_NAME_SHOP", historyName);
                        Intent intent = new Intent(mContext, SearchResultShopActivity.class);
                        intent.putExtra("keyWord", keyWord);
                        startActivity(intent);
                    }

                }
                break;
            // Both lists are emptied and the empty list is saved under the current type's key, so
            // the history stays empty on the next visit.
            case R.id.search_his_empty://清空历史记录
                hisData.clear();
                historyName.clear();
                rearchHistoryFlowlayout.setVisibility(View.GONE);
                searchHisLl.setVisibility(View.GONE);
                // notifyDataChanged asks the history flow layout to rebuild its tags from
                // mAdapter.
                mAdapter.notifyDataChanged();
                if ((getIntent().getIntExtra("searchType", 0)) == 1) {
                    PreferencesUtils.putList(mContext, "HISTORY_NAME_PRO", historyName);
                } else if ((getIntent().getIntExtra("searchType", 0)) == 2) {
                    PreferencesUtils.putList(mContext, "HISTORY_NAME_HOS", historyName);
                } else if ((getIntent().getIntExtra("searchType", 0)) == 3) {
                    PreferencesUtils.putList(mContext, "HISTORY_NAME_SHOP", historyName);
                }
                break;
        }
    }
}
