/* Backend stand-in (test code, never in the app): collections (collection/*). */
package com.elrivio.tederen.server;

final class CollectionRoutes {
    private CollectionRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
