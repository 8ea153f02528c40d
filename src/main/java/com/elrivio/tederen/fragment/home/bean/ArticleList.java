/*
 * Holds one page of article data: a Total, a list of ItemsBean entries and an attached
 * CommentListBean, all read and written through accessors with no logic between them. ItemsBean,
 * ArticleBlocksBean and the outer class implement MultiItemEntity, so a multi-type list adapter
 * calls getItemType on each to pick a row layout. The outer class always answers 0, an item
 * answers its laytype, and a block parses its Type string. Every nested class down to FileBean
 * implements Serializable with a fixed serialVersionUID, so an ArticleList can be written and read
 * back through Java serialization as long as every object it references is serializable too.
 */
package com.elrivio.tederen.fragment.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrivio.tederen.activity.search.bean.CommentListBean;

import java.io.Serializable;
import java.util.List;

public class ArticleList implements Serializable, MultiItemEntity {

    /**
     * Java serialization compares this value with the one stored in a stream, so changing it makes
     * ArticleList objects serialized earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 8771380242377833506L;
    /**
     * Total is set separately from Items, and nothing here keeps it equal to Items.size(), so the
     * two can differ and either may be read without the other.
     */
    private int Total;
    private List<ItemsBean> Items;
    /**
     * Serializing an ArticleList also writes this field, so when it is non-null its class must be
     * serializable or writeObject throws NotSerializableException.
     */
    private CommentListBean commentListBean;

    public CommentListBean getCommentListBean() {
        return commentListBean;
    }

    public void setCommentListBean(CommentListBean commentListBean) {
        this.commentListBean = commentListBean;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getItems.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    //Items里面的子项
    public static class ItemsBean implements Serializable, MultiItemEntity {

        /**
         * As with the outer class, this fixed ID must stay unchanged for stored ItemsBean objects
         * to deserialize.
         */
        private static final long serialVersionUID = 2455397471928028529L;
        /**
         * The fields keep their capitalized names, and the accessors are the only way in; none of
         * them validates or converts a value.
         */
        private int Id;
        private String Type;
        private String Title;
        private String Summary;
        private String Author;
        private String Source;
        /**
         * IsChecked is exposed through isIsChecked/setIsChecked, so bean introspection sees a
         * property named isChecked, while IsLaud, IsCollection, IsRetransmission and IsDone appear
         * as laud, collection, retransmission and done.
         */
        private boolean IsChecked;
        /**
         * AddDate, CreatedDate and LastModifiedDate are kept as the strings they were set with; no
         * parsing or format check happens here.
         */
        private String AddDate;
        private int Sort;
        /**
         * The counts are plain ints with no bounds check, so a setter stores a negative value as
         * given.
         */
        private int CommentCount;
        private int CollectCount;
        private int RetransmissionCount;
        private int PraiseCount;
        private int GroupId;
        private String GroupName;
        /**
         * This nested paged object types its Items with a wildcard, so callers must cast its
         * elements themselves.
         */
        private ArticlePraisePagedListBean ArticlePraisePagedList;
        private int ReadCount;
        private boolean IsTop;
        private boolean IsLaud;
        private boolean IsCollection;
        private boolean IsRetransmission;
        private String Message;
        private String State;
        private boolean IsDone;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;
        /**
         * ImageUrls, ArticleBlocks and Summaries are stored by reference and stay null until set,
         * so callers should check them before iterating.
         */
        private List<String> ImageUrls;
        private List<ArticleBlocksBean> ArticleBlocks;
        private List<String> Summaries;
        /**
         * laytype is the view type this item reports through getItemType; it stays 0 until
         * setLaytype is called, so items that were never given one all share one layout.
         */
        private int laytype;
        private int SourceType;
        private int UserId;


        private int FlowId;
        private int ProcessId;
        private String AvatarUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int groupId) {
            GroupId = groupId;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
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

        public boolean isIsChecked() {
            return IsChecked;
        }

        public void setIsChecked(boolean IsChecked) {
            this.IsChecked = IsChecked;
        }

        public String getAddDate() {
            return AddDate;
        }

        public void setAddDate(String AddDate) {
            this.AddDate = AddDate;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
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

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String groupName) {
            GroupName = groupName;
        }

        public ArticlePraisePagedListBean getArticlePraisePagedList() {
            return ArticlePraisePagedList;
        }

        public void setArticlePraisePagedList(ArticlePraisePagedListBean ArticlePraisePagedList) {
            this.ArticlePraisePagedList = ArticlePraisePagedList;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean isTop) {
            IsTop = isTop;
        }

        public boolean isLaud() {
            return IsLaud;
        }

        public void setLaud(boolean laud) {
            IsLaud = laud;
        }

        public boolean isCollection() {
            return IsCollection;
        }

        public void setCollection(boolean collection) {
            IsCollection = collection;
        }

        public boolean isRetransmission() {
            return IsRetransmission;
        }

        public void setRetransmission(boolean retransmission) {
            IsRetransmission = retransmission;
        }

        public List<String> getImageUrls() {
            return ImageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            ImageUrls = imageUrls;
        }

        public List<ArticleBlocksBean> getArticleBlocks() {
            return ArticleBlocks;
        }

        public void setArticleBlocks(List<ArticleBlocksBean> ArticleBlocks) {
            this.ArticleBlocks = ArticleBlocks;
        }

        /**
         * Returns laytype directly, so an adapter routes this item by whatever setLaytype last
         * stored; for example, after setLaytype(2) the item is bound with the layout registered
         * for type 2.
         */
        @Override
        public int getItemType() {
            return laytype;
        }

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int sourceType) {
            SourceType = sourceType;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getFlowId() {
            return FlowId;
        }

        public void setFlowId(int flowId) {
            FlowId = flowId;
        }

        public int getProcessId() {
            return ProcessId;
        }

        public void setProcessId(int processId) {
            ProcessId = processId;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public boolean isDone() {
            return IsDone;
        }

        public void setDone(boolean done) {
            IsDone = done;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            LastModifiedDate = lastModifiedDate;
        }

        public List<String> getSummaries() {
            return Summaries;
        }

        public void setSummaries(List<String> summaries) {
            Summaries = summaries;
        }

        public int getLaytype() {
            return laytype;
        }

        public void setLaytype(int laytype) {
            this.laytype = laytype;
        }

        /**
         * Carries only a Total and an untyped Items list, and has no getItemType of its own.
         */
        public static class ArticlePraisePagedListBean implements Serializable {

            private static final long serialVersionUID = 6729223778012708778L;
            private int Total;
            private List<?> Items;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<?> getItems() {
                return Items;
            }

            public void setItems(List<?> Items) {
                this.Items = Items;
            }
        }


        /**
         * One block of an article body; as a MultiItemEntity, it lets a block list pick a layout
         * per block from its Type string.
         */
        public static class ArticleBlocksBean implements Serializable, MultiItemEntity {

            private static final long serialVersionUID = -5957512455044863453L;
            /**
             * Type must hold a decimal integer string, because getItemType parses it.
             */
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

            /**
             * Parses Type on every call: "3" gives view type 3, while a null Type throws
             * NumberFormatException, as does a non-numeric value such as "image".
             */
            @Override
            public int getItemType() {
                return Integer.parseInt(Type);
            }

            /**
             * Holds the block's payload; every field is optional to this code, and no field is
             * read to decide another.
             */
            public static class DataBean implements Serializable {

                private static final long serialVersionUID = 4175953056488531464L;
                private String Caption;
                private String Text;
                private boolean WithBorder;
                private boolean Stretched;
                private boolean WithBackground;
                /**
                 * File stays null unless it is set, so a caller reaching for getFile().getUrl()
                 * needs a null check first.
                 */
                private FileBean File;

                public FileBean getFile() {
                    return File;
                }

                public void setFile(FileBean File) {
                    this.File = File;
                }

                public String getCaption() {
                    return Caption;
                }

                public void setCaption(String Caption) {
                    this.Caption = Caption;
                }

                public boolean isWithBorder() {
                    return WithBorder;
                }

                public void setWithBorder(boolean WithBorder) {
                    this.WithBorder = WithBorder;
                }

                public boolean isStretched() {
                    return Stretched;
                }

                public void setStretched(boolean Stretched) {
                    this.Stretched = Stretched;
                }

                public boolean isWithBackground() {
                    return WithBackground;
                }

                public void setWithBackground(boolean WithBackground) {
                    this.WithBackground = WithBackground;
                }

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                /**
                 * Wraps a single Url string, which is stored and returned unchanged.
                 */
                public static class FileBean implements Serializable {
                    private static final long serialVersionUID = -7194131757109518478L;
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
    }

    /**
     * The outer object always reports view type 0, whatever its items hold; only ItemsBean and
     * ArticleBlocksBean vary their type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
