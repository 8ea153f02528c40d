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
        System.setProperty("tederen.server", server.baseUrl());
        super.onCreate();
    }
}
