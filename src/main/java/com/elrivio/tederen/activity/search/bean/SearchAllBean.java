/*
 * Holds one page of mixed search hits as decoded from the JSON reply, with field names matching
 * the keys. Each item can be any of the kinds listed on SearchType, and only some fields apply to
 * a given kind. Any field left out of the reply stays null, or 0 for the ints.
 */
package com.elrivio.tederen.activity.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of elastics/search: hits of every kind for one keyword.
 */
public class SearchAllBean implements Serializable {

    /**
     * The server's hit count; it can differ from the number of Items on this page.
     */
    private int Total;
    /**
     * Null when the reply carries no Items key, so callers check it before iterating.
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

    /**
     * One hit; whoever shows it reads SearchType to decide which of Title, Name and Content to
     * use.
     */
    public static class ItemsBean implements Serializable {

        private int Id;
        /** 1 notice, 2 contact, 3 single chat, 4 group chat, 5 article. */
        private int SearchType;
        private int UserId;
        private String AvatarUrl;
        private String Content;
        private String Name;
        private String Title;
        /**
         * The date is kept as the raw string from the server and is never parsed here.
         */
        private String CreatedDate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getSearchType() {
            return SearchType;
        }

        public void setSearchType(int SearchType) {
            this.SearchType = SearchType;
        }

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
