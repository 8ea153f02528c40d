/* Stand-in for youth Banner 1.4.x (com.youth.banner), not served on Maven Central for the android.support
   library: the base an app's loader extends. Banner asks it for one ImageView per image and has it fill each
   one from the image's entry in the list given to setImages. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image named by path (a URL, file, resource... as the app's loader knows it) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one page shows; the app's loader may give its own. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
