/*
 * Holds two text URLs, one for downloading and one for previewing, both null until set.
 */
package com.elrivio.tederen.activity.work.model;

public class XiazaiModle {

    private String DownloadUrl;
    private String PreviewUrl;

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public String getPreviewUrl() {
        return PreviewUrl;
    }

    public void setPreviewUrl(String PreviewUrl) {
        this.PreviewUrl = PreviewUrl;
    }
}
