/*
 * Holds a folder name, middle and type ids, and a role id with user ids under the grant comment,
 * as a serializable bean whose setters store values unchanged.
 */
package com.elrivio.tederen.activity.store.params;

import java.io.Serializable;
import java.util.List;

public class UpdateFolder implements Serializable {
    /**
     * A fixed serialization id keeps serialized instances matching this class layout.
     */
    private static final long serialVersionUID = 803675156090156424L;

    private String FolderName;
    private int MiddleId;
    private int TypeId;

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }

    public int getMiddleId() {
        return MiddleId;
    }

    public void setMiddleId(int middleId) {
        MiddleId = middleId;
    }

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public List<Integer> getUserIds() {
        return UserIds;
    }

    public void setUserIds(List<Integer> userIds) {
        UserIds = userIds;
    }

    //授权用的
    private int RoleId;
    /**
     * Declared after the accessors that use it, which Java permits; it stays null until setUserIds
     * stores the caller's list reference.
     */
    private List<Integer> UserIds;


}
