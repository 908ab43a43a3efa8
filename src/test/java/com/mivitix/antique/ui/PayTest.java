/*
 * Drives the appraisal-fee payment for order o3001 under Robolectric, with StubServer reset and
 * u1001 logged in before each test. Each test reaches PayActivity either through the appraisal
 * record or directly via pay(), and must answer the disclaimer dialog before paying. Results are
 * checked on screen and read back from the server: unpaid() for the order's state, user_center for
 * the balance and my_coupon_list for coupons. The coupon tests also hand the coupon screen's
 * result back to PayActivity with receiveResult.
 */
package com.mivitix.antique.ui;

import static com.mivitix.antique.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.mivitix.antique.AppTestRunner;
import com.mivitix.antique.R;
import com.mivitix.antique.bean.OrderSubBean;
import com.mivitix.antique.server.StubServer;
import com.mivitix.antique.ui.activity.AppraisalDetailActivity;
import com.mivitix.antique.ui.activity.CouponActivity;
import com.mivitix.antique.ui.activity.PayActivity;
import com.mivitix.antique.ui.activity.PpppSucceedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Paying the appraisal fee of the seeded unpaid order o3001 (88.00). */
@RunWith(AppTestRunner.class)
public class PayTest {

    @Before
    public void reset() {
        StubServer.reset();
        logIn("u1001");
    }

    /** PayActivity as AppraisalDetailActivity starts it for o3001. */
    private static PayActivity pay() {
        // Gson maps the object field of the pay_page reply onto OrderSubBean.ObjectBean, which is
        // sent as the orderBean extra. A reply without an object field would make optJSONObject
        // return null and fail on toString.
        OrderSubBean.ObjectBean order = new Gson().fromJson(call("pay_page", "u1001", "orderId", "o3001")
                .optJSONObject("object").toString(), OrderSubBean.ObjectBean.class);
        return start(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("payType", 1).putExtra("payTitle", "GW20240901005").putExtra("orderBean", order));
    }

    private static boolean unpaid() {
        // A pay_page code of 100 is taken to mean that o3001 is still awaiting payment.
        return call("pay_page", "u1001", "orderId", "o3001").optInt("code") == 100;
    }

    @Test
    public void payNowFromTheRecordNeedsTheDisclaimerAgreed() {
        // Reaches the pay screen the way a user does, from the bronze jue (青铜爵) record through
        // AppraisalTest.
        AppraisalDetailActivity detail = AppraisalTest.openRecord(4, "青铜爵");
        assertEquals("立即支付", text(detail, R.id.appraisa_detail_shangye_btn));
        click(detail, R.id.appraisa_detail_shangye_btn);
        PayActivity pay = follow(detail, PayActivity.class);
        // The disclaimer is already showing when PayActivity opens, before any payment method is
        // chosen.
        assertTrue(shows(dialog(), "本平台鉴定结果仅供参考"));
        click(dialog(), "不同意");
        // This is the option that the coupon test pays from the balance with.
        click(pay, R.id.pay_yue_ll);
        click(pay, R.id.pay_btn);
        // The disclaimer is refused both on opening and after pressing pay. No activity may start
        // and the order must stay unpaid.
        click(dialog(), "不同意");
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(unpaid());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        PayActivity pay = pay();
        // With the disclaimer agreed and no method picked, pressing pay goes the WeChat way, which
        // reports that WeChat is not installed.
        click(dialog(), "同意");
        click(pay, R.id.pay_btn);
        assertEquals("没有安装微信", lastToast());
        click(pay, R.id.pay_zfb_ll);
        click(pay, R.id.pay_btn);
        assertEquals("支付失败", lastToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(unpaid());
        // The balance is still the seeded 1000.0, so neither failed attempt charged it.
        assertEquals(1000.0, call("user_center", "u1001").optJSONObject("object").optDouble("ableAmount"), 0.001);
    }

    @Test
    public void aChosenCouponLowersTheTotal() {
        PayActivity pay = pay();
        click(dialog(), "同意");
        assertEquals("1张可用", text(pay, R.id.pay_youhui_count));
        click(pay, R.id.pay_youhui_count);
        // peek leaves the intent queued for follow. The same intent is needed later to deliver
        // CouponActivity's result back to the pay screen.
        Intent request = shadowOf(pay).peekNextStartedActivity();
        CouponActivity coupons = follow(pay, CouponActivity.class);
        View root = coupons.getWindow().getDecorView();
        // The coupon row is clicked as the grandparent of its title text.
        click((View) find(root, "鉴定优惠券，无门槛").getParent().getParent());
        shadowOf(pay).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 88.00 minus the 10.00 coupon gives 78.00, and the coupon field switches from the count
        // to the discount.
        assertEquals("78.00", text(pay, R.id.pay_all_price));
        assertEquals("-￥10.00", text(pay, R.id.pay_youhui_count));

        click(pay, R.id.pay_yue_ll);
        click(pay, R.id.pay_btn);
        // Paying 78.00 from the balance gives 1000 − 78 = 922. Afterwards my_coupon_list holds one
        // coupon for u1001.
        assertTrue(shows(follow(pay, PpppSucceedActivity.class), "成功支付78.00"));
        assertEquals(922.0, call("user_center", "u1001").optJSONObject("object").optDouble("ableAmount"), 0.001);
        assertEquals(1, call("my_coupon_list", "u1001", "page", "1").optJSONObject("object")
                .optJSONArray("userCoupons").length());
    }

    @Test
    public void couponScreenListsUnusableCouponsAndCanBeLeft() {
        PayActivity pay = pay();
        click(pay, R.id.pay_youhui_count);
        Intent request = shadowOf(pay).peekNextStartedActivity();
        CouponActivity coupons = follow(pay, CouponActivity.class);
        View root = coupons.getWindow().getDecorView();
        // On the 不可用 tab, tapping the 新人专享 coupon selects nothing, so the coupon screen stays
        // open.
        click(root, "不可用");
        click((View) find(root, "新人专享").getParent().getParent());
        assertFalse(coupons.isFinishing());
        // Leaving via top_right returns no coupon. PayActivity then toasts 未使用优惠券 and keeps the
        // full 88.00.
        click(coupons, R.id.top_right);
        shadowOf(pay).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("未使用优惠券", lastToast());
        assertEquals("88.00", text(pay, R.id.pay_all_price));
    }
}
