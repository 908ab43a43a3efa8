/*
 * Shows one news item or article. initData posts the news id and the stored user id, and on reply
 * code 100 it loads the returned page URL into the WebView. The same reply also routes image taps
 * through a JavaScript bridge to a full-screen image pager and sets the like and collect controls
 * from the returned flags. Like and collect clicks post to their own endpoints, but only when a
 * userId is stored, and redraw their control from the reply, then show a two-second success dialog
 * or a toast. The share payload comes from the intent's shareInfo and feeds a bottom popup that
 * dims the window while it is open.
 */
package com.mivitix.antique.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mivitix.antique.imagebig.ImagePagerActivity;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads the extras newsId (string), newsType (int) and shareInfo (serializable). initView reads
 * the fields of shareInfo directly, so that extra must be supplied.
 */
public class NewsArticleDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.article_detail_wv)
    WebView articleDetailWv;
    @BindView(R.id.article_detail_zan_iv)
    ImageView articleDetailZanIv;
    @BindView(R.id.article_detail_zan_text)
    TextView articleDetailZanText;
    @BindView(R.id.article_detail_zan_ll)
    LinearLayout articleDetailZanLl;
    @BindView(R.id.article_detail_collect_iv)
    ImageView articleDetailCollectIv;
    @BindView(R.id.article_detail_collect_text)
    TextView articleDetailCollectText;
    @BindView(R.id.article_detail_collect_ll)
    LinearLayout articleDetailCollectLl;

    /**
     * Share payload passed to every share button in toShard. It is set from the intent in initView
     * and is overwritten by initBase's reply when that reply's code is 100.
     */
    private String shardLogo;
    private String shardContent;
    private String shardTitle;
    private String shardUrl;
    /**
     * Kept as a field so that the button listeners created inside toShard can dismiss the popup.
     */
    private PopupWindow popWindow;
    /**
     * Image URLs of the article in server order. showBigImg searches this list for the tapped
     * image's index and passes the whole list to the pager.
     */
    private List<String> webViewImages=new ArrayList<>();

    @Override
    protected void initData() {
        try {
            // Sends the stored userId, which is empty when none is saved, so the reply's like and
            // collect flags describe that user.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "news_detail.rm", Const.POST);
            mRequest.add("accountInfoId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("newsId",getIntent().getStringExtra("newsId"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueNewsDetailBean>(mContext, true, AntiqueNewsDetailBean.class) {
                @SuppressLint("NewApi")
                @Override
                public void doWork(AntiqueNewsDetailBean newsDetailBean, int code) {
                    // On any other code, nothing on screen changes: the page, the bridge and both
                    // controls are set up only after a code 100 reply.
                    if (code == 100) {
                        webViewImages.addAll(newsDetailBean.getObject().getNewsDetail().getWebViewImages());
                        websetting(articleDetailWv.getSettings(),articleDetailWv);
                        articleDetailWv.loadUrl(newsDetailBean.getObject().getNewsDetail().getNewsWebview());
                        // Links are loaded inside this WebView by returning true. Every finished
                        // page, including followed links, reruns setWebImageClick so that its img
                        // tags get tap handlers.
                        articleDetailWv.setWebViewClient(new WebViewClient() {
                            public boolean shouldOverrideUrlLoading(WebView view,
                                                                    String url) {
                                view.loadUrl(url);
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                setWebImageClick(view);
                            }
                        });
                        // Registered under the name jsCallJavaObj, which is the name the script in
                        // setWebImageClick calls. The JavascriptInterface annotation makes
                        // showBigImg callable from the page.
                        articleDetailWv.addJavascriptInterface(new JsCallJavaObj() {
                            @JavascriptInterface
                            public void showBigImg(String imgUrl) {
                                //跳转图片预览界面
                                int pos=0;
                                // The loop keeps the last matching index. With images [a, b, a]
                                // and a tap on a, pos ends at 2, and a URL not in the list leaves
                                // pos at 0.
                                for (int i = 0; i < webViewImages.size(); i++) {
                                    if (webViewImages.get(i).equals(imgUrl)){
                                        pos=i;
                                    }
                                }
                                String[] picArr = webViewImages.toArray(new String[webViewImages.size()]);
                                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls", picArr);
                                intent.putExtra("image_index", pos);
                                NewsArticleDetailActivity.this.startActivity(intent);

                            }
                        }, "jsCallJavaObj");

                        // A flag of 1 shows the checked icon with its cancel label. Any other
                        // value, including 0, shows the normal icon with the prompt label. goZan
                        // and goCollect use the same rule.
                        int isThumb=newsDetailBean.getObject().getNewsDetail().getIsThumb();
                        int isCollect=newsDetailBean.getObject().getNewsDetail().getIsCollect();
                        if (isThumb==1){
                            articleDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                            articleDetailZanText.setText("取消赞");
                        }else {
                            articleDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                            articleDetailZanText.setText("赞一下");
                        }

                        if (isCollect==1){
                            articleDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                            articleDetailCollectText.setText("取消");
                        }else {
                            articleDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                            articleDetailCollectText.setText("收藏");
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

    /**
     * Configures the WebView before the first loadUrl. It turns on JavaScript for the image-tap
     * script, enables DOM storage, and uses a wide viewport with overview mode. Zoom is enabled
     * with built-in pinch controls but no on-screen buttons. setSupportZoom is called twice, and
     * the later true wins.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void websetting(WebSettings webSettings,WebView web) {
        // This runtime check guards the Lollipop-only call despite the annotation, so older
        // devices simply skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setDisplayZoomControls(false);
        WebSettings websetting = web.getSettings();
        web.getSettings().setJavaScriptEnabled(true);
        websetting.setAllowFileAccess(false);
        websetting.setBuiltInZoomControls(true);
        web.getSettings().setSupportZoom(false);
        web.getSettings().setGeolocationEnabled(true);
        web.getSettings().setSupportZoom(true);//支持缩放
        web.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setDomStorageEnabled(true);
        // The default zoom follows screen density. densityDpi 240, 320 or 213 gives FAR, 120 gives
        // CLOSE, and 160 or any unlisted value, such as 480, gives MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
        }
    }

    /**
     * 设置图片点击事件
     *
     * @param view
     */
    private void setWebImageClick(WebView view){
        // The script sets an onclick on every img currently in the document, and each handler
        // passes that image's src to the bridge. Images added after the script runs get no
        // handler, which is why it runs from onPageFinished.
        String js="javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.jsCallJavaObj.showBigImg(this.src);}}})()";
        articleDetailWv.loadUrl(js);
    }

    @Override
    protected void initView() {
        // A missing newsType counts as 1 and gives the news title. Any other value gives the
        // article title.
        int newsType=getIntent().getIntExtra("newsType",1);
        if (newsType==1){
            topTitle.setText("新闻详情");
        }else {
            topTitle.setText("文章详情");
        }

        topShard.setVisibility(View.VISIBLE);
        // The four shareInfo values become the share payload that toShard hands to each share
        // button.
        NewsListsBean.ObjectBean.NewsListBean.ShareInfo shareInfo= (NewsListsBean.ObjectBean.NewsListBean.ShareInfo) getIntent().getSerializableExtra("shareInfo");
        shardLogo= shareInfo.getLogo();
        shardContent=shareInfo.getContent();
        shardTitle=shareInfo.getTitle();
        shardUrl=shareInfo.getUrl();
    }

    /**
     * Fetches a general share payload. On code 100 it replaces all four share fields with the logo
     * plus the download title, content and URL from the reply.
     */
    private void initBase() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "share_info.rm", Const.POST);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ShradInfoBean>(mContext, true, ShradInfoBean.class) {
                @Override
                public void doWork(ShradInfoBean data, int code) {
                    if (code == 100) {
                        shardLogo= data.getObject().getLogo();
                        shardContent=data.getObject().getContentDownload();
                        shardTitle=data.getObject().getTitleDownload();
                        shardUrl=data.getObject().getUrlDownload();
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
        return R.layout.activity_news_article_detail;
    }


    /**
     * One handler serves all four ids. Like and collect do nothing silently when no userId is
     * stored, while back and share work without one.
     */
    @OnClick({R.id.article_detail_collect_ll, R.id.article_detail_zan_ll, R.id.top_back, R.id.top_shard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.article_detail_collect_ll:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goCollect();
                }
                break;
            case R.id.article_detail_zan_ll:
                if (!TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userId", ""))) {
                    goZan();
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.top_shard:
                toShard();
                break;
        }
    }

    private void goZan() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "common_reply.rm", Const.POST);
            // The stored userId goes in the token header, and the intent's newsId is sent as
            // targetId with targetType News. goCollect builds its request the same way.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<ZanBean>(mContext, true, ZanBean.class) {
                @Override
                public void doWork(ZanBean zanBean, int code) {
                    // The control is redrawn from the reply's thumbsMark rather than by flipping
                    // the current label, so it shows the server's state: 1 means liked.
                    if (zanBean.getObject().getThumbsMark()==1){
                        articleDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_check);
                        articleDetailZanText.setText("取消赞");
                    }else {
                        articleDetailZanIv.setImageResource(R.mipmap.ico_jsxq_like_normal);
                        articleDetailZanText.setText("赞一下");
                    }

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Code 100 shows the reply's info text in the timed dialog, and any other code
                    // shows that text as a toast.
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

    private void goCollect() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "collect_sub.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("newsId"));
            mRequest.add("targetType", "News");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CollectBean>(mContext, true, CollectBean.class) {
                @Override
                public void doWork(CollectBean collectBean, int code) {
                    // As in goZan, the reply's isCollect value decides the state rather than the
                    // previous label: 1 means collected.
                    if (collectBean.getObject().getIsCollect()==1){
                        articleDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_check);
                        articleDetailCollectText.setText("取消");
                    }else {
                        articleDetailCollectIv.setImageResource(R.mipmap.ico_jsxq_collection_normal);
                        articleDetailCollectText.setText("收藏");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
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
     * mDialog and count are set together in showDialogSuccess, so count is non-null whenever
     * mDialog is. The mDialog null checks rely on this before calling count.cancel.
     */
    private Dialog mDialog;
    private TimeCount count;

    /**
     * Shows the text in a themed dialog that closes itself after the timer ends. Each new call
     * replaces any dialog already on screen.
     */
    private void showDialogSuccess(String text) {
        // An earlier success dialog still up is closed first and its timer stopped.
        if (mDialog != null) {
            mDialog.dismiss();
            count.cancel();
        }
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // The dialog lasts 2000 ms. onTick fires every 1000 ms and does nothing, and onFinish
        // dismisses the dialog.
        count = new TimeCount(2000, 1000);
        count.start();
    }

    /****
     * 页面变暗
     *
     * @param alpha
     */
    private void darkenBackground(Float alpha) {
        // Changes the alpha of the activity window, not of the popup. toShard passes 0.4 while the
        // share popup is open, and its dismiss listener passes 1 to restore the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void toShard() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_layout_shard, null);
        // A new popup is built on every share tap. The true argument makes it focusable from the
        // start.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackground(0.4f);
        popWindow.setFocusable(true);
        ImageView close = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView circle = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        // The four share buttons differ only in the code passed to umShare: 1 for qq, 2 for
        // qqCircle, 3 for wx and 4 for circle. Each one dismisses the popup after starting the
        // share.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(1,mContext,shardLogo,shardUrl,shardTitle,shardContent);
                popWindow.dismiss();
            }
        });

        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(2,mContext,shardLogo,shardUrl,shardTitle,shardContent);
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(3,mContext,shardLogo,shardUrl,shardTitle,shardContent);
                popWindow.dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareUtils(mContext).umShare(4,mContext,shardLogo,shardUrl,shardTitle,shardContent);
                popWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Every way of closing the popup, whether by a button or otherwise, ends here and restores
        // full window alpha.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * A countdown whose only job is to close the success dialog when it ends. onFinish dismisses
     * whichever mDialog is current at that moment, so showDialogSuccess cancels the old timer to
     * keep it from closing a newer dialog early.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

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
            // Cancelling here stops a pending onFinish from dismissing mDialog after the screen is
            // gone.
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * js接口
     */
    private interface JsCallJavaObj{
        /**
         * 文章详情html图片点击回调
         * @param imgUrl 点击图片url
         */
        void showBigImg(String imgUrl);
    }
}
