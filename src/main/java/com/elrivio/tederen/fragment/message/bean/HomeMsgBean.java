/*
 * Combines every field of HomOriginBean's IndividualGroupsBean and OftenContactInfosBean, plus an
 * int type and a checked flag, so one list can hold either kind of entry. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters call
 * getItemType to pick each item's layout; here that value is the type field. Instances come either
 * from the empty constructor followed by setters or from the all-fields constructor.
 */
package com.elrivio.tederen.fragment.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeMsgBean implements MultiItemEntity {

    private String Name;
    private int ParentId;
    private int UserId;
    private boolean IsTop;
    private int Id;
    private String Guid;
    /**
     * type drives getItemType. It stays 0 when the empty constructor is used and setType is never
     * called.
     */
    private int type;
    private String CreatedDate;
    private String LastModifiedDate;

    /**
     * The fields from AvatarUrl through msgCount are the ones OftenContactInfosBean has beyond
     * those it shares with IndividualGroupsBean, namely Name, UserId, IsTop and Id.
     */
    private String AvatarUrl;
    private String ChatTime;
    private int MsgType;
    private String ChatText;
    private String ImId;
    private int ChatType;
    private int ToUserId;
    //是否未读
    private int msgCount;

    //是否多选
    private boolean isChecked;


    public int getMsgCount() {
        return msgCount;
    }


    public HomeMsgBean() {
    }

    /**
     * Arguments are positional and follow a different order from the field declarations, with type
     * first. Several of them (parentId, UserId and id, and msgType, chatType, toUserId and
     * msgCount) are adjacent ints that still compile when swapped. For example, passing 2 first
     * and 7 as the fourth argument gives getItemType() 2 and getUserId() 7.
     */
    public HomeMsgBean(int type, String name, int parentId, int UserId, boolean isTop, int id, String guid, String createdDate, String lastModifiedDate, String avatarUrl, String chatTime, int msgType, String chatText, String imId, int chatType, int toUserId, int msgCount, boolean isChecked) {
        this.type = type;
        Name = name;
        ParentId = parentId;
        this.UserId = UserId;
        IsTop = isTop;
        Id = id;
        Guid = guid;
        CreatedDate = createdDate;
        LastModifiedDate = lastModifiedDate;
        AvatarUrl = avatarUrl;
        ChatTime = chatTime;
        MsgType = msgType;
        ChatText = chatText;
        ImId = imId;
        ChatType = chatType;
        ToUserId = toUserId;
        this.msgCount = msgCount;
        this.isChecked = isChecked;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * isChecked/setChecked and getIsChecked/setIsChecked read and write the same isChecked field,
     * so either pair may be used.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the same field as getType, so a call to setType changes what this method reports.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    /**
     * isTop/setTop and getIsTop/setIsTop, further down, share the IsTop field.
     */
    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getChatTime() {
        return ChatTime;
    }

    public void setChatTime(String ChatTime) {
        this.ChatTime = ChatTime;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getChatText() {
        return ChatText;
    }

    public void setChatText(String ChatText) {
        this.ChatText = ChatText;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String ImId) {
        this.ImId = ImId;
    }

    public int getChatType() {
        return ChatType;
    }

    public void setChatType(int ChatType) {
        this.ChatType = ChatType;
    }

    public int getToUserId() {
        return ToUserId;
    }

    public void setToUserId(int ToUserId) {
        this.ToUserId = ToUserId;
    }


    public boolean getIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
