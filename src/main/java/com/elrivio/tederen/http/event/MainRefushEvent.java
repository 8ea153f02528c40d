package com.elrivio.tederen.http.event;

/**
 * Posted on the event bus after the user's channel list was saved, so the home screen reloads
 * its channels.
 */
public class MainRefushEvent {

    public MainRefushEvent() {
    }
}
