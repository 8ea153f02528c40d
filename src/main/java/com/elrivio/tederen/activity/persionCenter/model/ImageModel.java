/*
 * Holds a relative path and an absolute path for one image as strings. Nothing here derives one
 * from the other or checks either.
 */
package com.elrivio.tederen.activity.persionCenter.model;

public class ImageModel {

    private String RelativePath;
    private String AbsolutePath;

    public String getRelativePath() {
        return RelativePath;
    }

    public void setRelativePath(String RelativePath) {
        this.RelativePath = RelativePath;
    }

    public String getAbsolutePath() {
        return AbsolutePath;
    }

    public void setAbsolutePath(String AbsolutePath) {
        this.AbsolutePath = AbsolutePath;
    }
}
