/* Stand-in for the Easemob IM SDK's EMCmdMessageBody (com.hyphenate.chat), not served on Maven
   Central: a command message's action (the chat screen sends "TypingBegin"/"TypingEnd"); commands are
   delivered, never stored in a conversation. */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
