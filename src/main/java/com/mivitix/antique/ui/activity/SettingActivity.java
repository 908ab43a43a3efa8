/*
 * Settings screen that opens the password and phone screens and closes on back.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivitix.antique.R;
import com.mivitix.antique.ui.BaseSwipeBackActivity;

/**
 * 设置: change the password, change the phone.
 */
public class SettingActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("设置");
        // Every id here gets this activity as its listener, so each needs a case in onClick. An id
        // missing from the layout makes findViewById return null and the call throw.
        int[] clickable = {R.id.top_back, R.id.setting_mod_pwd, R.id.setting_change_phone};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        // Each destination opens on top of this screen, so returning from it lands here again;
        // only back finishes.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.setting_mod_pwd:
                startActivity(new Intent(mContext, ModPwdActivity.class));
                break;
            case R.id.setting_change_phone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
        }
    }
}
