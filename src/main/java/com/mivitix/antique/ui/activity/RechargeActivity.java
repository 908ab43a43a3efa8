/*
 * Lets the user top up a balance by typing an amount, picking one of two payment channels and
 * tapping pay. initData registers the WeChat API handle, and initView sets up the title bar, a
 * help link and a live total label. onViewClicked keeps payType and the two check boxes in step
 * and starts goRecharge when an amount is present. goRecharge posts the amount and channel to the
 * server, and the response fills either a WeChat PayReq or an Alipay payV2 call on a worker
 * thread. The Alipay result comes back through mHandler on the main thread, which opens the
 * success screen or shows a failure toast.
 */
package com.mivitix.antique.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.mivitix.antique.bean.PayBean;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.et_money_count)
    EditText etMoneyCount;
    @BindView(R.id.pay_wx)
    CheckBox payWx;
    @BindView(R.id.pay_zfb)
    CheckBox payZfb;
    @BindView(R.id.pay_all_price)
    TextView payAllPrice;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.recharge_wx)
    LinearLayout rechargeWx;
    @BindView(R.id.recharge_zfb)
    LinearLayout rechargeZfb;
    /**
     * Created in initData and used inside goRecharge's response callback, so initData must have
     * run before a payment response arrives.
     */
    private IWXAPI api;
    /**
     * Sent to the server as the payType parameter and compared again in doWork; only onViewClicked
     * changes it, and only to "WxPay" or "Alipay".
     */
    private String payType = "WxPay";//默认微信
    /**
     * Message code that ties the worker thread's Alipay result to the matching case in mHandler.
     */
    public final int SDK_PAY_FLAG = 100;

    @Override
    protected void initData() {

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // The app id is registered with the created handle, which precedes the sendReq call in
        // doWork.
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    protected void initView() {
        topTitle.setText("充值到余额");

        // The share slot of the title bar is reused as a help icon that opens the recharge notes
        // page.
        topShard.setBackgroundResource(R.mipmap.ico_qb_ques);
        topShard.setVisibility(View.VISIBLE);
        //充值须知
        topShard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BaseWebViewActivity.class);
                intent.putExtra("webTitle", "充值须知");
                intent.putExtra("webType", 9);
                startActivity(intent);
            }
        });

        //输入金额
        etMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the trimmed input into the total label with a currency suffix, so " 50 "
                // shows "50元" and cleared input shows just "元"; no numeric check is made here.
                payAllPrice.setText(etMoneyCount.getText().toString().trim() + "元");
            }
        });

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_recharge;
    }


    @OnClick({R.id.top_back, R.id.recharge_wx, R.id.recharge_zfb, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.recharge_wx:
                // The field and both check boxes are changed together so the ticked box always
                // matches the channel goRecharge will send.
                payType = "WxPay";
                payWx.setChecked(true);
                payZfb.setChecked(false);
                break;
            case R.id.recharge_zfb:
                payType = "Alipay";
                payWx.setChecked(false);
                payZfb.setChecked(true);
                break;
            case R.id.pay_btn:
                // Only emptiness is checked, so any non-blank text, such as "0", goes to the
                // server as typed.
                if (TextUtils.isEmpty(etMoneyCount.getText().toString().trim())) {
                    toast("请输入充值金额");
                    return;
                }
                goRecharge();
                break;

        }
    }

    //充值接口
    private void goRecharge() {
        Const.PAY_RECHARGE_WITHOUT = 1;
        try {

            mRequest = NoHttp.createStringRequest(HttpIP.IP + "pay_sub.rm", Const.POST);
            // The token header carries the saved "userId" preference, or an empty string when none
            // is stored.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext, "userId", ""));
            mRequest.add("busType", "BALANCE");
            mRequest.add("payType", payType);
            // The amount is the same trimmed text shown in payAllPrice when the button was tapped.
            mRequest.add("amount", etMoneyCount.getText().toString().trim());

            // The response is parsed into a PayBean and handed to doWork together with the
            // request's what code.
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<PayBean>(mContext, true, PayBean.class) {
                @Override
                public void doWork(PayBean payBean, int what) {
                    // Payment starts only when what equals 100; any other value leaves the screen
                    // unchanged.
                    if (what == 100) {
                        // payType is read when the response arrives, so a channel switch made
                        // while the request is in flight changes which branch runs.
                        if (payType.equals("WxPay")) {//微信支付
                            PayReq req = new PayReq();
                            req.appId = payBean.getObject().getAppId();
                            req.partnerId = payBean.getObject().getPartnerId();
                            req.prepayId = payBean.getObject().getPrepayId();
                            // Only this package value is fixed; every other PayReq field is copied
                            // from the server's response object.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = payBean.getObject().getNonceStr();
                            req.timeStamp = payBean.getObject().getTimeStamp();
                            req.sign = payBean.getObject().getSign();
                            // Without WeChat installed the request is never sent and only a toast
                            // is shown.
                            if (api.isWXAppInstalled()) {
                                api.sendReq(req);
                            } else {
                                toast("没有安装微信");
                            }

                        } else if (payType.equals("Alipay")) {//支付宝
                            // the Alipay SDK call blocks, so it runs off the main thread
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mContext);
                                    Map<String, String> result = alipay.payV2(payBean.getObject().getAlipay(), true);
                                    Log.i("msp", result.toString());
                                    // The result cannot touch views from this thread, so it is
                                    // wrapped in a message for mHandler.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // A new thread is started for every Alipay attempt.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        } else {
                            Intent intent = new Intent(mContext, PpppSucceedActivity.class);
                            intent.putExtra("MONEY", Const.MONEY);
                            intent.putExtra("PAY_TITLE", Const.PAY_TITLE);
                            startActivity(intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, int what, boolean isSucceed) {
                    // Only delegates to the base listener; nothing extra happens when the request
                    // ends.
                    super.onFinally(jsonObject, what, isSucceed);
                }
            }, false);

        } catch (Exception e) {
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        // The amount is read again from the input field when the result arrives
                        // and stored in the shared Const.MONEY before the success screen opens.
                        Const.MONEY = etMoneyCount.getText().toString().trim();
                        Intent intent = new Intent(mContext, PpppSucceedActivity.class);
                        intent.putExtra("PAY_TITLE", Const.PAY_TITLE);
                        startActivity(intent);
                        finish();
                    } else {
                        // Every other status code ends here with the same toast, and the screen
                        // stays open.
                        toast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
