/*
 * Holds one blacklist entry: the owner's id, the blocked user's id, name, IM id and avatar URL,
 * and the record's own Id, Guid and two timestamps. BlackNameAdapter reads only the avatar URL,
 * the blocked user's name and CreatedDate. Every accessor just reads or writes its field, with no
 * checks.
 */
package com.elrivio.tederen.activity.persionCenter.model;

public class BlackPersionModle {

    /**
     * The user ids are ints, while the IM id and Guid are kept as strings.
     */
    private int UserId;
    private int BlackUserId;
    private String BlackUserName;
    private String ImId;
    private String AvatarUrl;
    private int Id;
    private String Guid;
    /**
     * Dates stay as unparsed strings, and the list row shows CreatedDate exactly as it is stored
     * here.
     */
    private String CreatedDate;
    private String LastModifiedDate;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getBlackUserId() {
        return BlackUserId;
    }

    public void setBlackUserId(int BlackUserId) {
        this.BlackUserId = BlackUserId;
    }

    public String getBlackUserName() {
        return BlackUserName;
    }

    public void setBlackUserName(String BlackUserName) {
        this.BlackUserName = BlackUserName;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String ImId) {
        this.ImId = ImId;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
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
