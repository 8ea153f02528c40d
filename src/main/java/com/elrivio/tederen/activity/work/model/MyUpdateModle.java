/*
 * Carries a Count value and a list of ItemsBean entries, each entry a plain holder for an item's
 * title, ids, state, summaries, avatar and read flag. Count and Items are set separately, and
 * nothing here ties Count to Items.size(), so the two can differ. Neither class implements
 * Serializable.
 */
package com.elrivio.tederen.activity.work.model;

import java.util.List;

public class MyUpdateModle {

    /**
     * Count : 0
     */

    private int Count;
    /**
     * Null until setItems is called. The setter keeps the caller's list reference as is.
     */
    private List<ItemsBean> Items;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One item in the list. The sample comment lists its keys and example value types, and
     * CreatedDate and LastModifiedDate are fields beyond that list.
     */
    public static class ItemsBean {
        /**
         * Title : string
         * UserId : 1
         * State : string
         * ProcessNodeId : 1
         * ProcessId : 1
         * Id : 1
         * Guid : string
         * Summaries : ["string","string"]
         * AvatarUrl : string
         * TodoId : 1
         * IsRead : true
         */
        private String Title;
        /**
         * The int ids default to 0 when never set.
         */
        private int ProcessId;
        private int UserId;
        private String State;
        private int ProcessNodeId;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * A list of summary strings, null when never set. The sample shows it as an array of
         * strings.
         */
        private List<String> Summaries;
        private String AvatarUrl;
        private int TodoId;
        /**
         * Defaults to false. Its accessors are isRead and setRead, so bean introspection reports a
         * property named "read".
         */
        private boolean IsRead;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getProcessId() {
            return ProcessId;
        }

        public void setProcessId(int processId) {
            ProcessId = processId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public int getProcessNodeId() {
            return ProcessNodeId;
        }

        public void setProcessNodeId(int processNodeId) {
            ProcessNodeId = processNodeId;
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

        public List<String> getSummaries() {
            return Summaries;
        }

        public void setSummaries(List<String> Summaries) {
            this.Summaries = Summaries;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getTodoId() {
            return TodoId;
        }

        public void setTodoId(int TodoId) {
            this.TodoId = TodoId;
        }

        public boolean isRead() {
            return IsRead;
        }

        /**
         * The parameter is lowercase read, so the plain assignment targets the IsRead field.
         */
        public void setRead(boolean read) {
            IsRead = read;
        }
    }
}
