/*
 * Shows one meeting summary as a scrolling list whose header holds a WebView that renders the
 * summary page and a like-and-sort block, followed by a paged list of comments, with like, save,
 * share and comment actions in the bottom bar. initWidget builds the RecyclerView, its adapter and
 * the header. initData calls getHeadDate, whose success builds the WebView and the like block.
 * Once the page finishes loading, the script gets the id and token and getDate fetches the first
 * comment page. The page calls back through a JavaScript bridge named android to open other
 * screens, edit or delete a summary. The shared state is the summary model, the comment list datas
 * bound to the adapter, the sort order and the page counter.
 */
package com.elrivio.tederen.activity.huiyi;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.modle.HuiyijiyaoDetailsModle;
import com.elrivio.tederen.activity.huiyi.modle.JsDataModle;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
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
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through OkGo with the inherited token as the Authorization header. Screens
 * opened for a result use request codes 10002, 10003 or 10004, and onActivityResult acts only on
 * the last two. The values page, token and userId are used here but declared in MyActivity.
 */
public class HuiyijiyaoDetailsActivity extends MyActivity {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    /**
     * Written from three places: getHeadDate and refushHeadDate use the summary's comment count,
     * and getDate overwrites it with the total from the comment list response.
     */
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    /**
     * Acts only as a tap target that opens the comment dialog; pinglunWZ resets its text and hint
     * after a top-level comment is posted.
     */
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.fala)
    LinearLayout fala;
    /**
     * Adapter position 0 of this list is the header view from getHeadView, so comment rows start
     * at adapter position 1.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * 会议纪要ID
     */
    int id;
    /**
     * 会议纪要详情接口返回值
     */
    HuiyijiyaoDetailsModle xiaozuHuatiDetailsModle;
    /**
     * 会议纪要的评论列表
     */
    CommemtPlModle xiaozuHuatiPinglunListModle;
    /**
     * 评论列表数据
     */
    List<CommemtPlModle.ItemsBean> datas;
    /**
     * 评论列表适配器
     */
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * 显示webview的容器
     */
    LinearLayout llMian;
    /**
     * 排序图标
     */
    ImageView paixu;
    /**
     * 点赞人列表 没有评论时显示的view
     */
    TextView tv_love_list, nodata_lay;
    /**
     * 点赞和评论都为空时隐藏的view
     */
    LinearLayout nonodata_lay;
    /**
     * 评论输入对话框
     */
    private BottomSheetDialog dialog;
    /**
     * 删除和取消收藏的确认对话框
     */
    Dialog backDialog;
    /**
     * 转发的对话框
     */
    Dialog bottomDialog;
    /**
     * 按时间正序逆序排序
     */
    String Sorttype = "desc";
    /**
     * 会议纪要内容页地址
     */
    private static final String MEETING_PAGE_URL = "https://app.example/admin/mobile/minutesMeeting";

    /**
     * Decides whether a URL may load inside the WebView. It is true only when the scheme and host
     * match MEETING_PAGE_URL, ignoring case, path, query and port. A null URL, or one with no
     * scheme or host, gives false, because equalsIgnoreCase with a null argument returns false.
     * For example, another path on the same scheme and host returns true, while the same host
     * reached through a different scheme returns false.
     */
    private static boolean isMeetingPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(MEETING_PAGE_URL);
        return base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // When the screen is opened with type "pl", the window resizes for the soft keyboard so
        // the comment input stays visible.
        if ("pl".equals(getIntent().getStringExtra("type"))) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // A missing extra leaves id at 0, and that 0 is then sent as the summary id in every
        // request this screen makes.
        id = getIntent().getIntExtra("id", 0);
        datas = new ArrayList<>();
        // Stops the list from taking focus when it is laid out.
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter is built on datas itself, so any change to datas must be followed by a
        // notify call with positions shifted by one for the header.
        xiaozhuHuatipinglunAdapter = new CommentpinglunAdapter(datas);
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position given here indexes datas directly. That is why the like branch adds
                // one when it notifies the adapter: the header sits at adapter position 0.
                switch (view.getId()) {
                    case R.id.tv_top_name:
                    case R.id.tv_comment: {
                        // Tapping a commenter's name or a comment's text opens the reply dialog,
                        // with that comment's id as the parent and its author's name in the hint.
                        showCommentDialog(datas.get(position).getName(), datas.get(position).getId());
                        break;
                    }
                    case R.id.iv_comment_zan: {
                        // Updates the like count and flag locally before the request is sent.
                        // dianzanPL's onError undoes them.
                        if (datas.get(position).isIsLaud()) {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() - 1);
                        } else {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() + 1);
                        }
                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // The +1 skips the header row. For example, the comment at datas index 0
                        // is redrawn at adapter position 1.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position + 1);
                        dianzanPL(datas.get(position).getId());
                        break;
                    }
                    case R.id.iv_comment_head: {
                        Intent intent = new Intent();
                        // The profile screen gets the user id as a String extra, built by
                        // prepending an empty string to the number.
                        intent.putExtra("id", "" + datas.get(position).getUserId());
                        intent.setClass(HuiyijiyaoDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        // Callbacks raised by the adapter itself, with the name and ids already resolved. They
        // lead to the same reply dialog and profile screen as the child clicks above.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name, int commentId) {
                showCommentDialog(name, commentId);
            }

            @Override
            public void toPersion(int ids) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + ids);
                intent.setClass(HuiyijiyaoDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // Load-more calls getDate with the current page. page only advances inside getDate's
        // success branch, so a failed load asks for the same page again.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> getDate(Sorttype), recyclerView);
        // getHeadView also assigns llMian. getHeadDate's callback adds the WebView into llMian, so
        // this header must exist before that response arrives.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);
    }

    /**
     * Builds a new bottom sheet on each call and stores it in dialog so the send button can
     * dismiss it. PID 0 gives the generic hint and posts a top-level comment. Any other PID shows
     * "reply: name" and posts a reply to that comment. name only affects the hint.
     */
    private void showCommentDialog(String name, int PID) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        dialog.show();
        commentText.setHint(PID == 0 ? "说点什么" : "回复:" + name);
        // The behavior is taken from the sheet container that setContentView placed the view in.
        // measure(0, 0) uses UNSPECIFIED specs to get the view's natural height. That height
        // becomes the peek height, so the whole input box shows without dragging.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text is trimmed, so input made only of whitespace is refused with a toast. Valid
                // text closes the sheet first and then posts the comment through pinglunPL with
                // the same PID.
                String pl = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(pl)) {
                    dialog.dismiss();
                    pinglunPL(pl, PID);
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
                // Only the button colour depends on length: more than two characters turns it
                // orange, anything shorter grey. Sending is not blocked, so a one- or
                // two-character comment still posts.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focus goes to the input as soon as the sheet opens, so typing can start at once.
        commentText.setFocusable(true);
        commentText.requestFocus();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the header is requested here. The comment list is first loaded later, from the
        // WebView's onPageFinished.
        getHeadDate();
    }

    /**
     * 点赞或者取消点赞评论
     *
     * @param pId 评论ID
     */
    private void dianzanPL(int pId) {
        try {
            // AnalyzeType 2 together with CommentId targets one comment under this summary;
            // TypeValue 10 matches the comment list and comment add calls. The body has no like or
            // unlike flag, so the same request serves both directions.
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("CommentId", pId)
                            .put("TypeValue", 10)
                            .put("AnalyzeType", 2)
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The comment is found again by id, not by the tapped position,
                            // because the list may have been reloaded or re-sorted before the
                            // error arrives. If it is no longer present, nothing changes. For
                            // example, a comment at 4 likes that was not liked shows 5 and liked
                            // after the tap, and returns to 4 and not liked here.
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getId() == pId) {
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
     * 评论列表
     */
    private void getDate(String sort) {
        try {
            showLoading();
            // Requests ten comments per page for this summary. The Sort value comes from the
            // Sorttype field; the sort argument is not read. Callers set page to 1 before a fresh
            // load.
            OkGo.<String>post("https://app.example/api/app/comment/list")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 10)
                            .put("TypeValue", 10)
                            .put("ArticleId", id)
                            .put("Sort", Sorttype)
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status is checked, so a non-200 body
                            // is parsed once as the list model and once more as ErrorResponse
                            // below.
                            xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                            if (response.code() == 200) {
                                // On page 1 the old rows are cleared first, so a sort change or a
                                // new comment replaces the list instead of appending to it.
                                if (page == 1) {
                                    datas.clear();
                                    xiaozhuHuatipinglunAdapter.notifyDataSetChanged();
                                }
                                if (xiaozuHuatiPinglunListModle != null) {
                                    datas.addAll(xiaozuHuatiPinglunListModle.getItems());
                                    // The first inserted adapter position is the new list size
                                    // minus the page size, plus one for the header. For example,
                                    // with 10 rows already shown and 10 arriving, size is 20 and
                                    // insertion starts at 20 - 10 + 1 = 11, the adapter slot of
                                    // the 11th comment.
                                    xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size() - xiaozuHuatiPinglunListModle.getItems().size() + 1, xiaozuHuatiPinglunListModle.getItems().size());
                                    Log.e("persionDatassiz", "" + datas.size());
                                    // With no comments, the sort icon hides and the no-comment
                                    // text shows. The whole like-and-comment block hides only when
                                    // the like count is also zero. This reads
                                    // xiaozuHuatiDetailsModle, which getHeadDate has set before
                                    // the page load that triggers this call.
                                    if (datas.size() == 0) {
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
                                    tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal() > 0 ? xiaozuHuatiPinglunListModle.getTotal() + "\n评论" : "评论");
                                    // Paging state: an empty page ends loading. Otherwise loading
                                    // continues only while fewer rows are held than the total. For
                                    // example, with a total of 23, pages bring the list to 10 and
                                    // 20 (page becomes 2, then 3), and the third page brings 3
                                    // rows, reaching 23 and ending.
                                    if (xiaozuHuatiPinglunListModle.getItems().size() == 0) {
                                        xiaozhuHuatipinglunAdapter.loadMoreEnd();
                                    } else {
                                        if (datas.size() < xiaozuHuatiPinglunListModle.getTotal()) {
                                            xiaozhuHuatipinglunAdapter.loadMoreComplete();
                                            page += 1;
                                        } else {
                                            xiaozhuHuatipinglunAdapter.loadMoreEnd();
                                        }
                                    }
                                }
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // Marks the footer as failed so the user can retry; page is unchanged,
                            // so the retry fetches the same page.
                            xiaozhuHuatipinglunAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取会议纪要的数据
     */
    private void getHeadDate() {
        try {
            showLoading();
            // Fetches the summary by id. Its success builds the whole header; a non-200 status
            // shows the server message and closes the screen.
            OkGo.<String>get("https://app.example/api/app/meeting/summary/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Clearing the container first lets this method run again, as it does
                            // after an edit returns with 10003. The new WebView and like block
                            // replace the old ones instead of being added below them.
                            llMian.removeAllViews();
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), HuiyijiyaoDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    // Each counter shows its number only when it is above zero;
                                    // otherwise the label is blank.
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");
                                    //点赞状态
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(0x1f, 0x87, 0xdb));
                                        tvZanAmount.setText("" + xiaozuHuatiDetailsModle.getPraiseCount());
                                    }
                                    //收藏状态
                                    if (xiaozuHuatiDetailsModle.isIsCollect()) {
                                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                        tvSave.setTextColor(Color.rgb(0x1f, 0x87, 0xdb));
                                        tvSave.setText("" + xiaozuHuatiDetailsModle.getCollectCount());
                                    }
                                    //显示内容的webview
                                    WebView web = (WebView) LayoutInflater.from(HuiyijiyaoDetailsActivity.this).inflate(R.layout.view_web, null);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Remote WebView debugging follows the app's debuggable
                                        // flag and needs API 19 or later.
                                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                    }
                                    WebSettings settings = web.getSettings();
                                    settings.setDomStorageEnabled(true);
                                    // JavaScript must be on, both for the getData call injected in
                                    // onPageFinished and for the android bridge.
                                    settings.setJavaScriptEnabled(true);// 支持js
                                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                    settings.setSupportZoom(true);// 支持缩放
                                    settings.setBuiltInZoomControls(false);
                                    settings.setUseWideViewPort(true);
                                    settings.setLoadWithOverviewMode(true);//自适应屏幕
                                    settings.setAppCacheEnabled(false);
                                    settings.setDomStorageEnabled(true);
                                    //加载Url地址
                                    web.loadUrl(MEETING_PAGE_URL);
                                    // Both branches return true, so the WebView never follows a
                                    // link by itself. Links that pass isMeetingPage are loaded
                                    // explicitly in this view. Other links go to an ACTION_VIEW
                                    // intent, and if no app can handle one, the exception is
                                    // caught and the link is dropped.
                                    web.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            if (isMeetingPage(url)) {
                                                view.loadUrl(url);
                                            } else {
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            return true;
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            // Runs for every finished load. Only a page on the
                                            // meeting site gets getData with this summary's id,
                                            // the token and the type code 400, which is also the
                                            // summary type used for collecting and sharing. The
                                            // comment list is then reloaded from page 1 after
                                            // every finished load.
                                            if (isMeetingPage(url)) {
                                                web.loadUrl("javascript:getData('" + id + "','" + token + "','400')");
                                            }
                                            page = 1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    // Only calls through to the default, so load progress is not
                                    // shown anywhere.
                                    web.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                        }
                                    });
                                    // Exposes this activity to page scripts as android; only its
                                    // methods marked @JavascriptInterface can be called. Those
                                    // calls arrive on a WebView background thread rather than the
                                    // UI thread.
                                    web.addJavascriptInterface(HuiyijiyaoDetailsActivity.this, "android");
                                    // The WebView goes into the header first, then the
                                    // like-and-sort block below it.
                                    llMian.addView(web);
                                    View viewDianzan = LayoutInflater.from(HuiyijiyaoDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan, null);
                                    // paixu, tv_love_list, nodata_lay and nonodata_lay are
                                    // assigned only here. getDate and refushHeadDate use them, so
                                    // those methods rely on this success branch having run.
                                    paixu = viewDianzan.findViewById(R.id.paixu);
                                    paixu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The icon is picked from the old order before the
                                            // order flips. For example, from "desc" the icon
                                            // becomes paixuxia and Sorttype becomes "asc"; the
                                            // list then reloads from page 1 in the new order.
                                            paixu.setImageResource(Sorttype.equals("desc") ? R.mipmap.paixuxia : R.mipmap.dlist);
                                            Sorttype = Sorttype.equals("desc") ? "asc" : "desc";
                                            page = 1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    tv_love_list = viewDianzan.findViewById(R.id.tv_love_list);
                                    tv_love_list.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, DianzanListActivity.class);
                                            // The like list screen gets the total from the praise
                                            // list, together with this summary's id as TopicId and
                                            // TypeValue 10.
                                            intent.putExtra("number", xiaozuHuatiDetailsModle.getPraisePagedList().getTotal());
                                            intent.putExtra("TopicId", id);
                                            intent.putExtra("TypeValue", 10);
                                            startActivity(intent);
                                        }
                                    });
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                        tv_love_list.setText("");
                                    } else {
                                        // The names are joined with "、" and the trailing separator
                                        // is cut off. For example, A and B give "A、B、", which
                                        // becomes "A、B". That text is passed to
                                        // CommonUtils.setTextColor together with a suffix built
                                        // from the total like count.
                                        String nickname = "";
                                        for (int i = 0; i < xiaozuHuatiDetailsModle.getPraisePagedList().getItems().size(); i++) {
                                            nickname += xiaozuHuatiDetailsModle.getPraisePagedList().getItems().get(i).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, nickname.substring(0, nickname.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                                    }
                                    nodata_lay = viewDianzan.findViewById(R.id.nodata_lay);
                                    nonodata_lay = viewDianzan.findViewById(R.id.nonodata_view);
                                    // The block stays hidden until getDate's response decides,
                                    // from the comment and like counts, whether to show it.
                                    nonodata_lay.setVisibility(View.GONE);
                                    llMian.addView(viewDianzan);
                                }
                            } else {
                                // A non-200 status shows the server message, if it can be parsed,
                                // and then closes the screen.
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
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

    @OnClick({R.id.iv_menu, R.id.fl_save, R.id.fl_zan, R.id.iv_back, R.id.fl_share, R.id.et_comments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_comments:
                // The bottom input opens the dialog with PID 0, which posts a top-level comment.
                showCommentDialog("", 0);
                break;
            case R.id.fl_save: {
                // Like share, saving does nothing before the details have loaded.
                if (xiaozuHuatiDetailsModle == null) {
                    break;
                }
                //收藏状态
                if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                    // The summary is not yet collected, so a folder picker opens. It gets
                    // collection type 400, the current user and this summary's id, plus ParentId
                    // 0, TypeId 3, Type "sc" and an empty JSON array "[]" as FolderIds. Its OK
                    // result arrives as 10004.
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, ChoseCollectionActivity.class);
                    collectionAdd.setCollectionType(400);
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
                } else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    // A transparent window background lets the dialog_exit layout's own shape
                    // show. Only the two buttons close the dialog, since outside taps are disabled
                    // below.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View dialogView = inflater.inflate(R.layout.dialog_exit, null);
                    TextView title = dialogView.findViewById(R.id.title);
                    title.setText("真的要取消收藏吗？");
                    TextView cancal = dialogView.findViewById(R.id.cancal);
                    TextView submit = dialogView.findViewById(R.id.submit);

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
                                // Removing a saved item sends a PUT to the collection path with
                                // type 400 and this summary's id. On 200 the state is updated
                                // locally without reloading. For example, a count of 3 becomes 2,
                                // and a count of 1 becomes 0 with a blank label.
                                OkGo.<String>put("https://app.example/api/app/collection/add")
                                        .headers("Authorization", token)
                                        .upJson(new JSONObject()
                                                .put("CollectionType", 400)
                                                .put("CollectionDataId", id))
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
                                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                    if (errorResponse != null)
                                                        showToast(errorResponse.getMessage());
                                                }
                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    backDialog.setContentView(dialogView);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.fl_zan:
                dianzan();
                break;
            case R.id.fl_share:
                if (xiaozuHuatiDetailsModle != null) {
                    // Share uses type 400 and the loaded title. A null user name becomes an empty
                    // string, and the last two arguments are empty strings.
                    ShareDialog shareDialog = new ShareDialog(this, id, 400, xiaozuHuatiDetailsModle.getTitle(), xiaozuHuatiDetailsModle.getUserName() != null ? xiaozuHuatiDetailsModle.getUserName() : "", "", "");
                    shareDialog.show();
                }
                break;
        }
    }

    /**
     * 点赞接口
     */
    private void dianzan() {
        // AnalyzeType 1 without a CommentId targets the summary itself. Nothing changes locally
        // before the response. The loading shown here is dismissed by refushHeadDate on success or
        // by onError. setResult(RESULT_OK) tells the calling screen that something changed.
        try {
            showLoading();
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 10)
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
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

    /**
     * 刷新页面
     */
    private void refushHeadDate() {
        try {
            // Same request as getHeadDate, but the WebView and header are kept. Only the counters,
            // the like list, the like icon and the visibility of the sort icon and like block are
            // rewritten, using views that getHeadDate created.
            OkGo.<String>get("https://app.example/api/app/meeting/summary/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), HuiyijiyaoDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");
                                    // No likes and no comments hides the block; no likes but some
                                    // comments shows it. With likes the block always shows, and
                                    // the sort icon appears only when comments exist.
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                        tv_love_list.setText("");
                                        if (datas.size() == 0) {
                                            nonodata_lay.setVisibility(View.GONE);
                                            paixu.setVisibility(View.GONE);
                                        } else {
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        nonodata_lay.setVisibility(View.VISIBLE);
                                        if (datas.size() == 0) {
                                            paixu.setVisibility(View.GONE);
                                        } else {
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                        String nickname = "";
                                        for (int i = 0; i < xiaozuHuatiDetailsModle.getPraisePagedList().getItems().size(); i++) {
                                            nickname += xiaozuHuatiDetailsModle.getPraisePagedList().getItems().get(i).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, nickname.substring(0, nickname.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                                    }
                                    // Both like states are painted here, unlike getHeadDate,
                                    // because the toggle may have just removed the like; blue
                                    // marks liked and grey not liked.
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(0x1f, 0x87, 0xdb));
                                    } else {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                                        tvZanAmount.setTextColor(Color.rgb(0x9d, 0x9e, 0xa3));
                                    }
                                    dismissLoading();
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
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

    private View getHeadView() {
        // Inflates the list header and keeps its ll_main container as llMian; this is the only
        // place llMian is assigned.
        View view = LayoutInflater.from(this).inflate(R.layout.view_huati_details_head, null);
        llMian = view.findViewById(R.id.ll_main);
        return view;
    }

    /**
     * 评论会议纪要接口
     *
     * @param pinglun 评论内容
     */
    private void pinglunWZ(String pinglun) {
        try {
            // Posts a top-level comment (Pid 0) on this summary. Success clears the bottom field,
            // sets RESULT_OK and reloads the comments from page 1.
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(new JSONObject()
                            .put("ArticleId", id)
                            .put("Pid", 0)
                            .put("TypeValue", 10)
                            .put("Content", pinglun)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            etComments.setText("");
                            etComments.setHint("说点什么...");
                            ToastUtils.show("评论成功!");
                            setResult(RESULT_OK);
                            page = 1;
                            getDate(Sorttype);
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
     * 评论评论接口
     *
     * @param pinglun 评论内容
     * @param pID     评论父ID
     */
    private void pinglunPL(String pinglun, int pID) {
        try {
            // Posts a comment whose parent is pID; the dialog passes 0 for a top-level comment.
            // Success reloads from page 1, so the new comment appears in its place under the
            // current sort order.
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(new JSONObject()
                            .put("ArticleId", id)
                            .put("Pid", pID)
                            .put("TypeValue", 10)
                            .put("Content", pinglun)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("评论成功!");
                            page = 1;
                            getDate(Sorttype);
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
     * Builds a bottom sheet with three forward targets. Each closes the sheet and opens its screen
     * with the given id, type, title and description, using request code 10002. The values come
     * from the arguments, not from this screen's fields.
     */
    public void showSharedDialog(final int id, final int type, final String title, final String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        // The layout params exist only after setContentView. Setting their width to the screen
        // width and gravity to bottom makes the sheet span the full width along the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * 页面跳转的js接口
     *
     * @param str js传来的json数据
     */
    @JavascriptInterface
    public void goInfo(final String str) {
        // Parses the JSON from the page into JsDataModle, and its type string picks the screen to
        // open. Ids arrive as strings and go through Integer.parseInt, so a non-numeric id throws
        // NumberFormatException. Types not listed fall through the switch and nothing opens.
        Log.e("JsData", str);
        JsDataModle jsDataModle = new Gson().fromJson(str, JsDataModle.class);
        switch (jsDataModle.getType()) {
            case "100": {
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, ArticleDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            // Type 400 is another meeting summary, which opens a new instance of this same screen
            // on top of the current one.
            case "400": {//会议纪要
                Intent intent = new Intent(this, HuiyijiyaoDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            case "2": {
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, XiaozuHuatiDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            // Type 3 is accepted but opens nothing.
            case "3": {
                break;
            }
            case "21": {
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, HuatiDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            case "4": {
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, BijiDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            case "5": {
                Intent intent = new Intent(HuiyijiyaoDetailsActivity.this, NoticeDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            //站内信
            case "6": {
                Intent intent = new Intent(this, ZhanneixinDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            }
            case "12": {
                // Both user ids are compared as strings. A folder owned by the current user opens
                // CollectionActivity; anyone else's opens OtherCollectionActivity, which also gets
                // the owner id as uid.
                if (("" + userId).equals(jsDataModle.getUserId() + "")) {
                    Intent intent = new Intent();
                    intent.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, CollectionActivity.class);
                    startActivityForResult(intent, 10002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, OtherCollectionActivity.class);
                    startActivityForResult(intent, 10002);
                }
                break;
            }
            case "13": {
                if (("" + userId).equals(jsDataModle.getUserId() + "")) {
                    Intent intent = new Intent();
                    intent.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, MyBijiActivity.class);
                    startActivityForResult(intent, 10002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, OtherBijiActivity.class);
                    startActivityForResult(intent, 10002);
                }
                break;
            }
            case "300":
            case "301": {
                // A non-empty small URL opens the preview in mode 1 with both URLs. Otherwise it
                // opens in mode 0 with only the large URL.
                if (!jsDataModle.getSmallurl().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("url", jsDataModle.getBigurl());
                    intent.putExtra("type", 1);
                    intent.putExtra("minUrl", jsDataModle.getSmallurl());
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, OpenDomnYuLanActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", jsDataModle.getBigurl());
                    intent.putExtra("type", 0);
                    intent.putExtra("title", jsDataModle.getTitle());
                    intent.setClass(HuiyijiyaoDetailsActivity.this, OpenDomnYuLanActivity.class);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    @JavascriptInterface
    public void goMeeting(final String str) {
        // The page passes the meeting id as a decimal string, which is parsed and sent with Status
        // 1 under request code 10002.
        Intent intent = new Intent(this, HuiyiDetailsActivity.class);
        intent.putExtra("id", Integer.parseInt(str));
        intent.putExtra("Status", 1);
        startActivityForResult(intent, 10002);
    }

    @JavascriptInterface
    public void delelteAction(final String id) {
        // Bridge calls arrive off the UI thread, so the dialog is built inside runOnUiThread. The
        // parameter id hides the field of the same name: the summary deleted is the one the page
        // names, passed on to deleteHyjy as a string.
        runOnUiThread(() -> {
            backDialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View dialogView = inflater.inflate(R.layout.dialog_exit, null);
            TextView title = dialogView.findViewById(R.id.title);
            title.setText("确认删除？");
            TextView cancal = dialogView.findViewById(R.id.cancal);
            TextView submit = dialogView.findViewById(R.id.submit);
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
            backDialog.setContentView(dialogView);
            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    @JavascriptInterface
    public void editAction(final String str) {
        // The edit screen gets the summary id as a String extra, mode "up" and edit type 400. Its
        // OK result comes back as 10003, which reloads the whole header.
        Intent intent = new Intent();
        intent.putExtra("type", "up");
        intent.putExtra("id", "" + str);
        intent.putExtra("edittype", 400);
        intent.setClass(this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent, 10003);
    }

    private void deleteHyjy(final String str) {
        try {
            // Sends a DELETE for the given id. On 200 the screen sets RESULT_OK and closes, so the
            // screen that opened it learns of the change.
            OkGo.<String>delete("https://app.example/api/app/meeting/summary/" + str)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are acted on. For 10004, the collected check keeps a repeated result
        // from counting twice. xiaozuHuatiDetailsModle is set by then, because the save button
        // returns early while it is null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10004: {
                    setResult(RESULT_OK);
                    if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(0x1f, 0x87, 0xdb));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() + 1);
                        tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() + "");
                        xiaozuHuatiDetailsModle.setIsCollect(true);
                    }
                    break;
                }
                case 10003: {
                    // getHeadDate rebuilds the WebView and like block, and the new page load then
                    // reloads the comment list from page 1.
                    getHeadDate();
                    setResult(RESULT_OK);
                }
                break;
                // Request code 10002, used by the forward, collection, note and meeting screens,
                // lands here and changes nothing.
                default:
            }
        }

    }

}
