/*
 * Models one page of list rows: a Total count and a list of ItemsBean entries, each carrying ids,
 * names, counters and flags for one row, plus local selection state. Both classes implement
 * Serializable, so a page can be serialized whole provided the List assigned to Items is itself
 * serializable. The accessors only store and return values; nothing validates ids, derives counts
 * or ties Total to Items.size().
 */
package com.elrivio.tederen.activity.notice.modle;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or renaming
 * a field breaks the reading of instances serialized before the change.
 */
public class NoticePersionListModleNew implements Serializable {

    /**
     * Total is kept as set; for example, a Total of 120 beside 20 Items entries is not corrected.
     */
    private int Total;
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this page.
     */
    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Has no equals or hashCode override, so two rows with the same Id or NoticeId are distinct in
     * sets and maps.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Id and NoticeId are separate ints; neither is filled from the other.
         */
        private int Id;
        private String UserName;
        private String AvatarUrl;
        private String CreatedDate;
        private String Title;
        /**
         * AllCount, ReadCount and UReadCount are three independent values: with AllCount 10 and
         * ReadCount 4, UReadCount keeps whatever was set rather than becoming 6.
         */
        private int AllCount;
        private int ReadCount;
        private int UReadCount;
        private boolean IsDelete;
        private boolean IsRead;
        private boolean IsTop;
        /**
         * NoticeAddresseeId, MiddleId, ParentId, MiddleSonId and SourceId are plain ints that
         * start at 0, so 0 cannot be told apart from an unset id.
         */
        private int NoticeAddresseeId;
        private int NoticeId;
        /**
         * FolderName and FolderType are stored on the row itself; no folder object is resolved
         * here.
         */
        private String FolderName;
        private int FolderType;
        /**
         * AttributeValue, FolderType, NoticeAddresseeType and NoticeStatus are raw ints; this
         * class defines no named values for them.
         */
        private int AttributeValue;
        private int RoleId;
        /**
         * Sort is only stored; nothing here orders the list by it.
         */
        private int Sort;
        private int MiddleId;
        private int ParentId;
        private int MiddleSonId;
        /**
         * Key is a free String with no format check.
         */
        private String Key;
        private int NoticeAddresseeType;
        private int SourceId;
        private int NoticeStatus;
        /**
         * EnjoyUser is held as a single String, with no parsing in this class.
         */
        private String EnjoyUser;
        /**
         * IsAdmin uses isIsAdmin, while IsCollection, IsLaud and IsRetransmission use
         * isCollection, isLaud and isRetransmission, so bean introspection names these properties
         * isAdmin, collection, laud and retransmission.
         */
        private boolean IsAdmin;
        private int FileCount;
        private boolean IsCollection;
        private boolean IsLaud;
        private boolean IsRetransmission;
        /**
         * These counters are kept apart from the matching IsCollection, IsLaud and
         * IsRetransmission flags; changing a flag leaves its count unchanged.
         */
        private int CommentCount;
        private int CollectCount;
        private int RetransmissionCount;
        private int PraiseCount;

        /**
         * Local selection state, explicitly false with Type 0 at construction; these fields are
         * serialized with the rest because none is transient.
         */
        private boolean isShowChose = false;
        private boolean isChose = false;
        private boolean isYD = false;
        private int Type = 0;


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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int allCount) {
            AllCount = allCount;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int readCount) {
            ReadCount = readCount;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        /**
         * Named isIsRead and setIsRead, unlike isRead and setRead in NoticePersionListModle, so
         * the two item types cannot share call sites.
         */
        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean isRead) {
            IsRead = isRead;
        }

        public int getNoticeAddresseeId() {
            return NoticeAddresseeId;
        }

        public void setNoticeAddresseeId(int noticeAddresseeId) {
            NoticeAddresseeId = noticeAddresseeId;
        }

        public int getNoticeId() {
            return NoticeId;
        }

        public void setNoticeId(int noticeId) {
            NoticeId = noticeId;
        }

        public String getFolderName() {
            return FolderName;
        }

        public void setFolderName(String folderName) {
            FolderName = folderName;
        }

        public int getFolderType() {
            return FolderType;
        }

        public void setFolderType(int folderType) {
            FolderType = folderType;
        }

        /**
         * isIsTop gives the bean property isTop.
         */
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean isTop) {
            IsTop = isTop;
        }


        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int roleId) {
            RoleId = roleId;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getMiddleId() {
            return MiddleId;
        }

        public void setMiddleId(int middleId) {
            MiddleId = middleId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getMiddleSonId() {
            return MiddleSonId;
        }

        public void setMiddleSonId(int middleSonId) {
            MiddleSonId = middleSonId;
        }

        public int getNoticeAddresseeType() {
            return NoticeAddresseeType;
        }

        public void setNoticeAddresseeType(int noticeAddresseeType) {
            NoticeAddresseeType = noticeAddresseeType;
        }


        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean isAdmin) {
            IsAdmin = isAdmin;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public boolean isYD() {
            return isYD;
        }

        public void setYD(boolean YD) {
            isYD = YD;
        }

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }

        public boolean isShowChose() {
            return isShowChose;
        }

        public void setShowChose(boolean showChose) {
            isShowChose = showChose;
        }

        public int getAttributeValue() {
            return AttributeValue;
        }

        public void setAttributeValue(int attributeValue) {
            AttributeValue = attributeValue;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int fileCount) {
            FileCount = fileCount;
        }


        public boolean isCollection() {
            return IsCollection;
        }

        public void setCollection(boolean collection) {
            IsCollection = collection;
        }

        public boolean isLaud() {
            return IsLaud;
        }

        public void setLaud(boolean laud) {
            IsLaud = laud;
        }

        public boolean isRetransmission() {
            return IsRetransmission;
        }

        public void setRetransmission(boolean retransmission) {
            IsRetransmission = retransmission;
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

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public int getNoticeStatus() {
            return NoticeStatus;
        }

        public void setNoticeStatus(int noticeStatus) {
            NoticeStatus = noticeStatus;
        }

        public String getEnjoyUser() {
            return EnjoyUser;
        }

        public void setEnjoyUser(String enjoyUser) {
            EnjoyUser = enjoyUser;
        }

        /**
         * The accessors spell it UReadCount with a capital U, so bean introspection yields the
         * property UReadCount unchanged.
         */
        public int getUReadCount() {
            return UReadCount;
        }

        public void setUReadCount(int UReadCount) {
            this.UReadCount = UReadCount;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int sourceId) {
            SourceId = sourceId;
        }
    }
}
