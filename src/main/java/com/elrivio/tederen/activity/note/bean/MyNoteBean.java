/*
 * Models one page of a folder listing in which notes and folders are mixed in one list, each row
 * shaped by the same ItemsBean. The reply fills the server fields of each row. Three local fields,
 * a row type and two edit-mode ticks, are set by the app and read back through getItemType and the
 * selection getters, which is how a multi-type list adapter sees the row. A row's DataType and
 * Data list describe its content blocks or the item it points at. All four classes implement
 * Serializable and none of the local fields is transient, so a serialized row or page keeps its
 * local state.
 */
package com.elrivio.tederen.activity.note.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of note/search: one page of the notes and folders in a folder.
 */
public class MyNoteBean implements Serializable {

    /**
     * Total counts rows across all pages, while Items is only this page.
     */
    private int Total;
    /**
     * IsCollect belongs to the page, not to each row. isCollect and setCollect read and write it.
     */
    private boolean IsCollect;
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One row: a note (AttributeValue 1) or a folder (AttributeValue 2).
     */
    public static class ItemsBean implements MultiItemEntity, Serializable {

        /**
         * Note rows and folder rows share every field. A row holds only what the reply sends, and
         * the rest stay 0, false or null.
         */
        private int Id;
        private int MiddleId;
        private int ParentId;
        private int UserId;
        /** 1 public, 2 private, 3 shared. */
        private int RoleId;
        /** 1 note, 2 folder. */
        private int AttributeValue;
        /**
         * These folder fields sit beside the note fields in the same row, and the class never
         * checks them against AttributeValue.
         */
        private String FolderName;
        private int FolderType;
        private int FileCount;
        private String EnjoyUser;
        /**
         * IsTop is stored as sent. Nothing here reorders Items by it.
         */
        private boolean IsTop;
        private String Name;
        private String AvatarUrl;
        /**
         * CreatedDate stays the raw string from the reply.
         */
        private String CreatedDate;
        private int ReadCount;
        private String Title;
        private String Content;
        private int CommentCount;
        private int PraiseCount;
        /**
         * IsPraise and PraiseCount change separately. setPraise(true) leaves PraiseCount alone, so
         * a like toggled from false/4 to true/5 needs both setters.
         */
        private boolean IsPraise;
        /** 0 text, 2 pictures, 3 attachment. */
        private int DataType;
        /**
         * Null when the reply carries no blocks. DataType is a separate tag, and the class does
         * not check it against this list.
         */
        private List<DataBean> Data;
        /** Local: the list row type, returned by getItemType(). */
        private int type;
        /** Local: ticked in edit mode. */
        private boolean isSelected;
        /** Local: the tick box is shown. */
        private boolean isShowSelecte;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMiddleId() {
            return MiddleId;
        }

        public void setMiddleId(int MiddleId) {
            this.MiddleId = MiddleId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public int getAttributeValue() {
            return AttributeValue;
        }

        public void setAttributeValue(int AttributeValue) {
            this.AttributeValue = AttributeValue;
        }

        public String getFolderName() {
            return FolderName;
        }

        public void setFolderName(String FolderName) {
            this.FolderName = FolderName;
        }

        public int getFolderType() {
            return FolderType;
        }

        public void setFolderType(int FolderType) {
            this.FolderType = FolderType;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int FileCount) {
            this.FileCount = FileCount;
        }

        public String getEnjoyUser() {
            return EnjoyUser;
        }

        public void setEnjoyUser(String EnjoyUser) {
            this.EnjoyUser = EnjoyUser;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public boolean isPraise() {
            return IsPraise;
        }

        public void setPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public int getDataType() {
            return DataType;
        }

        public void setDataType(int DataType) {
            this.DataType = DataType;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * getType and setType reach the local row type, not the DataBean Type field. getItemType
         * returns the same value.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Both edit-mode flags start false. Clearing isShowSelecte does not clear isSelected, so a
         * row can stay ticked while its box is hidden unless both are reset.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isShowSelecte() {
            return isShowSelecte;
        }

        public void setShowSelecte(boolean isShowSelecte) {
            this.isShowSelecte = isShowSelecte;
        }

        /**
         * This is the MultiItemEntity hook that the adapter uses to pick a layout. A row whose
         * type was never set through setType reports 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        /**
         * One content block of a note, or the item a forwarded note points at (Type = kind of item, Id = its id).
         */
        public static class DataBean implements Serializable {

            private int Id;
            private int Type;
            private String Title;
            private String Author;
            /**
             * File and FileName are separate strings, and neither is derived from the other.
             */
            private String File;
            private String FileName;
            private int ReadCount;
            /**
             * A list of URL strings that is null when absent and may be empty. The getter hands
             * out the stored list itself, so changes made through it show up in this block.
             */
            private List<String> ArticleImgUrl;
            /**
             * SourceUserId is a plain int that reads 0 when the reply omits it.
             */
            private int SourceUserId;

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

            public String getFile() {
                return File;
            }

            public void setFile(String File) {
                this.File = File;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public int getReadCount() {
                return ReadCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            public List<String> getArticleImgUrl() {
                return ArticleImgUrl;
            }

            public void setArticleImgUrl(List<String> ArticleImgUrl) {
                this.ArticleImgUrl = ArticleImgUrl;
            }

            public int getSourceUserId() {
                return SourceUserId;
            }

            public void setSourceUserId(int SourceUserId) {
                this.SourceUserId = SourceUserId;
            }
        }
    }
}
