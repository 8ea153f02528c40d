/* Backend stand-in (test code, never in the app): notes (note/*, visit/*). */
package com.elrivio.tederen.server;

final class NoteRoutes {
    private NoteRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
