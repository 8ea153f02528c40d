/*
 * Shows one level of the user's collection tree, folders and saved items together, as a list
 * loaded from the server by folder id, and lets the user open, pin, move, delete, reorder and
 * batch-edit the entries. getDate fills persionDatas, which is the list the adapter wraps. Most
 * actions that change server state either edit that list in place or reset the inherited page
 * counter to 1 and call getDate again. Opening a folder starts another instance of this activity
 * with that folder's id, and each level passes RESULT_OK back so the level that opened it reloads.
 * Edit mode, switched by bianJi, turns row clicks into selection toggles and shows the batch
 * delete and move footer.
 */
package com.elrivio.tederen.activity.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.AddNewNoticeActivity;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.store.adapter.MyCollectionNewAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the list, selection and edit-mode state for one folder level. The folder it shows is fixed
 * for the instance by the fid extra read in initWidget.
 */
public class CollectionActivity extends MyActivity {


    //是否有选择要删除移动的文件
    boolean haschose = false;
    /**
     * Popup menu built fresh by showmemuPop on each open. It is kept in a field so the popup's own
     * entry listeners can dismiss it before acting.
     */
    private PopupWindow memuPop;
    /**
     * Bottom sheet built by showSharedDialog, kept in a field so its option listeners and cancel
     * button can dismiss it.
     */
    Dialog bottomDialog;

    //搜索栏的
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    //收藏
    //persion的数据list
    MyCollectionNewAdapter noticePersionAdapter;
    /**
     * Same list object that is passed to the adapter constructor, so changes made here are what
     * the adapter renders once it is notified. Every row-level handler indexes into it by adapter
     * position.
     */
    List<MyStoreBean.ItemsBean> persionDatas;
    /**
     * Copy of persionDatas taken when a drag starts. The drag-end handler reads it at the final
     * position, so it yields the id that sat in the drop slot before the move, not the id of the
     * dragged row.
     */
    List<MyStoreBean.ItemsBean> oldpersionDatas;
    //persion的数据model
    MyStoreBean noticePersionListModle;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    Dialog updialog;
    Dialog creatfinder;
    //删除的
    Dialog backDialog;
    //收藏界面点击带进来的id  为0时 从首页，大于0时，为进入二级菜单
    int getFid = 0;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;

    //是否是全选状态
    boolean isquanxian = false;
    //是否是编辑状态
    boolean isbianji = false;
    //上拉加载更多判断
    boolean loadmoreState = false;
    /**
     * Id of the dragged row, recorded at drag start and compared at drag end. Equal ids mean the
     * row was dropped where it began, and then no sort request is sent.
     */
    int startId;

    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Starts this screen with no extras, so fid defaults to 0 and the root level of the collection
     * is shown with no folder title set.
     */
    public static void tothis(Context context){
        context.startActivity(new Intent(context,CollectionActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * 组件初始化接口
     */
    @Override
    protected void initWidget() {
        // Reads the folder context from the launching intent, then wires the adapter, drag, click,
        // load-more and refresh handlers. Only after that does it issue the first getDate, so the
        // response callback finds the adapter already attached to the list view.
        super.initWidget();
        TranslucentStatusUtil.initState(this,llTittle);

        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        // 0 means the root level. A positive value is the folder whose contents are loaded:
        // getDate sends it as FolderId, and new folders are created under it as parentId.
        getFid = getIntent().getIntExtra("fid", 0);

        persionDatas = new ArrayList<>();
        oldpersionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over the still-empty persionDatas. Rows appear when getDate adds to
        // that list and sends the insert notification.
        noticePersionAdapter = new MyCollectionNewAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        // The custom callback limits moves to rows that share the same pinned state. The helper
        // created from it is attached to the list on the next lines.
        HomeItemDragAndSwipeCallbackmy callbackmy =   new HomeItemDragAndSwipeCallbackmy(noticePersionAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callbackmy);

        //adapter开启拖动功能
        itemTouchHelper.attachToRecyclerView(recyclerViewPersion);
        // A drag is started from the view with id tuodong inside each row.
        noticePersionAdapter.enableDragItem(itemTouchHelper, R.id.tuodong, true);


        noticePersionAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
                // The copy is taken before the adapter starts moving rows, so it records the order
                // as it was when the drag began. Here i is the start position.
                oldpersionDatas.clear();
                oldpersionDatas.addAll(persionDatas);

                startId= oldpersionDatas.get(i).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                // Here i is the drop position, and the id at that position in the pre-drag copy is
                // the row that was displaced. Example: dragging the row at 0 (id 7) to position 2,
                // where id 9 sat, sends tuodong(7, 9).
                if (startId!=oldpersionDatas.get(i).getId()){
                    tuodong(startId,oldpersionDatas.get(i).getId());
                }
            }
        });


        // Row clicks arrive only through this child-click listener. Each row view reports its own
        // id (content area, rename, select, pin, move, delete), and the handler switches on that
        // id.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // In edit mode every child click, whichever view it hits, only toggles that row's
                // selection and refreshes the select-all label. The action switch below is not
                // reached.
                if (persionDatas.get(position).isShowSelecte()){//编辑模式下的选择按钮

                    persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                    noticePersionAdapter.notifyItemChanged(position);
                    //判断是否全选中了，刷新全选按钮
                    boolean selectAll = true;
                    // The loop stops at the first unselected row. The label switches to its
                    // deselect-all text only when every row is selected, and isquanxian is kept in
                    // step so the header toggle later flips from the correct state.
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (!persionDatas.get(i).isSelected()) {
                            selectAll = false;
                            break;
                        }
                    }
                    isquanxian = selectAll;
                    bianjiTitelTvQuanxuan.setText(selectAll ? "取消全选" : "全选");
                    return;
                }
                switch (view.getId()){
                    case R.id.chongmingming: {//重命名文件夹的

                        // Rename reuses the folder editor in update mode, passing the folder's
                        // parent, id, name and role. A RESULT_OK under 10002 then leaves edit mode
                        // and reloads page 1.
                        Intent intent2 = new Intent(CollectionActivity.this, AddNewFolderActivity.class);
                        intent2.putExtra("type", "updata");
                        intent2.putExtra("parentId", persionDatas.get(position).getParentId());
                        intent2.putExtra("id", persionDatas.get(position).getId());
                        intent2.putExtra("name", persionDatas.get(position).getFolderName());
                        intent2.putExtra("RoleId", persionDatas.get(position).getRoleId());
                        startActivityForResult(intent2, 10002);
                        break;
                    }
                    case R.id.content_lay:
                        if (!persionDatas.get(position).isShowSelecte()) {
                            //判断点进的是文件夹还是内容
                            if (persionDatas.get(position).getAttributeValue()==2){//文件夹
                                Intent intent = new Intent();
                                // fid is the folder to load and faid is its parent; showmemuPop in
                                // the child reads faid to decide whether to offer the share-range
                                // entry. The child is started for result, so changes made inside
                                // it come back and reload this level.
                                intent.putExtra("fid",persionDatas.get(position).getId());
                                intent.putExtra("faid",persionDatas.get(position).getParentId());
                                intent.putExtra("title",persionDatas.get(position).getFolderName());
                                intent.putExtra("RoleId",persionDatas.get(position).getRoleId());
                                intent.setClass(CollectionActivity.this, CollectionActivity.class);
                                startActivityForResult(intent, 10002);
                            } else{
                                switch (persionDatas.get(position).getCollectionType()){
                                    case 1:
                                        Intent intent = new Intent();
                                        // Detail screens receive the saved data id from
                                        // getCollectionDataId, not the row id that the sort, pin,
                                        // move and delete requests use.
                                        intent.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent.setClass(CollectionActivity.this, ArticleDetailsActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 2:
                                        Intent intent2 = new Intent();
                                        intent2.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent2.setClass(CollectionActivity.this, XiaozuHuatiDetailsActivity.class);
                                        startActivity(intent2);
                                        break;
                                    case 3:
                                        break;
                                    case 4:
                                        Intent intent4 = new Intent();
                                        intent4.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent4.setClass(CollectionActivity.this, BijiDetailsActivity.class);
                                        // Note details (type 4) and topic details (type 21) are
                                        // started for result 10003, so a RESULT_OK from them
                                        // reloads this list. The other detail screens are started
                                        // without waiting for a result.
                                        startActivityForResult(intent4, 10003);

                                        break;
                                    case 5:
                                        Intent intent5 = new Intent();
                                        intent5.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent5.setClass(CollectionActivity.this, NoticeDetailsActivity.class);
                                        startActivity(intent5);

                                        break;
                                    case 6:
                                        Intent intent6 = new Intent();
                                        intent6.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent6.putExtra("userId", persionDatas.get(position).getCollectionDataId());
                                        intent6.setClass(CollectionActivity.this, ZhanneixinDetailsActivity.class);
                                        startActivity(intent6);
                                        break;
                                    case 7:
                                        break;
                                    case 8:
                                        break;
                                    // Types 12 and 13 open another user's shared collection folder
                                    // or notes. The saved data id is sent as the folder id, the
                                    // source user as uid, and the title is built from the author
                                    // name plus a fixed suffix.
                                    case 12://好友的
                                        Intent intent7 = new Intent();
                                        intent7.putExtra("fid",  persionDatas.get(position).getCollectionDataId());
                                        intent7.putExtra("uid",  persionDatas.get(position).getSourceUserId());
                                        intent7.putExtra("title",  persionDatas.get(position).getData().getAuthor()+"的收藏");
                                        intent7.setClass(CollectionActivity.this, OtherCollectionActivity.class);
                                        startActivity(intent7);

                                        break;
                                    case 13://好友的
                                        Intent intent8 = new Intent();
                                        intent8.putExtra("fid",  persionDatas.get(position).getCollectionDataId());
                                        intent8.putExtra("uid",  persionDatas.get(position).getSourceUserId());
                                        intent8.putExtra("title",  persionDatas.get(position).getData().getAuthor()+"的笔记");
                                        intent8.setClass(CollectionActivity.this, OtherBijiActivity.class);
                                        startActivity(intent8);
                                        break;

                                    case 21:
                                        Intent intent9 = new Intent();
                                        intent9.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                        intent9.setClass(CollectionActivity.this, HuatiDetailsActivity.class);
                                        startActivityForResult(intent9, 10003);
                                        break;
                                    case 300://文件
                                        // A non-empty preview file selects viewer type 1 and also
                                        // passes the preview url. Otherwise type 0 receives only
                                        // the main file url and the title.
                                        if (!persionDatas.get(position).getData().getMinFile().equals("")){
                                            Intent intent3 = new Intent();
                                            intent3.putExtra("url",  persionDatas.get(position).getData().getFile());
                                            intent3.putExtra("type",  1);
                                            intent3.putExtra("minUrl",  persionDatas.get(position).getData().getMinFile());
                                            intent3.putExtra("title",  persionDatas.get(position).getData().getTitle());
                                            intent3.setClass(CollectionActivity.this, OpenDomnYuLanActivity.class);
                                            startActivity(intent3);
                                        }else {
                                            Intent intent3 = new Intent();
                                            intent3.putExtra("url",  persionDatas.get(position).getData().getFile());
                                            intent3.putExtra("type",  0);
                                            intent3.putExtra("title",  persionDatas.get(position).getData().getTitle());
                                            intent3.setClass(CollectionActivity.this, OpenDomnYuLanActivity.class);
                                            startActivity(intent3);
                                        }
                                        break;
                                    case 400://会议记要
                                        Intent intent10 = new Intent(CollectionActivity.this, HuiyijiyaoDetailsActivity.class);
                                        intent10.putExtra("id",persionDatas.get(position).getCollectionDataId());
                                        startActivity(intent10);
                                        break;
                                }
                            }
                        }
                        break;
                    case R.id.xuanzhong://选择
                        persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                        noticePersionAdapter.notifyItemChanged(position);
                        break;
                    case R.id.zhiding://收藏置顶
                        // persionToTop reloads the list from page 1 once the server confirms,
                        // which moves the pinned row into place. The notify here only redraws the
                        // clicked row in the meantime.
                        noticePersionAdapter.notifyItemChanged(position);
                        persionToTop(persionDatas.get(position).getId());

                        break;
                    case R.id.yidong://移动收藏到
                        noticePersionAdapter.notifyItemChanged(position);
                     // The folder chooser takes a JSON array string of row ids, the same format
                     // the batch move footer builds; here it holds only this row's id. Type 3 is
                     // the same value this screen sends with its delete and new-folder requests.
                     JSONArray FolderIds = new JSONArray();
                        FolderIds.put(persionDatas.get(position).getId());
                        Intent intent = new Intent();
                        // ParentId 0 opens the chooser at the root, whichever folder this screen
                        // is showing.
                        intent.putExtra("ParentId",  0);
                        intent.putExtra("FolderIds",  FolderIds.toString());
                        intent.putExtra("TypeId",  3);
                        intent.putExtra("title",  "");
                        intent.putExtra("Type",  "yd");
                        intent.setClass(CollectionActivity.this, ChoseCollectionActivity.class);
                        startActivityForResult(intent, 10003);


                        break;
                    case R.id.shanchu://删除收藏
                        // A single-row delete asks for confirmation first. The row position is
                        // captured now, so the later removal targets the index the row had when it
                        // was clicked.
                        backDialog = new Dialog(CollectionActivity.this);
                        LayoutInflater inflater = LayoutInflater.from( CollectionActivity.this );
                        //去掉dialog默认的padding
                        backDialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent );
                        View dialog = inflater.inflate(R.layout.dialog_exit, null);
                        TextView title2 = dialog.findViewById(R.id.title);
                        title2.setText("确认删除？");
                        TextView cancel = dialog.findViewById(R.id.cancal);
                        TextView submit = dialog.findViewById(R.id.submit);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                                noticePersionAdapter.notifyItemChanged(position);
                                // deletePersion removes the adapter row only if the server body is
                                // exactly true.
                                deletePersion(persionDatas.get(position).getId(),position);
                            }
                        });
                        backDialog.setContentView(dialog);
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();
                        break;
                }

            }
        });
        // Each load-more call reuses getDate with the page value left by the previous successful
        // load, which advanced it while rows were still missing.
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                getDate();
            }
        }, recyclerViewPersion);


        recyclerViewPersion.setAdapter(noticePersionAdapter);

        // Pull-to-refresh restarts at page 1, which makes getDate clear the list before adding the
        // response rows.
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDate();
            }
        });


        getDate();

    }



    /**
     * 收藏文件拖动排序
     */
    private void tuodong(int start, int end) {

        try {
            // Sends only two ids, the dragged row and the row whose slot it took. The adapter has
            // already reordered the list on screen, so nothing is reloaded here. A failed request
            // leaves edit mode and reloads page 1, so the screen shows the order the server kept.
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/middle/sort")
                    .upJson(new JSONObject()
                            .put("MiddleIdFirst", start)
                            .put("MiddleIdSecond", end)

                    );


            // The token header comes from the base activity and is sent the same way with every
            // request in this screen.
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        // A confirmed reorder is reported as RESULT_OK, so a CollectionActivity
                        // that opened this folder reloads its own list when this screen returns.
                        setResult(RESULT_OK);
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            bianJi(false);
                            page = 1;
                            getDate();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void yidongState() {

        bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
        bianjiFootLayYd.setEnabled(true);
    }

    /*
     * 获取收藏
     * */
    private void getDate() {
        // Requests the current page of the current folder with PerPage set to Integer.MAX_VALUE,
        // so one request normally returns the whole folder. The load-more logic below still
        // handles a partial result by comparing the list size with the server total.
        try {
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/collection/search")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", Integer.MAX_VALUE)
                            .put("FolderId", getFid)

                    );

            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            // The refresh spinner is stopped on every success callback, whether or
                            // not the code is 200.
                            subRefresh.finishRefresh();
                            Gson gson = new Gson();
                            // The body is parsed before the status check, but the parsed model is
                            // used only on the 200 branch.
                            noticePersionListModle = gson.fromJson(response.body(), MyStoreBean.class);
                            if (response.code() == 200) {
                                // Page 1 replaces the list: it is emptied and the adapter is told
                                // before new rows are added, so the insert range below then starts
                                // at 0.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }

                                if (noticePersionListModle != null) {

                                    int oldSize = persionDatas.size();
                                    for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                        Log.e("type:",noticePersionListModle.getItems().get(i).getCollectionType()+"");
                                        // Only rows with AttributeValue 2 (folder) or 1 (content)
                                        // are shown; any other value is dropped. Folders get the
                                        // adapter's TYPE_FILE view type, content rows use their
                                        // collection type as view type, and every added row starts
                                        // unselected.
                                        if (noticePersionListModle.getItems().get(i).getAttributeValue() == 2) {
                                            noticePersionListModle.getItems().get(i).setType(MyCollectionNewAdapter.TYPE_FILE);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));

                                        } else if (noticePersionListModle.getItems().get(i).getAttributeValue() == 1){
                                            noticePersionListModle.getItems().get(i).setType(noticePersionListModle.getItems().get(i).getCollectionType());
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));

                                        }
                                    }
                                    // The insert covers the rows this loop actually added, starting
                                    // at the list size before the loop.
                                    noticePersionAdapter.notifyItemRangeInserted(oldSize, persionDatas.size() - oldSize);
                                    Log.e("persionDatassiz",persionDatas.size()+"");
                                    // An empty page ends loading. Otherwise loading continues only
                                    // while fewer rows are held than the reported total. Example:
                                    // total 40 with 25 held calls loadMoreComplete and advances
                                    // page, while 40 held calls loadMoreEnd. loadmoreState keeps
                                    // this outcome so bianJi can restore it when edit mode ends.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        loadmoreState = false;

                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                            noticePersionAdapter.loadMoreComplete();
                                            loadmoreState = true;

                                            page++;
                                        } else {
                                            loadmoreState = false;

                                            noticePersionAdapter.loadMoreEnd();
                                        }
                                    }

                                }
                            } else {

                                // Any other code is read as an ErrorResponse and its message is
                                // shown. The list is left as it was.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            // A failed request stops the spinner and marks load-more as failed.
                            // The list and page stay unchanged, so a retry asks for the same page.
                            subRefresh.finishRefresh();
                            noticePersionAdapter.loadMoreFail();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the normal title bar and the search bars. The search screen gets the current folder
     * id, and both screens started here use request 10002, so a RESULT_OK from either reloads this
     * level.
     */
    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.iv_menu, R.id.iv_scan, R.id.seach_lay,R.id.seach_lay_new,R.id.bianji_titel_tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                Intent addnotice = new Intent();
                addnotice.putExtra("type", "add");
                addnotice.setClass(this, AddNewNoticeActivity.class);
                startActivityForResult(addnotice, 10002);
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.iv_menu:

                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
            case R.id.seach_lay_new:

                Intent intent = new Intent(this, SearchCollectionActivity.class);
                intent.putExtra("fid", getFid);
                startActivityForResult(intent, 10002);
                break;

        }
    }
    /**
     * Handles the edit-mode header and footer: leaving edit mode, toggling select-all, and the
     * batch delete and move actions.
     */
    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back://退出编辑模式
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan://全选
                // Flips the stored flag instead of inspecting the rows. It therefore relies on the
                // row click handler keeping isquanxian in step and on bianJi resetting it.
                isquanxian = !isquanxian;
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                for (int i = 0; i < persionDatas.size(); i++) {

                    persionDatas.get(i).setSelected(isquanxian);

                }
                noticePersionAdapter.notifyDataSetChanged();
                break;
            case R.id.bianji_foot_lay_sc://删除
                haschose = false;
                // Delete and move both first check that at least one row is selected. With none
                // selected, a toast is shown and no request is sent and no screen is started.
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isSelected()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {

                    backDialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from( this );
                    //去掉dialog默认的padding
                    backDialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent );
                    View dialog = inflater.inflate(R.layout.dialog_exit, null);
                    TextView title2 = dialog.findViewById(R.id.title);
                    title2.setText("确认删除？");
                    TextView cancel = dialog.findViewById(R.id.cancal);
                    TextView submit = dialog.findViewById(R.id.submit);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            // deletePersionMore collects the selected ids and their positions
                            // itself, at the moment the user confirms.
                            deletePersionMore();



                        }
                    });
                    backDialog.setContentView(dialog);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();

                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }
                break;
            case R.id.bianji_foot_lay_yd:
                //选择的那些要移动的收藏
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isSelected()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {

                    // Ids are added in list order. The chooser receives them as one JSON array
                    // string, and on RESULT_OK under 10003 this screen leaves edit mode and
                    // reloads.
                    JSONArray FolderIds = new JSONArray();
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (persionDatas.get(i).isSelected()) {
                            FolderIds.put(persionDatas.get(i).getId());
                        }

                    }
                    Intent intent = new Intent();
                    intent.putExtra("ParentId",  0);
                    intent.putExtra("TypeId",  3);
                    intent.putExtra("FolderIds",  FolderIds.toString());
                    intent.putExtra("Type",  "yd");
                    intent.putExtra("title",  "");
                    intent.setClass(CollectionActivity.this, ChoseCollectionActivity.class);
                    startActivityForResult(intent, 10003);


                } else {
                    ToastUtils.show("请选择你要移动的文件");
                }
                break;
        }
    }


    public void showmemuPop() {

        // Builds a fresh popup each time it is opened. Entries are shown or hidden according to
        // the folder level, and then the popup is displayed below the scan icon.
        View view = LayoutInflater.from(this).inflate(R.layout.alert_shouchang_lay, null);
        TextView new_finder = view.findViewById(R.id.new_finder);
        TextView gongxiangfanwei = view.findViewById(R.id.gongxiangfanwei);//共享范围
        TextView zhuanfa = view.findViewById(R.id.zhuanfa);
        TextView diannaoshanchaun = view.findViewById(R.id.diannaoshanchaun);
        TextView plbianji = view.findViewById(R.id.plbianji);//批量编辑

        View v1 = view.findViewById(R.id.v1);
        View v3 = view.findViewById(R.id.v3);
        View v4 = view.findViewById(R.id.v4);

        // At the root the share-range and forward entries and their dividers are hidden, and
        // computer upload is shown. Inside a folder, share-range and forward are made visible, and
        // the upload entry keeps its layout default.
        if (getFid == 0) {//一级文件夹
            gongxiangfanwei.setVisibility(View.GONE);
            zhuanfa.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            diannaoshanchaun.setVisibility(View.VISIBLE);
            v4.setVisibility(View.VISIBLE);
        } else {

            gongxiangfanwei.setVisibility(View.VISIBLE);
            zhuanfa.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
            //上级不是根目录的文件夹不显示共享范围
            if ( getIntent().getIntExtra("faid", -1)!=0) {
                gongxiangfanwei.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);

            }
        }
        new_finder.setOnClickListener(new View.OnClickListener() {//新建文件夹
            @Override
            public void onClick(View v) {
                memuPop.dismiss();

                // The new folder is created under the folder shown here (0 at the root) with type
                // 3. Success comes back under 10002 and reloads page 1.
                Intent intent2 = new Intent(CollectionActivity.this, AddNewFolderActivity.class);
                intent2.putExtra("type", "add");
                intent2.putExtra("parentId", getFid);
                intent2.putExtra("typeId", 3);
                startActivityForResult(intent2, 10002);


            }
        });
        diannaoshanchaun.setOnClickListener(new View.OnClickListener() {//电脑上收藏
            @Override
            public void onClick(View v) {
                memuPop.dismiss();

                Intent intent = new Intent(CollectionActivity.this, FileUpActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        gongxiangfanwei.setOnClickListener(new View.OnClickListener() {//共享
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent(CollectionActivity.this, AddNewFolderActivity.class);
                intent.putExtra("type", "updata");
                // Share range edits this folder itself, using the id, parent, title and role from
                // the intent that opened this screen, with role defaulting to 1. Result 10005 then
                // brings back the title to show.
                intent.putExtra("parentId", getIntent().getIntExtra("faid", 0));
                intent.putExtra("id", getFid);
                intent.putExtra("name", getIntent().getStringExtra("title"));
                intent.putExtra("RoleId", getIntent().getIntExtra("RoleId", 1));
                startActivityForResult(intent, 10005);
            }
        });
        zhuanfa.setOnClickListener(new View.OnClickListener() {//转发
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                // Forwards this folder through ShareDialog with its id, type 12 and title. 12 is
                // also the collection type that this screen opens as another user's collection.
                ShareDialog shareDialog = new ShareDialog(CollectionActivity.this, getFid, 12, getIntent().getStringExtra("title"), "收藏文件夹", "", "",userId);
                shareDialog.show();

            }
        });
        plbianji.setOnClickListener(new View.OnClickListener() {//批量编辑
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);

            }
        });
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        memuPop = new PopupWindow(this);
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(view);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Offsets are converted from dp: 62 dp to the left and 15 dp up from the icon's lower-left
        // corner.
        memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
        memuPop.update();
    }

    /*
     *
     * isbianji 是否进入编辑*/
    public void bianJi(boolean isbianji2) {//是否是编辑模式
        // Edit mode turns off load-more and pull-to-refresh so the list cannot change under a
        // selection. Leaving it restores load-more to the end or complete state that the last
        // getDate stored in loadmoreState.
        isbianji = isbianji2;
        if (isbianji2) {
            noticePersionAdapter.setEnableLoadMore(!isbianji2);

        } else {
            if (!loadmoreState){
                noticePersionAdapter.setEnableLoadMore(!isbianji2);
                noticePersionAdapter.loadMoreEnd();
            }else {
                noticePersionAdapter.setEnableLoadMore(!isbianji2);
                noticePersionAdapter.loadMoreComplete();

            }
        }
        seachLay.setVisibility(isbianji2 ? View.GONE : View.VISIBLE);
        subRefresh.setEnableRefresh(!isbianji2);


        bianjiTitelRl.setVisibility(isbianji2 ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianji2 ? View.VISIBLE : View.GONE);

        titelRl.setVisibility(!isbianji2 ? View.VISIBLE : View.GONE);
        // Every row shows or hides its selector and has its selection cleared, and the select-all
        // flag and label are reset. Both entering and leaving edit mode therefore start from an
        // empty selection.
        for (int i = 0; i < persionDatas.size(); i++) {

            persionDatas.get(i).setShowSelecte(isbianji2);
            persionDatas.get(i).setSelected(false);

        }
        haschose = false;
        isquanxian = false;
        bianjiTitelTvQuanxuan.setText("全选");
        noticePersionAdapter.notifyDataSetChanged();

    }

    /*请求重命名
     * */
    private void updataName(int id, String name, int postion) {
        try {

            showLoading();
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/middle/update")
                    .upJson(new JSONObject()
                            .put("Id", id)
                            .put("FolderName", name)
                    );
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    persionDatas.get(postion).setFolderName(name);
                                    noticePersionAdapter.notifyItemChanged(postion);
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
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除单个收藏
    private void deletePersion(int id, int potion) {

        // Sends a one-element id list with FolderType 3 to the delete endpoint. potion is the row
        // index captured when the row was clicked.
        try {

            showLoading();
            JSONArray MiddleIds = new JSONArray();
            MiddleIds.put(id);
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 3)
                            .put("MiddleIds", MiddleIds)
                    );
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    // Only a body of exactly true removes the row. RESULT_OK is
                                    // set for any 200 reply, so a parent level reloads either way.
                                    noticePersionAdapter.remove(potion);

                                }
                                setResult(RESULT_OK);
                            } else {
                                dismissLoading();

                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除多个收藏
    private void deletePersionMore() {

        try {
            showLoading();
            // Ids and indexes are collected in ascending list order at confirm time. The indexes
            // are used later, after the response, to remove the same rows.
            List<Integer> indexs = new ArrayList<>();
            JSONArray MiddleIds = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isSelected()) {

                    MiddleIds.put(persionDatas.get(i).getId());
                    indexs.add(i);

                }
            }
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 3)
                            .put("MiddleIds", MiddleIds)
                    );
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    haschose = false;
                                    //每删除一项，后面的下标前移一位
                                    for (int i = 0; i < indexs.size(); i++) {
                                        // Example: selected indexes 1, 3 and 4 are removed as 1, 2
                                        // and 2.
                                        noticePersionAdapter.remove(indexs.get(i) - i);


                                    }
                                    setResult(RESULT_OK);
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
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //新建文件夹
    private void addNewFolder(String name) {

            try {

                PutRequest<String> request = OkGo.<String>put("https://api.example/api/app/middle/add-folder")
                        .upJson(new JSONObject()
                                .put("FolderName", name)
                                .put("ParentId", getFid)
                                .put("TypeId",3)
                        );
                request.headers("Authorization", token)
                        .execute(new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                dismissLoading();
                                if (response.code() == 200) {
                                    if ("true".equals(response.body())) {
                                        page = 1;
                                        getDate();
                                        setResult(RESULT_OK);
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
                            public void onError(com.lzy.okgo.model.Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    //收藏置顶
    private void persionToTop(int middleId) {

        try {

            // Pins the row by putting its id in the path of an empty PUT. On a body of true, the
            // list is reloaded from page 1 so the server's new order is shown.
            PutRequest<String> request = OkGo.<String>put("https://api.example/api/app/middle/"+middleId);
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {

                                    page = 1;
                                    getDate();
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
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void persionHuifu(int id) {

        try {

            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/middle/recover-delete")
                    .upJson(new JSONObject()
                            .put("NoticeAddresseeId", id)
                    );
            request.headers("Authorization", token)
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {

                                    page = 1;
                                    getDate();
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
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分享呼出的界面
     */
    public void showSharedDialog(int id, int type, String title, String minren) {

        // Builds a bottom sheet with three forward targets: topic, note and group. Each passes the
        // same id, type, title and description to its screen and starts it for result 10002, which
        // reloads this list on success.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);


        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent addnotice = new Intent(CollectionActivity.this, ZhuanfaToHuatiActivity.class);
                addnotice.putExtra("id", id);
                addnotice.putExtra("type", type);
                addnotice.putExtra("name", title);
                addnotice.putExtra("miaoshu", minren);
                startActivityForResult(addnotice, 10002);
            }
        });

        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent addnotice = new Intent(CollectionActivity.this, ZhuanfatoBijiActivity.class);
                addnotice.putExtra("id", id);
                addnotice.putExtra("type", type);
                addnotice.putExtra("name", title);
                addnotice.putExtra("miaoshu", minren);
                startActivityForResult(addnotice, 10002);
            }
        });

        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent addnotice = new Intent(CollectionActivity.this, ZhuanfaToXiaozuActivity.class);
                addnotice.putExtra("id", id);
                addnotice.putExtra("type", type);
                addnotice.putExtra("name", title);
                addnotice.putExtra("miaoshu", minren);

                startActivityForResult(addnotice, 10002);
            }
        });

        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //宽度充满全屏
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        Window dialogWindow = bottomDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        bottomDialog.show();//显示对话框

        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is acted on. A cancel or any other code leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            case RESULT_OK:
                switch (requestCode) {

                    // 10002 and 10003 are handled the same way: leave edit mode, reload page 1,
                    // and set RESULT_OK so the level that opened this one reloads too.
                    case 10002:

                        bianJi(false);

                        page = 1;
                        getDate();
                        setResult(RESULT_OK);
                        break;

                    case 10003://选择文件夹
                        bianJi(false);

                        page=1;
                        getDate();
                        setResult(RESULT_OK);
                        break;

                    case 10005:
                        // 10005 comes from the share-range editor. Without result data nothing
                        // happens; otherwise the header takes the returned title and the list
                        // reloads.
                        if (data!=null) {
                            choseType.setText(data.getStringExtra("title"));

                            page=1;
                            getDate();
                            setResult(RESULT_OK);

                        }
                        break;

                }
                break;


            default:
                break;
        }
    }



     /**
      * Drag callback that refuses moves between a pinned row and an unpinned row, so a dragged row
      * stays inside its own group. The adapter positions it receives index persionDatas directly.
      */
     class HomeItemDragAndSwipeCallbackmy extends ItemDragAndSwipeCallback {
        public HomeItemDragAndSwipeCallbackmy(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        //只允许在同为置顶或同为非置顶的条目之间拖动
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Example: with rows 0 and 1 pinned and rows 2 to 4 not, a drag from 1 to 2 returns
            // false and the row stays put. A drag from 3 to 4 is allowed, and the drag-end handler
            // then sends it to the server.
            boolean isSameRange = persionDatas.get(source.getAdapterPosition()).isIsTop() == persionDatas.get(target.getAdapterPosition()).isIsTop();
            if (!isSameRange) {
                return false;
            }else {

                return true;
            }
        }

    }



}
