/*
 * Holds one version record as a plain bean: a version number string, an int version code and type,
 * a description, an id and guid, and created and last-modified dates. Every getter returns exactly
 * what its setter stored, with no parsing or validation.
 */
package com.elrivio.tederen.activity.update;

public class UpDataModle {

    private String VersionNumber;
    private int VersionType;
    private String Describe;
    private int Id;
    private String Guid;
    /**
     * Both dates are kept as raw strings; nothing here parses or checks their format, so any
     * comparison or display must parse them first.
     */
    private String CreatedDate;
    private String LastModifiedDate;
    /**
     * Separate from the VersionNumber string; as an int it can be compared numerically, which the
     * string cannot be without parsing.
     */
    private int VersionCode;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String VersionNumber) {
        this.VersionNumber = VersionNumber;
    }

    public int getVersionType() {
        return VersionType;
    }

    public void setVersionType(int VersionType) {
        this.VersionType = VersionType;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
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

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int VersionCode) {
        this.VersionCode = VersionCode;
    }
}
