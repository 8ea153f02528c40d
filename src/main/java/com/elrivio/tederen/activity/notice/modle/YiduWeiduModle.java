/*
 * Plain data holder for one row of a notice's read and unread list: each getter returns its field
 * and each setter overwrites it, with no checks. Serializable, so a row can be passed in an Intent
 * or Bundle.
 */
package com.elrivio.tederen.activity.notice.modle;

import java.io.Serializable;

/**
 * One person of the read / unread list of a notice.
 */
public class YiduWeiduModle implements Serializable {

    private int NoticeId;
    private int UserId;
    private String AvatarUrl;
    private String Name;
    private String DepartmentName;
    /**
     * Kept as the string received; no parsing or format check happens here.
     */
    private String LastModifiedDate;
    /** 1 = has read (lower-case JSON key, as in ZnxTudyWeuduModle). */
    private int read;
    /** Local: the search text to highlight. */
    private String Key;

    public int getNoticeId() {
        return NoticeId;
    }

    public void setNoticeId(int NoticeId) {
        this.NoticeId = NoticeId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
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

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }

    /**
     * Returns the stored int unchanged, with no mapping of values other than 1.
     */
    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }
}
