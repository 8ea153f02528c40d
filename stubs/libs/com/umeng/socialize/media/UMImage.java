/* Stand-in for the UMeng share SDK's UMImage (com.umeng.socialize.media), not served on Maven
   Central: a picture for a share card, here a drawable resource of the app. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        String name;
        try {
            name = context.getResources().getResourceName(resId);
        } catch (RuntimeException e) {
            name = "0x" + Integer.toHexString(resId);
        }
        return "image{" + name + "}";
    }
}
