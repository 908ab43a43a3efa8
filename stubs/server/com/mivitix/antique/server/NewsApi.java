// Stand-in of the app's server, for tests and the start: news lists, details and likes.
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Account;
import com.mivitix.antique.server.Store.News;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class NewsApi {

    static void register(Map<String, Req.Api> m) {
        m.put("news_list", r -> {
            String cat = r.s("dicValue");
            List<News> found = Store.filter(r.st.news, n -> cat.isEmpty() || cat.equals("0") || n.category.equals(cat));
            List<Object> list = new ArrayList<>();
            for (News n : Store.page(found, r.i("page", 1))) {
                list.add(map("newsId", n.newsId, "newsType", n.newsType, "newsTitle", n.newsTitle,
                        "newsSource", n.newsSource, "createDate", n.createDate, "images", n.images,
                        "likeNum", likes(r.st, n), "viewNum", n.viewNum,
                        "shareInfo", map("logo", r.st.url("files/img/logo.png"), "title", n.newsTitle,
                                "content", n.text.get(0), "url", r.st.url("page/news/" + n.newsId + ".html"))));
            }
            return map("pages", Store.pages(found), "newsList", list);
        });
        m.put("news_detail", r -> {
            Account me = r.opt("accountInfoId");
            News n = news(r);
            n.viewNum++;
            List<String> imgs = new ArrayList<>();
            for (String i : n.images) {
                imgs.add(r.st.url(i));
            }
            String who = me == null ? "" : me.accountInfoId;
            return map("newsDetail", map("newsTitle", n.newsTitle, "newsSource", n.newsSource,
                    "createDate", n.createDate, "newsWebview", r.st.url("page/news/" + n.newsId + ".html"),
                    "videoUrl", n.videoUrl, "viewNum", n.viewNum,
                    "isThumb", r.st.likes.contains(who + "|" + n.newsId) ? 1 : 0,
                    "isCollect", r.st.collects.contains(who + "|News|" + n.newsId) ? 1 : 0,
                    "webViewImages", imgs, "fileList", n.fileList));
        });
        m.put("common_reply", r -> {
            Account me = r.acc();
            News n = news(r);
            String key = me.accountInfoId + "|" + n.newsId;
            boolean on = !r.st.likes.remove(key);
            if (on) {
                r.st.likes.add(key);
            }
            r.info = on ? "点赞成功" : "已取消点赞";
            return map("thumbsMark", on ? 1 : 0);
        });
    }

    private static News news(Req r) {
        News n = r.st.news(r.s("targetId").isEmpty() ? r.s("newsId") : r.s("targetId"));
        if (n == null) {
            throw fail("资讯不存在");
        }
        return n;
    }

    private static int likes(Store st, News n) {
        int c = n.likeNum;
        for (String k : st.likes) {
            if (k.endsWith("|" + n.newsId)) {
                c++;
            }
        }
        return c;
    }
}
