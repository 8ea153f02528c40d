/* Stand-in for the Easemob IM SDK's EMFileMessageBody (com.hyphenate.chat), not served on Maven
   Central: a body that points at a file on this device (images and voice clips extend it). */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    private String localUrl;
    private String fileName;

    protected EMFileMessageBody(File localFile) {
        this.localUrl = localFile.getAbsolutePath();
        this.fileName = localFile.getName();
    }

    /** The file's path on this device. */
    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
