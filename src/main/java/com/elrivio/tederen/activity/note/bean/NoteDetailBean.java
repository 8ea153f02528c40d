/*
 * Gives the note detail screen one object that holds the note's header fields, counters, the
 * viewer's like and collect flags, a page of likers and a list of blocks. Gson fills the fields by
 * name, and one field accepts two key spellings. The blocks double as list rows: DataBean
 * implements MultiItemEntity and reports mType, a local field. This lets server blocks and
 * app-built summary rows share one multi-type list.
 */
package com.elrivio.tederen.activity.note.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET note/{id} as the note detail screen reads it.
 */
public class NoteDetailBean implements Serializable {

    private String Title;
    private String Name;
    private String CreatedDate;
    /**
     * The counters read 0 when absent, and the setters change only their own field. Nothing keeps
     * PraiseCount in step with the likers page.
     */
    private int ReadCount;
    private int PraiseCount;
    private int CollectCount;
    private int RetransmissionCount;
    private int CommentCount;
    private boolean IsPraise;
    /**
     * Gson reads this flag from either the IsCollect or the IsCollection key and writes it back
     * under IsCollect. isCollection and setCollection reach this same field.
     */
    @SerializedName(value = "IsCollect", alternate = {"IsCollection"})
    private boolean IsCollect;
    /**
     * Null when absent. Total here is a count held on its own, while Items carries only the user
     * names sent in this reply.
     */
    private NotePraisePagedListBean NotePraisePagedList;
    /**
     * Null when absent. getData returns the stored list itself, so rows added through it, such as
     * summary rows, land in this object.
     */
    private List<DataBean> Data;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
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

    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public boolean isCollection() {
        return IsCollect;
    }

    public void setCollection(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public NotePraisePagedListBean getNotePraisePagedList() {
        return NotePraisePagedList;
    }

    public void setNotePraisePagedList(NotePraisePagedListBean NotePraisePagedList) {
        this.NotePraisePagedList = NotePraisePagedList;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class NotePraisePagedListBean implements Serializable {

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

            private String UserName;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
        }
    }

    /**
     * A content block of the note, or a local summary row built with the 3-argument constructor.
     */
    public static class DataBean implements MultiItemEntity, Serializable {

        /**
         * Id through Author come from the reply, while the three fields after Author are set only
         * by the app.
         */
        private int Id;
        /** 1 text, 2 image, 7 note. */
        private int Type;
        private String Content;
        private String File;
        private String Title;
        private String Author;
        /** Local: the list row type, returned by getItemType(). */
        private int mType;
        /** Local: text of a summary row. */
        private String names;
        /** Local: number shown on a summary row. */
        private int count;

        /**
         * This explicit no-arg constructor is needed because declaring the 3-argument one removes
         * Java's implicit default. It leaves every field at 0 or null.
         */
        public DataBean() {
        }

        /**
         * Builds a summary row by setting only mType, names and count, so Type stays 0 and
         * Content, File, Title and Author stay null. For example, new DataBean(4, "x", 12) reports
         * item type 4 and count 12.
         */
        public DataBean(int mType, String names, int count) {
            this.mType = mType;
            this.names = names;
            this.count = count;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getmType() {
            return mType;
        }

        public void setmType(int mType) {
            this.mType = mType;
        }

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns mType, not Type. A block filled from the reply therefore reports 0 unless
         * setmType is called, while a summary row reports the type passed to its constructor.
         */
        @Override
        public int getItemType() {
            return mType;
        }
    }
}
