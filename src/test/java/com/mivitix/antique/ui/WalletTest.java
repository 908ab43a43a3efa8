/*
 * Exercises the wallet screens of u1001 against StubServer, which is reset before each test and
 * starts from a 1000.00 balance. Most flows begin at wallet(), which opens MineMoneyPackActivity,
 * and then open a sub-screen with open(). Each step is checked three ways: by screen text, by the
 * last toast, and by reading the user record back through user(). Withdrawals are expected to
 * lower ableAmount by the amount entered. The recharge test expects amount to stay unchanged.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static com.mivitix.antique.ui.MineTest.*;
import static org.junit.Assert.*;

import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.BindWxActivity;
import com.mivitix.antique.ui.activity.BindZfbActivity;
import com.mivitix.antique.ui.activity.MineMoneyPackActivity;
import com.mivitix.antique.ui.activity.RechargeActivity;
import com.mivitix.antique.ui.activity.TransactionRecordActivity;
import com.mivitix.antique.ui.activity.WithdrawMoneyActivity;
import com.mivitix.antique.ui.activity.WithdrawSucceedActivity;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The wallet: balances, Alipay and WeChat accounts, recharge, withdrawal and its records. */
@RunWith(AppTestRunner.class)
public class WalletTest {

    @Before
    public void reset() {
        StubServer.reset();
    }

    /**
     * Builds the main screen for u1001 through MineTest.mine and opens the wallet entry from
     * there.
     */
    private static MineMoneyPackActivity wallet() {
        return open(mine("u1001"), R.id.mine_money_pack, MineMoneyPackActivity.class);
    }

    @Test
    public void bindAlipayAndWechat() {
        MineMoneyPackActivity pack = wallet();
        // The seeded state is a 1000.00 balance, with Alipay bound and WeChat not bound.
        assertEquals("1000.00", text(pack, R.id.money_pack_count));
        assertEquals("已绑定", text(pack, R.id.money_pack_zfb));
        assertEquals("未绑定", text(pack, R.id.money_pack_wx));

        BindZfbActivity zfb = open(pack, R.id.money_pack_zfb, BindZfbActivity.class);
        // The Alipay form already shows the saved name, so only the account number is typed.
        assertEquals("张三", text(zfb, R.id.bind_zfb_name));
        type(zfb, R.id.bind_zfb_number, "zhang@alipay.com");
        click(zfb, R.id.bind_btn_submit);
        assertEquals("保存成功", lastToast());
        // The saved account is read back from the server's user record, not from the screen.
        assertEquals("zhang@alipay.com", user("u1001").optString("alipay"));

        BindWxActivity wx = open(pack, R.id.money_pack_wx, BindWxActivity.class);
        assertEquals("绑定微信", text(wx, R.id.top_title));
        type(wx, R.id.bind_wx_number, "zhang_wx");
        click(wx, R.id.bind_btn_submit);
        assertEquals("保存成功", lastToast());
        assertEquals("zhang_wx", user("u1001").optString("wechat"));
        // A freshly started wallet screen shows the new WeChat binding.
        assertEquals("已绑定", text(start(MineMoneyPackActivity.class), R.id.money_pack_wx));
    }

    @Test
    public void withdrawPartThenSeeItInTheRecords() {
        MineMoneyPackActivity pack = wallet();
        WithdrawMoneyActivity withdraw = open(pack, R.id.money_pack_out, WithdrawMoneyActivity.class);
        assertEquals("(1000.00元)", text(withdraw, R.id.withdraw_money));
        // withdraw_zfb picks Alipay, which matches the 提现到支付宝 record checked below.
        click(withdraw, R.id.withdraw_zfb);
        type(withdraw, R.id.et_money_count, "300");
        click(withdraw, R.id.pay_btn);
        assertEquals("提现申请已提交", lastToast());
        WithdrawSucceedActivity done = follow(withdraw, WithdrawSucceedActivity.class);
        assertEquals("提现金额：300元", text(done, R.id.withdraw_succeed_money));
        // 1000 − 300 leaves 700 withdrawable.
        assertEquals(700, user("u1001").optDouble("ableAmount"), 0.001);

        TransactionRecordActivity records = open(pack, R.id.money_pack_info, TransactionRecordActivity.class);
        // The two seeded records plus this withdrawal make three, with the −300 entry in the first
        // row.
        assertEquals(3, rows(records));
        assertTrue(shows(row(records, 0), "提现到支付宝"));
        assertTrue(shows(row(records, 0), "-300"));
    }

    @Test
    public void withdrawTheWholeBalance() {
        WithdrawMoneyActivity withdraw = open(wallet(), R.id.money_pack_out, WithdrawMoneyActivity.class);
        click(withdraw, R.id.withdraw_zfb);
        type(withdraw, R.id.et_money_count, "1000");
        click(withdraw, R.id.pay_btn);
        assertEquals("提现申请已提交", lastToast());
        // Withdrawing exactly the balance is accepted and leaves 0.
        assertEquals(0, user("u1001").optDouble("ableAmount"), 0.001);
    }

    @Test
    public void recordsPulledDownThenUpShowTheFirstPageAnew() {
        TransactionRecordActivity records = open(wallet(), R.id.money_pack_info, TransactionRecordActivity.class);
        assertEquals(2, rows(records));
        // A withdrawal of 5 is made directly on the server while the screen is open, so only a
        // reload can show it.
        call("withdraw_deposit", "u1001", "payType", "Alipay", "amount", "5");
        View layout = records.findViewById(R.id.smartRefreshLayout);
        // Pulls down and then up on the refresh layout. settle lets the reloads finish before
        // counting: 2 seeded rows + 1 = 3, with −5 in the first row.
        pull(layout, 600);
        pull(layout, -600);
        settle();
        assertEquals(3, rows(records));
        assertTrue(shows(row(records, 0), "-5"));
    }

    @Test
    public void withdrawalChecksRefuseBadInput() {
        WithdrawMoneyActivity withdraw = open(wallet(), R.id.money_pack_out, WithdrawMoneyActivity.class);
        click(withdraw, R.id.pay_btn);
        assertEquals("请输入提现金额", lastToast());
        // A lone "." counts as no amount. Then 1000.5 exceeds the 1000 balance by 0.5, so both are
        // refused and ableAmount stays at 1000.
        type(withdraw, R.id.et_money_count, ".");
        click(withdraw, R.id.pay_btn);
        assertEquals("请输入提现金额", lastToast());
        type(withdraw, R.id.et_money_count, "1000.5");
        click(withdraw, R.id.pay_btn);
        assertEquals("可提现金额不足！", lastToast());
        assertEquals(1000, user("u1001").optDouble("ableAmount"), 0.001);

        // The bind screens are started directly here, without going through the wallet.
        BindZfbActivity zfb = start(BindZfbActivity.class);
        type(zfb, R.id.bind_zfb_number, "");
        click(zfb, R.id.bind_btn_submit);
        assertEquals("请填写支付宝账号!", lastToast());
        BindWxActivity wx = start(BindWxActivity.class);
        type(wx, R.id.bind_wx_number, "zhang_wx");
        // An empty real name blocks saving even though a WeChat id was typed, so the wechat field
        // stays unset.
        type(wx, R.id.bind_wx_name, "");
        click(wx, R.id.bind_btn_submit);
        assertEquals("请填写真实姓名！", lastToast());
        assertEquals("", user("u1001").optString("wechat"));
    }

    @Test
    public void rechargeStaysUnpaid() {
        RechargeActivity recharge = open(wallet(), R.id.money_pack_add, RechargeActivity.class);
        // Pressing pay with no amount is refused before any payment method is tried.
        click(recharge, R.id.pay_btn);
        assertEquals("请输入充值金额", lastToast());
        type(recharge, R.id.et_money_count, "100");
        // The total mirrors the typed amount with 元 appended.
        assertEquals("100元", text(recharge, R.id.pay_all_price));
        click(recharge, R.id.pay_btn);
        // As on the appraisal pay screen, WeChat is the default method and Alipay then fails. The
        // screen stays open and amount stays at 1000.
        assertEquals("没有安装微信", lastToast());
        click(recharge, R.id.recharge_zfb);
        click(recharge, R.id.pay_btn);
        assertEquals("支付失败", lastToast());
        assertFalse(recharge.isFinishing());
        assertEquals(1000, user("u1001").optDouble("amount"), 0.001);
    }
}
