/*
 * Holds one meeting participant's numeric id, display name and avatar address as plain get/set
 * pairs, with no logic; being Serializable, it can travel in an Intent extra or Bundle.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;

/**
 * One element of the meeting/actions/users array (a participant).
 */
public class HuiyiUserModle implements Serializable {

    /**
     * Id stays 0 when nothing sets it.
     */
    private int Id;
    private String Name;
    private String AvatarUrl;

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

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }
}
