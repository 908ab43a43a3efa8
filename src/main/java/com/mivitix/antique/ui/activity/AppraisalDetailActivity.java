/*
 * Shows one antique's appraisal record and lets the user act on it. initData posts the antiqueId
 * extra, and its callback fills the dimension rows and the public/private toggle state. From the
 * first auth record it also picks the result panels and the two bottom buttons by authStatus, and
 * puts that record's pictures into imgList, the one list behind both the page banner and the
 * thumbnail strip. onViewClicked then uses that shared state: authStatus selects pay or delete,
 * paging through authDetailList with upOrDownIndex, or a re-upload jump at status 6. The other
 * requests (visibility, delete, booking, pay page) send the stored token header and report through
 * a timed success dialog, a toast, closing the screen or opening the pay screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.adapter.AppraialImgAdapter;
import com.mivitix.antique.adapter.AppraialImgBannerAdapter;
import com.mivitix.antique.bean.AppraisalDetailBean;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.bean.TitleTypeBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.CommonUtil;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.widget.AppraislDangDialog;
import com.mivitix.antique.widget.SpinerPopWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Layout, view setup and data loading are supplied to BaseSwipeBackActivity through initLayout,
 * initView and initData; mRequest, mContext and toast used below are inherited from it.
 */
public class AppraisalDetailActivity extends BaseSwipeBackActivity {
    /**
     * Every bound field is assigned by the view binder and set back to null by its unbind, so
     * these fields are usable only while the binding is live; package-private access is what lets
     * the binder write them.
     */
    @BindView(R.id.title_ll)
    RelativeLayout titleLl;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_open)
    LinearLayout topOpen;
    @BindView(R.id.top_open_text)
    TextView topOpenText;
    @BindView(R.id.top_open_iv)
    ImageView topOpenIv;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.appraisal_detail_vp)
    ViewPager appraisalDetailVp;
    @BindView(R.id.appraisa_detail_rv)
    RecyclerView appraisaDetailRv;
    @BindView(R.id.appraisa_detail_title)
    TextView appraisaDetailTitle;
    @BindView(R.id.appraisa_detail_name)
    TextView appraisaDetailName;
    @BindView(R.id.antique_detail_date)
    TextView antiqueDetailDate;
    @BindView(R.id.appraisa_detail_id)
    TextView appraisaDetailId;
    @BindView(R.id.appraisa_detail_long)
    TextView appraisaDetailLong;
    @BindView(R.id.appraisa_detail_width)
    TextView appraisaDetailWidth;
    @BindView(R.id.appraisa_detail_hight)
    TextView appraisaDetailHight;
    @BindView(R.id.appraisa_detail_wight)
    TextView appraisaDetailWight;
    @BindView(R.id.appraisa_detail_long_ll)
    LinearLayout appraisaDetailLongLl;
    @BindView(R.id.appraisa_detail_width_ll)
    LinearLayout appraisaDetailWidthLl;
    @BindView(R.id.appraisa_detail_hight_ll)
    LinearLayout appraisaDetailHightLl;
    @BindView(R.id.appraisa_detail_wight_ll)
    LinearLayout appraisaDetailWightLl;
    @BindView(R.id.appraisa_detail_jianding_ll_lao)
    LinearLayout appraisaDetailJiandingLlLao;
    @BindView(R.id.appraisa_detail_jianding_ll_lao_year)
    TextView appraisa_detail_jianding_ll_lao_year;
    @BindView(R.id.appraisa_detail_jianding_ll_lao_pinzhi)
    TextView appraisa_detail_jianding_ll_lao_pinzhi;
    @BindView(R.id.appraisa_detail_jianding_ll_lao_money_1)
    TextView appraisa_detail_jianding_ll_lao_money_1;
    @BindView(R.id.appraisa_detail_jianding_ll_lao_money_2)
    TextView appraisa_detail_jianding_ll_lao_money_2;
    @BindView(R.id.appraisa_detail_jianding_ll_lao_money_3)
    TextView appraisa_detail_jianding_ll_lao_money_3;
    @BindView(R.id.appraisa_detail_jianding_ll_xin)
    LinearLayout appraisaDetailJiandingLlXin;
    @BindView(R.id.appraisa_detail_jianding_ll_xin_result)
    TextView appraisa_detail_jianding_ll_xin_result;
    @BindView(R.id.appraisa_detail_jianding_ll)
    LinearLayout appraisaDetailJiandingLl;
    @BindView(R.id.appraisa_detail_yijian_content)
    TextView appraisaDetailYijianContent;
    @BindView(R.id.appraisa_detail_yijian_ll)
    LinearLayout appraisaDetailYijianLl;
    @BindView(R.id.appraisa_detail_bohui_content)
    TextView appraisaDetailBohuiContent;
    @BindView(R.id.appraisa_detail_bohui_ll)
    LinearLayout appraisaDetailBohuiLl;
    @BindView(R.id.appraisa_detail_jiandingzhong_ll)
    LinearLayout appraisaDetailJiandingzhongLl;
    @BindView(R.id.appraisa_detail_diandang_ll)
    LinearLayout appraisaDetailDiandangLl;
    @BindView(R.id.appraisa_detail_diandang_btn)
    LinearLayout appraisaDetailDiandangBtn;
    @BindView(R.id.appraisa_detail_bianxian_btn)
    LinearLayout appraisaDetailBianxianBtn;
    @BindView(R.id.appraisa_detail_diandang_time)
    CountdownView appraisa_detail_diandang_time;
    @BindView(R.id.appraisa_detail_bianxian_time)
    CountdownView appraisa_detail_bianxian_time;
    @BindView(R.id.appraisa_detail_shangye_ll)
    LinearLayout appraisaDetailShangyeLl;
    @BindView(R.id.appraisa_detail_shangye_btn)
    TextView appraisaDetailShangyeBtn;
    @BindView(R.id.appraisa_detail_xiaye_btn)
    TextView appraisaDetailXiayeBtn;
    /**
     * Adapter for the horizontal thumbnail strip; it highlights the current picture through setBg
     * and is notified whenever imgList changes.
     */
    private AppraialImgAdapter imgAdapter;
    /**
     * Every auth record from the detail response, in server order. Index 0 drives the first
     * display, and upOrDownIndex indexes into the list when paging. Records are appended, so the
     * list holds everything received since the activity was created.
     */
    private List<AppraisalDetailBean.ObjectBean.AuthDetailBean> authDetailList = new ArrayList<>();
    /**
     * Pictures of the record on show. Both adapters are built on this same list object, so it is
     * changed in place (clear, then addAll) and both adapters are notified afterwards; replacing
     * the object would leave the adapters on the old list.
     */
    private List<AppraisalDetailBean.ObjectBean.AuthDetailBean.PicturesBean> imgList = new ArrayList<>();
    private AppraialImgBannerAdapter mAdapter;
    private Dialog mDialog;
    /**
     * Options for the visibility popup, added two per detail response: index 0 is the public entry
     * and index 1 the private entry, with the checked flag matching the current state.
     * itemClickListener decides isShow from index 0 alone.
     */
    private List<TitleTypeBean> openTypeList = new ArrayList<>();
    /**
     * 1 when the antique is public, 0 otherwise; setOpen sends it as-is.
     */
    private int isShow;
    /**
     * Code of the antique from the detail response, shown in the ID row and reused as the payment
     * title by orderSub.
     */
    private String antiqueCode;
    private SpinerPopWindow mSpinerPopWindow;
    private RotateAnimation openAnimation;
    private RotateAnimation closeAnimation;
    /**
     * Position in authDetailList of the record on show while paging. Only the multi-record
     * branches of the detail callback reset it to 0, and the previous and next handlers move it by
     * one, hiding the matching button at either end.
     */
    private int upOrDownIndex;
    private AppraislDangDialog appraislDangDialog;
    /**
     * Status of the first auth record. 1, 2, 6 and 8 each select a different layout in the detail
     * callback, and the bottom-button handlers branch on 1, 2 and 6.
     */
    private int authStatus;

    @Override
    protected void initData() {
        try {
            // The token header is the stored userId preference, with an empty string when it is
            // unset, and antiqueId comes from the launching intent.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_auth_detial.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueId", getIntent().getStringExtra("antiqueId"));
            // The listener parses the body into AppraisalDetailBean; doWork fills the views, and
            // onFinally loads the pictures and refreshes the adapters.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<AppraisalDetailBean>(mContext, true, AppraisalDetailBean.class) {
                @Override
                public void doWork(AppraisalDetailBean detailBean, int code) {
                    // Code 100 is the only value this callback acts on; with any other code the
                    // views stay as the layout defines them.
                    if (code == 100) {
                        authDetailList.addAll(detailBean.getObject().getAuthDetail());
                        AppraisalDetailBean.ObjectBean.AntiqueDetailBean antiqueDetail = detailBean.getObject().getAntiqueDetail();
                        antiqueCode = antiqueDetail.getAntiqueCode();
                        appraisaDetailId.setText("ID：" + antiqueCode);
                        int userBookSale = antiqueDetail.getUserBookSale();
                        int userBookPawn = antiqueDetail.getUserBookPawn();
                        // Each dimension row is hidden when the server string is exactly "0" and
                        // shown with its unit otherwise: a length of "35" reads "35 cm", and a
                        // weight of "120" reads "120 g". The comparison is textual, so "0.0" would
                        // still show as "0.0 cm".
                        if (!antiqueDetail.getLength().equals("0")) {
                            appraisaDetailLongLl.setVisibility(View.VISIBLE);
                            appraisaDetailLong.setText(antiqueDetail.getLength() + " cm");
                        } else {
                            appraisaDetailLongLl.setVisibility(View.GONE);
                        }
                        if (!antiqueDetail.getWidth().equals("0")) {
                            appraisaDetailWidthLl.setVisibility(View.VISIBLE);
                            appraisaDetailWidth.setText(antiqueDetail.getWidth() + " cm");
                        } else {
                            appraisaDetailWidthLl.setVisibility(View.GONE);
                        }
                        if (!antiqueDetail.getHeight().equals("0")) {
                            appraisaDetailHightLl.setVisibility(View.VISIBLE);
                            appraisaDetailHight.setText(antiqueDetail.getHeight() + " cm");
                        } else {
                            appraisaDetailHightLl.setVisibility(View.GONE);
                        }
                        if (!antiqueDetail.getAntiqueWeight().equals("0")) {
                            appraisaDetailWightLl.setVisibility(View.VISIBLE);
                            appraisaDetailWight.setText(antiqueDetail.getAntiqueWeight() + " g");
                        } else {
                            appraisaDetailWightLl.setVisibility(View.GONE);
                        }
                        //藏品是否公开
                        if (antiqueDetail.getIsShow() == 1) {
                            // Only the value 1 counts as public, and any other value selects the
                            // private label. Both branches add the same two options and differ
                            // only in which one is checked, so the popup opens on the current
                            // state.
                            topOpenText.setText("公开");
                            isShow = 1;
                            TitleTypeBean publicType = new TitleTypeBean();
                            publicType.setType_name("公开");
                            publicType.setChecked(true);
                            TitleTypeBean privateType = new TitleTypeBean();
                            privateType.setType_name("不公开");
                            privateType.setChecked(false);
                            openTypeList.add(publicType);
                            openTypeList.add(privateType);
                        } else {
                            topOpenText.setText("不公开");
                            isShow = 0;
                            TitleTypeBean publicType = new TitleTypeBean();
                            publicType.setType_name("公开");
                            publicType.setChecked(false);
                            TitleTypeBean privateType = new TitleTypeBean();
                            privateType.setType_name("不公开");
                            privateType.setChecked(true);
                            openTypeList.add(publicType);
                            openTypeList.add(privateType);
                        }
                        //认证信息
                        if (!authDetailList.isEmpty()) {
                            // Only the first record sets the title, type, date and status; the
                            // other records are reached later through paging.
                            AppraisalDetailBean.ObjectBean.AuthDetailBean authDetailBean = authDetailList.get(0);
                            appraisaDetailTitle.setText(authDetailBean.getAntiqueName());
                            appraisaDetailName.setText(authDetailBean.getAntiqueType());
                            antiqueDetailDate.setText(authDetailBean.getCreateDate());

                            authStatus = authDetailBean.getAuthStatus();
                            // Panels by status: 1 hides all five, 2 shows only the jiandingzhong
                            // panel, 6 shows only the bohui panel with the record's authContent,
                            // and 8 shows the jianding and yijian panels. Any other status touches
                            // none of them.
                            if (authStatus == 1) {
                                appraisaDetailJiandingLl.setVisibility(View.GONE);
                                appraisaDetailYijianLl.setVisibility(View.GONE);
                                appraisaDetailBohuiLl.setVisibility(View.GONE);
                                appraisaDetailJiandingzhongLl.setVisibility(View.GONE);
                                appraisaDetailDiandangLl.setVisibility(View.GONE);
                            } else if (authStatus == 2) {
                                appraisaDetailJiandingLl.setVisibility(View.GONE);
                                appraisaDetailYijianLl.setVisibility(View.GONE);
                                appraisaDetailBohuiLl.setVisibility(View.GONE);
                                appraisaDetailJiandingzhongLl.setVisibility(View.VISIBLE);
                                appraisaDetailDiandangLl.setVisibility(View.GONE);
                            } else if (authStatus == 6) {
                                appraisaDetailJiandingLl.setVisibility(View.GONE);
                                appraisaDetailYijianLl.setVisibility(View.GONE);
                                appraisaDetailBohuiLl.setVisibility(View.VISIBLE);
                                appraisaDetailJiandingzhongLl.setVisibility(View.GONE);
                                appraisaDetailDiandangLl.setVisibility(View.GONE);
                                appraisaDetailBohuiContent.setText(authDetailBean.getAuthContent());
                            } else if (authStatus == 8) {
                                appraisaDetailJiandingLl.setVisibility(View.VISIBLE);
                                appraisaDetailYijianLl.setVisibility(View.VISIBLE);
                                appraisaDetailBohuiLl.setVisibility(View.GONE);
                                appraisaDetailJiandingzhongLl.setVisibility(View.GONE);
                                appraisaDetailDiandangLl.setVisibility(View.GONE);

                                // At status 8 the record kind picks the result section. 1 fills
                                // the lao fields with type, condition and three prices and may
                                // start the countdowns. 2 fills the xin result with the auth tag.
                                // Anything else hides the whole jianding panel, while the yijian
                                // text is still set below.
                                int oldOrNew = authDetailBean.getOldOrNew();
                                if (oldOrNew == 1) {
                                    appraisaDetailJiandingLlLao.setVisibility(View.VISIBLE);
                                    appraisaDetailJiandingLlXin.setVisibility(View.GONE);
                                    appraisa_detail_jianding_ll_lao_year.setText(authDetailBean.getAntiqueType());
                                    appraisa_detail_jianding_ll_lao_pinzhi.setText(authDetailBean.getAntiqueCondition());
                                    appraisa_detail_jianding_ll_lao_money_1.setText(authDetailBean.getEstimatePrice());
                                    appraisa_detail_jianding_ll_lao_money_2.setText(authDetailBean.getPawnPrice());
                                    appraisa_detail_jianding_ll_lao_money_3.setText(authDetailBean.getSalePrice());

                                    appraisa_detail_diandang_time.setTag("time1");
                                    appraisa_detail_bianxian_time.setTag("time2");
                                    //设置倒计时
                                    long nowTime = System.currentTimeMillis();
                                    // The remaining time is the deadline minus now in
                                    // milliseconds, so the server deadline must be in epoch
                                    // milliseconds too. With a deadline one hour ahead, both
                                    // countdowns start at 3,600,000 ms. A deadline already past
                                    // hides the diandang panel, and a difference of exactly 0
                                    // still takes the start branch.
                                    long endTime = authDetailBean.getDeadline();
                                    if (endTime - nowTime < 0) {
                                        //已经过期
                                        appraisaDetailDiandangLl.setVisibility(View.GONE);
                                    } else {
                                        // A flag of 1 hides the matching button and any other
                                        // value shows it; the panel and both countdowns are shown
                                        // either way.
                                        if (userBookPawn == 1) {
                                            appraisaDetailDiandangBtn.setVisibility(View.GONE);
                                        } else {
                                            appraisaDetailDiandangBtn.setVisibility(View.VISIBLE);
                                        }
                                        if (userBookSale == 1) {
                                            appraisaDetailBianxianBtn.setVisibility(View.GONE);
                                        } else {
                                            appraisaDetailBianxianBtn.setVisibility(View.VISIBLE);
                                        }
                                        appraisaDetailDiandangLl.setVisibility(View.VISIBLE);
                                        appraisa_detail_diandang_time.start(endTime - nowTime);
                                        appraisa_detail_bianxian_time.start(endTime - nowTime);
                                    }


                                } else if (oldOrNew == 2) {
                                    appraisaDetailJiandingLlLao.setVisibility(View.GONE);
                                    appraisaDetailJiandingLlXin.setVisibility(View.VISIBLE);
                                    appraisa_detail_jianding_ll_xin_result.setText(authDetailBean.getAuthTag());
                                } else {
                                    appraisaDetailJiandingLl.setVisibility(View.GONE);
                                }
                                appraisaDetailYijianContent.setText(authDetailBean.getAuthContent());
                            }

                            // Bottom bar by status and record count. Status 1 offers pay and
                            // delete. Status 2 with one record hides the bar. Status 2 or 6 with
                            // several records starts paging at index 0 with previous hidden.
                            // Status 6 with one record shows only the re-upload button. Status 8
                            // has no branch, so the bar keeps its layout visibility.
                            if (authStatus == 1) {
                                appraisaDetailShangyeLl.setVisibility(View.VISIBLE);
                                appraisaDetailShangyeBtn.setText("立即支付");
                                appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                                appraisaDetailXiayeBtn.setText("删除");
                                appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                            } else if (authDetailList.size() == 1 && authStatus == 2) {
                                appraisaDetailShangyeLl.setVisibility(View.GONE);
                            } else if (authDetailList.size() > 1 && authStatus == 2) {
                                appraisaDetailShangyeLl.setVisibility(View.VISIBLE);
                                upOrDownIndex = 0;
                                appraisaDetailShangyeBtn.setText("上一页");
                                appraisaDetailShangyeBtn.setVisibility(View.GONE);
                                appraisaDetailXiayeBtn.setText("下一页");
                                appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                            } else if (authDetailList.size() == 1 && authStatus == 6) {
                                appraisaDetailShangyeLl.setVisibility(View.VISIBLE);
                                appraisaDetailShangyeBtn.setVisibility(View.GONE);
                                appraisaDetailXiayeBtn.setText("重新上传照片");
                                appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                            } else if (authDetailList.size() > 1 && authStatus == 6) {
                                appraisaDetailShangyeLl.setVisibility(View.VISIBLE);
                                upOrDownIndex = 0;
                                appraisaDetailShangyeBtn.setText("上一页");
                                appraisaDetailShangyeBtn.setVisibility(View.GONE);
                                appraisaDetailXiayeBtn.setText("下一页");
                                appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                            }


                        }
                    }


                }

                // Pictures are added here from the first record only, and then both adapters are
                // refreshed, which relies on initView having already created mAdapter and
                // imgAdapter. With no records, imgList stays empty.
                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    if (!authDetailList.isEmpty()) {
                        imgList.addAll(authDetailList.get(0).getPictures());
                    }
                    mAdapter.notifyDataSetChanged();
                    imgAdapter.notifyDataSetChanged();
                }
            }, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        topTitle.setText("记录详情");

        // The visibility toggle in the title bar is shown on this screen, but tapping it does
        // nothing until a detail response has filled openTypeList.
        topOpen.setVisibility(View.VISIBLE);

        // Two half turns about the icon's centre, 500 ms each, held at their end angle by
        // setFillAfter. The open animation turns the arrow from 0° to 180° when the popup shows,
        // and the close animation turns it back when the popup is dismissed.
        openAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        openAnimation.setDuration(500);
        openAnimation.setRepeatCount(0);
        openAnimation.setFillAfter(true);

        closeAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        closeAnimation.setDuration(500);
        closeAnimation.setRepeatCount(0);
        closeAnimation.setFillAfter(true);

        // The banner adapter and the thumbnail adapter wrap the same imgList, so one pair of
        // notify calls keeps them in step.
        mAdapter = new AppraialImgBannerAdapter(mContext, imgList);

        appraisalDetailVp.setAdapter(mAdapter);

        //显示的图片
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        appraisaDetailRv.setLayoutManager(linearLayoutManager);
        imgAdapter = new AppraialImgAdapter(mContext, R.layout.appraisal_banner_img_item, imgList);
        appraisaDetailRv.setAdapter(imgAdapter);

        // Keeps the banner and the strip in sync. Selecting page 3 scrolls the strip to item 3 and
        // highlights it. Tapping thumbnail 2 moves the banner to page 2, and if that changes the
        // page, this listener runs and moves the highlight.
        appraisalDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                appraisaDetailRv.smoothScrollToPosition(position);
                imgAdapter.setBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                appraisalDetailVp.setCurrentItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_appraisal_detail;
    }

    /**
     * Posts the current isShow for the intent's antiqueId, so itemClickListener must set isShow
     * before calling. Code 100 shows the timed success dialog, and this callback adds nothing for
     * other codes.
     */
    private void setOpen() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_set.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("antiqueId", getIntent().getStringExtra("antiqueId"));
            mRequest.add("isShow", isShow);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {
                    if (code == 100) {
                        showDialogSuccess("设置成功");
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
     * All six click listeners set by the view binder land here and are told apart by view id; the
     * two bottom buttons change meaning with authStatus and upOrDownIndex.
     */
    @OnClick({R.id.top_back, R.id.top_open, R.id.appraisa_detail_diandang_btn, R.id.appraisa_detail_bianxian_btn, R.id.appraisa_detail_shangye_btn, R.id.appraisa_detail_xiaye_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                this.finish();
                break;
            case R.id.top_open:
                // The popup opens only once the detail response has filled openTypeList. A new
                // popup is built on every tap, reusing the shared option list, so the checked
                // state carries over between openings.
                if (openTypeList.size() > 0) {
                    mSpinerPopWindow = new SpinerPopWindow<>(mContext, openTypeList, itemClickListener);
                    mSpinerPopWindow.setOnDismissListener(dismissListener);
                    mSpinerPopWindow.setAnimationStyle(R.style.popwin_anim_yx);
                    mSpinerPopWindow.showAsDropDown(titleLl);
                    // The arrow turns open here, and dismissListener turns it back whenever the
                    // popup closes, including the swipe-to-bottom dismissal below.
                    topOpenIv.startAnimation(openAnimation);
                    //滑到底部
                    mSpinerPopWindow.setonSwipeListener(new SpinerPopWindow.onSwipeListener() {
                        @Override
                        public void onBottom() {
                            mSpinerPopWindow.dismiss();
                        }
                    });
                }
                break;
            case R.id.appraisa_detail_diandang_btn:


                // Type 1 and type 2 open the same contact dialog; the type only decides which
                // booking endpoint goDangOrXian posts to.
                showWantDialog(1);

                break;
            case R.id.appraisa_detail_bianxian_btn:

                showWantDialog(2);

                break;
            case R.id.appraisa_detail_shangye_btn:
                // At status 1 this button is the pay button: the order id comes from the launching
                // intent, and antiqueCode becomes the payment title.
                if (authStatus == 1) {
                    //跳转支付
                    orderSub(getIntent().getStringExtra("orderId"), antiqueCode);
                } else if (authStatus == 2 || authStatus == 6) {
                    // Moves back one record. Both labels are reset because at status 6 the next
                    // button may read "重新上传照片" from the last record. With three records, going
                    // back from index 1 lands on 0, hiding previous and showing next; going back
                    // from index 2 lands on 1 with both shown.
                    upOrDownIndex--;
                    appraisaDetailShangyeBtn.setText("上一页");
                    appraisaDetailXiayeBtn.setText("下一页");

                    if (upOrDownIndex == 0) {
                        appraisaDetailShangyeBtn.setVisibility(View.GONE);
                        appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                    } else {
                        appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                        appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                    }
                    // The record at the new index replaces the pictures in place, its authContent
                    // goes into the bohui text, and then both adapters redraw.
                    if (!authDetailList.isEmpty()) {
                        imgList.clear();
                        imgList.addAll(authDetailList.get(upOrDownIndex).getPictures());
                        appraisaDetailBohuiContent.setText(authDetailList.get(upOrDownIndex).getAuthContent());
                    }
                    mAdapter.notifyDataSetChanged();
                    imgAdapter.notifyDataSetChanged();
                }

                break;

            case R.id.appraisa_detail_xiaye_btn:
                // At status 1 this button deletes: a confirmation dialog whose handler calls
                // goDelete only for position 0.
                if (authStatus == 1) {
                    new AlertView("提示", "确定删除该鉴定信息?", "取消"
                            , new String[]{"确定"},
                            null,
                            mContext,
                            null,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    //点击事件
                                    switch (position) {
                                        case 0:
                                            goDelete();
                                            break;
                                    }
                                }
                            }).show();
                } else if (authStatus == 2) {
                    // Moves to the next record at status 2. With three records, going from index 0
                    // to 1 shows both buttons, and going from 1 to 2 reaches size minus 1 and
                    // hides next, leaving only previous.
                    upOrDownIndex++;
                    appraisaDetailShangyeBtn.setText("上一页");
                    appraisaDetailXiayeBtn.setText("下一页");
                    if (upOrDownIndex < authDetailList.size() - 1) {
                        appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                        appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                    } else if (upOrDownIndex == authDetailList.size() - 1) {
                        appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                        appraisaDetailXiayeBtn.setVisibility(View.GONE);
                    }
                    if (!authDetailList.isEmpty()) {
                        imgList.clear();
                        imgList.addAll(authDetailList.get(upOrDownIndex).getPictures());
                        appraisaDetailBohuiContent.setText(authDetailList.get(upOrDownIndex).getAuthContent());
                    }
                    mAdapter.notifyDataSetChanged();
                    imgAdapter.notifyDataSetChanged();
                } else if (authStatus == 6) {
                    // For status 6, the button at the last record reads "重新上传照片". Pressing it
                    // there opens PublishAntiqeRestActivity with resetType 2 and the same
                    // antiqueId, then closes this screen. At earlier indices it advances one
                    // record and relabels itself on reaching the last one.
                    if (upOrDownIndex == authDetailList.size() - 1) {
                        //跳转上传照片页面
                        Intent intent = new Intent(mContext, PublishAntiqeRestActivity.class);
                        intent.putExtra("resetType", 2);
                        intent.putExtra("antiqueId", getIntent().getStringExtra("antiqueId"));
                        startActivity(intent);
                        finish();
                    } else {
                        upOrDownIndex++;
                        appraisaDetailShangyeBtn.setText("上一页");
                        appraisaDetailXiayeBtn.setText("下一页");
                        if (upOrDownIndex < authDetailList.size() - 1) {
                            appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                            appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                        } else if (upOrDownIndex == authDetailList.size() - 1) {
                            appraisaDetailShangyeBtn.setVisibility(View.VISIBLE);
                            appraisaDetailXiayeBtn.setText("重新上传照片");
                            appraisaDetailXiayeBtn.setVisibility(View.VISIBLE);
                        }
                        // The bohui text is updated alongside the pictures, which matches the
                        // status 6 layout, where the bohui panel is the one visible.
                        if (!authDetailList.isEmpty()) {
                            imgList.clear();
                            imgList.addAll(authDetailList.get(upOrDownIndex).getPictures());
                            appraisaDetailBohuiContent.setText(authDetailList.get(upOrDownIndex).getAuthContent());
                        }
                        mAdapter.notifyDataSetChanged();
                        imgAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Shows the contact dialog for a booking of the given type. The dialog is created once and
     * reused. Its button listeners are set again on every call, replacing the previous ones, so
     * commit always uses the type from the latest call.
     */
    private void showWantDialog(final int type) {
        if (appraislDangDialog == null) {
            appraislDangDialog = new AppraislDangDialog(mContext);
        }

        appraislDangDialog.show();

        appraislDangDialog.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = appraislDangDialog.phone.getText().toString().trim();
                String name = appraislDangDialog.name.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, then phone
                // format through CommonUtil.isMobileNO, then empty name. The request is sent and
                // the dialog closed only when all three pass.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                } else if (!CommonUtil.isMobileNO(phone)) {
                    toast("手机号码格式错误");
                } else if (TextUtils.isEmpty(name)) {
                    toast("姓名不能为空");
                } else {
                    goDangOrXian(type, phone, name);
                    appraislDangDialog.dismiss();
                }

            }
        });

        appraislDangDialog.cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appraislDangDialog.dismiss();
            }
        });
        appraislDangDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appraislDangDialog.dismiss();
            }
        });
        // Clearing on dismiss resets both inputs whichever way the dialog closes, so a reopened
        // dialog starts empty.
        appraislDangDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                appraislDangDialog.phone.setText("");
                appraislDangDialog.name.setText("");
            }
        });
    }

    /**
     * Deletes the record by the intent's orderId. The result is handled in onFinally: code 100
     * closes this screen, and the server's info message is toasted for every code.
     */
    private void goDelete() {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "antique_auth_delete.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("orderId", getIntent().getStringExtra("orderId"));
            CallServer.getRequestInstance().add(false, this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    if (code == 100) {
                        finish();
                    }
                    toast(obj.optString("info"));
                }
            }, false);
        } catch (Exception e) {
        }
    }

    /**
     * Books the antique, sending the intent's antiqueId as targetId. Type 1 posts to pawn_book.rm
     * and any other value to sale_book.rm. Code 100 shows the timed success dialog, and any other
     * code toasts the server's info text.
     */
    private void goDangOrXian(int type, String phone, String name) {

        try {
            if (type == 1) {
                //1=典当，2=变现
                mRequest = NoHttp.createStringRequest(HttpIP.IP + "pawn_book.rm", Const.POST);
            } else {
                mRequest = NoHttp.createStringRequest(HttpIP.IP + "sale_book.rm", Const.POST);
            }
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("targetId", getIntent().getStringExtra("antiqueId"));
            mRequest.add("mobile", phone);
            mRequest.add("userName", name);
            CallServer.getRequestInstance().add(false, this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject data, int code) {

                }

                @Override
                public void onFinally(JSONObject obj, int code, boolean isSucceed) {
                    super.onFinally(obj, code, isSucceed);
                    if (code == 100) {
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
     * Fetches the pay page for the order. On code 100 it sets the shared static Const.PAY_TYPE to
     * 1, opens PayActivity with the returned object, payType 1 and the given title, and closes
     * this screen. Other codes leave the user here.
     */
    private void orderSub(String orderId, final String payTitle) {
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "pay_page.rm", Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("orderId", orderId);
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<OrderSubBean>(mContext, true, OrderSubBean.class) {
                @Override
                public void doWork(OrderSubBean orderSubBean, int code) {
                    if (code == 100) {
                        Const.PAY_TYPE = 1;
                        OrderSubBean.ObjectBean orderBean = orderSubBean.getObject();
                        Intent intent = new Intent(mContext, PayActivity.class);
                        intent.putExtra("orderBean", orderBean);
                        intent.putExtra("payType", 1);
                        intent.putExtra("payTitle", payTitle);
                        startActivity(intent);
                        finish();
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
     * Shows a success dialog with the given text and dismisses it about 2 s later through
     * TimeCount (2000 ms in total, 1000 ms ticks, nothing done per tick). mDialog is overwritten
     * on each call, so the timer closes whichever dialog mDialog holds when it ends.
     */
    private void showDialogSuccess(String text) {
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_text_success, null);
        mDialog.setContentView(view);
        TextView textView = mDialog.findViewById(R.id.text_success);
        textView.setText(text);
        mDialog.show();
        new TimeCount(2 * 1000, 1000).start();
    }

    /**
     * A non-static inner class, so onFinish can reach the activity's mDialog; its only job is to
     * dismiss that dialog when the time runs out.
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
            if (mDialog != null) mDialog.dismiss();
        }

    }


    /**
     * Handles a choice in the visibility popup: it closes the popup, marks only the tapped entry
     * as checked, derives isShow from index 0 and posts it. Tapping position 1 gives [unchecked,
     * checked], so isShow becomes 0. The request is sent even when the choice matches the current
     * state.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            for (int i = 0; i < openTypeList.size(); i++) {
                if (position == i) {
                    openTypeList.get(i).setChecked(true);
                } else {
                    openTypeList.get(i).setChecked(false);
                }
            }
            if (openTypeList.get(0).isChecked()) {
                isShow = 1;
            } else {
                isShow = 0;
            }
            setOpen();
        }
    };

    /**
     * Runs however the popup closes, including the swipe dismissal, so the arrow's closing half
     * turn from 180° back to 0° follows every opening one.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            topOpenIv.startAnimation(closeAnimation);//添加上图片旋转动画
        }
    };
}
