/*
 * Holds three string properties, each read and written only through its getter and setter. Being
 * Serializable lets it travel in an Intent or Bundle extra.
 */
package com.elrivio.tederen.activity.work.model;

import java.io.Serializable;

/**
 * A chosen approver: user id, name and avatar url.
 */
public class SPPersionModle implements Serializable {

    /**
     * Each field stays null until its setter is called.
     */
    private String Id;
    private String Name;
    private String Headpic;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadpic() {
        return Headpic;
    }

    public void setHeadpic(String Headpic) {
        this.Headpic = Headpic;
    }
}
