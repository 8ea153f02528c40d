/*
 * Bundles a department list with an address-book group list in a mutable bean. Each getter returns
 * the stored reference and each setter replaces it without copying or checks, so both lists are
 * null until set. Its DepartmentsBean and AddressBookGroupsBean are separate types from the
 * same-named classes in the other ChoseSpPersionGroup models. This AddressBookGroupsBean has no
 * ParentId field, unlike the one in ChoseSpPersionGroupZJFZModle.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class ChoseSpPersionGroupModle {
    /**
     * An unset list reads as null rather than empty, so check for null before iterating.
     */
    private List<DepartmentsBean> Departments;

    private List<AddressBookGroupsBean> AddressBookGroups;

    public List<DepartmentsBean> getDepartments() {
        return Departments;
    }

    public void setDepartments(List<DepartmentsBean> Departments) {
        this.Departments = Departments;
    }

    public List<AddressBookGroupsBean> getAddressBookGroups() {
        return AddressBookGroups;
    }

    public void setAddressBookGroups(List<AddressBookGroupsBean> AddressBookGroups) {
        this.AddressBookGroups = AddressBookGroups;
    }

    /**
     * Has the same field set as the DepartmentsBean in ChoseSpPersionGroupMRFZModle but is a
     * different type, so a list of one cannot be passed to the other's setter.
     */
    public static class DepartmentsBean {

        private String Name;
        private int ParentId;
        private int LeaderId;
        private int Sort;
        private int Id;
        private String Guid;
        /**
         * Kept as strings exactly as set; no parsing happens here.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * Starts false and is not derived from any other field; only setIscheck changes it.
         */
        private boolean Ischeck = false;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getLeaderId() {
            return LeaderId;
        }

        public void setLeaderId(int LeaderId) {
            this.LeaderId = LeaderId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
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

    /**
     * A group record with an owner id plus the shared Id, Guid and date-string fields. It holds no
     * member list itself.
     */
    public static class AddressBookGroupsBean {
        private String GroupName;
        /**
         * A plain int, 0 when unset; nothing here checks it against any user record.
         */
        private int UserId;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * A separate flag for each group, false until setIscheck is called.
         */
        private boolean Ischeck = false;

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
