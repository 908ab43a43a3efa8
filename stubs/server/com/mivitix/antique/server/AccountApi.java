// Stand-in of the app's server, for tests and the start: accounts, codes, profile, invites, messages.
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Account;
import com.mivitix.antique.server.Store.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class AccountApi {

    static void register(Map<String, Req.Api> m) {
        m.put("login", r -> {
            Account a = r.st.byMobile(r.s("mobile"));
            if (a == null || !a.password.equals(r.s("password"))) {
                throw fail("账号或密码错误");
            }
            r.info = "登录成功";
            return map("accountInfoId", a.accountInfoId, "mobile", a.mobile, "nickName", a.nickName);
        });
        m.put("get_smscode", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号码格式错误");
            }
            if (r.s("isReg").equals("true") && r.st.byMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            // A code stays valid until it is used: asking again sends the same one.
            String code = r.st.smsCodes.get(mobile);
            if (code == null) {
                code = String.valueOf(100000 + r.st.random.nextInt(900000));
                r.st.smsCodes.put(mobile, code);
            }
            System.out.println("短信验证码 " + mobile + ": " + code);
            r.info = "验证码已发送";
            return code;
        });
        m.put("register", r -> {
            String mobile = r.need("accountName", "请输入手机号");
            if (r.st.byMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            checkCode(r, mobile, r.s("smscode"));
            String pwd = r.need("password", "请输入密码");
            Account inviter = null;
            if (!r.s("inviteCode").isEmpty()) {
                for (Account a : r.st.accounts) {
                    if (a.inviteCode.equalsIgnoreCase(r.s("inviteCode"))) {
                        inviter = a;
                    }
                }
                if (inviter == null) {
                    throw fail("邀请码无效");
                }
            }
            r.st.smsCodes.remove(mobile);
            Account a = new Account();
            a.accountInfoId = r.st.id("u");
            a.userName = a.mobile = mobile;
            a.password = pwd;
            a.nickName = "用户" + mobile.substring(mobile.length() - 4);
            a.inviteCode = Integer.toString(r.st.seq * 7919, 36).toUpperCase();
            a.inviterId = inviter == null ? "" : inviter.accountInfoId;
            a.createDate = Store.now();
            r.st.accounts.add(a);
            r.info = "注册成功";
            return a.accountInfoId;
        });
        m.put("update_pwd", r -> {
            Account a = r.st.byMobile(r.s("mobile"));
            if (a == null) {
                throw fail("该手机号未注册");
            }
            checkCode(r, a.mobile, r.s("smscode"));
            a.password = r.need("newpwd", "请输入新密码");
            r.st.smsCodes.remove(a.mobile);
            r.info = "密码重置成功";
            return null;
        });
        m.put("update_pwd2", r -> {
            Account a = r.acc();
            if (!a.password.equals(r.s("oldpwd"))) {
                throw fail("旧密码错误");
            }
            a.password = r.need("newpwd", "请输入新密码");
            r.info = "修改成功";
            return null;
        });
        m.put("mobile_update", r -> {
            Account a = r.st.byMobile(r.s("old_mobile"));
            if (a == null) {
                throw fail("原手机号有误");
            }
            String mobile = r.s("new_mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号码格式错误");
            }
            if (r.st.byMobile(mobile) != null) {
                throw fail("该手机号已被绑定");
            }
            checkCode(r, mobile, r.s("new_vercode"));
            r.st.smsCodes.remove(mobile);
            if (a.userName.equals(a.mobile)) {
                a.userName = mobile;
            }
            a.mobile = mobile;
            r.info = "更换成功";
            return null;
        });
        m.put("user_center", r -> {
            Account a = r.acc();
            int done = 0, wait = 0, reject = 0, nopay = 0, unread = 0;
            for (Store.Antique t : r.st.antiques) {
                if (!t.accountInfoId.equals(a.accountInfoId)) {
                    continue;
                }
                int s = t.last().authStatus;
                if (s >= 8) {
                    done++;
                } else if (s == 2) {
                    wait++;
                } else if (s == 6) {
                    reject++;
                } else if (s == 1) {
                    nopay++;
                }
            }
            for (Message msg : r.st.messages) {
                if (msg.accountInfoId.equals(a.accountInfoId) && msg.readStatus != 1) {
                    unread++;
                }
            }
            return map("accountInfoId", a.accountInfoId, "userName", a.userName, "nickName", a.nickName,
                    "userhead", a.userhead, "mobile", a.mobile, "wechat", a.wechat, "alipay", a.alipay,
                    "realName", a.realName, "inviteCode", a.inviteCode, "isPrivatedata", a.isPrivatedata,
                    "identityNo", a.identityNo, "areaName", a.areaName, "amount", (float) a.amount,
                    "ableAmount", (float) a.ableAmount, "msgNum", unread, "shreImage", "files/img/share.png",
                    "extendData", map("countDone", done, "countWating", wait, "countReject", reject, "countNopay", nopay),
                    "userBook", map("mobile", a.bookMobile.isEmpty() ? a.mobile : a.bookMobile,
                            "userName", a.bookName.isEmpty() ? a.realName : a.bookName));
        });
        m.put("accountinfo_update", r -> {
            Account a = r.acc();
            String id = r.s("identityNo");
            if (r.p.containsKey("alipay")) {
                a.alipay = r.s("alipay");
            }
            if (r.p.containsKey("wechat")) {
                a.wechat = r.s("wechat");
            }
            if (r.p.containsKey("openid")) {
                a.openid = r.s("openid");
            }
            if (r.p.containsKey("realName")) {
                a.realName = r.s("realName");
            }
            if (r.p.containsKey("nickName")) {
                a.nickName = r.s("nickName");
            }
            if (r.p.containsKey("areaName")) {
                a.areaName = r.s("areaName");
            }
            if (!id.isEmpty()) {
                a.identityNo = id;
            }
            if (!a.realName.isEmpty() && !a.identityNo.isEmpty()) {
                a.isPrivatedata = "1";
            }
            r.info = "保存成功";
            return map("accountInfoId", a.accountInfoId, "userName", a.userName, "nickName", a.nickName,
                    "userhead", a.userhead, "telephone", a.mobile, "wechat", a.wechat, "alipay", a.alipay,
                    "realName", a.realName, "areaName", a.areaName);
        });
        m.put("invite_record", r -> {
            Account me = r.acc();
            List<Account> level1 = Store.filter(r.st.accounts, a -> a.inviterId.equals(me.accountInfoId));
            int level2 = 0;
            for (Account a : r.st.accounts) {
                for (Account b : level1) {
                    if (a.inviterId.equals(b.accountInfoId)) {
                        level2++;
                    }
                }
            }
            List<Object> users = new ArrayList<>();
            for (Account a : Store.page(level1, r.i("page", 1))) {
                users.add(map("userhead", a.userhead, "userName", a.nickName, "createDate", a.createDate,
                        "antiqueNum", Store.filter(r.st.antiques, t -> t.accountInfoId.equals(a.accountInfoId)
                                && t.last().authStatus >= 8).size()));
            }
            return map("pages", Store.pages(level1), "levelTwoNum", level2, "users", users);
        });
        m.put("message_list", r -> {
            Account me = r.acc();
            List<Message> mine = Store.filter(r.st.messages, x -> x.accountInfoId.equals(me.accountInfoId));
            List<Object> list = new ArrayList<>();
            for (Message x : Store.page(mine, r.i("page", 1))) {
                list.add(map("messageId", x.messageId, "type", x.type, "title", x.title, "showDate", x.showDate,
                        "readStatus", x.readStatus, "messageType", x.messageType, "targetId", x.targetId,
                        "msgUrl", r.st.url("page/msg/" + x.messageId + ".html")));
            }
            return map("pages", Store.pages(mine), "messageList", list);
        });
        m.put("message_read_sub", r -> {
            message(r).readStatus = 1;
            return null;
        });
        m.put("clear_read", r -> {
            Account me = r.acc();
            Message x = message(r);
            if (!x.accountInfoId.equals(me.accountInfoId)) {
                throw fail("消息不存在");
            }
            r.st.messages.remove(x);
            r.info = "删除成功";
            return null;
        });
    }

    private static void checkCode(Req r, String mobile, String code) {
        if (code.isEmpty() || !code.equals(r.st.smsCodes.get(mobile))) {
            throw fail("验证码错误");
        }
    }

    private static Message message(Req r) {
        for (Message x : r.st.messages) {
            if (x.messageId.equals(r.s("messageId"))) {
                return x;
            }
        }
        throw fail("消息不存在");
    }
}
