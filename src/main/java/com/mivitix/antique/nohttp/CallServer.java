package com.mivitix.antique.nohttp;

import android.app.Activity;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * Sends every request of the app through one queue.
 */
public class CallServer {
    private static CallServer callServer;
    private RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel whether the user may cancel the request.
     * @param isLoading whether a progress dialog shows while it runs.
     */
    public <T> void add(boolean canCancel, Activity context, Request<T> request, HttpListener<T> callback, boolean isLoading) {
        requestQueue.add(0, request, new HttpResponseListener<T>(context, request, callback, canCancel, isLoading));
    }
}
