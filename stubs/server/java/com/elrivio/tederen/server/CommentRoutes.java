/* Backend stand-in (test code, never in the app): comments and likes on any item (comment/*, analyze/*). */
package com.elrivio.tederen.server;

final class CommentRoutes {
    private CommentRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
