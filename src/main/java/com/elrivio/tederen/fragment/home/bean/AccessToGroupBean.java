/*
 * Holds a group-chat response for Gson, together with member rows for a multi-type list adapter.
 * The capitalised field names are the JSON keys Gson matches by default, so renaming a field
 * changes which key it reads; the accessor names play no part in that. The outer object carries
 * the chat's details, the current user's flags, and the list of member items. ItemBean mixes
 * server fields with local-only fields. Those local fields are set through its constructors and
 * pick the row layout through getItemType. Fixed serialVersionUID values keep serialized forms
 * readable after compatible field changes.
 */
package com.elrivio.tederen.fragment.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AccessToGroupBean implements Serializable {

    /**
     * A fixed UID means adding or removing fields does not by itself break deserializing earlier
     * serialized instances.
     */
    private static final long serialVersionUID = -4302541778977149419L;

    /**
     * Filled from the JSON key GroupChat. It stays null when that key is absent.
     */
    private GroupChatBean GroupChat;
    private boolean IsAdmin;
    private boolean IsUser;
    private boolean IsTop;
    private boolean IsDisturb;
    /**
     * The member rows. Items parsed from JSON keep type 0 unless the JSON itself carries a type
     * key.
     */
    private List<ItemBean> Item;

    public GroupChatBean getGroupChat() {
        return GroupChat;
    }

    public void setGroupChat(GroupChatBean GroupChat) {
        this.GroupChat = GroupChat;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    /**
     * The getter and setter names differ from the field name. Gson reads fields directly, so the
     * JSON key stays IsUser.
     */
    public boolean isUser() {
        return IsUser;
    }

    public void setUser(boolean User) {
        IsUser = User;
    }

    public List<ItemBean> getItem() {
        return Item;
    }

    public void setItem(List<ItemBean> Item) {
        this.Item = Item;
    }

    public boolean isTop() {
        return IsTop;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public boolean isDisturb() {
        return IsDisturb;
    }

    public void setDisturb(boolean disturb) {
        IsDisturb = disturb;
    }

    /**
     * Chat details. Name, avatar, QR and id values map one-to-one from capitalised JSON keys.
     */
    public static class GroupChatBean implements Serializable{
        private static final long serialVersionUID = -6413892259834237722L;

        private String Name;
        private String Introduce;
        private String AvatarUrl;
        private int UserId;
        private String GroupChatImId;
        private boolean IsOpenQrCoder;
        private boolean IsWords;
        /**
         * This is a chat-level admin flag, separate from the IsAdmin flag on the enclosing object.
         */
        private boolean IsAdmin;
        private String QRCoder;
        private int Id;
        private String Guid;
        /**
         * Dates are kept as the raw strings from the response; nothing here parses them.
         */
        private String CreatedDate;
        private String LastModifiedDate;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getGroupChatImId() {
            return GroupChatImId;
        }

        public void setGroupChatImId(String GroupChatImId) {
            this.GroupChatImId = GroupChatImId;
        }

        public boolean isOpenQrCoder() {
            return IsOpenQrCoder;
        }

        public void setOpenQrCoder(boolean openQrCoder) {
            IsOpenQrCoder = openQrCoder;
        }

        public boolean isIsWords() {
            return IsWords;
        }

        public void setIsWords(boolean IsWords) {
            this.IsWords = IsWords;
        }

        public boolean isIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(boolean IsAdmin) {
            this.IsAdmin = IsAdmin;
        }

        public String getQRCoder() {
            return QRCoder;
        }

        public void setQRCoder(String QRCoder) {
            this.QRCoder = QRCoder;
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
     * A list row that is either a parsed member or a local entry built by a constructor.
     * getItemType returns type, which the adapter uses to choose the layout.
     */
    public static class ItemBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = 7926087593375659577L;

        private int GroupChatId;
        private int Id;
        private boolean IsDisturb;
        private boolean IsTop;
        private int UserId;
        private String UserName;
        private String ImId;
        private String AvatarUrl;
        private String GroupChatImId;
        /**
         * The row type. It has no setter, so it is fixed at construction or read from a JSON key
         * named type.
         */
        private int type;
        /**
         * Lowercase name, so it maps to the JSON key isAdmin, not IsAdmin.
         */
        private boolean isAdmin;
        /**
         * A drawable resource id for local rows. It stays 0 unless the int constructor sets it.
         */
        private int imgRes;
        private String obj1;
        private String obj2;

        /**
         * With no no-arg constructor, Gson creates parsed instances without running any
         * constructor, so every field starts at its default.
         */
        public ItemBean(int type) {
            this.type=type;
        }

        /**
         * For local rows that need only a type and the top flag.
         */
        public ItemBean(int type, boolean top) {
            this.type=type;
            this.IsTop=top;
        }

        /**
         * An int second argument chooses this overload over the boolean one, storing an image
         * resource rather than the top flag.
         */
        public ItemBean(int type,int imgRes) {
            this.type=type;
            this.imgRes=imgRes;
        }

        /**
         * For local rows that carry two text values and an admin flag. All other fields stay at
         * their defaults.
         */
        public ItemBean(int type, String obj1, String obj2, boolean isAdmin) {
            this.type=type;
            this.obj1=obj1;
            this.obj2=obj2;
            this.isAdmin=isAdmin;
        }

        /**
         * Sets only type and obj1. obj2 stays null and isAdmin false.
         */
        public ItemBean(int type, String obj1) {
            this.type=type;
            this.obj1=obj1;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        public void setAdmin(boolean admin) {
            isAdmin = admin;
        }

        /**
         * Returns obj1. The getter and setter names drop the digit, while getObj2 keeps it.
         */
        public String getObj() {
            return obj1;
        }

        public void setObj(String obj1) {
            this.obj1 = obj1;
        }

        public String getObj2() {
            return obj2;
        }

        public void setObj2(String obj2) {
            this.obj2 = obj2;
        }

        public int getImgRes() {
            return imgRes;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getGroupChatId() {
            return GroupChatId;
        }

        public void setGroupChatId(int groupChatId) {
            GroupChatId = groupChatId;
        }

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

        public boolean isIsDisturb() {
            return IsDisturb;
        }

        public void setIsDisturb(boolean isDisturb) {
            IsDisturb = isDisturb;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean isTop) {
            IsTop = isTop;
        }

        public String getImId() {
            return ImId;
        }

        public void setImId(String imId) {
            ImId = imId;
        }

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            AvatarUrl = avatarUrl;
        }

        public String getGroupChatImId() {
            return GroupChatImId;
        }

        public void setGroupChatImId(String groupChatImId) {
            GroupChatImId = groupChatImId;
        }

        /**
         * The adapter reads this value to pick each row's layout, so it must match a registered
         * type.
         */
        @Override
        public int getItemType() {
            return type;
        }

    }
}
