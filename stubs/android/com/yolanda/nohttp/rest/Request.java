// Stand-in for NoHttp's request (com.yolanda.nohttp.rest.Request): url, method, params, headers.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    final List<String> paramKeys = new ArrayList<>();
    final List<Object> paramValues = new ArrayList<>();
    final List<String[]> headers = new ArrayList<>();
    volatile boolean canceled;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parseResponse(byte[] body);

    public void add(String key, String value) {
        paramKeys.add(key);
        paramValues.add(value == null ? "" : value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, FileBinary binary) {
        paramKeys.add(key);
        paramValues.add(binary);
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value == null ? "" : value});
    }

    /** No callback of this request runs after this. */
    public void cancel() {
        canceled = true;
    }
}
