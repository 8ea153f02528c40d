/*
 * Pairs a folder type code with a list of middle ids as a plain mutable bean, with no checks on
 * either value.
 */
package com.elrivio.tederen.activity.store.params;

import java.util.List;

public class DeleteParams {


    /**
     * MiddleIds : []
     * FolderType : 0
     */

    private int FolderType;
    /**
     * Null until setMiddleIds is called; the setter stores the given list reference, not a copy.
     */
    private List<Integer> MiddleIds;

    public int getFolderType() {
        return FolderType;
    }

    public void setFolderType(int FolderType) {
        this.FolderType = FolderType;
    }

    public List<Integer> getMiddleIds() {
        return MiddleIds;
    }

    public void setMiddleIds(List<Integer> MiddleIds) {
        this.MiddleIds = MiddleIds;
    }

}
