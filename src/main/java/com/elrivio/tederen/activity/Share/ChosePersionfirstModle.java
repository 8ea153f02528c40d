/*
 * Holds one flat record of plain values, mostly ids, display text and flags, with a getter and a
 * setter per field and no other behaviour. Nothing is computed or validated: each setter stores
 * its argument as given and each getter returns it unchanged, so callers can fill an instance
 * field by field and read it back in any order.
 */
package com.elrivio.tederen.activity.Share;

public class ChosePersionfirstModle {

    /**
     * Until set, every int field reads 0, every String field null and every boolean false, so a 0
     * id cannot be told apart from an id that was never filled.
     */
    private int Id;
    private String Name;
    private String AvatarUrl;
    /**
     * ChatTime, like LastModifiedDate, is held as text and never parsed here, so any ordering or
     * formatting by time falls to the caller.
     */
    private String ChatTime;
    private int MsgType;
    private String ChatText;
    private String ImId;
    private int ChatType;
    private int ToUserId;
    private String LastModifiedDate;
    /**
     * ContactUserId is a String while ToUserId and UserId are ints, so comparing a contact id with
     * the other user ids needs an explicit conversion.
     */
    private String ContactUserId;
    private boolean IsDisturb;
    private String FolderName;
    private int FolderType;
    private boolean IsTop;
    private int RoleId;
    /**
     * Sort is only stored; nothing in this class orders records by it.
     */
    private int Sort;
    private int MiddleId;
    private int ParentId;
    private int MiddleSonId;
    private boolean IsRead;
    /**
     * NoticeAddresseeType, like MsgType, ChatType and FolderType, is a plain int with no range
     * check, so any int value is accepted and kept.
     */
    private int NoticeAddresseeType;
    private boolean IsAdmin;
    private boolean IsDelete;
    private int AttributeValue;
    private int GroupUserRoleId;
    private int UserId;
    private String EnjoyUser;

    public int getId() {
        return Id;
    }

    /**
     * Like every setter in this class, this accepts any value, negatives included, and simply
     * overwrites the field.
     */
    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }

    public String getContactUserId() {
        return ContactUserId;
    }

    public void setContactUserId(String ContactUserId) {
        this.ContactUserId = ContactUserId;
    }

    /**
     * The is-prefix is added to field names that already start with Is, which gives isIsDisturb,
     * isIsTop, isIsRead, isIsAdmin and isIsDelete, while the matching setters are setIsDisturb and
     * so on.
     */
    public boolean isIsDisturb() {
        return IsDisturb;
    }

    public void setIsDisturb(boolean IsDisturb) {
        this.IsDisturb = IsDisturb;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }

    public int getFolderType() {
        return FolderType;
    }

    public void setFolderType(int FolderType) {
        this.FolderType = FolderType;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getMiddleId() {
        return MiddleId;
    }

    public void setMiddleId(int MiddleId) {
        this.MiddleId = MiddleId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getMiddleSonId() {
        return MiddleSonId;
    }

    public void setMiddleSonId(int MiddleSonId) {
        this.MiddleSonId = MiddleSonId;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public int getNoticeAddresseeType() {
        return NoticeAddresseeType;
    }

    public void setNoticeAddresseeType(int NoticeAddresseeType) {
        this.NoticeAddresseeType = NoticeAddresseeType;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public boolean isIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int AttributeValue) {
        this.AttributeValue = AttributeValue;
    }

    public int getGroupUserRoleId() {
        return GroupUserRoleId;
    }

    public void setGroupUserRoleId(int GroupUserRoleId) {
        this.GroupUserRoleId = GroupUserRoleId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getEnjoyUser() {
        return EnjoyUser;
    }

    /**
     * EnjoyUser is a single String, not a collection, and this class neither splits nor checks it.
     */
    public void setEnjoyUser(String EnjoyUser) {
        this.EnjoyUser = EnjoyUser;
    }
}
