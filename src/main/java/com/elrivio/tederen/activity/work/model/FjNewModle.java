/*
 * Describes one file record tied to a source by int ids, with a url, a title, a size and the
 * common Id, Guid and date-string fields. Accessors store and return values as given, and no field
 * is derived or validated.
 */
package com.elrivio.tederen.activity.work.model;

public class FjNewModle {

    /**
     * The ids are plain ints, 0 when unset, and none is checked against another.
     */
    private int SoureTypeId;
    private int TypeId;
    private int SoureId;
    private String Url;
    private String Title;
    private int FlowId;
    /**
     * A long, so sizes over 2147483647 such as 3000000000 still fit; the other numeric fields are
     * int.
     */
    private long Size;
    /**
     * A separate string from Url; nothing here builds one from the other.
     */
    private String MinUrl;
    private int Id;
    private String Guid;
    /**
     * The dates stay raw strings with no parsing.
     */
    private String CreatedDate;
    private String LastModifiedDate;

    public int getSoureTypeId() {
        return SoureTypeId;
    }

    public void setSoureTypeId(int SoureTypeId) {
        this.SoureTypeId = SoureTypeId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public int getSoureId() {
        return SoureId;
    }

    public void setSoureId(int SoureId) {
        this.SoureId = SoureId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getFlowId() {
        return FlowId;
    }

    public void setFlowId(int FlowId) {
        this.FlowId = FlowId;
    }

    public long getSize() {
        return Size;
    }

    public void setSize(long Size) {
        this.Size = Size;
    }

    public String getMinUrl() {
        return MinUrl;
    }

    public void setMinUrl(String MinUrl) {
        this.MinUrl = MinUrl;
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
