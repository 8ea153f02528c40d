package com.elrivio.tederen.fragment.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * A row of the plain chat list: received or sent text with the avatar, or a time row.
 */
public class MessageBean implements MultiItemEntity {

    /** 1 left (received), 2 right (sent), 5 time. */
    private int itemType;
    private String HeadImage;
    private EMTextMessageBody EmMessageBody;
    private String Msgtime;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHeadImage() {
        return HeadImage;
    }

    public void setHeadImage(String HeadImage) {
        this.HeadImage = HeadImage;
    }

    public EMTextMessageBody getEmMessageBody() {
        return EmMessageBody;
    }

    public void setEmMessageBody(EMTextMessageBody EmMessageBody) {
        this.EmMessageBody = EmMessageBody;
    }

    public String getMsgtime() {
        return Msgtime;
    }

    public void setMsgtime(String Msgtime) {
        this.Msgtime = Msgtime;
    }
}
