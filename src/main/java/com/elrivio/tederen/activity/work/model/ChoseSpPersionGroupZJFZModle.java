/*
 * Pairs a list of address-book groups with a list of group-member entries in a mutable bean with
 * no logic. Getters return the stored references and setters replace them, so the lists are null
 * until set and are shared with whoever passed them in. Each member entry records its group only
 * as an int AddressBookGroupId. This class neither links nor checks that value against the groups'
 * Id values, so grouping members is left to whatever code reads both lists.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class ChoseSpPersionGroupZJFZModle {

    private List<AddressBookGroupsBean> AddressBookGroups;
    private List<AddressBookGroupUsersBean> AddressBookGroupUsers;

    public List<AddressBookGroupsBean> getAddressBookGroups() {
        return AddressBookGroups;
    }

    public void setAddressBookGroups(List<AddressBookGroupsBean> AddressBookGroups) {
        this.AddressBookGroups = AddressBookGroups;
    }

    public List<AddressBookGroupUsersBean> getAddressBookGroupUsers() {
        return AddressBookGroupUsers;
    }

    public void setAddressBookGroupUsers(List<AddressBookGroupUsersBean> AddressBookGroupUsers) {
        this.AddressBookGroupUsers = AddressBookGroupUsers;
    }

    /**
     * A member entry with no Guid or date fields, unlike the group type below.
     */
    public static class AddressBookGroupUsersBean {

        private String UserName;
        private String AvatarUrl;
        private int UserId;
        /**
         * Holds the group's id as an int. It is 0 when unset, and a reader cannot tell that apart
         * from a real id of 0 by this field alone.
         */
        private int AddressBookGroupId;
        private int Id;
        private String ImId;
        /**
         * A flag for each entry, false on construction and changed only by setIscheck.
         */
        private boolean Ischeck =false;

        public int getId() {
            return Id;
        }

        /**
         * The lowercase parameter lets the assignment skip the this prefix; the behaviour is the
         * same as the other setters.
         */
        public void setId(int id) {
            Id = id;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getAddressBookGroupId() {
            return AddressBookGroupId;
        }

        public void setAddressBookGroupId(int AddressBookGroupId) {
            this.AddressBookGroupId = AddressBookGroupId;
        }

        public boolean isIscheck() {
            return Ischeck;
        }

        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }

        public String getImId() {
            return ImId;
        }

        public void setImId(String imId) {
            ImId = imId;
        }
    }

    /**
     * Adds a ParentId field that the same-named type in ChoseSpPersionGroupModle lacks, so the two
     * are not interchangeable.
     */
    public static class AddressBookGroupsBean {

        private String GroupName;
        private int UserId;
        /**
         * The parent is referenced only as an int id, and nothing here resolves it to another
         * group entry.
         */
        private int ParentId;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * A separate flag, false until set.
         */
        private boolean Ischeck =false;

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String LastModifiedDate) {
            this.LastModifiedDate = LastModifiedDate;
        }

        public boolean isIscheck() {
            return Ischeck;
        }

        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }
    }
}
