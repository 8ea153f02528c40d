/*
 * Carries two lists, one of department records and one of user records, as plain mutable beans
 * with no logic of their own. Each nested bean pairs every private field with a getter and setter
 * that store and return values unchanged, so there is no validation, no copying and no required
 * order of calls. Lists stay null until set; ints default to 0, strings to null and booleans to
 * false. This DepartmentsBean is a distinct type from the one in ChoseSpPersionGroupModle even
 * though the fields match, so instances cannot pass between the two without conversion.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class ChoseSpPersionGroupMRFZModle {

    /**
     * Both lists are stored by reference, so a caller that keeps the list it passed in and later
     * edits it changes what this object returns.
     */
    private List<DepartmentsBean> Departments;
    private List<UsersBean> Users;

    public List<DepartmentsBean> getDepartments() {
        return Departments;
    }

    public void setDepartments(List<DepartmentsBean> Departments) {
        this.Departments = Departments;
    }

    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> Users) {
        this.Users = Users;
    }

    /**
     * Static nested class, so it can be built with its implicit no-argument constructor and no
     * enclosing instance.
     */
    public static class DepartmentsBean {

        private String Name;
        /**
         * Parent and leader are plain int ids. Nothing here resolves them to other DepartmentsBean
         * or UsersBean entries, and an unset value reads as 0.
         */
        private int ParentId;
        private int LeaderId;
        private int Sort;
        private int Id;
        private String Guid;
        /**
         * Dates are kept as raw strings with no parsing or format check, so any date arithmetic
         * needs its own conversion.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * This flag is not tied to any other field. It is false on construction and changes only
         * through setIscheck; the explicit false matches Java's default for boolean.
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

        /**
         * Under JavaBeans naming, an is-prefixed boolean getter gives the property name ischeck,
         * not Ischeck, and code that binds by property name sees that form.
         */
        public boolean isIscheck() {
            return Ischeck;
        }

        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }
    }

    /**
     * Same static nested shape as DepartmentsBean, with a larger field set and no behaviour beyond
     * its accessors.
     */
    public static class UsersBean {

        private String Phone;
        private String Nick;
        private String Name;
        private String AvatarUrl;
        private String Gender;
        private int RoleId;
        /**
         * The department link is only an int id; nothing checks that it matches the Id of an entry
         * in the Departments list.
         */
        private int DepartmentId;
        private String Position;
        private String Email;
        private String Signature;
        private String Description;
        /**
         * The boolean fields default to false, so a record built without them reads false for
         * every flag.
         */
        private boolean IsLeader;
        private String EntryDataTime;
        private String City;
        private boolean IsPrivateLetter;
        private boolean IsNotice;
        private boolean IsReply;
        private boolean IsMute;
        private boolean IsShake;
        private String ImId;
        /**
         * Id, Guid and the two date strings repeat the same trailing set found in DepartmentsBean.
         */
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        private boolean Ischeck = false;

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getNick() {
            return Nick;
        }

        public void setNick(String Nick) {
            this.Nick = Nick;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public int getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(int DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        /**
         * Following the is-prefix rule, this getter maps to a property named isLeader, since
         * decapitalizing IsLeader gives isLeader.
         */
        public boolean isIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(boolean IsLeader) {
            this.IsLeader = IsLeader;
        }

        public String getEntryDataTime() {
            return EntryDataTime;
        }

        public void setEntryDataTime(String EntryDataTime) {
            this.EntryDataTime = EntryDataTime;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public boolean isIsPrivateLetter() {
            return IsPrivateLetter;
        }

        public void setIsPrivateLetter(boolean IsPrivateLetter) {
            this.IsPrivateLetter = IsPrivateLetter;
        }

        public boolean isIsNotice() {
            return IsNotice;
        }

        public void setIsNotice(boolean IsNotice) {
            this.IsNotice = IsNotice;
        }

        public boolean isIsReply() {
            return IsReply;
        }

        public void setIsReply(boolean IsReply) {
            this.IsReply = IsReply;
        }

        public boolean isIsMute() {
            return IsMute;
        }

        public void setIsMute(boolean IsMute) {
            this.IsMute = IsMute;
        }

        public boolean isIsShake() {
            return IsShake;
        }

        public void setIsShake(boolean IsShake) {
            this.IsShake = IsShake;
        }

        public String getImId() {
            return ImId;
        }

        public void setImId(String ImId) {
            this.ImId = ImId;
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

        /**
         * The parameter is lowercase, so the plain assignment needs no this prefix. The other
         * setters reuse the field name as the parameter and therefore need this.
         */
        public void setIscheck(boolean ischeck) {
            Ischeck = ischeck;
        }
    }
}
