/* Stand-in for the EaseUI kit's Utils (com.hyphenate.easeui.utils), not served on Maven Central:
   saving a picture to the device's gallery (MediaStore, or a JPEG under Pictures that the media
   scanner picks up). */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Utils {

    public static void saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = "IMG_" + System.currentTimeMillis();
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
        } catch (RuntimeException e) {
            Log.w("Utils", "MediaStore refused the picture: " + e);
        }
        if (uri == null) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            File file = new File(dir, name + ".jpg");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Log.w("Utils", "saveToGallery: " + e);
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            uri = file.getAbsolutePath();
        }
        Log.i("Utils", "saved picture to " + uri);
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show();
    }
}
