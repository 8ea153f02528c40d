/*
 * Serializable bean that carries five int values: a collection type, a data id, a user id, a
 * folder id and a source user id. It has only the implicit no-argument constructor, so every field
 * stays 0 until its setter is called.
 */
package com.elrivio.tederen.activity.search.parmas;

import java.io.Serializable;

public class CollectionAdd implements Serializable {

    /**
     * A fixed serial version lets Java serialization read back instances written before compatible
     * edits to the class; changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 2383381149475067940L;

    private int CollectionType;
    private int CollectionDataId;
    private int UserId;
    private int FolderId;
    private int SourceUserId;

    public int getCollectionType() {
        return CollectionType;
    }

    public void setCollectionType(int CollectionType) {
        this.CollectionType = CollectionType;
    }

    public int getCollectionDataId() {
        return CollectionDataId;
    }

    public void setCollectionDataId(int CollectionDataId) {
        this.CollectionDataId = CollectionDataId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getFolderId() {
        return FolderId;
    }

    public void setFolderId(int FolderId) {
        this.FolderId = FolderId;
    }

    public int getSourceUserId() {
        return SourceUserId;
    }

    public void setSourceUserId(int SourceUserId) {
        this.SourceUserId = SourceUserId;
    }
}
