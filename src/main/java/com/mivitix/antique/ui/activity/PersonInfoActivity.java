/*
 * Shows and edits the signed-in user's profile. initView fills the fields at once from values
 * cached in preferences. initData then asks user_center.rm for the current profile, redraws the
 * fields and rewrites that cache. Saving sends the nickname, real name, ID number and area to
 * accountinfo_update.rm, and a code of 100 runs initData again so the screen and cache take the
 * server's stored values. Every request carries the userId stored at login as its token header.
 */
package com.mivitix.antique.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.InfoUpDateBean;
import com.mivitix.antique.bean.UserCenterBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.widget.CircleImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 个人资料: shows the stored profile, refreshes it from user_center.rm and saves the edits through
 * accountinfo_update.rm.
 */
public class PersonInfoActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    private CircleImageView personPic;
    private EditText personNick;
    /**
     * The phone is a TextView: it is shown but never sent in the update.
     */
    private TextView personPhone;
    private EditText personRealName;
    private EditText personIdCard;
    private EditText personAddress;

    @Override
    protected int initLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("个人资料");
        personPic = findViewById(R.id.person_pic);
        personNick = findViewById(R.id.person_nick);
        personPhone = findViewById(R.id.person_phone);
        personRealName = findViewById(R.id.person_real_name);
        personIdCard = findViewById(R.id.person_id_card);
        personAddress = findViewById(R.id.person_address);
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.person_save).setOnClickListener(this);
        // Cached values appear before the server replies. On first use every key falls back to an
        // empty string.
        show(PreferencesUtils.getString(mContext, "userPic", ""), PreferencesUtils.getString(mContext, "userNick", ""),
                PreferencesUtils.getString(mContext, "userPhone", ""), PreferencesUtils.getString(mContext, "userRealName", ""),
                PreferencesUtils.getString(mContext, "userIdCard", ""), PreferencesUtils.getString(mContext, "userAddress", ""));
    }

    private void show(String pic, String nick, String phone, String realName, String idCard, String address) {
        // The picture path is joined to the server's base address, and aa_moren is shown when
        // loading fails.
        Glide.with(mContext).load(HttpIP.IP_BASE + pic).asBitmap().centerCrop().error(R.mipmap.aa_moren).into(personPic);
        personNick.setText(nick);
        personPhone.setText(phone);
        personRealName.setText(realName);
        personIdCard.setText(idCard);
        personAddress.setText(address);
    }

    @Override
    protected void initData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "user_center.rm", Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<UserCenterBean>(mContext, true, UserCenterBean.class) {
            @Override
            public void doWork(UserCenterBean data, int code) {
                if (code == 100) {
                    UserCenterBean.ObjectBean user = data.getObject();
                    // The display and the cache are updated from the same reply, so the next open
                    // shows these values right away.
                    show(user.getUserhead(), user.getNickName(), user.getMobile(), user.getRealName(), user.getIdentityNo(), user.getAreaName());
                    PreferencesUtils.putString(mContext, "userRealName", user.getRealName());
                    // userIsPrivatedata is cached here but not shown on this screen.
                    PreferencesUtils.putString(mContext, "userIsPrivatedata", user.getIsPrivatedata());
                    PreferencesUtils.putString(mContext, "userIdCard", user.getIdentityNo());
                    PreferencesUtils.putString(mContext, "userPhone", user.getMobile());
                    PreferencesUtils.putString(mContext, "userPic", user.getUserhead());
                    PreferencesUtils.putString(mContext, "userNick", user.getNickName());
                    PreferencesUtils.putString(mContext, "userAddress", user.getAreaName());
                }
            }
        }, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.person_save:
                upDataInfo();
                break;
        }
    }

    private void upDataInfo() {
        String nick = personNick.getText().toString().trim();
        // The nickname is the only required field. Real name, ID number and area may be sent as
        // empty strings.
        if (TextUtils.isEmpty(nick)) {
            toast("请填写昵称");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "accountinfo_update.rm", Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
        mRequest.add("nickName", nick);
        mRequest.add("realName", personRealName.getText().toString().trim());
        mRequest.add("identityNo", personIdCard.getText().toString().trim());
        mRequest.add("areaName", personAddress.getText().toString().trim());
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<InfoUpDateBean>(mContext, true, InfoUpDateBean.class) {
            // The result is handled in onFinally, so there is nothing to do here.
            @Override
            public void doWork(InfoUpDateBean data, int code) {
            }

            @Override
            public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                super.onFinally(obj, code, isSucceed);
                // The server's info text is shown whatever the code is.
                toast(obj.optString("info"));
                // The reload stores the completed ID data, which the wallet's withdrawal reads.
                if (code == 100) {
                    initData();
                }
            }
        }, true);
    }
}
