/*
 * Runs the withdraw screen. initView reads the withdrawable balance saved in preferences under
 * "ableAmountMoney" and shows it formatted. If the balance is positive, it also copies each edit
 * of the amount field into a total label. onViewClicked keeps payType and the three checkboxes in
 * step when the user picks a payout option, and checks the amount before submitting. goWithDraw
 * posts payType and the amount with a token header. A response code of 100 opens
 * WithdrawSucceedActivity, and the server's "info" text is toasted when the request finishes.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yolanda.nohttp.NoHttp;
import com.mivitix.antique.R;
import com.mivitix.antique.constant.Const;
import com.mivitix.antique.constant.HttpIP;
import com.mivitix.antique.nohttp.CallServer;
import com.mivitix.antique.nohttp.CustomHttpListener;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class WithdrawMoneyActivity extends BaseSwipeBackActivity {

    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.withdraw_money)
    TextView withdrawMoney;
    @BindView(R.id.et_money_count)
    EditText etMoneyCount;
    @BindView(R.id.pay_yue)
    CheckBox payYue;
    @BindView(R.id.pay_wx)
    CheckBox payWx;
    @BindView(R.id.pay_zfb)
    CheckBox payZfb;
    @BindView(R.id.withdraw_all_price)
    TextView withdrawAllPrice;
    @BindView(R.id.pay_btn)
    LinearLayout payBtn;
    @BindView(R.id.withdraw_yue)
    LinearLayout withdrawYue;
    @BindView(R.id.withdraw_wx)
    LinearLayout withdrawWx;
    @BindView(R.id.withdraw_zfb)
    LinearLayout withdrawZfb;

    /**
     * Read once in initView and used as the upper limit on submit; nothing on this screen
     * refreshes it.
     */
    private float ableAmountMoney;
    /**
     * Sent as the payType parameter; stays "WxPay" until one of the three option rows is clicked.
     */
    private String payType = "WxPay";

    @Override
    protected int initLayout() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void initView() {
        topTitle.setText("提现");
        // topShard is reused as a help icon that opens BaseWebViewActivity with a title extra and
        // webType 10.
        topShard.setBackgroundResource(R.mipmap.ico_qb_ques);
        topShard.setVisibility(View.VISIBLE);
        topShard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(mContext,BaseWebViewActivity.class);
                intent.putExtra("webTitle","提现须知");
                intent.putExtra("webType",10);
                startActivity(intent);
            }
        });
        ableAmountMoney = PreferencesUtils.getFloat(mContext,"ableAmountMoney");

        // With a zero or negative balance, the label shows 0.00, the input and button are marked
        // not clickable, and no text watcher is attached, so the total label is never updated.
        if(ableAmountMoney<=0){
            withdrawMoney.setText("(0.00元)");
            etMoneyCount.setClickable(false);
            payBtn.setClickable(false);
        }else{
            etMoneyCount.setClickable(true);
            payBtn.setClickable(true);
            // The pattern always gives two decimals, e.g. 12.5 becomes "12.50" and 3 becomes
            // "3.00".
            DecimalFormat df = new DecimalFormat("0.00");
            withdrawMoney.setText("("+df.format(ableAmountMoney)+"元)");
            etMoneyCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Reads and trims the field text itself rather than using s; the text is shown
                    // as typed, with no formatting or check, and an empty field shows a fixed zero
                    // value.
                    String textMoney = etMoneyCount.getText().toString().trim();
                    if(TextUtils.isEmpty(textMoney)){
                        withdrawAllPrice.setText("0.0元");
                    }else{
                        withdrawAllPrice.setText(textMoney+"元");
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.top_back, R.id.withdraw_yue, R.id.withdraw_wx, R.id.withdraw_zfb, R.id.pay_btn})
    public void onViewClicked(View view) {
        // Dispatches on the id of the view clicked; only the ids wired by the binder reach here.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            // Each option sets payType, checks its own box and clears the other two, so after any
            // selection exactly one box is checked.
            case R.id.withdraw_yue:
                payType = "Balance";
                payYue.setChecked(true);
                payWx.setChecked(false);
                payZfb.setChecked(false);
                break;
            case R.id.withdraw_wx:
                payType = "WxPay";
                payYue.setChecked(false);
                payWx.setChecked(true);
                payZfb.setChecked(false);
                break;
            case R.id.withdraw_zfb:
                payType = "Alipay";
                payYue.setChecked(false);
                payWx.setChecked(false);
                payZfb.setChecked(true);
                break;
            case R.id.pay_btn:
                String money = etMoneyCount.getText().toString().trim();

                // A lone "." is rejected here because Float.valueOf(".") would throw in the next
                // branch.
                if(TextUtils.isEmpty(money) || TextUtils.equals(money, ".")){
                    toast("请输入提现金额");
                }else if(ableAmountMoney<Float.valueOf(money)){
                    toast("可提现金额不足！");
                }else{
                    goWithDraw();
                }
                break;
        }
    }

    private void goWithDraw() {
        try {
            // Stores the POST request in the inherited mRequest field; the URL is HttpIP.IP
            // followed by "withdraw_deposit.rm".
            mRequest = NoHttp.createStringRequest(HttpIP.IP + "withdraw_deposit.rm", Const.POST);
            // The token header is taken from the "userId" preference.
            mRequest.addHeader("token", PreferencesUtils.getString(mContext,"userId",""));

            mRequest.add("payType",payType);
            // The amount is sent as the trimmed text from the field, not as a parsed number.
            mRequest.add("amount",etMoneyCount.getText().toString().trim());
            CallServer.getRequestInstance().add(false, mContext, mRequest, new CustomHttpListener<JSONObject>(mContext, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject result, int responseCode) {
                    // Only code 100 counts as success; the success screen gets the same trimmed
                    // text under "WithDraw_Money", and this activity stays open.
                    if(responseCode==100){
                        Intent intent = new Intent(mContext,WithdrawSucceedActivity.class);
                        intent.putExtra("WithDraw_Money",etMoneyCount.getText().toString().trim());
                        startActivity(intent);
                    }
                }
                @Override
                public void onFinally(JSONObject result, int responseCode, boolean isSucceed) {
                    super.onFinally(result, responseCode, isSucceed);
                    toast(result.optString("info"));
                }
            }, false);
        } catch (Exception e) {
        }
    }
}
