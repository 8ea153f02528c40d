/* Backend stand-in (test code, never in the app): meetings, rooms and summaries (meeting/*). */
package com.elrivio.tederen.server;

final class MeetingRoutes {
    private MeetingRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
