package com.elrivio.tederen.activity.work.model;

/**
 * Posted on the event bus when approvals changed, so the list of my pending launched approvals reloads.
 */
public class ReshEvent {

    public ReshEvent() {
    }
}
