/*
 * Shows an order's price, coupon and wallet state from the launching intent and lets the user
 * choose among three payment methods, then submits the payment. initView fills the screen from the
 * intent and static Const fields; initData registers the WeChat API and fetches text for a
 * ShengMingDialog. The pay button requires agreement in that dialog, then payCommit posts
 * pay_sub.rm and passes the reply to the WeChat SDK, to Alipay on a worker thread whose result
 * comes back through mHandler, or, for balance payment, straight to PpppSucceedActivity. Const
 * static fields carry the order id, title and amount to other screens.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.ZfbPayUtils.PayResult;
import com.mivitix.antique.bean.BaseTextBean;
import com.mivitix.antique.bean.CouponListBean;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.bean.PayBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;
import com.mivitix.antique.widget.ShengMingDialog;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONObject;

public class PayActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.pay_jianding_price)
    TextView payJiandingPrice;
    @BindView(R.id.pay_orderid)
    TextView payOrderid;
    @BindView(R.id.pay_jianding_open)
    LinearLayout payJiandingOpen;
    @BindView(R.id.pay_isopen)
    CheckBox payIsopen;
    @BindView(R.id.pay_youhui_count)
    TextView payYouhuiCount;
    @BindView(R.id.pay_wx)
    CheckBox payWx;
    @BindView(R.id.pay_zfb)
    CheckBox payZfb;
    @BindView(R.id.pay_yue)
    CheckBox payYue;
    @BindView(R.id.pay_wx_ll)
    LinearLayout payWxLl;
    @BindView(R.id.pay_zfb_ll)
    LinearLayout payZfbLl;
    @BindView(R.id.pay_yue_ll)
    LinearLayout payYueLl;
    @BindView(R.id.pay_all_price)
    TextView payAllPrice;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;

    @BindView(R.id.pay_coupon_ll)
    LinearLayout payCouponLl;
    @BindView(R.id.pay_jianding_type)
    TextView payJiandingType;
    @BindView(R.id.pay_jianding_title)
    TextView payJiandingTitle;
    @BindView(R.id.pay_yue_can)
    TextView pay_yue_can;
    /**
     * Set in initView: "ANTIQUEAUTH" when the payType extra is 1, otherwise "VOICE"; sent to the
     * server as busType.
     */
    private String busType;
    /**
     * Starts at "WxPay", so the WeChat method is used unless another row is tapped; onViewClicked
     * switches it among "WxPay", "Alipay" and "Balance".
     */
    private String payType = "WxPay";
    private OrderSubBean.ObjectBean orderBean;
    private String orderId;
    /**
     * Kept so the coupon label can be restored to its count when the coupon screen returns none.
     */
    private int couponCount;
    /**
     * Stays null until a coupon is picked and is reset to null when none is returned; sent as is.
     */
    private String userCouponId;
    private IWXAPI api;
    private ShengMingDialog shengMingDialog;
    /**
     * 0 until the dialog's commit button is pressed, then 1; pay_btn checks it before paying.
     */
    private int tongyiShengming;
    /**
     * Filled only by a successful text.rm reply, so the dialog may be shown before this holds any
     * text.
     */
    private String contentText;
    /**
     * Mirrors payIsopen as 1 or 0; starts at 1 whatever the box's initial state, and is sent only
     * when the payType extra is 1.
     */
    private int isShow = 1;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        // Keeps a static reference to this activity in Const.
        Const.dissActivity = this;
        topTitle.setText("支付");
        this.busType = "";
        // This local int shadows the String field payType, so the field keeps its "WxPay" default
        // here.
        int payType = getIntent().getIntExtra("payType", 0);
        Const.isPayType = payType;
        // Type 1 shows the payJiandingOpen toggle and the coupon row; any other value hides both
        // and switches the labels.
        if (payType == 1) {
            this.busType = "ANTIQUEAUTH";
            payJiandingType.setText("鉴定费用");
            payJiandingTitle.setText("ID：");
            payOrderid.setText(getIntent().getStringExtra("payTitle"));
            Const.PAY_TITLE = "ID：" + getIntent().getStringExtra("payTitle");
            payJiandingOpen.setVisibility(View.VISIBLE);
            payCouponLl.setVisibility(View.VISIBLE);
        } else {
            this.busType = "VOICE";
            payJiandingType.setText("购买听闻费用");
            payJiandingTitle.setText("名称：");
            payOrderid.setText(getIntent().getStringExtra("payTitle"));
            Const.PAY_TITLE = "名称：" + getIntent().getStringExtra("payTitle");
            payJiandingOpen.setVisibility(View.GONE);
            payCouponLl.setVisibility(View.GONE);
        }
        // The orderBean extra must be present, since its order id and amounts are read right away.
        orderBean = (OrderSubBean.ObjectBean) getIntent().getSerializableExtra("orderBean");
        orderId = orderBean.getOrderId();
        Const.ORDER_ID = orderId;
        // Formats with two decimals, e.g. 12.5 becomes "12.50"; payAllPrice gets no unit suffix
        // because payCommit sends its text as the amount.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        payJiandingPrice.setText(decimalFormat.format(orderBean.getTotalAmount()) + "元");
        payAllPrice.setText(decimalFormat.format(orderBean.getTotalAmount()) + "");

        couponCount = orderBean.getAbledCouponCount();
        // With no usable coupons the label cannot be clicked, so the coupon screen cannot be
        // opened.
        if (couponCount == 0) {
            payYouhuiCount.setText("暂无可用");
            payYouhuiCount.setClickable(false);
        } else {
            payYouhuiCount.setText(couponCount + "张可用");
            payYouhuiCount.setClickable(true);
        }
        int isEnough = orderBean.getIsEnough();
        // An isEnough value of 1 enables the balance row; any other value disables it and shows
        // the top-up hint.
        if (isEnough == 1) {
            pay_yue_can.setText("");
            payYueLl.setClickable(true);
        } else {
            pay_yue_can.setText("（余额不足，请充值!）");
            payYueLl.setClickable(false);
        }
        payIsopen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isShow = 1;
                } else {
                    isShow = 0;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The WeChat API object built here is used later by payCommit to check that the app is
        // installed and to send the pay request.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            // Asks the server for the text of type "disclaimer"; on reply the dialog is shown
            // right away.
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "text.rm", Const.POST);
            mRequest.add("type", "disclaimer");
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<BaseTextBean>(mContext, true, BaseTextBean.class) {
                @Override
                public void doWork(BaseTextBean baseTextBean, int id) {
                    // Stores the content only when the callback id is 100.
                    if (id == 100) {
                        contentText = baseTextBean.getObject().getContent();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, int id, boolean isSucceed) {
                    super.onFinally(jsonObject, id, isSucceed);
                    // Creates the dialog once; pay_btn reuses the same instance and sets its own
                    // listeners on it.
                    if (shengMingDialog == null) {
                        shengMingDialog = new ShengMingDialog(mContext);
                    }
                    shengMingDialog.show();
                    shengMingDialog.text.setText(contentText);
                    shengMingDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shengMingDialog.dismiss();
                        }
                    });
                    shengMingDialog.cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shengMingDialog.dismiss();
                        }
                    });
                    shengMingDialog.commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Agreeing here only records consent and does not pay, unlike the
                            // commit handler set by pay_btn.
                            tongyiShengming = 1;
                            shengMingDialog.dismiss();
                        }
                    });
                }
            }, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when opening CouponActivity; only a result code of 101
        // counts as a reply, and data must then be non-null.
        if (requestCode == 100 && resultCode == 101) {
            CouponListBean.ObjectBean.UserCouponsBean couponsBean = (CouponListBean.ObjectBean.UserCouponsBean) data.getSerializableExtra("couponsBean");
            if (couponsBean != null) {
                userCouponId = couponsBean.getUserCouponId();
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                payYouhuiCount.setTextColor(getResources().getColor(R.color.colorRed));
                payYouhuiCount.setText("-￥" + decimalFormat.format(couponsBean.getAmount()));
                // Shows the total minus the coupon, e.g. a 50.00 total with an 8 coupon gives
                // "42.00", which payCommit later sends as the amount.
                payAllPrice.setText(decimalFormat.format(orderBean.getTotalAmount() - couponsBean.getAmount()) + "");
            } else {
                // No coupon chosen: restores the full total, the grey colour and the
                // available-count label.
                userCouponId = null;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                payAllPrice.setText(decimalFormat.format(orderBean.getTotalAmount()) + "");
                payYouhuiCount.setTextColor(getResources().getColor(R.color.color_666));
                payYouhuiCount.setText(couponCount + "张可用");
                toast("未使用优惠券");
            }
        }
    }

    @OnClick({R.id.top_back, R.id.pay_isopen, R.id.pay_youhui_count, R.id.pay_wx_ll, R.id.pay_zfb_ll, R.id.pay_yue_ll, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // The checked state of pay_isopen is tracked by the listener set in initView, so the
            // click needs no action here.
            case R.id.pay_isopen:
                break;
            case R.id.pay_youhui_count:
                // The coupon screen needs the order id to list the coupons for this order.
                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(mContext, CouponActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.pay_wx_ll:
                // The three rows act as one radio group: each sets payType and checks only its own
                // box.
                payType = "WxPay";
                payWx.setChecked(true);
                payZfb.setChecked(false);
                payYue.setChecked(false);
                break;
            case R.id.pay_zfb_ll:
                payType = "Alipay";
                payWx.setChecked(false);
                payZfb.setChecked(true);
                payYue.setChecked(false);
                break;
            case R.id.pay_yue_ll:
                payType = "Balance";
                payWx.setChecked(false);
                payZfb.setChecked(false);
                payYue.setChecked(true);
                break;
            case R.id.pay_btn:
                // 未同意免责声明时，先弹出声明，同意后再支付
                if (tongyiShengming == 0) {
                    // Listeners are set again on each tap, so after this the dialog's commit
                    // starts payCommit; once agreed, later taps pay directly.
                    if (shengMingDialog == null) {
                        shengMingDialog = new ShengMingDialog(mContext);
                    }
                    shengMingDialog.show();
                    shengMingDialog.text.setText(contentText);
                    shengMingDialog.dashang_canle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shengMingDialog.dismiss();
                        }
                    });
                    shengMingDialog.cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shengMingDialog.dismiss();
                        }
                    });
                    shengMingDialog.commit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tongyiShengming = 1;
                            shengMingDialog.dismiss();

                            payCommit();
                        }
                    });

                } else {
                    payCommit();
                }

                break;
        }
    }

    private void payCommit() {
        // Reset before each payment attempt so the static flag reflects a plain payment.
        Const.PAY_RECHARGE_WITHOUT = 0;
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "pay_sub.rm", Const.POST);
            // The token header is the stored "userId" preference, or an empty string when none is
            // stored.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("busType", busType);
            mRequest.add("payType", payType);
            // The amount comes from the displayed total, so any coupon deduction from
            // onActivityResult is already included.
            mRequest.add("amount", payAllPrice.getText().toString().trim());
            mRequest.add("orderId", orderId);
            mRequest.add("userCouponId", userCouponId);
            // Reads the intent extra again instead of busType; isShow is sent only for type 1
            // orders.
            if (getIntent().getIntExtra("payType", 0) == 1) {
                mRequest.add("isShow", isShow);
            }
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<PayBean>(mContext, true, PayBean.class) {
                @Override
                public void doWork(PayBean payBean, int id) {
                    // Only a reply with callback id 100 starts the client-side payment step.
                    if (id == 100) {
                        Const.MONEY = payAllPrice.getText().toString().trim();
                        if (payType.equals("WxPay")) {
                            // Builds the WeChat pay request from the server's signed fields, with
                            // the fixed package value "Sign=WXPay".
                            PayReq req = new PayReq();
                            req.appId = payBean.getObject().getAppId();
                            req.partnerId = payBean.getObject().getPartnerId();
                            req.prepayId = payBean.getObject().getPrepayId();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = payBean.getObject().getNonceStr();
                            req.timeStamp = payBean.getObject().getTimeStamp();
                            req.sign = payBean.getObject().getSign();
                            if (api.isWXAppInstalled()) {
                                api.sendReq(req);
                            } else {
                                toast("没有安装微信");
                            }
                        } else if (payType.equals("Alipay")) {
                            // payV2 blocks until Alipay finishes, so it runs on a new thread, and
                            // its result map is posted to mHandler to be handled on the thread
                            // that owns the views.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mContext);
                                    Map<String, String> result = alipay.payV2(payBean.getObject().getAlipay(), true);
                                    Log.i("msp", result.toString());
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Balance payment needs no external app, so this goes straight to the
                            // success screen with both the amount and the title.
                            Intent intent = new Intent(mContext, PpppSucceedActivity.class);
                            intent.putExtra("MONEY", Const.MONEY);
                            intent.putExtra("PAY_TITLE", Const.PAY_TITLE);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, int id, boolean isSucceed) {
                    super.onFinally(jsonObject, id, isSucceed);
                }
            }, false);
        } catch (Exception e) {
        }
    }


    /**
     * Message code that marks an Alipay result posted by the worker thread in payCommit.
     */
    public final int SDK_PAY_FLAG = 100;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, and its handler can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // Wraps the map returned by payV2 to read its status code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");

                        Const.MONEY = payAllPrice.getText().toString().trim();

                        // This path passes only PAY_TITLE; the amount is shared through
                        // Const.MONEY instead of an extra.
                        Intent intent = new Intent(mContext, PpppSucceedActivity.class);
                        intent.putExtra("PAY_TITLE", Const.PAY_TITLE);
                        startActivity(intent);
                        finish();
                    } else {
                        toast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared isPaySucceed flag to 0 whenever this screen is destroyed.
        Const.isPaySucceed = 0;
    }

}
