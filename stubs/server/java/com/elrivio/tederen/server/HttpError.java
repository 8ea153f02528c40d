/* Backend stand-in (test code, never in the app): an error answer, sent as {"Message": "..."} with its status. */
package com.elrivio.tederen.server;

public class HttpError extends RuntimeException {
    final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static HttpError bad(String message) {
        return new HttpError(400, message);
    }

    public static HttpError notFound(String message) {
        return new HttpError(404, message);
    }

    public static HttpError forbidden(String message) {
        return new HttpError(403, message);
    }
}
