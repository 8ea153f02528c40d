/*
 * Shows one item's detail screen, with a header built from its details and a paged comment list
 * below, and keeps the bottom bar's like, collect, share and comment counts up to date. initWidget
 * builds the comment adapter around the shared datas list and adds a header whose llMian container
 * getHeadDate later fills with a WebView and a likes-and-sort row. When the WebView's page
 * finishes, it gets the item id and token through getData and then getDate loads the first comment
 * page. The page calls back into the activity through the methods exposed as "android", which open
 * other screens, edit or delete the item. Like, collect and share requests update the shared
 * details model and the count labels from their responses.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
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
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.huiyi.modle.JsDataModle;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.note.adapter.CommentpinglunAdapter;
import com.elrivio.tederen.activity.note.bean.BijiDetailsModle;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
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

/**
 * The base class supplies token, userId, page, the loading helpers and the init* lifecycle hooks
 * that this class overrides.
 */
public class HuatiDetailsActivity extends MyActivity {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Item id read from the launching intent; it is 0 when the extra is absent, and it is sent as
     * ArticleId, SourceId or CollectionDataId in every request.
     */
    int id;
    LinearLayout llMian;
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * Backing list of the comment adapter: handlers change it in place and then notify the
     * adapter, so it must stay the same list instance.
     */
    List<CommemtPlModle.ItemsBean> datas;
    /**
     * Latest details response; it stays null until getHeadDate succeeds, and the share and collect
     * buttons do nothing while it is null.
     */
    BijiDetailsModle xiaozuHuatiDetailsModle;
    CommemtPlModle xiaozuHuatiPinglunListModle;
    TextView tv_love_list;
    LinearLayout nonodata_lay;
    ImageView paixu;
    /**
     * Sent as the Sort field of the comment list request; the sort icon switches it between "desc"
     * and "asc".
     */
    String Sorttype = "desc";
    TextView nodata_lay;
    /**
     * Shared by the uncollect confirmation and the delete confirmation; each one replaces it with
     * a new Dialog before showing it.
     */
    Dialog backDialog;
    Dialog bottomDialog;
    /**
     * Comment input sheet; showCommentDialog replaces it each time, and the send handler dismisses
     * it.
     */
    private BottomSheetDialog dialog;

    @Override
    protected void initWidget() {
        super.initWidget();
        // When opened with type "pl", the window resizes for the soft keyboard so the input stays
        // visible.
        if("pl".equals(getIntent().getStringExtra("type"))){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        id = getIntent().getIntExtra("id", 0);
        datas = new ArrayList<>();
        // Keeps the list from taking focus.
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter is built around datas, so datas.clear, datas.addAll and remove are the only
        // ways the list content changes.
        xiaozhuHuatipinglunAdapter = new CommentpinglunAdapter(datas);
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_comment_head:
                        Intent intent = new Intent();
                        // The profile screen gets the user id as a String extra, so it is
                        // concatenated onto "".
                        intent.putExtra("id", "" + datas.get(position).getUserId());
                        intent.setClass(HuatiDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.iv_comment_zan:
                        // The row's like flag and count change before the request is sent.
                        // dianzanPL's onError undoes them.
                        if (datas.get(position).isIsLaud()) {
                            // Worked example: a row with laudCount 5 that is already liked drops
                            // to 4 here, and its flag turns false on the next line; the opposite
                            // case goes from 5 to 6.
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() - 1);
                        } else {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount() + 1);
                        }

                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // Adapter position 0 is the header added in initWidget, so data index n
                        // sits at adapter position n + 1.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position + 1);
                        dianzanPL(datas.get(position).getId());
                        break;
                    // Tapping a comment's text or name opens the input as a reply: the comment's
                    // id becomes the Pid and its name goes into the hint.
                    case R.id.tv_comment:
                    case R.id.tv_top_name:
                        showCommentDialog(datas.get(position).getName(), datas.get(position).getId());
                        break;
                }
            }

        });
        // A long press shows a delete popup only on the current user's own comments. It returns
        // true to consume the press and false to let other rows fall through.
        xiaozhuHuatipinglunAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas.get(position).getUserId() == userId) {
                    View popView = LayoutInflater.from(HuatiDetailsActivity.this).inflate(R.layout.alert_shanchu, null);
                    TextView deleteView = popView.findViewById(R.id.shanchu);
                    PopupWindow mSetPhotoPop = new PopupWindow(HuatiDetailsActivity.this);
                    // Giving the popup a background drawable is what lets a touch outside it
                    // dismiss it, together with the outside-touchable flag.
                    mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
                    mSetPhotoPop.setFocusable(true);
                    mSetPhotoPop.setTouchable(true);
                    mSetPhotoPop.setOutsideTouchable(true);
                    mSetPhotoPop.setContentView(popView);
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSetPhotoPop.dismiss();
                            // The index captured at long-press time is handed to dianzanD, which
                            // removes that row once the server confirms.
                            dianzanD(datas.get(position).getId(), position);
                        }
                    });
                    mSetPhotoPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    // w receives the row's on-screen x and y; only y sets the vertical spot of the
                    // popup.
                    int[] w = new int[2];
                    view.getLocationOnScreen(w);//获取到该View的x,y坐标
                    float leftc = w[1];//获取到该View的上边位置
                    int left = w[0];
                    int measuredHeight = popView.getMeasuredHeight();
                    int measureWidth = popView.getMeasuredWidth();
                    // x is half the row's width measured from the screen's left edge. y is the
                    // row's top minus the popup's measured height minus 80 pixels, which puts the
                    // popup above the row.
                    mSetPhotoPop.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth() / 2, (int) leftc - measuredHeight - 80);
                    mSetPhotoPop.update();
                    return true;
                }


                return false;
            }
        });
        // Callbacks from inside a comment row: toDetails opens the reply input for a nested
        // comment, and toPersion opens a user's profile from that user's numeric id.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name, int id) {
                showCommentDialog(name, id);
            }

            @Override
            public void toPersion(int p) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + p);
                intent.setClass(HuatiDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // Each load-more trigger fetches whatever page the counter holds; getDate advances it only
        // while more comments remain.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerView);
        // The header must exist before any data arrives, because getHeadDate writes into llMian,
        // which getHeadView sets.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());

        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);
    }

    /**
     * Deletes one of the user's comments from this item. The row is removed only after the server
     * answers, and a failed request leaves the list untouched.
     */
    private void dianzanD(int cid, int position) {
        try {
            JSONObject p = new JSONObject();
            p.put("ArticleId", id);
            p.put("CommentId", cid);
            // DELETE with a JSON body carrying both the item id and the comment id.
            DeleteRequest<String> json = OkGo.<String>delete("https://app.example/api/app/comment/delete").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("操作成功");
                    // BaseQuickAdapter.remove takes the data index; it drops the entry from datas
                    // and notifies the adapter at the header-shifted position.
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
     * Opens the comment input sheet. A pid of 0 posts a top-level comment, and any other pid posts
     * a reply to that comment, with sname shown in the hint.
     */
    private void showCommentDialog(String sname, int pid) {

        // A new sheet is built on every call, and the dialog field always points to the latest
        // one.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);

        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);

        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);

        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);

        dialog.setContentView(commentView);
        dialog.show();
        // The hint marks the kind of comment: the plain prompt when pid is 0, otherwise "回复:"
        // followed by the replied-to name.
        commentText.setHint(pid == 0 ? "说点什么" : "回复:" + sname);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());

        // Measuring with 0, 0 (unspecified) gives the content's natural height before layout.
        commentView.measure(0, 0);

        // Setting the peek height to the content's full height opens the sheet with the whole
        // input row showing, not half collapsed.
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace is trimmed first, so text made only of spaces counts as empty and is
                // rejected with a toast.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    dialog.dismiss();
                    pinglunPL(commentContent, pid);
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button color depends on length: more than 2 characters turns it orange,
                // otherwise grey. Sending still works with 1 or 2 characters, because the click
                // handler checks only for empty text.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus goes to the field as soon as the sheet shows, so typing starts without a tap.
        commentText.setFocusable(true);

        commentText.requestFocus();

    }

    /**
     * Comments are not loaded here: getHeadDate starts the chain, and the comments load once the
     * header's WebView page finishes.
     */
    @Override
    protected void initData() {
        super.initData();
        getHeadDate();

    }

    /**
     * Sends a comment like toggle; the server flips the state, and the row was already changed
     * locally before this call.
     */
    private void dianzanPL(int cid) {
        try {
            JSONObject p = new JSONObject();
            p.put("SourceId", id);
            p.put("CommentId", cid);
            // TypeValue 3 with AnalyzeType 2 marks a comment like. dianzan sends AnalyzeType 1 for
            // the item like, and zf sends 4 for a share.
            p.put("TypeValue", 3);
            p.put("AnalyzeType", 2);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/analyze/set").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("操作成功");

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The row is found by comment id, not by position, because the list may have
                    // been reloaded or reordered while the request was in flight.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getId() == cid) {
                            // The count is computed from the flag before the flag flips. Undoing
                            // the earlier example (4, not liked): the flag is false, so the count
                            // goes back to 5 and the flag becomes true.
                            datas.get(i).setLaudCount(datas.get(i).isIsLaud() ? datas.get(i).getLaudCount() - 1 : datas.get(i).getLaudCount() + 1);
                            datas.get(i).setIsLaud(!datas.get(i).isIsLaud());
                            // The +1 skips the header, as in the optimistic update.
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
     * Loads one page of 10 comments at the current page and sort. Page 1 replaces the list and
     * later pages append, and the empty-state views are adjusted from the result.
     */
    private void getDate() {
        try {

            showLoading();
            JSONObject p = new JSONObject();
            // Uses the shared page counter. Callers set it to 1 for a fresh load, and success
            // moves it forward only when more comments remain.
            p.put("Page", page);
            p.put("PerPage", 10);
            p.put("TypeValue", 3);
            p.put("ArticleId", id);
            p.put("Sort", Sorttype);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/comment/list").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The body is parsed before the status check, so a non-200 body is parsed
                    // again below as an ErrorResponse.
                    xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                    if (response.code() == 200) {
                        // A first-page response clears the old rows, so a re-sort or a new comment
                        // reloads the list instead of duplicating it.
                        if (page == 1) {
                            datas.clear();
                            xiaozhuHuatipinglunAdapter.notifyDataSetChanged();
                        }
                        if (xiaozuHuatiPinglunListModle != null) {
                            datas.addAll(xiaozuHuatiPinglunListModle.getItems());
                            // The start is shifted by 1 for the header. With 10 rows loaded and 10
                            // new ones, datas holds 20, and the insert starts at adapter position
                            // 11 for 10 items.
                            xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size() - xiaozuHuatiPinglunListModle.getItems().size() + 1, xiaozuHuatiPinglunListModle.getItems().size());
                            Log.e("persionDatassiz", "" + datas.size());
                            // With no comments, the sort icon is hidden and the empty message
                            // shows. The likes row stays only if the item has likes, and it reads
                            // the details model set by getHeadDate.
                            if (datas.size() == 0) {//没有评论内容时
                                paixu.setVisibility(View.GONE);
                                nodata_lay.setVisibility(View.VISIBLE);
                                if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                    tv_love_list.setText("");
                                    nonodata_lay.setVisibility(View.GONE);
                                } else {
                                    nonodata_lay.setVisibility(View.VISIBLE);
                                }
                            } else {//有评论内容时
                                paixu.setVisibility(View.VISIBLE);
                                nonodata_lay.setVisibility(View.VISIBLE);
                                nodata_lay.setVisibility(View.GONE);
                            }
                            // The label shows the total above "评论" when it is above 0, and the
                            // bare word otherwise.
                            tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal() > 0 ? xiaozuHuatiPinglunListModle.getTotal() + "\n评论" : "评论");
                            // Example with a total of 25: page 1 leaves 10 < 25, so page becomes
                            // 2; page 2 gives 20 < 25, so page becomes 3; page 3 gives 25, not
                            // below 25, so loading ends. An empty page ends it at once.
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
                        // On a non-200 status, the server message is shown if the body parses, and
                        // the list keeps its old content.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }


                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    // Marks the load-more footer as failed, so the adapter offers a retry that
                    // calls getDate again with the same page.
                    xiaozhuHuatipinglunAdapter.loadMoreFail();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the item details and rebuilds the whole header: the bottom-bar counts and icons, a
     * WebView for the body, and the likes-and-sort row. A non-200 response closes the screen.
     */
    private void getHeadDate() {
        try {
            showLoading();
            // The note endpoint serves this item type; the response fills the details model.
            GetRequest<String> json = OkGo.<String>get("https://app.example/api/app/note/" + id).headers("Authorization", token).headers("Authorization", token);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Clearing llMian first lets a second call, after an edit returns 10003,
                    // replace the WebView and likes row instead of stacking new ones under the
                    // old.
                    llMian.removeAllViews();
                    xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), BijiDetailsModle.class);
                    if (response.code() == 200) {
                        if (xiaozuHuatiDetailsModle != null) {
                            // Counts of 0 show as empty text, so an unused button has no number
                            // under it.
                            tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                            tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                            tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                            tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");
                            // Only the liked and collected states are painted here, so the layout
                            // defaults are the unliked and uncollected look; refushHeadDate paints
                            // both states.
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
                            // The WebView comes from its own layout, so each rebuild creates a new
                            // instance with fresh settings.
                            WebView web = (WebView) LayoutInflater.from(HuatiDetailsActivity.this).inflate(R.layout.view_web, null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // Remote debugging of the page is on only when the app itself is
                                // built debuggable.
                                WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                            }
                            WebSettings webSettings = web.getSettings();
                            webSettings.setDomStorageEnabled(true);//开启本地存储
                            webSettings.setJavaScriptEnabled(true);// 开启JavaScript支持
                            //允许js自动打开窗口
                            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                            web.getSettings().setSupportZoom(true);
                            web.getSettings().setBuiltInZoomControls(false);
                            web.getSettings().setUseWideViewPort(true);
                            web.getSettings().setLoadWithOverviewMode(true);
                            webSettings.setAppCacheEnabled(false);//不开启缓存
                            webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
                            // Loads one fixed page; the item and token reach it later through
                            // getData, not through the URL.
                            web.loadUrl("https://app.example/admin/mobile/topicDetails");//加载详情页面
                            // Links to the app's own https host stay in this WebView, and any
                            // other URL is handed to the system as an ACTION_VIEW intent.
                            web.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    if (isAppPageUrl(url)) {
                                        view.loadUrl(url);
                                        //表示自己的webView加载该url
                                    } else {
                                        // The try catches the failure when no installed app can
                                        // open the URL, so an unhandled link is ignored instead of
                                        // crashing the screen.
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Returning true in both branches means the WebView never
                                    // navigates by itself; every load goes through the branch
                                    // above.
                                    return true;
                                }

                                @Override
                                //页面加载完成后调用js方法传入数据，并加载评论
                                public void onPageFinished(WebView view, String url) {
                                    // Only pages on the app's host receive the id and the token,
                                    // through the page's getData function, with '4' as the third
                                    // argument.
                                    if (isAppPageUrl(url)) {
                                        web.loadUrl("javascript:getData('" + id + "','" + token + "','4')");
                                    }
                                    // This runs on every finished page load, so each navigation
                                    // inside the WebView reloads the comments from page 1.
                                    page = 1;
                                    getDate();
                                }
                            });

                            web.setWebChromeClient(new WebChromeClient() {
                                @Override
                                public void onProgressChanged(WebView view, int progress) {
                                    super.onProgressChanged(view, progress);

                                }
                            });
                            // The page reaches this activity's @JavascriptInterface methods as the
                            // object "android"; calls arrive on a WebView thread, not the UI
                            // thread.
                            web.addJavascriptInterface(HuatiDetailsActivity.this, "android");
                            llMian.addView(web);
                            // Second header row: the sort toggle, the names of users who liked the
                            // item, and the empty-state views that getDate and refushHeadDate show
                            // or hide.
                            View view = LayoutInflater.from(HuatiDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan, null);
                            paixu = (ImageView) view.findViewById(R.id.paixu);
                            paixu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The icon is chosen from the old value, before the toggle on
                                    // the next line: leaving "desc" shows paixuxia, leaving "asc"
                                    // shows dlist.
                                    paixu.setImageResource(Sorttype.equals("desc") ? R.mipmap.paixuxia : R.mipmap.dlist);
                                    // A changed sort reloads from page 1, because the pages
                                    // already loaded followed the old order.
                                    Sorttype = Sorttype.equals("desc") ? "asc" : "desc";
                                    page = 1;
                                    getDate();
                                }
                            });
                            tv_love_list = view.findViewById(R.id.tv_love_list);
                            tv_love_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(HuatiDetailsActivity.this, DianzanListActivity.class);
                                    // The like-list screen gets the total from the paged list in
                                    // the details, plus the item id and TypeValue 3.
                                    intent.putExtra("number", xiaozuHuatiDetailsModle.getNotePraisePagedList().getTotal());
                                    intent.putExtra("TopicId", id);
                                    intent.putExtra("TypeValue", 3);
                                    startActivity(intent);
                                }
                            });
                            if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
                                tv_love_list.setText("");
                            } else {
                                // Names are joined with "、" and the trailing separator is cut off.
                                // Likers A and B with a PraiseCount of 5 give "A、B" and "等5人点赞" as
                                // the two parts passed to setTextColor.
                                String infostring = "";
                                for (int i = 0; i < xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().size(); i++) {
                                    infostring += xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().get(i).getUserName() + "、";
                                }
                                CommonUtils.setTextColor(tv_love_list, infostring.substring(0, infostring.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                            }
                            // nodata_lay is the no-comments message and nonodata_lay the likes
                            // row. The likes row starts hidden until getDate or refushHeadDate
                            // decides from the counts.
                            nodata_lay = view.findViewById(R.id.nodata_lay);
                            nonodata_lay = view.findViewById(R.id.nonodata_view);
                            nonodata_lay.setVisibility(View.GONE);
                            llMian.addView(view);
                        }
                    } else {
                        // Only this branch dismisses the loading indicator; on success, the
                        // comment load that follows the page finish shows and dismisses its own.
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                        // If the item can't be loaded, for instance when it was deleted, the
                        // screen closes after showing the server message.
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
     * Bottom-bar and title-bar clicks. Comment, like and share each start a request; collect may
     * first open a folder picker or a confirmation dialog.
     */
    @OnClick({R.id.et_comments, R.id.fl_save, R.id.fl_share, R.id.fl_zan, R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.et_comments:
                // The bottom input always opens a top-level comment (pid 0), with the plain hint.
                showCommentDialog("", 0);
                break;
            case R.id.fl_zan:
                // Liking the item is not toggled locally; dianzan asks the server and then
                // repaints from a fresh details fetch.
                dianzan();

                break;
            case R.id.fl_save:
                // Not yet collected: the user picks a folder in ChoseCollectionActivity, and the
                // result (10004) marks the item collected. Already collected: the user confirms,
                // and on a 200 response the item is marked uncollected locally. Like share, it
                // does nothing before the details have loaded.
                if (xiaozuHuatiDetailsModle == null) {
                    break;
                }
                if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                    CollectionAdd add = new CollectionAdd();
                    Intent collection = new Intent(this, ChoseCollectionActivity.class);
                    // Collection type 21 with the current user and item id go to the picker as a
                    // Serializable; 21 is also the type passed to ShareDialog.
                    add.setCollectionType(21);
                    add.setUserId(userId);
                    add.setCollectionDataId(id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionAdd", add);
                    collection.putExtras(bundle);
                    collection.putExtra("ParentId", 0);
                    collection.putExtra("TypeId", 3);
                    collection.putExtra("Type", "sc");
                    JSONArray jsonArray = new JSONArray();

                    // An empty JSONArray serialises as "[]", so the picker starts with no folder
                    // preselected.
                    collection.putExtra("FolderIds", jsonArray.toString());
                    startActivityForResult(collection, 10004);
                } else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view2 = inflater.inflate(R.layout.dialog_exit, null);
                    ((TextView) view2.findViewById(R.id.title)).setText("真的要取消收藏吗？");
                    TextView cal = view2.findViewById(R.id.cancal);
                    TextView sure = view2.findViewById(R.id.submit);
                    cal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();

                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            try {
                                JSONObject p = new JSONObject();
                                p.put("CollectionType", 21);
                                p.put("CollectionDataId", id);
                                // Uncollecting is sent as a PUT to the same collection/add path
                                // that the picker's add flow reaches; the body holds only the type
                                // and the item id.
                                PutRequest<String> request = OkGo.<String>put("https://app.example/api/app/collection/add").headers("Authorization", token).upJson(p);
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {//取消收藏回调
                                        if (response.code() == 200) {
                                            showToast("取消成功");
                                            ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                            tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                            // Example: a count of 1 drops to 0, and the label goes
                                            // blank, since only positive counts are shown.
                                            xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() - 1);
                                            tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                                            xiaozuHuatiDetailsModle.setIsCollect(false);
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
                    backDialog.setContentView(view2);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            case R.id.fl_share:
                if (xiaozuHuatiDetailsModle != null) {
                    // The share is counted on the server before the dialog opens, whether or not
                    // the user then finishes a share.
                    zf();
                    new ShareDialog(this, id, 21, xiaozuHuatiDetailsModle.getTitle(), xiaozuHuatiDetailsModle.getName(), "", "").show();
                }

                break;

        }
    }

    /**
     * Asks the server to toggle the item like (AnalyzeType 1). On success it marks the result
     * RESULT_OK for the caller and repaints from refreshed details, whose handler also ends the
     * loading indicator.
     */
    private void dianzan() {
        try {
            showLoading();
            JSONObject p = new JSONObject();
            p.put("SourceId", id);
            p.put("AnalyzeType", 1);
            p.put("TypeValue", 3);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/analyze/set").upJson(p).headers("Authorization", token);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("操作成功");
                    // RESULT_OK tells the launching screen that something changed; comment,
                    // collect, edit and delete set it too.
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
     * Records a share (AnalyzeType 4). On success, the local share count goes up by 1 and its
     * label updates, with no details refetch.
     */
    private void zf() {
        try {
            JSONObject p = new JSONObject();
            p.put("SourceId", id);
            p.put("AnalyzeType", 4);
            p.put("TypeValue", 3);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/analyze/set").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // This success callback uses the details model, which is non-null here because
                    // share is reachable only after details load.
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
     * Re-reads the details without touching the WebView. It repaints the counts, the liker names,
     * both like states and the visibility of the sort and likes rows from the fresh model and the
     * comments already in datas.
     */
    private void refushHeadDate() {
        try {
            GetRequest<String> json = OkGo.<String>get("https://app.example/api/app/note/" + id).headers("Authorization", token).headers("Authorization", token);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The fresh response replaces the shared model, so later collect and share
                    // actions read the server's current counts.
                    xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), BijiDetailsModle.class);
                    if (response.code() == 200) {
                        if (xiaozuHuatiDetailsModle != null) {
                            tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount() > 0 ? "" + xiaozuHuatiDetailsModle.getPraiseCount() : "");
                            tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount() > 0 ? "" + xiaozuHuatiDetailsModle.getCollectCount() : "");
                            tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount() > 0 ? "" + xiaozuHuatiDetailsModle.getRetransmissionCount() : "");
                            tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount() > 0 ? xiaozuHuatiDetailsModle.getCommentCount() + "\n评论" : "评论");
                            // Visibility rules: with no likes, the likes row shows only when
                            // comments exist. With likes, it always shows. The sort icon follows
                            // only whether datas is empty.
                            if (xiaozuHuatiDetailsModle.getPraiseCount() == 0) {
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
                                // Builds the liker names the same way getHeadDate does: joined
                                // with "、", trailing separator removed.
                                String infostring = "";
                                for (int i = 0; i < xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().size(); i++) {
                                    infostring += xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().get(i).getUserName() + "、";
                                }
                                CommonUtils.setTextColor(tv_love_list, infostring.substring(0, infostring.length() - 1), "等" + xiaozuHuatiDetailsModle.getPraiseCount() + "人点赞");
                            }
                            // Both branches are painted, since a like request may have turned the
                            // state either way.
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
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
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
     * True only for https URLs whose host is app.example, compared without case; a null URL is
     * false. This one check decides both which links stay in the WebView and which pages receive
     * the token.
     */
    private static boolean isAppPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && "app.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * Creates the list header. llMian stays null until this runs, and getHeadDate adds its views
     * into it.
     */
    private View getHeadView() {

        View view = LayoutInflater.from(this).inflate(R.layout.view_huati_details_head, null);
        llMian = (LinearLayout) view.findViewById(R.id.ll_main);
        return view;
    }

    /**
     * Supplies the layout that the base class inflates for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }

    /**
     * Called from the page with a JSON object whose type string picks the screen to open and whose
     * id and other fields become its extras. Unknown types do nothing, and an id that is not
     * numeric makes Integer.parseInt throw for the cases that parse it.
     */
    @JavascriptInterface
    public void goInfo(String json) {
        Log.e("JsData", json);
        JsDataModle jsDataModle = new Gson().fromJson(json, JsDataModle.class);
        switch (jsDataModle.getType()) {
            // Type "21" opens another instance of this same screen for the linked item.
            case "21":
                Intent intent = new Intent(this, HuatiDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent);
                break;
            case "4":
                Intent intent42 = new Intent(this, BijiDetailsActivity.class);
                intent42.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent42);
                break;

            // Types 601 to 603 open the report screen with a fixed type and typev list each; they
            // use no id from the page.
            case "601":
                Intent intent5 = new Intent(this, BaobiaoActivity.class);
                intent5.putExtra("type", 1);
                intent5.putExtra("typev", "[1,2,3]");
                startActivity(intent5);
                break;
            case "602":
                Intent intent62 = new Intent(this, BaobiaoActivity.class);
                intent62.putExtra("type", 3);
                intent62.putExtra("typev", "[4,5,6]");
                startActivity(intent62);
                break;
            case "603":
                Intent intent63 = new Intent(this, BaobiaoActivity.class);
                intent63.putExtra("type", 2);
                intent63.putExtra("typev", "[7,8,9]");
                startActivity(intent63);
                break;
            case "2":
                Intent intent41 = new Intent(this, XiaozuHuatiDetailsActivity.class);
                intent41.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent41);
                break;
            // "300" has no body of its own and falls through to "301", so both open the file
            // preview.
            case "300":

            case "301":
                // An empty small URL opens the preview in mode 0 with only the big URL; otherwise
                // mode 1 also passes the small URL as minUrl.
                if (jsDataModle.getSmallurl().equals("")) {
                    Intent intent470 = new Intent();
                    intent470.putExtra("url", jsDataModle.getBigurl());
                    intent470.putExtra("type", 0);
                    intent470.putExtra("title", jsDataModle.getTitle());
                    intent470.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent470);
                } else {
                    Intent intent470 = new Intent();
                    intent470.putExtra("url", jsDataModle.getBigurl());
                    intent470.putExtra("type", 1);
                    intent470.putExtra("minUrl", jsDataModle.getSmallurl());
                    intent470.putExtra("title", jsDataModle.getTitle());
                    intent470.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent470);
                }

                break;

            case "100":
                Intent intent49 = new Intent(this, ArticleDetailsActivity.class);
                intent49.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent49);
                break;
            // This case passes the id as the raw String, not parsed, along with the "sp" type and
            // the forwarded flag.
            case "14":
                Intent intent43 = new Intent();
                intent43.putExtra("id", jsDataModle.getId());
                intent43.putExtra("type", "sp");
                intent43.putExtra("iszf", true);
                intent43.setClass(this, WorkMyMyLauchDetailsActivity.class);
                startActivity(intent43);
                break;

            case "400":
                Intent intent17 = new Intent(this, HuiyijiyaoDetailsActivity.class);
                intent17.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent17);
                break;
            case "500":
                Intent intent18 = new Intent(this, HuiyiDetailsActivity.class);
                intent18.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent18);
                break;
            case "5":
                Intent intent45 = new Intent(this, NoticeDetailsActivity.class);
                intent45.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent45);
                break;
            case "6":
                Intent intent46 = new Intent(this, ZhanneixinDetailsActivity.class);
                intent46.putExtra("id", Integer.parseInt(jsDataModle.getId()));
                startActivity(intent46);
                break;
            case "7":
                Intent intent50 = new Intent();
                intent50.putExtra("zf", "zf");
                intent50.putExtra("xiaoZuid", Integer.parseInt(jsDataModle.getId()));
                intent50.putExtra("title", jsDataModle.getTitle());
                intent50.setClass(this, XiaozuHuatiListActivity.class);
                startActivity(intent50);
                break;

            case "12"://收藏
                // Both ids are compared as strings, so an int userId matches a string userId from
                // the page. A match opens the user's own collection screen, and anyone else's
                // opens the other-user view with their uid.
                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent3 = new Intent();
                    intent3.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent3.putExtra("title", jsDataModle.getTitle());
                    intent3.setClass(this, CollectionActivity.class);
                    startActivityForResult(intent3, 10002);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent2.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent2.putExtra("title", jsDataModle.getTitle());
                    intent2.setClass(this, OtherCollectionActivity.class);
                    startActivityForResult(intent2, 10002);
                }
                break;
            case "13":
                // Same owner check as type "12", choosing between the user's own notes screen and
                // another user's.
                if (("" + userId).equals("" + jsDataModle.getUserId())) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent1.putExtra("title", jsDataModle.getTitle());
                    intent1.setClass(this, MyBijiActivity.class);
                    startActivityForResult(intent1, 10002);
                } else {
                    Intent intent1 = new Intent();
                    intent1.putExtra("fid", Integer.parseInt(jsDataModle.getId()));
                    intent1.putExtra("uid", Integer.parseInt(jsDataModle.getUserId()));
                    intent1.putExtra("title", jsDataModle.getTitle());
                    intent1.setClass(this, OtherBijiActivity.class);
                    startActivityForResult(intent1, 10002);
                }
                break;

        }
    }

    /**
     * Asked by the page to delete the item whose id it passes. The confirmation dialog must be
     * built on the UI thread, because bridge calls arrive on a WebView thread.
     */
    @JavascriptInterface
    public void delelteAction(String id) {
        runOnUiThread(() -> {
            backDialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View view = inflater.inflate(R.layout.dialog_exit, null);
            ((TextView) view.findViewById(R.id.title)).setText("确认删除？");
            TextView cal = view.findViewById(R.id.cancal);
            TextView sure = view.findViewById(R.id.submit);
            cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backDialog.dismiss();

                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backDialog.dismiss();
                    // The id deleted is the one the page sent, not this.id; the lambda's parameter
                    // shadows the field.
                    deleteHyjy(id);
                }
            });
            backDialog.setContentView(view);
            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    /**
     * Opens the edit screen in "up" mode for the page-supplied id; the return through 10003
     * reloads the details in onActivityResult.
     */
    @JavascriptInterface
    public void editAction(String id) {
        Intent intent = new Intent();
        intent.putExtra("type", "up");
        intent.putExtra("id", "" + id);
        // edittype 21 and the current folder id and name come from the loaded details, so the
        // editor starts inside the item's folder.
        intent.putExtra("edittype", 21);
        intent.putExtra("htfanweiID", xiaozuHuatiDetailsModle.getFolderId());
        intent.putExtra("folder_name", xiaozuHuatiDetailsModle.getFolderName());
        intent.setClass(HuatiDetailsActivity.this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent, 10003);
    }

    /**
     * The argument is unused; the read-list screen gets the id and read count from the details
     * model, with typeid 4.
     */
    @JavascriptInterface
    public void goRead(String id) {
        Intent intent = new Intent(HuatiDetailsActivity.this, BijiyueduActivity.class);
        intent.putExtra("id", "" + xiaozuHuatiDetailsModle.getId());
        intent.putExtra("typeid", 4);
        intent.putExtra("number", xiaozuHuatiDetailsModle.getReadCount());
        startActivity(intent);
    }

    /**
     * Opens the author's profile from the details model's user id, passed as a String.
     */
    @JavascriptInterface
    public void goUser() {
        Intent intent = new Intent();
        intent.putExtra("id", "" + xiaozuHuatiDetailsModle.getUserId());
        intent.setClass(HuatiDetailsActivity.this, ComInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Deletes the item with the given id and closes the screen, marking RESULT_OK so the caller
     * can refresh its list.
     */
    private void deleteHyjy(String id) {
        try {
            DeleteRequest<String> json = OkGo.<String>delete("https://app.example/api/app/note/" + id).headers("Authorization", token);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Success is whatever the callback treats as success, with no status check,
                    // and a failure only logs through the base callback.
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
     * Posts a top-level comment (Pid 0). It clears the bottom text view back to its hint and
     * reloads comments from page 1.
     */
    private void pinglunWZ(String message) {


        try {
            JSONObject p = new JSONObject();
            p.put("ArticleId", id);
            p.put("Pid", 0);
            p.put("TypeValue", 3);
            p.put("Content", message);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/comment/add").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    etComments.setText("");
                    etComments.setHint("说点什么...");
                    ToastUtils.show("评论成功!");
                    setResult(RESULT_OK);
                    // A reload from page 1 replaces the list, so the new comment appears where the
                    // current sort puts it.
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
     * Posts a comment from the input sheet, with pid 0 for a top-level comment or a comment id for
     * a reply, then reloads the list from page 1.
     */
    private void pinglunPL(String message, int pid) {


        try {
            JSONObject p = new JSONObject();
            p.put("ArticleId", id);
            // The Pid comes from showCommentDialog's pid, so the same path serves both new
            // comments and replies.
            p.put("Pid", pid);
            p.put("TypeValue", 3);
            p.put("Content", message);
            PostRequest<String> json = OkGo.<String>post("https://app.example/api/app/comment/add").headers("Authorization", token).upJson(p);
            json.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    setResult(RESULT_OK);
                    ToastUtils.show("评论成功!");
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
     * 底部分享布局
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        // A full-width dialog at the bottom of the screen, sliding in with the BottomDialog
        // animation style.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout llmain = (LinearLayout) contentView.findViewById(R.id.zhuanfatohuati);
        // The forward row closes the sheet and opens the forward screen with the id, type, title
        // and description from the arguments, for result 10002.
        llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuatiDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        // The width comes from the display's pixel width, so the sheet spans the full screen.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }


    /**
     * Handles only RESULT_OK returns. 10004 marks the item collected after the folder picker,
     * 10003 rebuilds the header after an edit, and any other code, such as 10002, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 10004://收藏
                    setResult(RESULT_OK);
                    // The guard keeps a repeated result from counting twice. A collect count of 3
                    // becomes 4 once, and the flag then blocks further increments.
                    if (!xiaozuHuatiDetailsModle.isIsCollect()) {
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31, 135, 219));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount() + 1);
                        tvSave.setText("" + xiaozuHuatiDetailsModle.getCollectCount());
                        xiaozuHuatiDetailsModle.setIsCollect(true);
                    }
                    break;
                case 10003://编辑回退
                    // Rebuilding through getHeadDate also reloads the WebView, whose page finish
                    // then reloads the comments from page 1.
                    getHeadDate();
                    setResult(RESULT_OK);
                    break;
            }
    }
}
