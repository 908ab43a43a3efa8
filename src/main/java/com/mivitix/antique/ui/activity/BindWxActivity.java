/*
 * Screen for entering an account number and real name for the WEIXIN platform and saving them to
 * the server. initData posts to user_center.rm and, on success, fills the form and rewrites many
 * cached preferences. Submit validates both inputs, copies them into textNumber and realName, and
 * starts platform authorization. Only when authListener reports completion does upDataInfo post
 * those values plus the returned openid to accountinfo_update.rm. Both requests send the stored
 * "userId" preference as the token header, and each successful response overwrites that
 * preference.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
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

import java.util.Map;

import org.json.JSONObject;

public class BindWxActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.bind_wx_number)
    EditText bindWxNumber;
    @BindView(R.id.bind_wx_name)
    EditText bindWxName;
    @BindView(R.id.bind_btn_submit)
    TextView bindBtnSubmit;
    /**
     * Set by the submit click and read later by upDataInfo once authorization completes, so they
     * must be filled before authListener fires; a later click overwrites them.
     */
    private String textNumber;
    private String realName;

    @Override
    protected void initData() {
        try {
            // Requests reuse the inherited mRequest; the token header carries whatever is stored
            // under "userId", or an empty string if nothing is stored.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "user_center.rm", Const.POST);
            mRequest.addHeader("token",
                    PreferencesUtils.getString(mContext, "userId", ""));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<UserCenterBean>(mContext, true, UserCenterBean.class) {
                @Override
                public void doWork(UserCenterBean data, int code) {
                    // Only code 100 touches the form and cache; any other code leaves the values
                    // initView loaded from preferences.
                    if (code == 100) {
                        bindWxNumber.setText(data.getObject().getWechat());
                        bindWxName.setText(data.getObject().getRealName());

                        PreferencesUtils.putString(mContext, "userWxNumber", data.getObject().getWechat());
                        PreferencesUtils.putString(mContext, "userZfbNumber", data.getObject().getAlipay());
                        PreferencesUtils.putString(mContext, "userRealName", data.getObject().getRealName());

                        // The userId preference is replaced by the response's account id, which
                        // becomes the token sent by the next request.
                        PreferencesUtils.putString(mContext, "userId", data.getObject().getAccountInfoId());
                        PreferencesUtils.putString(mContext, "userName", data.getObject().getUserName());
                        PreferencesUtils.putString(mContext, "userPhone", data.getObject().getMobile());
                        PreferencesUtils.putString(mContext, "userPic", data.getObject().getUserhead());
                        PreferencesUtils.putString(mContext, "userNick", data.getObject().getNickName());
                        PreferencesUtils.putString(mContext, "userAddress", data.getObject().getAreaName());
                        // The two amounts are cached here only; the update response in upDataInfo
                        // does not store them.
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
        topTitle.setText("绑定微信");

        // Shows the last cached values; a successful initData response replaces them.
        bindWxNumber.setText(PreferencesUtils.getString(mContext, "userWxNumber"));
        bindWxName.setText(PreferencesUtils.getString(mContext, "userRealName"));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bind_wx;
    }

    @OnClick({R.id.bind_btn_submit, R.id.top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_btn_submit: {
                // Inputs are trimmed, so whitespace-only text counts as empty; the number is
                // checked first, so a blank number hides the blank-name prompt.
                textNumber = bindWxNumber.getText().toString().trim();
                realName = bindWxName.getText().toString().trim();
                if (TextUtils.isEmpty(textNumber)) {
                    toast("请填写微信账号!");
                } else {
                    // With both values present, platform authorization starts; nothing is sent to
                    // the server here, only after authListener.onComplete.
                    if (TextUtils.isEmpty(realName)) {
                        toast("请填写真实姓名！");
                    } else {
                        // 获取微信登录信息
                        UMShareAPI.get(mContext)
                                .getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }
            }
            break;
            case R.id.top_back:
                finish();
                break;
        }
    }

    /**
     * Receives the outcome of getPlatformInfo; only a WEIXIN completion continues, passing the
     * "openid" entry of the returned map to upDataInfo, while errors and cancellation just show a
     * toast and send nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            switch (platform) {
                case WEIXIN:
                    upDataInfo(data.get("openid"));
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toast("授权取消");
        }
    };

    /**
     * Builds the update from textNumber and realName stored by the click handler plus the openid
     * from authorization, so it depends on that order.
     */
    private void upDataInfo(String openid) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "accountinfo_update.rm", Const.POST);
            mRequest.addHeader("token",
                    PreferencesUtils.getString(mContext, "userId", ""));

            mRequest.add("wechat", textNumber);
            mRequest.add("realName", realName);
            mRequest.add("openid", openid);
            // A code 100 response refreshes the form and cache as initData does, except the phone
            // comes from getTelephone and no amounts are saved.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<InfoUpDateBean>(mContext, true, InfoUpDateBean.class) {
                @Override
                public void doWork(InfoUpDateBean data, int code) {
                    if (code == 100) {
                        bindWxNumber.setText(data.getObject().getWechat());
                        bindWxName.setText(data.getObject().getRealName());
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
                    // Shows the server's info text after every completion, success or not;
                    // optString gives an empty string when the key is absent.
                    toast(obj.optString("info"));
                }
            }, false);

        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the authorization started on submit can
        // report back through authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
