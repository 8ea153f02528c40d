/*
 * Logs each headset broadcast it receives: the state and microphone extras count as true when
 * nonzero, default to 0 when absent, and nothing beyond the debug log line is done.
 */
package com.elrivio.tederen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isPlugin = intent.getIntExtra("state", 0) != 0;
        String name = intent.getStringExtra("name");
        boolean hasMic = intent.getIntExtra("microphone", 0) != 0;
        EMLog.d("HeadsetReceiver", String.format("耳机插入: %b, 有麦克风: %b", isPlugin, hasMic));
    }
}
