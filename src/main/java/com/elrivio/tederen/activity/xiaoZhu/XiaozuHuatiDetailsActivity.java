/*
 * Shows one item, chosen by the integer id extra, in a RecyclerView whose header holds a WebView
 * and a strip with like names and a sort icon, followed by a paged comment list. initData calls
 * getHeadDate, which fetches the item's counters, fills the bottom bar and builds the WebView and
 * strip into llMain. When the page finishes loading, onPageFinished resets page to 1 and calls
 * getDate for the first comment page. Likes, collection, sharing and replies post to the server,
 * then either patch the model and views locally or reload through refushHeadDate or getDate. The
 * page script calls back through the methods exposed as android to open other screens, delete or
 * edit.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.huiyi.modle.JsDataModle;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.note.adapter.CommentpinglunAdapter;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuHuatiDetailsModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaozuHuatiDetailsActivity extends MyActivity {

    /**
     * Page loaded into the header WebView. Its scheme and host also decide, through isTopicPage,
     * which links stay inside the WebView and which go to the system.
     */
    private static final String TOPIC_DETAILS_URL = "https://app.example/admin/mobile/topicDetails";

    /**
     * Compares only scheme and host with TOPIC_DETAILS_URL, ignoring case, path, query and port. A
     * null url returns false, and a url without a scheme fails the comparison because
     * equalsIgnoreCase(null) is false. Example: a link on the same host with another path counts
     * as a match, while the same path on another host does not.
     */
    private static boolean isTopicPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(TOPIC_DETAILS_URL);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.et_comments)
    TextView etComments;

    @BindView(R.id.fala)
    LinearLayout fala;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Container inside the adapter header, assigned by getHeadView during initWidget. getHeadDate
     * empties and refills it, so the header must have been built before the detail request
     * returns.
     */
    LinearLayout llMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Latest detail response. It is null until getHeadDate succeeds, which is why share and save
     * check it first. getHeadDate and refushHeadDate replace it; the collect, uncollect and
     * retransmission callbacks patch its fields in place.
     */
    XiaozuHuatiDetailsModle xiaozuHuatiDetailsModle;
    /**
     * Last parsed comment page. Its Items and Total are read only inside the same callback that
     * assigns it.
     */
    CommemtPlModle xiaozuHuatiPinglunListModle;
    /**
     * Header views looked up by getHeadDate. They stay null until the header strip has been built,
     * yet getDate and refushHeadDate both set their visibility.
     */
    LinearLayout nonodata_lay;
    TextView nodata_lay;
    /**
     * Comment rows in display order, handed to the adapter. Row i appears at adapter position i +
     * 1 because the header takes position 0, which is why every notify call adds one.
     */
    List<CommemtPlModle.ItemsBean> datas;
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * Item id from the intent, 0 when the extra is absent. Depending on the endpoint it is sent as
     * Id, SourceId, ArticleId or CollectionDataId.
     */
    int id;
    /**
     * Sort icon in the header strip. It is hidden when there are no comments and otherwise toggles
     * Sorttype.
     */
    ImageView paixu;
    /**
     * Comment order sent as Sort. It starts as desc, and the sort icon flips it between desc and
     * asc.
     */
    String Sorttype = "desc";
    /**
     * Full-width bottom dialog built by showSharedDialog; each call replaces it.
     */
    Dialog bottomDialog;
    /**
     * Reply sheet from showCommentDialog. Each call creates a new sheet, and its send button
     * dismisses the current one.
     */
    private BottomSheetDialog dialog;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    /**
     * Shows who liked the item. It is empty text when PraiseCount is 0, and tapping it opens
     * DianzanListActivity.
     */
    TextView tv_love_list;//点赞列表

    @Override
    protected void initWidget() {
        super.initWidget();
        // With type pl the window resizes for the soft keyboard so the comment input stays
        // visible.
        if ("pl".equals(getIntent().getStringExtra("type"))) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // A missing extra gives 0, and the code still uses that value in every request.
        id = getIntent().getIntExtra("id", 0);

        datas = new ArrayList<>();
        // The list cannot take focus, so laying it out does not pull focus away from other views.
        recyclerView.setFocusable(false);
        //取消局部刷新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xiaozhuHuatipinglunAdapter = new CommentpinglunAdapter(datas);
        // Positions passed to these child clicks index datas directly, so rows are read with
        // datas.get(position). The name and the comment text both open a reply to that comment,
        // the avatar opens the author's profile with the user id as a string extra, and the like
        // icon toggles optimistically.
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_top_name:
                        /*回复*/
                        showCommentDialog(datas.get(position).getName(), datas.get(position).getId());
                        break;
                    case R.id.tv_comment:
                        /*回复*/
                        showCommentDialog(datas.get(position).getName(), datas.get(position).getId());
                        break;
                    case R.id.iv_comment_head:
                        /*用户详情*/
                        Intent intent = new Intent();
                        intent.putExtra("id", "" + datas.get(position).getUserId());
                        intent.setClass(XiaozuHuatiDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.iv_comment_zan:
                        /*点赞*/
                        if (datas.get(position).isIsLaud()) {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() - 1);
                        } else {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() + 1);
                        }
                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // Only this row is redrawn, shifted by one for the header. Change
                        // animations are turned off earlier, so the redraw does not flicker.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position + 1);
                        dianzanPL(datas.get(position).getId());
                        break;
                }
            }
        });

        // Callbacks from nested views inside a comment row. toDetails opens a reply to the given
        // comment id; toPersion opens that user's profile.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name, int comementId) {
                showCommentDialog(name, comementId);
            }

            @Override
            public void toPersion(int personId) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + personId);
                intent.setClass(XiaozuHuatiDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // Scrolling to the end asks getDate for the current page value. getDate moves page forward
        // only after a page that still leaves rows on the server.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerView);

        // The header must be added here, before any detail response arrives, because getHeadView
        // is what assigns llMain.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);
    }

    /**
     * Builds a new bottom sheet for writing a comment. comment is the id of the comment being
     * answered, 0 meaning a top-level comment, and name only feeds the hint. The typed text goes
     * to pinglunPL with comment as its Pid.
     */
    private void showCommentDialog(String name, int comment) {

        dialog = new BottomSheetDialog(XiaozuHuatiDetailsActivity.this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(XiaozuHuatiDetailsActivity.this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        dialog.show();
        if (comment == 0) {
            commentText.setHint("说点什么");
        } else {
            commentText.setHint("回复:" + name);
        }
        // The behavior is attached to the sheet's parent view, which exists only after
        // setContentView and show. The content is measured with unspecified specs, and that height
        // becomes the peek height so the whole input row is visible at once.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trimmed, non-empty text is sent. Whitespace-only input shows a toast and
                // leaves the sheet open for editing.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    dialog.dismiss();
                    pinglunPL(commentContent, comment);
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The colour is only a hint. The button turns orange above two characters of
                // untrimmed text and grey otherwise, yet send accepts any trimmed non-empty text,
                // so "ab" stays grey but can still be posted.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() > 2)
                        bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                    else {
                        bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                    }
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focus is requested so the user can type into the sheet right away.
        commentText.setFocusable(true);
        commentText.requestFocus();


    }


    /**
     * Only the detail request starts here. The first comment page follows later, from the
     * WebView's onPageFinished.
     */
    @Override
    protected void initData() {
        super.initData();
        getHeadDate();
    }

    /**
     * Sends a like toggle for one comment, as AnalyzeType 2 with CommentId. The caller has already
     * flipped the row, so success only shows a toast and marks RESULT_OK. On failure the row is
     * found by comment id, not by position, so the flip is undone on the matching row even if the
     * list has changed meanwhile.
     */
    private void dianzanPL(int commentId) {
        try {
            JSONObject object = new JSONObject()
                    .put("SourceId", id)
                    .put("CommentId", commentId)
                    .put("TypeValue", 1)
                    .put("AnalyzeType", 2);
            // The same endpoint handles the item like (AnalyzeType 1), the comment like (2) and
            // the retransmission report (4); only the body tells them apart.
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getId() == commentId) {
                                    // The click handler's rule, run again as an undo: liked with
                                    // four becomes three and not liked.
                                    datas.get(i).setLaudCount(datas.get(i).isIsLaud() ? datas.get(i).getLaudCount() - 1 : datas.get(i).getLaudCount() + 1);
                                    datas.get(i).setIsLaud(!datas.get(i).isIsLaud());
                                    xiaozhuHuatipinglunAdapter.notifyItemChanged(i + 1);
                                    break;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取列表数据
     */
    private void getDate() {
        // Loads one comment page of 10 rows for id, in the current Sorttype order, using the
        // inherited page counter. Page 1 clears datas first, so setting page to 1 and calling this
        // reloads the whole list; any other page appends.
        try {
            showLoading();
            JSONObject object = new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 10)
                    .put("TypeValue", 1)
                    .put("ArticleId", id)
                    .put("Sort", Sorttype);
            OkGo.<String>post("https://app.example/api/app/comment/list")
                    .upJson(object)//
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status is checked. On 200 it is read
                            // as a comment page; otherwise it is parsed again as an ErrorResponse
                            // for the toast.
                            xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                            if (response.code() == 200) {
                                // The clear is announced at once so that the range insert below
                                // starts from an empty list of rows.
                                if (page == 1) {
                                    datas.clear();
                                    xiaozhuHuatipinglunAdapter.notifyDataSetChanged();

                                }

                                if (xiaozuHuatiPinglunListModle != null) {
                                    datas.addAll(xiaozuHuatiPinglunListModle.getItems());

                                    // The start position counts the header. With 10 rows shown and
                                    // 10 new ones, datas holds 20, so the range starts at 20 - 10
                                    // + 1 = 11, the adapter slot right after the old last row.
                                    xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size() - xiaozuHuatiPinglunListModle.getItems().size() + 1, xiaozuHuatiPinglunListModle.getItems().size());
                                    Log.e("persionDatassiz", datas.size() + "");

                                    // With no comments the sort icon hides and the no-comment view
                                    // shows. The like strip stays visible only if the item has
                                    // likes. With comments, the strip and the sort icon show and
                                    // the no-comment view hides.
                                    if (datas.size() == 0) {
                                        //没有评论
                                        paixu.setVisibility(View.GONE);
                                        nodata_lay.setVisibility(View.VISIBLE);
                                        if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                            tv_love_list.setText("");
                                            nonodata_lay.setVisibility(View.GONE);
                                        } else {
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        paixu.setVisibility(View.VISIBLE);
                                        nonodata_lay.setVisibility(View.VISIBLE);
                                        nodata_lay.setVisibility(View.GONE);
                                    }
                                    // Total from the list response overwrites the header count.
                                    // Total 7 shows 7 above the label; 0 shows the label alone.
                                    tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal() > 0 ? xiaozuHuatiPinglunListModle.getTotal() + "\n评论" : "评论");
                                    // Paging stops on an empty page or once datas reaches Total.
                                    // With Total 25, page 1 gives 10, below 25, so page becomes 2;
                                    // page 2 gives 20 and page becomes 3; page 3 gives 25, not
                                    // below 25, so loading ends.
                                    if (xiaozuHuatiPinglunListModle.getItems().size() == 0) {
                                        xiaozhuHuatipinglunAdapter.loadMoreEnd();
                                    } else {
                                        if (datas.size() < xiaozuHuatiPinglunListModle.getTotal()) {
                                            xiaozhuHuatipinglunAdapter.loadMoreComplete();
                                            page++;
                                        } else {
                                            xiaozhuHuatipinglunAdapter.loadMoreEnd();

                                        }
                                    }
                                }

                            } else {
                                // Non-200 replies only show the server message if one parses. The
                                // list and page are left as they were.
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());

                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // A failed request leaves page unchanged, so the adapter's retry asks
                            // for the same page again.
                            xiaozhuHuatipinglunAdapter.loadMoreFail();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*获取头布局数据*/
    private void getHeadDate() {
        try {
            showLoading();
            JSONObject object = new JSONObject().put("Id", id);
            OkGo.<String>post("https://app.example/api/app/topic/app-detail").upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // llMain is emptied first, so a second call, for example after an edit
                            // returns on 10003, replaces the header instead of stacking a second
                            // WebView under the first.
                            llMain.removeAllViews();
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), XiaozuHuatiDetailsModle.class);
                            if (response.code() == 200) {

                                if (xiaozuHuatiDetailsModle != null) {

                                    // Zero counts show as empty text instead of 0. The comment
                                    // count keeps its label and drops only the number.
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? xiaozuHuatiDetailsModle.getPraiseCount() + "" : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? xiaozuHuatiDetailsModle.getCollectCount() + "" : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? xiaozuHuatiDetailsModle.getRetransmissionCount() + "" : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");

                                    // Only the liked and collected looks are applied here; the
                                    // other case keeps the current look. When liked, the count is
                                    // written again without the zero check.
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {

                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                                        tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() + "");
                                    }
                                    if (xiaozuHuatiDetailsModle.isIsCollect()) {

                                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                                        tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() + "");
                                    }
                                    // A new WebView is inflated on every call, so nothing from a
                                    // previous header's page or clients carries over.
                                    final WebView web = (WebView) LayoutInflater.from(XiaozuHuatiDetailsActivity.this).inflate(R.layout.view_web, null);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Remote debugging of the WebView contents is enabled only
                                        // when the app is built debuggable.
                                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                    }
                                    WebSettings webSetting = web.getSettings();
                                    //启用 DOM storage API
                                    webSetting.setDomStorageEnabled(true);
                                    // JavaScript is needed both for getData, called after load,
                                    // and for the android bridge registered below.
                                    webSetting.setJavaScriptEnabled(true);
                                    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                                    //扩大比例的缩放
                                    webSetting.setSupportZoom(true);
                                    webSetting.setBuiltInZoomControls(false);
                                    // Wide viewport together with overview mode lays the page out
                                    // at its own width and scales it to fit the screen.
                                    webSetting.setUseWideViewPort(true);
                                    //自适应屏幕
                                    webSetting.setLoadWithOverviewMode(true);

                                    webSetting.setAppCacheEnabled(false);
                                    webSetting.setDomStorageEnabled(true);
                                    web.loadUrl(TOPIC_DETAILS_URL);
                                    web.setWebViewClient(new WebViewClient() {
                                        // Returns true on every path, so the WebView never follows
                                        // a link by itself. Matching scheme and host are loaded
                                        // into this view explicitly; any other link goes to the
                                        // system as ACTION_VIEW, and when no app can open it the
                                        // exception is only printed.
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            // 当有需要的时候,在这里可定义新的web页面的功能
                                            if (isTopicPage(url)) {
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

                                        // Runs after each finished load, including navigations
                                        // inside the WebView. For a matching page it calls the
                                        // page's getData function with the id and other arguments,
                                        // ending with a fixed '2'. For any url it then resets page
                                        // to 1 and reloads the comments, so every load restarts
                                        // the list.
                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            if (isTopicPage(url)) {
                                                web.loadUrl("javascript:getData('" + id + "','" + token + "','2')");
                                            }

                                            page = 1;
                                            getDate();

                                        }
                                    });
                                    web.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                        }
                                    });
                                    // Exposes this activity to page script under the name android.
                                    // The methods marked @JavascriptInterface below can then be
                                    // called from script, on a thread other than the main one.
                                    web.addJavascriptInterface(XiaozuHuatiDetailsActivity.this, "android");
                                    llMain.addView(web);

                                    // The strip is added after the WebView, so it appears below
                                    // the page content inside llMain.
                                    View headView = LayoutInflater.from(XiaozuHuatiDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan, null);
                                    paixu = headView.findViewById(R.id.paixu);
                                    paixu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The icon is chosen from the old order before the
                                            // flip. desc shows paixuxia and switches to asc; asc
                                            // shows dlist and switches to desc. The list then
                                            // reloads from page 1.
                                            paixu.setImageResource(Sorttype.equals("desc") ? R.mipmap.paixuxia : R.mipmap.dlist);
                                            Sorttype = Sorttype.equals("desc") ? "asc" : "desc";
                                            page=1;
                                            getDate();
                                        }
                                    });
                                    // Tapping the names opens the like list, passing the total
                                    // from the detail's praise page together with id and TypeValue
                                    // 1.
                                    tv_love_list = headView.findViewById(R.id.tv_love_list);
                                    tv_love_list.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //点赞列表
                                            Intent intent = new Intent(XiaozuHuatiDetailsActivity.this, DianzanListActivity.class);
                                            intent.putExtra("number", xiaozuHuatiDetailsModle.getTopicPraisePagedList().getTotal());
                                            intent.putExtra("TopicId", id);
                                            intent.putExtra("TypeValue", 1);
                                            startActivity(intent);

                                        }
                                    });
                                    // Each name gets a separator, and the last one is cut off.
                                    // Names A and B give "A、B、", trimmed to "A、B", followed by a
                                    // suffix carrying PraiseCount, which can exceed the number of
                                    // names listed.
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                        tv_love_list.setText("");
                                    } else {
                                        String strNmae = "";
                                        for (int i = 0; i < xiaozuHuatiDetailsModle.getTopicPraisePagedList().getItems().size(); i++) {
                                            strNmae += xiaozuHuatiDetailsModle.getTopicPraisePagedList().getItems().get(i).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, strNmae.substring(0, strNmae.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");

                                    }
                                    // The no-comment view and the like strip are looked up now and
                                    // driven later by getDate and refushHeadDate.
                                    nodata_lay = headView.findViewById(R.id.nodata_lay);

                                    nonodata_lay = headView.findViewById(R.id.nonodata_view);
                                    // Hidden until a comment page or a refresh decides whether
                                    // likes or comments exist.
                                    nonodata_lay.setVisibility(View.GONE);

                                    llMain.addView(headView);

                                }

                            } else {

                                // Any non-200 reply ends the screen after showing the server's
                                // message, when one parses.
                                dismissLoading();
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());

                                }
                                finish();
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


    /**
     * Bottom-bar and title-bar actions. The comment bar opens a top-level reply with comment id 0,
     * and the menu opens the drawer. Share sends the retransmission report before the share dialog
     * appears, so the request goes out whether or not anything is then shared.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.fl_zan, R.id.fl_share, R.id.fl_save, R.id.et_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_comments:
                showCommentDialog("", 0);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.fl_zan:
                dianzan();
                break;
            case R.id.fl_share: {
                if (xiaozuHuatiDetailsModle != null) {
                    reportRetransmission();
                    new ShareDialog(XiaozuHuatiDetailsActivity.this, id, 2, xiaozuHuatiDetailsModle.getTitle(), xiaozuHuatiDetailsModle.getUserName(), "", "").show();
                }
                break;
            }
            case R.id.fl_save: {

                // If not collected, a folder is picked in ChoseCollectionActivity, and its
                // RESULT_OK on 10004 switches the local state. If already collected, the user
                // confirms and the collection is removed. Like share, it does nothing before the
                // details have loaded.
                if (xiaozuHuatiDetailsModle == null) {
                    break;
                }
                // isIsCollect decides the direction: not collected goes to folder selection,
                // collected asks for confirmation before removing.
                if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent = new Intent(XiaozuHuatiDetailsActivity.this, ChoseCollectionActivity.class);
                    collectionAdd.setCollectionType(2);
                    collectionAdd.setUserId(userId);
                    collectionAdd.setCollectionDataId(id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionAdd", collectionAdd);
                    intent.putExtras(bundle);
                    intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 3);
                    intent.putExtra("Type", "sc");
                    // Along with the serialized CollectionAdd, ParentId is 0, TypeId is 3, Type is
                    // sc, and FolderIds is an empty JSON array.
                    intent.putExtra("FolderIds", new JSONArray().toString());
                    startActivityForResult(intent, 10004);
                } else {
                    // The dialog is kept in backDialog so both button listeners can dismiss it.
                    // delelteAction stores its own confirmation in the same field.
                    backDialog = new Dialog(XiaozuHuatiDetailsActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(XiaozuHuatiDetailsActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    //初始化
                    View view1 = inflater.inflate(R.layout.dialog_exit, null);

                    TextView title = (TextView) view1.findViewById(R.id.title);
                    title.setText("真的要取消收藏吗？");
                    //关闭监听
                    TextView cancal = (TextView) view1.findViewById(R.id.cancal);
                    TextView submit = (TextView) view1.findViewById(R.id.submit);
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
                                // The removal is a PUT to the same path used for adding, carrying
                                // type 2 and the item id. On 200 the model is patched instead of
                                // refetched: five collections become four, and zero shows as empty
                                // text.
                                JSONObject object1 = new JSONObject().put("CollectionType", 2)
                                        .put("CollectionDataId", id);
                                OkGo.<String>put("https://app.example/api/app/collection/add").headers("Authorization", token).upJson(object1)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.code() == 200) {
                                                    showToast("取消成功");
                                                    ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                                    tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                                    xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() - 1);
                                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? xiaozuHuatiDetailsModle.getCollectCount() + "" : "");
                                                    xiaozuHuatiDetailsModle.setIsCollect(false);

                                                } else {
                                                    ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                    if (response1 != null) {
                                                        showToast(response1.getMessage());

                                                    }
                                                }
                                            }


                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    //使得点击对话框外部不消失对话框

                    backDialog.setContentView(view1);
                    // Outside taps are ignored, so only the two buttons close it.
                    backDialog.setCanceledOnTouchOutside(false);

                    backDialog.show();
                }
                break;
            }
        }

    }

    /**
     * Toggles the like on the item itself, as AnalyzeType 1 with no CommentId. Nothing changes
     * locally first. On success refushHeadDate refetches counts and like state and dismisses the
     * loading indicator started here; on error the indicator is dismissed directly.
     */
    private void dianzan() {
        try {
            showLoading();

            JSONObject object = new JSONObject()
                    .put("SourceId", id)
                    .put("AnalyzeType", 1)
                    .put("TypeValue", 1);
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(object)//
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            // The refresh supplies the new like state and count, so this method
                            // does not need to know whether the tap liked or unliked.
                            refushHeadDate();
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

    /*提交转发*/
    private void reportRetransmission() {
        try {
            JSONObject object = new JSONObject()
                    .put("SourceId", id)
                    .put("AnalyzeType", 4)
                    .put("TypeValue", 1);
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(object)//
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            xiaozuHuatiDetailsModle.setRetransmissionCount(xiaozuHuatiDetailsModle.getRetransmissionCount() + 1);
                            tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() + "");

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
     * Refetches the details and updates the bottom bar and like strip in place without rebuilding
     * the WebView. It therefore needs tv_love_list, paixu and nonodata_lay from a completed
     * getHeadDate. Unlike getHeadDate it sets both like looks, blue when liked and white with grey
     * text otherwise, because the state may just have been turned off.
     */
    private void refushHeadDate() {
        try {
            JSONObject object = new JSONObject().put("Id", id);
            OkGo.<String>post("https://app.example/api/app/topic/app-detail").upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), XiaozuHuatiDetailsModle.class);
                            if (response.code() == 200) {

                                if (xiaozuHuatiDetailsModle != null) {
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? xiaozuHuatiDetailsModle.getPraiseCount() + "" : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? xiaozuHuatiDetailsModle.getCollectCount() + "" : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? xiaozuHuatiDetailsModle.getRetransmissionCount() + "" : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");
                                    //先判断是否有赞并且设置好返回的值 最后在判断 有没有数字
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                        // With no likes, the strip shows only if comments exist.
                                        // With likes it always shows. In both cases the sort icon
                                        // follows whether any comments are loaded.
                                        tv_love_list.setText("");
                                        if (datas.size() == 0) {
                                            paixu.setVisibility(View.GONE);
                                            nonodata_lay.setVisibility(View.GONE);
                                        } else {
                                            paixu.setVisibility(View.VISIBLE);
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        nonodata_lay.setVisibility(View.VISIBLE);
                                        if (datas.size() == 0) {
                                            paixu.setVisibility(View.GONE);
                                        } else {
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                        String strNmae = "";
                                        for (int i = 0; i < xiaozuHuatiDetailsModle.getTopicPraisePagedList().getItems().size(); i++) {
                                            strNmae += xiaozuHuatiDetailsModle.getTopicPraisePagedList().getItems().get(i).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, strNmae.substring(0, strNmae.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                                    }
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                                    } else {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                                        tvZanAmount.setTextColor(Color.rgb(157, 158, 163));
                                    }
                                    // The loading indicator started by dianzan is dismissed here,
                                    // after the views are updated.
                                    dismissLoading();

                                }

                            } else {
                                dismissLoading();

                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());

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

    /**
     * Confirmation dialog for uncollecting and for deletion; each opens a new dialog into this
     * field.
     */
    Dialog backDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }

    /*获取头布局*/
    private View getHeadView() {
        View head = LayoutInflater.from(XiaozuHuatiDetailsActivity.this).inflate(R.layout.view_huati_details_head, null);

        llMain = head.findViewById(R.id.ll_main);

        return head;
    }

    /**
     * Called from page script with a JSON string that is parsed into JsDataModle. Its type picks
     * the screen to open and its id is passed on. Most cases convert id with Integer.parseInt, so
     * those types need a decimal id; type 14 passes it as a string. Types with no case do nothing.
     */
    @JavascriptInterface   //仍然必不可少
    public void goInfo(String data) {
        Log.e("JsData", data);
        JsDataModle dataModle = new Gson().fromJson(data, JsDataModle.class);
        switch (dataModle.getType()) {
            case "601":
                Intent intent = new Intent(XiaozuHuatiDetailsActivity.this, BaobiaoActivity.class);
                intent.putExtra("type", 1);
                // Types 601, 602 and 603 open BaobiaoActivity with fixed type and typev pairs: 1
                // with [1,2,3], 3 with [4,5,6], and 2 with [7,8,9].
                intent.putExtra("typev", "[1,2,3]");
                startActivity(intent);
                break;
            case "602":
                Intent intent1 = new Intent(XiaozuHuatiDetailsActivity.this, BaobiaoActivity.class);
                intent1.putExtra("type", 3);
                intent1.putExtra("typev", "[4,5,6]");
                startActivity(intent1);
                break;
            case "603":
                Intent intent5 = new Intent(XiaozuHuatiDetailsActivity.this, BaobiaoActivity.class);
                intent5.putExtra("type", 2);
                intent5.putExtra("typev", "[7,8,9]");
                startActivity(intent5);
                break;
            // Type 2 opens another instance of this same screen for a different id.
            case "2"://小组话题
                Intent intent4 = new Intent(XiaozuHuatiDetailsActivity.this, XiaozuHuatiDetailsActivity.class);
                intent4.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent4);
                break;
            case "4"://笔记
                Intent intent9 = new Intent(XiaozuHuatiDetailsActivity.this, BijiDetailsActivity.class);
                intent9.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent9);

                break;
           case "21"://话题
                Intent intent8 = new Intent(XiaozuHuatiDetailsActivity.this, HuatiDetailsActivity.class);
                intent8.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent8);

                break;
            case "5"://通知
                Intent intent10 = new Intent(XiaozuHuatiDetailsActivity.this, NoticeDetailsActivity.class);
                intent10.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent10);
                break;
            case "6"://站内信
                Intent intent11 = new Intent(XiaozuHuatiDetailsActivity.this, ZhanneixinDetailsActivity.class);
                intent11.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent11);
                break;
            case "14":
                Intent intent12 = new Intent();
                intent12.putExtra("id", dataModle.getId());
                intent12.putExtra("type", "sp");
                intent12.putExtra("iszf", true);
                intent12.setClass(XiaozuHuatiDetailsActivity.this, WorkMyMyLauchDetailsActivity.class);
                startActivity(intent12);
                break;
            case "100"://文章
                Intent intent13 = new Intent(XiaozuHuatiDetailsActivity.this, ArticleDetailsActivity.class);
                intent13.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intent13);
                break;
            case "300"://预览大图
            case "301"://预览大图显示预览缩略图
                // A non-empty small url selects preview type 1 and passes both urls. An empty one
                // selects type 0 and passes the big url only.
                if (!dataModle.getSmallurl().equals("")) {
                    Intent intentimg = new Intent();
                    intentimg.putExtra("url", dataModle.getBigurl());
                    intentimg.putExtra("type", 1);
                    intentimg.putExtra("minUrl", dataModle.getSmallurl());
                    intentimg.putExtra("title", dataModle.getTitle());
                    intentimg.setClass(XiaozuHuatiDetailsActivity.this, OpenDomnYuLanActivity.class);
                    startActivity(intentimg);
                } else {
                    Intent intentimg = new Intent();
                    intentimg.putExtra("url", dataModle.getBigurl());
                    intentimg.putExtra("type", 0);
                    intentimg.putExtra("title", dataModle.getTitle());
                    intentimg.setClass(XiaozuHuatiDetailsActivity.this, OpenDomnYuLanActivity.class);
                    startActivity(intentimg);
                }
                break;
            case "400"://会议纪要
                Intent intentji = new Intent(XiaozuHuatiDetailsActivity.this, HuiyijiyaoDetailsActivity.class);
                intentji.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(intentji);
                break;
            case "500"://会议
                Intent hy = new Intent(XiaozuHuatiDetailsActivity.this, HuiyiDetailsActivity.class);
                hy.putExtra("id", Integer.parseInt(dataModle.getId()));
                startActivity(hy);
                break;
            case "13"://笔记
                // Ownership is decided by comparing the current userId and the page's userId as
                // strings. Own items open MyBijiActivity; other users' items open
                // OtherBijiActivity with the owner's uid parsed as an int. onActivityResult has no
                // branch for 10002, so returning from either screen changes nothing here.
                if(("" + userId).equals(""+dataModle.getUserId())) {
                        /*我的笔记*/
                    Intent intentme = new Intent();
                    intentme.putExtra("fid", Integer.parseInt(dataModle.getId()));
                    intentme.putExtra("title", dataModle.getTitle());
                    intentme.setClass(XiaozuHuatiDetailsActivity.this, MyBijiActivity.class);
                    startActivityForResult(intentme, 10002);
                }else {

                        /*其他人笔记*/
                    Intent intentother = new Intent();
                    intentother.putExtra("fid", Integer.parseInt(dataModle.getId()));
                    intentother.putExtra("uid", Integer.parseInt(dataModle.getUserId()));
                    intentother.putExtra("title", dataModle.getTitle());
                    intentother.setClass(XiaozuHuatiDetailsActivity.this, OtherBijiActivity.class);
                    startActivityForResult(intentother, 10002);
                }
                break;
            case "12"://收藏
                // Same ownership test as type 13, choosing between CollectionActivity and
                // OtherCollectionActivity, again under the unhandled 10002 request code.
                if(("" + userId).equals(""+dataModle.getUserId())) {
                        /*我的收藏*/
                    Intent intentme = new Intent();
                    intentme.putExtra("fid", Integer.parseInt(dataModle.getId()));
                    intentme.putExtra("title", dataModle.getTitle());
                    intentme.setClass(XiaozuHuatiDetailsActivity.this, CollectionActivity.class);
                    startActivityForResult(intentme, 10002);
                }else {

                    /*其他人收藏*/
                    Intent intentother = new Intent();
                    intentother.putExtra("fid", Integer.parseInt(dataModle.getId()));
                    intentother.putExtra("uid", Integer.parseInt(dataModle.getUserId()));
                    intentother.putExtra("title", dataModle.getTitle());
                    intentother.setClass(XiaozuHuatiDetailsActivity.this, OtherCollectionActivity.class);
                    startActivityForResult(intentother, 10002);
                }
                break;
            // Type 7 opens XiaozuHuatiListActivity with the id as xiaoZuid, the title, and the zf
            // extra set to zf.
            case "7":
                Intent intent123= new  Intent();
                intent123.putExtra("zf","zf");
                intent123.putExtra("xiaoZuid",Integer.parseInt(dataModle.getId()));
                intent123.putExtra("title",dataModle.getTitle());
                intent123.setClass(XiaozuHuatiDetailsActivity.this, XiaozuHuatiListActivity.class);
                startActivity(intent123);
                break;
        }
    }

    @JavascriptInterface   //仍然必不可少
    public void delelteAction(String id) {
        runOnUiThread(() -> {
            backDialog = new Dialog(XiaozuHuatiDetailsActivity.this);
            LayoutInflater inflater = LayoutInflater.from(XiaozuHuatiDetailsActivity.this);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //初始化
            View view = inflater.inflate(R.layout.dialog_exit, null);

            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("确认删除？");
            //关闭监听
            TextView cancal = (TextView) view.findViewById(R.id.cancal);
            TextView submit = (TextView) view.findViewById(R.id.submit);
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
                    deleteHyjy(id);
                }
            });
            //使得点击对话框外部不消失对话框
            backDialog.setContentView(view);
            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    @JavascriptInterface   //仍然必不可少
    public void editAction(String id) {
        Intent intent5 = new Intent();
        intent5.putExtra("type", "up");
        intent5.putExtra("id", "" + id);
        intent5.putExtra("edittype", 7);
        intent5.setClass(XiaozuHuatiDetailsActivity.this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent5, 10003);

    }

    @JavascriptInterface   //仍然必不可少
    public void goRead(String id) {
        Intent intent5 = new Intent(XiaozuHuatiDetailsActivity.this, BijiyueduActivity.class);
        intent5.putExtra("id", "" + xiaozuHuatiDetailsModle.getId());
        intent5.putExtra("typeid", 2);
        intent5.putExtra("number", xiaozuHuatiDetailsModle.getReadCount());
        startActivity(intent5);
    }

    @JavascriptInterface   //仍然必不可少
    public void goUser() {
        Intent intent = new Intent();
        intent.putExtra("id", "" + xiaozuHuatiDetailsModle.getUserId());
        intent.setClass(XiaozuHuatiDetailsActivity.this, ComInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a DELETE for the given id. On success the caller gets RESULT_OK and this screen
     * closes; a failure leaves the screen open with no message from this method.
     */
    private void deleteHyjy(String id) {
        try {

            // The id goes into the path as received from script, with no conversion.
            OkGo.<String>delete("https://app.example/api/app/topic/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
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
     * Posts a top-level comment, Pid 0, with the given text. On success it clears the comment bar,
     * resets its hint, and reloads comments from page 1.
     */
    private void pinglunWZ(String content) {
        try {
            JSONObject object = new JSONObject().put("ArticleId", id).put("Pid", 0).put("TypeValue", 1).put("Content", content);
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(object)//
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            etComments.setText("");
                            etComments.setHint("说点什么...");
                            ToastUtils.show("评论成功!");
                            setResult(RESULT_OK);
                            page = 1;
                            getDate();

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
     * Posts a comment whose Pid is the parent comment id, 0 for a top-level comment. On success
     * comments reload from page 1, so the new one appears in the server's order rather than being
     * appended.
     */
    private void pinglunPL(String content, int Pid) {
        try {
            JSONObject object = new JSONObject().put("ArticleId", id).put("Pid", Pid).put("TypeValue", 1).put("Content", content);
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(object)//
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            ToastUtils.show("评论成功!");
                            setResult(RESULT_OK);
                            page = 1;
                            getDate();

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

    //显示转发到话题的对话框
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout shareQQ = contentView.findViewById(R.id.zhuanfatohuati);

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(XiaozuHuatiDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);


            }
        });
        // The width is set after setContentView, once the content has layout params, so the dialog
        // spans the full display width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity and the slide animation are applied to the window before show.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        View view1 = contentView.findViewById(R.id.tv_share_cancel);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 10003:
                    getHeadDate();
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    setResult(RESULT_OK);
                    if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() + 1);
                        tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() + "");
                        xiaozuHuatiDetailsModle.setIsCollect(true);
                    }
                    break;
            }

        }
    }
}
