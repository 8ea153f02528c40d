/*
 * Holds one pending group-verification record as plain fields, each with a getter that returns it
 * unchanged and a setter that overwrites it, with no checks or logic of its own. Being
 * Serializable, an instance can be put into an Intent or Bundle and carried between screens.
 */
package com.elrivio.tederen.activity.notice.modle;

import java.io.Serializable;

/**
 * One element of the admin-verify/search array: a request to join a group, or an invitation, waiting for an admin.
 */
public class YanzhengxingxiListModle implements Serializable {

    /**
     * Field names keep their capitalized spelling, so mapping by field name lines up with the keys
     * exactly.
     */
    private int Id;
    private int VerifyType;
    /**
     * Read through isIsOperate(); the doubled prefix comes from putting the usual is- in front of
     * a field name that already starts with Is.
     */
    private boolean IsOperate;
    /** 1 agreed, 2 rejected, else pending. */
    private int DisposeType;
    /** The group. */
    private int SourceId;
    private String SourceName;
    /** 1 asks to join, else invited. */
    private int SourceType;
    /**
     * Free text that may be null; nothing here checks or trims it.
     */
    private String Remark;
    private String Name;
    private String AvatarUrl;
    /**
     * Kept as the string it arrives as; nothing here parses it or checks its format.
     */
    private String CreatedDate;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getVerifyType() {
        return VerifyType;
    }

    public void setVerifyType(int VerifyType) {
        this.VerifyType = VerifyType;
    }

    public boolean isIsOperate() {
        return IsOperate;
    }

    public void setIsOperate(boolean IsOperate) {
        this.IsOperate = IsOperate;
    }

    public int getDisposeType() {
        return DisposeType;
    }

    public void setDisposeType(int DisposeType) {
        this.DisposeType = DisposeType;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public int getSourceType() {
        return SourceType;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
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

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }
}
