/*
 * Shows a web report page in a WebView, choosing its title and share settings from the int "type"
 * intent extra. initWidget sets the title, enables remote debugging for debuggable builds, applies
 * the web settings and starts the page load. Each time a page finishes loading, a script call
 * passes the "typev" extra to the page and the export button is enabled. onViewClicked steps back
 * through the web history before finishing, opens the drawer, or opens a ShareDialog whose code
 * and title follow the same "type" extra.
 */
package com.elrivio.tederen.activity.work;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

public class BaobiaoActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivClose;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.daochu)
    ImageView send;

    @BindView(R.id.web)
    WebView web;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;//用于沉浸式标题栏

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void initWidget() {
        super.initWidget();
        // Export stays disabled until onPageFinished runs, so it cannot be tapped before the page
        // and its script call have happened.
        send.setEnabled(false);

        // Types 1 and 2 get their own titles; any other value, including the default 0 when the
        // extra is absent, falls to the third title.
        if (getIntent().getIntExtra("type",0)==1){
            tvTitle.setText("财务统计");
        }else if (getIntent().getIntExtra("type",0)==2){
            tvTitle.setText("出版统计");
        }else {
            tvTitle.setText("人事统计");
        }

        // Remote WebView debugging is turned on only on KitKat or later, and only when the app is
        // built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //沉浸式
        TranslucentStatusUtil.initState(this, llTittle);

        WebSettings webSettings = web.getSettings();
        webSettings.setDomStorageEnabled(true);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持自动弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setSupportZoom(true);
        //不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport, combined with overview mode on the following lines, lays the page out
        // at its own width and then zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //关闭webview中缓存
        webSettings.setAppCacheEnabled(false);
        //支持本地存储（缓存）
        webSettings.setDomStorageEnabled(true);

        web.loadUrl("https://reports.example/admin/mobile/total");

        // Loading the URL in this same view and returning true keeps every link navigation inside
        // the WebView instead of handing it to another app.
        web.setWebViewClient(new WebViewClient() {//防止跳转其他浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成之后
                // Runs after every finished load, including pages reached through links, and calls
                // the page's getTotal with "typev" as a quoted argument; a missing extra is
                // concatenated as the text null.
                web.loadUrl("javascript:getTotal('" + getIntent().getStringExtra("typev") + "')");
                send.setEnabled(true);


            }
        });
        // Overrides progress reporting but only defers to the default behavior.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        // Makes this activity reachable from page scripts under the name android.
        web.addJavascriptInterface(this, "android");
    }

    @OnClick({R.id.iv_back,R.id.iv_menu, R.id.daochu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back walks the WebView history first and closes the activity only when there is
                // no earlier page.
                if (web.canGoBack()) {
                    web.goBack();
                    return;
                }
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;

            case R.id.daochu:
                // Mirrors the title choice in initWidget, so each "type" value picks a matching
                // dialog code and title, and unknown types fall to the last branch.
                if (getIntent().getIntExtra("type",0)==1){
                    new ShareDialog(BaobiaoActivity.this, 0,601,"财务统计","","","").show();
                }else if (getIntent().getIntExtra("type",0)==2){
                    new ShareDialog(BaobiaoActivity.this, 0,603,"出版统计","","","").show();
                }else {
                    new ShareDialog(BaobiaoActivity.this, 0,602,"人事统计","","","").show();
                }

                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_baobiao;
    }
}
