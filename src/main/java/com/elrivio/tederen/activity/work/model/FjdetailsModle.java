/*
 * A plain mutable record of one file: an int id and three strings for name, type and url. Each is
 * stored and returned unchanged, with the strings null and the id 0 until set.
 */
package com.elrivio.tederen.activity.work.model;

public class FjdetailsModle {

    private int Id;
    private String FileName;
    private String FileType;
    private String FileUrl;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }
}
