package com.elrivio.tederen;

import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.server.StubServer;
import com.facebook.soloader.SoLoader;

/**
 * The app as the tests and the start command host it: a fresh backend stand-in for each run,
 * set as the tederen.server setting before the app starts.
 */
public class TestApp extends MyApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        if (server != null) {
            server.stop();
        }
        server = StubServer.start();
        try {
            // a new app is a new process: no subscriber of an earlier run stays on the event bus
            java.lang.reflect.Field f = org.simple.eventbus.EventBus.class.getDeclaredField("registrations");
            f.setAccessible(true);
            ((java.util.List<?>) f.get(org.simple.eventbus.EventBus.getDefault())).clear();
            // nor does the IM stand-in keep the conversations of an earlier run: a new app is a new device
            Object chats = com.hyphenate.chat.EMClient.getInstance().chatManager();
            f = chats.getClass().getDeclaredField("conversationsByUser");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(chats)).clear();
            com.hyphenate.chat.EMClient.getInstance().logout(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("tederen.server", server.baseUrl());
        super.onCreate();
    }
}
