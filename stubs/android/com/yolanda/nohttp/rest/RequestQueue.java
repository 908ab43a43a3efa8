// Stand-in for NoHttp's request queue (com.yolanda.nohttp.rest.RequestQueue): runs each request with
// HttpURLConnection on a worker thread and posts the callbacks to the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.FileBinary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    private final ExecutorService executor;

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "NoHttp");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                long start = System.currentTimeMillis();
                int[] code = {-1};
                try {
                    final Response<T> response = new Response<>(request.parseResponse(execute(request, code)));
                    post(request, new Runnable() {
                        @Override
                        public void run() {
                            listener.onSucceed(what, response);
                        }
                    });
                } catch (final Exception e) {
                    final int responseCode = code[0];
                    final long millis = System.currentTimeMillis() - start;
                    post(request, new Runnable() {
                        @Override
                        public void run() {
                            // The tag argument is always null in this stub, whereas the library
                            // passes the request's own tag.
                            listener.onFailed(what, request.url, null, e, responseCode, millis);
                        }
                    });
                }
                post(request, new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private static void post(final Request<?> request, final Runnable callback) {
        if (request.canceled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!request.canceled) {
                    callback.run();
                }
            }
        });
    }

    private static byte[] execute(Request<?> request, int[] code) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(request.method.name());
            for (String[] header : request.headers) {
                conn.addRequestProperty(header[0], header[1]);
            }
            conn.setDoOutput(true);
            if (!hasFile(request)) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(formBody(request).getBytes(StandardCharsets.UTF_8));
                out.close();
            } else {
                String boundary = "----NoHttp" + UUID.randomUUID().toString().replace("-", "");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                OutputStream out = conn.getOutputStream();
                writeMultipart(request, boundary, out);
                out.close();
            }
            code[0] = conn.getResponseCode();
            // A status of 400 or above ends in onFailed here, with that code; the library delivers
            // such answers to onSucceed, where the code is read from the response.
            if (code[0] >= 400) {
                throw new IOException("Server answered " + code[0]);
            }
            return readAll(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    private static boolean hasFile(Request<?> request) {
        for (Object value : request.paramValues) {
            if (value instanceof FileBinary) {
                return true;
            }
        }
        return false;
    }

    private static String formBody(Request<?> request) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < request.paramKeys.size(); i++) {
            if (i > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(request.paramKeys.get(i), "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) request.paramValues.get(i), "UTF-8"));
        }
        return body.toString();
    }

    private static void writeMultipart(Request<?> request, String boundary, OutputStream out) throws IOException {
        for (int i = 0; i < request.paramKeys.size(); i++) {
            String key = request.paramKeys.get(i);
            Object value = request.paramValues.get(i);
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(key).append('"');
            if (value instanceof FileBinary) {
                File file = ((FileBinary) value).getFile();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(type == null ? "application/octet-stream" : type);
                out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
                InputStream in = new FileInputStream(file);
                try {
                    out.write(readAll(in));
                } finally {
                    in.close();
                }
            } else {
                head.append("\r\nContent-Type: text/plain; charset=utf-8");
                out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
                out.write(((String) value).getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
