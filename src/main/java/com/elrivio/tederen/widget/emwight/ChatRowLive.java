package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a live invitation (a text message whose em_conference_op is "invite"): "直播邀请", the
 * invitation's text and the live room number when the message carries one (em_conference_id).
 */
public class ChatRowLive extends ChatRowTextBubble {

    public ChatRowLive(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String label() {
        return "[直播邀请]";
    }

    @Override
    protected String content() {
        String text = bodyText();
        String id = message.getStringAttribute("em_conference_id", "");
        if (id.isEmpty()) {
            return text;
        }
        return text.isEmpty() ? "直播间：" + id : text + "\n直播间：" + id;
    }
}
