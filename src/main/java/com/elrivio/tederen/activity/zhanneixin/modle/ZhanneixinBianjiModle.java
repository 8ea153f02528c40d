/*
 * Holds one record as plain mutable properties with no logic of its own: scalar ids, text, counts
 * and flags, plus four lists of nested bean types for attached data entries, recipient users, copy
 * users and two kinds of middle records. Each accessor reads or writes exactly one field, so
 * callers can fill an instance through the setters in any order and read it back through the
 * getters. Until a field is set, an int reads 0, a boolean reads false, and a String or List reads
 * null. Readers must therefore null-check the lists before iterating them.
 */
package com.elrivio.tederen.activity.zhanneixin.modle;

import java.util.List;

/**
 * No equals or hashCode is declared, so equality is by identity. Two instances with the same Id
 * compare unequal, and both stay in a HashSet. Unlike the detail model in the same package, this
 * class and its nested types do not implement Serializable.
 */
public class ZhanneixinBianjiModle {

    /**
     * Field names start with capitals and are kept as they are; the accessors follow the bean
     * pattern, so field Id maps to getId and setId.
     */
    private int Id;
    private String Title;
    private int UserId;
    private String Content;
    private String UserName;
    /**
     * ParentId and the other int ids are stored without checks, so 0 is indistinguishable from a
     * value that was never set.
     */
    private int ParentId;
    /**
     * MissiveType is a raw int; setMissiveType accepts any value, and nothing here maps it to a
     * meaning.
     */
    private int MissiveType;
    /**
     * The Is prefix is part of the field name, which is why the boolean getters come out doubled,
     * as in isIsCollection.
     */
    private boolean IsCollection;
    private boolean IsLaud;
    private boolean IsRetransmission;
    /**
     * The counters are kept apart from the matching flags, and nothing here keeps CollectCount in
     * step with IsCollection. A caller that flips a flag must adjust the count itself, for example
     * from 4 to 5.
     */
    private int CollectCount;
    private int RetransmissionCount;
    private int PraiseCount;
    /**
     * The list is stored by reference and getData returns that same list. Changes made through the
     * returned list are therefore seen by every holder of this instance.
     */
    private List<DataBean> Data;
    /**
     * Recipient and copy users use two separate nested types with identical fields. An element of
     * one list cannot be added to the other without copying its three fields across.
     */
    private List<MissiveAddresseeUsersBean> MissiveAddresseeUsers;
    private List<MissiveCcUsersBean> MissiveCcUsers;
    /**
     * The two middle-record lists likewise use distinct types of the same shape, so each list
     * accepts only its own element type.
     */
    private List<AddresseeUserMiddlesBean> AddresseeUserMiddles;
    private List<CcUserMiddlesBean> CcUserMiddles;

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

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getMissiveType() {
        return MissiveType;
    }

    public void setMissiveType(int MissiveType) {
        this.MissiveType = MissiveType;
    }

    public boolean isIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(boolean IsCollection) {
        this.IsCollection = IsCollection;
    }

    public boolean isIsLaud() {
        return IsLaud;
    }

    public void setIsLaud(boolean IsLaud) {
        this.IsLaud = IsLaud;
    }

    public boolean isIsRetransmission() {
        return IsRetransmission;
    }

    public void setIsRetransmission(boolean IsRetransmission) {
        this.IsRetransmission = IsRetransmission;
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

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Passing null is accepted and makes getData return null again; no copy of the given list is
     * taken.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public List<MissiveAddresseeUsersBean> getMissiveAddresseeUsers() {
        return MissiveAddresseeUsers;
    }

    public void setMissiveAddresseeUsers(List<MissiveAddresseeUsersBean> MissiveAddresseeUsers) {
        this.MissiveAddresseeUsers = MissiveAddresseeUsers;
    }

    public List<MissiveCcUsersBean> getMissiveCcUsers() {
        return MissiveCcUsers;
    }

    public void setMissiveCcUsers(List<MissiveCcUsersBean> MissiveCcUsers) {
        this.MissiveCcUsers = MissiveCcUsers;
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

    /**
     * Attached entry that carries file fields, text fields and article fields side by side in one
     * type. Type holds whatever int the setter was given, with no check against the other fields.
     */
    public static class DataBean {

        private int Id;
        private String File;
        private String Text;
        private int Type;
        private String Content;
        private String Title;
        private String FileName;
        /**
         * CreatedData is kept as an unparsed String, so sorting or comparing entries by date needs
         * parsing by the caller.
         */
        private String CreatedData;
        private int ReadCount;
        private int FileCount;
        private String NickName;
        private String Author;
        private String TextType;
        /**
         * ArticleImgUrl holds the list reference it was given and is null until set.
         */
        private List<String> ArticleImgUrl;

        public String getAuthor() {
            return Author;
        }

        /**
         * The parameter starts lowercase, so the plain assignment reaches the field. A parameter
         * named Author would shadow the field and turn this line into a self-assignment that
         * changes nothing.
         */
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

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int FileCount) {
            this.FileCount = FileCount;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public List<String> getArticleImgUrl() {
            return ArticleImgUrl;
        }

        public void setArticleImgUrl(List<String> ArticleImgUrl) {
            this.ArticleImgUrl = ArticleImgUrl;
        }
    }

    /**
     * Minimal user entry holding only an id, a name and an avatar URL string, all unchecked.
     */
    public static class MissiveAddresseeUsersBean {

        private int Id;
        private String Name;
        private String AvatarUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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
    }

    /**
     * Same three fields as the recipient user bean, but a separate type, so the two lists on the
     * outer class cannot share elements.
     */
    public static class MissiveCcUsersBean {

        private int Id;
        private String Name;
        private String AvatarUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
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
    }

    /**
     * Linking record of integer ids and type codes, plus its own creation and modification date
     * strings and a Guid. SourceName sits beside SourceId as a separate field, so the two can
     * disagree if only one is set.
     */
    public static class AddresseeUserMiddlesBean {

        private int Id;
        private int DataSourceId;
        private int MiddleType;
        private int SourceType;
        private int SourceId;
        private String SourceName;
        private String CreatedDate;
        private String LastModifiedDate;
        private String Guid;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public void setDataSourceId(int DataSourceId) {
            this.DataSourceId = DataSourceId;
        }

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

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }
    }

    /**
     * Identical in fields to the recipient middle bean but a distinct type, kept for the copy
     * list.
     */
    public static class CcUserMiddlesBean {

        private int Id;
        private int DataSourceId;
        private int MiddleType;
        private int SourceType;
        private int SourceId;
        private String SourceName;
        private String CreatedDate;
        private String LastModifiedDate;
        private String Guid;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public void setDataSourceId(int DataSourceId) {
            this.DataSourceId = DataSourceId;
        }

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

        public String getGuid() {
            return Guid;
        }

        /**
         * The Guid is stored as given, with no format check, and stays null until set.
         */
        public void setGuid(String Guid) {
            this.Guid = Guid;
        }
    }
}
