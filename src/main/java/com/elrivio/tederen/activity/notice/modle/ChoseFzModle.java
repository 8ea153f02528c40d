/*
 * Holds one selectable entry with an id, name, role id, a shared-user string and three flags, read
 * and written only through plain accessors that check nothing. The two selection flags,
 * isShowChose and isChose, start false; every other field keeps its Java default (0, null or
 * false) until set.
 */
package com.elrivio.tederen.activity.notice.modle;

public class ChoseFzModle {

    /**
     * Fields keep a capital first letter, so anything that maps by field name must use that exact
     * spelling.
     */
    private int Id;
    private String Name;
    private boolean IsFolder;
    private boolean IsTop;
    private boolean IsDisable;
    private boolean isShowChose = false;
    private boolean isChose = false;
    private int RoleId;
    private String EnjoyUser;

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


    /**
     * Named isIsDisable, while IsFolder and IsTop use isFolder and isTop, so bean introspection
     * reports the properties as isDisable, folder and top.
     */
    public boolean isIsDisable() {
        return IsDisable;
    }

    public void setIsDisable(boolean isDisable) {
        IsDisable = isDisable;
    }

    public boolean isFolder() {
        return IsFolder;
    }

    public void setFolder(boolean folder) {
        IsFolder = folder;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public boolean isShowChose() {
        return isShowChose;
    }

    public void setShowChose(boolean showChose) {
        isShowChose = showChose;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public String getEnjoyUser() {
        return EnjoyUser;
    }

    public void setEnjoyUser(String enjoyUser) {
        EnjoyUser = enjoyUser;
    }
}
