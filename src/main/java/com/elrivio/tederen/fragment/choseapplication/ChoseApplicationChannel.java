package com.elrivio.tederen.fragment.choseapplication;

import java.io.Serializable;

/**
 * An application channel of the application chooser: name, row kind, unread count and icon.
 */
public class ChoseApplicationChannel implements Serializable {

    private String ChannelName;
    /** 1 header "常用应用", 2 header "更多应用", 3 chosen, 4 not chosen. */
    private int itemtype;
    private int UnReadCount;
    /** A drawable resource id. */
    private int ImageUrl;

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(int UnReadCount) {
        this.UnReadCount = UnReadCount;
    }

    public int getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(int ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
