package com.elrivio.tederen;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrivio.tederen.domain.RobotUser;

import java.util.Map;

/**
 * Holds the IM settings of this device (message roaming, typing notice) and the robot users
 * that chats show by name.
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

    public void init(Context context) {
        model = new DemoModel(context);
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
