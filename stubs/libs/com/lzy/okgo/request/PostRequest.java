/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: an HTTP POST request, handing on to OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** An HTTP POST with a JSON, form or multipart body. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
