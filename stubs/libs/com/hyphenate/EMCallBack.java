/* Stand-in for the Easemob IM SDK's EMCallBack (com.hyphenate), not served on Maven Central: the
   callback that a login or a sent message reports its outcome to. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
