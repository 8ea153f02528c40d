/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: an HTTP DELETE request, handing on to OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** An HTTP DELETE with a JSON, form or multipart body. */
public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "DELETE";
    }
}
