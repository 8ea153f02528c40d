/*
 * Groups two lists under one object. IndividualGroupsBean entries carry ids, a parent id, a top
 * flag, a Guid and date strings. OftenContactInfosBean entries carry chat text and time, message
 * and chat type codes, an ImId, an avatar and a message count. Both nested types are static, so
 * they can be built without an outer instance. Every accessor reads or writes one field directly
 * with no checks, and both lists stay null until their setters run.
 */
package com.elrivio.tederen.fragment.message.bean;

import java.util.List;

public class HomOriginBean {

    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through getIndividualGroups. Callers must check for null before iterating, since nothing
     * replaces a missing list with an empty one.
     */
    private List<IndividualGroupsBean> IndividualGroups;
    /**
     * Handled the same way as IndividualGroups: no copy is made, and the value is null until
     * setOftenContactInfos is called.
     */
    private List<OftenContactInfosBean> OftenContactInfos;

    public List<IndividualGroupsBean> getIndividualGroups() {
        return IndividualGroups;
    }

    public void setIndividualGroups(List<IndividualGroupsBean> individualGroups) {
        IndividualGroups = individualGroups;
    }

    public List<OftenContactInfosBean> getOftenContactInfos() {
        return OftenContactInfos;
    }

    public void setOftenContactInfos(List<OftenContactInfosBean> oftenContactInfos) {
        OftenContactInfos = oftenContactInfos;
    }

    /**
     * Each entry carries its own Id and a ParentId as separate ints, and nothing here links one
     * entry to another through them.
     */
    public static class IndividualGroupsBean {

        private String Name;
        private int ParentId;
        private int UserId;
        private boolean IsTop;
        private int Id;
        /**
         * Guid and both date fields are plain Strings, so any format passed in is kept without
         * parsing or checking.
         */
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

        public int getUserId() {
            return UserId;
        }

        /**
         * The boolean accessors are named isTop and setTop rather than following the IsTop field
         * name.
         */
        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean top) {
            IsTop = top;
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

    /**
     * Holds the contact-side values. Id, UserId and ToUserId are three separate ints, each 0 until
     * set, and no setter keeps them in step.
     */
    public static class OftenContactInfosBean {

        private int Id;
        private int UserId;
        private String Name;
        private String ImId;
        private String AvatarUrl;
        private String ChatText;
        private String ChatTime;
        /**
         * MsgType and ChatType are bare int codes. Any value is accepted, and an entry that was
         * never set reports 0.
         */
        private int MsgType;
        private int ChatType;
        private boolean IsTop;
        private int ToUserId;
        //是否未读
        private int msgCount;

        /**
         * Unlike the other fields, msgCount starts lowercase. It is an int that reads 0 until
         * setMsgCount stores a value.
         */
        public int getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public String getChatTime() {
            return ChatTime;
        }

        public void setChatTime(String ChatTime) {
            this.ChatTime = ChatTime;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getChatText() {
            return ChatText;
        }

        public void setChatText(String ChatText) {
            this.ChatText = ChatText;
        }

        public String getImId() {
            return ImId;
        }

        public void setImId(String ImId) {
            this.ImId = ImId;
        }

        public int getChatType() {
            return ChatType;
        }

        public void setChatType(int ChatType) {
            this.ChatType = ChatType;
        }

        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean top) {
            IsTop = top;
        }

        public int getToUserId() {
            return ToUserId;
        }

        public void setToUserId(int ToUserId) {
            this.ToUserId = ToUserId;
        }
    }
}
