/*
 * Screen for entering an alipay account and real name and saving them to the server. initData
 * posts to user_center.rm and, when code is 100, fills the form and rewrites cached profile
 * preferences. Submit goes straight to upDataInfo, which validates both inputs and posts them to
 * accountinfo_update.rm without any platform authorization step. Both requests send the stored
 * "userId" preference as the token header, and a successful response replaces it.
 */
package com.mivitix.antique.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.InfoUpDateBean;
import com.mivitix.antique.bean.UserCenterBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import org.json.JSONObject;

public class BindZfbActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.bind_zfb_number)
    EditText bindZfbNumber;
    @BindView(R.id.bind_zfb_name)
    EditText bindZfbName;
    @BindView(R.id.bind_btn_submit)
    TextView bindBtnSubmit;

    @Override
    protected void initData() {
        try {
            // The token header is the value cached under "userId", or empty when nothing is
            // cached.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "user_center.rm", Const.POST);
            mRequest.addHeader("token",
                    PreferencesUtils.getString(mContext, "userId", ""));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<UserCenterBean>(mContext, true, UserCenterBean.class) {
                @Override
                public void doWork(UserCenterBean data, int code) {
                    // Only code 100 updates the form and preferences; other codes keep the values
                    // initView showed.
                    if (code == 100) {
                        bindZfbNumber.setText(data.getObject().getAlipay());
                        bindZfbName.setText(data.getObject().getRealName());
                        PreferencesUtils.putString(mContext, "userWxNumber", data.getObject().getWechat());
                        PreferencesUtils.putString(mContext, "userZfbNumber", data.getObject().getAlipay());
                        PreferencesUtils.putString(mContext, "userRealName", data.getObject().getRealName());

                        // Overwrites userId with the response's account id, so later requests send
                        // that id as token.
                        PreferencesUtils.putString(mContext, "userId", data.getObject().getAccountInfoId());
                        PreferencesUtils.putString(mContext, "userName", data.getObject().getUserName());
                        PreferencesUtils.putString(mContext, "userPhone", data.getObject().getMobile());
                        PreferencesUtils.putString(mContext, "userPic", data.getObject().getUserhead());
                        PreferencesUtils.putString(mContext, "userNick", data.getObject().getNickName());
                        PreferencesUtils.putString(mContext, "userAddress", data.getObject().getAreaName());
                        // Amounts are stored only after this profile load, not after an update.
                        PreferencesUtils.putFloat(mContext, "amountMoney", data.getObject().getAmount());
                        PreferencesUtils.putFloat(mContext, "ableAmountMoney", data.getObject().getAbleAmount());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                }
            }, false);

        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        topTitle.setText("绑定支付宝");

        // Starts from cached values; a successful initData response replaces them.
        bindZfbNumber.setText(PreferencesUtils.getString(mContext, "userZfbNumber"));
        bindZfbName.setText(PreferencesUtils.getString(mContext, "userRealName"));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_zfb;
    }

    @OnClick({R.id.bind_btn_submit, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_btn_submit:
                // Validation happens inside upDataInfo, so this call may end with only a toast.
                upDataInfo();
                break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    private void upDataInfo() {
        try {
            // Trimmed locals, so spaces alone count as empty; unlike the WEIXIN screen, nothing is
            // kept in fields because the request is built right away.
            String textNumber = bindZfbNumber.getText().toString().trim();
            String realName = bindZfbName.getText().toString().trim();

            // The account is checked before the name, so only one prompt shows at a time.
            if (TextUtils.isEmpty(textNumber)) {
                toast("请填写支付宝账号!");
            } else {
                if (TextUtils.isEmpty(realName)) {
                    toast("请填写真实姓名！");
                } else {
                    mRequest = NoHttp.createStringRequest(HttpIP.IP + "accountinfo_update.rm", Const.POST);
                    mRequest.addHeader("token",
                            PreferencesUtils.getString(mContext, "userId", ""));

                    // Only alipay and realName are sent; there is no openid here.
                    mRequest.add("alipay", textNumber);
                    mRequest.add("realName", realName);
                    CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<InfoUpDateBean>(mContext, true, InfoUpDateBean.class) {
                        @Override
                        public void doWork(InfoUpDateBean data, int code) {
                            if (code == 100) {
                                // On code 100 the form and cache are refreshed, with the phone
                                // taken from getTelephone and no amounts stored.
                                bindZfbNumber.setText(data.getObject().getAlipay());
                                bindZfbName.setText(data.getObject().getRealName());
                                PreferencesUtils.putString(mContext, "userWxNumber", data.getObject().getWechat());
                                PreferencesUtils.putString(mContext, "userZfbNumber", data.getObject().getAlipay());
                                PreferencesUtils.putString(mContext, "userRealName", data.getObject().getRealName());

                                PreferencesUtils.putString(mContext, "userId", data.getObject().getAccountInfoId());
                                PreferencesUtils.putString(mContext, "userName", data.getObject().getUserName());
                                PreferencesUtils.putString(mContext, "userPhone", data.getObject().getTelephone());
                                PreferencesUtils.putString(mContext, "userPic", data.getObject().getUserhead());
                                PreferencesUtils.putString(mContext, "userNick", data.getObject().getNickName());
                                PreferencesUtils.putString(mContext, "userAddress", data.getObject().getAreaName());
                            }
                        }

                        @Override
                        public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                            super.onFinally(obj, code, isSucceed);
                            // The server's info text is shown after every completion; optString
                            // yields an empty string if the key is missing.
                            toast(obj.optString("info"));
                        }
                    }, false);
                }
            }
        } catch (Exception e) {

        }
    }
}
