/* Stand-in for the Easemob IM SDK's EMClient (com.hyphenate.chat), not served on Maven Central: the
   SDK's entry point. The IM service is a cloud service; here sign-in only records who is signed in on
   this device (there is no server to check a password), and the chat manager keeps that user's
   conversations in memory. */
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Signs a user in on this device and reports success to the callback at once. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(101, "invalid user name");
            }
            return;
        }
        currentUser = username.trim();
        Log.i("EMClient", "signed in as " + currentUser);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken) {
        Log.i("EMClient", "signed out " + currentUser);
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The signed-in user's IM id, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }
}
