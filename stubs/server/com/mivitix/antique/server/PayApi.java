// Stand-in of the app's server, for tests and the start: orders, payment, coupons, balance.
// Only the balance pays; WeChat Pay and Alipay get the data for the client call and stay unpaid.
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Account;
import com.mivitix.antique.server.Store.Coupon;
import com.mivitix.antique.server.Store.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class PayApi {

    static void register(Map<String, Req.Api> m) {
        m.put("pay_page", r -> {
            Account me = r.acc();
            Order o = order(r, me, "ANTIQUEAUTH");
            return AntiqueApi.orderBean(r.st, o, me, r.st.antique(o.targetId).antiqueCode);
        });
        m.put("order_sub", r -> {
            Account me = r.acc();
            Store.Voice v = r.st.voice(r.s("voiceId"));
            if (v == null) {
                throw fail("音频不存在");
            }
            if (r.st.bought(me, v)) {
                throw fail("您已购买该音频");
            }
            Order o = new Order();
            o.orderId = r.st.id("o");
            o.accountInfoId = me.accountInfoId;
            o.busType = "VOICE";
            o.targetId = v.voiceId;
            o.totalAmount = v.price;
            o.createDate = Store.now();
            r.st.orders.add(o);
            r.info = "下单成功";
            return AntiqueApi.orderBean(r.st, o, me, "");
        });
        m.put("pay_sub", r -> {
            Account me = r.acc();
            String bus = r.s("busType"), pay = r.s("payType");
            if (!pay.equals("WxPay") && !pay.equals("Alipay") && !(pay.equals("Balance") && !bus.equals("BALANCE"))) {
                throw fail("请选择支付方式");
            }
            Order o;
            if (bus.equals("BALANCE")) {
                o = new Order();
                o.orderId = r.st.id("o");
                o.accountInfoId = me.accountInfoId;
                o.busType = bus;
                o.totalAmount = r.amount("amount", "请输入正确的充值金额");
                o.createDate = Store.now();
                r.st.orders.add(o);
            } else {
                o = order(r, me, bus);
            }
            Coupon c = r.st.coupon(r.s("userCouponId"));
            if (!r.s("userCouponId").isEmpty() && (c == null || !c.accountInfoId.equals(me.accountInfoId) || !Store.usable(c, o))) {
                throw fail("优惠券不可用");
            }
            double total = Math.max(0, o.totalAmount - (c == null ? 0 : c.amount));
            if (!pay.equals("Balance")) {
                r.info = "下单成功";
                String money = Store.money(total);
                // The appId, partnerId and sign fields are fixed strings and the Alipay order
                // string ends in a fixed sign, so nothing here is signed with a merchant key the
                // way WeChat Pay and Alipay require. Their client SDKs check these signatures, so
                // this answer cannot open a real payment, and the order stays unpaid.
                return map("appId", "YOUR_WX_APP_ID", "partnerId", "stand-in", "prepayId", "wx" + o.orderId,
                        "nonceStr", Integer.toHexString(r.st.random.nextInt()), "timeStamp",
                        String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in",
                        "alipay", "out_trade_no=" + o.orderId + "&total_amount=" + money + "&sign=stand-in");
            }
            if (me.ableAmount < total) {
                throw fail("余额不足");
            }
            me.amount -= total;
            me.ableAmount -= total;
            o.paid = true;
            o.payType = pay;
            if (c != null) {
                c.used = true;
                o.userCouponId = c.userCouponId;
            }
            if (bus.equals("ANTIQUEAUTH")) {
                Store.Antique a = r.st.antique(o.targetId);
                a.isShow = r.s("isShow").equals("0") ? 0 : 1;
                for (Store.Auth au : a.auths) {
                    if (au.orderId.equals(o.orderId)) {
                        au.authStatus = 2;
                    }
                }
                r.st.log(me, "鉴定费用", total, 0);
            } else {
                r.st.purchases.add(me.accountInfoId + "|" + o.targetId);
                r.st.log(me, "购买听闻：" + r.st.voice(o.targetId).voiceTitle, total, 0);
            }
            r.info = "支付成功";
            return map();
        });
        m.put("withdraw_deposit", r -> {
            Account me = r.acc();
            double amount = r.amount("amount", "请输入正确的提现金额");
            String pay = r.s("payType").isEmpty() ? "WxPay" : r.s("payType");
            if (!"1".equals(me.isPrivatedata)) {
                throw fail("请完善身份证号");
            }
            if (pay.equals("Alipay") && me.alipay.isEmpty()) {
                throw fail("请先绑定支付宝账号");
            }
            if (pay.equals("WxPay") && me.wechat.isEmpty()) {
                throw fail("请先绑定微信账号");
            }
            if (amount > me.ableAmount) {
                throw fail("可提现金额不足！");
            }
            me.amount -= amount;
            me.ableAmount -= amount;
            r.st.log(me, pay.equals("Alipay") ? "提现到支付宝" : pay.equals("WxPay") ? "提现到微信" : "提现", amount, 0);
            r.info = "提现申请已提交";
            return map("amount", amount);
        });
        m.put("my_coupon_list", r -> {
            Account me = r.acc();
            return coupons(r, Store.filter(r.st.coupons, c -> c.accountInfoId.equals(me.accountInfoId) && !c.used
                    && c.expireDate.compareTo(Store.today()) >= 0));
        });
        m.put("coupon_list", r -> {
            Account me = r.acc();
            Order o = order(r, me, null);
            boolean usable = !r.s("dicValue").equals("0");
            return coupons(r, Store.filter(r.st.coupons, c -> c.accountInfoId.equals(me.accountInfoId) && !c.used
                    && Store.usable(c, o) == usable));
        });
        m.put("balance_log", r -> {
            Account me = r.acc();
            List<Store.Log> mine = Store.filter(r.st.logs, l -> l.accountInfoId.equals(me.accountInfoId));
            List<Object> list = new ArrayList<>();
            for (Store.Log l : Store.page(mine, r.i("page", 1))) {
                list.add(map("title", l.title, "createDate", l.createDate, "amount", l.amount, "income", l.income));
            }
            return map("pages", Store.pages(mine), "balanceLog", list);
        });
    }

    /** The caller's unpaid order named by param orderId (of the given busType unless null). */
    private static Order order(Req r, Account me, String bus) {
        Order o = r.st.order(r.s("orderId"));
        if (o == null || !o.accountInfoId.equals(me.accountInfoId) || bus != null && !bus.equals(o.busType)) {
            throw fail("订单不存在");
        }
        if (o.paid) {
            throw fail("订单已支付");
        }
        return o;
    }

    private static Object coupons(Req r, List<Coupon> list) {
        List<Object> out = new ArrayList<>();
        for (Coupon c : Store.page(list, r.i("page", 1))) {
            out.add(map("userCouponId", c.userCouponId, "amount", c.amount, "remark", c.remark,
                    "expireDate", c.expireDate, "checked", false));
        }
        return map("pages", Store.pages(list), "userCoupons", out);
    }
}
