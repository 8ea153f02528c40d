/*
 * Shows one notice: a web page in a WebView inside the list header, a bottom bar with like,
 * collect, share and comment counters, and a paged, sortable comment list below. initWidget builds
 * the RecyclerView and its adapter, whose header holds the llMian container. initData then fetches
 * the notice detail, which fills llMian with the WebView and a praise/sort header; once the page
 * finishes loading, the first comment page is requested. The detail model xiaozuHuatiDetailsModle,
 * the comment rows in datas and the inherited page counter are shared by many handlers, so the
 * detail request has to succeed before comment, like, collect or share actions use them. The
 * loaded page calls back into this activity through methods exposed under the name "android" to
 * open other screens, recall or edit the notice, or show read counts.
 */
package com.elrivio.tederen.activity.notice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.NoticeWeiduActivity;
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
import com.elrivio.tederen.activity.note.adapter.CommentpinglunAdapter;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.activity.notice.modle.NoticeDetailsModle;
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

public class NoticeDetailsActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    /**
     * Notice id read from the "id" intent extra, or 0 when the extra is absent; it goes into the
     * detail, comment and analyze requests and is passed to the page's getData function.
     */
    int id;

    /**
     * Comment adapter backed by datas. Because a header view sits at adapter position 0, data
     * index i is adapter position i + 1, which is why every notifyItemChanged call here adds 1.
     */
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * Parsed notice detail. It is null until getHeadDate succeeds, refushHeadDate replaces it, and
     * the collect and share handlers change its counts locally without refetching.
     */
    NoticeDetailsModle xiaozuHuatiDetailsModle;
    /**
     * Most recent comment page response; its item count and total decide the load-more state and
     * whether tapping the comment counter may scroll.
     */
    CommemtPlModle xiaozuHuatiPinglunListModle;
    LinearLayout llMian;
    /**
     * Comment rows shown by the adapter; cleared when a request for page 1 succeeds and appended
     * to for each later page.
     */
    List<CommemtPlModle.ItemsBean> datas;
    /**
     * Sort order sent with each comment request; the sort icon in the praise header swaps it
     * between "desc" and "asc".
     */
    String Sorttype = "desc";
    /**
     * Both views are assigned only in getHeadDate's success, from the praise header; getDate and
     * refushHeadDate write into them, so they rely on that header having been built.
     */
    TextView tv_love_list,nodata_lay;//点赞列表可视区域
    @BindView(R.id.fala)
    LinearLayout fala;
    /**
     * Sort icon in the praise header; hidden while there are no comment rows.
     */
    ImageView paixu;
    /**
     * Praise/comment area in the header; hidden when the header is built, then shown or hidden by
     * getDate and refushHeadDate depending on the praise count and the number of comment rows.
     */
    LinearLayout nonodata_lay;
    /**
     * Holds whichever confirmation dialog (cancel collection or recall) was opened last; each use
     * builds a fresh Dialog.
     */
    Dialog backDialog;
    /**
     * Which end the comment-counter tap scrolls to next: true means the first comment, false means
     * the header; it flips on every tap that scrolls.
     */
    boolean scroll = false;


    /**
     * Bottom sheet for writing a comment or reply; a new one is created on each showCommentDialog
     * call.
     */
    private BottomSheetDialog dialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // A "pl" type extra switches the window to adjust-resize, so the soft keyboard shrinks the
        // layout instead of covering the input.
        String type = getIntent().getStringExtra("type");
        if ("pl".equals(type)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        titletv.setText("通知");
        id = getIntent().getIntExtra("id", 0);

        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xiaozhuHuatipinglunAdapter = new CommentpinglunAdapter(datas);
        // Child clicks inside a comment row: the avatar, name and time open the author's profile,
        // the like icon toggles the like, and the reply button opens the reply sheet.
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_comment_head:
                    case R.id.tv_top_name:
                    case R.id.tv_comment_top_time:
                        Intent intent = new Intent();
                        // The profile screen receives the user id as a string, built by
                        // concatenation.
                        intent.putExtra("id", "" + datas.get(position).getUserId());
                        intent.setClass(NoticeDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.iv_comment_zan:
                        // The like is applied optimistically before the request. For example,
                        // laudCount 4 and not liked becomes 5 and liked at once; dianzanPL reverts
                        // it if the request fails.
                        if (datas.get(position).isIsLaud()) {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() - 1);
                        } else {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() + 1);
                        }
                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // Position + 1 skips the header row at adapter position 0.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position + 1);
                        dianzanPL(datas.get(position).getId());
                        break;
                    case R.id.tv_comment:
                        // Replying passes the comment's id as causeid, which pinglunPL sends as
                        // Pid so the new comment is attached under this one.
                        showCommentDialog(datas.get(position).getName(), datas.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });
        //长按评论
        xiaozhuHuatipinglunAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only comments whose author is the current user get the delete popup; returning
                // false leaves the long press unconsumed for other rows.
                if (datas.get(position).getUserId() != userId) {
                    return false;
                }
                View popView;
                popView = LayoutInflater.from(NoticeDetailsActivity.this).inflate(R.layout.alert_shanchu, null);
                TextView shanchu = popView.findViewById(R.id.shanchu);//删除
                final PopupWindow mSetPhotoPop = new PopupWindow(NoticeDetailsActivity.this);
                mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
                mSetPhotoPop.setFocusable(true);
                mSetPhotoPop.setTouchable(true);
                mSetPhotoPop.setOutsideTouchable(true);//点击外部取消弹框
                mSetPhotoPop.setContentView(popView);
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSetPhotoPop.dismiss();
                        // The position captured when the popup was opened is the row dianzanD
                        // removes once the server confirms the delete.
                        dianzanD(datas.get(position).getId(), position);
                    }
                });
                mSetPhotoPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                int location[] = new int[2];
                //获取在当前窗口内的绝对坐标
                view.getLocationOnScreen(location);
                int viewTop = location[1];
                int viewleft = location[0];
                int popupHeight = popView.getMeasuredHeight();  //获取布局文件的高度
                int popupWidth = popView.getMeasuredWidth();
                // The popup is placed at half the row's width horizontally and, vertically, above
                // the row's top edge by popupHeight plus 80 pixels.
                mSetPhotoPop.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() / 2, viewTop - popupHeight - 80);
                mSetPhotoPop.update();
                return true;
            }
        });
        // Adapter-specific callbacks for nested content: toDetails opens the reply sheet for the
        // named comment, and toPersion opens a profile by user id.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name, int causeid) {
                showCommentDialog(name, causeid);
            }

            @Override
            public void toPersion(int uid) {
                Intent intent = new Intent();//跳转到个人信息详情页
                intent.putExtra("id", "" + uid);
                intent.setClass(NoticeDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // Load more asks for the current page with the current sort order; getDate's success
        // advances page only while rows remain.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> getDate(Sorttype), recyclerView);
        // The header holds llMian, which getHeadDate fills later; getHeadView has to run here,
        // before getHeadDate's response arrives, or llMian would still be null when the response
        // is handled.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);


    }

    /**
     * Deletes one of the user's comments with a DELETE whose JSON body carries the notice id as
     * ArticleId and the comment id as CommentId. On success it shows a toast and removes the row
     * at the given data position. On failure only the default error handling runs, and a
     * JSON-building exception is printed.
     */
    private void dianzanD(int id, int position) {
        try {
            OkGo.<String>delete("https://server.example/api/app/comment/delete")
                    .upJson(new JSONObject().put("ArticleId", this.id).put("CommentId", id))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            xiaozhuHuatipinglunAdapter.remove(position);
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
     * Opens the comment sheet. A causeid of 0 means a top-level comment with the hint "说点什么"; any
     * other value is a reply, hinted with "回复:" plus the name. The text entered is sent by
     * pinglunPL with causeid as the parent id.
     */
    private void showCommentDialog(String name, int causeid) {
        dialog = new BottomSheetDialog(NoticeDetailsActivity.this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(NoticeDetailsActivity.this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        dialog.show();
        commentText.setHint(causeid == 0 ? "说点什么" : "回复:" + name);
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) measures with UNSPECIFIED specs, giving the content's natural height.
        // Using that as the peek height makes the sheet open showing the whole input row rather
        // than a partial one.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected with a toast; the sheet closes only when a request is actually sent.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    dialog.dismiss();
                    pinglunPL(commentContent, causeid);
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button colour only reflects whether any text is present (orange when there
                // is text, grey when empty); the click handler still does its own emptiness check.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commentText.setFocusable(true);
        // Moves focus into the input so typing can start as soon as the sheet opens.
        commentText.requestFocus();
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the notice detail is requested here; the first comment page is requested later,
        // from the WebView's onPageFinished.
        getHeadDate();
    }

    //评论列表
    private void getDate(String sorttype) {
        // Requests one comment page of 10 with the current page, TypeValue 2, the notice id and
        // the given sort, then merges the rows into datas and updates the empty views, the comment
        // counter and the load-more state. It reads paixu, nodata_lay, nonodata_lay, tv_love_list
        // and the detail model, so it assumes getHeadDate has already built the header.
        try {
            showLoading();
            OkGo.<String>post("https://server.example/api/app/comment/list")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 10)
                            .put("TypeValue", 2)
                            .put("ArticleId", id)
                            .put("Sort", sorttype))
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override

                        public void onSuccess(Response<String> response) {
                            dismissLoading();

                            // The body is parsed before the status is checked; on a non-200
                            // response it is parsed again as an ErrorResponse so its message can
                            // be shown.
                            xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                            if (response.code() == 200) {

                                // Page 1 means a fresh load (first load, after a sort change, or
                                // after posting a comment), so the old rows are dropped before the
                                // new ones are appended.
                                if (page == 1) {
                                    datas.clear();
                                    xiaozhuHuatipinglunAdapter.notifyDataSetChanged();
                                }
                                if (xiaozuHuatiPinglunListModle != null) {
                                    datas.addAll(xiaozuHuatiPinglunListModle.getItems());
                                    // The insert range starts after the header and the rows that
                                    // were already present. For example, 10 existing rows plus 10
                                    // new rows gives size 20 and start 20 - 10 + 1 = 11, with
                                    // count 10.
                                    xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size() - xiaozuHuatiPinglunListModle.getItems().size() + 1, xiaozuHuatiPinglunListModle.getItems().size());
                                    Log.e("persionDatassiz", "" + datas.size());
                                    // With no comments, the sort icon is hidden and the no-comment
                                    // view is shown. The praise area stays visible only when
                                    // someone has praised the notice, and the praise text is
                                    // cleared otherwise.
                                    if (datas.size() == 0) {
                                        paixu.setVisibility(View.GONE);
                                        nodata_lay.setVisibility(View.VISIBLE);
                                        if (xiaozuHuatiDetailsModle.getPraiseCount() == 0){
                                            tv_love_list.setText("");
                                            nonodata_lay.setVisibility(View.GONE);
                                        } else {
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        paixu.setVisibility(View.VISIBLE);
                                        nonodata_lay.setVisibility(View.VISIBLE);
                                        nodata_lay.setVisibility(View.GONE);
                                    }
                                    // The comment counter is refreshed from the list total, which
                                    // overrides the count shown from the detail; a total of 0
                                    // shows just "评论".
                                    tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal() > 0 ? xiaozuHuatiPinglunListModle.getTotal() + "\n" + "评论" : "评论");
                                    // Pagination example: with total 25, page 1 gives 10 < 25, so
                                    // page becomes 2; page 2 gives 20 < 25, so page becomes 3;
                                    // page 3 adds 5, making 25, which is not less than 25, so
                                    // load-more ends. An empty page also ends it.
                                    if (xiaozuHuatiPinglunListModle.getItems().size() == 0) {
                                        xiaozhuHuatipinglunAdapter.loadMoreEnd();
                                    } else if (datas.size() < xiaozuHuatiPinglunListModle.getTotal()) {
                                        xiaozhuHuatipinglunAdapter.loadMoreComplete();
                                        ++page;
                                    } else {

                                        xiaozhuHuatipinglunAdapter.loadMoreEnd();

                                    }
                                }
                            } else {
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

    //头部请求
    private void getHeadDate() {
        // Fetches the notice detail with the id in the request path. On success it sets the
        // bottom-bar counters and highlights, then rebuilds llMian with a fresh WebView and praise
        // header. On a non-200 response it shows the server message and closes the activity.
        try {
            showLoading();
            OkGo.<String>get("https://server.example/api/app/notice/app-detail/" + id)
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
                        @Override
                        public void onSuccess(Response<String> response) {
                            // llMian is cleared first, so calling this again (after an edit
                            // returns with result 10003) replaces the WebView and header instead
                            // of stacking duplicates.
                            llMian.removeAllViews();

                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), NoticeDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    // Each counter shows its number only when it is above 0;
                                    // otherwise the text is left empty.
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n" + "评论" : "评论");
                                    // A liked or collected notice gets the blue icon and text
                                    // colour; the not-liked and not-collected styles come from the
                                    // layout, since this method only ever applies the blue ones.
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                                        tvZanAmount.setText("" + xiaozuHuatiDetailsModle.getPraiseCount());
                                    }
                                    if (xiaozuHuatiDetailsModle.isIsCollect()) {
                                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                                        tvSave.setText("" + xiaozuHuatiDetailsModle.getCollectCount());
                                    }
                                    WebView web = (WebView) LayoutInflater.from(NoticeDetailsActivity.this).inflate(R.layout.view_web, null);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Remote debugging of WebView content is enabled only when
                                        // the app is built as debuggable.
                                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                    }
                                    WebSettings webSettings = web.getSettings();
                                    webSettings.setDomStorageEnabled(true);
                                    webSettings.setJavaScriptEnabled(true);
                                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                                    webSettings.setSupportZoom(true);
                                    webSettings.setBuiltInZoomControls(false);
                                    webSettings.setUseWideViewPort(true);
                                    webSettings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
                                    webSettings.setAppCacheEnabled(false);
                                    webSettings.setDomStorageEnabled(true);
                                    // The page address is fixed, and the notice is chosen later by
                                    // calling getData in the page. detailUrl is kept as the origin
                                    // reference for the link checks below.
                                    String url = "https://server.example/admin/mobile/noticeDetails";
                                    final String detailUrl = url;
                                    web.loadUrl(url);
                                    web.setWebViewClient(new WebViewClient() {
                                        // Links to the same scheme, host and port as the notice
                                        // page load inside this WebView; any other link is handed
                                        // to whatever app handles ACTION_VIEW, and a failure such
                                        // as having no handler is caught. Returning true means the
                                        // WebView never navigates on its own.
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            if (isSameOrigin(url, detailUrl)) {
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

                                        // After a same-origin page finishes loading, the page's
                                        // getData function is called with the notice id, the auth
                                        // token and '5'. Every finished load, same-origin or not,
                                        // then resets page to 1 and reloads the first comment
                                        // page.
                                        public void onPageFinished(WebView view, String url) {
                                            if (isSameOrigin(url, detailUrl)) {
                                                web.loadUrl("javascript:getData('" + id + "','" + token + "','5')");
                                            }
                                            page = 1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    web.setWebChromeClient(new WebChromeClient() {
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                        }
                                    });
                                    // Makes this activity's @JavascriptInterface methods (goInfo,
                                    // delelteAction, editAction, alreadyRead, goUser) callable
                                    // from page scripts as window.android.
                                    web.addJavascriptInterface(NoticeDetailsActivity.this, "android");
                                    llMian.addView(web);
                                    // The praise/sort header is placed below the WebView inside
                                    // llMian, so it scrolls with the list header.
                                    View headView = LayoutInflater.from(NoticeDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan, null);
                                    paixu =  headView.findViewById(R.id.paixu);
                                    paixu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The icon is chosen from the sort value before it is
                                            // flipped, then page is reset so the list reloads from
                                            // the start in the new order.
                                            paixu.setImageResource(Sorttype.equals("desc")?R.mipmap.paixuxia:R.mipmap.dlist);
                                            Sorttype = Sorttype.equals("desc")?"asc":"desc";
                                            page=1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    tv_love_list = headView.findViewById(R.id.tv_love_list);
                                    tv_love_list.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(NoticeDetailsActivity.this, DianzanListActivity.class);
                                            // The praise list screen receives the praise total,
                                            // the notice id and TypeValue 2.
                                            intent.putExtra("number", xiaozuHuatiDetailsModle.getNoticePraisePagedList().getTotal());
                                            intent.putExtra("TopicId", NoticeDetailsActivity.this.id);
                                            intent.putExtra("TypeValue",2);
                                            startActivity(intent);
                                        }
                                    });
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0){
                                        tv_love_list.setText("");
                                    } else {
                                        // The praiser names are joined with "、" and the trailing
                                        // separator is cut off. For example, A and B with 3
                                        // praises become "A、B、", then "A、B", followed by "等3人点赞".
                                        String names = "";
                                        for (int j = 0; j < xiaozuHuatiDetailsModle.getNoticePraisePagedList().getItems().size(); j++) {
                                            names = names + xiaozuHuatiDetailsModle.getNoticePraisePagedList().getItems().get(j).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, names.substring(0, names.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                                    }
                                    nodata_lay = headView.findViewById(R.id.nodata_lay);
                                    nonodata_lay = headView.findViewById(R.id.nonodata_view);
                                    // This area stays hidden until getDate has loaded comments and
                                    // decided whether it should be shown.
                                    nonodata_lay.setVisibility(View.GONE);
                                    llMian.addView(headView);
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());
                                }
                                // A failed detail request closes the activity, since none of the
                                // screen's actions can work without the detail model.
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
     * Compares scheme and host case-insensitively, and compares port exactly; a null url or base,
     * or a base without scheme or host, gives false. Uri.getPort returns -1 when no port is
     * written, so an address with an explicit ":443" does not match one without a port, even over
     * https.
     */
    private static boolean isSameOrigin(String url, String base) {
        if (url == null || base == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri origin = Uri.parse(base);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(target.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(target.getHost())
                && origin.getPort() == target.getPort();
    }

    private View getHeadView() {
        // Inflates the list header and keeps its ll_main container in llMian, which getHeadDate
        // fills later.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_huati_details_head, null);
        llMian = headView.findViewById(R.id.ll_main);


        return headView;
    }


    @OnClick({R.id.et_comments, R.id.fl_save, R.id.fl_share, R.id.fl_zan, R.id.iv_back, R.id.tv_total_comment, R.id.iv_menu})
    public void onViewClicked(View view) {
        // Bottom-bar and title-bar clicks. Most actions first check that the detail model has
        // loaded; liking, going back and opening the drawer do not.
        switch (view.getId()) {
            case R.id.et_comments://评论
                // Comment box tap: a top-level comment, so no name and causeid 0.
                if (xiaozuHuatiDetailsModle != null) showCommentDialog("", 0);
                break;
            case R.id.fl_save://添加或取消收藏头部收藏
                if (xiaozuHuatiDetailsModle == null) break;
                // Not yet collected: opens folder selection with a CollectionAdd payload (type 5,
                // the current user, the notice id), parent 0, TypeId 3, Type "sc" and an empty
                // JSON array "[]" of folder ids. The result comes back as request 10004.
                if (!xiaozuHuatiDetailsModle.isIsCollect()) {//若未收藏,则跳转到选择收藏位置的页面
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent1 = new Intent(this, ChoseCollectionActivity.class);
                    collectionAdd.setCollectionType(5);
                    collectionAdd.setUserId(userId);
                    collectionAdd.setCollectionDataId(id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionAdd", collectionAdd);
                    intent1.putExtras(bundle);
                    intent1.putExtra("ParentId", 0);
                    intent1.putExtra("TypeId", 3);
                    intent1.putExtra("Type", "sc");
                    intent1.putExtra("FolderIds", new JSONArray().toString());
                    startActivityForResult(intent1, 10004);
                } else {//否则是取消收藏
                    // Already collected: asks for confirmation in a transparent-background dialog
                    // before sending the request.
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view1 = inflater.inflate(R.layout.dialog_exit, null);
                    TextView title = (TextView) view1.findViewById(R.id.title);
                    title.setText("真的要取消收藏吗？");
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
                                // Sends a PUT to the collection endpoint with type 5 and the
                                // notice id. On 200 the bar switches back to the uncollected style
                                // and the count drops by one; for example, 1 becomes 0 and the
                                // text is cleared.
                                OkGo.<String>put("https://server.example/api/app/collection/add")
                                        .headers("Authorization", token)          // 设置请求头
                                        .upJson(new JSONObject()
                                                .put("CollectionType", 5)
                                                .put("CollectionDataId", id))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.code() == 200) {
                                                    showToast("取消成功");
                                                    ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                                    tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                                    xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() - 1);
                                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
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
                    backDialog.setContentView(view1);
                    // Touching outside the dialog does not dismiss it; only the cancel or submit
                    // buttons close it.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }

                break;
            case R.id.fl_share:
                if (xiaozuHuatiDetailsModle != null) {
                    // The forward is recorded by zf while the share dialog opens; the request does
                    // not wait for it, and the forward count updates when zf succeeds.
                    zf();
                    ShareDialog dialog = new ShareDialog(this, id, 5, xiaozuHuatiDetailsModle.getTitle(), xiaozuHuatiDetailsModle.getUserName(), "", "");
                    dialog.show();
                }
                break;
            case R.id.fl_zan://添加或取消赞文章
                // Liking the notice does no local toggle; on success the server state is reloaded
                // through refushHeadDate.
                dianzan();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();

                break;
            case R.id.tv_total_comment:
                if (xiaozuHuatiDetailsModle != null) {
                    // Scrolling is allowed only when comments have loaded. Target 1 is the first
                    // comment row, just below the header; target 0 is the header itself, so
                    // repeated taps jump back and forth.
                    if (xiaozuHuatiPinglunListModle != null && xiaozuHuatiPinglunListModle.getItems().size() > 0) {
                        scroll = !scroll;
                        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(NoticeDetailsActivity.this);
                        topSmoothScroller.setTargetPosition(scroll ? 1 : 0);
                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
                    }
                }
                break;

        }
    }

    /**
     * Records a like toggle for one comment (AnalyzeType 2) with the notice id as SourceId. On
     * success it sets RESULT_OK for the calling screen. On error it undoes the optimistic change
     * made by the click handler.
     */
    private void dianzanPL(int id) {
        try {
            OkGo.<String>post("https://server.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId", this.id).put("CommentId", id).put("TypeValue", 2).put("AnalyzeType", 2))
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The row is found by comment id rather than by position, because the
                            // list may have been reloaded or reordered while the request was in
                            // flight.
                            for (int i = 0; i < datas.size(); i++) {
                                if (datas.get(i).getId() == id) {
                                    // Reverses the optimistic change. For example, 5 and liked
                                    // goes back to 4 and not liked, and the row at adapter
                                    // position i + 1 is redrawn.
                                    datas.get(i).setLaudCount(datas.get(i).getLaudCount() + (datas.get(i).isIsLaud() ? -1 : 1));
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
     * Toggles the notice's own like (AnalyzeType 1) behind the loading indicator. On success
     * refushHeadDate redraws the counters and hides the indicator; on error the indicator is
     * hidden here.
     */
    private void dianzan() {
        try {
            showLoading();
            OkGo.<String>post("https://server.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId", id).put("AnalyzeType", 1).put("TypeValue", 2))
                    .headers("Authorization", token)          // 设置请求头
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

    private void zf() {//记录一次转发并更新转发数
        try {
            OkGo.<String>post("https://server.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId", id).put("AnalyzeType", 4).put("TypeValue", 2))
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The local count is incremented and always shown, so after a first
                            // forward the text reads 1 instead of being empty.
                            xiaozuHuatiDetailsModle.setRetransmissionCount(xiaozuHuatiDetailsModle.getRetransmissionCount() + 1);
                            tvShared.setText("" + xiaozuHuatiDetailsModle.getRetransmissionCount());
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
     * Fetches the same notice detail as getHeadDate but only updates the existing bar and header
     * views. The WebView, comment rows and scroll position are left alone, while the detail model
     * is replaced.
     */
    private void refushHeadDate() {
        try {
            OkGo.<String>get("https://server.example/api/app/notice/app-detail/" + id)
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), NoticeDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n" + "评论" : "评论");
                                    // With no praise, the praise text is cleared and the praise
                                    // area and sort icon are shown only if comment rows exist.
                                    // With praise, the area is always shown, the sort icon still
                                    // depends on comment rows, and the name list is rebuilt as in
                                    // getHeadDate.
                                    if (xiaozuHuatiDetailsModle.getPraiseCount() == 0){
                                        tv_love_list.setText("");
                                        if (datas.size()==0){
                                            nonodata_lay.setVisibility(View.GONE);
                                            paixu.setVisibility(View.GONE);
                                        } else {
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                        if (datas.size()==0){
                                            paixu.setVisibility(View.GONE);
                                        } else {
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                        String names = "";
                                        for (int j = 0; j < xiaozuHuatiDetailsModle.getNoticePraisePagedList().getItems().size(); j++) {
                                            names = names + xiaozuHuatiDetailsModle.getNoticePraisePagedList().getItems().get(j).getUserName() + "、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list, names.substring(0, names.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                                    }
                                    // Both like states are applied here, blue or grey, so an
                                    // unlike really resets the icon and text colour.
                                    if (xiaozuHuatiDetailsModle.isIsPraise()) {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31, 135, 219));
                                    } else {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                                        tvZanAmount.setTextColor(Color.rgb(157, 158, 163));
                                    }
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


    @JavascriptInterface
    public void goInfo(String utype) {
        Log.e("JsData", utype);
        JsDataModle jsDataModle = new Gson().fromJson(utype, JsDataModle.class);

        switch (jsDataModle.getType()) {
            case "100":
                Intent intent1 = new Intent(NoticeDetailsActivity.this, ArticleDetailsActivity.class);
                intent1.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent1);
                break;
            case "2":
                Intent intent2 = new Intent(NoticeDetailsActivity.this, XiaozuHuatiDetailsActivity.class);
                intent2.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent2);
                break;
            case "21":
                Intent intent3 = new Intent(NoticeDetailsActivity.this, HuatiDetailsActivity.class);
                intent3.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent3);
                break;
            case "4":
                Intent intent4 = new Intent(NoticeDetailsActivity.this, BijiDetailsActivity.class);
                intent4.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent4);
                break;
            case "5":
                Intent intent5 = new Intent(NoticeDetailsActivity.this, NoticeDetailsActivity.class);
                intent5.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent5);
                break;
            case "6":
                Intent intent6 = new Intent(NoticeDetailsActivity.this, ZhanneixinDetailsActivity.class);
                intent6.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent6);
                break;
            case "13":
                // The ids are compared as strings, so the numeric current user id can be matched
                // against the id text from the page. A match opens the user's own screen;
                // otherwise the other user's screen is opened with their uid.
                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent8 = new Intent();
                    intent8.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent8.putExtra("title", jsDataModle.getTitle());
                    intent8.setClass(NoticeDetailsActivity.this, MyBijiActivity.class);
                    startActivityForResult(intent8, 10002);
                } else {
                    Intent intent8 = new Intent();//跳转到他人笔记页面
                    intent8.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    //其他人的笔记必须拿到他的userId
                    intent8.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent8.putExtra("title", jsDataModle.getTitle());
                    intent8.setClass(NoticeDetailsActivity.this, OtherBijiActivity.class);
                    startActivityForResult(intent8, 10002);
                }
                break;
            case "12":
                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent9 = new Intent();//跳转到我的收藏页面
                    intent9.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent9.putExtra("title", jsDataModle.getTitle());
                    intent9.setClass(NoticeDetailsActivity.this, CollectionActivity.class);
                    startActivityForResult(intent9, 10002);
                } else {
                    Intent intent9 = new Intent();//跳转到他人收藏页面
                    intent9.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent9.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent9.putExtra("title", jsDataModle.getTitle());
                    intent9.setClass(NoticeDetailsActivity.this, OtherCollectionActivity.class);
                    startActivityForResult(intent9, 10002);
                }
                break;
            case "14":
                Intent intent10 = new Intent();
                intent10.putExtra("id", jsDataModle.getId());
                intent10.putExtra("type", "sp");
                intent10.putExtra("iszf", true);
                intent10.setClass(NoticeDetailsActivity.this, WorkMyMyLauchDetailsActivity.class);
                startActivity(intent10);
                break;
            case "400":
                Intent intent11 = new Intent(this, HuiyijiyaoDetailsActivity.class);
                intent11.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent11);
                break;
            case "300":
            case "301":
                // A non-empty small URL opens the preview with type 1 and minUrl; otherwise the
                // preview opens with type 0 and only the large URL.
                if (!jsDataModle.getSmallurl().equals("")) {
                    Intent intent13 = new Intent();//跳转到预览界面
                    intent13.putExtra("url", jsDataModle.getBigurl());
                    intent13.putExtra("type", 1);
                    intent13.putExtra("minUrl", jsDataModle.getSmallurl());
                    intent13.putExtra("title", jsDataModle.getTitle());
                    intent13.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent13);
                } else {
                    Intent intent12 = new Intent();//跳转到预览界面
                    intent12.putExtra("url", jsDataModle.getBigurl());
                    intent12.putExtra("type", 0);
                    intent12.putExtra("title", jsDataModle.getTitle());
                    intent12.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent12);
                }
                break;
        }
    }

    @JavascriptInterface
    public void delelteAction(String id) {
        runOnUiThread(() -> {
            backDialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = inflater.inflate(R.layout.dialog_exit, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText("确认撤回？");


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
            backDialog.setContentView(view);
            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    @JavascriptInterface
    public void editAction(String utype) {

        Intent intent = new Intent();
        intent.putExtra("type", "up");
        intent.putExtra("id", "" + utype);
        intent.putExtra("edittype", 5);
        intent.putExtra("send", "完成");
        intent.setClass(this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent, 10003);
    }

    @JavascriptInterface
    public void alreadyRead(String id) {
        Intent intent = new Intent(this, NoticeWeiduActivity.class);
        intent.putExtra("yidunumber", xiaozuHuatiDetailsModle.getReadCount());
        intent.putExtra("weidunumber", xiaozuHuatiDetailsModle.getAllCount() - xiaozuHuatiDetailsModle.getReadCount());
        intent.putExtra("NoticeId", id);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goUser() {//进入用户界面
        Intent intent = new Intent();
        intent.putExtra("id", "" + xiaozuHuatiDetailsModle.getUserId());
        intent.setClass(this, ComInfoActivity.class);
        startActivity(intent);
    }

    private void deleteHyjy(String id) {
        // Sends a PUT with the given id in the request path. On success it sets RESULT_OK and
        // closes this screen; on error only the default error handling runs.
        try {
            OkGo.<String>put("https://server.example/api/app/notice/recall/" + id)


                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setResult(RESULT_OK);
                            NoticeDetailsActivity.this.finish();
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
     * SNAP_TO_START on both axes makes the smooth scroll stop with the target row's top aligned to
     * the top of the list, instead of scrolling only as far as needed to bring it into view.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Posts a top-level comment (Pid 0) for this notice. On success it clears the bottom comment
     * box, restores its hint and reloads comments from page 1.
     */
    private void pinglunWZ(String context) {
        try {
            OkGo.<String>post("https://server.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId", id).put("Pid", 0).put("TypeValue", 2).put("Content", context))
                    .headers("Authorization", token)          // 设置请求头
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            etComments.setText("");
                            etComments.setHint("说点什么...");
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
     * Posts a comment whose Pid is the given id; 0 makes it top-level. On success comments reload
     * from page 1 so the new one appears in the current sort order.
     */
    private void pinglunPL(String context, int id) {
        try {
            OkGo.<String>post("https://server.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId", this.id).put("Pid", id).put("TypeValue", 2).put("Content", context))
                    .headers("Authorization", token)          // 设置请求头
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
     * Bottom dialog offering the three forward targets; replaced on each showSharedDialog call.
     */
    Dialog bottomDialog;


    /**
     * Shows a bottom sheet with three forward targets. Each closes the sheet and starts its
     * forward screen for request 10002 with the same id, type, title and description.
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout zhuanfatohuati = (LinearLayout) contentView.findViewById(R.id.zhuanfatohuati);
        LinearLayout zhuanfatobiji = (LinearLayout) contentView.findViewById(R.id.zhuanfatobiji);
        LinearLayout zhuanfatoxiaozu = (LinearLayout) contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(NoticeDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent1 = new Intent(NoticeDetailsActivity.this, ZhuanfatoBijiActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("type", type);
                intent1.putExtra("name", title);
                intent1.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent1, 10002);
            }
        });
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent2 = new Intent(NoticeDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("type", type);
                intent2.putExtra("name", title);
                intent2.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent2, 10002);
            }
        });


        // The dialog content is stretched to the full screen width and anchored to the bottom with
        // a slide animation style.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled collection choices and cancelled edits
        // change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10004://收藏
                    setResult(RESULT_OK);
                    // The collected state is flipped only if it is not already set, so a repeated
                    // result cannot count the same collection twice. For example, a count of 2
                    // becomes 3 and the icon turns blue.
                    if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() + 1);
                        tvSave.setText("" + xiaozuHuatiDetailsModle.getCollectCount());
                        xiaozuHuatiDetailsModle.setIsCollect(true);
                    }
                    break;
                case 10003://编辑

                    // After an edit the whole header is rebuilt from the server, including a fresh
                    // WebView that reloads the page and then the comments.
                    getHeadDate();
                    setResult(RESULT_OK);

                    break;
            }
        }
    }
}
