/* Stand-in for the Easemob IM SDK's EMTextMessageBody (com.hyphenate.chat), not served on Maven
   Central: the text of a text message. */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
