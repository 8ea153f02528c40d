/*
 * Holds one person found by a mail list search. MailSearchAdapter shows Name and AvatarUrl, and
 * MailSearchNewAdapter also shows DepartmentName.
 */
package com.elrivio.tederen.activity.maillist.modle;

public class SearchMailModle {

    private String Name;
    private String AvatarUrl;
    /**
     * UserId is a String while Id is an int, so the two identifiers can't be swapped without
     * conversion.
     */
    private String UserId;
    private int Id;
    /**
     * ImId, Phone and Nick are stored here, but neither search adapter shows them.
     */
    private String ImId;
    private String DepartmentName;
    /**
     * DepartmentId defaults to 0 when unset and is kept apart from DepartmentName, with no check
     * that they agree.
     */
    private int DepartmentId;
    private String Phone;
    private String Nick;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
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

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String ImId) {
        this.ImId = ImId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }
}
