package com.elrivio.tederen.activity.huati.modle;

import java.io.Serializable;

/**
 * One element of the topic/group array: a topic group with its member count.
 */
public class FenzuguanliModle implements Serializable {

    private int Id;
    private String Name;
    private int IncludeCount;
    /** Local: the tick box is shown. */
    private boolean showChose;
    /** Local: ticked. */
    private boolean chose;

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

    public int getIncludeCount() {
        return IncludeCount;
    }

    public void setIncludeCount(int IncludeCount) {
        this.IncludeCount = IncludeCount;
    }

    public boolean isShowChose() {
        return showChose;
    }

    public void setShowChose(boolean showChose) {
        this.showChose = showChose;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
