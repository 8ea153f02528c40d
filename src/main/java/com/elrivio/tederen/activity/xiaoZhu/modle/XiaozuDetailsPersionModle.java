/*
 * Holds one member entry of a group as plain mutable state: ids for the entry, the group and the
 * user, display text for name, department and avatar location, a numeric role, and a creation time
 * kept as raw text. Each getter and setter reads or writes its one matching field, with no checks.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

public class XiaozuDetailsPersionModle {

    private int Id;
    private int GroupId;
    private int UserId;
    private String Name;
    private String DepartmentName;
    private String AvatarUrl;
    /**
     * An int that defaults to 0 when never set; this class gives no meaning to any value.
     */
    private int GroupUserRoleId;
    /**
     * Kept as the unparsed text it was given; nothing here turns it into a date, so callers format
     * or compare it themselves.
     */
    private String CreatedDate;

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

    public int getGroupUserRoleId() {
        return GroupUserRoleId;
    }

    public void setGroupUserRoleId(int groupUserRoleId) {
        GroupUserRoleId = groupUserRoleId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }
}
