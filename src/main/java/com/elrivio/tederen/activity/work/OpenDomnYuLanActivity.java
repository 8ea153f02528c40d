/*
 * Previews one file in two steps: initWidget binds the views, reads the extras and wires the
 * buttons, and initData then uses those fields to pick the file card icon and how to show the
 * file. initData must run after initWidget, because it reads url, titleStr, type and the views
 * that initWidget sets. The WebView is the only state that spans the screen's life: back navigates
 * inside its history first, and onDestroy tears it down.
 */
package com.elrivio.tederen.activity.work;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.Locale;

/**
 * Document preview (文件预览). Started by the detail screens of flows, notes, topics, notices,
 * meetings, collections and chats with the extras "url" (the file), "type" (int: 1 = a preview
 * picture exists, 0 = none), "minUrl" (the preview picture, with type 1) and "title" (the file
 * name). Pictures and the preview picture are shown as an image, any other file is loaded into
 * the WebView; a file card names the file, and "用其他应用打开" hands the url to another app.
 */
public class OpenDomnYuLanActivity extends MyActivity {

    /**
     * These views are looked up in initWidget and are null before it runs.
     */
    LinearLayout llTitle;
    ImageView ivBack;
    ImageView ivMenu;
    TextView title;
    ImageView ivPreview;
    WebView webView;
    ImageView fileIcon;
    TextView fileName;
    TextView tvOpen;
    NavigationView drawerView;

    String url;
    String minUrl;
    String titleStr;
    /**
     * type stays 0 when the caller sends no "type" extra, which means the picture preview in
     * minUrl is never used.
     */
    int type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_open_domn_yulan;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        llTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        title = findViewById(R.id.title);
        ivPreview = findViewById(R.id.iv_preview);
        webView = findViewById(R.id.web_view);
        fileIcon = findViewById(R.id.file_icon);
        fileName = findViewById(R.id.file_name);
        tvOpen = findViewById(R.id.tv_open);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, llTitle);

        url = getIntent().getStringExtra("url");
        minUrl = getIntent().getStringExtra("minUrl");
        titleStr = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        // When no title is sent, the name comes from the url. For example, ".../files/report.pdf"
        // gives "report.pdf", and a null url gives "".
        if (TextUtils.isEmpty(titleStr)) {
            titleStr = nameOf(url);
        }
        title.setText(titleStr);
        fileName.setText(titleStr);
        tvOpen.setText("用其他应用打开");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDrawerLayout();
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWithOtherApp();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A null or empty url closes the screen, and the return keeps anything below from loading.
        if (TextUtils.isEmpty(url)) {
            showToast("文件路径有误");
            finish();
            return;
        }
        // Title and url are joined so an extension in either one counts. Locale.ROOT keeps the
        // lowercasing the same on every device locale.
        String name = (titleStr + " " + url).toLowerCase(Locale.ROOT);
        fileIcon.setImageResource(iconOf(name));
        // The picture check comes before type, so a picture file ignores minUrl.
        if (isPicture(name)) {
            // A picture is its own preview.
            showPicture(url);
        } else if (type == 1 && !TextUtils.isEmpty(minUrl)) {
            // The server made a preview picture of the document.
            showPicture(minUrl);
        } else {
            ivPreview.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            WebSettings settings = webView.getSettings();
            // JavaScript runs, the page is fitted to the screen width, and pinch zoom works
            // without showing the zoom buttons.
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Returning true after loading the link keeps navigation inside this WebView instead
            // of handing it to a browser.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String link) {
                    view.loadUrl(link);
                    return true;
                }
            });
            webView.loadUrl(url);
        }
    }

    /**
     * Swaps the WebView out for the image view, and Glide loads the picture asynchronously.
     */
    private void showPicture(String pictureUrl) {
        webView.setVisibility(View.GONE);
        ivPreview.setVisibility(View.VISIBLE);
        Glide.with(this).load(pictureUrl).into(ivPreview);
    }

    private void openWithOtherApp() {
        if (TextUtils.isEmpty(url)) {
            showToast("文件路径有误");
            return;
        }
        // The chooser lists every app that can view this uri. When none can, the catch shows a
        // toast instead of letting the exception escape.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(Intent.createChooser(intent, "选择打开方式"));
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开该文件的应用");
        }
    }

    private static String nameOf(String link) {
        if (link == null) {
            return "";
        }
        // Keeps the text after the last '/'. For example, "a/b/c.doc" gives "c.doc", a trailing
        // slash gives "", and a link with no '/' is returned whole.
        int cut = link.lastIndexOf('/');
        return cut >= 0 ? link.substring(cut + 1) : link;
    }

    /**
     * contains() matches anywhere in the text, so "x.png?size=2" counts as a picture.
     */
    private static boolean isPicture(String name) {
        return name.contains(".jpg") || name.contains(".jpeg") || name.contains(".png")
                || name.contains(".bmp") || name.contains(".gif") || name.contains(".webp");
    }

    /** The file card's icon, chosen by the file's extension. */
    private static int iconOf(String name) {
        // The first match wins, and ".xls", ".ppt" and ".doc" also match their four-letter forms.
        // For example, title "a.doc" with a url ending in ".pdf" gets the pdf icon, because pdf is
        // checked before doc.
        if (name.contains(".xls")) {
            return R.mipmap.icon_excel_new;
        } else if (name.contains(".pdf")) {
            return R.mipmap.icon_pdf_new;
        } else if (name.contains(".ppt")) {
            return R.mipmap.icon_ppt_new;
        } else if (name.contains(".doc")) {
            return R.mipmap.icon_word_new;
        } else if (name.contains(".txt")) {
            return R.mipmap.icon_txt;
        } else if (name.contains(".zip") || name.contains(".rar")) {
            return R.mipmap.icon_yasuowenjian_new;
        } else if (name.contains(".mp3")) {
            return R.mipmap.icon_yinle;
        } else if (name.contains(".psd")) {
            return R.mipmap.icon_psd;
        }
        // Any name that matches none of the extensions gets the unknown-file icon.
        return R.mipmap.icon_weizhiwenjian;
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages the WebView has visited before it leaves the screen, and it
        // does this only while the WebView is the visible preview.
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView is removed from its parent before destroy, so it is
        // no longer attached when its resources are released.
        if (webView != null) {
            webView.stopLoading();
            if (webView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
