/*
 * Shows one news video: the player, its title, source, date and view count, plus like ("Zan") and
 * collect toggles and a share popup. initView wires the player's back and share buttons and reads
 * the share strings from the intent; initData posts a detail request for the intent's newsId whose
 * callback fills the player and labels and sets both toggles. goZan and goCollect post to the
 * server and set each toggle from the server's reply, then show a short success dialog or a toast.
 * mDialog and count are shared by showDialogSuccess, TimeCount and onDestroy, and the
 * accelerometer listener lives from onResume to onPause.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.AntiqueNewsDetailBean;
import com.mivitix.antique.bean.CollectBean;
import com.mivitix.antique.bean.NewsListsBean;
import com.mivitix.antique.bean.ShradInfoBean;
import com.mivitix.antique.bean.ZanBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.jcplayer.JCVideoPlayer;
import com.mivitix.antique.jcplayer.JCVideoPlayerStandard;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.DeviceUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;

import org.json.JSONObject;

public class NewsVideoDetailActivity extends BaseSwipeBackActivity {

    /**
     * These fields are assigned through the ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.news_detail_video_player)
    JCVideoPlayerStandard videoPlayer;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.news_detail_video_title)
    TextView newsDetailVideoTitle;
    @BindView(R.id.news_detail_video_orgin)
    TextView newsDetailVideoOrgin;
    @BindView(R.id.news_detail_video_date)
    TextView newsDetailVideoDate;
    @BindView(R.id.news_detail_video_look)
    TextView newsDetailVideoLook;
    @BindView(R.id.video_detail_zan_iv)
    ImageView videoDetailZanIv;
    @BindView(R.id.video_detail_zan_text)
    TextView videoDetailZanText;
    @BindView(R.id.video_detail_zan_ll)
    LinearLayout videoDetailZanLl;
    @BindView(R.id.video_detail_collect_iv)
    ImageView videoDetailCollectIv;
    @BindView(R.id.video_detail_collect_text)
    TextView videoDetailCollectText;
    @BindView(R.id.video_detail_collect_ll)
    LinearLayout videoDetailCollectLl;
    /**
     * Set in initView; onResume and onPause call it directly, so initView has to run before the
     * screen resumes.
     */
    private SensorManager sensorManager;
    private JCVideoPlayerStandard.JCAutoFullscreenListener sensorEventListener;
    /**
     * Filled from the intent's share info in initView; initBase overwrites all four when its
     * request returns code 100; toShard reads whatever they hold when a share button is tapped.
     */
    private String shardContent, shardLogo, shardTitle, shardUrl;
    private PopupWindow popWindow;
    /**
     * The success dialog and the timer that closes it; showDialogSuccess replaces both together
     * each time it runs.
     */
    private Dialog mDialog;
    private TimeCount count;

    @Override
    protected void initData() {
        try {
            // The request is kept in the shared mRequest field, which goZan, goCollect and
            // initBase each replace with their own request.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "news_detail.rm", Const.POST);
            // With no saved user the account id is sent as an empty string.
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("newsId", getIntent().getStringExtra("newsId"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueNewsDetailBean>(mContext, true, AntiqueNewsDetailBean.class) {
                @Override
                public void doWork(AntiqueNewsDetailBean newsDetailBean, int code) {
                    // Only a code of 100 fills the screen; any other code leaves the views as the
                    // layout set them.
                    if (code == 100) {
                        int width = DeviceUtil.getImageWidth(mContext, 0);
                        // A 16:9 frame from the screen-based width, using integer division: width
                        // 1080 gives 1080 * 9 / 16 = 607.
                        int height = width * 9 / 16;
                        videoPlayer.thumbImageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                        // These RelativeLayout params replace the ones just set and also centre
                        // the thumbnail horizontally.
                        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
                        layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        videoPlayer.thumbImageView.setLayoutParams(layout);
                        // The first entry of the detail's file list gives the thumbnail path,
                        // which is appended to the base address.
                        Glide.with(mContext).load(HttpIP.IP_BASE + newsDetailBean.getObject().getNewsDetail().getFileList().get(0).getImage()).centerCrop().into(videoPlayer.thumbImageView);
                        // The player gets the full video address and the news title.
                        videoPlayer.setUp(HttpIP.IP_BASE + newsDetailBean.getObject().getNewsDetail().getVideoUrl(), 0, newsDetailBean.getObject().getNewsDetail().getNewsTitle());
                        newsDetailVideoTitle.setText(newsDetailBean.getObject().getNewsDetail().getNewsTitle());
                        newsDetailVideoOrgin.setText("来源：" + newsDetailBean.getObject().getNewsDetail().getNewsSource());
                        newsDetailVideoDate.setText(newsDetailBean.getObject().getNewsDetail().getCreateDate());
                        // Appending "" turns the numeric view count into text.
                        newsDetailVideoLook.setText(newsDetailBean.getObject().getNewsDetail().getViewNum() + "");
                        int isThumb = newsDetailBean.getObject().getNewsDetail().getIsThumb();
                        int isCollect = newsDetailBean.getObject().getNewsDetail().getIsCollect();
                        // Only a value of 1 shows the checked icon and the cancel label; any other
                        // value shows the normal state, and the same rule holds for collect below.
                        if (isThumb == 1) {
                            videoDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                            videoDetailZanText.setText("取消赞");
                        } else {
                            videoDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                            videoDetailZanText.setText("赞一下");
                        }
                        if (isCollect == 1) {
                            videoDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                            videoDetailCollectText.setText("取消");
                        } else {
                            videoDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                            videoDetailCollectText.setText("收藏");
                        }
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
        topTitle.setText("视频详情");
        // The player's own back button closes the screen, just as the top bar's back does.
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer.shardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShard();
            }
        });

        // The player's overlay title is blanked; the news title is shown in newsDetailVideoTitle
        // instead.
        videoPlayer.titleTextView.setText("");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new JCVideoPlayerStandard.JCAutoFullscreenListener();
        // The caller must put a shareInfo extra; its getters are called directly below.
        NewsListsBean.ObjectBean.NewsListBean.ShareInfo shareInfo = (NewsListsBean.ObjectBean.NewsListBean.ShareInfo) getIntent().getSerializableExtra("shareInfo");
        shardLogo = shareInfo.getLogo();
        shardContent = shareInfo.getContent();
        shardTitle = shareInfo.getTitle();
        shardUrl = shareInfo.getUrl();
    }

    /**
     * Asks the server for share info and, on code 100, replaces all four share strings with the
     * download-related values.
     */
    private void initBase() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "share_info.rm", Const.POST);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ShradInfoBean>(mContext, true, ShradInfoBean.class) {
                @Override
                public void doWork(ShradInfoBean data, int code) {
                    if (code == 100) {
                        shardLogo = data.getObject().getLogo();
                        shardContent = data.getObject().getContentDownload();
                        shardTitle = data.getObject().getTitleDownload();
                        shardUrl = data.getObject().getUrlDownload();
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
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so the listener only gets
        // accelerometer events while the screen is in front.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
        sensorManager.unregisterListener(sensorEventListener);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_news_video_detail;
    }


    @OnClick({R.id.top_back, R.id.video_detail_zan_ll, R.id.video_detail_collect_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.video_detail_zan_ll:
                // Like and collect only act when a user id is stored; without one the tap does
                // nothing.
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goZan();
                }
                break;
            case R.id.video_detail_collect_ll:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goCollect();
                }
                break;
        }
    }

    private void goZan() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "common_reply.rm", Const.POST);
            // The stored user id is sent as the token header.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ZanBean>(mContext, true, ZanBean.class) {
                @Override
                public void doWork(ZanBean zanBean, int code) {
                    // The icon follows the thumbsMark from the server's reply rather than flipping
                    // locally, so it stays in step with the server; this branch does not check the
                    // code.
                    if (zanBean.getObject().getThumbsMark() == 1) {
                        videoDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                        videoDetailZanText.setText("取消赞");
                    } else {
                        videoDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                        videoDetailZanText.setText("赞一下");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Code 100 shows the success dialog with a fixed text; otherwise the server's
                    // info message is shown as a toast.
                    if (code == 100) {
                        showDialogSuccess("成功");
                    } else {
                        toast(obj.optString("info"));
                    }
                }
            }, false);
        } catch (Exception e) {

        }

    }

    private void goCollect() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "collect_sub.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CollectBean>(mContext, true, CollectBean.class) {
                @Override
                public void doWork(CollectBean collectBean, int code) {
                    // As with like, the collect state is taken from the server's isCollect value:
                    // 1 is checked, any other value is normal.
                    if (collectBean.getObject().getIsCollect() == 1) {
                        videoDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                        videoDetailCollectText.setText("取消");
                    } else {
                        videoDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                        videoDetailCollectText.setText("收藏");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    if (code == 100) {
                        // Unlike goZan, the success dialog shows the server's own info message.
                        showDialogSuccess(obj.optString("info"));
                    } else {
                        toast(obj.optString("info"));
                    }
                }
            }, false);
        } catch (Exception e) {

        }
    }

    /**
     * Closes the success dialog when the countdown ends; the ticks do nothing.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Whatever mDialog holds at that moment is closed; showDialogSuccess cancels the older
            // timer before replacing the dialog, so this is the dialog this timer was started for.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    @Override
    protected void onDestroy() {
        // A success dialog still up would outlive this screen.
        if (mDialog != null) {
            mDialog.dismiss();
            // count is set in the same call that sets mDialog, so it is non-null here.
            count.cancel();
        }
        super.onDestroy();
    }

    private void showDialogSuccess(String text) {
        // An earlier success dialog still up is closed first and its timer stopped.
        if (mDialog != null) {
            mDialog.dismiss();
            count.cancel();
        }
        // A new dialog is built each time with the success layout, and its text view gets the
        // message.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // 2000 ms in total with 1000 ms ticks, so the dialog closes about two seconds after it is
        // shown.
        count = new TimeCount(2000, 1000);
        count.start();
    }

    /**
     * Sets the whole window's alpha: toShard passes 0.4 while the popup is open and 1 on dismiss
     * to restore it.
     */
    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void toShard() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_shard, null);
        // The last argument makes the popup focusable, and it spans the full width with the height
        // of its content.
        popWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackground(0.4f);
        popWindow.setFocusable(true);
        ImageView popShardIv = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView circle = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        // Each share button passes a different first argument to umShare along with the current
        // share strings, then closes the popup.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(mContext).umShare(1, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(mContext).umShare(2, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(mContext).umShare(3, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(mContext).umShare(4, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });

        // The close icon only dismisses the popup; the dismiss listener then restores the window
        // alpha.
        popShardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The popup sits at the bottom of the screen; the dismiss listener is set right after
        // showing and still runs for any of the dismiss calls above.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the share library so it can finish a share that opened another
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
