/* Stand-in for OkGo 3 (com.lzy.okgo), not served on Maven Central: the callback the app subclasses; its methods run on the main thread. */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Receives a request's outcome on the Android main thread. Every HTTP reply, whatever its
 * status, goes to {@link #onSuccess} with the body read as a String (the app checks
 * {@code code()} there and parses its error JSON from the body). {@link #onError} gets the
 * cases where no reply could be read (network failure, bad URL); its body is null.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Throwable e = response.getException();
        Log.e("OkGo", "request failed", e);
    }

    public void uploadProgress(Progress progress) {
    }
}
