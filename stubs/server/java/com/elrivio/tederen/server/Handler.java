/* Backend stand-in (test code, never in the app): one route's work. */
package com.elrivio.tederen.server;

/**
 * Answers one request. The returned object is written as JSON with Gson (Boolean.TRUE becomes the bare body
 * {@code true}, which is what the app checks for); a {@link Raw} is written as it is. Throw {@link HttpError}
 * for a 4xx answer with {@code {"Message": ...}}.
 */
public interface Handler {
    Object handle(Req req) throws Exception;

    /** A body written byte for byte, with its own content type (files). */
    final class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
