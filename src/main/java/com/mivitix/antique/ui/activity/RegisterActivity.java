/*
 * Registration screen: the user types a phone number, a code sent by SMS, a password twice and an
 * optional invite code. getCheckCode checks the phone number and posts to get_smscode.rm; once the
 * code is sent, a 60-second TimeCount2 countdown locks btnYzcode. goCommitReg checks every field
 * and posts to register.rm; a result of 100 opens a success dialog, and TimeCount closes it and
 * the screen after two seconds. Both requests reuse the inherited mRequest field, and every server
 * reply is handled through CustomHttpListener callbacks.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.RegistBean;
import com.mivitix.antique.bean.YzmCodeBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseActivity;
import com.mivitix.antique.utils.CommonUtil;

import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are package-private because RegisterActivity$$ViewBinder assigns them directly;
     * they are null again after unbind.
     */
    @BindView(R.id.reginst_btn_back)
    ImageView reginstBtnBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzcode)
    EditText etYzcode;
    @BindView(R.id.btn_yzcode)
    TextView btnYzcode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_pwd_1)
    CheckBox cbPwd1;
    @BindView(R.id.et_pwd_2)
    EditText etPwd2;
    @BindView(R.id.cb_pwd_2)
    CheckBox cbPwd2;
    @BindView(R.id.et_yaoqingma)
    EditText etYaoqingma;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.reginst_btn_submit)
    TextView reginstBtnSubmit;

    /**
     * Nothing is loaded up front; all data comes from user input and the two requests.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Checking the box shows the password as plain text; unchecking restores masked text.
        cbPwd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor after the last character so typing keeps appending after the
                // switch; an empty field is skipped.
                int length = etPwd.getText().length();
                if (length > 0)
                    Selection.setSelection(etPwd.getEditableText(), length);
            }
        });
        // Same toggle for the confirmation field.
        cbPwd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    etPwd2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                int length = etPwd2.getText().length();
                if (length > 0)
                    Selection.setSelection(etPwd2.getEditableText(), length);
            }
        });
    }
    /**
     * Kept so a later code request or onDestroy can cancel a countdown that is still running.
     */
    private TimeCount2 timeCount2;
    /**
     * Kept so TimeCount can dismiss the success dialog before finishing.
     */
    private Dialog mDialog;

    /**
     * Adds the translucent-status flag so the layout draws under the status bar, then returns the
     * layout to inflate.
     */
    @Override
    protected int initLayout() {
        //修改状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_register;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.reginst_btn_back, R.id.btn_yzcode, R.id.cb_pwd_1,
            R.id.cb_pwd_2, R.id.reginst_btn_submit})
    public void onViewClicked(View view) {
        // The two check box ids also arrive here but match no case; their work happens in the
        // checked-change listeners.
        switch (view.getId()) {
            case R.id.reginst_btn_back:
                finish();
                break;
            case R.id.btn_yzcode:
                getCheckCode();
                break;
            case R.id.reginst_btn_submit:
                goCommitReg();
                break;
        }
    }

    /**
     * 提交注册
     */
    private void goCommitReg() {
        try {
            String phone = etPhone.getText().toString().trim();
            String code = etYzcode.getText().toString().trim();
            String pwd1 = etPwd.getText().toString().trim();
            String pwd2 = etPwd2.getText().toString().trim();
            // Checks run in order and the first failure shows one message and returns; because of
            // trim, whitespace-only input counts as empty.
            if (TextUtils.isEmpty(phone)) {
                toast("手机号不能为空");
                return;
            }
            if (!CommonUtil.isMobileNO(phone)) {
                toast("手机号码格式错误");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                CommonUtil.showToask(this, "请输入验证码！");
                return;
            }
            if (TextUtils.isEmpty(pwd1)) {
                toast("密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                toast("密码不能为空");
                return;
            }
            // Compared after trimming, so "abc " and "abc" count as a match.
            if (!pwd1.equals(pwd2)) {
                toast("俩次输入密码不一致");
                return;
            }
            // The invite code is optional and is sent as trimmed text, which may be empty.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "register.rm", Const.POST);
            mRequest.add("accountName", phone);
            mRequest.add("smscode", code);
            mRequest.add("password", pwd1);
            mRequest.add("inviteCode", "" + etYaoqingma.getText().toString().trim());
            CallServer.getRequestInstance().
                    add(false, this, mRequest, new CustomHttpListener<RegistBean>(this, true, RegistBean.class) {
                        @Override
                        public void doWork(RegistBean regist, int what) {
                            switch (what) {
                                // A result of 100 is handled as success; the server's info text
                                // becomes the dialog message.
                                case 100:
                                    //成功
                                    showDialogSuccess(regist.getInfo());
                                    break;
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jsonObject, int what, boolean isSucceed) {
                            // For any other result the server's info text is shown as a toast; on
                            // 100 the dialog already shows it.
                            super.onFinally(jsonObject, what, isSucceed);
                            switch (what) {
                                case 100:

                                    break;

                                default:
                                    toast(jsonObject.optString("info"));
                                    break;
                            }
                        }
                    }, true);
        } catch (Exception e) {
        }
    }

    /**
     * 注册成功
     */
    private void showDialogSuccess(String text) {
        // Shows the server text in a custom dialog, then starts the timer that closes the screen.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_text_success, null);
        mDialog.setContentView(view);

        final TextView textSuccess = mDialog.findViewById(R.id.text_success);
        textSuccess.setText(text);
        mDialog.show();

        // 2000 ms total with 1000 ms ticks; only onFinish does anything, about two seconds later.
        new TimeCount(2000, 1000).start();
    }

    /**
     * 获取验证码
     */
    public void getCheckCode() {
        // The phone number is checked here as well, so no SMS request goes out for an empty or
        // malformed number.
        String mobilePhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            toast("请输入手机号码");
            return;
        }
        if (!CommonUtil.isMobileNO(mobilePhone)) {
            toast("请填写正确的手机号码！");
            return;
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "get_smscode.rm", Const.POST);
            mRequest.add("mobile", mobilePhone);
            // Sends isReg as "true" alongside the number and smsKey.
            mRequest.add("isReg", "true");
            mRequest.add("smsKey", "YOUR_SMS_KEY");
            CallServer.getRequestInstance().
                    add(false, mContext, mRequest, new CustomHttpListener<YzmCodeBean>(mContext, true, YzmCodeBean.class) {
                        @Override
                        public void doWork(YzmCodeBean yzmCodeBean, int what) {
                            // Cancels any earlier countdown so two timers never write to the
                            // button at once.
                            if (timeCount2 != null) {
                                timeCount2.cancel();
                            }
                            // 60 seconds in 1-second ticks; for example, 45500 ms left shows "45秒"
                            // because of integer division.
                            timeCount2 = new TimeCount2(60 * 1000, 1000);
                            timeCount2.start();
                        }

                        @Override
                        public void onFinally(JSONObject jsonObject, int what, boolean isSucceed) {
                            super.onFinally(jsonObject, what, isSucceed);
                            // Toasts the server's info text on every result, including success.
                            toast(jsonObject.optString("info"));
                        }
                    }, true);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps btnYzcode unclickable while counting down and re-enables it with "重新获取" when time runs
     * out.
     */
    public class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btnYzcode.setText("重新获取");
            btnYzcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays locked for the whole countdown.
            btnYzcode.setClickable(false);
            btnYzcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Delay-only timer: onTick is empty and onFinish closes the success dialog and the activity.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Guarded because mDialog is set only by showDialogSuccess.
            if (null != mDialog)
                mDialog.dismiss();
            finish();
        }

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
