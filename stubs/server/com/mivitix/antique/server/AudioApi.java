// Stand-in of the app's server, for tests and the start: audio albums, voices, readers (experts).
package com.mivitix.antique.server;

import com.mivitix.antique.server.Store.Account;
import com.mivitix.antique.server.Store.Album;
import com.mivitix.antique.server.Store.Reader;
import com.mivitix.antique.server.Store.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mivitix.antique.server.Req.fail;
import static com.mivitix.antique.server.Store.map;

final class AudioApi {

    static void register(Map<String, Req.Api> m) {
        m.put("album_list", r -> {
            Account me = r.opt("accountInfoId");
            String type = r.s("type"), key = r.s("keyword").toLowerCase(), cat = r.s("albumType");
            List<Album> found = Store.filter(r.st.albums, a -> {
                Reader rd = r.st.reader(a.readerId);
                switch (type) {
                    case "0": return a.albumType.equals(cat);
                    case "1": return rd.gold;
                    case "2": return a.recommend;
                    case "3":
                        for (Voice v : a.voices) {
                            if (v.price > 0 && r.st.bought(me, v)) {
                                return true;
                            }
                        }
                        return false;
                    case "4":
                        StringBuilder all = new StringBuilder(a.albumTitle + a.albumType + rd.readerName);
                        for (Voice v : a.voices) {
                            all.append(v.voiceTitle);
                        }
                        return all.toString().toLowerCase().contains(key);
                    default: return true;
                }
            });
            List<Object> list = new ArrayList<>();
            for (Album a : Store.page(found, r.i("page", 1))) {
                list.add(map("albumId", a.albumId, "albumTitle", a.albumTitle,
                        "readerLogo", r.st.reader(a.readerId).readerLogo, "voices", voices(a.voices)));
            }
            return map("pages", Store.pages(found), "albums", list);
        });
        m.put("album_detail", r -> {
            Account me = r.opt("accountInfoId");
            Album a = r.st.album(r.s("albumId"));
            if (a == null) {
                throw fail("专辑不存在");
            }
            Reader rd = r.st.reader(a.readerId);
            List<Object> list = new ArrayList<>();
            for (Voice v : Store.page(a.voices, r.i("page", 1))) {
                list.add(map("voiceId", v.voiceId, "voiceTitle", v.voiceTitle, "time", v.time,
                        "filePath", v.filePath, "isBuy", r.st.bought(me, v) ? 1 : 0));
            }
            return map("pages", Store.pages(a.voices), "albumDetail", map("albumTitle", a.albumTitle,
                    "albumCover", a.albumCover, "readerLogo", rd.readerLogo, "readerName", rd.readerName,
                    "readerIdentity", rd.readerIdentity, "readerBrief", r.st.url("page/reader/" + rd.readerId + ".html"),
                    "voiceNum", a.voices.size()), "voices", list);
        });
        m.put("voice_detail", r -> {
            Account me = r.opt("accountInfoId");
            Voice v = r.st.voice(r.s("voiceId"));
            if (v == null) {
                throw fail("音频不存在");
            }
            Reader rd = r.st.reader(r.st.albumOf(v.voiceId).readerId);
            return map("voice", map("voiceId", v.voiceId, "voiceTitle", v.voiceTitle, "voiceCover", v.voiceCover,
                    "readerLogo", rd.readerLogo, "readerName", rd.readerName, "readerIdentity", rd.readerIdentity,
                    "createDate", v.createDate, "time", v.time, "voiceDraft", v.voiceDraft, "filePath", v.filePath,
                    "isBuy", r.st.bought(me, v) ? 1 : 0));
        });
        m.put("reader_detail", r -> {
            Reader rd = r.st.reader(r.s("readerId"));
            if (rd == null) {
                throw fail("专家不存在");
            }
            List<Album> own = Store.filter(r.st.albums, a -> a.readerId.equals(rd.readerId));
            List<Object> list = new ArrayList<>();
            for (Album a : Store.page(own, r.i("page", 1))) {
                list.add(map("albumId", a.albumId, "albumTitle", a.albumTitle, "voiceList", voices(a.voices)));
            }
            return map("pages", Store.pages(own), "reader", map("readerLogo", rd.readerLogo,
                    "readerName", rd.readerName, "readerIdentity", rd.readerIdentity, "readerBrief", rd.readerBrief),
                    "albumList", list);
        });
        m.put("heard_index", r -> {
            List<Object> readers = new ArrayList<>();
            for (Reader rd : r.st.readers) {
                readers.add(map("readerId", rd.readerId, "readerName", rd.readerName, "readerLogo", rd.readerLogo,
                        "readerIdentity", rd.readerIdentity));
            }
            return map("tags", r.st.dics.get("TAG_VOICE"), "readers", readers);
        });
    }

    private static List<Object> voices(List<Voice> voices) {
        List<Object> out = new ArrayList<>();
        for (Voice v : voices) {
            out.add(map("voiceId", v.voiceId, "voiceTitle", v.voiceTitle));
        }
        return out;
    }
}
