/*
 * Carries two lists of address-book entries, departments and groups, in one Serializable container
 * so that the whole object graph can be written out as a single unit. Both nested bean types pair
 * plain data fields with an Ischeck flag that starts false and can be set to mark an entry as
 * checked. The container itself only stores and returns the two list references.
 */
package com.elrivio.tederen.activity.Share;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reachable from the fields to be serializable at runtime,
 * so both nested beans implement Serializable and the lists must be serializable implementations
 * such as ArrayList. No serialVersionUID is declared, so one is derived from the class structure,
 * and changing the members changes it.
 */
public class MailGroupModle implements Serializable {


    /**
     * Both lists stay null until their setters are called, and the getters hand back the same list
     * object, so changes made through it are seen by every holder of this instance.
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
     * Declared static so that an instance needs no enclosing MailGroupModle and is serialized
     * without carrying one along.
     */
    public static class DepartmentsBean implements Serializable {
        /**
         * Ischeck is not transient, so its current value is written and restored along with the
         * data fields.
         */
        private boolean Ischeck = false;

        public boolean isIscheck() {
            return Ischeck;
        }

        /**
         * The parameter differs from the field only in letter case, so the unqualified assignment
         * still reaches the field.
         */
        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }

        private String Name;
        private int ParentId;
        private int LeaderId;
        private int Sort;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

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
    }

    /**
     * Same shape as DepartmentsBean, with GroupName and UserId in place of the department fields;
     * each instance keeps its own Ischeck flag.
     */
    public static class AddressBookGroupsBean implements Serializable {
        private boolean Ischeck = false;

        public boolean isIscheck() {
            return Ischeck;
        }

        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }

        private String GroupName;
        private int UserId;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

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
    }
}
