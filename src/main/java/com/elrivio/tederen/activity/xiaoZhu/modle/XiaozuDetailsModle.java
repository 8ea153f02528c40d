/*
 * Holds a group record with the same fields as JiaruxiaozuModle except IsUser. Its member list has
 * entries that carry ids, a name, a department name, an avatar URL, two role numbers and a
 * creation date. Both classes are plain mutable holders with no validation. The getter returns the
 * stored list itself, so edits through it change this object.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.util.List;

public class XiaozuDetailsModle {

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
    /**
     * GroupUserRoleId exists both here and on each member bean. The two are separate values, and
     * setting one leaves the other unchanged.
     */
    private int GroupUserRoleId;
    /**
     * These counts are stored, not derived from GroupUserListResult, so they need not equal its
     * size; a list of 3 members can sit beside a GroupUserNumber of 10.
     */
    private int GroupUserNumber;
    private int GroupTopicNumber;
    /**
     * Starts null, so code that loops over it must check for null before calling size or
     * iterating.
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

    /**
     * isIsAdmin, isIsWords and isIsUDisturb keep the Is prefix, so JavaBeans introspection names
     * these properties isAdmin, isWords and isUDisturb.
     */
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

    public List<GroupUserListResultBean> getGroupUserListResult() {
        return GroupUserListResult;
    }

    public void setGroupUserListResult(List<GroupUserListResultBean> GroupUserListResult) {
        this.GroupUserListResult = GroupUserListResult;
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
     * Distinct from the same-named nested types in CreateXiaozu and JiaruxiaozuModle. It adds
     * GroupUserRoleId and CreatedDate, so a list of one type cannot be assigned to a field typed
     * with another.
     */
    public static class GroupUserListResultBean {

        private int Id;
        private int GroupId;
        private int UserId;
        private String Name;
        private String DepartmentName;
        private String AvatarUrl;
        private int RoleId;
        private int GroupUserRoleId;
        /**
         * CreatedDate is kept as unparsed text, so any comparison by date must parse it first;
         * ordering Strings compares characters, not dates.
         */
        private String CreatedDate;
        private int ParentGroupUserRoleId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int GroupId) {
            this.GroupId = GroupId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public int getGroupUserRoleId() {
            return GroupUserRoleId;
        }

        public void setGroupUserRoleId(int GroupUserRoleId) {
            this.GroupUserRoleId = GroupUserRoleId;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        /**
         * The parameter differs from the field only in case, so CreatedDate = createdDate assigns
         * the field. The other setters here need this because their parameters repeat the field
         * names exactly.
         */
        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }
    }
}
