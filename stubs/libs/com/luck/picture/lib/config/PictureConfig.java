/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served on Maven Central for the android.support
   library: the request code constant the app uses. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** The usual request code for a picker started with forResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
