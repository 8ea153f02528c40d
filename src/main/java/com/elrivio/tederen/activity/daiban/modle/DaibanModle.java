/*
 * Plain data holders for a to-do list: a count plus a list of items, each carrying ids, flags,
 * state, dates kept as strings and summary lines. There are only getters and setters, with no
 * checks or defaults, so reference fields stay null and ints stay zero until set.
 */
package com.elrivio.tederen.activity.daiban.modle;

import java.util.List;

public class DaibanModle {

    /**
     * Count is stored separately from Items, and nothing here keeps it equal to Items.size().
     */
    private int Count;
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
     * One to-do entry. DaibanAdapter reads its title, avatar URL, created date, state and
     * summaries.
     */
    public static class ItemsBean {

        private String Title;
        private String AvatarUrl;
        private int ProcessId;
        private int FlowId;
        private int UserId;
        private String Type;
        private boolean IsDone;
        private boolean IsChecked;
        private String Message;
        private int Id;
        private String Guid;
        /**
         * Kept as text. The adapter always drops its last three characters, and also its first
         * five when the text contains the current year. So a 19-character value in the current
         * year shows characters 5 to 15.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * DaibanAdapter recognises "Meeting", "Checked" and "Denied" and shows any other value as
         * pending.
         */
        private String State;
        private int TodoId;
        /**
         * Order matters: the adapter puts elements 0, 1 and 2 on its three summary lines.
         */
        private List<String> Summaries;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getProcessId() {
            return ProcessId;
        }

        public void setProcessId(int ProcessId) {
            this.ProcessId = ProcessId;
        }

        public int getFlowId() {
            return FlowId;
        }

        public void setFlowId(int FlowId) {
            this.FlowId = FlowId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * The doubled "Is" comes from the field name IsDone combined with the boolean getter
         * prefix.
         */
        public boolean isIsDone() {
            return IsDone;
        }

        public void setIsDone(boolean IsDone) {
            this.IsDone = IsDone;
        }

        public boolean isIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(boolean IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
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

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public int getTodoId() {
            return TodoId;
        }

        public void setTodoId(int TodoId) {
            this.TodoId = TodoId;
        }
    }
}
