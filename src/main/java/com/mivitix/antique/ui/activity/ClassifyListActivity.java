/*
 * Shows the antique categories that dic_list.rm returns for dicType TAG_ANTIQUE and hands the
 * tapped one back to the screen that started this one. initView builds the list over mList and its
 * click handler, and initData fills mList from the server. A tap puts the category's dicName into
 * the result extra typeName with RESULT_OK and closes the screen, so the caller must start this
 * screen for a result to receive it.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.adapter.ClassityListAdapter;
import com.mivitix.antique.bean.ClassityListBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类: the antique categories; a tap returns its name as "typeName".
 */
public class ClassifyListActivity extends BaseSwipeBackActivity {

    /**
     * Shared by the adapter and the click handler, so the position in a tap indexes this list
     * directly.
     */
    private List<ClassityListBean.ObjectBean.DicsBean> mList = new ArrayList<>();
    private ClassityListAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_classify_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("选择分类");
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recy = findViewById(R.id.recy);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ClassityListAdapter(mContext, R.layout.item_classity_list, mList);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("typeName", mList.get(position).getDicName());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed; they produce no result.
                return false;
            }
        });
        recy.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "dic_list.rm", Const.POST);
        mRequest.add("dicType", "TAG_ANTIQUE");
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ClassityListBean>(mContext, true, ClassityListBean.class) {
            @Override
            public void doWork(ClassityListBean data, int code) {
                if (code == 100) {
                    // Cleared before adding, so a repeated load replaces the categories instead of
                    // appending duplicates. A code other than 100 keeps the old list.
                    mList.clear();
                    mList.addAll(data.getObject().getDics());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }
}
