/*
 * Carries the full record of one notice: its text, author, counters, viewer flags, recipient and
 * copy lists, a page of praise entries and a list of attached data entries. The outer class and
 * every nested class implement Serializable, so a whole instance can go through Java serialization
 * as long as each List it holds is itself a serializable implementation. All members are plain
 * fields with getters and setters that store and return references unchanged; nothing validates,
 * copies or derives values, so counts and lists stay exactly as they were set.
 */
package com.elrivio.tederen.activity.notice.modle;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * renaming a field makes copies serialized before the change fail to read back with
 * InvalidClassException; the same holds for each nested class.
 */
public class NoticeDetailsModle implements Serializable {

    /**
     * Fields keep a capital first letter, so mapping by field name must match that spelling. No
     * class here overrides equals or hashCode, so two instances with the same Id count as
     * different objects in sets, maps and list lookups.
     */
    private int Id;
    private String Title;
    private int UserId;
    private String Content;
    private String UserName;
    /**
     * AllCount and ReadCount are independent ints; nothing keeps ReadCount at or below AllCount,
     * and no unread figure is derived from them.
     */
    private int AllCount;
    private int ReadCount;
    /**
     * Kept as a String, so no date parsing happens here and comparing two values compares text,
     * not time.
     */
    private String CreatedDate;
    private int CommentCount;
    private int CollectCount;

    /**
     * These counters are stored apart from the IsCollect, IsPraise and IsRetransmission flags;
     * changing a flag does not change its counter, so both must be set together.
     */
    private int RetransmissionCount;
    private int PraiseCount;
    /**
     * PraiseCount and this page's Total are separate values; setting one does not update the
     * other.
     */
    private NoticePraisePagedListBean NoticePraisePagedList;
    /**
     * Accessed through isAdmin and setAdmin, whereas IsCollect, IsPraise and IsRetransmission use
     * isIsCollect-style names, so bean introspection reports the properties admin, isCollect,
     * isPraise and isRetransmission.
     */
    private boolean IsAdmin;
    private boolean IsCollect;

    private boolean IsPraise;
    private boolean IsRetransmission;
    /**
     * Recipient names as plain strings, held apart from AddresseeUserMiddles; nothing keeps the
     * two lists in step in size or order.
     */
    private List<String> NoticeAddresseeNames;
    private List<AddresseeUserMiddlesBean> AddresseeUserMiddles;
    private List<CcUserMiddlesBean> CcUserMiddles;
    /**
     * A list field that was never set stays null, so callers must check before iterating; null and
     * an empty list are distinct states here.
     */
    private List<DataBean> Data;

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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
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

    /**
     * May be null when unset, and its Items may be null as well, so readers must check both
     * levels.
     */
    public NoticePraisePagedListBean getNoticePraisePagedList() {
        return NoticePraisePagedList;
    }

    public void setNoticePraisePagedList(NoticePraisePagedListBean NoticePraisePagedList) {
        this.NoticePraisePagedList = NoticePraisePagedList;
    }


    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean isCollect) {
        IsCollect = isCollect;
    }

    public boolean isIsPraise() {
        return IsPraise;
    }

    public void setIsPraise(boolean isPraise) {
        IsPraise = isPraise;
    }

    public boolean isIsRetransmission() {
        return IsRetransmission;
    }

    public void setIsRetransmission(boolean isRetransmission) {
        IsRetransmission = isRetransmission;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object.
     */
    public List<String> getNoticeAddresseeNames() {
        return NoticeAddresseeNames;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show up here.
     */
    public void setNoticeAddresseeNames(List<String> NoticeAddresseeNames) {
        this.NoticeAddresseeNames = NoticeAddresseeNames;
    }

    public List<AddresseeUserMiddlesBean> getAddresseeUserMiddles() {
        return AddresseeUserMiddles;
    }

    public void setAddresseeUserMiddles(List<AddresseeUserMiddlesBean> AddresseeUserMiddles) {
        this.AddresseeUserMiddles = AddresseeUserMiddles;
    }

    public List<CcUserMiddlesBean> getCcUserMiddles() {
        return CcUserMiddles;
    }

    public void setCcUserMiddles(List<CcUserMiddlesBean> CcUserMiddles) {
        this.CcUserMiddles = CcUserMiddles;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public boolean isAdmin() {
        return IsAdmin;
    }

    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    /**
     * One page of praise entries: Total is a stored count, not Items.size(), so a Total of 40
     * beside a 20-entry Items list is kept as is.
     */
    public static class NoticePraisePagedListBean implements Serializable {

        private int Total;
        private List<ItemsBean> Items;

        public int getTotal() {
            return Total;
        }

        /**
         * Accepts any int, including 0 or a negative value; nothing clamps it.
         */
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
         * One praising user's row; its id and strings are independent of the outer notice's
         * UserId.
         */
        public static class ItemsBean implements Serializable {

            private int UserId;
            private String UserName;
            private String Signature;
            private String CreatedDate;
            private String AvatarUrl;
            private String DepartmentName;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getSignature() {
                return Signature;
            }

            public void setSignature(String signature) {
                Signature = signature;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String createdDate) {
                CreatedDate = createdDate;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                AvatarUrl = avatarUrl;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String departmentName) {
                DepartmentName = departmentName;
            }
        }
    }

    /**
     * Has the same nine fields as CcUserMiddlesBean but is a separate type, so a List of one
     * cannot be assigned to a field typed for the other without converting each element.
     */
    public static class AddresseeUserMiddlesBean implements Serializable {

        /**
         * MiddleType and SourceType are raw ints; this class maps them to no named values.
         */
        private int MiddleType;
        private int SourceType;
        private int SourceId;
        private String SourceName;
        private int DataSourceId;
        private int Id;
        /**
         * Guid, CreatedDate and LastModifiedDate are plain Strings with no format check.
         */
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

        public int getMiddleType() {
            return MiddleType;
        }

        public void setMiddleType(int MiddleType) {
            this.MiddleType = MiddleType;
        }

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int SourceType) {
            this.SourceType = SourceType;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public void setDataSourceId(int DataSourceId) {
            this.DataSourceId = DataSourceId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String LastModifiedDate) {
            this.LastModifiedDate = LastModifiedDate;
        }
    }

    /**
     * Matches AddresseeUserMiddlesBean field for field; a change made to one type is not applied
     * to the other.
     */
    public static class CcUserMiddlesBean implements Serializable {

        private int MiddleType;
        private int SourceType;
        private int SourceId;
        private String SourceName;
        private int DataSourceId;
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

        public int getMiddleType() {
            return MiddleType;
        }

        public void setMiddleType(int MiddleType) {
            this.MiddleType = MiddleType;
        }

        public int getSourceType() {
            return SourceType;
        }

        public void setSourceType(int SourceType) {
            this.SourceType = SourceType;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public void setDataSourceId(int DataSourceId) {
            this.DataSourceId = DataSourceId;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getLastModifiedDate() {
            return LastModifiedDate;
        }

        public void setLastModifiedDate(String LastModifiedDate) {
            this.LastModifiedDate = LastModifiedDate;
        }
    }

    /**
     * One entry of the notice's Data list; its String fields and the ArticleImgUrl list start null
     * until set.
     */
    public static class DataBean implements Serializable {

        private int Id;
        private int ReadCount;
        /**
         * FileCount is stored on its own and is not derived from File or FileName.
         */
        private int FileCount;
        /**
         * Type and TextType are separate fields, an int and a String; neither is checked against
         * the other.
         */
        private int Type;
        private String FileName;
        private String TextType;
        private String Text;
        private String File;
        /**
         * Spelled CreatedData, so its accessors are getCreatedData and setCreatedData and it is a
         * different key from the CreatedDate used by the other beans.
         */
        private String CreatedData;
        private String Content;
        private String Title;
        /**
         * Author and NickName are separate fields; neither fills in for the other when one is
         * null.
         */
        private String Author;
        private String NickName;
        /**
         * Held by reference like the other lists; for serialization, the List implementation
         * assigned here must be serializable too.
         */
        private List<String> ArticleImgUrl;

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

        /**
         * Text and Content are separate Strings; setting one leaves the other unchanged.
         */
        public void setText(String Text) {
            this.Text = Text;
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

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int readCount) {
            ReadCount = readCount;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int fileCount) {
            FileCount = fileCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public List<String> getArticleImgUrl() {
            return ArticleImgUrl;
        }

        public void setArticleImgUrl(List<String> articleImgUrl) {
            ArticleImgUrl = articleImgUrl;
        }
    }

}
