package com.elrivio.tederen.http.event;

/**
 * Posted on the event bus to scroll every home list back to its top.
 */
public class TopAllEvent {

    public TopAllEvent() {
    }
}
