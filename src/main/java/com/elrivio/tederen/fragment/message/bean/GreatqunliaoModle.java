/*
 * Holds one record of plain values (two int ids, several strings and three boolean flags), each
 * behind its own getter and setter. No method validates, converts or derives anything. Each getter
 * returns exactly what the matching setter last stored, and a field that was never set reads as
 * null, 0 or false.
 */
package com.elrivio.tederen.fragment.message.bean;

public class GreatqunliaoModle {

    private String UserName;
    /**
     * Id and UserId are independent ints. Neither setter touches the other, and both stay 0 until
     * set.
     */
    private int Id;
    private String Name;
    private String Introduce;
    private String AvatarUrl;
    private int UserId;
    private String GroupChatImId;
    /**
     * The three flags default to false, and their getters use the isIs form, for example isIsWords
     * and isIsAdmin.
     */
    private boolean IsWords;
    private boolean IsAdmin;
    /**
     * The QRCoder text and the IsOpenQrCoder flag are stored separately, so setting one leaves the
     * other unchanged.
     */
    private String QRCoder;
    private boolean IsOpenQrCoder;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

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
}
