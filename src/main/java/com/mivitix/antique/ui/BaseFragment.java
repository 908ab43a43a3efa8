/*
 * Gives each fragment one fixed setup order inside onCreateView: store the host activity, get the
 * view from the subclass, bind its fields with ButterKnife, then run initView and initData.
 */
package com.mivitix.antique.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mivitix.antique.nohttp.ToastUtil;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of the app's fragments: the view comes from initLayout(), is bound, then initView() and
 * initData() run.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected Request<String> mRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first so initLayout can already inflate with mContext; before onCreateView it is
        // null, and toast then shows nothing.
        mContext = getActivity();
        View view = initLayout();
        // Binding comes before initView, so bound fields are ready there.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract View initLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void toast(String text) {
        ToastUtil.showToast(mContext, text);
    }
}
