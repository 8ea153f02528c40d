/*
 * Holds one per-user record tied to a missive id: user id, avatar link, name, department, a
 * last-modified date kept as text, an int read value and a Key string. Each method only reads or
 * writes its own field.
 */
package com.elrivio.tederen.activity.zhanneixin.modle;

public class ZnxTudyWeuduModle {

    private int MissiveId;
    private int UserId;
    private String AvatarUrl;
    private String Name;
    private String DepartmentName;
    /**
     * Stored as the raw string it was given; nothing here parses or checks it as a date.
     */
    private String LastModifiedDate;
    /**
     * Unlike the other fields this name is lower-case. It is an int, not a boolean, and this class
     * gives no meaning to its values.
     */
    private int read;
    private String Key;



    public int getMissiveId() {
        return MissiveId;
    }

    public void setMissiveId(int missiveId) {
        MissiveId = missiveId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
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

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        LastModifiedDate = lastModifiedDate;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
