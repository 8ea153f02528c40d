/*
 * Holds one folder record: its id, name, role id and a text field, plus two lists of nested rows.
 * All of these sit in plain fields behind getters and setters, with no checks or conversions.
 * FolderUsersBean rows carry a MiddleId and a UserId, and UserMiddlesBean rows carry a source id,
 * type and name. Nothing in these classes links the two lists, so any matching by id is up to the
 * callers. Until a setter runs, int fields read 0 and String and List fields read null.
 */
package com.elrivio.tederen.activity.store.bean;

import java.util.List;

public class FolderUsers {
    private int Id;
    private String FolderName;
    private int RoleId;
    private String EnjoyUser;
    /**
     * The field shares its name with the enclosing class, which Java allows. The setter stores the
     * caller's list reference itself, not a copy, so later changes to that list show through
     * getFolderUsers.
     */
    private List<FolderUsersBean> FolderUsers;
    private List<UserMiddlesBean> UserMiddles;

    public int getId() {
        return Id;
    }

    /**
     * Each parameter differs from its field only in case, so a plain assignment reaches the field
     * without this. Renaming a parameter to match its field exactly would turn the assignment into
     * a self-assignment and leave the field unchanged.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String folderName) {
        FolderName = folderName;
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

    public List<FolderUsersBean> getFolderUsers() {
        return FolderUsers;
    }

    public void setFolderUsers(List<FolderUsersBean> folderUsers) {
        FolderUsers = folderUsers;
    }

    public List<UserMiddlesBean> getUserMiddles() {
        return UserMiddles;
    }

    public void setUserMiddles(List<UserMiddlesBean> userMiddles) {
        UserMiddles = userMiddles;
    }

    /**
     * Static nested class, so rows can be built without a FolderUsers instance and then put into
     * the list passed to setFolderUsers.
     */
    public static class FolderUsersBean {
        private int Id;
        private String Guid;
        /**
         * Dates are kept as the raw String given to the setter; nothing here parses or validates
         * them, so a malformed value is stored as is.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        private int MiddleId;
        private int UserId;

        public int getMiddleId() {
            return MiddleId;
        }

        public void setMiddleId(int middleId) {
            MiddleId = middleId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        /**
         * Declared after its accessors; Java resolves fields anywhere in the class body, so the
         * order has no effect.
         */
        private String UserName;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            LastModifiedDate = lastModifiedDate;
        }
    }

    /**
     * Repeats the Id, Guid and date fields of FolderUsersBean but has no common supertype with it,
     * so code that handles both kinds of row must treat them separately.
     */
    public static class UserMiddlesBean {
        private int Id;
        private String Guid;
        private int SourceType;
        private int SourceId;
        private String CreatedDate;
        private String LastModifiedDate;
        private String SourceName;
        private int DataSourceId;
        private int MiddleType;

        public int getMiddleType() {
            return MiddleType;
        }

        public void setMiddleType(int middleType) {
            MiddleType = middleType;
        }

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int sourceType) {
            SourceType = sourceType;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int sourceId) {
            SourceId = sourceId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String sourceName) {
            SourceName = sourceName;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public void setDataSourceId(int dataSourceId) {
            DataSourceId = dataSourceId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            LastModifiedDate = lastModifiedDate;
        }
    }
}
