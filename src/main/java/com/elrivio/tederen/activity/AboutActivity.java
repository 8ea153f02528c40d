/*
 * Shows an about screen. On start it reads the installed version code, then fires two separate
 * requests: one posts VersionType 1 and puts the latest version label into new_banben, and the
 * other fetches about info into aboutModle. Both send the token field as the Authorization header
 * and finish on OkGo callbacks, so either may complete first. The two link taps read aboutModle
 * and do nothing until the about request has succeeded.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.persionCenter.model.AboutModle;
import com.elrivio.tederen.activity.update.UpDataModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends MyActivity {
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.new_banben)
    TextView new_banben;
    /**
     * Filled only by a 200 response in getData and null until then, which is why both link taps
     * check it before building an intent.
     */
    AboutModle aboutModle;
    /**
     * Set in checkUpdate's onSuccess before the status code is checked; only its version number is
     * read, and only on a 200.
     */
    UpDataModle updataModle;

    /**
     * Installed version code, read from the package manager in initData.
     */
    int mVersion_code;
    String mVersion_name;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        PackageInfo info = null;
        try {
            // Flags of 0 ask only for the basic package record, which already carries versionCode.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersion_code = info.versionCode;
        // Both calls return at once, and their results arrive later on their callbacks.
        checkUpdate(false);
        getData();
    }

    /**
     * One handler serves all four views; the binding class routes each view's debounced click
     * here.
     */
    @OnClick({R.id.iv_close, R.id.iv_menu, R.id.tv_xieyi, R.id.tv_update})
    public void OnclickView(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.tv_xieyi:
                if (aboutModle != null) {
                    Intent intent = new Intent();
                    // A VIEW action with a parsed Uri lets the system choose the app that opens
                    // the link.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(aboutModle.getAboutUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }

                break;
            // Opens the download URL held in aboutModle; a tap before getData has succeeded is
            // ignored.
            case R.id.tv_update:
                if(aboutModle!=null){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(aboutModle.getDownloadUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The loading indicator shown here is dismissed in both onSuccess and onError, so it does not
     * stay up after either outcome.
     */
    public void checkUpdate(boolean isMustUpdate) {
        showLoading();
        try {
            OkGo.<String>post("https://app-server.example/api/app/app-version/get-version")
                    .upJson(new JSONObject().put("VersionType", 1))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            updataModle = new Gson().fromJson(response.body(), UpDataModle.class);
                            if (response.code() == 200) {
                                new_banben.setText(updataModle.getVersionNumber());
                            } else {
                                // Any code other than 200 is parsed as an error body and its
                                // message is toasted; a null parse result shows nothing.
                                ErrorResponse base = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (base != null) {
                                    showToast(base.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches about info with a GET and, unlike checkUpdate, shows no loading indicator first.
     */
    public void getData() {
        try {
            OkGo.<String>get("https://app-server.example/api/app/about/info")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a 200 body becomes aboutModle, so the link taps never read
                            // an error body.
                            if (response.code() == 200) {
                                aboutModle = new Gson().fromJson(response.body(), AboutModle.class);
                            } else {
                                ErrorResponse base = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (base != null) {
                                    showToast(base.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
