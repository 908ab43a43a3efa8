/*
 * Shows a news item's pictures in a swipeable pager with a caption for each picture, and offers
 * like, collect and share actions. initView reads the share data from the intent and attaches the
 * adapter to imgList. initData then posts the detail request, fills imgList and sets the first
 * caption and the like and collect states, and each page change swaps in that page's caption. Like
 * and collect clicks post only when a non-empty userId is stored, and on success they show a
 * dialog that TimeCount closes after two seconds. Share opens a bottom popup that dims the window
 * while it is up.
 */
package com.mivitix.antique.ui.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.NewsImgBannerAdapter;
import com.mivitix.antique.bean.AntiqueNewsDetailBean;
import com.mivitix.antique.bean.CollectBean;
import com.mivitix.antique.bean.NewsListsBean;
import com.mivitix.antique.bean.ShradInfoBean;
import com.mivitix.antique.bean.ZanBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsPicDetailActivity extends BaseSwipeBackActivity {


    @BindView(R.id.pic_detail_back)
    ImageView picDetailBack;
    @BindView(R.id.pic_detail_shard)
    ImageView picDetailShard;
    @BindView(R.id.pic_detail_vp)
    ViewPager picDetailVp;
    @BindView(R.id.news_detail_pic_content)
    TextView detailPicContent;
    @BindView(R.id.pic_detail_zan_iv)
    ImageView picDetailZanIv;
    @BindView(R.id.pic_detail_zan_text)
    TextView picDetailZanText;
    @BindView(R.id.pic_detail_zan_ll)
    LinearLayout picDetailZanLl;
    @BindView(R.id.pic_detail_collect_iv)
    ImageView picDetailCollectIv;
    @BindView(R.id.pic_detail_collect_text)
    TextView picDetailCollectText;
    @BindView(R.id.pic_detail_collect_ll)
    LinearLayout picDetailCollectLl;
    private NewsImgBannerAdapter mAdapter;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is how
     * new pictures reach the pager; captions are read from it by page index.
     */
    private List<AntiqueNewsDetailBean.ObjectBean.NewsDetailBean.FileListBean> imgList = new ArrayList<>();
    /**
     * mDialog and mTimeCount are only assigned together in showDialogSuccess, so a non-null
     * mDialog means mTimeCount is set as well.
     */
    private Dialog mDialog;
    private TimeCount mTimeCount;
    private PopupWindow popWindow;
    /**
     * Filled from the intent in initView; initBase can replace these with values from the server,
     * and toShard reads whatever they hold when a share button is pressed.
     */
    private String shardContent;
    private String shardTitle;
    private String shardUrl;
    private String shardLogo;

    @Override
    protected void initData() {
        try {
            // mRequest is reassigned by every request method here. With no stored login,
            // accountInfoId is sent as an empty string.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "news_detail.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("newsId", getIntent().getStringExtra("newsId"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueNewsDetailBean>(mContext, true, AntiqueNewsDetailBean.class) {
                @Override
                public void doWork(AntiqueNewsDetailBean newsDetailBean, int code) {
                    // Only code 100 fills the list and the toggle states; for any other code the
                    // list stays as it was, though onFinally still refreshes the pager.
                    if (code == 100) {
                        imgList.addAll(newsDetailBean.getObject().getNewsDetail().getFileList());
                        String caption;
                        // The pager starts on page 0, so the first picture's caption is shown
                        // here, and an empty caption hides the text view; for example, a caption
                        // of length 0 sets GONE.
                        if (!imgList.isEmpty()) {
                            caption = imgList.get(0).getImageText();
                            if (caption.length() > 0)
                                detailPicContent.setVisibility(View.VISIBLE);
                            else
                                detailPicContent.setVisibility(View.GONE);
                            detailPicContent.setText(imgList.get(0).getImageText());
                        }
                        // isThumb equal to 1 shows the checked like icon and its label; any other
                        // value shows the normal icon.
                        if (newsDetailBean.getObject().getNewsDetail().getIsThumb() == 1) {
                            picDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                            picDetailZanText.setText("取消赞");
                        } else {
                            picDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                            picDetailZanText.setText("赞一下");
                        }
                        // The same rule applies to collect: 1 means already collected, and
                        // anything else shows the normal state.
                        if (newsDetailBean.getObject().getNewsDetail().getIsCollect() == 1) {
                            picDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                            picDetailCollectText.setText("取消");
                        } else {
                            picDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                            picDetailCollectText.setText("收藏");
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // This runs whatever the code, and it relies on mAdapter, which only initView
                    // assigns, already being set when the response arrives.
                    mAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        // The sender must put a serializable ShareInfo under "shareInfo"; its four values become
        // the starting share content.
        NewsListsBean.ObjectBean.NewsListBean.ShareInfo shareInfo = (NewsListsBean.ObjectBean.NewsListBean.ShareInfo) getIntent().getSerializableExtra("shareInfo");
        shardLogo = shareInfo.getLogo();
        shardContent = shareInfo.getContent();
        shardTitle = shareInfo.getTitle();
        shardUrl = shareInfo.getUrl();
        // Lets a caption longer than the view's height scroll inside the TextView.
        detailPicContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mAdapter = new NewsImgBannerAdapter(mContext, imgList);
        picDetailVp.setAdapter(mAdapter);
        picDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same visibility rule as initData, so moving from a page with a caption
                // to one with an empty caption hides the view.
                String caption = imgList.get(position).getImageText();
                detailPicContent.setText(caption);
                if (caption.length() > 0)
                    detailPicContent.setVisibility(View.VISIBLE);
                else
                    detailPicContent.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * On code 100, replaces the four share values with the logo and the download title, content
     * and URL from share_info.rm; otherwise the values from the intent stay in place.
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
    protected int initLayout() {
        // The translucent status flag is added while the layout id is being supplied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_news_pic_detail;
    }


    @OnClick({R.id.pic_detail_back, R.id.pic_detail_shard, R.id.pic_detail_collect_ll, R.id.pic_detail_zan_ll})
    public void onViewClicked(View view) {
        // Back closes the screen, and share opens the popup. Collect and like are skipped without
        // any message when no userId is stored.
        switch (view.getId()) {
            case R.id.pic_detail_back:
                finish();
                break;
            case R.id.pic_detail_shard:
                toShard();
                break;
            case R.id.pic_detail_collect_ll:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goCollect();
                }
                break;
            case R.id.pic_detail_zan_ll:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goZan();
                }
                break;
        }
    }

    /**
     * The stored userId is sent as the token header, and the news id from the intent is the
     * target. The icon follows thumbsMark from the response, so the server decides whether the
     * like is now on or off.
     */
    private void goZan() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "common_reply.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ZanBean>(mContext, true, ZanBean.class) {
                @Override
                public void doWork(ZanBean zanBean, int code) {
                    if (zanBean.getObject().getThumbsMark() == 1) {
                        picDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                        picDetailZanText.setText("取消赞");
                    } else {
                        picDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                        picDetailZanText.setText("赞一下");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The response's info text is shown either way: in the auto-closing dialog on
                    // code 100, or as a toast otherwise.
                    if (code == 100) {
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
     * Mirrors goZan against collect_sub.rm, and the response's isCollect decides which icon and
     * label are shown.
     */
    private void goCollect() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "collect_sub.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CollectBean>(mContext, true, CollectBean.class) {
                @Override
                public void doWork(CollectBean collectBean, int code) {
                    if (collectBean.getObject().getIsCollect() == 1) {
                        picDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                        picDetailCollectText.setText("取消");
                    } else {
                        picDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                        picDetailCollectText.setText("收藏");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // As in goZan, success shows the info text in the timed dialog and any other
                    // code shows it as a toast.
                    if (code == 100) {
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
     * Only onFinish acts: it dismisses whatever mDialog holds at that moment, the dialog it was
     * started for, as showing a new dialog stops the earlier timer.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A success dialog still up would outlive this screen.
        if (mDialog != null) {
            mDialog.dismiss();
            // Cancelling keeps onFinish from dismissing a dialog after the screen is gone.
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    private void showDialogSuccess(String text) {
        //定义Dialog布局和参数
        // An earlier success dialog still up is closed first and its timer stopped.
        if (mDialog != null) {
            mDialog.dismiss();
            mTimeCount.cancel();
        }
        // A fresh dialog is built on every call, and the field then points at it, so TimeCount's
        // onFinish dismisses this one.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // 2000 ms in total with 1000 ms ticks; onTick does nothing, so a dialog shown at t=0
        // closes at about 2000 ms unless a newer call replaces it first.
        mTimeCount = new TimeCount(2000, 1000);
        mTimeCount.start();
    }

    /**
     * Sets the whole window's alpha, where 0.4 dims it while the popup shows and 1.0 restores it.
     * The dim-behind flag is added on every call, including the restore.
     */
    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void toShard() {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_layout_shard, null);
        // The popup spans the full width, takes the height of its content, and is created
        // focusable.
        popWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        // 设置好参数之后再show
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // 显示窗口的时候,让背景变成半透明状态
        darkenBackground(0.4F);
        popWindow.setFocusable(true);
        ImageView close = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView pyq = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        // Each button passes its own number to umShare: qq passes 1, qqCircle 2, wx 3 and pyq 4. It
        // then closes the popup, which restores the background through the dismiss listener.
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
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareUtils(mContext).umShare(4, mContext, shardLogo, shardUrl, shardTitle, shardContent);

                popWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // The popup is anchored to the bottom of the window with no offset.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Any dismissal, whether from a share button, the close icon or otherwise, goes through
        // this listener and brings the window back to full alpha.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the apps that sharing opens are passed on to the share library, so it can
        // finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
