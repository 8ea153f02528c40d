/*
 * Holds a count and a list of people entries, each with a user id, avatar URL, name, department
 * name and a creation date kept as a string. The outer model and its nested ItemsBean both
 * implement Serializable, so a filled model can be put in an Intent or Bundle; the Items list must
 * then be a serializable type such as ArrayList.
 */
package com.elrivio.tederen.activity.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List of the people who read an item: avatar, name, department and when they read it.
 */
public class YueduListModel implements Serializable {

    /**
     * Total is kept apart from Items and need not equal its size; it stays 0 until set.
     */
    private int Total;
    /**
     * Items stays null until set, so code iterating it needs a null check.
     */
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean implements Serializable {

        private int UserId;
        private String AvatarUrl;
        private String Name;
        private String DepartmentName;
        /**
         * CreatedDate is a plain string, so any parsing or formatting of the date is left to the
         * caller.
         */
        private String CreatedDate;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
