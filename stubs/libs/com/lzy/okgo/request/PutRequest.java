/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: an HTTP PUT request, handing on to OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** An HTTP PUT with a JSON, form or multipart body. */
public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }
}
