package com.elrivio.tederen.http.event;

/**
 * Posted on the event bus to bring a screen back to its top and reload it (home header,
 * meeting lists).
 */
public class TopEvent {

    public TopEvent() {
    }
}
