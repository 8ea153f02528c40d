package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;

/**
 * Reply of GET middle/enjoy-default/{type}: the default folder of a kind of item.
 */
public class MorenFile implements Serializable {

    /** 0 when no default folder is set. */
    private int MiddleId;
    private String FolderName;

    public int getMiddleId() {
        return MiddleId;
    }

    public void setMiddleId(int MiddleId) {
        this.MiddleId = MiddleId;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }
}
