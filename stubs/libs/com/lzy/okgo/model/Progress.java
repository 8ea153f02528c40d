/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: upload progress handed to StringCallback.uploadProgress. */
package com.lzy.okgo.model;

/** How far a request body has been written. */
public class Progress {

    /** Share of the body written so far, from 0 to 1. */
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
