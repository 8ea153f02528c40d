/*
 * Holds one flat record of chat, folder, role and notice values, each with a getter and setter and
 * no other logic. Its chat fields (Name, AvatarUrl, ChatTime, MsgType, ChatText, ImId, ChatType,
 * ToUserId) match those in HomeMsgBean by name and type, but nothing here converts between the two
 * classes. Unset fields read as null, 0 or false, and every setter stores its argument without
 * checks.
 */
package com.elrivio.tederen.fragment.message.bean;

public class MessageModle {

    private int Id;
    private String Name;
    private String AvatarUrl;
    private String ChatTime;
    private int MsgType;
    private String ChatText;
    private String ImId;
    private int ChatType;
    private int ToUserId;
    private String LastModifiedDate;
    /**
     * ContactUserId is a String while UserId and ToUserId are ints, so comparing them needs an
     * explicit conversion, and a null ContactUserId must be handled first.
     */
    private String ContactUserId;
    private String FolderName;
    /**
     * FolderType, RoleId, NoticeAddresseeType, AttributeValue and GroupUserRoleId are plain int
     * codes. Any value is accepted, and an unset one reads 0.
     */
    private int FolderType;
    /**
     * IsTop, IsRead, IsAdmin and IsDelete default to false and are read through isIsTop, isIsRead,
     * isIsAdmin and isIsDelete.
     */
    private boolean IsTop;
    private int RoleId;
    /**
     * Sort is only stored, and this class does not order anything by it.
     */
    private int Sort;
    /**
     * MiddleId, ParentId and MiddleSonId are independent ints, and no method keeps them consistent
     * with one another or with Id.
     */
    private int MiddleId;
    private int ParentId;
    private int MiddleSonId;
    private boolean IsRead;
    private int NoticeAddresseeType;
    private boolean IsAdmin;
    private boolean IsDelete;
    private int AttributeValue;
    private int GroupUserRoleId;
    private int UserId;
    /**
     * EnjoyUser is kept as one String, with no splitting or parsing here.
     */
    private String EnjoyUser;

    public int getId() {
        return Id;
    }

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

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }

    public int getFolderType() {
        return FolderType;
    }

    public void setFolderType(int folderType) {
        FolderType = folderType;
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

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    /**
     * setIsDelete only records the flag. It removes nothing and leaves every other field as it
     * was.
     */
    public boolean isIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean isDelete) {
        IsDelete = isDelete;
    }

    public int getAttributeValue() {
        return AttributeValue;
    }

    public void setAttributeValue(int attributeValue) {
        AttributeValue = attributeValue;
    }

    public int getGroupUserRoleId() {
        return GroupUserRoleId;
    }

    public void setGroupUserRoleId(int groupUserRoleId) {
        GroupUserRoleId = groupUserRoleId;
    }

    public int getUserId() {
        return UserId;
    }

    /**
     * From setIsAdmin onward the parameters are lower camel case, so the assignments reach the
     * capitalised fields without a this prefix.
     */
    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getEnjoyUser() {
        return EnjoyUser;
    }

    public void setEnjoyUser(String enjoyUser) {
        EnjoyUser = enjoyUser;
    }
}
