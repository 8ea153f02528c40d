/*
 * Shows one level of the user's collection as a paged list of folders and saved articles: the root
 * level when the "type" extra is anything but "-1", or the subfolder described by a serialized
 * CreatFolder extra when it is "-1". getCollections posts the search parameters. parseDates maps
 * each returned item to an adapter view type and either replaces or appends the list, depending on
 * the shared isFresh flag. Load-more raises page before fetching. Pull-refresh, a posted
 * MyStoreEvent, a successful delete and the move picker's result all reset page to firstPage and
 * set isFresh, so they reload from the top. A popup turns on edit mode, and the selections made
 * there drive batch delete and move.
 */
package com.elrivio.tederen.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.search.MainBodyTextActivity;
import com.elrivio.tederen.activity.store.adapter.MyStoreAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.store.event.MyStoreEvent;
import com.elrivio.tederen.activity.store.params.CollectionParams;
import com.elrivio.tederen.activity.store.params.CreatFolder;
import com.elrivio.tederen.activity.store.params.DeleteParams;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PopupWindowUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity passes itself to the adapter as both the load-more listener and the child-click
 * listener in initWidget. That is how onLoadMoreRequested and onItemChildClick get called from the
 * list.
 */
public class MyStoreActivity extends MyActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.add_file)
    ImageView addFile;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    /**
     * Created with null data, so the list starts empty. parseDates is the only place that fills
     * it, through replaceData or addData.
     */
    MyStoreAdapter myStoreAdapter;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    LinearLayoutManager manager;
    /**
     * Rebuilt from the intent extras on every getCollections call, so no filter carries over
     * between requests.
     */
    CollectionParams collectionParams;
    /**
     * When true, the next successful response replaces the whole list instead of being appended.
     * Every refresh path sets it, and the end of parseDates clears it.
     */
    public boolean isFresh;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.all_chose)
    TextView allChose;
    /**
     * Rebuilt on each parseDates call. It holds only the items that got an adapter view type.
     */
    List<MyStoreBean.ItemsBean> itemsBeans;
    /**
     * Mirrors the adapter's edit mode. In onItemChildClick it decides whether a row tap toggles
     * selection or opens the item.
     */
    boolean isEdited;
    DeleteParams deleteParams;
    @BindView(R.id.ll_del_move)
    LinearLayout llDelMove;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    /**
     * Ids of the rows to delete. It is rebuilt on each delete click before being handed to
     * deleteFolder.
     */
    List<Integer> integerList;
    /**
     * The popup view returned by PopupWindowUtils.showPhotoPop. initPopEvent looks its buttons up
     * here, so it must be assigned before that method runs.
     */
    View popView;
    /**
     * Holds the inherited page value as it was when initData ran. Each refresh restores page to
     * it, so a reload starts from the same first page that the first load used.
     */
    private int firstPage;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_to_collection;
    }

    /**
     * Opens the root-level listing. Any type other than "-1" makes getCollections use folder id 0.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
     */
    public static void tothis(Context context, String type) {
        Intent intent = new Intent(context, MyStoreActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        EventBus.getDefault().register(this);
        // A null data list gives the adapter an empty list, so the screen starts empty until the
        // first response arrives.
        myStoreAdapter = new MyStoreAdapter(null);
        manager = new LinearLayoutManager(this);
        rvMyStore.setLayoutManager(manager);
        rvMyStore.setAdapter(myStoreAdapter);
        // Keeps load-more from firing when the first page of rows does not fill the RecyclerView.
        myStoreAdapter.disableLoadMoreIfNotFullPage(rvMyStore);
        myStoreAdapter.setOnLoadMoreListener(this, rvMyStore);
        // Pull-to-refresh leaves edit mode on screen and reloads from firstPage. isEdited itself
        // is cleared later, in parseDates, once the refreshed response arrives.
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFresh = true;
                page = firstPage;
                llDelMove.setVisibility(View.GONE);
                myStoreAdapter.setEdited(false);
                allChose.setVisibility(View.GONE);
                getCollections();
            }
        });

        myStoreAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // firstPage has to be captured before the first fetch, because onLoadMoreRequested changes
        // page from then on.
        firstPage = page;
        getCollections();
        // The request is asynchronous, so isFresh is already false when the first response
        // arrives. That first page is therefore appended to the empty list, and an empty first
        // response goes to loadMoreEnd instead of replaceData.
        isFresh = false;
        // Only subfolder screens carry a CreatFolder, and its folder name becomes the title. The
        // root screen keeps the title from the layout.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("-1")) {
            tvName.setText(((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getFolderName());
        }
    }


    /**
     * Wires the buttons of whichever popup onViewClicked just showed. At the root there are two
     * buttons: new folder and edit. In a subfolder there are four: new folder, edit, and two share
     * entries. Each handler dismisses the shared PopupWindowUtils.popupWindow after acting.
     */
    private void initPopEvent() {
        if (!getIntent().getStringExtra("type").equals("-1") && popView != null) {
            TextView newFinder = (TextView) popView.findViewById(R.id.new_finder);
            TextView editMore = (TextView) popView.findViewById(R.id.tv_edit_more);
            newFinder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyStoreActivity.this, CreateNewFolderActivity.class);
                    // At the root a new folder gets parentId 0 and typeId 3.
                    intent.putExtra("parentId", 0);
                    intent.putExtra("typeId", 3);
                    startActivity(intent);
                    PopupWindowUtils.popupWindow.dismiss();
                }
            });
            editMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no rows there is nothing to select, so the popup closes without
                    // entering edit mode.
                    if (myStoreAdapter.getData().size() == 0) {
                        showToast("无可编辑对象");
                        PopupWindowUtils.popupWindow.dismiss();
                        return;
                    }
                    myStoreAdapter.setEdited(true);
                    isEdited = true;
                    llDelMove.setVisibility(View.VISIBLE);
                    allChose.setVisibility(View.VISIBLE);
                    PopupWindowUtils.popupWindow.dismiss();
                }
            });
        } else {
            // The subfolder branch uses the alert_sc_lay1 layout, which adds the share entries.
            TextView newFinder = (TextView) popView.findViewById(R.id.new_finder);
            TextView editMore = (TextView) popView.findViewById(R.id.tv_edit_more);
            TextView shareContent = (TextView) popView.findViewById(R.id.tv_share_content);
            TextView share = (TextView) popView.findViewById(R.id.tv_share);
            newFinder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CreatFolder's parentId holds the current folder's own id, because the
                    // row click that opened this screen stored the clicked folder's id there. A
                    // new folder is therefore created inside the current one, with the same
                    // RoleId.
                    CreatFolder creatFolder = (CreatFolder) getIntent().getExtras()
                            .getSerializable("creatFolder");
                    Intent intent = new Intent(MyStoreActivity.this, CreateNewFolderActivity.class);
                    intent.putExtra("parentId", creatFolder.getParentId());
                    intent.putExtra("RoleId", creatFolder.getRoleId());
                    intent.putExtra("typeId", 3);
                    startActivity(intent);
                    PopupWindowUtils.popupWindow.dismiss();
                }
            });
            editMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the root branch, this one enters edit mode even when the list is
                    // empty.
                    myStoreAdapter.setEdited(true);
                    isEdited = true;
                    llDelMove.setVisibility(View.VISIBLE);
                    allChose.setVisibility(View.VISIBLE);
                    PopupWindowUtils.popupWindow.dismiss();
                }
            });
            shareContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The folder id comes from the "FolderId" int extra, and is -1 when the intent
                    // has none.
                    OkGo.<String>get("https://app-server.example/api/app/find-folder-info/" + getIntent().getIntExtra("FolderId", -1))
                            .headers("Authorization", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                }
                            });
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("开发中");
                }
            });
        }
    }

    @OnClick({R.id.add_file, R.id.tv_del, R.id.tv_move, R.id.all_chose, R.id.iv_back, R.id.search_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_lay:
                StoreSearchActivity.tothis(this);
                break;
            case R.id.iv_back:
                // While the delete/move bar is visible, back only leaves edit mode. A second press
                // then finishes the activity.
                if (llDelMove.getVisibility() == View.VISIBLE) {
                    llDelMove.setVisibility(View.GONE);
                    allChose.setVisibility(View.GONE);
                    myStoreAdapter.setEdited(false);
                    isEdited = false;
                } else finish();
                break;
            case R.id.all_chose:
                // The select-all label also stores the toggle state. When it shows "全选", every row
                // is selected and the label switches to "取消全选". Otherwise every row is cleared and
                // the label switches back. The whole list is redrawn afterwards.
                if (allChose.getText().equals("全选")) {
                    for (int i = 0; i < myStoreAdapter.getData().size(); i++) {
                        myStoreAdapter.getData().get(i).setSelected(true);
                    }
                    allChose.setText("取消全选");
                } else {
                    for (int i = 0; i < myStoreAdapter.getData().size(); i++) {
                        myStoreAdapter.getData().get(i).setSelected(false);
                    }
                    allChose.setText("全选");
                }
                myStoreAdapter.notifyDataSetChanged();
                break;
            case R.id.add_file:
                // Picks the popup layout for root or subfolder before binding its buttons.
                // initPopEvent must come after showPhotoPop because it reads popView.
                if (!getIntent().getStringExtra("type").equals("-1")) {
                    popView = PopupWindowUtils.showPhotoPop(this, R.layout.alert_sc_lay, addFile);
                } else {
                    popView = PopupWindowUtils.showPhotoPop(this, R.layout.alert_sc_lay1, addFile);
                }
                initPopEvent();
                break;
            case R.id.tv_del:
                // Gathers the ids of the selected rows. If nothing is selected, deleteFolder shows
                // a toast and sends no request. Folder type 3 is sent with the ids.
                deleteParams = new DeleteParams();
                integerList = new ArrayList<>();
                for (int i = 0; i < myStoreAdapter.getData().size(); i++) {
                    if (myStoreAdapter.getData().get(i).isSelected()) {
                        integerList.add(myStoreAdapter.getItem(i).getId());
                    }
                }
                deleteParams.setMiddleIds(integerList);
                deleteParams.setFolderType(3);
                deleteFolder(integerList, deleteParams);
                break;
            case R.id.tv_move:
                // The selected ids go to the picker as a JSON array string. With no selection the
                // click only shows a toast and the picker is not opened.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < myStoreAdapter.getData().size(); i++) {
                    if (myStoreAdapter.getData().get(i).isSelected()) {
                        jsonArray.put(myStoreAdapter.getData().get(i).getId());
                    }
                }
                if (jsonArray.length() == 0) {
                    showToast("请选择需要移动的文件夹");
                    return;
                }
                Intent intent = new Intent(MyStoreActivity.this, ChoseNoticeActivity.class);
                // The picker starts at the current folder's id when a CreatFolder is present and
                // its parentId is non-zero, and at 0 otherwise.
                if (getIntent().getSerializableExtra("creatFolder") != null && ((CreatFolder) getIntent().getSerializableExtra("creatFolder"))
                        .getParentId() != 0) {
                    intent.putExtra("ParentId", ((CreatFolder) getIntent().getSerializableExtra("creatFolder"))
                            .getParentId());
                } else
                    intent.putExtra("ParentId", 0);
                intent.putExtra("TypeId", 3);
                intent.putExtra("FolderIds", jsonArray.toString());
                // Request code 10003 is the one onActivityResult answers with a refresh.
                startActivityForResult(intent, 10003);
                break;
        }
    }

    /**
     * Posts the serialized DeleteParams. On HTTP 200 it resets the screen the same way
     * pull-to-refresh does and reloads from firstPage. On any other code it shows the server's
     * message, if the body parses into one.
     */
    private void deleteFolder(List<Integer> integerList, DeleteParams deleteParams) {
        if (integerList.size() != 0) {
            OkGo.<String>post("https://app-server.example/api/app/middle/delete").headers("Authorization", token)
                    .upJson(new Gson().toJson(deleteParams))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                showToast("操作成功");
                                isFresh = true;
                                page = firstPage;
                                llDelMove.setVisibility(View.GONE);
                                allChose.setVisibility(View.GONE);
                                myStoreAdapter.setEdited(false);
                                getCollections();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                // Gson yields null for an empty body, so this guard stops a blank
                                // error response from being dereferenced.
                                if (errorResponse != null) {
                                    MyStoreActivity.this.showToast(errorResponse.getMessage());

                                }
                            }
                        }
                    });
        } else {
            showToast("请选择要删除的文件夹");
        }
    }

    private void getCollections() {
        // The refresh spinner stops as soon as the request is built, not when the data arrives.
        subRefresh.finishRefresh();
        collectionParams = new CollectionParams();
        // The folder id is 0 at the root, and the CreatFolder's parentId in a subfolder. If "type"
        // is null and there is no CreatFolder, no folder id is set.
        if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equals("-1"))
            collectionParams.setFolderId(0);
        else if (getIntent().getSerializableExtra("creatFolder") != null) {
            collectionParams.setFolderId(((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId());
        }
        // When viewing another user's collection, the add button is hidden and that user's id goes
        // into the query.
        if (getIntent().getStringExtra("VisitUserId") != null) {
            addFile.setVisibility(View.GONE);
            collectionParams.setVisitUserId(getIntent().getStringExtra("VisitUserId"));
        }
        collectionParams.setUserId(userId);
        collectionParams.setPage(page);
        collectionParams.setPerPage(pagenum);
        OkGo.<String>post("https://app-server.example/api/app/collection/search").headers("Authorization", token)
                .upJson(new Gson().toJson(collectionParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    MyStoreBean myStoreBean = new Gson().fromJson(response.body(), MyStoreBean.class);
                    // A refresh always goes through parseDates, even when it returns no items, so
                    // the list can be cleared. A load-more that returns no items only ends paging.
                    if (isFresh) {
                        parseDates(myStoreBean.getItems());
                    } else {
                        if (myStoreBean.getItems().size() != 0) {
                            parseDates(myStoreBean.getItems());
                        } else {
                            myStoreAdapter.loadMoreEnd();
                        }
                    }
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        showToast(errorResponse.getMessage());
                    }
                    // Decrementing page undoes the increment from onLoadMoreRequested, so a retry
                    // asks for the same page again.
                    myStoreAdapter.loadMoreFail();
                    page--;
                }
            }
        });
    }

    /**
     * Maps server items onto adapter view types and drops the ones it cannot place. Folders
     * (attributeValue 2) become public or private file rows. Articles (attributeValue 1) become
     * one of two share rows, depending on their data type. Every kept item starts unselected.
     */
    private void parseDates(List<MyStoreBean.ItemsBean> items) {
        itemsBeans = new ArrayList<>();
        // An empty refresh clears the list and ends paging. Returning here skips the resets at the
        // end of the method, so isFresh stays true.
        if (items.size() == 0 && isFresh) {
            myStoreAdapter.replaceData(items);
            myStoreAdapter.loadMoreEnd();
            return;
        } else {
            for (int i = 0; i < items.size(); i++) {
                // Folder rows: roleId 1 gives the public type, and every other roleId gives the
                // private type.
                if (items.get(i).getAttributeValue() == 2) {
                    if (items.get(i).getRoleId() == 1) items.get(i).setType(MyStoreAdapter.TYPE_PUBLIC_FILE);
                    else if (items.get(i).getRoleId() == 2) items.get(i).setType(MyStoreAdapter.TYPE_PRIVATE_FILE);
                    else items.get(i).setType(MyStoreAdapter.TYPE_PRIVATE_FILE);
                    items.get(i).setSelected(false);
                    itemsBeans.add(items.get(i));
                } else if (items.get(i).getAttributeValue() == 1) {
                    // Article rows: only data types 4 and 7 are kept. Other data types, and any
                    // attributeValue other than 1 or 2, are left out of itemsBeans.
                    if (items.get(i).getData().getType() == 4) {
                        items.get(i).setType(MyStoreAdapter.TYPE_SHARE_THREE_ARTICLE);
                        items.get(i).setSelected(false);
                        itemsBeans.add(items.get(i));
                    } else if (items.get(i).getData().getType() == 7) {
                        items.get(i).setType(MyStoreAdapter.TYPE_SHARE_ARTICLE);
                        items.get(i).setSelected(false);
                        itemsBeans.add(items.get(i));
                    }
                }
            }
        }
        if (isFresh)
            myStoreAdapter.replaceData(itemsBeans);
        else
            myStoreAdapter.addData(itemsBeans);
        // The paging check uses the raw item count, not the filtered one. For example, if pagenum
        // were 10 and a page returned 10 items of which 2 were dropped, 10 is not below 10, so
        // loadMoreComplete runs and the next page is still requested.
        if (items.size() < pagenum) myStoreAdapter.loadMoreEnd();
        else myStoreAdapter.loadMoreComplete();
        // isFresh resets after every load, so the next response is appended unless a refresh
        // sets isFresh again. Edit mode only ends after a refresh.
        if (isFresh) isEdited = false;
        isFresh = false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Raises page before fetching. isFresh is false at this point, so the response is
        // appended.
        page++;
        getCollections();
    }

    /**
     * Runs for every MyStoreEvent posted on the EventBus that initWidget registered with. It
     * reloads from firstPage but, unlike pull-to-refresh, leaves the select-all label's visibility
     * unchanged.
     */
    @Subscriber
    public void Event(MyStoreEvent myStoreEvent) {
        isFresh = true;
        page = firstPage;
        llDelMove.setVisibility(View.GONE);
        myStoreAdapter.setEdited(false);
        getCollections();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the folder types and TYPE_SHARE_THREE_ARTICLE rows are handled. A click on a
        // TYPE_SHARE_ARTICLE row does nothing here.
        switch (adapter.getItemViewType(position)) {
            case MyStoreAdapter.TYPE_PUBLIC_FILE:
            case MyStoreAdapter.TYPE_PRIVATE_FILE:
            case MyStoreAdapter.TYPE_SHARE_THREE_ARTICLE:
                if (view.getId() == R.id.btnTop) {

                    // A PUT on the item's id. On success, autoRefresh fires the refresh listener
                    // set in initWidget, which reloads the list.
                    OkGo.<String>put("https://app-server.example/api/app/middle/" + ((MyStoreBean.ItemsBean) adapter.getItem(position)).getId())
                            .headers("Authorization", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code() == 200) {
                                        subRefresh.autoRefresh();
                                    } else {
                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (errorResponse != null) {
                                            MyStoreActivity.this.showToast(errorResponse.getMessage());
                                        }
                                    }
                                }
                            });
                } else if (view.getId() == R.id.btnMove) {
                    // Moves one row the same way the batch move does, with a one-element id array
                    // and request code 10003.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(myStoreAdapter.getData().get(position).getId());
                    Intent intent = new Intent();
                    // Inside a subfolder the picker starts from the current folder's id. At the
                    // root it starts from 0.
                    if (getIntent().getStringExtra("type").equals("-1")) {
                        intent.putExtra("ParentId", ((CreatFolder) getIntent().getSerializableExtra("creatFolder")).getParentId());
                    } else intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 3);
                    intent.putExtra("FolderIds", jsonArray.toString());
                    intent.setClass(MyStoreActivity.this, ChoseNoticeActivity.class);
                    startActivityForResult(intent, 10003);
                } else if (view.getId() == R.id.btnReName) {
                    // Carries the row's role, id and current name to the edit screen. For roleId
                    // 3, a userIds list is also attached.
                    UpdateFolder updateFolder = new UpdateFolder();
                    updateFolder.setRoleId(((MyStoreBean.ItemsBean) adapter.getItem(position)).getRoleId());
                    updateFolder.setMiddleId(((MyStoreBean.ItemsBean) adapter.getItem(position)).getId());
                    updateFolder.setFolderName(((MyStoreBean.ItemsBean) adapter.getItem(position)).getFolderName());
                    if (((MyStoreBean.ItemsBean) adapter.getItem(position)).getRoleId() == 3) {
                        List<Integer> list = new ArrayList<>();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            list.add(((MyStoreBean.ItemsBean) adapter.getItem(position)).getId());
                        }
                        updateFolder.setUserIds(list);
                    }
                    updateFolder.setTypeId(3);
                    CreateNewFolderActivity.tothis(this, updateFolder);
                } else if (view.getId() == R.id.btnDelete) {
                    // Deletes one row through the same deleteFolder path as the batch delete, so
                    // success triggers the same reload.
                    deleteParams = new DeleteParams();
                    integerList = new ArrayList<>();
                    integerList.add(((MyStoreBean.ItemsBean) adapter.getItem(position)).getId());
                    deleteParams.setMiddleIds(integerList);
                    deleteParams.setFolderType(3);
                    deleteFolder(integerList, deleteParams);
                } else if (view.getId() == R.id.ll_item) {
                    // In edit mode a row tap flips that row's selected flag, and only that row is
                    // redrawn.
                    if (isEdited) {
                        if (!((MyStoreBean.ItemsBean) adapter.getItem(position)).isSelected()) {
                            ((MyStoreBean.ItemsBean) adapter.getItem(position)).setSelected(true);
                        } else {
                            ((MyStoreBean.ItemsBean) adapter.getItem(position)).setSelected(false);
                        }
                        myStoreAdapter.notifyItemChanged(position);
                    } else if (((MyStoreBean.ItemsBean) adapter.getItem(position)).getAttributeValue() == 2) {
                        // Opens a nested instance of this activity with type "-1". The clicked
                        // folder's id is stored as parentId, so the new screen's getCollections
                        // and its new-folder action both target that folder.
                        CreatFolder creatFolder = new CreatFolder();
                        Intent intent = new Intent(MyStoreActivity.this, MyStoreActivity.class);
                        intent.putExtra("type", "-1");
                        creatFolder.setFolderName(((MyStoreBean.ItemsBean) adapter.getItem(position)).getFolderName());
                        creatFolder.setParentId(((MyStoreBean.ItemsBean) adapter.getItem(position)).getId());
                        creatFolder.setRoleId(((MyStoreBean.ItemsBean) adapter.getItem(position)).getRoleId());
                        creatFolder.setUserId(userId);
                        creatFolder.setTypeId(3);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("creatFolder", creatFolder);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (((MyStoreBean.ItemsBean) adapter.getItem(position)).getAttributeValue() == 1) {
                        // Fetches the article detail by collectionDataId. On HTTP 200 it opens the
                        // reader with the parsed article and from set to "my_store".
                        OkGo.<String>get("https://app-server.example/api/app/article/detail/" + ((MyStoreBean.ItemsBean) adapter.getItem(position)).getCollectionDataId())
                                .headers("Authorization", token).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    ArticleList.ItemsBean articles = new Gson().fromJson(response.body(), ArticleList.ItemsBean.class);
                                    Intent intent = new Intent(MyStoreActivity.this, MainBodyTextActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("itemsBean", articles);
                                    intent.putExtras(bundle);
                                    intent.putExtra("from", "my_store");
                                    startActivity(intent);
                                } else {
                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                    if (errorResponse != null) {
                                        showToast(errorResponse.getMessage());
                                    }
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answers the move picker whatever the resultCode: it leaves edit mode and triggers the
        // refresh listener, so moved rows disappear from this folder's list.
        if (requestCode == 10003) {
            isEdited = false;
            myStoreAdapter.setEdited(false);
            subRefresh.autoRefresh();
        }
    }
}
