/* Backend stand-in (test code, never in the app): the address book (address-book-group/*, address-book-group-user/*, department/*, user/search). */
package com.elrivio.tederen.server;

final class AddressBookRoutes {
    private AddressBookRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
