// Stand-in of the app's server, for tests and the start: dictionaries, texts, share info, services,
// cases and exhibition images.
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Case;
import com.mivitix.antique.server.Store.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class ServiceApi {

    static void register(Map<String, Req.Api> m) {
        m.put("dic_list", r -> {
            List<Store.Dic> dics = r.st.dics.get(r.s("dicType"));
            return map("dics", dics == null ? new ArrayList<>() : dics);
        });
        m.put("text", r -> {
            String t = r.st.texts.get(r.s("type"));
            if (t == null) {
                throw fail("内容不存在");
            }
            return map("content", t);
        });
        m.put("share_info", r -> map("logo", r.st.url("files/img/logo.png"),
                "titleAuth", r.st.share.get("titleAuth"), "contentAuth", r.st.share.get("contentAuth"),
                "urlAuth", r.st.url("page/share/auth.html"), "titleDownload", r.st.share.get("titleDownload"),
                "contentDownload", r.st.share.get("contentDownload"), "urlDownload", r.st.url("page/share/download.html")));
        m.put("work", r -> {
            List<Object> list = new ArrayList<>();
            for (Work w : r.st.works) {
                list.add(map("workId", w.workId, "workTitle", w.workTitle, "workTitleSpell", w.workTitleSpell,
                        "workIntroduce", w.workIntroduce, "workImage", w.workImage,
                        "cases", cases(r.st, w.cases.subList(0, Math.min(3, w.cases.size())))));
            }
            return map("works", list);
        });
        m.put("case_list", r -> {
            for (Work w : r.st.works) {
                if (w.workId.equals(r.s("workId"))) {
                    return map("pages", Store.pages(w.cases), "cases", cases(r.st, Store.page(w.cases, r.i("page", 1))));
                }
            }
            throw fail("服务不存在");
        });
        m.put("work_book", r -> {
            Store.Account me = r.acc();
            if (Store.filter(r.st.works, w -> w.workId.equals(r.s("targetId"))).isEmpty()) {
                throw fail("服务不存在");
            }
            AntiqueApi.addBooking(r, "work", me);
            return null;
        });
        m.put("exhibition_image_search", r -> {
            String key = r.s("imageCode").toLowerCase();
            return map("imageList", Store.filter(r.st.images, i -> i.imageCode.toLowerCase().contains(key)));
        });
    }

    private static List<Object> cases(Store st, List<Case> cases) {
        List<Object> out = new ArrayList<>();
        for (Case c : cases) {
            out.add(map("caseTitle", c.caseTitle, "caseBrief", c.caseBrief,
                    "caseWebview", st.url("page/case/" + c.caseId + ".html")));
        }
        return out;
    }
}
