/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: the reply handed to a callback, wrapping the OkHttp response. */
package com.lzy.okgo.model;

/**
 * The outcome of one request: the converted body and the OkHttp response it came from
 * (any HTTP status), or, when no reply could be had, the exception.
 */
public class Response<T> {

    private final T body;
    private final okhttp3.Response rawResponse;
    private final Throwable exception;

    public Response(T body, okhttp3.Response rawResponse, Throwable exception) {
        this.body = body;
        this.rawResponse = rawResponse;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when there was no reply. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public Throwable getException() {
        return exception;
    }
}
