/*
 * Hosts a web-based editor page in a WebView and registers the activity as that page's JavaScript
 * bridge under the name android. Page script calls the bridge methods to open the image gallery,
 * the camera, note and collection pickers or a file picker. The result of each picker arrives in
 * onActivityResult under its request code. Images and files are uploaded with OkGo, while chosen
 * notes and collections go straight back. The page receives every result through javascript: URLs
 * that call its getAndroidImg or getAndroidNoteCollection functions. The soft-keyboard listener
 * keeps keyBoardHight current, which the page reads through keyBoard().
 */
package com.elrivio.tederen.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.AddBijiChoseBianjiActivity;
import com.elrivio.tederen.activity.note.AddCollectionChoseBianjiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.test.SoftKeyBoardListener;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.modle.AddhuatiDetailsModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TestActivity extends MyActivity {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;


    /**
     * Holds the value PixelTool.pxToSp returned for the last keyboard height shown, or 0 while the
     * keyboard is hidden. The keyboard listener writes it, and page script reads it through
     * keyBoard().
     */
    int keyBoardHight = 0;

    private static final String EDITOR_URL = "http://192.168.0.118:8080/#/mobile/editor";

    private static boolean isEditorOrigin(String url) {
        Uri target = Uri.parse(url);
        Uri editor = Uri.parse(EDITOR_URL);
        return editor.getScheme().equalsIgnoreCase(target.getScheme())
                && editor.getHost().equalsIgnoreCase(target.getHost())
                && editor.getPort() == target.getPort();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initWidget() {
        super.initWidget();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Remote debugging of the page is switched on only when the app is installed as
            // debuggable. The KITKAT check guards the call.
            web.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        TranslucentStatusUtil.initState(this, llTittle);
        WebSettings webSetting = web.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(true); //支持缩放
        webSetting.setBuiltInZoomControls(false); // 隐藏缩放按钮
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setAppCacheEnabled(false);
        webSetting.setDomStorageEnabled(true);
        web.loadUrl(EDITOR_URL);
        //设置Web视图
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link on its own. Same-origin
                // URLs are loaded again into this view. Any other URL goes to whichever app
                // handles ACTION_VIEW. If no app can take it, the exception is only printed and
                // the navigation is dropped.
                if (isEditorOrigin(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Registering the activity itself makes each @JavascriptInterface method below callable
        // from page script, for example android.chosePic(). WebView runs such calls on its own
        // background thread, not on the UI thread.
        web.addJavascriptInterface(this, "android");//添加js交互接口类，并起别名 android
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
             // The raw pixel height is stored after conversion by PixelTool.pxToSp, so keyBoard()
             // reports the converted figure. The page's textFocus() function then runs.
             keyBoardHight = PixelTool.pxToSp(TestActivity.this,height);
                Toast.makeText(TestActivity.this, "键盘显示 高度" + keyBoardHight, Toast.LENGTH_SHORT).show();
                web.loadUrl("javascript:textFocus()");
            }

            @Override
            public void keyBoardHide(int height) {
                // Resetting to 0 makes keyBoard() report that no keyboard is shown before the
                // page's blur() runs.
                keyBoardHight = 0;
                Toast.makeText(TestActivity.this, "键盘隐藏 高度" + keyBoardHight, Toast.LENGTH_SHORT).show();
                web.loadUrl("javascript:blur()");

            }
        });
    }



    @OnClick({R.id.iv_close, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Close steps back through the page history first. It finishes the activity only
                // when there is no earlier page.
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
//    监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if ((keyCode == KeyEvent.KEYCODE_BACK)) {


            // Returning true consumes the back key while the WebView has history. With no history,
            // the key goes to the superclass's default handling.
            if (web.canGoBack()) {

                web.goBack();// 返回前一个页面

                return true;

            }

        }

        return super.onKeyDown(keyCode, event);

    }


    @JavascriptInterface
    public void chosePic(){
        // Lets the user pick 1 to 9 images. Request code 10002 sends the chosen paths to upFile
        // through onActivityResult.
        PictureSelector.create(TestActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(9)
                .cropCompressQuality(90)
                .forResult(10002);
    }
    @JavascriptInterface
    public int keyBoard(){
        return keyBoardHight;

    }
    @JavascriptInterface
    public void toPZ(){

        // Takes a single camera shot. It shares request code 10002 with the gallery, so the photo
        // is uploaded the same way.
        PictureSelector.create(TestActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .cropCompressQuality(90)
                .forResult(10002);

    }
    @JavascriptInterface
    public void toBJ(){
       // Request code 10004 makes onActivityResult send each chosen note back to the page.
       startActivityForResult( new Intent(TestActivity.this, AddBijiChoseBianjiActivity.class),10004);

    }
    @JavascriptInterface
    public void toSC(){
        // Request code 10007 makes onActivityResult send each chosen collection item back to the
        // page.
        startActivityForResult( new Intent(TestActivity.this, AddCollectionChoseBianjiActivity.class),10007);

    }
    @JavascriptInterface
    public void toWJ(){

        // The picker allows one file under request code 10020. The size passed is 2000*1024*1024 =
        // 2,097,152,000 bytes, which still fits in an int and equals the limit upFile checks.
        new LFilePicker()
                .withActivity(TestActivity.this)
                .withRequestCode(10020)
                .withMutilyMode(false)
                .withStartPath("/storage/emulated/0")
                .withIsGreater(false)
                .withFileSize(2000 * 1024 * 1024)
                .withMaxNum(1)//限制最多选取多少文件
                .withNotFoundBooks("请选择文件")
                .withTitle("选择文件")
                    .start();
    }

    // 转义后再拼入 javascript: 字符串，防止引号等字符破坏脚本
    private static String escapeJs(Object value) {
        // Backslashes must be doubled first, or the backslashes added before quotes would be
        // doubled again. Example: a\b'c becomes a\\b\'c. A null value becomes the text "null"
        // through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the page unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002://图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    for (int i =0;i<selectList.size();i++){
                        list.add(selectList.get(i).getPath());
                    }
                    // Nothing is uploaded when no media path was returned.
                    if (list.size() > 0) {
                        upFile(list);
                    }

                    break;
                case 10004://笔记
                    if (data!=null){
                        Bundle bundle = data.getExtras();
                        // Reads the chosen items from the "list" extra. Each item produces one
                        // getAndroidNoteCollection call.
                        ArrayList<MyNoteBean.ItemsBean> data1 = (ArrayList<MyNoteBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i =0;i<data1.size();i++){
                            // An attributeValue of 2 marks a folder, which is sent as type 13 with
                            // folder name, id and an empty author. Any other value is sent as type
                            // 7 with title, middleId and name. Example: a note titled Plan by Li
                            // becomes getAndroidNoteCollection('7','Plan','<middleId>','Li').
                            if (data1.get(i).getAttributeValue()!=2){
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(7);
                                addhuatiDetailsModle.setTitle(data1.get(i).getTitle());
                                addhuatiDetailsModle.setId(data1.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(data1.get(i).getName());
                                web.loadUrl("javascript:getAndroidNoteCollection('7','"+escapeJs(data1.get(i).getTitle())+"','"+escapeJs(data1.get(i).getMiddleId())+"','"+escapeJs(data1.get(i).getName())+"')");

                            }else {
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(13);
                                addhuatiDetailsModle.setTitle(data1.get(i).getFolderName());
                                addhuatiDetailsModle.setId(data1.get(i).getId());
                                web.loadUrl("javascript:getAndroidNoteCollection('13','"+escapeJs(data1.get(i).getFolderName())+"','"+escapeJs(data1.get(i).getId())+"','')");
                            }
                        }

                    }


                    break;
                case 10007://收藏
                    if (data!=null){
                        Bundle bundle = data.getExtras();
                        ArrayList<MyStoreBean.ItemsBean> data1 = (ArrayList<MyStoreBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i =0;i<data1.size();i++){
                            // Mirrors the notes case with types 8 and 12. The author here comes
                            // from the item's nested getData().
                            if (data1.get(i).getAttributeValue()!=2){
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(8);
                                addhuatiDetailsModle.setTitle(data1.get(i).getTitle());
                                addhuatiDetailsModle.setId(data1.get(i).getMiddleId());
                                addhuatiDetailsModle.setAuthor(data1.get(i).getData().getAuthor());
                               web.loadUrl("javascript:getAndroidNoteCollection('8','"+escapeJs(data1.get(i).getTitle())+"','"+escapeJs(data1.get(i).getMiddleId())+"','"+escapeJs(data1.get(i).getData().getAuthor())+"')");

                            }else {
                                AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                                addhuatiDetailsModle.setType(12);
                                addhuatiDetailsModle.setTitle(data1.get(i).getFolderName());
                                addhuatiDetailsModle.setId(data1.get(i).getId());
                               web.loadUrl("javascript:getAndroidNoteCollection('12','"+escapeJs(data1.get(i).getFolderName())+"','"+escapeJs(data1.get(i).getId())+"','')");
                            }
                        }

                    }

                    break;

                case 10020://文件
                    if (data!=null){
                        // The file picker returns its selection in the "paths" extra, which goes
                        // straight to upFile.
                        List<String> list1 = data.getStringArrayListExtra("paths");
                        upFile(list1);
                    }


                    break;

            }


        }

    }

    /**
     * Expects a non-empty list, because the first path is logged before the loop. Loading is shown
     * first, and every exit path from here dismisses it.
     */
    public void upFile(List<String> list){
        showLoading();
        Log.e("path:",list.get(0));
        List<File> f = new ArrayList<>();
        for (int i =0;i<list.size();i++){
            File file = null;
            try {
                file =  new File(list.get(i));
            }catch (Exception e){
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // file.length() is a long and the int limit widens to 2,097,152,000 bytes. One
            // oversized file aborts the whole batch, so nothing is sent.
            if (file.length() > 2000*1024*1024) {
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            f.add(file);
        }

        // Sends all files in one multipart POST under the field "file". The Authorization header
        // carries the token field inherited from the base activity.
        PostRequest<String>  postRequest =  OkGo.<String>post("https://upload.example/api/app/file/uploads")
                .headers("Authorization", token)
                .addFileParams("file",f);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                if (response.code() == 200) {
                    try {
                      // Expects the body to be a JSON array with one entry per uploaded file. Gson
                      // reads each entry into an FjModle.
                      JSONArray array = new JSONArray(response.body());
                      for (int i =0;i<array.length();i++){
                          FjModle  fjModle =  new Gson().fromJson(array.get(i).toString(),FjModle.class);
                          // A fileType of "image" sends '2' as the third argument of
                          // getAndroidImg, and any other type sends '3'. The page receives the
                          // stored path and file name for each file.
                          if (fjModle.getFileType().equals("image")){

                              AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                              addhuatiDetailsModle.setType(2);
                              addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                              addhuatiDetailsModle.setTitle(fjModle.getFileName());
                              web.loadUrl("javascript:getAndroidImg('"+escapeJs(fjModle.getAbsolutePath())+"','"+escapeJs(fjModle.getFileName())+"','2')");
                          }else {
                              AddhuatiDetailsModle addhuatiDetailsModle = new AddhuatiDetailsModle();
                              addhuatiDetailsModle.setType(3);
                              addhuatiDetailsModle.setFile(fjModle.getAbsolutePath());
                              addhuatiDetailsModle.setTitle(fjModle.getFileName());
                              web.loadUrl("javascript:getAndroidImg('"+escapeJs(fjModle.getAbsolutePath())+"','"+escapeJs(fjModle.getFileName())+"','3')");
                          }

                      }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-200 reply shows the response body through showErrorToast.
                    dismissLoading();
                    showErrorToast(response.body());
                }
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                // progress.fraction runs from 0 to 1 and is only logged.
                Log.e("progress", progress.fraction + "");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clearing the loading indicator here keeps it from staying on after a failed
                // request.
                dismissLoading();
            }

        });
    }


    @Override
    protected int getContentLayoutId() {
        // Names the layout inflated by the base activity. Its ids must match the views bound in
        // TestActivity_ViewBinding.
        return R.layout.activity_test;
    }



}
