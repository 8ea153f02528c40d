/* Backend stand-in (test code, never in the app): notices (notice/*, notice-folder/*, admin-verify/*). */
package com.elrivio.tederen.server;

final class NoticeRoutes {
    private NoticeRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
