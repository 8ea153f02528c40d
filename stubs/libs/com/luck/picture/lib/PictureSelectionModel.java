/* Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served on Maven Central for the android.support
   library: the option chain the app calls, ending in forResult, which starts PictureSelectorActivity.
   The selection counts are enforced by the picker. The crop and compress options are recorded and passed on,
   but the stand-in has no crop or compress screen: LocalMedia reports no cut or compressed copy, so the app
   falls back to LocalMedia.getPath(), the original file's path. */
package com.luck.picture.lib;

import android.content.Intent;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int compressQuality = 90;
    private boolean enableCrop;
    private boolean compress;
    private int aspectRatioX;
    private int aspectRatioY;
    private int cropWidth;
    private int cropHeight;
    private boolean freeStyleCrop;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = Math.max(1, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        minSelectNum = Math.max(0, min);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        compressQuality = quality;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        cropWidth = width;
        cropHeight = height;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        freeStyleCrop = enable;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        showCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        showCropGrid = show;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        rotateEnabled = enable;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        scaleEnabled = enable;
        return this;
    }

    /** Starts the picker; its answer arrives in onActivityResult with this request code. */
    public void forResult(int requestCode) {
        if (selector.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, maxSelectNum);
        intent.putExtra(PictureSelectorActivity.EXTRA_MIN, Math.min(minSelectNum, maxSelectNum));
        intent.putExtra("enableCrop", enableCrop);
        intent.putExtra("compress", compress);
        intent.putExtra("compressQuality", compressQuality);
        intent.putExtra("aspectRatioX", aspectRatioX);
        intent.putExtra("aspectRatioY", aspectRatioY);
        intent.putExtra("cropWidth", cropWidth);
        intent.putExtra("cropHeight", cropHeight);
        intent.putExtra("freeStyleCrop", freeStyleCrop);
        intent.putExtra("showCropFrame", showCropFrame);
        intent.putExtra("showCropGrid", showCropGrid);
        intent.putExtra("rotateEnabled", rotateEnabled);
        intent.putExtra("scaleEnabled", scaleEnabled);
        selector.startForResult(intent, requestCode);
    }
}
