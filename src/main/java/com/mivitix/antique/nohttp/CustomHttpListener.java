package com.mivitix.antique.nohttp;

import android.content.Context;

import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the string body as JSON and dispatches on its "code" field to doWork. onFinally then runs
 * on every path that reaches the finally block.
 */
public abstract class CustomHttpListener<T> implements HttpListener<String> {
    private Context context;
    private boolean isGson;
    private Class<T> dataClass;

    public CustomHttpListener(Context context, boolean isGson, Class<T> dataClass) {
        super();
        this.context = context;
        this.isGson = isGson;
        this.dataClass = dataClass;
    }

    private JSONObject object;

    @Override
    public void onSucceed(int what, Response<String> response) {
        Log.e("onSucceed", "请求成功：\n" + response.get());
        Log.iJsonFormat("onSucceed", response.get(), true);
        // An earlier reply's object is dropped, so a body that does not parse counts as unparsed.
        object = null;
        boolean isSucceed = true;
        try {
            object = new JSONObject(response.get());
            // With no data class, code 102 only shows "info" (in non-Gson mode the finally block
            // shows it). Code 101 never reaches doWork.
            if (dataClass == null && "102".equals("" + object.getInt("code"))) {
                if (isGson) {
                    ToastUtil.showToast(context,object.getString("info"));
                }
            } else if (!"101".equals("" + object.getInt("code"))) {
                // Gson maps into dataClass only when both are set. Otherwise the JSONObject itself is
                // passed as T unchecked, so T must accept a JSONObject.
                if (isGson&&dataClass!=null) {
                    doWork(new Gson().fromJson(object.toString(), this.dataClass), object.getInt("code"));
                } else {
                    doWork((T) object, object.getInt("code"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            isSucceed = false;
        } finally {//finally :1、有return的时候会先于return执行  2、如果有try-finally而没有catch的话，抛出异常时也会执行finally语句块
            try {
                // In non-Gson mode, every code other than "100" shows the server's info text.
                if (!isGson && object != null && !"100".equals(object.getString("code"))) {
                    ToastUtil.showToast(context,object.getString("info"));
                }
                // Code 0 or an unparsed body shows a generic error, and onFinally is skipped. A reply
                // whose handling threw reaches onFinally with isSucceed false.
                if (object != null && object.getInt("code") != 0) {
                    onFinally(object, object.getInt("code"), isSucceed);
                } else {
                    ToastUtil.showToast(context,"服务器错误！");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Optional hook, a no-op by default. After a network failure it receives an empty JSONObject,
     * code 102 and isSucceed false.
     */
    public void onFinally(JSONObject obj, int msgcode, boolean isSucceed) {
    }

    public abstract void doWork(T object, int msgcode);

    @Override
    public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
        Log.i("onFailed", "请求失败：\n" + e.getMessage());
        ToastUtil.showToast(context,"网络请求数据失败");
        onFinally(new JSONObject(), 102, false);
    }
}
