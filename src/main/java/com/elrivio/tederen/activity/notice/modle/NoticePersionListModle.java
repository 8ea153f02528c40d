/*
 * Models one page of notice rows: a Total count and a list of ItemsBean entries, each holding
 * display data plus flags that only the accessors change. Nothing ties Total to Items.size(), and
 * the list is stored and returned by reference. Unlike NoticePersionListModleNew, neither class
 * here implements Serializable, so instances cannot go through Java object serialization.
 */
package com.elrivio.tederen.activity.notice.modle;

import java.util.List;

public class NoticePersionListModle {

    /**
     * Total is stored as given; for example, Total 35 with 10 entries in Items stays 35.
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
     * Has no equals or hashCode override, so rows with the same Id are kept as separate entries in
     * a Set.
     */
    public static class ItemsBean {

        private int Id;
        private String UserName;
        private String Title;
        private String AvatarUrl;
        private String CreatedDate;
        /**
         * AllCount and ReadCount are independent; no unread value is computed from them.
         */
        private int AllCount;
        private int ReadCount;

        private boolean IsDelete;
        private boolean IsRead;
        private boolean IsTop;
        /**
         * isShowChose, isChose and isYD start false and Type starts at 0, set explicitly although
         * these equal the Java defaults.
         */
        private boolean isShowChose = false;
        private boolean isChose = false;
        private boolean isYD = false;
        private int Type = 0;
        private int NoticeAddresseeId;
        /**
         * Key is a free String with no format check.
         */
        private String Key;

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

        /**
         * Named isIsTop, so bean introspection exposes the property as isTop rather than top.
         */
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean isTop) {
            IsTop = isTop;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean isDelete) {
            IsDelete = isDelete;
        }

        public boolean isYD() {
            return isYD;
        }

        public void setYD(boolean YD) {
            isYD = YD;
        }

        /**
         * Reads IsRead but is named isRead and setRead, while the same field in
         * NoticePersionListModleNew uses isIsRead and setIsRead, so code moved between the two
         * beans must switch names.
         */
        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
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

        public int getNoticeAddresseeId() {
            return NoticeAddresseeId;
        }

        public void setNoticeAddresseeId(int noticeAddresseeId) {
            NoticeAddresseeId = noticeAddresseeId;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }
    }
}
