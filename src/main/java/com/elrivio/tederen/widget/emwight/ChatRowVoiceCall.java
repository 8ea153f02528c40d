package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a call record (a text message with is_voice_call or is_video_call): "语音通话" or
 * "视频通话" and the record's text (for example the duration or "已取消").
 */
public class ChatRowVoiceCall extends ChatRowTextBubble {

    public ChatRowVoiceCall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /** Whether the message records a video call rather than a voice call. */
    static boolean isVideo(EMMessage message) {
        return message.getBooleanAttribute("is_video_call", false)
                && !message.getBooleanAttribute("is_voice_call", false);
    }

    @Override
    protected String label() {
        return isVideo(message) ? "[视频通话]" : "[语音通话]";
    }

    @Override
    protected String content() {
        return bodyText();
    }
}
