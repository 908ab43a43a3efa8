/*
 * Adapts NoHttp's OnResponseListener to this package's HttpListener and forwards success and
 * failure to the callback. When isLoading is set and the Activity is non-null, it also shows a
 * progress dialog between onStart and onFinish. Cancelling that dialog cancels the request held in
 * mRequest.
 */
package com.mivitix.antique.nohttp;

import android.app.Activity;
import android.content.DialogInterface;

import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.mivitix.antique.R;

public class HttpResponseListener<T> implements OnResponseListener<T> {
    /**
     * Dialog.
     */
    private CustomProgress dialog;

    /**
     * Request.
     */
    private Request<?> mRequest;

    /**
     * 结果回调.
     */
    private HttpListener<T> callback;
    /**
     * Copied from the constructor; onStart and onFinish also need a non-null dialog.
     */
    private boolean isLoading;
    private Activity context;

    /**
     * @param context      context用来实例化dialog.
     * @param request      请求对象.
     * @param httpCallback 结果回调.
     * @param canCancel    是否允许用户取消请求（未使用）.
     * @param isLoading    是否显示加载框.
     */
    public HttpResponseListener(Activity context, Request<?> request, HttpListener<T> httpCallback, boolean canCancel, boolean isLoading) {
        mRequest = request;
        this.context = context;
        // No dialog is built for a null context or when isLoading is false, so onStart and
        // onFinish then do nothing.
        if (context != null && isLoading) {
            dialog = new CustomProgress(context, R.style.Custom_Progress);
            dialog.setTitle("正在加载...");
            dialog.setContentView(R.layout.progress_custom);
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mRequest.cancel();
                }
            });
        }
        this.callback = httpCallback;
        this.isLoading = isLoading;
    }

    /**
     * 开始请求, 这里显示一个dialog.
     */
    @Override
    public void onStart(int what) {
        // Skipped while the Activity is finishing or the dialog is already showing, so repeated
        // starts show it once.
        if (isLoading && dialog != null && !dialog.isShowing() && !context.isFinishing())
            dialog.show();
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        // Dismiss is likewise skipped for a finishing Activity.
        if (isLoading && dialog != null && dialog.isShowing() && !context.isFinishing())
            dialog.dismiss();
    }

    /**
     * 成功回调的方法，用户自定义处理.
     */
    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback drops the result silently.
        if (callback != null)
            callback.onSucceed(what, response);
    }

    /**
     * 失败回调的方法，用户自定义处理.
     */
    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        if (callback != null)
            callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
    }


}
