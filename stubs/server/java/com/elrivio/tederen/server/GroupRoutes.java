/* Backend stand-in (test code, never in the app): groups (group/*). */
package com.elrivio.tederen.server;

final class GroupRoutes {
    private GroupRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
