/*
 * Holds one page of comments on a topic and, for each comment, its replies, as plain mutable
 * fields with direct getters and setters. Total is stored as given and is not computed from Items,
 * so it can differ from Items.size(), and Items is null until set. None of these types implements
 * Serializable, so they cannot go where a Serializable is required, unlike the topic detail model.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.util.List;

public class XiaozuHuatiPinglunListModle {

    /**
     * Nothing ties this to Items: with Total 45 and 20 entries in Items, the getters still report
     * 45 and 20.
     */
    private int Total;
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the list itself, so adding to it changes this page in place.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One comment. Static, so it can be created without an outer instance.
     */
    public static class ItemsBean {

        /**
         * Kept as a String, not an int, so ordering by it compares text: "10" sorts before "9".
         */
        private String FloorCount;
        private String Name;
        private String AvatarUrl;
        private String Content;
        private String CreatedTime;
        /**
         * LaudCount and IsLaud are stored independently; flipping IsLaud leaves LaudCount
         * unchanged, so callers must update both.
         */
        private int LaudCount;
        private boolean IsLaud;
        private int Id;
        private int TopicId;
        private int UserId;
        /**
         * Null until set; each entry is a reply under this comment.
         */
        private List<TopicCommentReplyResultsBean> TopicCommentReplyResults;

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getFloorCount() {
            return FloorCount;
        }

        public void setFloorCount(String floorCount) {
            FloorCount = floorCount;
        }

        public int getLaudCount() {
            return LaudCount;
        }

        public void setLaudCount(int LaudCount) {
            this.LaudCount = LaudCount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTopicId() {
            return TopicId;
        }

        public void setTopicId(int TopicId) {
            this.TopicId = TopicId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public boolean isIsLaud() {
            return IsLaud;
        }

        public void setIsLaud(boolean IsLaud) {
            this.IsLaud = IsLaud;
        }

        public List<TopicCommentReplyResultsBean> getTopicCommentReplyResults() {
            return TopicCommentReplyResults;
        }

        public void setTopicCommentReplyResults(List<TopicCommentReplyResultsBean> TopicCommentReplyResults) {
            this.TopicCommentReplyResults = TopicCommentReplyResults;
        }

        /**
         * One reply. ReplyName is stored apart from Name, so a reply carries two display names,
         * and neither is looked up from UserId.
         */
        public static class TopicCommentReplyResultsBean {

            private String Name;
            private String Content;
            private String CreatedTime;
            private int Id;
            private int UserId;
            /**
             * Defaults to false when never set.
             */
            private boolean IsUnderstand;
            private String ReplyName;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getReplyName() {
                return ReplyName;
            }

            public void setReplyName(String replyName) {
                ReplyName = replyName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreatedTime() {
                return CreatedTime;
            }

            public void setCreatedTime(String CreatedTime) {
                this.CreatedTime = CreatedTime;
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

            public boolean isIsUnderstand() {
                return IsUnderstand;
            }

            public void setIsUnderstand(boolean IsUnderstand) {
                this.IsUnderstand = IsUnderstand;
            }
        }
    }
}
