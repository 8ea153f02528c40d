/*
 * Holds two lists for the mail list screens: departments, shown by MailGroupAdapter, and
 * address-book groups, shown by ChoseGroupZJAdapter and MailGroupZJAdapter. The nested bean
 * classes are plain field holders with getters and setters and no validation. The adapters read
 * only a department's name and a group's name.
 */
package com.elrivio.tederen.activity.maillist.modle;

import java.util.List;

public class MailGroupModle {

    /**
     * Both lists are stored and returned by reference with no copy, and they stay null unless a
     * setter or other code fills them.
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
     * Holds one department; the setters store what they are given, so Id, ParentId, LeaderId and
     * Sort hold 0 until set.
     */
    public static class DepartmentsBean {

        private int Id;
        private String Guid;
        /**
         * Both dates are kept as raw strings and never parsed here, so their format is whatever
         * the source supplies.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        private String Name;
        private int ParentId;
        private int LeaderId;
        private int Sort;
        /**
         * This selection flag starts false and changes only through setIscheck; none of the
         * adapters displays it.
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
     * Holds one address-book group; GroupName is the row title in both group adapters, and UserId
     * is an int that stays 0 until set.
     */
    public static class AddressBookGroupsBean {

        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        private String GroupName;
        private int UserId;
        /**
         * This is the same false-initialized selection flag as in DepartmentsBean, kept separately
         * for each group instance.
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
