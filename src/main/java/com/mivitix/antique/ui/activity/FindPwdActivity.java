/*
 * Drives a password-reset screen: the user enters a phone number, asks for a verification code,
 * then types a new password twice and submits all of it to the server. Views come from the
 * generated binder, and onViewClicked sends clicks either to the code request or to goFindPwd. A
 * code response with what 100 starts a 120-second countdown that locks the code button. A reset
 * response with what 100 shows a dialog, and a second timer closes both the dialog and the
 * activity after two seconds.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.YzmCodeBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.CommonUtil;

import org.json.JSONObject;

public class FindPwdActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.find_pwd_et_number)
    EditText findPwdEtNumber;
    @BindView(R.id.find_pwd_et_yzm)
    EditText findPwdEtYzm;
    @BindView(R.id.find_pwd_get_yzm)
    TextView findPwdGetYzm;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.cb_new_pwd_1)
    CheckBox cbNewPwd1;
    @BindView(R.id.et_new_pwd_2)
    EditText etNewPwd2;
    @BindView(R.id.cb_new_pwd_2)
    CheckBox cbNewPwd2;
    @BindView(R.id.find_pwd_btn_submit)
    TextView findPwdBtnSubmit;
    /**
     * Running code-button countdown, kept so that a new code request and onDestroy can cancel it.
     * It stays null until the first code response with what 100.
     */
    private TimeCount2 timeCount2;
    /**
     * Success dialog, dismissed by TimeCount when that timer finishes.
     */
    private Dialog mDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initView() {
        topTitle.setText("找回密码");

        // Checking the box shows the first password as plain text, and unchecking it masks the
        // password again.
        cbNewPwd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Changing the input type can move the cursor, so it is put back after the last
                // character. An empty field is skipped because there is nothing to move past.
                int index = etNewPwd.getText().length();
                if (index > 0) {
                    Selection.setSelection(etNewPwd.getEditableText(), index);
                }
            }
        });

        // Same toggle for the confirmation field, driven by the second checkbox.
        cbNewPwd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etNewPwd2.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                int index = etNewPwd2.getText().length();
                if (index > 0) {
                    Selection.setSelection(etNewPwd2.getEditableText(), index);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Reached through the binder's listeners, whose three view IDs match the cases below.
     */
    @OnClick({R.id.top_back, R.id.find_pwd_btn_submit, R.id.find_pwd_get_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.find_pwd_get_yzm:
                // The number is trimmed, then checked for emptiness and then for format before any
                // request is made. A failed check shows a toast and sends nothing.
                String num = findPwdEtNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (!CommonUtil.isMobileNO(num)) {
                    toast("手机号格式错误!");
                    return;
                }
                getCheckCode(num);
                break;
            case R.id.find_pwd_btn_submit:
                goFindPwd();
                break;
        }
    }

    /**
     * Checks run in this order: number, code, both passwords, then equality, and the first failure
     * stops with a toast. Values are trimmed first, so " abc " and "abc" count as equal. Only pwd
     * goes into the request, and by that point it equals pwd2.
     */
    private void goFindPwd() {
        String num = findPwdEtNumber.getText().toString().trim();
        String yzm = findPwdEtYzm.getText().toString().trim();
        String pwd = etNewPwd.getText().toString().trim();
        String pwd2 = etNewPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            toast("请输入验证码!");
            return;
        }
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)) {
            toast("请输入新密码!");
            return;
        }
        if (!TextUtils.equals(pwd, pwd2)) {
            toast("密码输入不一致!");
            return;
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "update_pwd.rm", Const.POST);
            mRequest.add("mobile", num);
            mRequest.add("newpwd", pwd);
            mRequest.add("smscode", yzm);
            CallServer.getRequestInstance().add(true, mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject response, int what) {

                }

                // With what 100 it shows the success dialog, which later closes the screen. Any
                // other what shows the server's msg text instead.
                @Override
                public void onFinally(JSONObject result, int what, boolean isSucceed) {
                    super.onFinally(result, what, isSucceed);
                    if (what == 100) {
                        showDialogSuccess("成功");
                    } else {
                        toast(result.optString("msg"));
                    }
                }
            }, false);
        } catch (Exception e) {
        }
    }

    private void showDialogSuccess(String msg) {
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(msg);
        mDialog.show();
        // Two seconds with a one-second tick. TimeCount does nothing on ticks, so its only effect
        // is to dismiss the dialog and finish the activity when it ends.
        new TimeCount(2000, 1000).start();
    }
    //获取验证码
    public void getCheckCode(String num) {
        // Called only after onViewClicked has checked that num is non-empty and passes the mobile
        // format check.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "get_smscode.rm", Const.POST);
            mRequest.add("mobile", num);
            mRequest.add("isReg", "false");
            mRequest.add("smsKey", "YOUR_SMS_KEY");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<YzmCodeBean>(mContext, true, YzmCodeBean.class) {
                @Override
                public void doWork(YzmCodeBean response, int what) {
                    // With what 100, any running countdown is cancelled before a new 120-second
                    // one starts, so two timers never write to the button at once.
                    if (what == 100) {
                        response.getObject();
                        if (timeCount2 != null) {
                            timeCount2.cancel();
                        }
                        timeCount2 = new TimeCount2(120000, 1000);
                        timeCount2.start();
                    }
                }

                // Shows the server's msg text whatever the value of what.
                @Override
                public void onFinally(JSONObject result, int what, boolean isSucceed) {
                    super.onFinally(result, what, isSucceed);
                    toast(result.optString("msg"));
                }
            }, false);
        } catch (Exception e) {
        }
    }
    /**
     * While it runs, it locks the code button and shows the seconds left. When it ends, it unlocks
     * the button with retry text. Seconds come from integer division, so 119987 ms left shows 119.
     */
    public class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            findPwdGetYzm.setClickable(false);
            findPwdGetYzm.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            findPwdGetYzm.setText("重新获取");
            findPwdGetYzm.setClickable(true);
        }
    }
    /**
     * One-shot delay for the success dialog; its ticks are ignored.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时完毕时触发
        @Override
        public void onFinish() {
            if (null != mDialog) {
                mDialog.dismiss();
            }
            // Closes the reset screen once the success dialog has been up for the full two
            // seconds.
            finish();
        }

        //计时过程显示
        @Override
        public void onTick(long millisUntilFinished) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The code countdown would go on touching this screen's views after it closes.
        if (timeCount2 != null) {
            timeCount2.cancel();
        }
    }
}
