/*
 * Holds a Total count and a list of items. Each item combines folder fields, group fields, topic
 * counters, ordering values and several flags in one flat class. Each ItemsBean implements
 * MultiItemEntity from the imported adapter library, so a multi-type adapter from that library
 * asks each item for getItemType and picks the layout registered for that number. Two extra
 * booleans, choseType and ischose, start false and are changed only through their setters.
 */
package com.elrivio.tederen.activity.xiaoZhu.modle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class XiaozhuModle {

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
     * Every field lives in this one class, so any field not filled for a given item stays at null,
     * 0 or false.
     */
    public static class ItemsBean implements MultiItemEntity {

        private String FolderName;
        /**
         * The explicit false matches Java's default, so the initializer changes nothing. These two
         * flags have no counterpart among the other fields and are changed only via setChoseType
         * and setIschose.
         */
        private boolean choseType = false;
        private boolean IsTop;
        private int Sort;
        private int MiddleId;
        private int ParentId;
        private int Id;
        private int AttributeValue;
        private boolean IsFolder;
        private int TopicAllCount;
        /**
         * UReadTopicCount, TopicAllCount and TopicSharingCount are stored separately, and nothing
         * checks that one does not exceed another.
         */
        private int UReadTopicCount;
        private int TopicSharingCount;
        private int MiddleSonId;
        private boolean IsRead;
        private int Type;
        private boolean ischose = false;
        private boolean IsAdmin;
        private boolean IsDelete;
        private String CategoryName;
        private int FileCount;
        private int NoticeAddresseeType;
        private int UserId;
        private int RoleId;
        private int GroupId;
        private String GroupName;
        private String AvatarUrl;

        public int getGroupId() {
            return GroupId;
        }

        public void setGroupId(int GroupId) {
            this.GroupId = GroupId;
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

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public int getTopicAllCount() {
            return TopicAllCount;
        }

        public void setTopicAllCount(int topicAllCount) {
            TopicAllCount = topicAllCount;
        }

        public int getUReadTopicCount() {
            return UReadTopicCount;
        }

        public void setUReadTopicCount(int UReadTopicCount) {
            this.UReadTopicCount = UReadTopicCount;
        }

        public int getTopicSharingCount() {
            return TopicSharingCount;
        }

        public void setTopicSharingCount(int TopicSharingCount) {
            this.TopicSharingCount = TopicSharingCount;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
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

        /**
         * Declared after its accessors; Java allows fields anywhere in the class body, so
         * getFolderType and setFolderType above still use it. It defaults to 0.
         */
        private int FolderType;

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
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



        /**
         * isIsFolder, isIsTop, isIsRead, isIsAdmin and isIsDelete keep the Is prefix of their
         * fields, so JavaBeans introspection exposes properties named isFolder, isTop, isRead,
         * isAdmin and isDelete.
         */
        public boolean isIsFolder() {
            return IsFolder;
        }

        public void setIsFolder(boolean IsFolder) {
            this.IsFolder = IsFolder;
        }

        public int getMiddleSonId() {
            return MiddleSonId;
        }

        public void setMiddleSonId(int MiddleSonId) {
            this.MiddleSonId = MiddleSonId;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public int getNoticeAddresseeType() {
            return NoticeAddresseeType;
        }

        public void setNoticeAddresseeType(int NoticeAddresseeType) {
            this.NoticeAddresseeType = NoticeAddresseeType;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getAttributeValue() {
            return AttributeValue;
        }

        public void setAttributeValue(int AttributeValue) {
            this.AttributeValue = AttributeValue;
        }

        /**
         * The adapter reads this to pick a view type, and it returns Type, the same field getType
         * returns. Calling setType(2) therefore also makes getItemType() return 2.
         */
        @Override
        public int getItemType() {
            return Type;
        }

        public int getType() {
            return Type;
        }

        /**
         * The parameter differs from the field only in case, so Type = type writes the field
         * without this.
         */
        public void setType(int type) {
            Type = type;
        }

        public boolean isIschose() {
            return ischose;
        }

        public void setIschose(boolean ischose) {
            this.ischose = ischose;
        }


        public boolean isChoseType() {
            return choseType;
        }

        public void setChoseType(boolean choseType) {
            this.choseType = choseType;
        }

        /**
         * Id is separate from MiddleId, MiddleSonId, ParentId and GroupId. Each is an independent
         * int defaulting to 0, so 0 is also what an unset reference reads as.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        /**
         * FileCount is a stored number, not counted from any list here.
         */
        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int FileCount) {
            this.FileCount = FileCount;
        }
    }
}
