/* Backend stand-in (test code, never in the app): the user's own settings and profile (user/update*, blacklist/*, Feedback/*). */
package com.elrivio.tederen.server;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
