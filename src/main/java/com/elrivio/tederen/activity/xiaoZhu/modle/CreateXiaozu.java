/*
 * Holds a group record with a name, creator ids, avatar URL, introduction, three boolean flags, a
 * folder id and a list of member entries, each of which is the nested bean below. Both classes are
 * plain mutable holders: setters store what they get and getters return the stored value. The list
 * is handed out as the same reference, so changes made through it show up in this object.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.util.List;

public class CreateXiaozu {

    private int Id;
    private String Name;
    private int UserId;
    private String QRCoder;
    private String AvatarUrl;
    private String Introduce;
    /**
     * The boolean accessors are named isIsAdmin, isIsWords and isIsUDisturb and keep the field's
     * Is prefix, so JavaBeans introspection derives the property names isAdmin, isWords and
     * isUDisturb from them.
     */
    private boolean IsAdmin;
    private boolean IsWords;
    private boolean IsUDisturb;
    private int GroupFolderId;
    private String UserName;
    /**
     * Starts null and stays null until set, so readers must handle a null list as well as an empty
     * one.
     */
    private List<GroupUserListResultBean> GroupUserListResult;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        // Parameter names differ from the fields only in case, and Java is case-sensitive, so
        // these plain assignments reach the field without this. setQRCoder needs this because its
        // parameter has exactly the field's name.
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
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

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    public boolean isIsWords() {
        return IsWords;
    }

    public void setIsWords(boolean isWords) {
        IsWords = isWords;
    }

    public boolean isIsUDisturb() {
        return IsUDisturb;
    }

    public void setIsUDisturb(boolean isUDisturb) {
        IsUDisturb = isUDisturb;
    }

    public int getGroupFolderId() {
        return GroupFolderId;
    }

    public void setGroupFolderId(int groupFolderId) {
        GroupFolderId = groupFolderId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public List<GroupUserListResultBean> getGroupUserListResult() {
        return GroupUserListResult;
    }

    public void setGroupUserListResult(List<GroupUserListResultBean> groupUserListResult) {
        GroupUserListResult = groupUserListResult;
    }

    /**
     * Static nested, so instances exist without an outer CreateXiaozu. Each one holds ids, a name,
     * a department name, an avatar URL and a role number, again with no checks.
     */
    public static class GroupUserListResultBean {

        private int Id;
        private int GroupId;
        private int UserId;
        private String Name;
        private String DepartmentName;
        private String AvatarUrl;
        private int RoleId;


        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int groupId) {
            GroupId = groupId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int roleId) {
            RoleId = roleId;
        }

    }
}
