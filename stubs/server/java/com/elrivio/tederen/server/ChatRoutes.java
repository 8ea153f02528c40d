/* Backend stand-in (test code, never in the app): group chats and the chat screen's calls (group-chat/*, group-chat-user/*, blacklist/add). */
package com.elrivio.tederen.server;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(Router r, Store s) {
    }
}
