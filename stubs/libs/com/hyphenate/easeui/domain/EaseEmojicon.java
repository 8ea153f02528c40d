/* Stand-in for the EaseUI kit's EaseEmojicon (com.hyphenate.easeui.domain), not served on Maven
   Central: a "big expression" sticker that the input menu hands to the chat screen (name and id). */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    private final String name;
    private final String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
