/*
 * Carries two strings, an about address and a download address, with plain getters and setters and
 * no checks.
 */
package com.elrivio.tederen.activity.persionCenter.model;

public class AboutModle {

    private String AboutUrl;
    private String DownloadUrl;

    public String getAboutUrl() {
        return AboutUrl;
    }

    public void setAboutUrl(String AboutUrl) {
        this.AboutUrl = AboutUrl;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }
}
