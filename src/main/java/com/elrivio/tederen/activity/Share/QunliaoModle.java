/*
 * Plain data holder: fourteen private fields, each with a getter and setter, and no validation or
 * other logic.
 */
package com.elrivio.tederen.activity.Share;

public class QunliaoModle {

    /**
     * Field names start with a capital letter. Gson, used elsewhere in this package, matches JSON
     * keys to field names by default, so a parsed payload would need keys spelled exactly like
     * these.
     */
    private String Name;
    private String Introduce;
    private String AvatarUrl;
    /**
     * UserId, Id and Guid are separate values; none is derived from another here.
     */
    private int UserId;
    private String GroupChatImId;
    /**
     * The boolean getters are named isIsX, keeping the Is prefix of the field.
     */
    private boolean IsWords;
    private boolean IsAdmin;
    private String QRCoder;
    private boolean IsOpenQrCoder;
    /**
     * int fields stay 0 and boolean fields stay false when they are never set.
     */
    private int UserCount;
    private int Id;
    private String Guid;
    /**
     * Dates stay as raw strings; no parsing or format check happens in this class.
     */
    private String CreatedDate;
    private String LastModifiedDate;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getGroupChatImId() {
        return GroupChatImId;
    }

    public void setGroupChatImId(String GroupChatImId) {
        this.GroupChatImId = GroupChatImId;
    }

    public boolean isIsWords() {
        return IsWords;
    }

    public void setIsWords(boolean IsWords) {
        this.IsWords = IsWords;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public String getQRCoder() {
        return QRCoder;
    }

    public void setQRCoder(String QRCoder) {
        this.QRCoder = QRCoder;
    }

    public boolean isIsOpenQrCoder() {
        return IsOpenQrCoder;
    }

    public void setIsOpenQrCoder(boolean IsOpenQrCoder) {
        this.IsOpenQrCoder = IsOpenQrCoder;
    }

    public int getUserCount() {
        return UserCount;
    }

    public void setUserCount(int UserCount) {
        this.UserCount = UserCount;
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
}
