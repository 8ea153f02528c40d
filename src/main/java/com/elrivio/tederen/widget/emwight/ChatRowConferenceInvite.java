package com.elrivio.tederen.widget.emwight;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Row of a conference invitation (a text message with a conferenceId attribute): "会议邀请", the
 * invitation's text and the conference number.
 */
public class ChatRowConferenceInvite extends ChatRowTextBubble {

    public ChatRowConferenceInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected String label() {
        return "[会议邀请]";
    }

    @Override
    protected String content() {
        String text = bodyText();
        String id = message.getStringAttribute("conferenceId", "");
        if (id.isEmpty()) {
            return text;
        }
        return text.isEmpty() ? "会议号：" + id : text + "\n会议号：" + id;
    }
}
