/*
 * Plain data holder for a group chat IM id, one user id and a list of user ids.
 */
package com.elrivio.tederen.activity.group.params;

import java.util.List;

public class AddNewMembers {

    private String GroupChatImId;
    private int UserId;
    /**
     * Stays null until setUserIds is called.
     */
    private List<Integer> UserIds;

    public String getGroupChatImId() {
        return GroupChatImId;
    }

    public void setGroupChatImId(String GroupChatImId) {
        this.GroupChatImId = GroupChatImId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public List<Integer> getUserIds() {
        return UserIds;
    }

    public void setUserIds(List<Integer> UserIds) {
        this.UserIds = UserIds;
    }
}
