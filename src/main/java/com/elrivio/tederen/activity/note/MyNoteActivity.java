/*
 * Shows a paged list of the user's notes and note folders, either at the top level or inside one
 * folder when started with type "-1" and a CreatFolder extra. getNoteDates posts search parameters
 * built from the intent extras and the page counter. parseMyNoteDates maps the returned items to
 * adapter view types, then replaces or appends them depending on isFresh. Pull-to-refresh, delete
 * and move results and MyStoreEvent broadcasts all set isFresh and reload, while load-more
 * increments page first. An edit mode, entered from the popup menu, shows the delete/move bar and
 * makes row taps toggle selection; in selectNote mode the back button returns the selected notes
 * to the caller instead.
 */
package com.elrivio.tederen.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.note.adapter.MyNoteAdapter;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.note.parms.NoteLaud;
import com.elrivio.tederen.activity.note.parms.NoteSearchParms;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.store.CreateNewFolderActivity;
import com.elrivio.tederen.activity.store.event.MyStoreEvent;
import com.elrivio.tederen.activity.store.params.CreatFolder;
import com.elrivio.tederen.activity.store.params.DeleteParams;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PopupWindowUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the refresh listener, the adapter's child-click listener and its load-more listener, all
 * registered in initWidget. Selection and praise state live only in the adapter's item objects, so
 * every action reads them from noteAdapter.getData().
 */
public class MyNoteActivity extends MyActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_back)
    ImageView ivClose;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_add)
    ImageView ivMore;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.rv_note)
    RecyclerView rvNote;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_del_move)
    LinearLayout llDelMove;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    MyNoteAdapter noteAdapter;
    NoteSearchParms noteSearchParms;
    DeleteParams deleteParams;
    /**
     * Ids collected for the latest delete request; rebuilt on every delete tap.
     */
    List<Integer> integerList;
    /**
     * Root of the popup last shown from iv_add; initPopWindow wires its buttons and does nothing
     * while it is null.
     */
    View popView;
    /**
     * When true, ll_item taps toggle selection instead of opening the item; parseMyNoteDates
     * recomputes it after each load from the bar's visibility.
     */
    boolean isEdited;
    /**
     * True means the next response replaces the list and page is reset to firstPage; false means
     * the response is appended as the next page. parseMyNoteDates clears it after every parsed
     * response.
     */
    public boolean isFresh;
    List<MyNoteBean.ItemsBean> itemsBeanList;
    /**
     * Read from the "selectNote" extra; when set, the adapter is put back into edit mode after
     * every load and back returns the selected items as a result.
     */
    boolean selectNote;
    /**
     * Captures the inherited page value when the instance is constructed, so every refresh
     * restarts from that same page however far load-more has advanced.
     */
    private final int firstPage = page;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity Context; no extras are set, so
     * the screen opens at the top level with selectNote false.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, MyNoteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_note;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registration is needed for the Event subscriber below, which reloads the list on every
        // MyStoreEvent.
        EventBus.getDefault().register(this);
        TranslucentStatusUtil.initState(this, llTittle);
        // Starts with no data; parseMyNoteDates fills it after the first response.
        noteAdapter = new MyNoteAdapter(null);
        rvNote.setLayoutManager(new LinearLayoutManager(this));
        rvNote.setAdapter(noteAdapter);
        noteAdapter.setOnItemChildClickListener(this);
        subRefresh.setOnRefreshListener(this);
        // Passing rvNote lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        noteAdapter.setOnLoadMoreListener(this, rvNote);

        selectNote = getIntent().getBooleanExtra("selectNote",false);

    }

    @Override
    protected void initData() {
        super.initData();
        // The response arrives only after this method returns, so setting isFresh afterwards still
        // makes the first response replace the adapter data and keeps onError from rolling page
        // back. The page reset in getNoteDates has already been skipped, though, because isFresh
        // was still false when it ran.
        getNoteDates();
        isFresh = true;
        // Inside a folder, the title shows that folder's name taken from the CreatFolder extra.
        if (getIntent().getStringExtra("type") != null)
            if (getIntent().getStringExtra("type").equals("-1")) {
                tittle.setText(((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getFolderName());
            }
    }


    /**
     * Inside a folder, only the new-folder button gets a listener, and the new folder goes under
     * the current one. At the top level the parent is 0, and the edit button switches the screen
     * into edit mode.
     */
    private void initPopWindow() {
        if (popView != null) {
            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("-1")) {
                TextView newfolder = popView.findViewById(R.id.new_finder);
                TextView edit = popView.findViewById(R.id.tv_edit_more);
                newfolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra's parentId holds the id of the folder this screen shows (set
                        // in onItemChildClick), so the new folder is created inside it with the
                        // same role.
                        CreatFolder creatFolder = (CreatFolder) getIntent().getExtras().getSerializable("creatFolder");
                        Intent intent = new Intent(MyNoteActivity.this, CreateNewFolderActivity.class);
                        intent.putExtra("parentId", creatFolder.getParentId());
                        intent.putExtra("RoleId", creatFolder.getRoleId());
                        // 4 is the same type value the delete and move requests in this class
                        // send.
                        intent.putExtra("typeId", 4);
                        startActivity(intent);
                        PopupWindowUtils.popupWindow.dismiss();
                    }
                });
            } else {
                TextView newfolder = popView.findViewById(R.id.new_finder);
                TextView edit = popView.findViewById(R.id.tv_edit_more);

                newfolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyNoteActivity.this, CreateNewFolderActivity.class);
                        intent.putExtra("parentId", 0);
                        intent.putExtra("typeId", 4);
                        startActivity(intent);
                        PopupWindowUtils.popupWindow.dismiss();

                    }
                });


                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty list has nothing to select, so edit mode is refused and the
                        // popup closed.
                        if (noteAdapter.getData().size() == 0) {
                            showToast("无可编辑对象");
                            PopupWindowUtils.popupWindow.dismiss();
                            return;
                        }
                        // Hides the menu icon, shows the done label and the delete/move bar, and
                        // sets isEdited so later row taps toggle selection.
                        ivMenu.setVisibility(View.GONE);
                        tvDone.setVisibility(View.VISIBLE);
                        llDelMove.setVisibility(View.VISIBLE);
                        noteAdapter.setEdited(true);
                        isEdited = true;
                        PopupWindowUtils.popupWindow.dismiss();
                    }
                });

            }


        }

    }

    private void getNoteDates() {
        // Ends any running refresh animation at once; it is ended again when a response succeeds.
        subRefresh.finishRefresh();
        noteSearchParms = new NoteSearchParms();

        // In a folder the folder id sent is the CreatFolder parentId, which is the tapped folder's
        // own id; the top level sends 0.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("-1")) {
            noteSearchParms.setFolderId(((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId());
        } else {
            noteSearchParms.setFolderId(0);
        }
        // When viewing another user's notes, their id is sent and the write and add buttons are
        // hidden.
        if (getIntent().getStringExtra("VisitUserId") != null) {
            noteSearchParms.setVisitUserId(getIntent().getStringExtra("VisitUserId"));
            ivEdit.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);

        }


        // Only a refresh resets page; onLoadMoreRequested has already incremented it before
        // calling here.
        if (isFresh)
            page = firstPage;
        noteSearchParms.setPage(page);
        noteSearchParms.setPerPage(pagenum);
        noteSearchParms.setUserId(userId);
        // The JSON of noteSearchParms is the request body; token, userId, page and pagenum come
        // from the base class.
        OkGo.<String>post("https://notes.example/api/app/note/search").headers("Authorization", token).upJson(new Gson().toJson(noteSearchParms)).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more rolls page back so the next scroll asks for the same page
                // again. For example, page 3 fails, page returns to 2, and the retry increments it
                // to 3. A failed refresh leaves page and isFresh unchanged.
                if (!isFresh) {
                    page--;
                    noteAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Only status 200 is parsed as a page of items; other bodies are read as
                // ErrorResponse and its message is shown if present.
                if (response.code() == 200) {
                    Log.d("response", "onSuccess: " + response.body());
                    MyNoteBean myNoteBean = new Gson().fromJson(response.body(), MyNoteBean.class);
                    parseMyNoteDates(myNoteBean);
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null)
                        showToast(errorResponse.getMessage());
                }
                subRefresh.finishRefresh();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_edit, R.id.tv_del, R.id.tv_move, R.id.tv_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                WriteNotesActivity.tothis(this);
                break;
            case R.id.iv_back:
                // Outside selectNote mode, back first leaves edit mode while the bar is showing;
                // only a second back closes the screen.
                if (!selectNote && llDelMove.getVisibility() == View.VISIBLE) {
                    llDelMove.setVisibility(View.GONE);
                    ivMenu.setVisibility(View.VISIBLE);
                    tvDone.setVisibility(View.GONE);
                    noteAdapter.setEdited(false);
                } else {
                    if (selectNote) {

                        // hand the selected notes back to the caller
                        List<MyNoteBean.ItemsBean> noteBeanList = new ArrayList<>();
                        // Collects the items whose selected flag is set, in list order; an empty
                        // list is still returned.
                        for (int i = 0; i < noteAdapter.getData().size(); i++) {
                            if (noteAdapter.getData().get(i).isSelected())
                                noteBeanList.add(noteAdapter.getData().get(i));
                        }

                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(MyNoteActivity.this, WriteNotesActivity.class);
                        bundle.putSerializable("itemsBeans", (Serializable) noteBeanList);
                        intent.putExtras(bundle);
                        // The caller reads the list from the "itemsBeans" extra of this RESULT_OK
                        // intent.
                        setResult(RESULT_OK, intent);

                        finish();
                    } else

                        finish();
                }

                break;
            case R.id.iv_add:

                // Inside a folder a different popup layout is inflated; initPopWindow then picks
                // its listeners using the same type check.
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("-1")) {
                    popView = PopupWindowUtils.showPhotoPop(this, R.layout.alert_sc_lay1, ivMore);
                } else {
                    popView = PopupWindowUtils.showPhotoPop(this, R.layout.alert_sc_lay, ivMore);
                }
                initPopWindow();
                break;
            case R.id.tv_none:
                // This replaces the click listener bound to tv_none; this tap and later taps
                // open WriteNotesActivity.
                tvNone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WriteNotesActivity.tothis(MyNoteActivity.this);
                    }
                });
                WriteNotesActivity.tothis(this);
                break;
            case R.id.tv_del:
                // Gathers the ids of selected items; deleteFolder only shows a toast when none are
                // selected.
                deleteParams = new DeleteParams();
                integerList = new ArrayList<>();
                for (int i = 0; i < noteAdapter.getData().size(); i++) {
                    if (noteAdapter.getData().get(i).isSelected())
                        integerList.add(noteAdapter.getItem(i).getId());
                }
                deleteParams.setMiddleIds(integerList);
                deleteParams.setFolderType(4);
                deleteFolder(integerList, deleteParams);
                break;
            case R.id.tv_move:
                // Selected ids go to the chooser as a JSON array string, e.g. ids 5 and 9 become
                // "[5,9]".
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < noteAdapter.getData().size(); i++) {
                    if (noteAdapter.getData().get(i).isSelected())
                        jsonArray.put(noteAdapter.getData().get(i).getId());
                }
                if (jsonArray.length() == 0) {
                    showToast("请选择需要移动的文件夹");
                } else {
                    Intent intent = new Intent(MyNoteActivity.this, ChoseNoticeActivity.class);
                    // ParentId is the current folder's id when a CreatFolder extra with a nonzero
                    // parentId is present, and 0 otherwise.
                    if (getIntent().getSerializableExtra("creatFolder") != null) {
                        if (((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId() != 0) {
                            intent.putExtra("ParentId", ((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId());
                        } else {
                            intent.putExtra("ParentId", 0);
                        }
                    } else intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 4);
                    intent.putExtra("FolderIds", jsonArray.toString());
                    // Request code 10003 is matched in onActivityResult, which leaves edit mode
                    // and refreshes.
                    startActivityForResult(intent, 10003);
                }


                break;
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting isFresh makes getNoteDates reset page and the response replace the list.
        isFresh = true;
        getNoteDates();
    }

    /**
     * Sends a like toggle for the note and ignores the response; the caller changes the local
     * count without waiting. The catch covers only exceptions thrown while building or queuing the
     * request.
     */
    private void dianzan(int noteId) {
        NoteLaud noteLaud = new NoteLaud();
        noteLaud.setNoteId(noteId);
        noteLaud.setNoteAnalyzeType(1);
        try {
            OkGo.<String>post("https://notes.example/api/app/note/laud").headers("Authorization", token).upJson(new Gson().toJson(noteLaud)).execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<String> response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Child views are handled by id first. Unless an edit-mode row tap returns early, folder rows
     * then also handle the four folder buttons in the switch at the end.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.pinglun) {
            NoteDetailActivity.tothis(this, ((MyNoteBean.ItemsBean) adapter.getItem(position)).getMiddleId());
        } else if (view.getId() == R.id.zan) {
            // Praise state and count flip locally at once, e.g. a liked item with count 5 becomes
            // unliked with 4, and the row is redrawn.
            dianzan(((MyNoteBean.ItemsBean) adapter.getItem(position)).getMiddleId());
            if (((MyNoteBean.ItemsBean) adapter.getData().get(position)).isPraise()) {
                ((MyNoteBean.ItemsBean) adapter.getData().get(position)).setPraise(false);
                ((MyNoteBean.ItemsBean) adapter.getData().get(position)).setPraiseCount(((MyNoteBean.ItemsBean) adapter.getData().get(position)).getPraiseCount() - 1);
            } else {
                ((MyNoteBean.ItemsBean) adapter.getData().get(position)).setPraise(true);
                ((MyNoteBean.ItemsBean) adapter.getData().get(position)).setPraiseCount(((MyNoteBean.ItemsBean) adapter.getData().get(position)).getPraiseCount() + 1);
            }
            noteAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.isEditable1) {
            // view is the checkbox itself; its checked state after the tap is copied into the
            // item's selected flag.
            CheckBox checkBox = view.findViewById(R.id.isEditable1);
            if (checkBox.isChecked()) {
                ((MyNoteBean.ItemsBean) adapter.getItem(position)).setSelected(true);
            } else {
                ((MyNoteBean.ItemsBean) adapter.getItem(position)).setSelected(false);
            }
            noteAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.zhuanfa) {
            showToast("转发");
        } else if (view.getId() == R.id.ll_item) {
            // In edit mode a row tap flips selection and returns, so the folder-button switch
            // below is skipped.
            if (isEdited) {
                if (((MyNoteBean.ItemsBean) adapter.getItem(position)).isSelected()) {
                    ((MyNoteBean.ItemsBean) adapter.getItem(position)).setSelected(false);
                } else {
                    ((MyNoteBean.ItemsBean) adapter.getItem(position)).setSelected(true);
                }
                noteAdapter.notifyItemChanged(position);

                return;
            } else {
                // parseMyNoteDates gives attributeValue 2 items folder view types and
                // attributeValue 1 items note view types. A folder opens a new instance of this
                // screen whose CreatFolder parentId is the tapped folder's id, and that id becomes
                // the folderId of its search.
                if (((MyNoteBean.ItemsBean) adapter.getItem(position)).getAttributeValue() == 2) {
                    // open the folder in a new instance of this screen
                    CreatFolder creatFolder = new CreatFolder();
                    Intent intent = new Intent(MyNoteActivity.this, MyNoteActivity.class);
                    intent.putExtra("type", "-1");
                    creatFolder.setFolderName(((MyNoteBean.ItemsBean) adapter.getItem(position)).getFolderName());
                    creatFolder.setParentId(((MyNoteBean.ItemsBean) adapter.getItem(position)).getId());
                    creatFolder.setRoleId(((MyNoteBean.ItemsBean) adapter.getItem(position)).getRoleId());
                    creatFolder.setUserId(userId);
                    creatFolder.setTypeId(4);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("creatFolder", creatFolder);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (((MyNoteBean.ItemsBean) adapter.getItem(position)).getAttributeValue() == 1) {
                    // Note rows open their detail by middleId, as the pinglun button does.
                    NoteDetailActivity.tothis(this, ((MyNoteBean.ItemsBean) adapter.getItem(position)).getMiddleId());
                }
            }
        }

        // Only the two folder view types act here, and only for the four button ids; every other
        // click falls through.
        switch (adapter.getItemViewType(position)) {
            case MyNoteAdapter.TYPE_PUBLIC_FILE:
            case MyNoteAdapter.TYPE_PRIVATE_FILE:
                if (view.getId() == R.id.btnTop) {
                    // PUT to the item's middle endpoint with no body; on 200 autoRefresh triggers
                    // onRefresh, which reloads from the first page.
                    OkGo.<String>put("https://notes.example/api/app/middle/" + ((MyNoteBean.ItemsBean) adapter.getItem(position)).getId()).headers("Authorization", token).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                subRefresh.autoRefresh();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
                            }
                        }
                    });
                } else if (view.getId() == R.id.btnMove) {
                    // Moves one item through the same chooser and request code as the bulk move,
                    // with a one-element id array.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(noteAdapter.getData().get(position).getId());
                    Intent intent = new Intent(MyNoteActivity.this, ChoseNoticeActivity.class);

                    if ("-1".equals(getIntent().getStringExtra("type"))) {
                        // Inside a folder the chooser's ParentId is the current folder's id. At
                        // the top level it is 0.
                        intent.putExtra("ParentId", ((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId());
                    } else {
                        intent.putExtra("ParentId", 0);
                    }
                    intent.putExtra("TypeId", 4);
                    intent.putExtra("FolderIds", jsonArray.toString());
                    startActivityForResult(intent, 10003);

                } else if (view.getId() == R.id.btnReName) {
                    // Opens CreateNewFolderActivity prefilled with the item's role, id and current
                    // name.
                    UpdateFolder updateFolder = new UpdateFolder();
                    updateFolder.setRoleId(((MyNoteBean.ItemsBean) adapter.getItem(position)).getRoleId());
                    updateFolder.setMiddleId(((MyNoteBean.ItemsBean) adapter.getItem(position)).getId());
                    updateFolder.setFolderName(((MyNoteBean.ItemsBean) adapter.getItem(position)).getFolderName());
                    if (((MyNoteBean.ItemsBean) adapter.getItem(position)).getRoleId() == 3) {
                        List<Integer> integers = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            integers.add(((MyNoteBean.ItemsBean) adapter.getItem(position)).getId());
                        }
                        updateFolder.setUserIds(integers);
                    }
                    updateFolder.setTypeId(4);
                    CreateNewFolderActivity.tothis(this, updateFolder);

                } else if (view.getId() == R.id.btnDelete) {
                    // A one-element list means deleteFolder always sends the request.
                    deleteParams = new DeleteParams();
                    integerList = new ArrayList<>();
                    integerList.add(((MyNoteBean.ItemsBean) adapter.getItem(position)).getId());
                    deleteParams.setMiddleIds(integerList);
                    deleteParams.setFolderType(4);
                    deleteFolder(integerList, deleteParams);


                }
                break;

        }
    }

    /**
     * Posts the ids with folder type 4; an empty list only shows a toast. On 200 it hides the bar
     * and reloads from the first page, and parseMyNoteDates then clears isEdited because the bar
     * is gone.
     */
    private void deleteFolder(List<Integer> integerList, DeleteParams deleteParams) {
        if (integerList.size() != 0) {
            OkGo.<String>post("https://notes.example/api/app/middle/delete").headers("Authorization", token).upJson(new Gson().toJson(deleteParams)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() == 200) {
                        showToast("操作成功");
                        isFresh = true;
                        llDelMove.setVisibility(View.GONE);
                        tvDone.setVisibility(View.GONE);
                        ivMenu.setVisibility(View.VISIBLE);
                        noteAdapter.setEdited(false);
                        getNoteDates();
                    } else {
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null)
                            showToast(errorResponse.getMessage());
                    }

                }
            });
        } else showToast("请选择要删除的文件夹");

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError in getNoteDates undoes it if the load fails.
        page++;
        getNoteDates();
    }

    @Subscriber
    public void Event(MyStoreEvent event) {
        // Each event leaves edit mode in the adapter and reloads from the first page.
        isFresh = true;
        llDelMove.setVisibility(View.GONE);
        noteAdapter.setEdited(false);
        getNoteDates();
    }

    private void parseMyNoteDates(MyNoteBean myVisitNoteBean) {

        // map each item to the adapter's view type: folders by role, notes by image count
        itemsBeanList = new ArrayList<>();
        for (int i = 0; i < myVisitNoteBean.getItems().size(); i++) {
            // Every loaded item starts unselected, so no selection carries over a reload.
            myVisitNoteBean.getItems().get(i).setSelected(false);
            if (myVisitNoteBean.getItems().get(i).getAttributeValue() == 2) {
                // roleId 1 maps to the public folder view, and 2 or 3 to the private one. A folder
                // with any other roleId is still added with whatever type it already had.
                if (myVisitNoteBean.getItems().get(i).getRoleId() == 1) {
                    myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_PUBLIC_FILE);

                } else if (myVisitNoteBean.getItems().get(i).getRoleId() == 2) {
                    myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_PRIVATE_FILE);
                } else if (myVisitNoteBean.getItems().get(i).getRoleId() == 3) {
                    myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_PRIVATE_FILE);

                }
                itemsBeanList.add(myVisitNoteBean.getItems().get(i));
            } else {
                // Notes with empty data are dropped; only attributeValue 1 notes whose first data
                // entry has type 2 or 7 are kept.
                if (myVisitNoteBean.getItems().get(i).getData().size() != 0)
                    if (myVisitNoteBean.getItems().get(i).getAttributeValue() == 1) {
                        if (myVisitNoteBean.getItems().get(i).getData().get(0).getType() == 2) {
                            // The image count picks the layout: 1, 2, 3, 4 and 6 map to matching
                            // types. A note with 5 images keeps its previous type but is still
                            // added.
                            if (myVisitNoteBean.getItems().get(i).getData().get(0).getArticleImgUrl().size() == 1) {

                                myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_ONE_PIC);
                            } else if (myVisitNoteBean.getItems().get(i).getData().get(0).getArticleImgUrl().size() == 2) {
                                myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_TWO_PIC);
                            } else if (myVisitNoteBean.getItems().get(i).getData().get(0).getArticleImgUrl().size() == 3) {
                                myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_THREE_PIC);
                            } else if (myVisitNoteBean.getItems().get(i).getData().get(0).getArticleImgUrl().size() == 4) {
                                myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_FOUR_PIC);
                            } else if (myVisitNoteBean.getItems().get(i).getData().get(0).getArticleImgUrl().size() == 6) {
                                myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_SIX_PIC);
                            }
                            itemsBeanList.add(myVisitNoteBean.getItems().get(i));

                        } else if (myVisitNoteBean.getItems().get(i).getData().get(0).getType() == 7) {
                            myVisitNoteBean.getItems().get(i).setType(MyNoteAdapter.TYPE_FILE);

                            itemsBeanList.add(myVisitNoteBean.getItems().get(i));
                        }
                    }
            }
        }
        // On refresh an empty result hides the search bar and list and shows the empty-state text;
        // on load-more the items are appended.
        if (isFresh) {
            if (itemsBeanList.size() == 0) {
                searchLay.setVisibility(View.GONE);
                subRefresh.setVisibility(View.GONE);
                tvNone.setVisibility(View.VISIBLE);
                tvNone.setText(Html.fromHtml(getResources().getString(R.string.note_empty)));
            }
            noteAdapter.replaceData(itemsBeanList);
        } else {
            noteAdapter.addData(itemsBeanList);
        }

        // The end check uses the raw item count, not the filtered list. For example, with pagenum
        // 10, ten items returned with three filtered out still allows more loading.
        if (myVisitNoteBean.getItems().size() < pagenum) {
            noteAdapter.loadMoreEnd();
        } else noteAdapter.loadMoreComplete();

        if (selectNote)
            noteAdapter.setEdited(true);

        // After every load, row taps toggle selection only while the delete and move bar is
        // showing; otherwise they open items.
        isEdited = llDelMove.getVisibility() == View.VISIBLE;
        // Cleared so that later load-more responses are appended rather than replacing the list.
        isFresh = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the move chooser, whatever resultCode, leaves edit mode and starts
        // autoRefresh, which calls onRefresh. INVISIBLE is not VISIBLE, so the next parse also
        // leaves isEdited false.
        if (requestCode == 10003) {
            isEdited = false;
            tvDone.setVisibility(View.INVISIBLE);
            llDelMove.setVisibility(View.INVISIBLE);
            ivMenu.setVisibility(View.VISIBLE);
            noteAdapter.setEdited(false);
            subRefresh.autoRefresh();
        }
    }
}
