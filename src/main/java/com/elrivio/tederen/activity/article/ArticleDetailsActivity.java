/*
 * Shows one article and its comment thread on a single screen, for the article id passed in the
 * launching Intent. initWidget builds a RecyclerView whose adapter has one header holding llMian.
 * initData then calls getHeadDate, which fills llMian with the title block, the body blocks and
 * the like row, and on success starts the first comment page through getDate. Comments are loaded
 * ten per page into the shared datas list, and a new comment, a reply or a sort change resets page
 * to 1 and reloads. Likes, saves, shares and comment likes each call the server, the bottom bar
 * counters are read from xiaozuHuatiDetailsModle, and every request sends the inherited token as
 * its Authorization header.
 */
package com.elrivio.tederen.activity.article;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hyphenate.easeui.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.note.BijiyueduActivity;
import com.elrivio.tederen.activity.note.adapter.CommentpinglunAdapter;
import com.elrivio.tederen.activity.note.bean.CommemtPlModle;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.xiaoZhu.DianzanListActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on members inherited through MyActivity that are not declared here: token, userId, the
 * page counter, showLoading/dismissLoading, showToast and the
 * getContentLayoutId/initWidget/initData hooks overridden below.
 */
public class ArticleDetailsActivity extends MyActivity {

    /**
     * Views bound by ButterKnife from the content layout. The bottom bar (like, save and share
     * icons with their counts, the comment total and the comment entry) shows values taken from
     * xiaozuHuatiDetailsModle.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.tv_total_comment)
    TextView tvTotalComment;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.fala)
    LinearLayout fala;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Adapter for the comment rows, built over datas. Its single header sits at adapter position
     * 0, so data index i is shown at adapter position i + 1, and every notifyItemChanged here adds
     * that 1.
     */
    CommentpinglunAdapter xiaozhuHuatipinglunAdapter;
    /**
     * Article id from the "id" extra, 0 when the extra is absent. It is sent as ArticleId,
     * SourceId, TopicId or CollectionDataId, and it ends the detail URL.
     */
    int id;
    /**
     * Container inside the recycler header, assigned by getHeadView. getHeadDate empties and
     * refills it on each successful response.
     */
    LinearLayout llMian;
    /**
     * Comments loaded so far, in the order the server returned them. The list is changed in place,
     * and each change is followed by an adapter notify call so rows and data stay aligned.
     */
    List<CommemtPlModle.ItemsBean> datas;
    /**
     * Sort value sent with every comment list request, switched between "desc" and "asc" by the
     * sort icon in the like row.
     */
    String Sorttype="desc";
    /**
     * Which end the comment-total button jumped to last: true after scrolling to the first
     * comment, false after scrolling back to the header.
     */
    boolean scroll=false;
    /**
     * These three views come from the like row that getHeadDate inflates, so they stay null until
     * the first successful article response.
     */
    TextView nodata_lay;
    LinearLayout nonodata_lay;
    TextView tv_love_list;
    /**
     * Layout inflated as this screen's content before the bound views are used.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huati_details_text;
    }

    /**
     * Sets up the comment list only and requests no data. The header is added before the adapter
     * is attached, so llMian exists by the time getHeadDate's response arrives.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        id=getIntent().getIntExtra("id",0);
        datas = new ArrayList<>();
        // Change animations are switched off on the next line, so a like toggled through
        // notifyItemChanged redraws its row in place instead of cross-fading it.
        recyclerView.setFocusable(false);

        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Vertical, non-reversed layout manager, so comments run top to bottom below the header.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        xiaozhuHuatipinglunAdapter =new CommentpinglunAdapter(datas);
        // BaseQuickAdapter passes child-click positions already reduced by the header count.
        // datas.get(position) is therefore the tapped comment, and only the notify call needs the
        // +1.
        xiaozhuHuatipinglunAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_top_name:
                    case R.id.tv_comment:
                        // Tapping the name or comment text opens the sheet as a reply. The comment
                        // id becomes dataId, which pinglunPL sends as Pid.
                        showCommentDialog(datas.get(position).getName(),datas.get(position).getId());
                        break;
                    case R.id.iv_comment_zan:
                        // The count and flag change locally before dianzanPL is sent; its onError
                        // undoes them.
                        if(datas.get(position).isIsLaud()){
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount()-1);
                        }else{
                            datas.get(position).setLaudCount(datas.get(position).getLaudCount()+1);
                        }
                        datas.get(position).setIsLaud(!datas.get(position).isIsLaud());
                        // The +1 skips the header row: data index 3 is adapter position 4.
                        xiaozhuHuatipinglunAdapter.notifyItemChanged(position+1);
                        dianzanPL(datas.get(position).getId());
                        break;
                    case R.id.iv_comment_head:
                        Intent intent=new Intent();
                        // The user id goes into the extra as a String by concatenation, unlike the
                        // int "id" extra this screen reads.
                        intent.putExtra("id",""+datas.get(position).getUserId());
                        intent.setClass(ArticleDetailsActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

        // The delete popup opens only for rows whose author matches the signed-in userId. For any
        // other row the method returns false, leaving the long press unconsumed.
        xiaozhuHuatipinglunAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas.get(position).getUserId() != userId) {
                    return false;
                }
                View popView = LayoutInflater.from(ArticleDetailsActivity.this).inflate(R.layout.alert_shanchu,null);
                TextView shanchu=(TextView)popView.findViewById(R.id.shanchu);
                // Focusable, touchable and outside-touchable, with a background drawable set, so a
                // tap outside the popup closes it.
                final PopupWindow mSetPhotoPop = new PopupWindow(ArticleDetailsActivity.this);
                mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
                mSetPhotoPop.setFocusable(true);
                mSetPhotoPop.setTouchable(true);
                mSetPhotoPop.setOutsideTouchable(true);
                mSetPhotoPop.setContentView(popView);
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSetPhotoPop.dismiss();
                        // The position captured at long-press time is used for both the server
                        // delete and the local removal in dianzanD.
                        dianzanD(datas.get(position).getId(),position);
                    }
                });


                mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                float viewTop = location[1];
                int viewLeft = location[0];
                int popupHeight= popView.getMeasuredHeight();
                int width=popView.getMeasuredWidth();
                // x is half the row's width. y is the row's top on screen, raised by popupHeight plus
                // 80 px so the popup sits above the row.
                mSetPhotoPop.showAtLocation(view, Gravity.NO_GRAVITY,view.getWidth()/2,(int)viewTop-popupHeight-80);
                mSetPhotoPop.update();
                return true;
            }
        });
        // Callbacks raised by the adapter's own views: toDetails opens the same reply sheet as
        // tapping a row's name, and toPersion opens the profile of the given user id.
        xiaozhuHuatipinglunAdapter.setonitemlisner(new CommentpinglunAdapter.onitemlisner() {
            @Override
            public void toDetails(String name, int dataId) {
                showCommentDialog(name,dataId);
            }

            @Override
            public void toPersion(int id) {
                Intent intent=new Intent();
                intent.putExtra("id",""+id);
                intent.setClass(ArticleDetailsActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        xiaozhuHuatipinglunAdapter.openLoadAnimation();
        // Each load-more trigger fetches the current page with the current sort. getDate moves
        // page forward only while fewer than the total have been loaded.
        xiaozhuHuatipinglunAdapter.setOnLoadMoreListener(() -> {
            getDate(Sorttype);
        }, recyclerView);
        // The only header of the adapter. Every +1 position offset in this class depends on there
        // being exactly one.
        xiaozhuHuatipinglunAdapter.addHeaderView(getHeadView());
        // Footer used while paging: one layout plus the view ids shown for the loading, failed and
        // finished states.
        xiaozhuHuatipinglunAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.view_load_more;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.view_loading;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.view_fiale;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.view_end;
            }
        });
        recyclerView.setAdapter(xiaozhuHuatipinglunAdapter);
    }
    /**
     * Comment sheet most recently opened. Each showCommentDialog call replaces it, and its send
     * button dismisses it.
     */
    private BottomSheetDialog dialog;
    /**
     * dataId 0 opens a top-level comment with the general hint; any other value replies to comment
     * dataId with a hint built from name. Send trims the text. If nothing is left, it shows a
     * toast and keeps the sheet open; otherwise it dismisses the sheet and passes text and dataId
     * to pinglunPL.
     */
    private void showCommentDialog(String name,int dataId){
        dialog = new BottomSheetDialog(this,R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        dialog.show();
        commentText.setHint(dataId==0? "说点什么" :"回复:"+name);
        // The behavior is read from the frame the dialog wraps around the content, so this works
        // only after setContentView and show.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) commentView.getParent());
        // measure(0,0) passes UNSPECIFIED specs, so the view reports its natural height. That
        // height becomes the peek height, and the whole input row shows as soon as the sheet
        // opens.
        commentView.measure(0,0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)){
                    dialog.dismiss();
                    pinglunPL(comment,dataId);
                }else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // The color follows the raw length, so text made only of spaces still colors the
                // button even though send rejects it after trimming.
                if (!TextUtils.isEmpty(cs) && cs.length() > 0) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focus is requested so the text field is the active input when the sheet opens.
        commentText.setFocusable(true);
        commentText.requestFocus();
    }


    /**
     * Only the article is requested here. The first comment page follows from getHeadDate's
     * success, once the like row views exist.
     */
    @Override
    protected void initData() {
        super.initData();
        getHeadDate();

    }
    /**
     * Deletes comment CommentId from this article with a DELETE carrying a JSON body. On success
     * it shows a toast and removes data index dex; BaseQuickAdapter.remove applies the header
     * offset itself. On failure the list stays unchanged. A JSONException while building the body
     * is caught and only printed.
     */
    private void dianzanD(int CommentId,int dex) {

        try {
            DeleteRequest<String> post = OkGo.<String>delete("https://app-server.example/api/app/comment/delete")
                    .upJson(new JSONObject().put("ArticleId", id)
                            .put("CommentId", CommentId));
            post.headers("Authorization",token).execute(new StringCallback() {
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
     * Sends a like toggle for one comment to the same analyze/set endpoint used for article likes
     * and shares, told apart by AnalyzeType and the added CommentId. The row has already been
     * flipped locally. onError flips it back: a comment that went from 4 unliked to 5 liked
     * returns to 4 unliked.
     */
    private void dianzanPL(int CommentId) {

        try {
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("CommentId", CommentId)
                            .put("TypeValue", 0)
                            .put("AnalyzeType",2));
            post.headers("Authorization",token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("操作成功");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The row is searched by id, not by the original position, because a reload
                    // may have moved or replaced rows while the request was pending.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getId() == CommentId) {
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
     * Last parsed comment page. The comment-total button checks that it exists and has items
     * before scrolling.
     */
    CommemtPlModle xiaozuHuatiPinglunListModle;
    /**
     * Requests page `page` of ten comments for this article in the given sort order. Page 1
     * replaces datas; later pages append. With a total of 25, the first three calls leave 10, 20
     * and 25 rows, and page ends at 3 with load-more ended.
     */
    private void getDate(String Sorttype) {

        try {
            showLoading();
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/comment/list")
                    .upJson(new JSONObject().put("Page", page)
                            .put("PerPage", 10)
                            .put("TypeValue",0)
                            .put("ArticleId",id)
                            .put("Sort",Sorttype));
            post.headers("Authorization",token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The body is parsed before the status check. On a non-200 response it is
                    // parsed again as ErrorResponse to show the server's message.
                    xiaozuHuatiPinglunListModle = new Gson().fromJson(response.body(), CommemtPlModle.class);
                    if (response.code() == 200) {
                        // Page 1 means a fresh list after a first load, a sort change or a new
                        // comment, so old rows are removed before the new ones are added.
                        if(page==1) {
                            datas.clear();
                            xiaozhuHuatipinglunAdapter.notifyDataSetChanged();
                        }
                        if (xiaozuHuatiPinglunListModle != null) {
                            datas.addAll(xiaozuHuatiPinglunListModle.getItems());
                            // Start position of the inserted rows counting the header: going from
                            // 10 rows to 20 gives 20 - 10 + 1 = 11, the slot after header 0 and
                            // rows 1 to 10.
                            xiaozhuHuatipinglunAdapter.notifyItemRangeInserted(datas.size()-xiaozuHuatiPinglunListModle.getItems().size()+1, xiaozuHuatiPinglunListModle.getItems().size());
                            Log.e("persionDatassiz",""+datas.size());
                            // With no comments, the empty message shows, and the like row stays
                            // visible only if the article has likes. Once comments exist, the like
                            // row shows and the empty message hides.
                            if(datas.size()==0){
                                nodata_lay.setVisibility(View.VISIBLE);
                                if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                    nonodata_lay.setVisibility(View.GONE);
                                }else{
                                    nonodata_lay.setVisibility(View.VISIBLE);
                                }
                            }else{
                                nonodata_lay.setVisibility(View.VISIBLE);
                                nodata_lay.setVisibility(View.GONE);
                            }
                            // The button shows the count above its label when the total is
                            // positive, and only the label otherwise.
                            tvTotalComment.setText(xiaozuHuatiPinglunListModle.getTotal()>0? xiaozuHuatiPinglunListModle.getTotal()
                                    +"\n评论":"评论");
                            // An empty page ends paging at once. Otherwise paging continues only
                            // while loaded rows are fewer than the total, and page moves forward
                            // only in that case.
                            if(xiaozuHuatiPinglunListModle.getItems().size()==0){
                                xiaozhuHuatipinglunAdapter.loadMoreEnd();
                            }else{
                                if(datas.size()<xiaozuHuatiPinglunListModle.getTotal()) {
                                    xiaozhuHuatipinglunAdapter.loadMoreComplete();
                                    page++;
                                }else{
                                    xiaozhuHuatipinglunAdapter.loadMoreEnd();
                                }
                            }
                        }
                    } else {
                        // This local ErrorResponse shadows the field only inside this branch; the
                        // article model field keeps its value.
                        ErrorResponse xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (xiaozuHuatiDetailsModle != null) {
                            showToast(xiaozuHuatiDetailsModle.getMessage());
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
     * Article model from the last successful detail response, null until then. The onViewClicked
     * branches check it before acting.
     */
    ArticleDetalsModle xiaozuHuatiDetailsModle;
    /**
     * Loads the article and rebuilds llMian: a head view with title, author, source, date and read
     * count, then one view per article block, then the like row. Counters and icon tints in the
     * bottom bar are set from the same response. On a non-200 status it shows the server message
     * and closes the screen; on success it resets page to 1 and loads the first comment page.
     */
    private void getHeadDate() {

        try {
            showLoading();
            GetRequest<String> getRequest = OkGo.<String>get("https://app-server.example/api/app/article/detail/" + id);
            getRequest.headers("Authorization",token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // llMian is emptied before parsing, so a repeated call, for example after
                    // request 10003, does not stack a second copy of the content.
                    llMian.removeAllViews();
                    xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), ArticleDetalsModle.class);
                    if (response.code() == 200) {
                        if (xiaozuHuatiDetailsModle != null) {
                            // A zero count is shown as an empty string rather than "0".
                            tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount()>0?""+xiaozuHuatiDetailsModle.getPraiseCount():"");
                            tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?""+xiaozuHuatiDetailsModle.getCollectCount():"");
                            tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount()>0?""+xiaozuHuatiDetailsModle.getRetransmissionCount():"");
                            tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount()>0?xiaozuHuatiDetailsModle.getCommentCount()+"\n评论":"评论");
                            // A liked or saved article tints its icon and count blue and shows the
                            // count as a number, even when it is zero.
                            if(xiaozuHuatiDetailsModle.isPraise()){
                                ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                tvZanAmount.setTextColor(Color.rgb(31,135,219));
                                tvZanAmount.setText(""+xiaozuHuatiDetailsModle.getPraiseCount());
                            }
                            if(xiaozuHuatiDetailsModle.isCollect()){
                                ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                tvSave.setTextColor(Color.rgb(31,135,219));
                                tvSave.setText(""+xiaozuHuatiDetailsModle.getCollectCount());
                            }

                            View headView = LayoutInflater.from(ArticleDetailsActivity.this).inflate(R.layout.view_article_details_head_firstview,null);
                            TextView title = (TextView) headView.findViewById(R.id.tv_title);
                            TextView zuozhe = (TextView) headView.findViewById(R.id.zuozhe);
                            TextView danwei = (TextView) headView.findViewById(R.id.danwei);
                            TextView shijian = (TextView) headView.findViewById(R.id.shijian);
                            final TextView yuedu=(TextView) headView.findViewById(R.id.yuedu);
                            // Tapping the read count opens BijiyueduActivity with the article id,
                            // typeid 1 and the current read count.
                            yuedu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(ArticleDetailsActivity.this, BijiyueduActivity.class);
                                    intent.putExtra("id",id);
                                    intent.putExtra("typeid",1);
                                    intent.putExtra("number",xiaozuHuatiDetailsModle.getReadCount());
                                    startActivity(intent);
                                }
                            });
                            title.setText(xiaozuHuatiDetailsModle.getTitle());
                            // Author and source are hidden when null or empty and shown otherwise.
                            zuozhe.setVisibility(xiaozuHuatiDetailsModle.getAuthor()!=null&&!xiaozuHuatiDetailsModle.getAuthor().equals("")?View.VISIBLE:View.GONE);
                            zuozhe.setText(xiaozuHuatiDetailsModle.getAuthor());

                            danwei.setVisibility(xiaozuHuatiDetailsModle.getSource()!=null&&!xiaozuHuatiDetailsModle.getSource().equals("")?View.VISIBLE:View.GONE);
                            danwei.setText(xiaozuHuatiDetailsModle.getSource());
                            shijian.setText(xiaozuHuatiDetailsModle.getAddDate());
                            // Only the first ten characters of AddDate are kept, replacing the
                            // full value set on the line above.
                            shijian.setText(xiaozuHuatiDetailsModle.getAddDate().substring(0,10));
                            yuedu.setText("阅读:"+xiaozuHuatiDetailsModle.getReadCount());
                            llMian.addView(headView);
                            // Render article blocks: paragraphs as text, images with long-press save to gallery
                            for (int i = 0; i < xiaozuHuatiDetailsModle.getArticleBlocks().size(); i++) {
                                switch (xiaozuHuatiDetailsModle.getArticleBlocks().get(i).getType()){
                                    case "paragraph":
                                        View textView = LayoutInflater.from(ArticleDetailsActivity.this).inflate(R.layout.view_huati_details_head_text,null);
                                        TextView text = (TextView) textView.findViewById(R.id.text);
                                        // Only &nbsp; and <br> are converted. Any other markup is
                                        // shown as literal text.
                                        text.setText(xiaozuHuatiDetailsModle.getArticleBlocks().get(i).getData().getText().replaceAll("&nbsp;"," ").replaceAll("<br>","\n"));
                                        llMian.addView(textView);
                                        break;
                                    case "image":
                                        // Image blocks show their caption above or beside the
                                        // picture, as the layout places it, and Glide loads the
                                        // file URL into pic.
                                        View view = LayoutInflater.from(ArticleDetailsActivity.this).inflate(R.layout.view_huati_details_head_pic,null);
                                        TextView option = (TextView) view.findViewById(R.id.option);
                                        option.setVisibility(View.VISIBLE);
                                        option.setText(xiaozuHuatiDetailsModle.getArticleBlocks().get(i).getData().getCaption());
                                        final ImageView pic = (ImageView) view.findViewById(R.id.pic);
                                        Glide.with(ArticleDetailsActivity.this)
                                                .load(xiaozuHuatiDetailsModle.getArticleBlocks().get(i).getData().getFile().getUrl())
                                                .into(pic);
                                        view.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {
                                                // Only a BitmapDrawable in pic can be saved; any
                                                // other drawable is skipped.
                                                if (!(pic.getDrawable() instanceof BitmapDrawable)) {
                                                    return false;
                                                }
                                                Bitmap bitmap =((BitmapDrawable)pic.getDrawable()).getBitmap();
                                                Utils.saveToGallery(ArticleDetailsActivity.this,bitmap);
                                                // Returns false even after saving, so the long press
                                                // is left unconsumed.
                                                return false;
                                            }
                                        });
                                        llMian.addView(view);
                                        break;
                                }
                            }

                            // Like row: the sort icon for the comment list, the names of users who
                            // liked the article, and the empty-comment views used by getDate and
                            // refushHeadDate.
                            View zanView = LayoutInflater.from(ArticleDetailsActivity.this).inflate(R.layout.view_huati_details_head_dianzan,null);
                            final ImageView paixu = (ImageView) zanView.findViewById(R.id.paixu);
                            paixu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The icon is chosen from the old value before the flip.
                                    // Starting from "desc", the icon becomes paixuxia, Sorttype
                                    // becomes "asc", and the list reloads from page 1.
                                    paixu.setImageResource(Sorttype.equals("desc")?R.mipmap.paixuxia:R.mipmap.dlist);
                                    Sorttype=Sorttype.equals("desc")?"asc":"desc";
                                    page=1;
                                    getDate(Sorttype);
                                }
                            });
                            tv_love_list = (TextView) zanView.findViewById(R.id.tv_love_list);
                            tv_love_list.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent  intent=new Intent(ArticleDetailsActivity.this, DianzanListActivity.class);
                                    // The liker list screen gets the liker total, this article id
                                    // as TopicId, and TypeValue 0.
                                    intent.putExtra("number",xiaozuHuatiDetailsModle.getArticlePraisePagedList().getTotal());
                                    intent.putExtra("TopicId",id);
                                    intent.putExtra("TypeValue",0);
                                    startActivity(intent);
                                }
                            });
                            // Names are joined with "、" and the trailing separator is cut off: A
                            // and B give "A、B、", which becomes "A、B". That text and a suffix
                            // carrying the like count are passed to CommonUtils.setTextColor as
                            // two parts.
                            if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                tv_love_list.setText("");
                            }else{
                                String string="";
                                for (int j = 0; j < xiaozuHuatiDetailsModle.getArticlePraisePagedList().getItems().size(); j++) {
                                    string = string+xiaozuHuatiDetailsModle.getArticlePraisePagedList().getItems().get(j).getUserName() + "、";

                                }
                                CommonUtils.setTextColor(tv_love_list,string.substring(0,string.length()-1),"等"+xiaozuHuatiDetailsModle.getPraiseCount()+"人点赞");
                            }
                            nodata_lay=(TextView)zanView.findViewById(R.id.nodata_lay);
                            nonodata_lay=(LinearLayout)zanView.findViewById(R.id.nonodata_view);
                            // The like row starts hidden. getDate decides its visibility once the
                            // comment count is known.
                            nonodata_lay.setVisibility(View.GONE);
                            llMian.addView(zanView);
                            dismissLoading();
                            // The first comment page is requested only here, after nodata_lay,
                            // nonodata_lay and the model are assigned, because getDate reads all
                            // three.
                            page=1;
                            getDate(Sorttype);
                        }
                    } else {
                        // A non-200 article response ends the screen after its error message is
                        // shown.
                        dismissLoading();
                        ErrorResponse xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (xiaozuHuatiDetailsModle != null) {
                            showToast(xiaozuHuatiDetailsModle.getMessage());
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
     * Bottom-bar and toolbar clicks. Every action except back and menu does nothing until the
     * article model has loaded.
     */
    @OnClick({R.id.tv_total_comment,R.id.fl_share,R.id.fl_zan,R.id.fl_save,R.id.et_comments,R.id.iv_menu,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_total_comment:
                if(xiaozuHuatiDetailsModle!=null) {
                    // Scrolls only when at least one comment is loaded, alternating between target
                    // 1, the first comment, and target 0, the header, on each tap.
                    if(xiaozuHuatiPinglunListModle!=null && xiaozuHuatiPinglunListModle.getItems()!=null && xiaozuHuatiPinglunListModle.getItems().size()>0) {
                        scroll = !scroll;
                        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(this);
                        topSmoothScroller.setTargetPosition(scroll ? 1: 0);
                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
                    }
                }
                break;
            case R.id.fl_save:
                if (xiaozuHuatiDetailsModle == null) {
                    break;
                }
                // A saved article asks for confirmation before unsaving. An unsaved one opens the
                // folder picker, and the save finishes in onActivityResult.
                if (xiaozuHuatiDetailsModle.isCollect()) {
                    backDialog = new Dialog(ArticleDetailsActivity.this);
                    LayoutInflater factory = LayoutInflater.from(ArticleDetailsActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view2 = factory.inflate(R.layout.dialog_exit, null);
                    TextView title = (TextView) view2.findViewById(R.id.title);
                    title.setText("真的要取消收藏吗？");
                    TextView cancal = (TextView) view2.findViewById(R.id.cancal);
                    TextView submit = (TextView) view2.findViewById(R.id.submit);
                    cancal.setOnClickListener(new View.OnClickListener() {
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
                                // Unsaving sends a PUT to the collection endpoint with
                                // CollectionType 1 and this article id. Local state changes only
                                // on a 200 response.
                                PutRequest<String> collection = OkGo.<String>put("https://app-server.example/api/app/collection/add");
                                collection.headers("Authorization", token)
                                        .upJson(new JSONObject()
                                                .put("CollectionType", 1)
                                                .put("CollectionDataId", id))
                                        .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if(response.code()==200){
                                                showToast("取消成功");
                                                ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                                tvSave.setTextColor(Color.parseColor("#9D9EA3"));
                                                // The save count drops by one, and a result of zero
                                                // shows as empty.
                                                xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount()-1);
                                                tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?xiaozuHuatiDetailsModle.getCollectCount()+"":"");
                                                xiaozuHuatiDetailsModle.setCollect(false);
                                        }else{
                                            ErrorResponse xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (xiaozuHuatiDetailsModle != null) {
                                                showToast(xiaozuHuatiDetailsModle.getMessage());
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
                }else{
                    // The picker receives a serialized CollectionAdd for this user and article,
                    // plus its folder arguments. Its RESULT_OK comes back under request code
                    // 10004.
                    CollectionAdd collectionAdd = new CollectionAdd();
                    Intent intent = new Intent(this, ChoseCollectionActivity.class);

                    collectionAdd.setCollectionType(1);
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
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_zan:
                if (xiaozuHuatiDetailsModle != null) {
                    // The article like does not update the screen locally. dianzan re-reads the
                    // article after the server accepts it.
                    dianzan();
                }
                break;
            case R.id.fl_share:
                if(xiaozuHuatiDetailsModle!=null) {
                    // The share is recorded with zf and the share dialog opens at once, without
                    // waiting for the server.
                    zf();
                    ShareDialog shareDialog = new ShareDialog(this, id, 100,xiaozuHuatiDetailsModle.getTitle(),xiaozuHuatiDetailsModle.getAuthor(),"", "");
                    shareDialog.show();
                }
                break;
            case R.id.et_comments:
                if(xiaozuHuatiDetailsModle!=null) {
                    // dataId 0 makes the sheet post a top-level comment rather than a reply.
                    showCommentDialog("",0);
                }
                break;
        }
    }
    /**
     * Posts the article like action with AnalyzeType 1. The loading shown here is dismissed by
     * onError or by refushHeadDate, which re-reads counts and like state after a success.
     * setResult(RESULT_OK) lets the launching screen know something changed.
     */
    private void dianzan() {

        try {
            showLoading();
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 0)
            );
            post.headers("Authorization",token).execute(new StringCallback() {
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
     * Records a share with AnalyzeType 4. On success it adds one to the local share count and
     * shows the new value; on failure the count stays unchanged.
     */
    private void zf() {

        try {
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 4)
                            .put("TypeValue", 0));
            post.headers("Authorization",token).execute(new StringCallback() {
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
     * Re-reads the article after a like without rebuilding llMian. It updates only the bottom-bar
     * counts, the liker names, like-row visibility and the like icon. The model field is replaced
     * only by a non-null 200 response, so the save state also follows the server afterwards.
     */
    private void refushHeadDate() {
        try {
            GetRequest<String> getRequest = OkGo.<String>get("https://app-server.example/api/app/article/detail/" + id);
            getRequest.headers("Authorization",token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The body is parsed as an article only on a 200 status, so an error body
                    // never replaces the model.
                    ArticleDetalsModle refreshed = response.code() == 200 ? new Gson().fromJson(response.body(), ArticleDetalsModle.class) : null;
                    if (response.code() == 200) {
                        if (refreshed != null) {
                            xiaozuHuatiDetailsModle = refreshed;
                            tvZanAmount.setText(xiaozuHuatiDetailsModle.getPraiseCount()>0?""+xiaozuHuatiDetailsModle.getPraiseCount():"");
                            tvSave.setText(xiaozuHuatiDetailsModle.getCollectCount()>0?""+xiaozuHuatiDetailsModle.getCollectCount():"");
                            tvShared.setText(xiaozuHuatiDetailsModle.getRetransmissionCount()>0?""+xiaozuHuatiDetailsModle.getRetransmissionCount():"");
                            tvTotalComment.setText(xiaozuHuatiDetailsModle.getCommentCount()>0?xiaozuHuatiDetailsModle.getCommentCount()+"\n评论":"评论");
                            // With no likes, the liker text is cleared and the like row shows only
                            // if comments exist. With likes, the row always shows and the names
                            // are rebuilt as in getHeadDate.
                            if(xiaozuHuatiDetailsModle.getPraiseCount()==0){
                                tv_love_list.setText("");
                                if(datas.size()==0){
                                    nonodata_lay.setVisibility(View.GONE);
                                }else{
                                    nonodata_lay.setVisibility(View.VISIBLE);
                                }


                            }else{
                                nonodata_lay.setVisibility(View.VISIBLE);
                                String string="";
                                for (int j = 0; j < xiaozuHuatiDetailsModle.getArticlePraisePagedList().getItems().size(); j++) {
                                    string = string+xiaozuHuatiDetailsModle.getArticlePraisePagedList().getItems().get(j).getUserName() + "、";

                                }
                                CommonUtils.setTextColor(tv_love_list,string.substring(0,string.length()-1),"等"+xiaozuHuatiDetailsModle.getPraiseCount()+"人点赞");
                            }
                            // Both branches set the icon and color, so an unlike turns them back
                            // to white and grey, which getHeadDate alone never does.
                            if(xiaozuHuatiDetailsModle.isPraise()){
                                ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_blue));
                                tvZanAmount.setTextColor(Color.rgb(31,135,219));
                            }else{
                                ivZan.setImageDrawable(getResources().getDrawable(R.mipmap.zan_white));
                                tvZanAmount.setTextColor(Color.rgb(157,158,163));
                            }
                            dismissLoading();
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse xiaozuHuatiDetailsModle = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (xiaozuHuatiDetailsModle != null) {
                            showToast(xiaozuHuatiDetailsModle.getMessage());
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
     * Unsave confirmation dialog, kept in a field so its cancel and confirm handlers can dismiss
     * it.
     */
    Dialog backDialog;
    /**
     * Sends a DELETE for this id to the note endpoint. On success it sets RESULT_OK and closes the
     * screen.
     */
    private void shanchu() {


        try {
            showLoading();
            DeleteRequest<String> get = OkGo.<String>delete("https://app-server.example/api/app/note/" + id);
            get.headers("Authorization",token).execute(new StringCallback() {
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
     * Inflates the recycler header and keeps its ll_main container in llMian for getHeadDate to
     * fill.
     */
    private View getHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.view_huati_details_head,null);
        llMian = (LinearLayout) headView.findViewById(R.id.ll_main);
        return headView;
    }
    /**
     * Inflates view_foot and returns a new view on each call.
     */
    private View getFootView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.view_foot,null);
        return footView;
    }

    /**
     * SNAP_TO_START aligns the target row's top with the top of the list instead of scrolling only
     * until the row is visible, so jumping to position 1 puts the first comment at the top.
     */
    public class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }



    /**
     * Posts a top-level comment (Pid 0) on this article. On success it clears the bottom comment
     * entry, restores its hint, sets RESULT_OK and reloads comments from page 1.
     */
    private void pinglunWZ(String pl) {

        try {
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId", id)
                            .put("Pid", 0)
                            .put("TypeValue",0)
                            .put("Content",pl)
                    );
            post.headers("Authorization",token).execute(new StringCallback() {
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
     * Posts a comment whose Pid is plid: 0 for a top-level comment, otherwise the id of the
     * comment being answered. On success it reloads from page 1.
     */
    private void pinglunPL(String pl,int plid) {

        try {
            PostRequest<String> post = OkGo.<String>post("https://app-server.example/api/app/comment/add")
                    .upJson(new JSONObject().put("ArticleId", id)
                            .put("Pid", plid)
                            .put("TypeValue",0)
                            .put("Content",pl)
                    );
            post.headers("Authorization",token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ToastUtils.show("评论成功!");
                    page = 1;
                    getDate(Sorttype);
                    // After a top-level comment the list scrolls to position 1, the first comment
                    // row. The scroll starts right after the reload request is sent, before its
                    // response arrives.
                    if(plid==0) {
                        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(ArticleDetailsActivity.this);
                        topSmoothScroller.setTargetPosition(1);
                        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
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
     * Only RESULT_OK results are handled; any other result code leaves the screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 10003 reloads the whole article, rebuilding llMian and then the comment
                // list.
                case 10003:
                    getHeadDate();
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    setResult(RESULT_OK);
                    // The isCollect check keeps a repeated result from counting the same save
                    // twice. The model is non-null here because the save button only launches the
                    // picker after it has loaded.
                    if(!xiaozuHuatiDetailsModle.isCollect()){
                        ivSave.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        tvSave.setTextColor(Color.rgb(31,135,219));
                        xiaozuHuatiDetailsModle.setCollectCount(xiaozuHuatiDetailsModle.getCollectCount()+1);
                        tvSave.setText(""+xiaozuHuatiDetailsModle.getCollectCount());
                        xiaozuHuatiDetailsModle.setCollect(true);
                    }
                    break;
            }
        }
    }
}
