/*
 * Carries a folder name, an owning user id and three int ids, plus a role id and a list of user
 * ids under the grant comment, as a serializable bean. Each setter stores its argument unchanged
 * and nothing is validated, so unset ints read as 0 and unset references as null.
 */
package com.elrivio.tederen.activity.store.params;

import java.io.Serializable;
import java.util.List;

public class CreatFolder implements Serializable {

    /**
     * A fixed serialization id keeps stored or sent instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 8008791348661825113L;
    /**
     * FolderName :
     * UserId : 0
     */

    private String FolderName;
    private int UserId;


    private int MiddleId;
    private int ParentId;
    private int TypeId;

    //授权参数
    private int RoleId;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getUserIds; it is null until set.
     */
    private List<Integer> UserIds;

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getMiddleId() {
        return MiddleId;
    }

    public void setMiddleId(int middleId) {
        MiddleId = middleId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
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

}
