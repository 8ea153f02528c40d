/*
 * Models a page of note comments as a two-level tree: the outer object holds the overall count and
 * this page's comments, and each comment holds its replies under NoteCommentReplyResults. No
 * method computes or validates anything, and values pass through the getters and setters as
 * stored. The fields match those of CommemtPlModle except for the reply list's key and element
 * type, so code written for one model cannot read the other's replies without mapping between
 * them. Every class here implements Serializable, which Java serialization requires of each object
 * reachable from the page.
 */
package com.elrivio.tederen.activity.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of note/comment-list: one page of the comments on a note, each with its replies.
 */
public class NoteComments implements Serializable {

    /**
     * Total counts comments across all pages, while Items carries only this page. For example, a
     * Total of 45 with 20 Items means 25 are on later pages.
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
     * Null when absent. Otherwise this is the stored list itself, not a copy.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean implements Serializable {

        private int Id;
        private int UserId;
        private String Name;
        private String AvatarUrl;
        /**
         * FloorCount and CreatedTime are strings kept as received, with no numeric or date
         * parsing.
         */
        private String FloorCount;
        private String CreatedTime;
        private String Content;
        /**
         * IsLaud and LaudCount are stored independently. Flipping a like from false/2 to true/3
         * takes both setters.
         */
        private boolean IsLaud;
        private int LaudCount;
        /**
         * Null when the key is absent. The getter returns the stored list itself, so a reply added
         * through it changes this comment.
         */
        private List<NoteCommentReplyResultsBean> NoteCommentReplyResults;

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

        public String getFloorCount() {
            return FloorCount;
        }

        public void setFloorCount(String FloorCount) {
            this.FloorCount = FloorCount;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public boolean isIsLaud() {
            return IsLaud;
        }

        public void setIsLaud(boolean IsLaud) {
            this.IsLaud = IsLaud;
        }

        public int getLaudCount() {
            return LaudCount;
        }

        public void setLaudCount(int LaudCount) {
            this.LaudCount = LaudCount;
        }

        public List<NoteCommentReplyResultsBean> getNoteCommentReplyResults() {
            return NoteCommentReplyResults;
        }

        public void setNoteCommentReplyResults(List<NoteCommentReplyResultsBean> NoteCommentReplyResults) {
            this.NoteCommentReplyResults = NoteCommentReplyResults;
        }

        /**
         * A reply under a comment: who wrote it, to whom, text and time.
         */
        public static class NoteCommentReplyResultsBean implements Serializable {

            /**
             * The writer (UserId, Name) and the addressee (ReplyUserId, ReplyName) are filled
             * independently, and nothing checks that the pairs agree.
             */
            private int Id;
            private int UserId;
            private int ReplyUserId;
            private String Name;
            private String ReplyName;
            private String Content;
            private String CreatedTime;
            /**
             * IsUnderstand defaults to false when the reply omits it.
             */
            private boolean IsUnderstand;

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

            public int getReplyUserId() {
                return ReplyUserId;
            }

            public void setReplyUserId(int ReplyUserId) {
                this.ReplyUserId = ReplyUserId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getReplyName() {
                return ReplyName;
            }

            public void setReplyName(String ReplyName) {
                this.ReplyName = ReplyName;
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

            public boolean isIsUnderstand() {
                return IsUnderstand;
            }

            public void setIsUnderstand(boolean IsUnderstand) {
                this.IsUnderstand = IsUnderstand;
            }
        }
    }
}
