package com.elrivio.tederen.http.event;

import com.elrivio.tederen.fragment.choseapplication.ChoseApplicationChannel;

import java.util.List;

/**
 * Posted on the event bus when the application channel dialog closes: the channels in their new
 * order and the name of the first channel added in the dialog (may be empty).
 */
public class MessageChannelEvent {

    private List<ChoseApplicationChannel> channels;
    private String firstAddChannelName;

    public MessageChannelEvent(List<ChoseApplicationChannel> channels, String firstAddChannelName) {
        this.channels = channels;
        this.firstAddChannelName = firstAddChannelName;
    }

    public List<ChoseApplicationChannel> getChannels() {
        return channels;
    }

    public String getFirstAddChannelName() {
        return firstAddChannelName;
    }
}
