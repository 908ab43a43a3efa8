/*
 * Signs the user in with a phone number and password. The four tappable views share onClick, which
 * closes the screen, opens registration or password recovery, or calls goLogin. goLogin checks the
 * input locally and then posts login.rm. On code 100 it stores the account id as userId, which
 * other screens send as their token header, sets userLogin to 1 and closes.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mivitix.antique.R;
import com.mivitix.antique.bean.UserCenterBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseActivity;
import com.mivitix.antique.utils.CommonUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 登录界面: phone and password; on success the account id is kept as "userId" and the screen
 * closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.login_phone);
        etPwd = findViewById(R.id.login_pwd);
        findViewById(R.id.login_back).setOnClickListener(this);
        findViewById(R.id.login_submit).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_find_pwd).setOnClickListener(this);
    }

    /**
     * Nothing is fetched when the screen opens; the only request is sent from goLogin.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_submit:
                goLogin();
                break;
            case R.id.login_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.login_find_pwd:
                startActivity(new Intent(mContext, FindPwdActivity.class));
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty phone, then phone format, then
     * empty password, each with its own toast and no request sent.
     */
    private void goLogin() {
        // Both inputs are trimmed, so a password made only of spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空");
            return;
        }
        if (!CommonUtil.isMobileNO(phone)) {
            toast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "login.rm", Const.POST);
        mRequest.add("mobile", phone);
        mRequest.add("password", pwd);
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<UserCenterBean>(mContext, true, UserCenterBean.class) {
            @Override
            public void doWork(UserCenterBean data, int code) {
                if (code == 100) {
                    // userId and userLogin are written before finish, so the screen that resumes
                    // next can already read them.
                    PreferencesUtils.putString(mContext, "userId", data.getObject().getAccountInfoId());
                    PreferencesUtils.putInt(mContext, "userLogin", 1);
                    finish();
                }
            }

            // Shows the server's info text for every result, success or not; optString gives an
            // empty string when info is missing.
            @Override
            public void onFinally(JSONObject jsonObject, int code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                toast(jsonObject.optString("info"));
            }
        }, true);
    }
}
