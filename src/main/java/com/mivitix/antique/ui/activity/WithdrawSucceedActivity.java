/*
 * Confirmation screen for a finished withdrawal. If the "WithDraw_Money" extra is absent, string
 * concatenation puts "null" into the amount text.
 */
package com.mivitix.antique.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.ui.BaseSwipeBackActivity;

/**
 * 提现成功: shows the amount sent as "WithDraw_Money".
 */
public class WithdrawSucceedActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_withdraw_succeed;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("提现");
        ((TextView) findViewById(R.id.withdraw_succeed_money)).setText("提现金额：" + getIntent().getStringExtra("WithDraw_Money") + "元");
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.withdraw_succeed_btn).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Back and the confirm button do the same thing, so the clicked view is not checked.
        finish();
    }
}
