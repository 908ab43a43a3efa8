/*
 * First step of changing the account phone: it shows the saved phone number masked, sends an SMS
 * code to it, and opens ChangePhone_2Activity once the typed code matches the one the server
 * returned. Clicks on back, get-code and next all arrive through onViewClicked. getCheckCode
 * stores the returned code in yzmCode and starts TimeCount2, which disables the get-code view and
 * counts seconds down for two minutes. goYanPhone compares the input with yzmCode, and initData
 * does nothing.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.mivitix.antique.utils.PreferencesUtils;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseSwipeBackActivity {


    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.change_phone_number)
    TextView changePhoneNumber;
    @BindView(R.id.change_phone_et_yzm)
    EditText changePhoneEtYzm;
    @BindView(R.id.change_phone_get_yzm)
    TextView changePhoneGetYzm;
    @BindView(R.id.change_phone_btn)
    Button changePhoneBtn;


    /**
     * Stays null until a get-code request succeeds, and until then goYanPhone rejects every input,
     * because TextUtils.equals of text with null is false.
     */
    private String yzmCode;//验证码
    private TimeCount2 timeCount2;
    private String userPhone;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        topTitle.setText("更换手机");

        userPhone = PreferencesUtils.getString(mContext, "userPhone", "");

        String phone = "";
        if (userPhone.length() != 0) {
            // Keeps the first three digits and everything from index 7 on, so 12345678901 is shown
            // as 123****8901.
            phone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
        }
        changePhoneNumber.setText(phone);


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone;
    }

    @OnClick({R.id.top_back, R.id.change_phone_get_yzm, R.id.change_phone_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.change_phone_get_yzm: //获取验证码
                if (TextUtils.isEmpty(userPhone)) {

                    toast("手机号不能为空!");

                    return;
                }
                // A number that fails CommonUtil.isMobileNO never reaches the request.
                if (!CommonUtil.isMobileNO(userPhone)) {
                    toast("手机号格式错误!");

                    return;
                }

                getCheckCode(userPhone);
                break;
            case R.id.change_phone_btn: //下一步
                goYanPhone();
                break;

        }
    }

    private void goYanPhone() {

        PreferencesUtils.getString(mContext, "User_phone", "");
        // Surrounding spaces are trimmed, so a code typed with a trailing space still matches.
        final String yzm = changePhoneEtYzm.getText().toString().trim();

        if (TextUtils.isEmpty(yzm)) {
            toast("请输入验证码!");
            return;
        }
        if (!TextUtils.equals(yzm, yzmCode)) {
            toast("输入验证码错误!");
            return;
        }
        // finish follows the start, so pressing back in the next step does not return to this
        // screen.
        startActivity(new Intent(mContext, ChangePhone_2Activity.class));
        finish();

    }

    public void getCheckCode(String phone) {  // 获取验证码
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "get_smscode.rm", Const.POST);
            mRequest.add("mobile", phone);
            mRequest.add("isReg", "false");
            mRequest.add("smsKey", "YOUR_SMS_KEY");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<YzmCodeBean>(mContext, true, YzmCodeBean.class) {
                        @Override
                        public void doWork(YzmCodeBean data, int code) {
                            if (code == 100) {
                                yzmCode = data.getObject();
                                // Any earlier countdown is cancelled so that two timers never
                                // write to the same label.
                                if (null != timeCount2) {
                                    timeCount2.cancel();
                                }
                                // Runs for 120000 ms in total, ticking every 1000 ms.
                                timeCount2 = new TimeCount2(120000, 1000);
                                timeCount2.start();
                            }
                        }

                        @Override
                        public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                            super.onFinally(obj, code, isSucceed);
                            // Shows the server's msg whether the request succeeded or not.
                            toast(obj.optString("msg"));
                        }
                    }
                    , false);
        } catch (Exception e) {
        }

    }

    public class TimeCount2 extends CountDownTimer {

        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view is made unclickable on every tick and is clickable again only in onFinish,
            // so no new code can be requested during the countdown.
            changePhoneGetYzm.setClickable(false);
            // Integer division drops the fraction, so 45300 ms left shows as "45秒".
            changePhoneGetYzm.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            changePhoneGetYzm.setText("重新获取");
            changePhoneGetYzm.setClickable(true);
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
