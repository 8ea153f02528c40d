/*
 * Shows one note on a detail screen: the note body in an embedded web page, its like, collect and
 * share counts, and a paged, sortable comment list under it. initWidget builds the comment adapter
 * and the first list header, whose container llMian must exist before initData calls getHeadDate.
 * getHeadDate fetches the note, fills the counters, puts a WebView and a second header into
 * llMian, and loads the first comment page through getDate only once the web page finishes
 * loading. getDate writes to views that exist only after that second header is built, and
 * refushHeadDate updates those same views after a note like. The methods marked
 * @JavascriptInterface let the web page open other screens, edit or delete the note, and show
 * reader and author details.
 */
package com.elrivio.tederen.activity.note;

import android.app.Activity;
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

public class BijiDetailsActivity extends MyActivity {



    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_zan_amount)
    TextView tvZanAmount;
    @BindView(R.id.fl_zan)
    FrameLayout flZan;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.fl_save)
    FrameLayout flSave;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fala)
    LinearLayout fala;

    /**
     * Reply editor sheet, replaced on every showCommentDialog call; the send button dismisses
     * whichever sheet is current.
     */
    private BottomSheetDialog dialog;
    /**
     * Backing list for the comment adapter. Adapter callbacks index it directly with their
     * position, while item notifications add 1 to make room for the single header view added in
     * initWidget.
     */
    List<CommemtPlModle.ItemsBean> datas;
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * Last comment page parsed by getDate; its total decides whether more pages are requested.
     */
    CommemtPlModle xiaozuHuatiPinglunListModle;
    /**
     * Note id from the launching intent's "id" extra, 0 if absent; it goes into every note,
     * comment and analyze request.
     */
    int id;
    /**
     * Note details, null until getHeadDate's response parses; the share and save handlers skip
     * their work while it is null, and refushHeadDate and onActivityResult overwrite or update it.
     */
    BijiDetailsModle xiaozuHuatiDetailsModle;
    /**
     * Container inside the first list header; getHeadView sets it, and getHeadDate clears and
     * refills it on every successful load.
     */
    LinearLayout llMian;
    /**
     * Empty-comments view from the second header; null until getHeadDate inflates that header, yet
     * getDate writes to it, so getDate must run only after the header exists.
     */
    TextView nodata_lay;
    /**
     * Summary of who liked the note, filled by getHeadDate and refushHeadDate; clicking it opens
     * the full like list.
     */
    TextView tv_love_list;
    /**
     * Sort toggle icon from the second header; getDate and refushHeadDate hide it whenever no
     * comments are loaded.
     */
    ImageView paixu;
    /**
     * Current comment order, "desc" or "asc"; getDate sends this field and does not read its own
     * parameter, so callers change the order only by assigning it.
     */
    String Sorttype = "desc";
    /**
     * Confirmation dialog shared by the collect-removal prompt and the JS delete prompt; each use
     * builds a new one into this field.
     */
    Dialog backDialog;
    /**
     * Block shown when there are comments or likes; getDate and refushHeadDate switch it, and
     * getHeadDate starts it hidden.
     */
    LinearLayout nonodata_lay;
    @Override
    protected void initWidget() {
        super.initWidget();
        // A "pl" launch type lets the window resize for the keyboard so the comment input stays
        // visible.
        if("pl".equals(getIntent().getStringExtra("type"))){//评论
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        id = getIntent().getIntExtra("id", 0);
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xiaozhuHuatipinglunAdapter = new CommentpinglunAdapter(datas);

        // Child clicks inside a comment row: the avatar opens the author's profile, the like icon
        // toggles a like, and the text or name opens a reply.
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_comment_head:
                        Intent intent=new Intent();
                        intent.putExtra("id",""+datas.get(position).getUserId());
                        intent.setClass(BijiDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.iv_comment_zan:
                        // Updates the row before the server answers: a liked comment with 5 likes
                        // becomes unliked with 4, an unliked one with 5 becomes liked with 6, and
                        // then the request goes out.
                        if(datas.get(position).isIsLaud()){
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount()-1);
                        }else {
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount()+1);
                        }
                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // The adapter position is position+1 because the header view sits at
                        // adapter position 0.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position+1);
                        dianzanPL(datas.get(position).getId());
                        break;
                    case R.id.tv_comment:
                    case R.id.tv_top_name:
                        // Replies to this comment: its name goes into the hint and its id becomes
                        // the new comment's parent.
                        showCommentDialog(datas.get(position).getName(),datas.get(position).getId());
                        break;
                }
            }
        });
        // A long press offers deletion only on the current user's own comments; returning false
        // for others lets the press go unhandled.
        xiaozhuHuatipinglunAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if(datas.get(position).getUserId()!=userId){
                    return false;
                }
                View popupView = LayoutInflater.from(BijiDetailsActivity.this).inflate(R.layout.alert_shanchu, null);
                TextView deleteView = popupView.findViewById(R.id.shanchu);
                PopupWindow mSetPhotoPop = new PopupWindow(BijiDetailsActivity.this);
                // A non-null background is set so that outside touches and back presses dismiss
                // the popup on older platform versions.
                mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
                mSetPhotoPop.setFocusable(true);
                mSetPhotoPop.setTouchable(true);
                mSetPhotoPop.setOutsideTouchable(true);
                mSetPhotoPop.setContentView(popupView);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSetPhotoPop.dismiss();
                        // Deletes using the comment id and list position captured when the popup
                        // was shown.
                        dianzanD(datas.get(position).getId(),position);
                    }
                });
                mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the popup above the pressed row: x is half the row width, and y is the
                // row's screen top minus popupHeight minus 80, so a row whose top is at 600 gives
                // y = 520 - popupHeight.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float viewTop = location[1];
                int viewLeft = location[0];
                int popupHeight = popupView.getMeasuredHeight();
                int wid = popupView.getMeasuredWidth();
                mSetPhotoPop.showAtLocation(view, Gravity.NO_GRAVITY, view.getWidth()/2, (int) viewTop - popupHeight-80);
                mSetPhotoPop.update();
                return true;
            }
        });
        // Adapter-specific callbacks from inside a row's content: toDetails opens a reply to the
        // given comment, and toPersion opens that user's profile.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name,int id) {
                showCommentDialog(name,id);
            }

            @Override
            public void toPersion(int id) {
                Intent intent=new Intent();
                intent.putExtra("id",""+id);
                intent.setClass(BijiDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // When the list scrolls to its end, the adapter asks getDate for the page currently held
        // in page; getDate advances page only after a page arrives and more remain.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> {
            getDate(Sorttype);
        }, recyclerView);
        // The header must be added before setAdapter; it carries llMian, which getHeadDate fills
        // later.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());
        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);
    }

    /**
     * Deletes one comment of this note, identified by note id and comment id, and on success
     * removes the row at dex; the adapter was built over datas, so removing through it also drops
     * the entry from datas.
     */
    private void dianzanD(int id,int dex) {
        // The try is there for the checked JSONException that JSONObject.put declares; it does not
        // catch network failures, which arrive in onError.
        try {
            OkGo.<String>delete("https://app.example/api/app/comment/delete")
                    .upJson(new JSONObject().put("ArticleId",this.id)
                            .put("CommentId",id))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");
                            xiaozhuHuatipinglunAdapter.remove(dex);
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
     * Opens a bottom-sheet editor for a new comment: pid 0 means a top-level comment, any other
     * pid is the comment being replied to and name is shown in the hint.
     */
    private void showCommentDialog(String name,int pid) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        dialog.show();
        commentText.setHint(pid==0?"说点什么":"回复:"+name);
        /**
         * 解决bsd显示不全的情况
         */
        View parent = (View) commentView.getParent();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        commentView.measure(0, 0);
        bottomSheetBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is sent only if non-empty; a blank entry keeps the sheet open and
                // shows a toast.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    pinglunPL(content,pid);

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
                // Only the colour depends on length: "ab" keeps the button grey and "abc" turns it
                // orange, but sending is allowed for any non-empty trimmed text.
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
        // Focus goes to the input so typing can start at once.
        commentText.setFocusable(true);
        commentText.requestFocus();
    }


    @Override
    protected void initData() {
        super.initData();
        getHeadDate();
    }

    /**
     * Sends the like toggle for one comment of this note; the caller has already updated the row,
     * and a success only shows a toast.
     */
    private void dianzanPL(int id) {
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId",this.id)
                            .put("CommentId",id)
                            .put("TypeValue",3)
                            .put("AnalyzeType",2))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功");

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
     * Fetches one page of 10 comments for this note, in the order held in Sorttype, and merges it
     * into datas; page 1 replaces the list and later pages append.
     */
    private void getDate(String sort) {
        try {
            showLoading();
            OkGo.<String>post("https://app.example/api/app/comment/list")
                    .upJson(new JSONObject().put("Page", page)
                            .put("PerPage", 10)
                            .put("TypeValue",3)
                            .put("ArticleId",id)
                            .put("Sort",Sorttype)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                dismissLoading();
                                xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                                if (response.code() == 200) {
                                    // A reload from page 1 empties the list first, so after a new
                                    // comment or a sort change the whole list is refetched instead
                                    // of appended to.
                                    if (page == 1) {
                                        datas.clear();
                                        xiaozhuHuatipinglunAdapter.notifyDataSetChanged();
                                    }
                                    if (xiaozuHuatiPinglunListModle != null) {
                                        datas.addAll(xiaozuHuatiPinglunListModle.getItems());
                                        // Insertion starts at the first new row's adapter
                                        // position, offset by the header: with 10 rows held and 10
                                        // new ones, datas grows to 20 and the range starts at 20 -
                                        // 10 + 1 = 11.
                                        xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size() - xiaozuHuatiPinglunListModle.getItems().size()+1, xiaozuHuatiPinglunListModle.getItems().size());
                                        Log.e("persionDatassiz", ""+datas.size());
                                        // With no comments the sort icon hides and the empty view
                                        // shows; the like block stays visible only if the note has
                                        // likes. This reads the note details, which exist because
                                        // getDate first runs after getHeadDate.
                                        if (datas.size() == 0) {
                                            paixu.setVisibility(View.GONE);
                                            nodata_lay.setVisibility(View.VISIBLE);
                                            if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                                tv_love_list.setText("");
                                                nonodata_lay.setVisibility(View.GONE);
                                            }else {
                                                nonodata_lay.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            paixu.setVisibility(View.VISIBLE);
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                            nodata_lay.setVisibility(View.GONE);
                                        }
                                        tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal()>0?xiaozuHuatiPinglunListModle.getTotal()+"\n"+"评论":"评论");
                                        // An empty page ends paging. Otherwise paging continues
                                        // while fewer rows than the total are held: with total 25,
                                        // pages 1 and 2 leave 10 and 20 rows and advance page, and
                                        // page 3 reaches 25 and ends.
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
                                    // A non-200 body is read as an error message and shown, and
                                    // the list is left as it was.
                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                    if (errorResponse != null) {
                                        showToast(errorResponse.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            // Marks the load-more as failed so the adapter can offer it again;
                            // page is unchanged, so the retry asks for the same page.
                            xiaozhuHuatipinglunAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the note, fills the bottom counters, and rebuilds llMian with a fresh WebView and
     * comment header. It can run again after an edit (request 10003), and clearing llMian first
     * keeps views from stacking up.
     */
    private void getHeadDate() {
        try {
            showLoading();
            OkGo.<String>get("https://app.example/api/app/note/"+id)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            llMian.removeAllViews();
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), BijiDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    // Each counter shows its number only when above zero and stays
                                    // blank at zero.
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount()>0?""+xiaozuHuatiDetailsModle.getPraiseCount():"");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?""+xiaozuHuatiDetailsModle.getCollectCount():"");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount()>0?""+xiaozuHuatiDetailsModle.getRetransmissionCount():"");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount()>0?xiaozuHuatiDetailsModle.getCommentCount()+"\n"+"评论":"评论");
                                    // A note already liked by this user gets the blue icon, and
                                    // its count is shown even when zero.
                                    if(xiaozuHuatiDetailsModle.isIsPraise()){
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31,135,219));
                                        tvZanAmount.setText(""+xiaozuHuatiDetailsModle.getPraiseCount());
                                    }
                                    if(xiaozuHuatiDetailsModle.isIsCollect()){
                                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                        tvSave.setTextColor(Color.rgb(31,135,219));
                                        tvSave.setText(""+xiaozuHuatiDetailsModle.getCollectCount());
                                    }
                                    WebView web= (WebView) LayoutInflater.from(BijiDetailsActivity.this).inflate(R.layout.view_web,null);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        // Remote WebView debugging follows the app's debuggable
                                        // flag.
                                        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                                    }
                                    WebSettings settings = web.getSettings();
                                    settings.setDomStorageEnabled(true);
                                    settings.setJavaScriptEnabled(true);
                                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                                    settings.setSupportZoom(true);
                                    settings.setBuiltInZoomControls(false);
                                    settings.setUseWideViewPort(true);
                                    settings.setLoadWithOverviewMode(true);

                                    settings.setAppCacheEnabled(false);
                                    settings.setDomStorageEnabled(true);

                                    web.loadUrl("https://app.example/admin/mobile/topicDetails");
                                    web.setWebViewClient(new WebViewClient() {
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            if (isAppPage(url)) {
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
                                            // Once an app page finishes, its JS getData receives
                                            // the note id, the token and '4'. Every finished page,
                                            // including pages the user moves to inside the
                                            // WebView, also resets page to 1 and reloads the
                                            // comments.
                                            if (isAppPage(url)) {
                                                web.loadUrl("javascript:getData('"+id+"','"+token+"','4')");
                                            }
                                            page = 1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    web.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            //加载进度
                                            super.onProgressChanged(view, newProgress);
                                        }
                                    });
                                    // Exposes this activity to the page's scripts as "android";
                                    // only the methods marked @JavascriptInterface can be called.
                                    web.addJavascriptInterface(BijiDetailsActivity.this, "android");
                                    llMian.addView(web);
                                    // Second header with the sort icon, the like summary and the
                                    // empty and non-empty blocks; getDate and refushHeadDate rely
                                    // on the fields set from it here.
                                    View view = LayoutInflater.from(BijiDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan, null);
                                    paixu = view.findViewById(R.id.paixu);
                                    paixu.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The icon is picked from the order before the flip,
                                            // so leaving "desc" shows paixuxia and the order
                                            // becomes "asc"; the reload then starts from page 1.
                                            paixu.setImageResource(Sorttype.equals("desc")?R.mipmap.paixuxia:R.mipmap.dlist);
                                            Sorttype=Sorttype.equals("desc")?"asc":"desc";
                                            page=1;
                                            getDate(Sorttype);
                                        }
                                    });
                                    tv_love_list = view.findViewById(R.id.tv_love_list);
                                    tv_love_list.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(BijiDetailsActivity.this,DianzanListActivity.class);
                                            intent.putExtra("number",xiaozuHuatiDetailsModle.getNotePraisePagedList().getTotal());
                                            intent.putExtra("TopicId",id);
                                            intent.putExtra("TypeValue",3);
                                            startActivity(intent);
                                        }
                                    });
                                    if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                        tv_love_list.setText("");
                                    }else {
                                        // Joins the liked users' names with "、" and drops the last
                                        // separator: names A and B give "A、B", followed by the
                                        // text with the total, for example a count of 3.
                                        String pingluns="";
                                        for (int i=0;i<xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().size();i++){
                                            pingluns=pingluns+xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().get(i).getUserName()+"、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list,pingluns.substring(0,pingluns.length()-1),"等"+xiaozuHuatiDetailsModle.getPraiseCount()+"人点赞");
                                    }
                                    nodata_lay = view.findViewById(R.id.nodata_lay);
                                    nonodata_lay =view.findViewById(R.id.nonodata_view);
                                    // Starts hidden; getDate decides its visibility once the first
                                    // comment page arrives.
                                    nonodata_lay.setVisibility(View.GONE);
                                    llMian.addView(view);
                                }
                            } else {
                                // A failed note load shows the server message and closes the
                                // screen, since there is no note to show.
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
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

    @OnClick({R.id.et_comments, R.id.fl_share, R.id.fl_zan, R.id.fl_save,R.id.iv_back,R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.iv_menu: //更多

                OpenDrawerLayout();
                break;
            case R.id.et_comments: //评论
                showCommentDialog("",0);
                break;
            case R.id.fl_share: //转发
                if(xiaozuHuatiDetailsModle!=null){
                    // Records the share on the server before the share dialog opens; zf updates
                    // the share counter on success.
                    zf();
                    new ShareDialog(this,id,4,xiaozuHuatiDetailsModle.getTitle(),xiaozuHuatiDetailsModle.getName(),"","").show();
                }
                break;
            case R.id.fl_zan: //点赞
                dianzan();
                break;
            case R.id.fl_save: //收藏
                // An uncollected note goes to folder selection, and the result comes back as
                // request 10004. A collected one asks for confirmation and then removes it with a
                // PUT to the same add endpoint. Before the note has loaded it does nothing.
                if(xiaozuHuatiDetailsModle==null){
                    break;
                }
                if(!xiaozuHuatiDetailsModle.isIsCollect()){
                    // The collect request travels as a serialized CollectionAdd with collection
                    // type 4 and this note's id, and starts with root folder 0 and an empty
                    // folder-id array.
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent = new Intent(this, ChoseCollectionActivity.class);
                    collectionAdd.setCollectionType(4);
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
                    break;
                }else {
                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View vs = inflater.inflate(R.layout.dialog_exit, null);
                    TextView title = vs.findViewById(R.id.title);
                    title.setText("真的要取消收藏吗？");
                    TextView cancel = vs.findViewById(R.id.cancal);
                    TextView submit = vs.findViewById(R.id.submit);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            backDialog.dismiss();
                            try {
                                // On success the count drops by one, for example 3 becomes 2, and
                                // a result of zero blanks the counter.
                                OkGo.<String>put("https://app.example/api/app/collection/add")
                                        .headers("Authorization",token)
                                        .upJson(new JSONObject().put("CollectionType", 4)
                                                .put("CollectionDataId", id)
                                        )
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.code() == 200) {
                                                    showToast("取消成功");
                                                    ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                                    tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                                    xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount()-1);
                                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?""+xiaozuHuatiDetailsModle.getCollectCount():"");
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
                    backDialog.setContentView(vs);
                    // Outside touches do not dismiss the prompt, so the user must pick cancel or
                    // confirm.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
        }
    }

    /**
     * Sends the note-like toggle and, on success, marks the result OK for the caller and re-reads
     * the note through refushHeadDate. The counter therefore changes only after the server
     * answers, unlike the comment likes in initWidget.
     */
    private void dianzan() {
        try {
            showLoading();
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId",id)
                            .put("AnalyzeType",1)
                            .put("TypeValue",3)
                    )
                    .headers("Authorization", token)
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
     * Records a share of the note and adds one to the local share counter when the server answers
     * with success.
     */
    private void zf() {
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject().put("SourceId",id)
                            .put("AnalyzeType",4)
                            .put("TypeValue",3)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            xiaozuHuatiDetailsModle.setRetransmissionCount(xiaozuHuatiDetailsModle.getRetransmissionCount()+1);
                            tvShared.setText(""+xiaozuHuatiDetailsModle.getRetransmissionCount());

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
     * Re-reads the note after a like and updates the counters, the like summary and the like icon
     * in place, without rebuilding the WebView. It writes to the second-header views, so it must
     * run only after getHeadDate has built them.
     */
    private void refushHeadDate() {
        try {
            OkGo.<String>get("https://app.example/api/app/note/"+id)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), BijiDetailsModle.class);
                            if (response.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount()>0?""+xiaozuHuatiDetailsModle.getPraiseCount():"");
                                    tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?""+xiaozuHuatiDetailsModle.getCollectCount():"");
                                    tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount()>0?""+xiaozuHuatiDetailsModle.getRetransmissionCount():"");
                                    tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount()>0?xiaozuHuatiDetailsModle.getCommentCount()+"\n"+"评论":"评论");
                                    // With no likes, the sort icon and the like block show only
                                    // when comments are loaded. With likes, the like block always
                                    // shows and the sort icon still follows the comment count.
                                    if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                        tv_love_list.setText("");
                                        if(datas.size()==0){
                                            paixu.setVisibility(View.GONE);
                                            nonodata_lay.setVisibility(View.GONE);
                                        }else {
                                            paixu.setVisibility(View.VISIBLE);
                                            nonodata_lay.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        nonodata_lay.setVisibility(View.VISIBLE);
                                        if(datas.size()==0){
                                            paixu.setVisibility(View.GONE);
                                        }else {
                                            paixu.setVisibility(View.VISIBLE);
                                        }
                                        String pingluns="";
                                        for (int i=0;i<xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().size();i++){
                                            pingluns=pingluns+xiaozuHuatiDetailsModle.getNotePraisePagedList().getItems().get(i).getUserName()+"、";
                                        }
                                        CommonUtils.setTextColor(tv_love_list,pingluns.substring(0,pingluns.length()-1),"等"+xiaozuHuatiDetailsModle.getPraiseCount()+"人点赞");
                                    }
                                    // Both icon states are set here because a like can also be
                                    // removed, unlike getHeadDate, which starts from the layout's
                                    // default look.
                                    if(xiaozuHuatiDetailsModle.isIsPraise()){
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                        tvZanAmount.setTextColor(Color.rgb(31,135,219));
                                    }else {
                                        ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                                        tvZanAmount.setTextColor(Color.rgb(157,158,163));
                                    }
                                    // Ends the loading shown by dianzan.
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

    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse("https://app.example/admin/mobile/topicDetails");
        Uri target = Uri.parse(url);
        return page.getScheme().equals(target.getScheme())
                && page.getHost().equals(target.getHost())
                && target.getPort() == page.getPort();
    }

    /**
     * Inflates the first list header and keeps its container in llMian for getHeadDate to fill.
     */
    private View getHeadView() {
        View head=LayoutInflater.from(this).inflate(R.layout.view_huati_details_head,null);
        llMian = head.findViewById(R.id.ll_main);
        return head;
    }




    /**
     * Called from page scripts with a JSON payload whose type picks the screen to open; several
     * branches parse the id as an integer, so a non-numeric id throws NumberFormatException.
     */
    @JavascriptInterface
    public void goInfo(String json){
        Log.e("JsData",json);
        JsDataModle modle=new Gson().fromJson(json,JsDataModle.class);
        switch (modle.getType()){
            case "601"://工作汇报
                Intent inte=new Intent(this, BaobiaoActivity.class);
                inte.putExtra("type",1);
                inte.putExtra("typev","[1,2,3]");
                startActivity(inte);
                break;
            case "602"://工作汇报
                Intent int1=new Intent(this, BaobiaoActivity.class);
                int1.putExtra("type",3);
                int1.putExtra("typev","[4,5,6]");
                startActivity(int1);
                break;
            case "603"://工作汇报
                Intent int2=new Intent(this, BaobiaoActivity.class);
                int2.putExtra("type",2);
                int2.putExtra("typev","[7,8,9]");
                startActivity(int2);
                break;
            case "500": //会议
                Intent intent3=new Intent(this, HuiyiDetailsActivity.class);
                intent3.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent3);
                break;
            case "14":
                Intent int4=new Intent();
                int4.putExtra("id",modle.getId());
                int4.putExtra("type","sp");
                int4.putExtra("iszf",true);
                int4.setClass(this, WorkMyMyLauchDetailsActivity.class);
                startActivity(int4);
                break;
            case "7"://小组体系
                Intent int12=new Intent();
                int12.putExtra("zf","zf");
                int12.putExtra("xiaoZuid",Integer.parseInt(modle.getId()));
                int12.putExtra("title",modle.getTitle());
                int12.setClass(this, XiaozuHuatiListActivity.class);
                startActivity(int12);
                break;
            case "400"://会议纪要
                Intent intent1=new Intent(this, HuiyijiyaoDetailsActivity.class);
                intent1.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent1);
                break;
            // Both preview types open the viewer: with a small URL it gets mode 1 and both URLs,
            // and otherwise it gets mode 0 and only the full URL.
            case "300":
            case "301"://文档预览
                if(!modle.getSmallurl().equals("")){
                    Intent intent=new Intent();
                    intent.putExtra("url",modle.getBigurl());
                    intent.putExtra("type",1);
                    intent.putExtra("minUrl",modle.getSmallurl());
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("url",modle.getBigurl());
                    intent.putExtra("type",0);
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, OpenDomnYuLanActivity.class);
                    startActivity(intent);
                }
                break;
            case "100":    //文章
                Intent intent2=new Intent(this, ArticleDetailsActivity.class);
                intent2.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent2);
                break;
            case "2": //小组话题
                Intent intent9=new Intent(this, XiaozuHuatiDetailsActivity.class);
                intent9.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent9);
                break;
            case "21": //专题话题
                Intent int10=new Intent(this, HuatiDetailsActivity.class);
                int10.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(int10);
                break;
            case "4": //笔记
                Intent intent6=new Intent(this, BijiDetailsActivity.class);
                intent6.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent6);
                break;
            case "5": //公告
                Intent intent7=new Intent(this, NoticeDetailsActivity.class);
                intent7.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent7);
                break;
            case "6": //站内信
                Intent intent8=new Intent(this, ZhanneixinDetailsActivity.class);
                intent8.putExtra("id",Integer.parseInt(modle.getId()));
                startActivity(intent8);
                break;
            case "13": //笔记文件夹
                // Ownership is compared as strings so a numeric userId can match the payload's
                // user id; the owner gets the editable folder screen and everyone else the
                // read-only one with the owner's id. onActivityResult has no 10002 branch, so the
                // result of these screens changes nothing here.
                if((""+userId).equals(""+modle.getUserId())){
                    Intent intent=new Intent();
                    intent.putExtra("fid",Integer.parseInt(modle.getId()));
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, MyBijiActivity.class);
                    startActivityForResult(intent,10002);
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("fid",Integer.parseInt(modle.getId()));
                    intent.putExtra("uid",Integer.parseInt(modle.getUserId()));
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, OtherBijiActivity.class);
                    startActivityForResult(intent,10002);
                }
                break;
            case "12"://收藏夹
                if((""+userId).equals(""+modle.getUserId())){
                    Intent intent=new Intent();
                    intent.putExtra("fid",Integer.parseInt(modle.getId()));
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, CollectionActivity.class);
                    startActivityForResult(intent,10002);
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("fid",Integer.parseInt(modle.getId()));
                    intent.putExtra("uid",Integer.parseInt(modle.getUserId()));
                    intent.putExtra("title",modle.getTitle());
                    intent.setClass(this, OtherCollectionActivity.class);
                    startActivityForResult(intent,10002);
                }

                break;
        }
    }

    /**
     * Script callbacks run on a WebView background thread, so the confirmation dialog is built on
     * the UI thread; confirming deletes the note with the id sent by the page.
     */
    @JavascriptInterface
    public void delelteAction(String id){
        runOnUiThread(() -> {
            backDialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View vs = inflater.inflate(R.layout.dialog_exit, null);
            TextView title = vs.findViewById(R.id.title);
            title.setText("确认删除？");
            TextView cancel = vs.findViewById(R.id.cancal);
            TextView submit = vs.findViewById(R.id.submit);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backDialog.dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backDialog.dismiss();
                    deleteHyjy(id);
                }
            });
            backDialog.setContentView(vs);
            backDialog.setCanceledOnTouchOutside(false);
            backDialog.show();
        });
    }

    @JavascriptInterface
    public void editAction(String id){
        Intent intent=new Intent();
        intent.putExtra("type","up");
        intent.putExtra("id",""+id);
        intent.putExtra("edittype",4);
        intent.putExtra("bjfanweiID",xiaozuHuatiDetailsModle.getFolderId());
        intent.putExtra("folder_name",xiaozuHuatiDetailsModle.getFolderName());
        intent.setClass(this, AddHuiyijiyaoActivity.class);
        startActivityForResult(intent,10003);
    }

    @JavascriptInterface
    public void goRead(String id){
        Intent intent=new Intent(this,BijiyueduActivity.class);
        intent.putExtra("id",""+xiaozuHuatiDetailsModle.getId());
        intent.putExtra("typeid",4);
        intent.putExtra("number",xiaozuHuatiDetailsModle.getReadCount());
        startActivity(intent);
    }

    @JavascriptInterface
    public void goUser(){
        Intent intent=new Intent();
        intent.putExtra("id",""+xiaozuHuatiDetailsModle.getUserId());
        intent.setClass(this, ComInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Deletes the note and, on success, closes the screen with RESULT_OK; a non-200 answer shows
     * the server message and keeps the screen open.
     */
    private void deleteHyjy(String id){
        try {
            OkGo.<String>delete("https://app.example/api/app/note/"+id)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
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
     * Posts a top-level comment (Pid 0), clears the bottom comment field and reloads the comments
     * from page 1.
     */
    private void pinglunWZ(String huifu) {
        try {
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId",id)
                            .put("Pid",0)
                            .put("TypeValue",3)
                            .put("Content",huifu))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            etComments.setText("");
                            etComments.setHint("说点什么...");
                            ToastUtils.show("评论成功!");
                            setResult(RESULT_OK);
                            page=1;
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
     * Posts a comment with the given parent id, marks the result OK and reloads from page 1, so
     * the new comment appears in its sorted position.
     */
    private void pinglunPL(String huifu,int pid) {
        try {
            OkGo.<String>post("https://app.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId",id)
                            .put("Pid",pid)
                            .put("TypeValue",3)
                            .put("Content",huifu))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("评论成功!");
                            setResult(RESULT_OK);
                            page=1;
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

    Dialog bottomDialog;
    /**
     * Bottom sheet offering three forward targets; each passes the same id, type, title and
     * description and starts with request 10002, which onActivityResult does not handle.
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(BijiDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",type);
                intent.putExtra("name",title);
                intent.putExtra("miaoshu",miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(BijiDetailsActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",type);
                intent.putExtra("name",title);
                intent.putExtra("miaoshu",miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(BijiDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type",type);
                intent.putExtra("name",title);
                intent.putExtra("miaoshu",miaoshu);
                startActivityForResult(intent,10002);
            }
        });
        // Sets the content to the full screen width so the sheet spans the bottom edge.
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
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10004: //收藏
                    setResult(RESULT_OK);
                    if(!xiaozuHuatiDetailsModle.isIsCollect()){
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31,135,219));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount()+1);
                        tvSave.setText(""+xiaozuHuatiDetailsModle.getCollectCount());
                        xiaozuHuatiDetailsModle.setIsCollect(true);
                    }
                    break;
                case 10003: //编辑
                    getHeadDate();
                    setResult(RESULT_OK);
                    break;
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }
}
