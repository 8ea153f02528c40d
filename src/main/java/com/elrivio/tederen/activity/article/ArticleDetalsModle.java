/*
 * A plain bean for an article detail reply, filled by Gson from JSON. Gson matches keys to field
 * names, including their capital letters. The nested types form a tree: a list of blocks, each
 * with Data and an optional File URL, and a praise list with a Total and Items of user names.
 * Every class in the tree implements Serializable, so the whole object can go into an Intent extra
 * or a Bundle. Setters only store the value; nothing is validated or derived.
 */
package com.elrivio.tederen.activity.article;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET article/detail/{id}: the article, its blocks, counters, flags and first likers.
 */
public class ArticleDetalsModle implements Serializable {

    private int Id;
    private String Title;
    private String Author;
    private String Source;
    /**
     * AddDate is kept as the raw string from the reply; nothing here parses it.
     */
    private String AddDate;
    /**
     * When a key is absent from the JSON, the int counters stay at 0.
     */
    private int ReadCount;
    private int PraiseCount;
    private int CollectCount;
    private int RetransmissionCount;
    private int CommentCount;
    /**
     * Filled from IsPraise, or from IsLaud if the reply uses that name instead. If both keys
     * appear, Gson keeps the one it reads last.
     */
    @SerializedName(value = "IsPraise", alternate = {"IsLaud"})
    private boolean IsPraise;
    /**
     * Same rule as above: IsCollect or its alternate name IsCollection.
     */
    @SerializedName(value = "IsCollect", alternate = {"IsCollection"})
    private boolean IsCollect;
    /**
     * Stays null when the reply has no ArticleBlocks key, so callers must check before iterating.
     */
    private List<ArticleBlocksBean> ArticleBlocks;
    /**
     * Total comes from the reply itself and is not computed from the size of Items.
     */
    private ArticlePraisePagedListBean ArticlePraisePagedList;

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

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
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

    /**
     * The boolean accessors are named isPraise and setPraise. Gson works on fields, not accessors,
     * so these names do not affect parsing.
     */
    public boolean isPraise() {
        return IsPraise;
    }

    public void setPraise(boolean IsPraise) {
        this.IsPraise = IsPraise;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean IsCollect) {
        this.IsCollect = IsCollect;
    }

    public List<ArticleBlocksBean> getArticleBlocks() {
        return ArticleBlocks;
    }

    public void setArticleBlocks(List<ArticleBlocksBean> ArticleBlocks) {
        this.ArticleBlocks = ArticleBlocks;
    }

    public ArticlePraisePagedListBean getArticlePraisePagedList() {
        return ArticlePraisePagedList;
    }

    public void setArticlePraisePagedList(ArticlePraisePagedListBean ArticlePraisePagedList) {
        this.ArticlePraisePagedList = ArticlePraisePagedList;
    }

    /**
     * Data always carries Text, Caption and File together; the reply decides which of them are
     * filled for a given Type.
     */
    public static class ArticleBlocksBean implements Serializable {

        /** "paragraph", "header" or "image". */
        private String Type;
        private DataBean Data;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public static class DataBean implements Serializable {

            private String Text;
            private String Caption;
            private FileBean File;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getCaption() {
                return Caption;
            }

            public void setCaption(String Caption) {
                this.Caption = Caption;
            }

            public FileBean getFile() {
                return File;
            }

            public void setFile(FileBean File) {
                this.File = File;
            }

            /**
             * Only Url is read from a block's file object; any other keys in it are skipped.
             */
            public static class FileBean implements Serializable {

                private String Url;

                public String getUrl() {
                    return Url;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }
            }
        }
    }

    /**
     * The praise list as given in the reply: a count and a list of likers.
     */
    public static class ArticlePraisePagedListBean implements Serializable {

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
         * Each liker keeps only UserName; other keys in an item are ignored.
         */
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
