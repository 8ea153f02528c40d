/* Backend stand-in (test code, never in the app): in-site letters (missive/*). */
package com.elrivio.tederen.server;

final class LetterRoutes {
    private LetterRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
