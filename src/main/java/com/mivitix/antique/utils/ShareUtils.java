/*
 * Shares a web link through the Umeng social SDK to one of four platforms and reports the outcome
 * with a toast. umShare builds one UMWeb carrying the title, the description and a thumbnail
 * image. It then hands that UMWeb to a ShareAction for the chosen platform, with the class's
 * single shared listener as the callback.
 */
package com.mivitix.antique.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 自定义友盟的分享类
 */

public class ShareUtils {

    /**
     * Only the toast callbacks read this; it is set once in the constructor.
     */
    private Activity mContext;

    public ShareUtils(Activity context) {
        mContext = context;
    }

    /**
     * shareType 1 to 4 picks QQ, QZONE, WEIXIN or WEIXIN_CIRCLE. Any other value builds the
     * content but shares nothing. ShareAction and the thumbnail use the activity parameter, while
     * the result toasts use the Activity given to the constructor.
     */
    public void umShare(int shareType, Activity activity, String shareLogo, String shareUrl, String shareTitle, String shareContent) {

        //新建shareImage
        UMImage thumb = new UMImage(activity, shareLogo);
        //创建分享的内容
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareContent);//描述

        // Each case builds the same ShareAction chain and differs only in the SHARE_MEDIA
        // platform.
        switch (shareType) {
            case 1:     // QQ分享
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case 2:     // QQ空间分享
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case 3:     // 微信分享
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
            case 4:     // 微信朋友圈分享
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                break;
        }
    }

    /**
     * Created with the object and shared by every share call. Its methods read mContext only when
     * a callback fires, so the constructor's assignment is already in place by then. onStart does
     * nothing, and each of the other three callbacks shows one toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();

        }
    };

}
