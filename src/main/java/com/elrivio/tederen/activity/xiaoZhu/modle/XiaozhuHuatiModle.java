/*
 * Holds a paged list of topic entries: a Total count and Items, where each item has author fields,
 * counters, three state flags, an optional folder and a list of content blocks. The outer class
 * and all three nested classes implement Serializable. A whole instance can therefore be written
 * with Java object serialization, which walks from the outer object into each item, its
 * FolderResultBean and every DataBean. All classes are plain mutable holders with no validation.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before the change then fail to deserialize
 * with InvalidClassException; this applies to each nested class too.
 */
public class XiaozhuHuatiModle implements Serializable {
    private int Total;
    /**
     * List itself is not Serializable, so serialization succeeds only if the list object actually
     * stored here is, as ArrayList is. The same holds for ItemsBean.Data.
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
     * Serializable is needed here because ItemsBean holds one in FolderResult. A non-serializable
     * value in that field would make writing the item throw NotSerializableException.
     */
    public static class FolderResultBean implements Serializable{

        private String FolderName;
        private int Id;

        public String getFolderName() {
            return FolderName;
        }

        public void setFolderName(String FolderName) {
            this.FolderName = FolderName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    public static class ItemsBean implements Serializable {

        /**
         * The counters are independent ints, each 0 until set. Nothing ties them to the flags, so
         * setting IsPraise to true does not change PraiseCount.
         */
        private int CollectCount;
        private String Title;
        private String UserName;
        private String AvatarUrl;
        private boolean IsCollect;
        private boolean IsRetransmission;
        private int Id;
        private int UserId;
        private String CreatedDate;
        private int RetransmissionCount;
        private int CommentCount;
        private int ReadCount;
        /**
         * FolderResult starts null and may remain so, so readers must check it before calling
         * getFolderName or getId on it.
         */
        private FolderResultBean FolderResult;
        private List<DataBean> Data;
        private String Content;
        /**
         * SourceUserId appears both here and on each DataBean. The two are separate fields, and
         * setting one does not update the other.
         */
        private int SourceUserId;
        private boolean IsPraise;
        private int PraiseCount;
        private String DepartmentName;
        private int DataType;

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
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

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }


        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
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
         * These accessors drop the field's Is prefix: isPraise and setPraise reach IsPraise, and
         * likewise for IsCollect and IsRetransmission. JavaBeans introspection therefore names
         * these properties praise, collect and retransmission. The setter parameters differ from
         * the field names, so no this is needed.
         */
        public boolean isPraise() {
            return IsPraise;
        }

        public void setPraise(boolean Praise) {
            IsPraise = Praise;
        }

        public boolean isCollect() {
            return IsCollect;
        }

        public void setCollect(boolean Collect) {
            IsCollect = Collect;
        }

        public boolean isRetransmission() {
            return IsRetransmission;
        }

        public void setRetransmission(boolean Retransmission) {
            IsRetransmission = Retransmission;
        }

        public FolderResultBean getFolderResult() {
            return FolderResult;
        }

        public void setFolderResult(FolderResultBean FolderResult) {
            this.FolderResult = FolderResult;
        }

        public int getSourceUserId() {
            return SourceUserId;
        }

        public void setSourceUserId(int SourceUserId) {
            this.SourceUserId = SourceUserId;
        }

        /**
         * Static nested in ItemsBean, so its full name is XiaozhuHuatiModle.ItemsBean.DataBean. It
         * carries the same fields as AddhuatiDetailsModle plus SourceUserId, except that Id is a
         * String here and an int there. Copying between the two therefore needs a conversion such
         * as Integer.parseInt, which throws on non-numeric text.
         */
        public static class DataBean implements Serializable{
            private int SourceUserId;

            public int getSourceUserId() {
                return SourceUserId;
            }

            public void setSourceUserId(int sourceUserId) {
                SourceUserId = sourceUserId;
            }

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String author) {
                Author = author;
            }

            /**
             * Fields declared after methods are still ordinary instance fields. Java lets members
             * appear in any order, so getAuthor above compiles and reads this field.
             */
            private String Author;

            private int Type;
            private String Content;
            private String Title;
            private String TextType;
            private String Id;
            private String File;
            private String Text;
            private String FileName;
            /**
             * CreatedData is spelled differently from ItemsBean's CreatedDate. The two are
             * separate fields with their own accessors.
             */
            private String CreatedData;

            public String getTextType() {
                return TextType;
            }

            public void setTextType(String textType) {
                TextType = textType;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getFile() {
                return File;
            }

            public void setFile(String file) {
                File = file;
            }

            public String getText() {
                return Text;
            }

            public void setText(String text) {
                Text = text;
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

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getCreatedData() {
                return CreatedData;
            }

            public void setCreatedData(String CreatedData) {
                this.CreatedData = CreatedData;
            }
        }

    }
}
