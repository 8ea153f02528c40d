/* Stand-in for the Easemob IM SDK's HyphenateException (com.hyphenate.exceptions), not served on
   Maven Central: the checked exception that attribute reads and recalls throw. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(String description) {
        this(-1, description);
    }

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
