package com.elrivio.tederen.http.event;

/**
 * Event bus message: a text (e.g. "更新" to reload) and the id of the article group it is meant
 * for.
 */
public class MessageEvent {

    private String message;
    private int groupId;

    public MessageEvent(String message, int groupId) {
        this.message = message;
        this.groupId = groupId;
    }

    public String getMessage() {
        return message;
    }

    public int getGroupId() {
        return groupId;
    }
}
