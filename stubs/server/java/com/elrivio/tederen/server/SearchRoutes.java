/* Backend stand-in (test code, never in the app): search (thesaurus/*, elastics/*, chat-record/*). */
package com.elrivio.tederen.server;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
