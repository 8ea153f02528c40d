package com.elrivio.tederen;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrivio.tederen.domain.RobotUser;
import com.elrivio.tederen.receiver.HeadsetReceiver;
import com.elrivio.tederen.utils.SPUtils;
import com.hyphenate.chat.EMClient;

import java.util.Map;

/**
 * Holds the IM settings of this device (message roaming, typing notice), the IM sign-in and the
 * robot users that chats show by name.
 */
public class DemoHelper {

    private static DemoHelper instance;

    private DemoModel model;
    private Map<String, RobotUser> robotList;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * With a kept session, signs in to IM again as its user, as the SDK's auto-login does. The
     * headset receiver is registered here: the headset-plug broadcast reaches only receivers
     * registered at runtime.
     */
    public void init(Context context) {
        model = new DemoModel(context);
        context.registerReceiver(new HeadsetReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        String imId = (String) SPUtils.get(context, "imId", "");
        if (!TextUtils.isEmpty((String) SPUtils.get(context, "token", "")) && !TextUtils.isEmpty(imId)) {
            EMClient.getInstance().login(imId, "", null);
        }
    }

    public DemoModel getModel() {
        return model;
    }

    /** The robot users by IM id; null while none are known. */
    public Map<String, RobotUser> getRobotList() {
        return robotList;
    }

    /** The IM settings, kept in the app's preferences. */
    public static class DemoModel {
        private final SharedPreferences preferences;

        DemoModel(Context context) {
            preferences = context.getSharedPreferences("im_settings", Context.MODE_PRIVATE);
        }

        public boolean isMsgRoaming() {
            return preferences.getBoolean("msg_roaming", false);
        }

        public boolean isShowMsgTyping() {
            return preferences.getBoolean("show_msg_typing", false);
        }
    }
}
