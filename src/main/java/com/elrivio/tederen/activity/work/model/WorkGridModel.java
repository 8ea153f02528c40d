/*
 * Describes one grid entry: name, group id, icon URL, description, a disabled flag, a limit type
 * string, a sort key, an id, a guid and two dates. Every getter returns its field as stored and
 * every setter overwrites it without checks. Ints default to 0, the flag to false and the object
 * references to null.
 */
package com.elrivio.tederen.activity.work.model;

public class WorkGridModel {

    private String Name;
    private int GroupId;
    private String IconUrl;
    private String Description;
    /**
     * The getter for this flag is isIsDisabled(), with the "Is" kept from the field name.
     */
    private boolean IsDisabled;
    private String LimitType;
    /**
     * Stored only; nothing here orders entries by this value.
     */
    private int Sort;
    private int Id;
    private String Guid;
    /**
     * Typed as Object, unlike the String last-modified date, so callers must check the runtime
     * type before using the value.
     */
    private Object CreatedDate;
    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String LastModifiedDate;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public boolean isIsDisabled() {
        return IsDisabled;
    }

    public void setIsDisabled(boolean IsDisabled) {
        this.IsDisabled = IsDisabled;
    }

    public String getLimitType() {
        return LimitType;
    }

    public void setLimitType(String LimitType) {
        this.LimitType = LimitType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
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

    public Object getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Object CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }
}
