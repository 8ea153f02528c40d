package com.elrivio.tederen.activity.store.bean;

import java.io.Serializable;

/**
 * A person a folder is shared with: user id and name.
 */
public class PersonBean implements Serializable {

    private int Id;
    private String Name;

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
}
