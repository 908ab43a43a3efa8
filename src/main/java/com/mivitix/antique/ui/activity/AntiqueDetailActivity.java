/*
 * Shows one antique's detail page: it loads the item named by the antiqueId intent extra and fills
 * an image pager, a thumbnail strip, name, appraisal status, price, dimension rows and description
 * from the response. initView must have created the two image adapters over imgList before
 * initData's response arrives, because the response handler appends to that list and notifies both
 * adapters. Clicks arrive through onViewClicked and lead to a share popup, a follow-toggle
 * request, or a booking dialog whose submit posts a booking. The share popup uses the share fields
 * saved from the detail response. Successful follow and booking results show a short message
 * dialog that a TimeCount timer closes.
 */
package com.mivitix.antique.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mivitix.antique.adapter.AntiqueImgAdapter;
import com.mivitix.antique.adapter.AntiqueImgBannerAdapter;
import com.mivitix.antique.bean.AntiqueDetailBean;
import com.mivitix.antique.bean.CollectStatusBean;
import com.mivitix.antique.bean.ShradInfoBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.CommonUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.utils.ShareUtils;
import com.mivitix.antique.widget.ServiceWantDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AntiqueDetailActivity extends BaseSwipeBackActivity {
    /**
     * These fields are filled by the view binder when the layout is bound and nulled again on
     * unbind, so they are usable only between the two.
     */
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.antique_detail_vp)
    ViewPager antiqueDetailVp;
    @BindView(R.id.antique_detail_rv)
    RecyclerView antiqueDetailRv;
    @BindView(R.id.antique_detail_name)
    TextView antiqueDetailName;
    @BindView(R.id.antique_detail_status)
    ImageView antiqueDetailStatus;
    @BindView(R.id.antique_detail_price_ll)
    LinearLayout antique_detail_price_ll;
    @BindView(R.id.antique_detail_price)
    TextView antiqueDetailPrice;
    @BindView(R.id.antique_detail_long)
    TextView antiqueDetailLong;
    @BindView(R.id.antique_detail_width)
    TextView antiqueDetailWidth;
    @BindView(R.id.antique_detail_hight)
    TextView antiqueDetailHight;
    @BindView(R.id.antique_detail_wight)
    TextView antiqueDetailWight;
    @BindView(R.id.antique_detail_long_ll)
    LinearLayout antiqueDetailLongLl;
    @BindView(R.id.antique_detail_width_ll)
    LinearLayout antiqueDetailWidthLl;
    @BindView(R.id.antique_detail_hight_ll)
    LinearLayout antiqueDetailHightLl;
    @BindView(R.id.antique_detail_wight_ll)
    LinearLayout antiqueDetailWightLl;
    @BindView(R.id.antique_detail_content)
    TextView antiqueDetailContent;
    @BindView(R.id.antique_detail_care)
    TextView antiqueDetailCare;
    @BindView(R.id.antique_detail_want)
    TextView antiqueDetailWant;
    /**
     * Handed to both the pager adapter and the thumbnail adapter in initView; initData appends to
     * it and never clears it.
     */
    private List<AntiqueDetailBean.ObjectBean.PicturesBean> imgList = new ArrayList<>();
    private AntiqueImgAdapter imgAdapter;
    private AntiqueImgBannerAdapter mAdapter;
    private PopupWindow popWindow;
    /**
     * Share payload read by the popup's buttons; these stay null until a detail response with code
     * 100 fills them.
     */
    private String shardLogo;
    private String shardTitle;
    private String shardContent;
    private String shardUrl;
    /**
     * Created on first use and then reused; its listeners are reattached on every show.
     */
    private ServiceWantDialog serviceWantDialog;
    /**
     * mDialog and timeCount are assigned together in showDialogSuccess, so a non-null mDialog
     * means a timer exists to cancel.
     */
    private Dialog mDialog;
    private TimeCount timeCount;

    /**
     * Requests the detail for the antiqueId extra together with the stored userId; all screen
     * filling happens in the listener when the response arrives.
     */
    @Override
    protected void initData() {
        try {
            // mRequest is reassigned by every request method here, so it holds only the latest
            // request.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_detail.rm", Const.POST);
            // An empty accountId is sent when no userId is stored.
            mRequest.add("accountId", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueId", getIntent().getStringExtra("antiqueId"));
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AntiqueDetailBean>(mContext, true, AntiqueDetailBean.class) {
                @Override
                public void doWork(AntiqueDetailBean antiqueDetailBean, int code) {
                    // Only code 100 updates the views; with any other code they stay as laid out,
                    // but onFinally still refreshes the adapters.
                    if (code == 100) {
                        shardLogo = antiqueDetailBean.getObject().getShareInfo().getLogo();
                        shardTitle = antiqueDetailBean.getObject().getShareInfo().getTitle();
                        shardContent = antiqueDetailBean.getObject().getShareInfo().getContent();
                        shardUrl = antiqueDetailBean.getObject().getShareInfo().getUrl();
                        imgList.addAll(antiqueDetailBean.getObject().getPictures());
                        int status = antiqueDetailBean.getObject().getAuthInfo().getAuthStatus();
                        // Status 8 shows ico_bj_yjd and shows a price only when getOldOrNew() is
                        // 1, wrapped in "￥" and "元"; otherwise it hides the price row. Any other
                        // status shows ico_bj_wjd and sets the price text exactly as returned,
                        // leaving the row visible.
                        if (status == 8) {
                            antiqueDetailStatus.setImageResource(R.mipmap.ico_bj_yjd);
                            if (antiqueDetailBean.getObject().getAuthInfo().getOldOrNew() == 1) {
                                antiqueDetailPrice.setText("￥" + antiqueDetailBean.getObject().getAuthInfo().getEstimatePrice() + "元");
                            } else {
                                antique_detail_price_ll.setVisibility(View.GONE);
                            }
                        } else {
                            antiqueDetailStatus.setImageResource(R.mipmap.ico_bj_wjd);
                            antiqueDetailPrice.setText(antiqueDetailBean.getObject().getAuthInfo().getEstimatePrice());
                        }
                        antiqueDetailName.setText(antiqueDetailBean.getObject().getAuthInfo().getAntiqueName());
                        antiqueDetailContent.setText(antiqueDetailBean.getObject().getAuthInfo().getAuthContent());
                        // A dimension row is shown only when the value is non-empty and not
                        // exactly "0". For example, a length of "12" shows "12 cm", while "0" or
                        // an empty value hides the row. The test is a string comparison, so "0.0"
                        // is still shown.
                        if (!TextUtils.isEmpty(antiqueDetailBean.getObject().getAntique().getLength()) && !antiqueDetailBean.getObject().getAntique().getLength().equals("0")) {
                            antiqueDetailLong.setText(antiqueDetailBean.getObject().getAntique().getLength() + " cm");
                            antiqueDetailLongLl.setVisibility(View.VISIBLE);
                        } else {
                            antiqueDetailLongLl.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(antiqueDetailBean.getObject().getAntique().getWidth()) && !antiqueDetailBean.getObject().getAntique().getWidth().equals("0")) {
                            antiqueDetailWidth.setText(antiqueDetailBean.getObject().getAntique().getWidth() + " cm");
                            antiqueDetailWidthLl.setVisibility(View.VISIBLE);
                        } else {
                            antiqueDetailWidthLl.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(antiqueDetailBean.getObject().getAntique().getHeight()) && !antiqueDetailBean.getObject().getAntique().getHeight().equals("0")) {
                            antiqueDetailHight.setText(antiqueDetailBean.getObject().getAntique().getHeight() + " cm");
                            antiqueDetailHightLl.setVisibility(View.VISIBLE);
                        } else {
                            antiqueDetailHightLl.setVisibility(View.GONE);
                        }
                        // Weight follows the same rule as the dimensions but gets a " g" suffix.
                        if (!TextUtils.isEmpty(antiqueDetailBean.getObject().getAntique().getAntiqueWeight()) && !antiqueDetailBean.getObject().getAntique().getAntiqueWeight().equals("0")) {
                            antiqueDetailWightLl.setVisibility(View.VISIBLE);
                            antiqueDetailWight.setText(antiqueDetailBean.getObject().getAntique().getAntiqueWeight() + " g");
                        } else {
                            antiqueDetailWightLl.setVisibility(View.GONE);
                        }
                        // A value of 1 greys out the book button and makes it unclickable; any
                        // other value restores the pink, clickable state.
                        int userBookMark = antiqueDetailBean.getObject().getUserBookMark();
                        if (userBookMark == 1) {
                            antiqueDetailWant.setBackgroundColor(getResources().getColor(R.color.colorCCC));
                            antiqueDetailWant.setClickable(false);
                        } else {
                            antiqueDetailWant.setBackgroundColor(getResources().getColor(R.color.colorPink));
                            antiqueDetailWant.setClickable(true);
                        }
                        // The follow button's label and colour mirror isCollect: 1 shows "取消关注" on
                        // grey, and anything else shows "关注" in the theme colour. goCollectOrCare
                        // applies the same mapping after a toggle.
                        int isCollect = antiqueDetailBean.getObject().getIsCollect();
                        if (isCollect == 1) {
                            antiqueDetailCare.setText("取消关注");
                            antiqueDetailCare.setBackgroundColor(getResources().getColor(R.color.color_999));

                        } else {
                            antiqueDetailCare.setText("关注");
                            antiqueDetailCare.setBackgroundColor(getResources().getColor(R.color.colorAppthem));

                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // Runs whatever the outcome, so both adapters must already exist when it does.
                    // Pictures appended in doWork appear only after these notify calls.
                    mAdapter.notifyDataSetChanged();
                    imgAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
        }
    }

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
    protected void initView() {
        // Makes the title bar's share icon visible so its clicks can reach onViewClicked.
        topTitle.setText("详情");
        topShard.setVisibility(View.VISIBLE);
        // Both adapters are given imgList, the list that initData fills later.
        mAdapter = new AntiqueImgBannerAdapter(mContext, imgList);
        antiqueDetailVp.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        antiqueDetailRv.setLayoutManager(linearLayoutManager);
        imgAdapter = new AntiqueImgAdapter(mContext, R.layout.banner_img_item, imgList);
        antiqueDetailRv.setAdapter(imgAdapter);
        // Keeps the pager and thumbnail strip in step: selecting a page scrolls the strip to the
        // same index and marks that thumbnail through setBg. Tapping a thumbnail moves the pager,
        // which fires onPageSelected when the position changes.
        antiqueDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                antiqueDetailRv.smoothScrollToPosition(position);
                imgAdapter.setBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                antiqueDetailVp.setCurrentItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_antique_detail;
    }

    @OnClick({R.id.top_back, R.id.top_shard, R.id.antique_detail_care, R.id.antique_detail_want})
    public void onViewClicked(View view) {
        // Dispatches by view id, since the binder routes all four clickable views to this one
        // method.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.antique_detail_care:
                // Following requires a stored userLogin of 1; otherwise the login screen opens and
                // no request is sent. The book button has no such check.
                if (PreferencesUtils.getInt(mContext, "userLogin", 0) != 1) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    goCollectOrCare();
                }
                break;
            case R.id.top_shard:
                toShard();
                break;
            case R.id.antique_detail_want:
                // The antique id is read from the intent again and passed into the dialog so its
                // submit handler can use it.
                showWantDialog(getIntent().getStringExtra("antiqueId"));
                break;

        }
    }


    /**
     * Sets the whole window's alpha, 0.4 while the share popup is up and 1 once it closes.
     * setAttributes must be called for the changed alpha and the dim flag to take effect.
     */
    private void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void toShard() {
        // A new popup is inflated on every call and stored in popWindow, which the button handlers
        // below dismiss.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_layout_shard, null);
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(contentView);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        darkenBackground(0.4f);
        popWindow.setFocusable(true);
        ImageView closeIv = contentView.findViewById(R.id.pop_shard_iv);
        TextView wx = contentView.findViewById(R.id.pop_shard_wx);
        TextView circle = contentView.findViewById(R.id.pop_shard_circle);
        TextView qq = contentView.findViewById(R.id.pop_shard_qq);
        TextView qqCircle = contentView.findViewById(R.id.pop_shard_qq_circle);
        // Each of the four share buttons passes its own type code to umShare along with the same
        // logo, url, title and content fields, then dismisses the popup. Those fields are null if
        // the detail response never succeeded.
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(mContext);
                shareUtils.umShare(1, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        qqCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(mContext);
                shareUtils.umShare(2, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(mContext);
                shareUtils.umShare(3, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils shareUtils = new ShareUtils(mContext);
                shareUtils.umShare(4, mContext, shardLogo, shardUrl, shardTitle, shardContent);
                popWindow.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Shown anchored to the bottom of the window. The dismiss listener restores full alpha
        // however the popup closes, whether by a share button or the close icon.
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
        // Forwards activity results to the share library so it can deliver its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void showWantDialog(String antiqueId) {
        // The dialog is built once and reused. Phone and name are refilled from the stored
        // BookPhone and BookName after show(), replacing the blanks left by the last dismissal.
        if (serviceWantDialog == null) {
            serviceWantDialog = new ServiceWantDialog(mContext);
        }
        serviceWantDialog.show();
        serviceWantDialog.phone.setText(PreferencesUtils.getString(mContext, "BookPhone"));
        serviceWantDialog.name.setText(PreferencesUtils.getString(mContext, "BookName"));
        // Listeners are replaced on each call, so commit always uses the antiqueId passed to the
        // latest call.
        serviceWantDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = serviceWantDialog.phone.getText().toString().trim();
                String name = serviceWantDialog.name.getText().toString().trim();
                // Checks run in order: empty phone, then phone format via CommonUtil.isMobileNO,
                // then empty name. Only when all three pass is the booking sent and the dialog
                // closed. Input is trimmed first, so a phone of only spaces counts as empty.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    toast("手机号码格式错误");
                } else if (TextUtils.isEmpty(name)) {
                    toast("姓名不能为空");
                } else {
                    goCommitWant(antiqueId, phone, name);
                    serviceWantDialog.dismiss();
                }
            }
        });
        serviceWantDialog.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceWantDialog.dismiss();
            }
        });
        serviceWantDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceWantDialog.dismiss();

            }
        });
        // Clears both fields on every dismissal, whether by submit or by either cancel control;
        // the next show refills them from preferences.
        serviceWantDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                serviceWantDialog.phone.setText("");
                serviceWantDialog.name.setText("");
            }
        });
    }

    /**
     * 预约提交按钮
     */
    private void goCommitWant(String antiqueId, String phone, String name) {
        // Books the antique: antiqueId goes as targetId, and the stored userId goes as the token
        // header.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_book.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", antiqueId);
            mRequest.add("mobile", phone);
            mRequest.add("userName", name);
            CallServer.getRequestInstance().add(false, this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // doWork is empty, so the outcome is handled here from the raw code and JSON.
                    // Code 100 greys out and disables the book button, as initData does for an
                    // already-booked item, and shows the success dialog; any other code toasts the
                    // server's info text.
                    if (code == 100) {
                        antiqueDetailWant.setBackgroundColor(getResources().getColor(R.color.colorCCC));
                        antiqueDetailWant.setClickable(false);
                        showDialogSuccess("提交成功");
                    } else {
                        toast(obj.optString("info"));
                    }
                }
            }, false);
        } catch (Exception e) {
        }
    }

    /**
     * 关注/取消关注
     *
     */
    private void goCollectOrCare() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "collect_sub.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            // The request carries only the target, with no desired state, so the server decides
            // the toggle. The label is therefore set from the isCollect value in the response
            // rather than flipped locally.
            mRequest.add("targetId", getIntent().getStringExtra("antiqueId"));
            mRequest.add("targetType", "Antique");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<CollectStatusBean>(mContext, true, CollectStatusBean.class) {
                @Override
                public void doWork(CollectStatusBean collectStatusBean, int code) {
                    if (code == 100) {
                        if (collectStatusBean.getObject().getIsCollect() == 1) {
                            antiqueDetailCare.setText("取消关注");
                            antiqueDetailCare.setBackgroundColor(getResources().getColor(R.color.color_999));
                        } else {
                            antiqueDetailCare.setText("关注");
                            antiqueDetailCare.setBackgroundColor(getResources().getColor(R.color.colorAppthem));
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    // The message comes from the response's info field in both cases: the success
                    // dialog on code 100, a toast otherwise.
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
     * Shows a styled message dialog that TimeCount closes after 2000 ms. mDialog always points at
     * the newest one; an earlier one still up is closed first and its timer stopped.
     */
    private void showDialogSuccess(String text) {
        if (mDialog != null) {
            mDialog.dismiss();
            // Cancelling the old timer matters because TimeCount.onFinish dismisses whatever
            // mDialog refers to when it fires; if left running, it would close the new dialog
            // early.
            timeCount.cancel();
        }
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        // The timer runs 2000 ms in total with 1000 ms ticks, and only its finish callback does
        // anything.
        timeCount = new TimeCount(2000, 1000);
        timeCount.start();
    }

    /**
     * An inner class, so onFinish can reach the activity's mDialog field.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //millisInFuture总计时长
        }

        @Override
        public void onTick(long millisUntilFinished) { //用来接受倒计时进度

        }

        @Override
        public void onFinish() { //用来接受倒计时结束
            // Dismisses the current mDialog, not necessarily the one this timer was started for;
            // showDialogSuccess cancels superseded timers so the two stay matched.
            if (mDialog != null) {
                mDialog.dismiss();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A success dialog still up would outlive this screen.
        if (mDialog != null) {
            mDialog.dismiss();
            // Stopping the timer keeps onFinish from running after the activity is gone.
            timeCount.cancel();
        }
    }
}
