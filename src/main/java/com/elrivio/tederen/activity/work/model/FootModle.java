/*
 * A plain mutable record with a title, an int ReportType and an IocUrl string, plus Id, Guid and
 * two date strings. The accessors pass values through unchanged.
 */
package com.elrivio.tederen.activity.work.model;

public class FootModle {

    private String Title;
    /**
     * Held as a bare int with no range check or mapping, and 0 when unset.
     */
    private int ReportType;
    private String IocUrl;
    private int Id;
    private String Guid;
    /**
     * The date strings are not parsed here.
     */
    private String CreatedDate;
    private String LastModifiedDate;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int ReportType) {
        this.ReportType = ReportType;
    }

    public String getIocUrl() {
        return IocUrl;
    }

    public void setIocUrl(String IocUrl) {
        this.IocUrl = IocUrl;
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
}
