package com.elrivio.tederen.http.event;

/**
 * Posted on the event bus when an application channel was picked; carries the channel's title.
 */
public class SelectChannelEvent {

    private String title;

    public SelectChannelEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
