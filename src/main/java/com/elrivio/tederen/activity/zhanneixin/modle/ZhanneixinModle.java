/*
 * Holds one page of list data: a Total count and a list of ItemsBean records, each with display
 * fields, two flags of its own and a nested list of AddresseeUsersBean entries. All three classes
 * are plain holders whose getters and setters only read or write one field, with one exception:
 * ItemsBean.getItemType returns AttributeValue, and a BaseQuickAdapter multi-type list uses that
 * value to pick each record's row layout. When a field-based mapper such as Gson fills these
 * classes, it matches keys against the capitalized field names, not the getter names.
 */
package com.elrivio.tederen.activity.zhanneixin.modle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ZhanneixinModle {

    /**
     * Kept apart from Items, so it can differ from the size of Items. Nothing in this class keeps
     * the two in step, and it stays 0 until it is set.
     */
    private int Total;
    /**
     * Null until setItems is called or a mapper fills it, so getItems can return null and callers
     * that iterate it must check first.
     */
    private List<ItemsBean> Items;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    /**
     * Implements MultiItemEntity so a multi-type adapter can ask each record for its view type;
     * see getItemType for which field supplies it.
     */
    public static class ItemsBean implements MultiItemEntity {
        /**
         * Both flags start as false for every new instance and change only through their own
         * setters. No other method in this class reads them.
         */
        private boolean choseType = false;
        private boolean ischose = false;

        private int Id;
        private String Title;
        private String SendName;
        private int MissiveType;
        private int ReadCount;
        private boolean IsAdmin;
        private int AllCount;
        private int SendUserId;
        private boolean IsDelete;
        private String FolderName;
        private int FolderType;
        /**
         * Doubles as the adapter view type because getItemType returns this value. Changing it
         * after a row is laid out changes which layout that row should get on its next bind.
         */
        private int AttributeValue;
        private int FileCount;
        private int MissiveStatus;
        private int GroupUserRoleId;
        private int MiddleId;
        private String CreatedDate;
        private int ParentId;
        private String EnjoyUser;
        private int MiddleSonId;
        private int RoleId;
        private int NoticeAddresseeType;
        private int Sort;
        private boolean IsTop;
        private int UserId;
        /**
         * Null until it is set. The setter stores the given list reference as is, and the getter
         * returns that same reference without a copy.
         */
        private List<AddresseeUsersBean> AddresseeUsers;
        private int SourceId;
        private boolean IsRead;
        /**
         * Type is separate from AttributeValue: setType does not change what getItemType returns,
         * so changing a row's layout means setting AttributeValue instead.
         */
        private int Type;
        public List<AddresseeUsersBean> getAddresseeUsers() {
            return AddresseeUsers;
        }

        public void setAddresseeUsers(List<AddresseeUsersBean> addresseeUsers) {
            AddresseeUsers = addresseeUsers;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int fileCount) {
            FileCount = fileCount;
        }

        public int getMissiveStatus() {
            return MissiveStatus;
        }

        public void setMissiveStatus(int missiveStatus) {
            MissiveStatus = missiveStatus;
        }

        public String getEnjoyUser() {
            return EnjoyUser;
        }

        public void setEnjoyUser(String enjoyUser) {
            EnjoyUser = enjoyUser;
        }

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int sourceId) {
            SourceId = sourceId;
        }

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

        public String getSendName() {
            return SendName;
        }

        public void setSendName(String sendName) {
            SendName = sendName;
        }

        public int getMissiveType() {
            return MissiveType;
        }

        public void setMissiveType(int missiveType) {
            MissiveType = missiveType;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int readCount) {
            ReadCount = readCount;
        }

        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int allCount) {
            AllCount = allCount;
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
         * Boolean getters put "is" in front of the field name, so IsTop is read through isIsTop.
         * IsRead, IsAdmin and IsDelete follow the same pattern.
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

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean isRead) {
            IsRead = isRead;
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

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        public int getAttributeValue() {
            return AttributeValue;
        }

        public void setAttributeValue(int attributeValue) {
            AttributeValue = attributeValue;
        }

        public int getGroupUserRoleId() {
            return GroupUserRoleId;
        }

        public void setGroupUserRoleId(int groupUserRoleId) {
            GroupUserRoleId = groupUserRoleId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        /**
         * The view type comes from AttributeValue, not from Type. Two records with equal
         * AttributeValue get the same layout whatever their other fields hold.
         */
        @Override
        public int getItemType() {
            return AttributeValue;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public boolean isChoseType() {
            return choseType;
        }

        public void setChoseType(boolean choseType) {
            this.choseType = choseType;
        }

        public boolean isIschose() {
            return ischose;
        }

        public void setIschose(boolean ischose) {
            this.ischose = ischose;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public int getSendUserId() {
            return SendUserId;
        }

        public void setSendUserId(int sendUserId) {
            SendUserId = sendUserId;
        }

        /**
         * Holder for one addressee entry. It has no link back to its parent ItemsBean, and its
         * RoleId is a separate field from the parent's RoleId.
         */
        public static class AddresseeUsersBean {
            private int Id;
            private String Phone;
            private String Name;
            private String Gender;
            private String Email;
            private String DepartmentName;
            private String RoleName;
            private int DepartmentId;
            private int RoleId;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getGender() {
                return Gender;
            }

            public void setGender(String gender) {
                Gender = gender;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String email) {
                Email = email;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String departmentName) {
                DepartmentName = departmentName;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String roleName) {
                RoleName = roleName;
            }

            public int getDepartmentId() {
                return DepartmentId;
            }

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
    }
}
