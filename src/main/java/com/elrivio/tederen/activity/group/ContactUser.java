/*
 * Request body for the frequent-contact endpoint; ComInfoActivity fills ChatType and ContactUserId
 * and posts it as JSON through Gson.
 */
package com.elrivio.tederen.activity.group;

public class ContactUser {
    private int ChatType;
    /**
     * Held as a string; ComInfoActivity converts the numeric profile id with + "".
     */
    private String ContactUserId;
    /**
     * Never set in the shown code, so Gson serialises the int default of 0.
     */
    private int IndividualGroupId;

    public int getChatType() {
        return ChatType;
    }

    public void setChatType(int chatType) {
        ChatType = chatType;
    }

    public String getContactUserId() {
        return ContactUserId;
    }

    public void setContactUserId(String contactUserId) {
        ContactUserId = contactUserId;
    }

    public int getIndividualGroupId() {
        return IndividualGroupId;
    }

    public void setIndividualGroupId(int individualGroupId) {
        IndividualGroupId = individualGroupId;
    }
}
