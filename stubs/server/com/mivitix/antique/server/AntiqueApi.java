// Stand-in of the app's server, for tests and the start: antiques, appraisal records, bookings, follows.
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Account;
import com.mivitix.antique.server.Store.Antique;
import com.mivitix.antique.server.Store.Auth;
import com.mivitix.antique.server.Store.Order;
import com.mivitix.antique.server.Store.Picture;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class AntiqueApi {

    static void register(Map<String, Req.Api> m) {
        m.put("antique_issue", r -> {
            Account me = r.acc();
            String type = r.need("antiqueType", "请选择藏品分类");
            List<byte[]> files = new ArrayList<>();
            for (int i = 1; i <= 9; i++) {
                if (r.files.containsKey(i + "_file")) {
                    files.add(r.files.get(i + "_file"));
                }
            }
            if (!r.files.containsKey("1_file") || !r.files.containsKey("2_file") || !r.files.containsKey("3_file")) {
                throw fail("请补全前三张图片!");
            }
            Antique a = new Antique();
            a.antiqueId = r.st.id("a");
            a.antiqueCode = "GW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + r.st.seq;
            a.accountInfoId = me.accountInfoId;
            a.createDate = Store.now();
            a.antiqueType = type;
            fields(r, a);
            Auth au = record(r, a, null);
            for (byte[] f : files) {
                au.pictures.add(r.st.picture(au, au.pictures.size(), upload(r, f)));
            }
            r.st.antiques.add(0, a);
            r.info = "提交成功";
            return orderBean(r.st, r.st.order(au.orderId), me, a.antiqueCode);
        });
        m.put("antique_edit", r -> {
            Account me = r.acc();
            Antique a = own(r, me);
            int status = a.last().authStatus;
            if (status != 1 && status != 6) {
                throw fail("当前状态不可修改");
            }
            Auth prev = a.last();
            if (status == 1) {
                // An unpaid record is replaced, with its order.
                r.st.orders.remove(r.st.order(prev.orderId));
                a.auths.remove(0);
            }
            if (!r.s("antiqueType").isEmpty()) {
                a.antiqueType = r.s("antiqueType");
            }
            fields(r, a);
            Auth au = record(r, a, prev);
            // The k-th code names the picture replaced (or added) by k_file; further codes name pictures to drop.
            String[] codes = r.s("pictureCodes").isEmpty() ? new String[0] : r.s("pictureCodes").split(",");
            List<Picture> pics = au.pictures;
            List<Picture> drop = new ArrayList<>();
            for (int k = 0; r.files.containsKey(k + "_file") || k < codes.length; k++) {
                int code = k < codes.length ? Integer.parseInt(codes[k].trim()) : pics.size();
                if (!r.files.containsKey(k + "_file")) {
                    if (code < pics.size()) {
                        drop.add(pics.get(code));
                    }
                    continue;
                }
                Picture p = r.st.picture(au, code, upload(r, r.files.get(k + "_file")));
                if (code < pics.size()) {
                    pics.set(code, p);
                } else {
                    pics.add(p);
                }
            }
            pics.removeAll(drop);
            for (int i = 0; i < pics.size(); i++) {
                pics.get(i).pictureCode = i;
            }
            if (pics.isEmpty()) {
                throw fail("请上传图片");
            }
            r.info = "提交成功";
            return orderBean(r.st, r.st.order(au.orderId), me, a.antiqueCode);
        });
        m.put("antique_auth_detial", r -> {
            Account me = r.acc();
            Antique a = own(r, me);
            List<Object> auths = new ArrayList<>();
            for (Auth au : a.auths) {
                List<Object> pics = new ArrayList<>();
                for (Picture p : au.pictures) {
                    pics.add(map("antiquePictureId", p.antiquePictureId, "antiqueAuthId", p.antiqueAuthId,
                            "pictureCode", p.pictureCode, "smallPicture", p.smallPicture, "largePicture", p.largePicture,
                            "pictureStatus", p.pictureStatus, "pictureDelete", p.pictureDelete));
                }
                auths.add(map("antiqueAuthId", au.antiqueAuthId, "antiqueName", au.antiqueName,
                        "antiqueType", au.antiqueType, "antiqueYears", au.antiqueYears,
                        "antiqueCondition", au.antiqueCondition, "createDate", au.createDate,
                        "authStatus", au.authStatus, "authContent", au.authContent,
                        "authDescription", au.authDescription, "authTag", au.authTag, "oldOrNew", au.oldOrNew,
                        "estimatePrice", au.estimatePrice, "pawnPrice", au.pawnPrice, "salePrice", au.salePrice,
                        "deadline", au.deadline, "expertId", au.expertId, "userName", expert(r.st, au, "readerName"),
                        "userhead", expert(r.st, au, "readerLogo"), "pictures", pics));
            }
            return map("antiqueDetail", map("antiqueCode", a.antiqueCode, "length", a.length, "width", a.width,
                    "height", a.height, "antiqueWeight", a.antiqueWeight, "isShow", a.isShow,
                    "userBookPawn", booked(r.st, "pawn", me, a.antiqueId), "userBookSale", booked(r.st, "sale", me, a.antiqueId)),
                    "authDetail", auths);
        });
        m.put("antique_auth_list", r -> {
            Account me = r.acc();
            int n = r.i("numberCount", 1);
            List<Antique> mine = Store.filter(r.st.antiques, a -> a.accountInfoId.equals(me.accountInfoId)
                    && group(a.last().authStatus) == n);
            List<Object> list = new ArrayList<>();
            for (Antique a : Store.page(mine, r.i("page", 1))) {
                Auth au = a.last();
                list.add(map("antiqueId", a.antiqueId, "orderId", au.orderId, "antiqueAuthId", au.antiqueAuthId,
                        "createDate", au.createDate, "cover", au.pictures.isEmpty() ? "" : au.pictures.get(0).smallPicture,
                        "antiqueCode", a.antiqueCode, "antiqueName", au.antiqueName, "estimatePrice", au.estimatePrice,
                        "pawnPrice", au.pawnPrice, "salePrice", au.salePrice, "authStatus", au.authStatus,
                        "reauthed", au.reauthed));
            }
            return map("pages", Store.pages(mine), "authList", list);
        });
        m.put("antique_set", r -> {
            Antique a = own(r, r.acc());
            a.isShow = r.s("isShow").equals("0") ? 0 : 1;
            r.info = "设置成功";
            return null;
        });
        m.put("antique_auth_delete", r -> {
            Account me = r.acc();
            Order o = r.st.order(r.s("orderId"));
            if (o == null || !o.accountInfoId.equals(me.accountInfoId) || !"ANTIQUEAUTH".equals(o.busType)) {
                throw fail("订单不存在");
            }
            if (o.paid) {
                throw fail("订单已支付，不能删除");
            }
            Antique a = r.st.antique(o.targetId);
            r.st.orders.remove(o);
            a.auths.removeIf(au -> au.orderId.equals(o.orderId));
            if (a.auths.isEmpty()) {
                r.st.antiques.remove(a);
            }
            r.info = "删除成功";
            return null;
        });
        m.put("pawn_book", r -> book(r, "pawn"));
        m.put("sale_book", r -> book(r, "sale"));
        m.put("antique_book", r -> book(r, "antique"));
        m.put("antique_detail", r -> {
            Antique a = r.st.antique(r.s("antiqueId"));
            Account me = r.opt("accountId");
            boolean mine = me != null && me.accountInfoId.equals(a == null ? "" : a.accountInfoId);
            if (a == null || !mine && (a.isShow != 1 || a.last().authStatus < 8)) {
                throw fail("该藏品未公开");
            }
            a.viewNum++;
            Auth au = a.last();
            List<Object> pics = new ArrayList<>();
            for (Picture p : au.pictures) {
                pics.add(map("antiquePictureId", p.antiquePictureId, "pictureCode", p.pictureCode,
                        "pictureStatus", p.pictureStatus, "smallPicture", p.smallPicture, "largePicture", p.largePicture));
            }
            String deadline = au.deadline == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(au.deadline));
            long hours = Math.max(0, (au.deadline - System.currentTimeMillis()) / 3600000L);
            return map("antique", map("antiqueId", a.antiqueId, "antiqueCode", a.antiqueCode,
                    "accountInfoId", a.accountInfoId, "antiqueAuthId", au.antiqueAuthId, "antiqueType", a.antiqueType,
                    "antiqueSize", a.length + "," + a.width + "," + a.height, "antiqueWeight", a.antiqueWeight,
                    "length", a.length, "width", a.width, "height", a.height, "diamond", a.diamond,
                    "isShow", a.isShow, "createDate", a.createDate),
                    "authInfo", map("antiqueAuthId", au.antiqueAuthId, "antiqueId", a.antiqueId,
                    "antiqueName", au.antiqueName, "antiqueYears", au.antiqueYears,
                    "antiqueCondition", au.antiqueCondition, "authStatus", au.authStatus, "oldOrNew", au.oldOrNew,
                    "estimatePrice", au.authStatus >= 8 || !au.estimatePrice.isEmpty() ? au.estimatePrice : "待鉴定",
                    "pawnPrice", au.pawnPrice, "salePrice", au.salePrice, "authContent", au.authContent,
                    "authDescription", au.authDescription, "authTag", au.authTag, "createDate", au.createDate,
                    "modifyDate", au.modifyDate, "deadline", deadline, "remainHours", String.valueOf(hours),
                    "expertId", au.expertId, "isDone", au.authStatus >= 8 ? 1 : 0, "isLeader", 0,
                    "previousId", a.auths.size() > 1 ? a.auths.get(1).antiqueAuthId : "", "remark", "",
                    "userName", expert(r.st, au, "readerName"), "userhead", expert(r.st, au, "readerLogo")),
                    "shareInfo", map("logo", r.st.url("files/img/logo.png"), "title", au.antiqueName,
                    "content", "快来看看这件藏品", "url", r.st.url("page/antique/" + a.antiqueId + ".html")),
                    "isCollect", me != null && r.st.collects.contains(me.accountInfoId + "|Antique|" + a.antiqueId) ? 1 : 0,
                    "userBookMark", booked(r.st, "antique", me, a.antiqueId),
                    "pictures", pics);
        });
        m.put("collect_sub", r -> {
            Account me = r.acc();
            String type = r.s("targetType"), id = r.s("targetId");
            if (type.equals("Antique") ? r.st.antique(id) == null : !type.equals("News") || r.st.news(id) == null) {
                throw fail("内容不存在");
            }
            String key = me.accountInfoId + "|" + type + "|" + id;
            boolean on = !r.st.collects.remove(key);
            if (on) {
                r.st.collects.add(key);
            }
            r.info = type.equals("Antique") ? (on ? "关注成功" : "已取消关注") : (on ? "收藏成功" : "已取消收藏");
            return map("isCollect", on ? 1 : 0);
        });
        m.put("antique_list", r -> {
            String key = r.s("keyword").toLowerCase();
            List<Antique> pub = Store.filter(r.st.antiques, a -> a.isShow == 1 && a.last().authStatus >= 8
                    && (a.antiqueName + a.antiqueCode + a.antiqueType).toLowerCase().contains(key));
            List<Object> list = new ArrayList<>();
            for (Antique a : Store.page(pub, r.i("page", 1))) {
                Auth au = a.last();
                List<String> pics = new ArrayList<>();
                for (Picture p : au.pictures) {
                    pics.add(p.smallPicture);
                }
                list.add(map("antiqueId", a.antiqueId, "antiqueCode", a.antiqueCode, "antiqueName", a.antiqueName,
                        "isAd", 0, "oldOrNew", au.oldOrNew, "estimatePrice", au.estimatePrice,
                        "careNum", String.valueOf(Store.filter(new ArrayList<>(r.st.collects),
                                c -> c.endsWith("|Antique|" + a.antiqueId)).size()),
                        "viewNum", a.viewNum, "pictures", pics, "diamond", a.diamond,
                        "authStatus", String.valueOf(au.authStatus), "tag", "", "linkUrl", ""));
            }
            if (r.s("showAd").equals("1") && r.i("page", 1) == 1) {
                for (Store.Ad ad : r.st.ads) {
                    list.add(Math.min(2, list.size()), map("antiqueId", "", "antiqueCode", "", "antiqueName", ad.antiqueName,
                            "isAd", 1, "oldOrNew", 0, "estimatePrice", "", "careNum", "0", "viewNum", 0,
                            "pictures", ad.pictures, "diamond", 0, "authStatus", "", "tag", ad.tag,
                            "linkUrl", r.st.url("page/ad/" + ad.adId + ".html")));
                }
            }
            return map("pages", Store.pages(pub), "antiques", list);
        });
    }

    /** numberCount of the list screen: 1 appraised, 2 appraising, 3 rejected, 4 unpaid. */
    private static int group(int status) {
        return status >= 8 ? 1 : status == 2 ? 2 : status == 6 ? 3 : status == 1 ? 4 : 0;
    }

    private static Antique own(Req r, Account me) {
        Antique a = r.st.antique(r.s("antiqueId"));
        if (a == null || !a.accountInfoId.equals(me.accountInfoId)) {
            throw fail("藏品不存在");
        }
        return a;
    }

    private static void fields(Req r, Antique a) {
        a.antiqueName = r.s("antiqueName").isEmpty() ? a.antiqueName : r.s("antiqueName");
        String w = r.s("antiqueWeight").replace("g", "");
        if (!w.isEmpty() && !w.equals("0")) {
            a.antiqueWeight = w;
        }
        String[] size = (r.s("antiqueSize") + ",,").split(",", -1);
        if (!r.s("antiqueSize").isEmpty()) {
            a.length = size[0].isEmpty() ? "0" : size[0];
            a.width = size[1].isEmpty() ? "0" : size[1];
            a.height = size[2].isEmpty() ? "0" : size[2];
        }
    }

    /** A new unpaid record (status 1) at the head of the antique's records, with its order. */
    private static Auth record(Req r, Antique a, Auth prev) {
        Auth au = new Auth();
        au.antiqueAuthId = r.st.id("aa");
        au.antiqueName = a.antiqueName;
        au.antiqueType = a.antiqueType;
        au.createDate = Store.now();
        au.authStatus = 1;
        if (prev != null) {
            for (Picture p : prev.pictures) {
                au.pictures.add(r.st.picture(au, p.pictureCode, p.largePicture));
            }
        }
        Order o = new Order();
        o.orderId = r.st.id("o");
        o.accountInfoId = a.accountInfoId;
        o.busType = "ANTIQUEAUTH";
        o.targetId = a.antiqueId;
        o.totalAmount = r.st.authFee;
        o.createDate = au.createDate;
        r.st.orders.add(o);
        au.orderId = o.orderId;
        a.auths.add(0, au);
        return au;
    }

    private static String upload(Req r, byte[] data) {
        String path = "upload/" + r.st.id("f") + ".jpg";
        r.st.uploads.put(path, data);
        return path;
    }

    static Map<String, Object> orderBean(Store st, Order o, Account me, String code) {
        return map("orderId", o.orderId, "totalAmount", o.totalAmount, "abledCouponCount", st.usableCount(o),
                "isEnough", me.ableAmount >= o.totalAmount ? 1 : 0, "antiqueCode", code);
    }

    private static String expert(Store st, Auth au, String field) {
        Store.Reader e = st.reader(au.expertId);
        return e == null ? "" : field.equals("readerName") ? e.readerName : e.readerLogo;
    }

    private static int booked(Store st, String kind, Account me, String id) {
        for (Store.Booking b : st.bookings) {
            if (me != null && b.kind.equals(kind) && b.targetId.equals(id) && b.accountInfoId.equals(me.accountInfoId)) {
                return 1;
            }
        }
        return 0;
    }

    /** pawn_book, sale_book (the owner, an appraised antique) and antique_book (anyone). */
    private static Object book(Req r, String kind) {
        Account me = r.acc();
        Antique a = r.st.antique(r.s("targetId"));
        if (a == null) {
            throw fail("藏品不存在");
        }
        if (!kind.equals("antique") && (!a.accountInfoId.equals(me.accountInfoId) || a.last().authStatus < 8
                || a.last().oldOrNew != 1 || a.last().deadline < System.currentTimeMillis())) {
            throw fail("该藏品暂不可预约");
        }
        addBooking(r, kind, me);
        return null;
    }

    static void addBooking(Req r, String kind, Account me) {
        String mobile = r.s("mobile"), name = r.s("userName");
        if (booked(r.st, kind, me, r.s("targetId")) == 1) {
            throw fail("您已提交过预约");
        }
        Store.Booking b = new Store.Booking();
        b.kind = kind;
        b.accountInfoId = me.accountInfoId;
        b.targetId = r.s("targetId");
        b.mobile = me.bookMobile = mobile;
        b.userName = me.bookName = name;
        b.createDate = Store.now();
        r.st.bookings.add(b);
        r.info = "提交成功";
    }
}
