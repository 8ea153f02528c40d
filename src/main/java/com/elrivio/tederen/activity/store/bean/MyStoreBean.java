/*
 * Carries a result made of a total count, a second count, a flag and a list of ItemsBean rows.
 * Each row holds display state alongside its record fields and an optional DataBeanX payload,
 * which may in turn hold one DataBean. Every class in this chain implements Serializable, so a
 * whole MyStoreBean can be written to an object stream as long as each List it holds is a
 * serializable implementation. ItemsBean also implements MultiItemEntity: its getItemType returns
 * the same type field that setType writes, which lets a multi-type adapter choose a view per row.
 * No accessor here checks or copies its value.
 */
package com.elrivio.tederen.activity.store.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MyStoreBean implements Serializable {

    /**
     * Total is only a stored number and nothing keeps it equal to Items.size(). For example, Total
     * can read 40 while the list holds 20 rows, and a null Items still leaves Total as set.
     */
    private int Total;
    private int RetransmissionCount;
    private boolean IsCollect;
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

    public int getRetransmissionCount() {
        return RetransmissionCount;
    }

    public void setRetransmissionCount(int retransmissionCount) {
        RetransmissionCount = retransmissionCount;
    }

    /**
     * The boolean accessors drop the field's Is prefix and are named isCollect and setCollect. In
     * ItemsBean the prefix is kept instead, as isIsTop and setIsTop, so callers must use each name
     * exactly as written.
     */
    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    /**
     * Each row mixes record fields with two display flags, isSelected and isShowSelecte. Both
     * start false and change only through their setters. Because neither is transient, both are
     * written out with the rest of the row on serialization.
     */
    public static class ItemsBean implements MultiItemEntity, Serializable {
        private boolean isSelected = false;
        /**
         * Read by both getType and getItemType, so calling setType also changes the item type the
         * row reports to the adapter.
         */
        private int type;
        private int Id;
        private int MiddleId;
        private int ParentId;
        private int CollectionType;
        private int CollectionDataId;
        private int Sort;
        private boolean IsTop;
        private String Title;
        private int RoleId;
        private int MiddleSonId;
        private int SourceUserId;
        /**
         * Null until setData runs. Code reading nested values such as getData().getTitle() must
         * check this first or it will fail on rows that have no payload.
         */
        private DataBeanX Data;
        private boolean IsRead;
        private int NoticeAddresseeType;
        /**
         * Separate from DataBeanX.FileCount; setting either one leaves the other unchanged, so the
         * two can disagree.
         */
        private int FileCount;
        private String FolderName;
        private int FolderType;
        private boolean IsAdmin;
        private boolean IsDelete;
        private int AttributeValue;
        private int GroupUserRoleId;
        private boolean isShowSelecte = false;
        private int UserId;
        private String EnjoyUser;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getId() {
            return Id;
        }

        /**
         * These setters give their parameter the same name as the field, so the this. qualifier is
         * required. Without it the parameter would be assigned to itself and the field would keep
         * its old value.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCollectionType() {
            return CollectionType;
        }

        public void setCollectionType(int CollectionType) {
            this.CollectionType = CollectionType;
        }

        public int getCollectionDataId() {
            return CollectionDataId;
        }

        public void setCollectionDataId(int CollectionDataId) {
            this.CollectionDataId = CollectionDataId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public DataBeanX getData() {
            return Data;
        }

        public void setData(DataBeanX Data) {
            this.Data = Data;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int FileCount) {
            this.FileCount = FileCount;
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

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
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

        /**
         * From here on, the parameters are lower-case and assign the capitalized fields directly.
         * This works only because the two names differ in case.
         */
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
         * Implements MultiItemEntity by returning type, so a row whose setType was never called
         * reports item type 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public boolean isShowSelecte() {
            return isShowSelecte;
        }

        public void setShowSelecte(boolean showSelecte) {
            isShowSelecte = showSelecte;
        }

        public String getEnjoyUser() {
            return EnjoyUser;
        }

        public void setEnjoyUser(String enjoyUser) {
            EnjoyUser = enjoyUser;
        }

        public int getSourceUserId() {
            return SourceUserId;
        }

        public void setSourceUserId(int sourceUserId) {
            SourceUserId = sourceUserId;
        }

        /**
         * The payload held in a row's Data field. It can carry one nested DataBean through its own
         * Data field, and DataBean has no such field, so the nesting is at most two levels deep.
         */
        public static class DataBeanX implements Serializable {

            private int Id;
            private String Name;
            private String AvatarUrl;
            /**
             * The setter keeps the given list reference. A null list stays null, so readers must
             * check it before iterating, and edits to the caller's list show through the getter.
             */
            private List<String> ArticleImgUrl;
            private String FileName;
            private String Text;
            /**
             * Stored as an int, so sizes above Integer.MAX_VALUE, 2147483647, cannot be
             * represented here.
             */
            private int FileSize;
            private int FileCount;
            private int Type;
            private int ReadCount;
            /**
             * Holds whatever String setCreatedData received; nothing here parses it into a date.
             */
            private String CreatedData;
            private String Title;
            private String Content;
            private String File;
            private String TextType;
            private String Author;
            private String MinFile;

            public String getMinFile() {
                return MinFile;
            }

            public void setMinFile(String minFile) {
                MinFile = minFile;
            }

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

            public void setId(int id) {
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

            public void setType(int type) {
                Type = type;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getCreatedData() {
                return CreatedData;
            }

            public void setCreatedData(String createdData) {
                CreatedData = createdData;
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

            /**
             * Declared below the accessors that precede it; field order does not matter in Java.
             * This link to DataBean is the only place the second level of nesting enters.
             */
            private DataBean Data;


            public DataBean getData() {
                return Data;
            }

            public void setData(DataBean data) {
                Data = data;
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

            public List<String> getArticleImgUrl() {
                return ArticleImgUrl;
            }

            public void setArticleImgUrl(List<String> ArticleImgUrl) {
                this.ArticleImgUrl = ArticleImgUrl;
            }

            public int getFileSize() {
                return FileSize;
            }

            public void setFileSize(int FileSize) {
                this.FileSize = FileSize;
            }

            /**
             * Repeats most DataBeanX fields but lacks FileSize, MinFile and Data. Copying values
             * from a DataBeanX into a DataBean therefore drops those three.
             */
            public static class DataBean implements Serializable{
                private int Id;
                private String Name;
                private String Content;
                private String AvatarUrl;
                /**
                 * Like the outer list, this one is stored by reference and stays null until
                 * setArticleImgUrl is called with a list.
                 */
                private List<String> ArticleImgUrl;
                private String FileName;
                private String File;
                private int Type;
                private int ReadCount;
                private String CreatedData;
                private String Title;
                private int FileCount;
                private String Text;
                private String TextType;
                private String Author;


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

                public void setId(int id) {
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

                public void setType(int type) {
                    Type = type;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String fileName) {
                    FileName = fileName;
                }

                public String getCreatedData() {
                    return CreatedData;
                }

                public void setCreatedData(String createdData) {
                    CreatedData = createdData;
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

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getAvatarUrl() {
                    return AvatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    AvatarUrl = avatarUrl;
                }

                public List<String> getArticleImgUrl() {
                    return ArticleImgUrl;
                }

                public void setArticleImgUrl(List<String> articleImgUrl) {
                    ArticleImgUrl = articleImgUrl;
                }
            }
        }
    }
}
