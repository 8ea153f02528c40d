/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served on Maven Central for the android.support
   library: one picked file, as the picker returns it in its result intent. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Absolute path of the picked file as it is on the storage. */
    public String getPath() {
        return path;
    }

    /** The stand-in has no crop screen, so no file is cut. */
    public boolean isCut() {
        return false;
    }

    /** Path of the cropped copy; none without a crop. */
    public String getCutPath() {
        return null;
    }

    /** The stand-in has no compressor, so no file is compressed. */
    public boolean isCompressed() {
        return false;
    }

    /** Path of the compressed copy; none without compression. */
    public String getCompressPath() {
        return null;
    }
}
