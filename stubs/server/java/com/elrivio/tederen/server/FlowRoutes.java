/* Backend stand-in (test code, never in the app): approvals (flow/*, process/*, the report charts). */
package com.elrivio.tederen.server;

final class FlowRoutes {
    private FlowRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
