/*
 * Holds a group record with the same fields as CreateXiaozu plus a GroupUserRoleId, member and
 * topic counts, and an IsUser flag. It is a plain mutable holder with no checks. Every setter uses
 * this because each parameter repeats its field's name exactly.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.util.List;

public class JiaruxiaozuModle {

    private int Id;
    private String Name;
    private int UserId;
    private String QRCoder;
    private String AvatarUrl;
    private String Introduce;
    private boolean IsAdmin;
    private boolean IsWords;
    private boolean IsUDisturb;
    private int GroupFolderId;
    private String UserName;
    private int GroupUserRoleId;
    /**
     * GroupUserNumber and GroupTopicNumber are stored counts, not derived from
     * GroupUserListResult, so they can disagree with the list's size.
     */
    private int GroupUserNumber;
    private int GroupTopicNumber;
    /**
     * IsUser defaults to false until set, so an object whose flag was never filled in reads as
     * false, not as unknown.
     */
    private boolean IsUser;
    /**
     * Starts null, and the getter returns this same list object rather than a copy.
     */
    private List<GroupUserListResultBean> GroupUserListResult;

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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getQRCoder() {
        return QRCoder;
    }

    public void setQRCoder(String QRCoder) {
        this.QRCoder = QRCoder;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public boolean isIsWords() {
        return IsWords;
    }

    public void setIsWords(boolean IsWords) {
        this.IsWords = IsWords;
    }

    public boolean isIsUDisturb() {
        return IsUDisturb;
    }

    public void setIsUDisturb(boolean IsUDisturb) {
        this.IsUDisturb = IsUDisturb;
    }

    public int getGroupFolderId() {
        return GroupFolderId;
    }

    public void setGroupFolderId(int GroupFolderId) {
        this.GroupFolderId = GroupFolderId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getGroupUserRoleId() {
        return GroupUserRoleId;
    }

    public void setGroupUserRoleId(int GroupUserRoleId) {
        this.GroupUserRoleId = GroupUserRoleId;
    }

    public int getGroupUserNumber() {
        return GroupUserNumber;
    }

    public void setGroupUserNumber(int GroupUserNumber) {
        this.GroupUserNumber = GroupUserNumber;
    }

    public int getGroupTopicNumber() {
        return GroupTopicNumber;
    }

    public void setGroupTopicNumber(int GroupTopicNumber) {
        this.GroupTopicNumber = GroupTopicNumber;
    }

    /**
     * The accessor is isIsUser, so JavaBeans introspection names the property isUser, matching the
     * other isIs accessors above.
     */
    public boolean isIsUser() {
        return IsUser;
    }

    public void setIsUser(boolean IsUser) {
        this.IsUser = IsUser;
    }

    public List<GroupUserListResultBean> getGroupUserListResult() {
        return GroupUserListResult;
    }

    public void setGroupUserListResult(List<GroupUserListResultBean> GroupUserListResult) {
        this.GroupUserListResult = GroupUserListResult;
    }

    /**
     * This nested type is distinct from the same-named ones in CreateXiaozu and
     * XiaozuDetailsModle, so their member lists cannot be assigned to one another without
     * conversion.
     */
    public static class GroupUserListResultBean {
    }
}
