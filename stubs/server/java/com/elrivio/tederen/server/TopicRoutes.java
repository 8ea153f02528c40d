/* Backend stand-in (test code, never in the app): topics and topic groups (topic/*). */
package com.elrivio.tederen.server;

final class TopicRoutes {
    private TopicRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
