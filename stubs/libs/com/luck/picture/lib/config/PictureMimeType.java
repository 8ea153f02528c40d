/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served on Maven Central for the android.support
   library: the media-kind selector the app passes to openGallery/openCamera. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pictures only: the picker lists image files. */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
