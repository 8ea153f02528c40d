/*
 * Models a detail result: a Total count beside a list of ItemsBean entries, together with a single
 * addressee bean and a list of addressees. Each entry carries its own counts, flags, recipient
 * users, attached data and middle records. Every class in the graph implements Serializable, so a
 * whole instance can go through Java serialization as long as the List implementations placed in
 * it are serializable too. Accessors only read or write one field each. Ints start at 0, booleans
 * at false and references at null, so callers must null-check the lists and the single addressee
 * before use.
 */
package com.elrivio.tederen.activity.zhanneixin.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value and makes previously serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class ZhanneixinDetailsModle implements Serializable {

    /**
     * Total and Items are set independently. Nothing here makes Total equal Items.size(), so a
     * Total of 20 can sit beside a list of 10 entries.
     */
    private int Total;
    /**
     * These two fields start lowercase while the rest start with capitals. The accessor names come
     * out the same either way, for example getMissiveAddressee.
     */
    private MissiveAddresseeBean missiveAddressee;
    private List<ItemsBean> Items;
    /**
     * The field is declared as the List interface, which is not itself Serializable. Serialization
     * succeeds only if the runtime list is a serializable implementation, such as ArrayList.
     */
    private List<MissiveAddresseesBean> missiveAddressees;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public MissiveAddresseeBean getMissiveAddressee() {
        return missiveAddressee;
    }

    public void setMissiveAddressee(MissiveAddresseeBean missiveAddressee) {
        this.missiveAddressee = missiveAddressee;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * The given list is stored by reference, so later changes to it by the caller show up through
     * getItems.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public List<MissiveAddresseesBean> getMissiveAddressees() {
        return missiveAddressees;
    }

    public void setMissiveAddressees(List<MissiveAddresseesBean> missiveAddressees) {
        this.missiveAddressees = missiveAddressees;
    }

    /**
     * Single-addressee bean with the same three fields as MissiveAddresseesBean but a different
     * type. Its values must be copied field by field to move between the two.
     */
    public static class MissiveAddresseeBean implements Serializable {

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
     * Element type of the addressee list. Java serialization covers it only because it implements
     * Serializable; removing that would make writing an instance with a non-empty list fail with
     * NotSerializableException.
     */
    public static class MissiveAddresseesBean implements Serializable{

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
     * One entry in Items. It combines its own ints, strings and flags with four nested lists and a
     * trailing islast flag, and every nested type it uses is declared inside it.
     */
    public static class ItemsBean implements Serializable {

        private int Id;
        private String Title;
        private int UserId;
        private String Content;
        private String UserName;
        private int ParentId;
        private int MissiveType;
        /**
         * MissiveSendType is a raw int kept alongside MissiveType; neither is validated or linked
         * to the other here.
         */
        private int MissiveSendType;
        /**
         * ReadCount and AllCount are independent ints, and nothing enforces ReadCount <= AllCount.
         * A display such as 3 of 5 read shows whatever pair was set.
         */
        private int ReadCount;
        private int AllCount;
        private int CollectCount;
        private int RetransmissionCount;
        private int PraiseCount;
        private String SendName;
        /**
         * CreatedDate is an unparsed String, so ordering entries by time needs parsing outside
         * this class.
         */
        private String CreatedDate;
        /**
         * The flag names differ from the edit model's IsCollection and IsLaud. Values do not carry
         * across between the two classes by name and must be mapped explicitly.
         */
        private boolean IsCollect;
        private boolean IsPraise;
        private boolean IsRetransmission;
        private boolean IsAdmin;
        /**
         * IsRecall defaults to false like every other boolean here, so an entry that was never
         * given the flag reads as not recalled.
         */
        private boolean IsRecall;
        /**
         * AddresseeUsers uses a richer user type than the middle lists, carrying contact,
         * department and role fields.
         */
        private List<AddresseeUsersBean> AddresseeUsers;
        private List<DataBean> Data;
        private List<AddresseeUserMiddlesBean> AddresseeUserMiddles;
        private List<CcUserMiddlesBean> CcUserMiddles;
        /**
         * islast is the only field in this class that starts lowercase. Its accessors are isIslast
         * and setIslast, and it stays false until a caller sets it on an entry.
         */
        private boolean islast;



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

        public int getMissiveSendType() {
            return MissiveSendType;
        }

        public void setMissiveSendType(int MissiveSendType) {
            this.MissiveSendType = MissiveSendType;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int AllCount) {
            this.AllCount = AllCount;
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

        public String getSendName() {
            return SendName;
        }

        public void setSendName(String SendName) {
            this.SendName = SendName;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public boolean isIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(boolean IsCollect) {
            this.IsCollect = IsCollect;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public boolean isIsRetransmission() {
            return IsRetransmission;
        }

        public void setIsRetransmission(boolean IsRetransmission) {
            this.IsRetransmission = IsRetransmission;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public boolean isIsRecall() {
            return IsRecall;
        }

        public void setIsRecall(boolean IsRecall) {
            this.IsRecall = IsRecall;
        }

        public List<AddresseeUsersBean> getAddresseeUsers() {
            return AddresseeUsers;
        }

        public void setAddresseeUsers(List<AddresseeUsersBean> AddresseeUsers) {
            this.AddresseeUsers = AddresseeUsers;
        }

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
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

        /**
         * The parameter starts lowercase, so the assignment without this reaches the field. A
         * capitalised parameter name would shadow it and leave the field unchanged.
         */
        public void setCcUserMiddles(List<CcUserMiddlesBean> ccUserMiddles) {
            CcUserMiddles = ccUserMiddles;
        }

        public boolean isIslast() {
            return islast;
        }

        public void setIslast(boolean islast) {
            this.islast = islast;
        }

        /**
         * Recipient user with phone, gender, email, and department and role id-name pairs, all
         * stored as given.
         */
        public static class AddresseeUsersBean implements Serializable {

            private int Id;
            private String Phone;
            private String Name;
            private String Gender;
            private String Email;
            /**
             * DepartmentId and DepartmentName are separate fields that are never checked against
             * each other, and the same holds for RoleId and RoleName.
             */
            private int DepartmentId;
            private String DepartmentName;
            private int RoleId;
            private String RoleName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getGender() {
                return Gender;
            }

            public void setGender(String Gender) {
                this.Gender = Gender;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String DepartmentName) {
                this.DepartmentName = DepartmentName;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public int getDepartmentId() {
                return DepartmentId;
            }

            /**
             * This setter assigns without this because the lowercase parameter does not shadow the
             * capitalised field.
             */
            public void setDepartmentId(int departmentId) {
                DepartmentId = departmentId;
            }

            public int getRoleId() {
                return RoleId;
            }

            public void setRoleId(int roleId) {
                RoleId = roleId;
            }
        }

        /**
         * Attached entry with the same fields as the edit model's DataBean. It is still a distinct
         * type, and it is serializable where that one is not.
         */
        public static class DataBean implements Serializable {

            private int Id;
            private String Title;
            private String NickName;
            private int Type;
            private String File;
            private String Text;
            private String Content;
            private String Author;
            private String FileName;
            /**
             * FileCount is a plain int with no tie to File or FileName, so a count of 2 beside a
             * single file string is not rejected.
             */
            private int FileCount;
            private String CreatedData;
            private String TextType;
            private int ReadCount;
            /**
             * Holds the list reference it was given. As with the outer lists, serialization needs
             * a serializable List implementation inside it.
             */
            private List<String> ArticleImgUrl;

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

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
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

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String Author) {
                this.Author = Author;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public int getFileCount() {
                return FileCount;
            }

            public void setFileCount(int FileCount) {
                this.FileCount = FileCount;
            }

            public String getCreatedData() {
                return CreatedData;
            }

            public void setCreatedData(String CreatedData) {
                this.CreatedData = CreatedData;
            }

            public String getTextType() {
                return TextType;
            }

            public void setTextType(String TextType) {
                this.TextType = TextType;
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
        }

        /**
         * Referenced as ItemsBean.AddresseeUserMiddlesBean, so it is not the same class as the
         * identically named bean in the edit model, and instances do not convert between them.
         */
        public static class AddresseeUserMiddlesBean implements Serializable {

            private int Id;
            private int DataSourceId;
            private int MiddleType;
            private int SourceType;
            private int SourceId;
            private String SourceName;
            private String CreatedDate;
            private String LastModifiedDate;
            /**
             * The Guid is an unchecked String, stored as given and null until set.
             */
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
         * Copy-side middle record with the same nine fields as the addressee-side one. The
         * separate type keeps the two lists on ItemsBean from mixing elements.
         */
        public static class CcUserMiddlesBean implements Serializable {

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
             * The last accessor in the graph. Like every other setter, it overwrites the field
             * without validation and accepts null.
             */
            public void setGuid(String Guid) {
                this.Guid = Guid;
            }
        }
    }
}
