/*
 * Shows the wallet: total and available balance and whether two payout accounts are bound, all
 * read from saved preferences in initView. Taps go to onViewClicked, which either closes the
 * screen or opens the recharge, withdrawal, account binding or transaction record screen.
 * Withdrawal is gated on a saved flag and otherwise sends the user to the personal info screen.
 */
package com.mivitix.antique.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivitix.antique.R;
import com.mivitix.antique.ui.BaseSwipeBackActivity;
import com.mivitix.antique.utils.PreferencesUtils;

import java.text.DecimalFormat;

public class MineMoneyPackActivity extends BaseSwipeBackActivity {
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right)
    TextView topRight;
    @BindView(R.id.top_shard)
    ImageView topShard;
    @BindView(R.id.money_pack_count)
    TextView moneyPackCount;
    @BindView(R.id.money_pack_count_ti)
    TextView moneyPackCountTi;
    @BindView(R.id.money_pack_add)
    TextView moneyPackAdd;
    @BindView(R.id.money_pack_out)
    TextView moneyPackOut;

    @BindView(R.id.money_pack_zfb)
    TextView money_pack_zfb;
    @BindView(R.id.money_pack_wx)
    TextView moneyPackWx;
    @BindView(R.id.money_pack_info)
    TextView moneyPackInfo;

    @Override
    protected int initLayout() {
        return R.layout.activity_money_pack;
    }

    @Override
    protected void initView() {
        topTitle.setText("我的钱包");
        // The "0.00" pattern always gives two decimals: a stored 12.5 shows as "12.50", a missing
        // key falls back to 0 and shows "0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        moneyPackCount.setText(df.format(PreferencesUtils.getFloat(mContext, "amountMoney", 0)));
        moneyPackCountTi.setText(df.format(PreferencesUtils.getFloat(mContext, "ableAmountMoney", 0)));
        // isEmpty treats both null and "" as unbound, so a missing key shows the grey unbound
        // label and any stored value shows the pink bound label.
        if (TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userZfbNumber"))) {
            money_pack_zfb.setTextColor(getResources().getColor(R.color.color_666));
            money_pack_zfb.setText("未绑定");
        } else {
            money_pack_zfb.setTextColor(getResources().getColor(R.color.colorPink));
            money_pack_zfb.setText("已绑定");
        }
        if (TextUtils.isEmpty(PreferencesUtils.getString(mContext, "userWxNumber"))) {
            moneyPackWx.setTextColor(getResources().getColor(R.color.color_666));
            moneyPackWx.setText("未绑定");
        } else {
            moneyPackWx.setTextColor(getResources().getColor(R.color.colorPink));
            moneyPackWx.setText("已绑定");
        }
    }

    /**
     * Nothing is fetched here; every value on this screen comes from preferences in initView.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.top_back, R.id.money_pack_add, R.id.money_pack_out, R.id.money_pack_zfb, R.id.money_pack_wx, R.id.money_pack_info})
    public void onViewClicked(View view) {
        // Stays null for top_back, so after finish no screen is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.money_pack_add:
                intent = new Intent(mContext, RechargeActivity.class);
                break;
            case R.id.money_pack_out:
                // withdrawal requires the ID card number to be filled in first
                if (PreferencesUtils.getString(mContext, "userIsPrivatedata", "").equals("1")) {
                    intent = new Intent(mContext, WithdrawMoneyActivity.class);
                } else {
                    // Any value other than "1", including a missing key read as "", lands here: a
                    // toast, then the profile screen instead of withdrawal.
                    toast("请完善身份证号");
                    intent = new Intent(mContext, PersonInfoActivity.class);
                }
                break;
            case R.id.money_pack_zfb:
                intent = new Intent(mContext, BindZfbActivity.class);
                break;
            case R.id.money_pack_wx:
                intent = new Intent(mContext, BindWxActivity.class);
                break;
            case R.id.money_pack_info:
                intent = new Intent(mContext, TransactionRecordActivity.class);
                break;
        }
        // Skips the start for top_back and for any id the switch does not list.
        if (intent != null) {
            startActivity(intent);
        }
    }

}
