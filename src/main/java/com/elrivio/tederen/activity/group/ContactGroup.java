/*
 * Data holder for a group chat's JSON. The field names match the capitalised keys in the sample
 * below, so Gson's default field-name mapping reads and writes those keys directly.
 */
package com.elrivio.tederen.activity.group;

import java.util.List;

/**
 * {
 * "GroupChatImId":"string",
 * "Name": "string",
 * "Introduce": "string",
 * "AvatarUrl": "string",
 * "UserId": 0,
 * "IsWords": true,
 * "IsAdmin": true,
 * "UserIds": [
 * 0
 * ]
 * }
 */

public class ContactGroup {
    private String Name;
    private String Introduce;
    private String AvatarUrl;
    /**
     * An int, so a missing "UserId" key leaves it at 0 rather than null.
     */
    private int UserId;
    private String GroupChatImId;
    private boolean IsWords;
    private boolean IsAdmin;
    /**
     * Member ids as boxed integers. It stays null when the key is absent, so callers should check
     * before iterating.
     */
    private List<Integer> UserIds;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getGroupChatImId() {
        return GroupChatImId;
    }

    public void setGroupChatImId(String groupChatImId) {
        GroupChatImId = groupChatImId;
    }

    /**
     * The getter names repeat "Is" because the fields themselves start with Is, following the JSON
     * keys.
     */
    public boolean isIsWords() {
        return IsWords;
    }

    public void setIsWords(boolean isWords) {
        IsWords = isWords;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    public List<Integer> getUserIds() {
        return UserIds;
    }

    public void setUserIds(List<Integer> userIds) {
        UserIds = userIds;
    }
}
