/*
 * Shows one note as a list: a header with title, author, time and read count, the note's body
 * blocks, a row summarising who praised it, and a footer that holds a nested, paged comment list.
 * initWidget builds both adapters. initData then reads the note id from the launch intent and
 * fetches the detail. The first comment page is requested from parseDetails, after the body rows
 * are added. A successful comment post refetches page 1 with isRefresh set, so parseCommentsDates
 * merges the newest comment in rather than appending. Comment praise taps flip the flag locally
 * first and are reversed if the request fails.
 */
package com.elrivio.tederen.activity.note;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.adapter.NoteCommentsAdapter;
import com.elrivio.tederen.activity.note.adapter.NoteDetailAdapter;
import com.elrivio.tederen.activity.note.bean.LoveListsBean;
import com.elrivio.tederen.activity.note.bean.NoteComments;
import com.elrivio.tederen.activity.note.bean.NoteDetailBean;
import com.elrivio.tederen.activity.note.parms.AddComments;
import com.elrivio.tederen.activity.note.parms.CommentsParms;
import com.elrivio.tederen.activity.note.parms.NoteLaud;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.DateFormat;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the send action of the bottom comment input through onEditorAction, and load-more for
 * the nested comment list through onLoadMoreRequested.
 */
public class NoteDetailActivity extends MyActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Note id taken from the intent, or -1 when the extra is missing; it is used in every request
     * path and as NoteId in posted comments and praise calls.
     */
    public int middleId;
    /**
     * Both views are inflated in initWidget; parseDetails looks up the header's text views, and
     * initFooterView takes the footer's nested RecyclerView.
     */
    View headerView;
    View footerView;
    RecyclerView rvFooter;
    NoteCommentsAdapter commentsAdapter;
    NoteDetailAdapter noteDetailAdapter;
    /**
     * Rebuilt from scratch on each parseDetails call and then appended to noteDetailAdapter.
     */
    List<NoteDetailBean.DataBean> dataBeanList;

    @BindView(R.id.rv_note_detail)
    RecyclerView rvDetails;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_comments)
    CleanEditText etComments;
    @BindView(R.id.tv_total_comment)
    TextView tv_total_comment;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_zan_amount)
    TextView tv_zan_amount;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_shared)
    TextView tv_shared;
    @BindView(R.id.ll_lay)
    LinearLayout llLay;
    @BindView(R.id.fl_save)
    FrameLayout flSave;


    /**
     * The extra key "middleId" must match the key initData reads, or the screen loads with id -1.
     */
    public static void tothis(Context context, int middleId) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("middleId", middleId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Starts with no data; body rows arrive later through parseDetails.
        noteDetailAdapter = new NoteDetailAdapter(null);
        rvDetails.setLayoutManager(new LinearLayoutManager(NoteDetailActivity.this));
        headerView = LayoutInflater.from(this).inflate(R.layout.note_main_header, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_note_comment, null);
        noteDetailAdapter.addHeaderView(headerView);
        noteDetailAdapter.addFooterView(footerView);
        rvDetails.setAdapter(noteDetailAdapter);
        // Creates commentsAdapter, so it must run before the listener calls on commentsAdapter
        // below, which would otherwise hit a null field.
        initFooterView(footerView);
        etComments.setOnEditorActionListener(this);
        noteDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                if (id == R.id.tv_love_list) {
                    try {
                        // Fetches page 1 of the note's praise list with PerPage 1000, so up to
                        // 1000 entries come back in one response; JSONObject.put can throw
                        // JSONException, which the catch below handles.
                        OkGo.<String>post("https://notes-api.example/api/app/note/praise-page").headers("Authorization", token).upJson(new JSONObject().put("NoteId", middleId).put("Page", 1).put("PerPage", 1000)).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    LoveListsBean data = new Gson().fromJson(response.body(), LoveListsBean.class);
                                    // An empty praise list shows a toast instead of opening the
                                    // list screen.
                                    if (data.getTotal() == 0) {
                                        showToast("暂无人点赞");
                                    } else {
                                        LoveListsActivity.tothis(NoteDetailActivity.this, data);
                                    }
                                } else {
                                    // Non-200 bodies are read as ErrorResponse, and the toast
                                    // appears only when that parse yields an object.
                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                    if (errorResponse != null) {
                                        String message = errorResponse.getMessage();
                                        showToast(message);
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (id == R.id.m_view) {
                    // Opens a new detail screen for the tapped block's own id.
                    tothis(NoteDetailActivity.this, ((NoteDetailBean.DataBean) baseQuickAdapter.getData().get(i)).getId());
                }
            }
        });
        // toReplay hands the comment author's name and the comment id to the reply dialog, where
        // the id becomes the new comment's parent.
        commentsAdapter.setOnItemListener(new NoteCommentsAdapter.onItemListener() {
            @Override
            public void toReplay(String name, int commentId) {
                showCommentDialog(name, commentId);
            }

        });
        commentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_comment) {
                    showCommentDialog(((NoteComments.ItemsBean) baseQuickAdapter.getData().get(i)).getName(), ((NoteComments.ItemsBean) baseQuickAdapter.getData().get(i)).getId());
                } else if (view.getId() == R.id.iv_comment_zan) {
                    ((NoteComments.ItemsBean) baseQuickAdapter.getData().get(i)).setIsLaud(!((NoteComments.ItemsBean) baseQuickAdapter.getData().get(i)).isIsLaud());
                    // The praise flag is flipped and redrawn before the request is sent; dianZan
                    // reverses it if the server call fails.
                    commentsAdapter.notifyItemChanged(i);
                    dianZan(middleId, ((NoteComments.ItemsBean) baseQuickAdapter.getData().get(i)).getId());
                }
            }
        });
    }

    /**
     * @param noteId        点赞的笔记id
     * @param noteCommentId 点赞的评论id
     *                      对笔记评论点赞
     */
    private void dianZan(int noteId, final int noteCommentId) {
        // Sends the note id and the comment id together, with analyse type 2, as the praise
        // request body.
        NoteLaud laudParms = new NoteLaud();
        laudParms.setNoteId(noteId);
        laudParms.setNoteCommentId(noteCommentId);
        laudParms.setNoteAnalyzeType(2);
        try {
            OkGo.<String>post("https://notes-api.example/api/app/note/laud").headers("Authorization", token).upJson(new Gson().toJson(laudParms)).execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network or transport errors and non-200 replies both go through
                    // undoCommentLaud, so on failure the flag ends where it started.
                    undoCommentLaud(noteCommentId);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() != 200) {
                        undoCommentLaud(noteCommentId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the row up by comment id rather than by position, so a refresh that inserts a row
     * while the request is pending does not flip the wrong item; the failure toast shows even when
     * no row matches.
     */
    private void undoCommentLaud(int noteCommentId) {
        List<NoteComments.ItemsBean> data = commentsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == noteCommentId) {
                data.get(i).setIsLaud(!data.get(i).isIsLaud());
                commentsAdapter.notifyItemChanged(i);
                break;
            }
        }
        showToast("点赞失败");
    }

    /**
     * Replaced on each showCommentDialog call; the send button's listener dismisses whichever
     * dialog was created last.
     */
    private BottomSheetDialog dialog;

    private void showCommentDialog(String name, int commentId) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        commentText.setHint("回复:" + name);
        // The bottom sheet parent only exists after setContentView, so this lookup has to follow
        // it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // A measure spec of 0 is UNSPECIFIED, so the view reports its natural height, and using
        // that as the peek height opens the sheet with the whole input visible.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentText.getText().toString().trim();
                // Any non-blank trimmed text is sent, whatever colour the button currently shows;
                // blank text only shows a toast and keeps the dialog open.
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    HideKeyboard(llLay);
                    AddComments comments = new AddComments();
                    comments.setNoteId(middleId);
                    comments.setContent(content);
                    // The replied-to comment id becomes the parent id, whereas the bottom input
                    // sends 0.
                    comments.setPid(commentId);
                    comments.setUserId(userId);
                    pushComments(comments);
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
                // Counts raw, untrimmed characters: with "ab" the button keeps the first colour
                // and "abc" switches it; only the colour changes, not whether sending works.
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
        dialog.show();
    }

    /**
     * 底部的评论列表；
     *
     * @param view 底部视图
     */
    private void initFooterView(View view) {
        rvFooter = view.findViewById(R.id.rv_replay_comment);
        rvFooter.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new NoteCommentsAdapter();
        // Binds load-more to the nested list, so scrolling that list's end calls
        // onLoadMoreRequested.
        commentsAdapter.setOnLoadMoreListener(this, rvFooter);
        rvFooter.setAdapter(commentsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extra gives -1, which then goes into the request path unchanged.
        middleId = getIntent().getIntExtra("middleId", -1);
        getNoteDetails(middleId);
    }

    /**
     * 获取笔记详情的接口
     *
     * @param middleId 笔记id
     */
    private void getNoteDetails(int middleId) {
        // The note id is part of the GET path, and the token header comes from the base activity.
        OkGo.<String>get("https://notes-api.example/api/app/note/" + middleId).headers("Authorization", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    NoteDetailBean noteDetail = new Gson().fromJson(response.body(), NoteDetailBean.class);
                    parseDetails(noteDetail);
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        String message = errorResponse.getMessage();
                        showToast(message);
                    }
                }
            }
        });
    }

    /**
     * 笔记详情的解析；
     *
     * @param detail 笔记详情
     */
    private void parseDetails(NoteDetailBean detail) {
        // A new list each call, so the rows added below are only this response's blocks.
        dataBeanList = new ArrayList<>();
        TextView tv_title = headerView.findViewById(R.id.tv_title);
        TextView tv_author = headerView.findViewById(R.id.tv_author);
        TextView tv_time = headerView.findViewById(R.id.tv_time);
        TextView tv_read_count = headerView.findViewById(R.id.tv_read_count);
        TextView tv_del = headerView.findViewById(R.id.tv_del);
        TextView tv_edit = headerView.findViewById(R.id.tv_edit);
        tv_title.setText(detail.getTitle());
        tv_author.setText(detail.getName());
        // The created date is formatted through DateFormat.switchTime before display.
        tv_time.setText(DateFormat.switchTime(detail.getCreatedDate()));
        tv_read_count.setText("阅读:" + detail.getReadCount());
        tv_zan_amount.setText(detail.getPraiseCount() + "");
        tv_save.setText(detail.getCollectCount() + "");
        tv_shared.setText(detail.getRetransmissionCount() + "");
        // The comment count and a line break are shown as two lines in one view.
        tv_total_comment.setText(detail.getCommentCount() + "\n评论");
        // A praised note gets the highlight colour and the filled icon; otherwise only the icon
        // changes and the text colour is left as it was.
        if (detail.isIsPraise()) {
            tv_zan_amount.setText(detail.getPraiseCount() + "");
            tv_zan_amount.setTextColor(Color.rgb(31, 135, 219));
            iv_zan.setImageDrawable(getResources().getDrawable(R.mipmap.yidianzhan));
        } else {
            tv_zan_amount.setText(detail.getPraiseCount() + "");
            iv_zan.setImageDrawable(getResources().getDrawable(R.mipmap.dianzhang));
        }
        if (detail.isCollection()) {
            tv_save.setText(detail.getCollectCount() + "");
            tv_save.setTextColor(Color.rgb(31, 135, 219));
            iv_save.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
        } else {
            tv_save.setText(detail.getCollectCount() + "");
            iv_save.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
        }
        tv_del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Deletes the note by id and closes the screen only on a 200 reply.
                OkGo.<String>delete("https://notes-api.example/api/app/note/" + middleId)
                        .headers("Authorization", token).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            NoteDetailActivity.this.finish();
                        } else {//错误提示
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                String message = errorResponse.getMessage();
                                showToast(message);
                            }
                        }
                    }
                });
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("编辑");
            }
        });
        // Maps server block types to adapter row types: 1 with content becomes text, 2 with a file
        // becomes an image, 7 becomes a note link; all other blocks are skipped.
        for (int i = 0; i < detail.getData().size(); i++) {
            if (detail.getData().get(i).getType() == 1 && detail.getData().get(i).getContent() != null) {
                detail.getData().get(i).setmType(NoteDetailAdapter.TYPE_TXT);
                dataBeanList.add(detail.getData().get(i));
            } else if (detail.getData().get(i).getType() == 2 && detail.getData().get(i).getFile() != null) {
                detail.getData().get(i).setmType(NoteDetailAdapter.TYPE_IMG);
                dataBeanList.add(detail.getData().get(i));
            } else if (detail.getData().get(i).getType() == 7) {
                detail.getData().get(i).setmType(NoteDetailAdapter.TYPE_NOTE);
                dataBeanList.add(detail.getData().get(i));
            }
        }
        // 点赞人显示：一人显示其名，两人及以上显示前两人
        String dianzan = "";
        // With praisers [A, B, C] the string is "A、B"; with [A] it is "A"; with none it stays
        // empty.
        if (detail.getNotePraisePagedList().getItems().size() > 0)
            if (detail.getNotePraisePagedList().getItems().size() == 1) {
                dianzan = detail.getNotePraisePagedList().getItems().get(0).getUserName();
            }
        if (detail.getNotePraisePagedList().getItems().size() >= 2) {
            dianzan = detail.getNotePraisePagedList().getItems().get(0).getUserName() + "、" + detail.getNotePraisePagedList().getItems().get(1).getUserName();
        }
        // The summary row is appended last, so it sits after the body blocks and before the
        // footer; it carries the names and the total praise count.
        dataBeanList.add(new NoteDetailBean.DataBean(NoteDetailAdapter.TYPE_TOTAL, dianzan, detail.getNotePraisePagedList().getTotal()));//添加点赞的数据
        noteDetailAdapter.addData(dataBeanList);
        // Comments load only after the body has been added, so the footer list fills after the
        // rows above it.
        getCommentsDates(middleId);//获取评论列表的数据；
    }

    /**
     * 获取评论列表
     *
     * @param middleId 笔记id
     */
    private void getCommentsDates(int middleId) {
        // page and pagenum come from the base activity and are shared with load-more and the
        // post-refresh path.
        CommentsParms commentsParms = new CommentsParms();
        commentsParms.setNoteId(middleId);
        commentsParms.setPage(page);
        commentsParms.setPerPage(pagenum);
        OkGo.<String>post("https://notes-api.example/api/app/note/comment-list").headers("Authorization", token).upJson(new Gson().toJson(commentsParms)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    NoteComments comments = new Gson().fromJson(response.body(), NoteComments.class);
                    parseCommentsDates(comments);
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        String message = errorResponse.getMessage();
                        showToast(message);
                    }
                }
            }
        });
    }

    /**
     * Set only by a successful comment post and cleared at the end of every parseCommentsDates
     * call.
     */
    boolean isRefresh = false;

    private void parseCommentsDates(NoteComments comments) {
        // An empty page ends load-more and changes nothing else.
        if (comments.getItems().size() == 0) {
            commentsAdapter.loadMoreEnd();
        } else {
            // Fewer than 10 items marks the last page: 7 items call loadMoreEnd, while 10 items
            // call loadMoreComplete and keep paging open.
            if (comments.getItems().size() < 10) {
                commentsAdapter.loadMoreEnd();
            } else {
                commentsAdapter.loadMoreComplete();
            }
            // Refresh path: the first item of the fresh page 1 is inserted at the top, and the
            // rest of the loaded list is kept. If the first shown comment is that same item, it is
            // replaced instead.
            if (isRefresh) {
                List<NoteComments.ItemsBean> data = commentsAdapter.getData();
                // Example: loaded ids [5, 4, 3] with a fresh page starting at 6 give [6, 5, 4, 3];
                // a fresh page starting at 5 removes the old 5 and inserts the new one, giving [5,
                // 4, 3].
                if (data.size() != 0 && data.get(0).getId() == comments.getItems().get(0).getId()) {
                    data.remove(0);
                }
                data.add(0, comments.getItems().get(0));
                commentsAdapter.replaceData(data);
            } else {
                commentsAdapter.addData(comments.getItems());
            }
        }
        // Reset on every path, including the empty page, so the next load-more appends normally.
        isRefresh = false;
    }

    @OnClick({R.id.fl_save, R.id.iv_back})
    public void onViewClicked(View view) {
        // Save opens the collection chooser; back closes the screen.
        switch (view.getId()) {
            case R.id.fl_save://收藏
                CollectionAdd collectionAdd = new CollectionAdd();
                Intent saveIntent = new Intent(NoteDetailActivity.this, ChoseCollectionActivity.class);
                collectionAdd.setCollectionType(4);//收藏的类型，笔记是4
                collectionAdd.setUserId(userId);//userid
                collectionAdd.setCollectionDataId(middleId);//笔记id
                Bundle be = new Bundle();
                be.putSerializable("collectionAdd", collectionAdd);
                saveIntent.putExtras(be);
                // These extras, and the empty JSON array "[]" sent as text for FolderIds, are
                // passed unchanged to the collection folder chooser, which saves in "sc" mode.
                saveIntent.putExtra("Type", "sc");
                saveIntent.putExtra("ParentId", 0);
                saveIntent.putExtra("TypeId", 3);
                JSONArray ids = new JSONArray();
                saveIntent.putExtra("FolderIds", ids.toString());
                startActivity(saveIntent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared counter before fetching, so each load-more requests the next page.
        page++;
        getCommentsDates(middleId);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action with non-blank text posts; other actions fall through unchanged.
        if (actionId == EditorInfo.IME_ACTION_SEND && textView.getText().toString().trim().length() != 0) {
            AddComments comments = new AddComments();
            comments.setNoteId(middleId);
            comments.setContent(textView.getText().toString().trim());
            // Parent 0 marks a top-level comment, unlike replies from the dialog.
            comments.setPid(0);
            comments.setUserId(userId);
            pushComments(comments);
            // The input is cleared right away, before the post succeeds.
            etComments.setText("");
            etComments.setHint("说点什么...");
        }
        // Returning false leaves the editor event unconsumed.
        return false;
    }

    /**
     * 发送评论
     *
     * @param addComments 评论参数
     */
    private void pushComments(AddComments addComments) {
        // Only onSuccess is overridden, so a failed post gives no feedback and leaves isRefresh
        // unset.
        OkGo.<String>post("https://notes-api.example/api/app/note/add-comment").headers("Authorization", token).upJson(new Gson().toJson(addComments)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                isRefresh = true;
                // Page 1 is refetched so the new comment can be merged at the top. Load-more then
                // continues from the last loaded page.
                int loadedPage = page;
                page = 1;
                getCommentsDates(middleId);
                // Restoring page here is enough because getCommentsDates has already copied page 1
                // into the request body.
                page = loadedPage;
            }
        });
    }
}
