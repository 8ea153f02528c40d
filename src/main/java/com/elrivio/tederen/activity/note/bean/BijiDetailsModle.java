/*
 * Holds one note as a plain data object: counters and the viewer's two flags sit on the outer
 * object, and a nested page of likers and a list of content blocks hang beneath it. Nothing is
 * computed here. Each getter returns its field and each setter replaces it, so values are read
 * exactly as delivered, and any change after a like or collect has to be written back through the
 * setters. The outer class and both nested classes implement Serializable, which Java
 * serialization needs for every object reachable from the note.
 */
package com.elrivio.tederen.activity.note.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET note/{id}: a note with its counters, flags, first likers and content blocks.
 */
public class BijiDetailsModle implements Serializable {

    /**
     * The capitalised field names follow the reply's keys. A name-based JSON reader fills fields
     * by name, so renaming one would leave it at its default.
     */
    private int Id;
    private int UserId;
    private int FolderId;
    private String FolderName;
    private String Title;
    private String Name;
    /**
     * The counters are plain ints and read 0 when the reply omits them. Nothing here ties
     * PraiseCount to the number of entries in NotePraisePagedList.Items.
     */
    private int ReadCount;
    private int PraiseCount;
    private int CollectCount;
    private int RetransmissionCount;
    private int CommentCount;
    /**
     * The flags default to false when absent, so a missing key reads the same as a false value.
     */
    private boolean IsPraise;
    private boolean IsCollect;
    /**
     * Object and list fields stay null when the reply lacks them, so check them before reading
     * Items or iterating Data.
     */
    private NotePraisePagedListBean NotePraisePagedList;
    private List<DataBean> Data;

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

    public int getFolderId() {
        return FolderId;
    }

    public void setFolderId(int FolderId) {
        this.FolderId = FolderId;
    }

    public String getFolderName() {
        return FolderName;
    }

    public void setFolderName(String FolderName) {
        this.FolderName = FolderName;
    }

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

    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean IsCollect) {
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

    /**
     * A page of likers. Total is a count held on its own, while Items holds only the entries
     * carried in this reply, each reduced to a user name. A Total of 30 with 5 Items is a valid
     * state.
     */
    public static class NotePraisePagedListBean implements Serializable {

        private int Total;
        private List<ItemsBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this page.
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

    /**
     * One content block of the note. Type is an int tag stored as received, and the class does not
     * check that the text or file fields match it.
     */
    public static class DataBean implements Serializable {

        private int Type;
        private String Text;
        private String File;
        private String Title;
        private String Author;
        /**
         * Id has a getter but no setter, so only a reader that writes fields directly can fill it.
         */
        private int Id;

        public int getId() {
            return Id;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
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
    }
}
