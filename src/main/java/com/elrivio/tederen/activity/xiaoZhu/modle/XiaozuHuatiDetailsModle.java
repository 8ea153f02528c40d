/*
 * Carries the full state of one topic for display: its text, author, counters, flags for what the
 * current user has done, a paged list of praise entries and a list of attached items. The outer
 * class and both nested types implement Serializable, so the whole graph can be written out as one
 * object. Counters and flags are independent fields, and nothing recomputes a count when a flag
 * changes. A caller that toggles IsPraise must adjust PraiseCount itself. Every accessor reads or
 * writes one field directly, lists included.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing works only if every field value at run time is serializable too. The nested beans
 * are, but the lists stored in Items and Data must also be serializable List implementations such
 * as ArrayList, or writing fails with NotSerializableException. With no explicit serialVersionUID,
 * the JVM derives one from the class shape, so adding or removing members makes older serialized
 * copies unreadable.
 */
public class XiaozuHuatiDetailsModle implements Serializable {

    private int Id;
    private String Title;
    private int UserId;
    private String Content;
    private String UserName;
    private int ReadCount;
    private String CreatedDate;
    /**
     * These counts start at 0 and hold whatever was last set; none is derived from the flags below
     * or from the praise list.
     */
    private int CommentCount;
    private int CollectCount;
    private int RetransmissionCount;
    private int PraiseCount;
    /**
     * Null until set; its Total is stored apart from Items, so the two need not agree.
     */
    private TopicPraisePagedListBean TopicPraisePagedList;
    /**
     * Booleans default to false, so a topic built without these values reads with all four flags
     * off.
     */
    private boolean IsAdmin;
    private boolean IsCollect;
    private boolean IsRetransmission;
    private boolean IsPraise;
    /**
     * Null until set, so callers iterating it must check for null first.
     */
    private List<DataBean> Data;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public int getRetransmissionCount() {
        return RetransmissionCount;
    }

    public void setRetransmissionCount(int retransmissionCount) {
        RetransmissionCount = retransmissionCount;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        PraiseCount = praiseCount;
    }

    public TopicPraisePagedListBean getTopicPraisePagedList() {
        return TopicPraisePagedList;
    }

    public void setTopicPraisePagedList(TopicPraisePagedListBean topicPraisePagedListBean) {
        TopicPraisePagedList = topicPraisePagedListBean;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public boolean isIsRetransmission() {
        return IsRetransmission;
    }

    public void setIsRetransmission(boolean IsRetransmission) {
        this.IsRetransmission = IsRetransmission;
    }

    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made by the caller change this
     * object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static, so instances exist without an outer topic and hold no hidden reference to one; each
     * can be built and serialized on its own.
     */
    public static class TopicPraisePagedListBean implements Serializable {

        /**
         * Set independently of Items: with Total 30 and five entries in Items, the getters still
         * report 30 and 5.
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

        /**
         * One praise entry; it stores TopicTitle as its own text instead of referring back to the
         * enclosing topic.
         */
        public static class ItemsBean implements Serializable {
            private int UserId;
            private String UserName;
            private String CreatedDate;
            private String TopicTitle;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getTopicTitle() {
                return TopicTitle;
            }

            public void setTopicTitle(String TopicTitle) {
                this.TopicTitle = TopicTitle;
            }
        }
    }

    /**
     * One attached item. Type is a bare int and TextType a String; this class gives no meaning to
     * either value and does no checking, so the code that reads them decides how each value is
     * handled.
     */
    public static class DataBean implements Serializable {

        private String Author;
        private int Id;
        private String File;
        private String Text;
        private int Type;
        private String Content;
        private String Title;
        private String FileName;
        private String TextType;
        /**
         * The accessors are getCreatedData and setCreatedData, matching this field's spelling
         * rather than the CreatedDate used by the outer class, so anything that maps values by
         * name must use this spelling.
         */
        private String CreatedData;
        private String ArticleImgUrl;
        /**
         * Both counts default to 0; FileCount is not derived from File or FileName.
         */
        private int ReadCount;
        private int FileCount;

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getTextType() {
            return TextType;
        }

        public void setTextType(String textType) {
            TextType = textType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public Object getContent() {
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

        public String getArticleImgUrl() {
            return ArticleImgUrl;
        }

        public void setArticleImgUrl(String ArticleImgUrl) {
            this.ArticleImgUrl = ArticleImgUrl;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int FileCount) {
            this.FileCount = FileCount;
        }
    }
}
