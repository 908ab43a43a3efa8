/*
 * Lets the user bind a new phone number in two steps: request an SMS code for the number typed in,
 * then submit that number with the code. The get-code path validates the number and posts to
 * get_smscode.rm. On a reply with what equal to 100, it starts a 120-second countdown that locks
 * the get-code button and shows the seconds left. The submit path posts the saved old number, the
 * new number and the code to mobile_update.rm. On success it shows a dialog, and a two-second
 * timer closes the dialog and finishes the screen.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

/**
 * 换手机二之二
 */
public class ChangePhone_2Activity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.change_phone_2_et_number)
    EditText changePhone2EtNumber;
    @BindView(R.id.change_phone_2_et_yzm)
    EditText changePhone2EtYzm;
    @BindView(R.id.change_phone_2_get_yzm)
    TextView changePhone2GetYzm;
    @BindView(R.id.change_phone_2_btn)
    Button changePhone2Btn;
    private String yzmCode; //获取的验证码
    /**
     * At most one countdown runs at a time. A new code request cancels the previous one before
     * replacing it, and onDestroy cancels whatever is left.
     */
    private TimeCount2 timeCount2;
    /**
     * Success dialog, read again by TimeCount so it can be dismissed when that timer ends.
     */
    private Dialog mDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topTitle.setText("更换手机");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_change_phone_two;
    }

    @OnClick({R.id.top_back, R.id.change_phone_2_btn, R.id.change_phone_2_get_yzm})
    public void onViewClicked(View view) {
        // One handler serves three ids, so each case must end in break or return to avoid falling
        // into the next action.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.change_phone_2_get_yzm:
                String phone = changePhone2EtNumber.getText().toString().trim();
                // Checked before the format test so an empty field gets its own message; only a
                // number that passes both checks reaches the network.
                if (TextUtils.isEmpty(phone)) {
                    toast("新手机号不能为空!");
                    return;
                }
                if (!CommonUtil.isMobileNO(phone)) {
                    toast("新手机号格式错误!");
                    return;
                }
                getCheckCode(phone);
                break;
            case R.id.change_phone_2_btn:
                goChangePhone();
                break;
        }
    }

    //换绑手机
    private void goChangePhone() {
        String phone = changePhone2EtNumber.getText().toString().trim();
        String code = changePhone2EtYzm.getText().toString().trim();
        // Unlike the get-code path, this number is only checked for being non-empty, not for its
        // format.
        if (TextUtils.isEmpty(phone)) {
            toast("手机号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码!");
            return;
        }
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "mobile_update.rm", Const.POST);
            mRequest.add("accountType", "App_Person");
            // The old number comes from preferences under "userPhone", falling back to an empty
            // string when none was saved.
            mRequest.add("old_mobile", PreferencesUtils.getString(mContext,"userPhone",""));
            mRequest.add("new_mobile", phone);
            mRequest.add("new_vercode", code);
            CallServer.getRequestInstance().add(true,mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject obj, int what) {

                }

                @Override
                public void onFinally(JSONObject obj, int what, boolean isSucceed) {
                    super.onFinally(obj, what, isSucceed);
                    // The outcome is judged here rather than in doWork. A what of 100 shows the
                    // success dialog, and any other value shows the server's msg text.
                    if (what == 100) {
                        showDialogSuccess("更换成功");
                    } else {
                        toast(obj.optString("msg"));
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
        TextView textSuccess = mDialog.findViewById(R.id.text_success);
        textSuccess.setText(msg);
        mDialog.show();
        // Runs two seconds in total with one-second ticks; when it finishes, TimeCount closes the
        // dialog and the activity.
        new TimeCount(2000, 1000).start();
    }

    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Finishes even when mDialog is null, so the screen always closes once this timer runs
            // out.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    public class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button once the 120 seconds elapse so a new code can be requested.
            changePhone2GetYzm.setText("重新获取");
            changePhone2GetYzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled on every tick rather than once at the start. Integer division
            // turns, for example, 45800 ms left into "45秒".
            changePhone2GetYzm.setClickable(false);
            changePhone2GetYzm.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    public void getCheckCode(String mobile) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "get_smscode.rm", Const.POST);
            mRequest.add("mobile", mobile);
            mRequest.add("isReg", "false");
            mRequest.add("smsKey", "YOUR_SMS_KEY");
            CallServer.getRequestInstance().add(false,mContext, mRequest, new CustomHttpListener<YzmCodeBean>(mContext, true, YzmCodeBean.class) {
                @Override
                public void doWork(YzmCodeBean obj, int what) {
                    if (what == 100) {
                        // Keeps the code from the response. The countdown starts only for a what
                        // of 100, while the msg of every reply is toasted in onFinally.
                        yzmCode = obj.getObject();
                        if (timeCount2 != null) {
                            timeCount2.cancel();
                        }
                        timeCount2 = new TimeCount2(120 * 1000, 1000);
                        timeCount2.start();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int what, boolean isSucceed) {
                    super.onFinally(obj, what, isSucceed);
                    toast(obj.optString("msg"));
                }
            }, true);
        } catch (Exception e) {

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
