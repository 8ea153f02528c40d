/*
 * Hosts an upload web page in a WebView and acts as its native side: the page calls methods
 * exposed under the name android to pick images, take a photo, or pick notes, collections or a
 * file. Picker results come back through onActivityResult, keyed by request code. Picked images
 * and files are posted to the upload endpoint by upFile. The server reply, like picked notes and
 * collections, is handed to the page by loading javascript: URLs. The token is passed into the
 * page once an app page finishes loading, and keyboard show and hide events are both sent to the
 * page and stored for keyBoard to report.
 */
package com.elrivio.tederen.activity.store;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.test.SoftKeyBoardListener;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FileUpActivity extends MyActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_file_up;
    }

    /**
     * Last soft keyboard height after pxToSp conversion, or 0 while the keyboard is hidden. The
     * page reads it through keyBoard.
     */
    int keyBoardHight = 0;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWidget() {
        super.initWidget();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Debugging of page contents is turned on only for builds with the debuggable flag,
            // and only on API 19 and up, where the call exists.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        TranslucentStatusUtil.initState(this, llTittle);

        //设置WebView的属性，此时可以去执行JavaScript脚本
        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);                 //支持放大
        webSettings.setBuiltInZoomControls(false);        //不使用内置缩放控件
        webSettings.setUseWideViewPort(true);             //支持viewport
        webSettings.setLoadWithOverviewMode(true);        //自适应屏幕
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);

        //加载网页
        web.loadUrl("https://app.example/admin/mobile/appupload");

        //设置Web视图
        web.setWebViewClient(new WebViewClient() {
            //跳转链接时，app.example 的页面仍在自己的Webview里打开，其他链接交给系统的浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Returning true below means the WebView never navigates by itself. App pages are
                // loaded explicitly here, and any other URL goes to whatever app handles
                // ACTION_VIEW. If no app does, the exception is only printed and the tap does
                // nothing.
                if (ZhanneixinDetailsActivity.isAppPage(s)) {
                    view.loadUrl(s);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                // Only app pages receive the token, through the page's getCode function. A
                // finished load of any other URL gets nothing.
                if (ZhanneixinDetailsActivity.isAppPage(s)) {
                    web.loadUrl("javascript:getCode('" + token + "')");
                }
            }
        });

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

        //注入android调用js，并将android这个名称映射到HTML页面中的window对象中。
        web.addJavascriptInterface(this, "android");

        //兼容软键盘监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//软键盘弹出的时候会触发此方法
                // The height arrives in pixels and is stored after PixelTool.pxToSp converts it.
                // This happens before textFocus is called, so the page can already read the new
                // value through keyBoard.
                keyBoardHight = PixelTool.pxToSp(FileUpActivity.this, height);
                Toast.makeText(FileUpActivity.this, "键盘显示 高度" + keyBoardHight, Toast.LENGTH_SHORT).show();
                web.loadUrl("javascript:textFocus()"); //js原生调用

            }

            @Override
            public void keyBoardHide(int height) {//软键盘缩回的时候会触发此方法
                // Reset to 0 before blur runs, so keyBoard reports 0 while the keyboard is hidden.
                keyBoardHight = 0;
                Toast.makeText(FileUpActivity.this, "键盘隐藏 高度" + keyBoardHight, Toast.LENGTH_SHORT).show();
                web.loadUrl("javascript:blur()");

            }
        });

    }

    @OnClick({R.id.iv_close, R.id.iv_menu})
    public void onViewClicked(View view) {
        // iv_close steps back through the page history while there is one, and finishes the
        // activity only from the first page. iv_menu calls OpenDrawerLayout.
        switch (view.getId()) {
            case R.id.iv_close:
                //返回上一页面而不是结束APP
                if (web.canGoBack()) {
                    web.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    //这个必须要写上，否则按返回键会直接退出页面而不是返回上一网页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as iv_close: it is consumed while the page can go
        // back, and otherwise falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //调用选择相册(照片)
    @JavascriptInterface
    public void chosePic() {
        // Gallery pick of 1 to 9 images. The result arrives as request 10002, the same code toPZ
        // uses, so both end in the same upload branch.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .cropCompressQuality(90)// 设置裁剪质量
                .forResult(10002);//结果回调onActivityResult code

    }

    //获取软键盘高度
    @JavascriptInterface
    public int keyBoard() {
        // Lets the page read the last keyboard height set by the listener in initWidget.
        return keyBoardHight;
    }


    //调用拍照功能（使用相机拍摄）
    @JavascriptInterface
    public void toPZ() {
        // Camera capture shares request code 10002 with chosePic, so the photo is uploaded the
        // same way.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .cropCompressQuality(90)// 设置裁剪质量
                .forResult(10002);//结果回调onActivityResult code ===== 请求拍照

    }

    //调用笔记功能（选择笔记）发送笔记（由专门的笔记选择activity(AddBijiChoseBianjiActivity)来处理，点击结束回传）
    @JavascriptInterface
    public void toBJ() {
        // The chooser sends its picks back as a serializable list under the key list, which the
        // 10004 branch reads.
        startActivityForResult(new Intent(this, AddBijiChoseBianjiActivity.class), 10004);
    }

    //选择收藏夹(同笔记)
    @JavascriptInterface
    public void toSC() {
        // The 10007 branch reads this result the same way as notes.
        startActivityForResult(new Intent(this, AddCollectionChoseBianjiActivity.class), 10007);
    }

    //调用文件选择功能（选择文件）
    @JavascriptInterface
    public void toWJ() {
        // Single-file pick with at most one result. The chosen path comes back in the paths extra
        // for request 10020.
        new LFilePicker()
                .withActivity(this)
                .withRequestCode(10020)
                .withMutilyMode(false)
                .withStartPath("/storage/emulated/0")//指定初始显示路径
                .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                .withFileSize(2000 * 1024 * 1024L)//指定文件大小为2G，只有当withIsGreater为true才有效果
                .withMaxNum(1)//只能选1个文件
                .withNotFoundBooks("请选择文件")//没有找到文件时提示
                .withTitle("选择文件")//标题
                .start();
    }

    /**
     * 详情文件等选择后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //调用本地相册选择图片或拍摄图片
                case 10002:
                    // Each selected LocalMedia is reduced to its path. An empty selection skips
                    // the upload and its loading dialog.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> pathList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        pathList.add(selectList.get(i).getPath());
                    }
                    if (pathList.size() > 0) {
                        upFile(pathList);
                    }
                    break;
                //选择笔记
                case 10004:
                    if (data != null) {
                        ArrayList<MyNoteBean.ItemsBean> list = (ArrayList<MyNoteBean.ItemsBean>) data.getExtras().getSerializable("list");
                        // Each picked entry becomes one getAndroidNoteCollection call. An entry
                        // whose attributeValue is not 2 sends type 7 with title, middleId and
                        // name. An entry with attributeValue 2 sends type 13 with folderName, id
                        // and an empty fourth argument. Every value goes through jsEscape because
                        // it lands inside a single-quoted JavaScript string.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {  //选中正常笔记
                                AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                model.setType(7);
                                model.setTitle(list.get(i).getTitle());
                                model.setId(list.get(i).getMiddleId());
                                model.setAuthor(list.get(i).getName());
                                web.loadUrl("javascript:getAndroidNoteCollection('" + 7 + "','" + jsEscape(list.get(i).getTitle()) + "','" + jsEscape(list.get(i).getMiddleId()) + "','" + jsEscape(list.get(i).getName()) + "')");
                            } else {// 选中笔记文件夹
                                AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                model.setType(13);
                                model.setTitle(list.get(i).getFolderName());
                                model.setId(list.get(i).getId());
                                web.loadUrl("javascript:getAndroidNoteCollection('" + 13 + "','" + jsEscape(list.get(i).getFolderName()) + "','" + jsEscape(list.get(i).getId()) + "','" + "')");
                            }
                        }
                    }

                    break;
                //选择收藏夹
                case 10007:
                    if (data != null) {
                        ArrayList<MyStoreBean.ItemsBean> list = (ArrayList<MyStoreBean.ItemsBean>) data.getExtras().getSerializable("list");

                        // Same split as for notes, but with types 8 and 12, and the author taken
                        // from the item's nested data object.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getAttributeValue() != 2) {  //选中正常收藏
                                AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                model.setType(8);
                                model.setTitle(list.get(i).getTitle());
                                model.setId(list.get(i).getMiddleId());
                                model.setAuthor(list.get(i).getData().getAuthor());
                                web.loadUrl("javascript:getAndroidNoteCollection('" + 8 + "','" + jsEscape(list.get(i).getTitle()) + "','" + jsEscape(list.get(i).getMiddleId()) + "','" + jsEscape(list.get(i).getData().getAuthor()) + "')");
                            } else {// 选中收藏文件夹
                                AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                model.setType(12);
                                model.setTitle(list.get(i).getFolderName());
                                model.setId(list.get(i).getId());
                                web.loadUrl("javascript:getAndroidNoteCollection('" + 12 + "','" + jsEscape(list.get(i).getFolderName()) + "','" + jsEscape(list.get(i).getId()) + "','" + "')");
                            }
                        }
                    }
                    break;

                //调用文件选择功能
                case 10020:
                    if (data != null) {
                        // The picker returns a list of path strings, which go straight to upFile.
                        upFile(data.getStringArrayListExtra("paths"));
                    }

                    break;
            }
        }
    }

    //转义后放入js单引号字符串
    public static String jsEscape(Object value) {
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. For example, a\b'c becomes a\\b\'c, and a newline turns into the
        // two characters \n. A null value becomes the text null through String.valueOf.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    //上传文件
    public void upFile(List<String> fielist) {
        // The loading dialog is shown before any checks, so each early return below dismisses it
        // again.
        showLoading();
        //加载到服务器
        List<File> files = new ArrayList<>();
        Log.e("path:", fielist.get(0));
        File f = null;
        for (int i = 0; i < fielist.size(); i++) {
            try {
                f = new File(fielist.get(i));
            } catch (Exception e) {
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // The limit is 2000 * 1024 * 1024 = 2,097,152,000 bytes. A single file over it
            // abandons the whole batch before any request is sent, so nothing is partly uploaded.
            if (f.length() > (2000 * 1024 * 1024L)) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(f);
        }

        // All files go in one multipart POST under the repeated field name file, with the token in
        // the Authorization header. The callbacks below run once the request completes.
        OkGo.<String>post("https://app.example/api/app/file/uploads")
                .headers("Authorization", token)
                //上传多个文件
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // A 200 reply is read as a JSON array with one object per uploaded file,
                        // and each object is parsed into FjModle by Gson.
                        if (response.code() == 200) {
                            try {
                                //解析json,分别调用 web端对应的 hander 传递json数据
                                JSONArray arr = new JSONArray(response.body());
                                for (int i = 0; i < arr.length(); i++) {
                                    FjModle modle = new Gson().fromJson(arr.get(i).toString(), FjModle.class);
                                    // Files whose fileType is image go to getAndroidImg with 2 as
                                    // the last argument, and all others with 3, each along with
                                    // the stored path and the file name.
                                    if (modle.getFileType().equals("image")) {
                                        AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                        model.setType(2);
                                        model.setFile(modle.getAbsolutePath());
                                        model.setTitle(modle.getFileName());
                                        web.loadUrl("javascript:getAndroidImg('" + jsEscape(modle.getAbsolutePath()) + "','" + jsEscape(modle.getFileName()) + "','" + 2 + "')");
                                    } else {
                                        AddhuatiDetailsModle model = new AddhuatiDetailsModle();
                                        model.setType(3);
                                        model.setFile(modle.getAbsolutePath());
                                        model.setTitle(modle.getFileName());
                                        web.loadUrl("javascript:getAndroidImg('" + jsEscape(modle.getAbsolutePath()) + "','" + jsEscape(modle.getFileName()) + "','" + 3 + "')");
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON array is only logged, and the page
                                // receives nothing.
                                e.printStackTrace();
                            }

                        } else {
                            dismissLoading();
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // Progress is only logged as a fraction between 0 and 1 and is not passed
                        // to the page.
                        Log.e("progress", progress.fraction + "");

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only closes the loading dialog, and the page is not
                        // told.
                        dismissLoading();
                    }
                });

    }

}
