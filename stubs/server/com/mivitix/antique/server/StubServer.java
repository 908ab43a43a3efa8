// Stand-in of the app's server, for tests and the start: HTTP on this machine's loopback,
// POST /api/<name>.rm (form or multipart), GET of seed files, uploads and simple HTML pages.
package com.mivitix.antique.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final String KEY = "antique.server.stub";

    private static StubServer instance;
    private final String base;
    private volatile Store st;
    private final Map<String, Req.Api> apis = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(String base) {
        this.base = base;
        st = Store.load(base);
        AccountApi.register(apis);
        AntiqueApi.register(apis);
        PayApi.register(apis);
        AudioApi.register(apis);
        NewsApi.register(apis);
        ServiceApi.register(apis);
    }

    /**
     * Starts the server once per JVM on an ephemeral loopback port, sets the system property
     * antique.server to its base URL and returns it. The base is also kept in the JVM-wide system
     * properties, so a copy of this class in another class loader does not start a second one.
     */
    public static synchronized String ensureStarted() {
        synchronized (System.getProperties()) {
            String b = System.getProperty(KEY);
            if (b == null) {
                b = start(0);
                System.setProperty(KEY, b);
            }
            System.setProperty("antique.server", b);
            return b;
        }
    }

    /** Brings the server back to its seed data (tests call it before each test). */
    public static synchronized void reset() {
        ensureStarted();
        instance.st = Store.load(instance.base);
    }

    public static void main(String[] args) throws InterruptedException {
        String b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.setProperty("antique.server", b);
        System.out.println("Server stand-in at " + b);
        Thread.currentThread().join();
    }

    private static String start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            final StubServer s = new StubServer(base);
            instance = s;
            http.createContext("/", ex -> {
                try {
                    s.handle(ex);
                } catch (Exception e) {
                    s.send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            });
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "antique-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, the server's own thread is a daemon too: it does not keep
            // a test JVM alive.
            Thread t = new Thread(http::start);
            t.setDaemon(true);
            t.start();
            t.join();
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("api/") && path.endsWith(".rm")) {
            Req.Api api = apis.get(path.substring(4, path.length() - 3));
            if (api == null) {
                send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(st);
            String token = ex.getRequestHeaders().getFirst("token");
            r.token = token == null ? "" : token.trim();
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
            Map<String, Object> env;
            synchronized (st) {
                try {
                    Object o = api.call(r);
                    env = Store.map("code", 100, "info", r.info, "msg", r.info, "object", o);
                } catch (Req.Fail f) {
                    env = Store.map("code", f.code, "info", f.getMessage(), "msg", f.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (st) {
            data = path.startsWith("upload/") ? st.uploads.get(path) : path.startsWith("page/") ? page(path) : null;
        }
        if (data == null && path.startsWith("files/")) {
            InputStream in = StubServer.class.getResourceAsStream(path);
            data = in == null ? null : read(in);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, mime(path, data), data);
        }
    }

    private static String mime(String path, byte[] data) {
        if (path.endsWith(".html")) {
            return "text/html;charset=utf-8";
        }
        if (path.endsWith(".wav")) {
            return "audio/wav";
        }
        if (path.endsWith(".mp4")) {
            return "video/mp4";
        }
        return data.length > 4 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G' ? "image/png" : "image/jpeg";
    }

    private void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                r.p.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
            }
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts become params, file parts are kept in r.files in the order they came. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (head < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            int end = next - 2;   // the CRLF before the next boundary
            byte[] data = new byte[Math.max(0, end - head - 4)];
            System.arraycopy(body, head + 4, data, 0, data.length);
            String name = attr(headers, "name");
            if (name != null) {
                if (attr(headers, "filename") != null) {
                    r.files.put(name, data);
                } else {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Simple HTML pages for the absolute URLs the answers carry: page/<kind>/<id>.html. */
    private byte[] page(String path) {
        String[] part = path.replace(".html", "").split("/");
        if (part.length != 3) {
            return null;
        }
        String id = part[2], title = null;
        StringBuilder b = new StringBuilder();
        switch (part[1]) {
            case "news":
                Store.News n = st.news(id);
                if (n == null) {
                    return null;
                }
                title = n.newsTitle;
                b.append("<p>").append(n.newsSource).append(" ").append(n.createDate).append("</p>");
                for (String t : n.text) {
                    b.append("<p>").append(t).append("</p>");
                }
                for (String img : n.images) {
                    b.append("<p><img src=\"").append(st.url(img)).append("\"/></p>");
                }
                break;
            case "case":
                for (Store.Work w : st.works) {
                    for (Store.Case c : w.cases) {
                        if (c.caseId.equals(id)) {
                            title = c.caseTitle;
                            b.append("<p>").append(c.content).append("</p>");
                        }
                    }
                }
                break;
            case "msg":
                for (Store.Message m : st.messages) {
                    if (m.messageId.equals(id)) {
                        title = m.title;
                        b.append("<p>").append(m.showDate).append("</p><p>").append(m.content).append("</p>");
                    }
                }
                break;
            case "reader":
                Store.Reader rd = st.reader(id);
                if (rd == null) {
                    return null;
                }
                title = rd.readerName;
                b.append("<p>").append(rd.readerIdentity).append("</p><p>").append(rd.readerBrief).append("</p>");
                break;
            case "antique":
                Store.Antique a = st.antique(id);
                if (a == null) {
                    return null;
                }
                title = a.antiqueName;
                b.append("<p>ID：").append(a.antiqueCode).append("</p>");
                break;
            case "ad":
                for (Store.Ad ad : st.ads) {
                    if (ad.adId.equals(id)) {
                        title = ad.antiqueName;
                        b.append("<p>").append(ad.content).append("</p>");
                    }
                }
                break;
            case "share":
                title = id.equals("auth") ? st.share.get("titleAuth") : st.share.get("titleDownload");
                b.append("<p>").append(id.equals("auth") ? st.share.get("contentAuth") : st.share.get("contentDownload")).append("</p>");
                break;
            default:
                return null;
        }
        if (title == null) {
            return null;
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + b + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
