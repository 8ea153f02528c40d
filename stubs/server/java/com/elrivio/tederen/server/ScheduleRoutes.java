/* Backend stand-in (test code, never in the app): to-dos and their labels (wait-handle/*). */
package com.elrivio.tederen.server;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
