/*
 * Shows the detail of one message, fetched by the "id" extra, and hands the body to a web page in
 * a WebView. The activity fetches the message and fills the praise, share and collect counters in
 * the footer from the first returned item. It then loads a fixed page and, once that page
 * finishes, calls its getData function with the id and token. The page calls back through methods
 * exposed under the name "android" to open linked screens, recall or edit the message, show read
 * counts or open the author. Footer taps send praise and share counts, change collection through a
 * confirm dialog or a folder chooser, and open reply options. Most handlers read the first element
 * of datas, which exists only after a successful getDate. Child screens that return RESULT_OK
 * either trigger a refetch or change the local collect count.
 */
package com.elrivio.tederen.activity.zhanneixin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.huiyi.modle.JsDataModle;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.adapter.ZhanneixinDetailsAdapter;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinDetailsModle;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * token, userId, showLoading, dismissLoading and showToast are not declared here and come from
 * MyActivity or its ancestors; every request below sends token as the Authorization header.
 */
public class ZhanneixinDetailsActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    /**
     * Despite its name this is the WebView that renders the message body; getDate configures it,
     * and every script call goes through it.
     */
    @BindView(R.id.recyclerView)
    WebView recyclerView;
    ZhanneixinDetailsAdapter zhanneixinDetailsAdapter;
    /**
     * Message id read from the "id" extra, defaulting to 0; it is put into the fetch URL, the
     * praise, share and collect bodies, and the getData script call.
     */
    int id;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    /**
     * Holds whatever the last getDate response body parsed to, including non-200 bodies; the share
     * button checks it rather than datas.
     */
    ZhanneixinDetailsModle zhanneixinDetailsModle;
    /**
     * Bottom sheet built by showSharedDialog; each call replaces it with a new dialog.
     */
    Dialog bottomDialog;

    @BindView(R.id.foot_view)
    LinearLayout footView;
    @BindView(R.id.fala)
    LinearLayout fala;
    /**
     * Null until a fetch returns code 200 with at least one item; index 0 is the message that
     * every counter, flag and bridge method reads and writes.
     */
    List<ZhanneixinDetailsModle.ItemsBean> datas;
    /**
     * Shared by the un-collect confirmation and the recall confirmation; each opening replaces the
     * previous instance, so the button listeners dismiss whichever was built last.
     */
    Dialog backDialog;

    @BindView(R.id.huifu)
    TextView huifu;

    /**
     * Reply bottom sheet, rebuilt on every tap of the reply button.
     */
    Dialog enclosureDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zhanneixin_details_text;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Type 3 hides the footer right away, but getDate sets footer visibility again from the
        // message's send type, so this holds only until the response arrives.
        if (getIntent().getIntExtra("type", 0) == 3) {
            footView.setVisibility(View.GONE);
        }
        // With no "id" extra the value is 0, and the fetch asks the server for message 0.
        id = getIntent().getIntExtra("id", 0);

        // Starts the only initial load; everything shown on screen comes from this request and the
        // page it loads.
        getDate();

    }

    /**
     * Recalls the message with a loading spinner. On success it returns RESULT_OK (-1) and closes,
     * just like recallMissive.
     */
    private void shanchu(int missiveId) {
        try {
            showLoading();
            // The missive id goes straight into the path, and the PUT carries no body, only the
            // Authorization header.
            OkGo.<String>put("https://app.example/api/app/missive/recall/" + missiveId).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the message and sets up the WebView. The spinner shows first, and each outcome below
     * dismisses it: a 200 with items fills the footer and loads the page, a 200 with no items
     * closes the screen, and other codes or a failed request show the error. It is called again
     * after a child screen returns for request 10002, and that call configures the same WebView a
     * second time and reloads the page.
     */
    private void getDate() {
        showLoading();
        try {
            OkGo.<String>get("https://app.example/api/app/missive/get/" + id)
                    .headers("Authorization", token).execute(new StringCallback() {
                @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The body is parsed before the status is checked, so the field is overwritten
                    // even when the server reports an error.
                    zhanneixinDetailsModle = new Gson().fromJson(response.body(), ZhanneixinDetailsModle.class);
                    // Only status 200 counts as success. Any other code that reaches onSuccess has
                    // its body read as an ErrorResponse, its message shown, and the activity
                    // closed.
                    if (response.code() == 200) {
                        // A fresh list on each fetch, so a refetch replaces the old items instead
                        // of appending to them.
                        datas = new ArrayList<>();
                        datas.addAll(zhanneixinDetailsModle.getItems());
                        if (datas.size() > 0) {
                            // Send type 2 hides the footer, and every other value shows it,
                            // overriding the hiding done for intent type 3.
                            footView.setVisibility(datas.get(0).getMissiveSendType() == 2 ? View.GONE : View.VISIBLE);
                            // Zero counts show as blank: a praise count of 0 gives an empty label,
                            // and 5 gives "5". The same rule applies to the collect and share
                            // labels.
                            tvZanAmount.setText(datas.get(0).getPraiseCount() > 0 ? "" + datas.get(0).getPraiseCount() : "");
                            tvSave.setText(datas.get(0).getCollectCount() > 0 ? "" + datas.get(0).getCollectCount() : "");
                            tvShared.setText(datas.get(0).getRetransmissionCount() > 0 ? "" + datas.get(0).getRetransmissionCount() : "");
                            // When the user has already praised, the icon turns blue, the label
                            // turns rgb(31,135,219), and the count is written without the zero
                            // check, so a praised message with count 0 shows "0".
                            if (datas.get(0).isIsPraise()) {
                                ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                                tvZanAmount.setText("" + datas.get(0).getPraiseCount());
                            }
                            // Same treatment for a message the user has already collected: blue
                            // icon and colour, with the count written even if it is 0.
                            if (datas.get(0).isIsCollect()) {
                                ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                tvSave.setTextColor(Color.rgb(31, 135, 219));
                                tvSave.setText("" + datas.get(0).getCollectCount());
                            }

                            // setWebContentsDebuggingEnabled exists only from API 19 (KITKAT), so
                            // older devices skip it. Only debuggable builds turn it on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                WebView.setWebContentsDebuggingEnabled(true);
                                recyclerView.setWebContentsDebuggingEnabled(true);
                            }

                            WebSettings settings = recyclerView.getSettings();
                            //如果访问的页面中有Javascript，则webview必须设置支持Javascript
                            settings.setDomStorageEnabled(true);
                            // The page body is filled only by the getData call made from
                            // onPageFinished, and it reports back through the "android" interface,
                            // so both depend on JavaScript being on.
                            settings.setJavaScriptEnabled(true);
                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                            settings.setSupportZoom(true);
                            settings.setBuiltInZoomControls(false);
                            // A wide viewport together with overview mode lays the page out at
                            // full width and zooms it to fit the screen on first display.
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setAppCacheEnabled(false);
                            settings.setDomStorageEnabled(true);

                            // The URL is fixed. Which message the page shows is decided later by
                            // the arguments passed to getData, not by this URL.
                            recyclerView.loadUrl("https://app.example/admin/mobile/mail");//请求地址

                            recyclerView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    // Links that pass isAppPage stay in this WebView, and all
                                    // others go to an external ACTION_VIEW intent. If no app can
                                    // handle that intent, the exception is logged and nothing
                                    // opens. Returning true in both branches means the WebView
                                    // never follows a link on its own.
                                    if (isAppPage(url)) {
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
                                    if (isAppPage(url)) {
                                        // This runs after every in-app page finishes, including
                                        // pages reached by links, and passes the id, the token and
                                        // the type code '6' as quoted string arguments to the
                                        // page's getData.
                                        recyclerView.loadUrl("javascript:getData('" + ZhanneixinDetailsActivity.this.id + "','" + token + "','6')");
                                    }

                                }
                            });
                            recyclerView.setWebChromeClient(new WebChromeClient() {
                                @Override
                                public void onProgressChanged(WebView view, int newProgress) {
                                    super.onProgressChanged(view, newProgress);
                                }
                            });

                            // Exposes this activity to page scripts as window.android. Only the
                            // methods marked @JavascriptInterface are reachable from the page, and
                            // the platform calls them on a background thread.
                            recyclerView.addJavascriptInterface(ZhanneixinDetailsActivity.this, "android");//添加js监听 这样html就能调用客户端
                        } else {
                            // A 200 response with an empty item list shows a toast and closes the
                            // screen without loading the page.
                            ToastUtils.show("站内信已被删除");
                            finish();
                        }
                    } else {
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                        dismissLoading();
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request only hides the spinner and leaves the screen open with an
                    // empty footer and no page.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a URL only if its scheme is https and its host equals the app's host, both compared
     * ignoring case. An uppercase scheme or host still passes. A plain-http URL, a subdomain of
     * the host, or a null URL returns false, and a URL Uri cannot split into scheme and host also
     * fails because getScheme or getHost returns null.
     */
    public static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "app.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * One handler for every footer and toolbar button, dispatched on the view id. The share,
     * collect and reply branches need loaded data, and the back and menu branches do not.
     */
    @OnClick({R.id.fl_zan, R.id.fl_share, R.id.fl_save, R.id.iv_back, R.id.iv_menu, R.id.huifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_zan:
                // Praise, collect and reply read datas, so before the detail has loaded they do
                // nothing.
                if (datas != null) {
                    dianzan();
                }
                break;
            case R.id.fl_share:
                // Share first reports the retransmission, then opens ShareDialog with this id,
                // type code 6, and the first item's title and author name. The on-screen share
                // count changes only when the report's onSuccess runs.
                if (zhanneixinDetailsModle != null && zhanneixinDetailsModle.getItems() != null) {
                    reportRetransmission();
                    ShareDialog shareDialog = new ShareDialog(this, id, 6, zhanneixinDetailsModle.getItems().get(0).getTitle(), zhanneixinDetailsModle.getItems().get(0).getUserName(), "", "");
                    shareDialog.show();
                }
                break;
            case R.id.fl_save:
                // The already-collected flag picks the path. When it is set, a confirmation is
                // shown before the request. Otherwise the folder chooser opens.
                if (datas == null) {
                    break;
                }
                if (datas.get(0).isIsCollect()) {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);

                    // The window background is made transparent so only the inflated layout's own
                    // background shows around the dialog.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View dialogView = inflater.inflate(R.layout.dialog_exit, null);

                    TextView title = (TextView) dialogView.findViewById(R.id.title);

                    title.setText("真的要取消收藏吗？");

                    TextView cancal = (TextView) dialogView.findViewById(R.id.cancal);
                    TextView submit = (TextView) dialogView.findViewById(R.id.submit);
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();

                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();

                            try {
                                // Un-collecting sends a PUT to the collection add path with
                                // CollectionType 6 and this id, the same pair used when
                                // collecting. Only a 200 reply changes the icon, count and flag,
                                // and other codes show the server message.
                                OkGo.<String>put("https://app.example/api/app/collection/add")
                                        .headers("Authorization", token).upJson(new JSONObject()
                                        .put("CollectionType", 6)
                                        .put("CollectionDataId", id)
                                ).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.code() == 200) {
                                            showToast("取消成功");
                                            ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                            tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                            // The count drops by one and goes blank at zero: 3
                                            // becomes "2", and 1 becomes an empty label. The grey
                                            // #9D9EA3 is rgb(157,158,163), the same colour the
                                            // praise label uses when praise is removed.
                                            datas.get(0).setCollectCount(datas.get(0).getCollectCount() - 1);
                                            tvSave.setText(datas.get(0).getCollectCount() > 0 ? "" + datas.get(0).getCollectCount() : "");
                                            datas.get(0).setIsCollect(false);
                                        } else {
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null) {
                                                showToast(errorResponse.getMessage());
                                            }
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    backDialog.setContentView(dialogView);

                    // Tapping outside does not close the confirmation, so only the two buttons or
                    // the back key dismiss it.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    // Not yet collected: the folder chooser gets a serialized CollectionAdd (type
                    // 6, current user, this id), parent folder 0, an empty JSON array as
                    // FolderIds, and request code 10004. The collected state changes only when
                    // that screen returns RESULT_OK.
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent = new Intent(this, ChoseCollectionActivity.class);
                    collectionAdd.setCollectionType(6);
                    collectionAdd.setUserId(userId);
                    collectionAdd.setCollectionDataId(id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionAdd", collectionAdd);
                    intent.putExtras(bundle);
                    intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 3);
                    intent.putExtra("Type", "sc");
                    intent.putExtra("FolderIds", new JSONArray().toString());
                    startActivityForResult(intent, 10004);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();

                break;
            case R.id.huifu:
                if (datas == null) {
                    break;
                }
                // Both reply options open AddHuiyijiyaoActivity for request 10003. They differ
                // only in the "huifu" value, "1" or "2", and both pass through the incoming "fid"
                // and "userId" extras, which default to 0.
                enclosureDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.alert_set_head, null);
                TextView tvtakePhoto = contentView.findViewById(R.id.take_photo);
                tvtakePhoto.setText("回复");
                tvtakePhoto.setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("type", "up");
                    intent.putExtra("id", id + "");
                    intent.putExtra("edittype", 6);
                    intent.putExtra("userId", getIntent().getIntExtra("userId", 0));
                    // The editor gets the message type of the loaded item, which is why this
                    // branch waits for datas.
                    intent.putExtra("MissiveType", datas.get(0).getMissiveType());
                    intent.putExtra("huifu", "1");
                    intent.putExtra("send", "发送");
                    intent.putExtra("fid", getIntent().getIntExtra("fid", 0));
                    intent.setClass(this, AddHuiyijiyaoActivity.class);
                    startActivityForResult(intent, 10003);
                });
                TextView tvFromAlbum = contentView.findViewById(R.id.from_album);
                tvFromAlbum.setText("回复全部");
                tvFromAlbum.setOnClickListener(v -> {
                    enclosureDialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("type", "up");
                    intent.putExtra("id", id + "");
                    intent.putExtra("edittype", 6);
                    intent.putExtra("MissiveType", datas.get(0).getMissiveType());
                    intent.putExtra("huifu", "2");
                    intent.putExtra("send", "发送");
                    intent.putExtra("fid", getIntent().getIntExtra("fid", 0));
                    intent.putExtra("userId", getIntent().getIntExtra("userId", 0));
                    intent.setClass(this, AddHuiyijiyaoActivity.class);
                    startActivityForResult(intent, 10003);
                });
                TextView tvCancal = contentView.findViewById(R.id.cancal);
                tvCancal.setOnClickListener(view12 -> enclosureDialog.dismiss());

                enclosureDialog.setContentView(contentView);
                // Layout params exist only once setContentView has attached the view, so this must
                // come after it. Setting the width to the screen width makes the sheet span the
                // bottom edge.
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;

                contentView.setLayoutParams(layoutParams);
                enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                enclosureDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom sheet with three forwarding targets. Each target receives the id, type,
     * title and description given by the caller and starts with request 10002, so a RESULT_OK from
     * it triggers a refetch. The id parameter shadows the field, so the listeners forward the
     * caller's id, not necessarily this message's.
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);

        LinearLayout tvZhuanfaToHuati = (LinearLayout) contentView.findViewById(R.id.zhuanfatohuati);
        tvZhuanfaToHuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(ZhanneixinDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);

            }
        });

        LinearLayout tvZhuanfatobiji = (LinearLayout) contentView.findViewById(R.id.zhuanfatobiji);
        tvZhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(ZhanneixinDetailsActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });

        LinearLayout tvZhuanfatoXiaozu = (LinearLayout) contentView.findViewById(R.id.zhuanfatoxiaozu);
        tvZhuanfatoXiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(ZhanneixinDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });

        // As with the reply sheet, the params are read after setContentView and widened to the
        // full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels ;

        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // The cancel listener is attached after show(), which works because a click can only
        // happen once the dialog is on screen.
        TextView tv_share_cancel = (TextView) contentView.findViewById(R.id.tv_share_cancel);
        tv_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Sends a praise action (AnalyzeType 1, TypeValue 4) for this id. Whenever onSuccess runs, it
     * flips the local flag and moves the count by one. For example, not praised with 2 becomes
     * praised with "3" in blue, and praised with 1 becomes not praised with a blank label in grey.
     */
    private void dianzan() {
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId", id).put("AnalyzeType", 1).put("TypeValue", 4))
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("操作成功");
                    // The flag is flipped first, and the branch below then reads the new value to
                    // decide whether the count goes up or down.
                    datas.get(0).setIsPraise(!datas.get(0).isIsPraise());
                    if (datas.get(0).isIsPraise()) {
                        datas.get(0).setPraiseCount(datas.get(0).getPraiseCount() + 1);
                        tvZanAmount.setText(datas.get(0).getPraiseCount() > 0 ? "" + datas.get(0).getPraiseCount() : "");
                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                        tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                        datas.get(0).setIsPraise(true);

                    } else {
                        datas.get(0).setPraiseCount(datas.get(0).getPraiseCount() - 1);
                        tvZanAmount.setText(datas.get(0).getPraiseCount() > 0 ? "" + datas.get(0).getPraiseCount() : "");
                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                        tvZanAmount.setTextColor(Color.rgb(157, 158, 163));
                        datas.get(0).setIsPraise(false);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a share action (AnalyzeType 4, TypeValue 4). On onSuccess the local share count goes
     * up by one and is written without the zero check, so a first share shows "1".
     */
    private void reportRetransmission() {
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId", id).put("AnalyzeType", 4).put("TypeValue", 4))
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    datas.get(0).setRetransmissionCount(datas.get(0).getRetransmissionCount() + 1);
                    tvShared.setText("" + datas.get(0).getRetransmissionCount());
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the page's JSON into JsDataModle and opens a screen chosen by its type string;
     * unknown types do nothing. Most branches parse the id with Integer.parseInt, so a non-numeric
     * id throws NumberFormatException, while type "14" passes the id on as a string. Types "12"
     * and "13" compare userId with the item's user id as text, so an int and a numeric string
     * match: the current user's own item opens the "My" screen, and anyone else's opens the
     * "Other" screen with the owner's uid. Both of those use request 10002, so a RESULT_OK from
     * them refetches this message.
     */
    @JavascriptInterface
    public void goInfo(String jsData) {
        //这里js调用android接口 会开启一个线程

        Log.e("JsData", jsData);
        JsDataModle jsDataModle = new Gson().fromJson(jsData, JsDataModle.class);
        switch (jsDataModle.getType()) {
            case "400":
                Intent intent = new Intent(this, HuiyijiyaoDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            case "2":
                Intent intent1 = new Intent(this, XiaozuHuatiDetailsActivity.class);
                intent1.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent1);
                break;
            case "100":
                Intent intent3 = new Intent(this, ArticleDetailsActivity.class);
                intent3.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent3);
                break;
            case "4":
                Intent intent4 = new Intent(this, BijiDetailsActivity.class);
                intent4.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent4);
                break;
            case "5":
                Intent intent5 = new Intent(this, NoticeDetailsActivity.class);
                intent5.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent5);
                break;
            case "300":
            case "301":
                // For file types "300" and "301", a non-empty small URL opens the preview with
                // type 1 and passes minUrl, and an empty one opens it with type 0 and only the big
                // URL.
                if (!jsDataModle.getSmallurl().equals("")) {
                    Intent intent6 = new Intent();
                    intent6.putExtra("url", jsDataModle.getBigurl());
                    intent6.putExtra("type", 1);
                    intent6.putExtra("minUrl", jsDataModle.getSmallurl());
                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent6);
                } else {
                    Intent intent6 = new Intent();
                    intent6.putExtra("url", jsDataModle.getBigurl());
                    intent6.putExtra("type", 0);

                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent6);
                }
                break;
            case "6":
                // A linked message opens another instance of this same activity for that id, on
                // top of the current one.
                Intent intent7 = new Intent(this, ZhanneixinDetailsActivity.class);
                intent7.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent7);
                break;

            case "13":

                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent6 = new Intent();
                    intent6.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, MyBijiActivity.class);

                    startActivityForResult(intent6, 10002);
                } else {
                    Intent intent6 = new Intent();
                    intent6.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent6.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, OtherBijiActivity.class);
                    startActivityForResult(intent6, 10002);
                }


                break;
            case "12":


                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent6 = new Intent();
                    intent6.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, CollectionActivity.class);
                    startActivityForResult(intent6, 10002);
                } else {
                    Intent intent6 = new Intent();
                    intent6.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent6.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent6.putExtra("title", jsDataModle.getTitle());
                    intent6.setClass(this, OtherCollectionActivity.class);
                    startActivityForResult(intent6, 10002);
                }
                break;

            case "21":
                Intent intent8 = new Intent(this, HuatiDetailsActivity.class);
                intent8.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent8);

                break;
            case "14":
                Intent intent6 = new Intent();
                intent6.putExtra("id", jsDataModle.getId());
                intent6.putExtra("type", "cs");
                intent6.setClass(this, WorkMyMyLauchDetailsActivity.class);
                startActivity(intent6);


                break;
            default:
                break;
        }
    }

    /**
     * Bridge calls arrive off the main thread, and dialogs must be built on it, so all of this
     * runs inside runOnUiThread. Confirming passes the page-supplied id string to recallMissive.
     */
    @JavascriptInterface
    public void delelteAction(String missiveId) {
        //这里js调用android接口 会开启一个线程
        runOnUiThread(() -> {
            backDialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);

            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View dialogView = inflater.inflate(R.layout.dialog_exit, null);

            TextView title = (TextView) dialogView.findViewById(R.id.title);
            title.setText("确认撤回？");

            TextView cancal = (TextView) dialogView.findViewById(R.id.cancal);
            TextView submit = (TextView) dialogView.findViewById(R.id.submit);
            cancal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backDialog.dismiss();

                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backDialog.dismiss();
                    recallMissive(missiveId);
                }
            });
            backDialog.setContentView(dialogView);

            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    /**
     * Opens the message editor with "huifu" set to "3" and the button label "完成", using request
     * 10002 so that saving with RESULT_OK refetches and re-renders this message. It reads the
     * message type from the loaded item.
     */
    @JavascriptInterface
    public void editAction(String missiveId) {
        //这里js调用android接口 会开启一个线程
        Intent intent = new Intent();
        intent.putExtra("type", "up");
        intent.putExtra("id", "" + missiveId);
        intent.putExtra("edittype", 6);
        intent.putExtra("MissiveType", datas.get(0).getMissiveType());
        intent.putExtra("huifu", "3");
        intent.putExtra("send", "完成");
        intent.setClass(this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent, 10002);
    }

    /**
     * Passes the read count and the unread count, computed as all minus read. For example, 10
     * recipients with 7 reads sends 7 and 3, along with the page-supplied missive id.
     */
    @JavascriptInterface
    public void alreadyRead(String missiveId) {
        //这里js调用android接口 会开启一个线程

        Intent intent = new Intent(this, ZhanneixinWeiduActivity.class);
        intent.putExtra("yidunumber", datas.get(0).getReadCount());
        intent.putExtra("weidunumber", datas.get(0).getAllCount() - datas.get(0).getReadCount());
        intent.putExtra("MissiveId", missiveId);
        startActivity(intent);
    }

    /**
     * Opens the author's profile, passing the loaded item's user id as a string extra.
     */
    @JavascriptInterface
    public void goUser() {
        //这里js调用android接口 会开启一个线程
        //查看用户信息
        Intent intent = new Intent();
        intent.putExtra("id", "" + datas.get(0).getUserId());
        intent.setClass(this, ComInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Recalls the given message with a PUT. On success it sets RESULT_OK before finishing so the
     * opening screen knows something changed. A failed request is left to the default error
     * callback, and the screen stays open.
     */
    private void recallMissive(String missiveId) {
        try {
            OkGo.<String>put("https://app.example/api/app/missive/recall/" + missiveId).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK is handled, and each known request code also forwards RESULT_OK to this
     * screen's own caller. 10002 refetches the message, 10003 (reply) only forwards the result,
     * and 10004 marks the message collected locally.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    setResult(RESULT_OK);
                    getDate();
                    break;
                case 10003:
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    setResult(RESULT_OK);
                    // Applies only if the item is not already marked collected, so a repeated
                    // result cannot count twice. For example, a count of 0 becomes "1" with the
                    // blue icon and colour.
                    if (!datas.get(0).isIsCollect()) {
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                        datas.get(0).setCollectCount(datas.get(0).getCollectCount() + 1);
                        tvSave.setText("" + datas.get(0).getCollectCount());
                        datas.get(0).setIsCollect(true);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
