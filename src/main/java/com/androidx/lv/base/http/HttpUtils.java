/*
 * Sends asynchronous GET requests with OkHttp. get adds the HttpParams' URL map as query
 * parameters, sets the User-Agent, stored token and device-id headers, and tags the request with
 * the callback's tag. The body is parsed on OkHttp's thread by the shared GSON into
 * callback.getType(), then posted to the main thread through one Handler. Network failures and
 * bodies that can't be read are only logged. cancel finds calls in the client's dispatcher by the
 * same String tag.
 */
package com.androidx.lv.base.http;

import android.os.Handler;
import android.os.Looper;

import com.androidx.lv.base.BaseSdk;
import com.androidx.lv.base.http.callback.HttpCallback;
import com.androidx.lv.base.utils.LogUtils;
import com.androidx.lv.base.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET calls to the backend through BaseSdk's client. The answer is parsed into the
 * callback's type and handed to it on the main thread; a failed call does not reach it.
 */
public class HttpUtils {
    private static final HttpUtils instance = new HttpUtils();
    /**
     * Shared parser, also used by AdUtils and SpUtils. The date pattern lets AdInfoBean's Date
     * fields read "yyyy-MM-dd HH:mm:ss" text, and cached JSON is written and read back in the same
     * format.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    /**
     * Bound to the main looper, so onLvSuccess runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInsatance() {
        return instance;
    }

    public <T> void get(String url, HttpCallback<T> callback) {
        get(url, new HttpParams(), callback);
    }

    public <T> void get(String url, HttpParams params, HttpCallback<T> callback) {
        // HttpUrl.get throws for text it can't parse as a URL, such as a bare path.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        // cancel matches on the String tag. The token and deviceId headers come from SpUtils keys
        // "token" and "DeviceIDUtils", and are empty strings when unset.
        Request request = new Request.Builder().url(builder.build()).tag(String.class, callback.getTag())
                .header("User-Agent", BaseSdk.UserAgent)
                .header("token", SpUtils.getInstance().getString("token"))
                .header("deviceId", SpUtils.getInstance().getString("DeviceIDUtils"))
                .build();
        BaseSdk.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("okgo", url + " failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T t;
                try {
                    // A null body, or JSON that doesn't fit the callback's type, ends up in the
                    // catch and is logged.
                    t = GSON.fromJson(response.body().string(), callback.getType());
                } catch (Exception e) {
                    LogUtils.e("okgo", url + " unreadable: " + e);
                    return;
                }
                // A null result, as Gson gives for an empty body, is dropped, and so is a call
                // cancelled while it was being parsed.
                if (t != null && !call.isCanceled()) {
                    handler.post(() -> callback.onLvSuccess(t));
                }
            }
        });
    }

    /**
     * Cancels the queued and running calls made with this tag.
     */
    public void cancel(String tag) {
        // Both lists are checked, because a call moves from queued to running when the dispatcher
        // starts it.
        for (Call call : BaseSdk.getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag(String.class))) call.cancel();
        }
        for (Call call : BaseSdk.getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag(String.class))) call.cancel();
        }
    }
}
