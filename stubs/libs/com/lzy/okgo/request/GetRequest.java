/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: an HTTP GET request, handing on to OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

/** An HTTP GET; its params go in the query string. */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void build(okhttp3.Request.Builder builder, HttpUrl httpUrl, StringCallback callback) {
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (String[] p : params) {
            urlBuilder.addQueryParameter(p[0], p[1]);
        }
        builder.url(urlBuilder.build()).get();
    }
}
