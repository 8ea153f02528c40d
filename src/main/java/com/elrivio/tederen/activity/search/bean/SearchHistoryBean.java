/*
 * Holds one page of found chat messages, decoded from the JSON reply with field names matching its
 * keys. Each item implements the adapter library's MultiItemEntity, so a multi-type list adapter
 * can choose a row layout for it from MsgType. Total and Items work as in the other paged replies.
 */
package com.elrivio.tederen.activity.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of chat-record/history: one page of chat messages found.
 */
public class SearchHistoryBean implements Serializable {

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

    /**
     * Through getItemType, MsgType does two jobs: it is the message kind and also the adapter's
     * view type.
     */
    public static class ItemsBean implements MultiItemEntity, Serializable {

        private int Id;
        /** Also the row type: 0 time, 2 picture, 3 file, 4 video. */
        private int MsgType;
        /**
         * Kept as a raw string; a row can use it to show a picture, file or video.
         */
        private String FileUrl;
        private String AvatarUrl;
        private String Name;
        private String CreatedDate;
        private String Content;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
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

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        @Override
        public int getItemType() {
            // Returns the MsgType value unchanged, so changing how MsgType is numbered also
            // changes which row layout each message gets.
            return MsgType;
        }
    }
}
