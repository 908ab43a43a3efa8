/*
 * Shows the stored invite code and share image, loads share content from the server, and on a
 * share button sends that content through ShareUtils. The request in initData fills shareInfo,
 * which the buttons read, so taps made before a successful reply do nothing. onActivityResult
 * hands results on to UMShareAPI.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.ShradInfoBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;

/**
 * 邀请好友: the invite code and share image stored by MineFragment, and the share buttons.
 */
public class ShardActivity extends BaseSwipeBackActivity implements View.OnClickListener {
    /**
     * Null until the server answers with code 100; onClick checks it before sharing.
     */
    private ShradInfoBean.ObjectBean shareInfo;
    private String inviteCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_shard;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title)).setText("邀请好友");
        // Read once here and reused for both the label and the share link; empty if the preference
        // was never saved.
        inviteCode = PreferencesUtils.getString(mContext, "usereInviteCode", "");
        ((TextView) findViewById(R.id.shard_code)).setText("我的邀请码：" + inviteCode);
        // The stored image path is appended to the server base address; if loading fails, Glide
        // shows the default picture.
        Glide.with(mContext).load(HttpIP.IP_BASE + PreferencesUtils.getString(mContext, "shreImage", ""))
                .error(R.mipmap.aa_moren).into((ImageView) findViewById(R.id.shard_image));
        int[] clickable = {R.id.top_back, R.id.shard_qq, R.id.shard_qzone, R.id.shard_wx, R.id.shard_circle};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        mRequest = NoHttp.createStringRequest(HttpIP.IP + "share_info.rm", Const.POST);
        CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ShradInfoBean>(mContext, true, ShradInfoBean.class) {
            @Override
            public void doWork(ShradInfoBean data, int code) {
                // Other codes leave shareInfo as it is, so sharing stays off.
                if (code == 100) {
                    shareInfo = data.getObject();
                }
            }
        }, false);
    }

    @Override
    public void onClick(View view) {
        // The number passed to ShareUtils picks the channel: 1 for shard_qq, 2 for shard_qzone, 3
        // for shard_wx, 4 for shard_circle. Back returns before any share is attempted.
        int shareType = 0;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                return;
            case R.id.shard_qq:
                shareType = 1;
                break;
            case R.id.shard_qzone:
                shareType = 2;
                break;
            case R.id.shard_wx:
                shareType = 3;
                break;
            case R.id.shard_circle:
                shareType = 4;
                break;
        }
        // The link carries the invite code. For example, a download URL ending "/app" and code
        // "K7" give ".../app?inviteCode=K7". Logo, title and text come straight from the server
        // reply.
        if (shareInfo != null) {
            new ShareUtils(mContext).umShare(shareType, mContext, shareInfo.getLogo(),
                    shareInfo.getUrlDownload() + "?inviteCode=" + inviteCode, shareInfo.getTitleDownload(), shareInfo.getContentDownload());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so share callbacks that come back as an activity result reach
        // UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
