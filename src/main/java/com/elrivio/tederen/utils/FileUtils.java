package com.elrivio.tederen.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * File helpers: the search-history store (one comma-joined string per key, kept as a small file in
 * the app's private files folder), Uri to path, saving a bitmap to the gallery and the first frame
 * of a video as a thumbnail.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The history that most search screens share when no key is given.
     */
    private static final String DEFAULT_KEY = "search_history";

    /**
     * Reads the default search history. Never null: "" when nothing is stored.
     */
    public static String readss(Context context) {
        return readss(context, DEFAULT_KEY);
    }

    /**
     * Reads the history stored under key. Never null: "" when nothing is stored.
     */
    public static String readss(Context context, String key) {
        File file = historyFile(context, key);
        if (!file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return new String(readAll(in), UTF8);
        } catch (IOException e) {
            Log.w(TAG, "readss " + key, e);
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Replaces the default search history with value ("" clears it).
     */
    public static void savess(Context context, String value) {
        savess(context, value, DEFAULT_KEY);
    }

    /**
     * Replaces the history stored under key with value ("" clears it). Note the order: value, then key.
     */
    public static void savess(Context context, String value, String key) {
        File file = historyFile(context, key);
        if (value == null || value.length() == 0) {
            if (file.exists() && !file.delete()) {
                Log.w(TAG, "savess: could not delete " + file);
            }
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            Log.w(TAG, "savess " + key, e);
        } finally {
            closeQuietly(out);
        }
    }

    private static File historyFile(Context context, String key) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "history");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Keys are short names such as "ZNXSS"; anything else is made safe for a file name.
        String name = TextUtils.isEmpty(key) ? DEFAULT_KEY : key.replaceAll("[^A-Za-z0-9_.-]", "_");
        return new File(dir, name + ".txt");
    }

    /**
     * Turns a Uri from a picker into a path on disk. A file Uri gives its path; a content Uri
     * gives the MediaStore data column when the provider has one, otherwise its content is copied
     * into the cache folder under its display name and that copy's path is returned. Null when the
     * Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String data = queryColumn(resolver, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(data) && new File(data).exists()) {
            return data;
        }
        String name = queryColumn(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File copy = new File(dir, name.replace('/', '_'));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            copy(in, out);
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "getPath " + uri, e);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that do not know the column throw; the caller falls back to a copy.
            Log.d(TAG, "query " + column + " of " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Saves bitmap as a JPEG in the pictures folder, registers it with the media store so that the
     * gallery lists it, and tells the user where it went.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "saveImageToGallery", e);
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        } finally {
            closeQuietly(out);
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // The file is saved even when the media store refuses the entry.
            Log.d(TAG, "media store insert: " + e);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(context, "已保存到 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the frame of the video at url (or a local path) at frameTimeMicros in imageView,
     * decoded by Glide.
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros).centerCrop();
        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
