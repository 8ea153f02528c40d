/*
 * Carries an int Total and a list of entries, each holding a user id, user name, signature, avatar
 * URL, department name, topic name and a creation date as text.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.util.List;

public class DianzanListModle {
    /**
     * Total is stored on its own and is not computed from Items, so nothing keeps it equal to
     * Items.size() and the two can differ.
     */
    private int Total;
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        // Parameters share the fields' exact names, so this is required here. Without it the
        // assignment would write the parameter to itself and leave the field unchanged; the same
        // holds for every setter in this file.
        this.Total = Total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {

        private int UserId;
        private String UserName;
        private String Signature;
        /**
         * CreatedDate is kept as an unparsed String, so any date formatting or comparison must be
         * done by the caller.
         */
        private String CreatedDate;
        private String TopicName;
        private String AvatarUrl;
        private String DepartmentName;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getSignature() {
            return Signature;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }
    }
}
