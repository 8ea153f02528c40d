/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: the common part of every request (headers, params, tag, execute), handing on to OkHttp. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * One HTTP request under construction. Each builder step returns the request itself (R).
 * {@link #execute} runs it on OkGo's OkHttpClient and reports to the callback on the
 * main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final Headers.Builder headers = new Headers.Builder();
    /** Plain params in the order given: {key, value}. */
    protected final List<String[]> params = new ArrayList<String[]>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /** Sets a header (replacing one of the same name). A null value sends no such header. */
    public R headers(String key, String value) {
        if (value == null) {
            headers.removeAll(key);
        } else {
            headers.set(key, value);
        }
        return self();
    }

    public R params(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** Tags the request so that {@code OkGo.getInstance().cancelTag(tag)} can cancel it. */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Adds this request's method and body (and query, for GET) to the OkHttp builder. */
    protected abstract void build(okhttp3.Request.Builder builder, HttpUrl httpUrl, StringCallback callback);

    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            // Some URLs in the app end in a newline.
            HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url.trim());
            if (httpUrl == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headers.build());
            if (tag != null) {
                builder.tag(tag);
            }
            build(builder, httpUrl, callback);
            request = builder.build();
        } catch (RuntimeException e) {
            deliver(null, callback, new Response<String>(null, null, e), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<String>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String text;
                try {
                    ResponseBody body = response.body();
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliver(call, callback, new Response<String>(null, response, e), false);
                    return;
                } finally {
                    response.close();
                }
                // Every HTTP reply, 2xx or not, goes to onSuccess with its body.
                deliver(call, callback, new Response<String>(text, response, null), true);
            }
        });
    }

    /** Posts the outcome to the main thread; a cancelled call reports nothing. */
    private static void deliver(final Call call, final StringCallback callback,
                                final Response<String> response, final boolean success) {
        if (callback == null || (call != null && call.isCanceled())) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
