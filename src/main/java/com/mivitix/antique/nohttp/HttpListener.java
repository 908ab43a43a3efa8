/*
 * Callback contract for a request's outcome: the response on success, the error details on
 * failure.
 */
package com.mivitix.antique.nohttp;

import com.yolanda.nohttp.rest.Response;

public interface HttpListener<T>{
    void onSucceed(int what, Response<T> response);
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);
}
