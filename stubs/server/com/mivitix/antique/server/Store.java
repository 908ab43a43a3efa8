// Stand-in of the app's server, for tests and the start: all state, loaded from seed.json.
package com.mivitix.antique.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

final class Store {

    static final int PAGE = 10;

    static class Account {
        String accountInfoId, userName, nickName, userhead = "files/img/head.png", mobile, password,
                wechat = "", alipay = "", openid = "", realName = "", identityNo = "", inviteCode,
                inviterId = "", isPrivatedata = "0", areaName = "", createDate, bookMobile = "", bookName = "";
        double amount, ableAmount;
    }

    static class Picture {
        String antiquePictureId, antiqueAuthId, smallPicture, largePicture;
        int pictureCode, pictureStatus, pictureDelete;
    }

    static class Auth {
        String antiqueAuthId, orderId = "", antiqueName, antiqueType, antiqueYears = "", antiqueCondition = "",
                createDate, modifyDate = "", authContent = "", authDescription = "", authTag = "",
                estimatePrice = "", pawnPrice = "", salePrice = "", expertId = "";
        int authStatus, oldOrNew, reauthed;
        long deadline;
        List<String> pics;
        List<Picture> pictures = new ArrayList<>();
    }

    static class Antique {
        String antiqueId, antiqueCode, accountInfoId, antiqueType, antiqueName = "", antiqueWeight = "0",
                length = "0", width = "0", height = "0", createDate;
        int isShow = 1, diamond, viewNum;
        List<Auth> auths = new ArrayList<>();   // newest first

        Auth last() {
            return auths.get(0);
        }
    }

    static class Order {
        String orderId, accountInfoId, busType, targetId, payType = "", userCouponId = "", createDate;
        double totalAmount;
        boolean paid;
    }

    static class Coupon {
        String userCouponId, accountInfoId, remark, expireDate;
        double amount, minAmount;
        boolean used;
    }

    static class Log {
        String accountInfoId, title, createDate;
        double amount;
        int income;
    }

    static class Message {
        String messageId, accountInfoId, type, title, content, showDate, targetId = "";
        int readStatus, messageType;
    }

    static class Booking {
        String kind, accountInfoId, targetId, mobile, userName, createDate;
    }

    static class Dic {
        String dicName, dicValue, dicIcon = "";
    }

    static class Reader {
        String readerId, readerName, readerLogo, readerIdentity, readerBrief;
        boolean gold;
    }

    static class Voice {
        String voiceId, voiceTitle, voiceCover, time, voiceDraft, filePath, createDate;
        double price;
    }

    static class Album {
        String albumId, albumTitle, albumType, albumCover, readerId;
        boolean recommend;
        List<Voice> voices;
    }

    static class FileItem {
        String image, imageText;
    }

    static class News {
        String newsId, category, newsTitle, newsSource, createDate, videoUrl = "";
        int newsType, viewNum, likeNum;
        List<String> images, text;
        List<FileItem> fileList;
    }

    static class Case {
        String caseId, caseTitle, caseBrief, content;
    }

    static class Work {
        String workId, workTitle, workTitleSpell, workIntroduce, workImage;
        List<Case> cases;
    }

    static class Image {
        String imageCode, smallImage, fallImage;
    }

    static class Ad {
        String adId, antiqueName, tag, content;
        List<String> pictures;
    }

    // Everything below is filled from seed.json and then changed by the handlers.
    double authFee;
    Map<String, List<Dic>> dics;
    Map<String, String> texts, share;
    List<Reader> readers;
    List<Album> albums;
    List<News> news;
    List<Work> works;
    List<Image> images;
    List<Ad> ads;
    List<Account> accounts;
    List<Antique> antiques;
    List<Order> orders;
    List<Coupon> coupons;
    List<Log> logs;
    List<Message> messages;
    List<Booking> bookings = new ArrayList<>();
    Set<String> collects = new HashSet<>(), likes = new HashSet<>(), purchases = new HashSet<>();

    transient String base;
    transient Map<String, String> smsCodes = new HashMap<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient int seq = 20000;
    transient final Random random = new Random();

    static Store load(String base) {
        Store s = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Store.class);
        s.base = base;
        long now = System.currentTimeMillis();
        for (Antique a : s.antiques) {
            for (Auth au : a.auths) {
                if (au.antiqueName == null) {
                    au.antiqueName = a.antiqueName;
                }
                if (au.antiqueType == null) {
                    au.antiqueType = a.antiqueType;
                }
                if (au.createDate == null) {
                    au.createDate = a.createDate;
                }
                // A seeded deadline is a number of days from the start of the server.
                if (au.deadline > 0 && au.deadline < 100000) {
                    au.deadline = now + au.deadline * 86400000L;
                }
                for (int i = 0; au.pics != null && i < au.pics.size(); i++) {
                    au.pictures.add(s.picture(au, i, au.pics.get(i)));
                }
                au.pics = null;
            }
        }
        return s;
    }

    Picture picture(Auth au, int code, String path) {
        Picture p = new Picture();
        p.antiquePictureId = au.antiqueAuthId + "p" + code + "_" + (++seq);
        p.antiqueAuthId = au.antiqueAuthId;
        p.pictureCode = code;
        p.smallPicture = p.largePicture = path;
        return p;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    String url(String path) {
        return base + path;
    }

    Account account(String id) {
        for (Account a : accounts) {
            if (a.accountInfoId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    Antique antique(String id) {
        for (Antique a : antiques) {
            if (a.antiqueId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    Order order(String id) {
        for (Order o : orders) {
            if (o.orderId.equals(id)) {
                return o;
            }
        }
        return null;
    }

    Album album(String id) {
        for (Album a : albums) {
            if (a.albumId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    Album albumOf(String voiceId) {
        for (Album a : albums) {
            for (Voice v : a.voices) {
                if (v.voiceId.equals(voiceId)) {
                    return a;
                }
            }
        }
        return null;
    }

    Voice voice(String id) {
        Album a = albumOf(id);
        if (a != null) {
            for (Voice v : a.voices) {
                if (v.voiceId.equals(id)) {
                    return v;
                }
            }
        }
        return null;
    }

    Reader reader(String id) {
        for (Reader r : readers) {
            if (r.readerId.equals(id)) {
                return r;
            }
        }
        return null;
    }

    News news(String id) {
        for (News n : news) {
            if (n.newsId.equals(id)) {
                return n;
            }
        }
        return null;
    }

    Coupon coupon(String id) {
        for (Coupon c : coupons) {
            if (c.userCouponId.equals(id)) {
                return c;
            }
        }
        return null;
    }

    boolean bought(Account a, Voice v) {
        return v.price <= 0 || (a != null && purchases.contains(a.accountInfoId + "|" + v.voiceId));
    }

    /** A coupon is usable for an order if unused, not expired and the order reaches its minimum. */
    static boolean usable(Coupon c, Order o) {
        return !c.used && c.expireDate.compareTo(today()) >= 0 && "ANTIQUEAUTH".equals(o.busType)
                && o.totalAmount >= c.minAmount;
    }

    int usableCount(Order o) {
        int n = 0;
        for (Coupon c : coupons) {
            if (c.accountInfoId.equals(o.accountInfoId) && usable(c, o)) {
                n++;
            }
        }
        return n;
    }

    void log(Account a, String title, double amount, int income) {
        Log l = new Log();
        l.accountInfoId = a.accountInfoId;
        l.title = title;
        l.amount = amount;
        l.income = income;
        l.createDate = now();
        logs.add(0, l);
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    static int pages(List<?> list) {
        return Math.max(1, (list.size() + PAGE - 1) / PAGE);
    }

    /** One page (1-based) of a list; past the end an empty list. */
    static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
