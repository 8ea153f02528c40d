/*
 * The bitmap is first centre-cropped to the requested size, then redrawn through a shader into a
 * pooled bitmap with all corners rounded, and square patches are painted back over the corners
 * switched off with setNeedCorner. equals, hashCode and updateDiskCacheKey all derive from the
 * radius and the corner set, so Glide's memory and disk caches keep differently shaped results
 * apart.
 */
package com.elrivio.tederen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that centre-crops the bitmap and rounds the chosen corners. The radius is
 * given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.elrivio.tederen.utils.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // The radius is stored in pixels, so 8 dp at density 2.0 becomes 16 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Which corners are rounded; the others stay square.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so that the areas cut away outside the rounded rectangle stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels to the same coordinates, so any shape drawn with this
        // paint shows the image rather than a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners: cover the rounded corner with the bitmap's own square corner.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        // Example: radius 40 px on a 60 x 200 bitmap gives r = 30, so no patch goes past half the
        // shorter side and no two patches overlap.
        if (!leftTop) {
            canvas.drawRect(0, 0, r, r, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - r, 0, width, r, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - r, r, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - r, height - r, width, height, paint);
        }
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Packs the four switches into bits 1, 2, 4 and 8, so all corners rounded gives 15 and only
     * the two top corners gives 3.
     */
    private int corners() {
        return (leftTop ? 1 : 0) | (rightTop ? 2 : 0) | (leftBottom ? 4 : 0) | (rightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.corners() == corners();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(radius) * 31 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The 8 bytes are 4 for the float radius and 4 for the corner bits, so each radius and
        // corner set gets its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }
}
