package com.mivitix.antique.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.mivitix.antique.nohttp.ToastUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of the app's screens: sets the layout from initLayout(), binds the views, then calls
 * initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    protected Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(initLayout());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void toast(String text) {
        ToastUtil.showToast(this, text);
    }
}
