/*
 * Holds one meeting summary's header for a detail view: who wrote it, four counters, the viewer's
 * own like and collect flags, and a nested page of likers. Nothing here computes anything; values
 * stay as they were set, with ints at 0, booleans false and objects null for any field left unset.
 * Every nested bean is Serializable too, because serializing the outer object walks into
 * PraisePagedList and its Items, and a non-serializable member there would make the whole object
 * fail.
 */
package com.elrivio.tederen.activity.huiyi.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET meeting/summary/{id}: counters, flags and the first likers of a meeting summary.
 */
public class HuiyijiyaoDetailsModle implements Serializable {

    private int Id;
    private String Title;
    private String UserName;
    private int UserId;
    /**
     * The four counters are independent ints; no code here keeps PraiseCount in step with
     * PraisePagedList.Total or with the IsPraise flag.
     */
    private int PraiseCount;
    private int CollectCount;
    private int RetransmissionCount;
    private int CommentCount;
    private boolean IsPraise;
    private boolean IsCollect;
    private PraisePagedListBean PraisePagedList;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int CollectCount) {
        this.CollectCount = CollectCount;
    }

    public int getRetransmissionCount() {
        return RetransmissionCount;
    }

    public void setRetransmissionCount(int RetransmissionCount) {
        this.RetransmissionCount = RetransmissionCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    /**
     * The getter is named isIsPraise because the field itself starts with Is; bean introspection
     * reads it as a property called isPraise.
     */
    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public PraisePagedListBean getPraisePagedList() {
        return PraisePagedList;
    }

    public void setPraisePagedList(PraisePagedListBean PraisePagedList) {
        this.PraisePagedList = PraisePagedList;
    }

    public static class PraisePagedListBean implements Serializable {

        /**
         * Total can be larger than Items.size() when Items holds only the first likers, so show
         * Total as the count rather than the list length.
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
         * Null when nothing has set it, so check before iterating.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean implements Serializable {

            private String UserName;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
    }
}
