/*
 * Holds a list of label items together with a Total count. Each ItemsBean carries ids, a Guid,
 * creation and modification dates as raw strings, a title and an ischeck flag. Every member is a
 * plain field behind a getter and setter, with no checks; unset references stay null, and unset
 * numbers stay 0.
 */
package com.elrivio.tederen.activity.schedule.bean;

import java.util.List;

public class DaibanBiaoqianModle {
    /**
     * Stored apart from Items; nothing here keeps it equal to the list's size.
     */
    private int Total;
    /**
     * Null until setItems is called, so callers must check it before iterating.
     */
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * One label. BiaoqianAdapter reads its Title, Id and ischeck to draw a row.
     */
    public static class ItemsBean {
        private int UserId;
        /**
         * An Id of 0, which is also the value when unset, makes BiaoqianAdapter hide the xiugai
         * and shanchu views for that row.
         */
        private int Id;
        private String Guid;
        /**
         * Both dates stay raw strings; this class does no parsing or formatting.
         */
        private String CreatedDate;
        private String LastModifiedDate;
        private String Title;
        /**
         * Written in lowercase, unlike the other fields. It defaults to false and picks the
         * selected or unselected circle in BiaoqianAdapter.
         */
        private boolean ischeck;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            LastModifiedDate = lastModifiedDate;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
