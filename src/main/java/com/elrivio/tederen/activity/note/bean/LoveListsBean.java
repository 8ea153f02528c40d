/*
 * Carries one page of likers: a total and a list of user rows, each with an id, avatar, name,
 * signature and date, passed through the getters and setters unchanged.
 */
package com.elrivio.tederen.activity.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of note/praise-page: the people who liked a note.
 */
public class LoveListsBean implements Serializable {

    /**
     * Total counts all likers, while Items holds only this page, so Items.size() can be smaller
     * than Total.
     */
    private int Total;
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
        private String UserName;
        private String Signature;
        /**
         * CreatedDate stays a string as sent. Parsing or formatting it is left to the caller.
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
    }
}
