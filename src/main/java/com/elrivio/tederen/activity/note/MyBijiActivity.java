/*
 * Lists one folder level of the user's notes as a mix of folder rows and note rows, loaded from
 * the server by folder id, and lets the user open, reorder, pin, like, forward, rename, move and
 * delete them. initWidget wires the adapter, the drag callback and the row click handlers, then
 * getDate fills persionDatas. The adapter renders persionDatas directly, so every change to the
 * list is made on that list and followed by an adapter notify. bianJi toggles a batch-edit mode in
 * which rows become selectable, and the edit-bar handlers act on the selected flags. A subfolder
 * opened from a row is another instance of this activity started for a result. Server-side changes
 * call setResult(RESULT_OK), and onActivityResult reloads page 1 and passes RESULT_OK on, so each
 * parent level refreshes when a child level closes.
 */
package com.elrivio.tederen.activity.note;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.adapter.MyBijiAdapter;
import com.elrivio.tederen.activity.note.bean.BijiDetailsModle;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.store.AddNewFolderActivity;
import com.elrivio.tederen.activity.store.ChoseCollectionActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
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

public class MyBijiActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;

    /**
     * Built over persionDatas in initWidget and rendering that list by reference. Any change to
     * persionDatas must be followed by a notify call on this adapter, or the rows on screen drift
     * from the data.
     */
    MyBijiAdapter noticePersionAdapter;

    /**
     * The rows now on screen. A page-1 load clears it and refills it. Later pages are appended.
     * Each item also carries its own view type, its selected flag and its show-selection flag.
     */
    List<MyNoteBean.ItemsBean> persionDatas;
    /**
     * Copy of persionDatas taken when a drag starts. The drag reorders persionDatas as it goes, so
     * only this snapshot still tells which item sat at the drop position before the move.
     */
    List<MyNoteBean.ItemsBean> oldpersionDatas;
    MyNoteBean noticePersionListModle;
    BijiDetailsModle xiaozuHuatiDetailsModle;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    /**
     * Id of the item picked up in the current drag. It is set in onItemDragStart and compared
     * against the item at the drop position in onItemDragEnd.
     */
    int startId;

    Dialog creatfinder;
    Dialog backDialog;
    Dialog updialog;
    Dialog bottomDialog;
    /**
     * Screen width in pixels, read once in initWidget and passed to the adapter's constructor.
     */
    int widthPixels;
    private PopupWindow memuPop;

    /**
     * 打开当前页面
     */
    public static void tothis(Context context) {
        // Starts this screen with no extras. The "fid" extra then reads as 0, which shows the top
        // level, and the title text keeps whatever the layout sets.
        context.startActivity(new Intent(context, MyBijiActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_biji;
    }

    /**
     * Folder whose contents are listed, taken from the "fid" extra. It is 0 when the extra is
     * absent, and showmemuPop treats 0 as the top level. It is sent as FolderId by getDate, as
     * ParentId when a folder is created, and as the folder id to search and to the note editor.
     */
    int getFid = 0;
    /**
     * True while every row is selected. Both the row-click handler and the select-all button keep
     * the "全选"/"取消全选" label in step with it. bianJi resets it on entering or leaving edit mode.
     */
    boolean isquanxian = false;
    /**
     * Set by scanning the selected flags just before a batch delete or move, so it reflects only
     * the most recent scan.
     */
    boolean haschose = false;
    /**
     * Whether the server reported more rows than are loaded after the last successful load. bianJi
     * reads it when leaving edit mode to decide whether the load-more footer goes back to
     * "complete" or "end".
     */
    boolean loadmoreState = false;
    boolean isbianji = false;

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(MyBijiActivity.this, llTittle);
        // The display width must be known before the adapter is created, because the adapter takes
        // it in its constructor.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        // The "title" extra is optional. Without it the chose_type text stays as the layout set
        // it.
        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        getFid = getIntent().getIntExtra("fid", 0);
        persionDatas = new ArrayList<>();
        oldpersionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        // Vertical list using WrapContentLinearLayoutManager from the notice package, not the
        // stock LinearLayoutManager.
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        noticePersionAdapter = new MyBijiAdapter(persionDatas, widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // Dragging goes through an ItemTouchHelper driven by the inner callback, whose onMove
        // keeps pinned and unpinned rows apart. Dragging starts from the child view with id
        // tuodong.
        HomeItemDragAndSwipeCallbackmy mCallback = new HomeItemDragAndSwipeCallbackmy(noticePersionAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewPersion);
        noticePersionAdapter.enableDragItem(mItemTouchHelper, R.id.tuodong, true);
        noticePersionAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Snapshot of the order before the drag. startId is read from the snapshot at the
                // start position, which at this moment matches the live list.
                oldpersionDatas.clear();
                oldpersionDatas.addAll(persionDatas);
                startId = oldpersionDatas.get(pos).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Compares the dragged id with the item that stood at the drop position before the
                // move. Example: ids [10, 20, 30] and row 0 dropped at position 2 gives
                // snapshot.get(2) = 30, so tuodong(10, 30) is sent. A drop back onto the start
                // position finds the same id and sends nothing.
                if (startId != oldpersionDatas.get(pos).getId()) {
                    tuodong(startId, oldpersionDatas.get(pos).getId());
                }
            }
        });
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // While rows show selection boxes, a tap on any child view only toggles that row's
                // selection. The method returns early, so none of the navigation or action cases
                // below run in edit mode.
                if (persionDatas.get(position).isShowSelecte()) {
                    persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                    noticePersionAdapter.notifyItemChanged(position);
                    // Recomputes select-all after each toggle. The scan stops at the first
                    // unselected row, so one cleared row is enough to flip the label back to "全选".
                    boolean allselecte = true;
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (!persionDatas.get(i).isSelected()) {
                            allselecte = false;
                            break;
                        }
                    }
                    isquanxian = allselecte;
                    bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                    return;
                }
                switch (view.getId()) {
                    case R.id.chongmingming:
                        // AttributeValue 2 marks a folder row, the same test getDate uses to tag
                        // rows as folders. Folders are renamed through AddNewFolderActivity in
                        // update mode. Other rows open AddHuiyijiyaoActivity in "up" mode on their
                        // middle id. Both use request 10003, so a successful edit reloads the
                        // list.
                        if (persionDatas.get(position).getAttributeValue() == 2) {
                            Intent toFenpeiWork = new Intent(MyBijiActivity.this, AddNewFolderActivity.class);
                            toFenpeiWork.putExtra("type", "updata");
                            toFenpeiWork.putExtra("parentId", persionDatas.get(position).getParentId());
                            toFenpeiWork.putExtra("id", persionDatas.get(position).getId());
                            toFenpeiWork.putExtra("name", persionDatas.get(position).getFolderName());
                            toFenpeiWork.putExtra("RoleId", persionDatas.get(position).getRoleId());
                            startActivityForResult(toFenpeiWork, 10003);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("type", "up");
                            intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                            intent.putExtra("edittype", 4);
                            intent.setClass(MyBijiActivity.this, AddHuiyijiyaoActivity.class);
                            startActivityForResult(intent, 10003);
                        }
                        break;
                    case R.id.file_lay:
                        // Only the first entry of the row's data list is read, and its type code
                        // picks the detail screen. A type code with no case here does nothing. A
                        // row whose data list is empty cannot be opened this way.
                        switch (persionDatas.get(position).getData().get(0).getType()) {
                            case 2:
                                Intent todatail = new Intent(MyBijiActivity.this, HuatiDetailsActivity.class);
                                todatail.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(todatail);
                                break;
                            case 4:
                                Intent detailBJ = new Intent(MyBijiActivity.this, BijiDetailsActivity.class);
                                detailBJ.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(detailBJ);
                                break;
                            case 5:
                                Intent toXqhz = new Intent(MyBijiActivity.this, NoticeDetailsActivity.class);
                                toXqhz.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(toXqhz);
                                break;
                            case 6:
                                Intent toZhannei = new Intent(MyBijiActivity.this, ZhanneixinDetailsActivity.class);
                                toZhannei.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(toZhannei);
                                break;
                            case 7:
                                Intent to = new Intent();
                                to.putExtra("zf", "zf");
                                to.putExtra("xiaoZuid", persionDatas.get(position).getData().get(0).getId());
                                to.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                to.setClass(MyBijiActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(to);
                                break;
                            case 100:
                                Intent grzydetais = new Intent(MyBijiActivity.this, ArticleDetailsActivity.class);
                                grzydetais.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(grzydetais);
                                break;
                            case 12:
                                // Compares the source owner with userId. Your own shared
                                // collection folder opens CollectionActivity with the row's
                                // RoleId. Someone else's opens OtherCollectionActivity with that
                                // owner's id in "uid".
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    Intent detail = new Intent();
                                    detail.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    detail.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    detail.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    detail.setClass(MyBijiActivity.this, CollectionActivity.class);
                                    startActivity(detail);
                                } else {
                                    Intent detail = new Intent();
                                    detail.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    detail.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    detail.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    detail.setClass(MyBijiActivity.this, OtherCollectionActivity.class);
                                    startActivity(detail);
                                }
                                break;
                            case 13:
                                // Same ownership split as the case above, but for note folders.
                                // Your own opens a new instance of this activity with "fid" set to
                                // the source id. Unlike the subfolder case, it is not started for
                                // a result, so closing it does not reload this list. Another
                                // user's folder opens OtherBijiActivity.
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    Intent detail = new Intent();
                                    detail.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    detail.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    detail.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    detail.setClass(MyBijiActivity.this, MyBijiActivity.class);
                                    startActivity(detail);
                                } else {
                                    Intent detail = new Intent();
                                    detail.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    detail.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    detail.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    detail.setClass(MyBijiActivity.this, OtherBijiActivity.class);
                                    startActivity(detail);
                                }
                                break;
                            case 14:
                                Intent sp = new Intent();
                                sp.putExtra("id", persionDatas.get(position).getData().get(0).getId() + "");
                                sp.putExtra("type", "sp");
                                sp.putExtra("iszf", true);
                                sp.setClass(MyBijiActivity.this, WorkMyMyLauchDetailsActivity.class);
                                startActivity(sp);
                                break;
                            case 300:
                                // An empty file path shows "文件路径有误" and returns before any preview
                                // screen starts.
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                    return;
                                }
                                // Opens OpenDomnYuLanActivity with the file URL, its display name
                                // as the title, and type 0.
                                Intent todown = new Intent();
                                todown.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                todown.putExtra("type", 0);
                                todown.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                todown.setClass(MyBijiActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(todown);
                                break;
                            case 400:
                                Intent detailjy = new Intent(MyBijiActivity.this, HuiyijiyaoDetailsActivity.class);
                                detailjy.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(detailjy);
                                break;
                            case 500:
                                Intent detelshuiyi = new Intent(MyBijiActivity.this, HuiyiDetailsActivity.class);
                                detelshuiyi.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(detelshuiyi);
                                break;
                            // The three report codes open the same BaobiaoActivity with a fixed
                            // "type" and a fixed "typev" string each. None of them read anything
                            // from the row.
                            case 601:
                                Intent potionts = new Intent(MyBijiActivity.this, BaobiaoActivity.class);
                                potionts.putExtra("type", 1);
                                potionts.putExtra("typev", "[1,2,3]");
                                startActivity(potionts);
                                break;
                            case 602:
                                Intent potionts2 = new Intent(MyBijiActivity.this, BaobiaoActivity.class);
                                potionts2.putExtra("type", 3);
                                potionts2.putExtra("typev", "[4,5,6]");
                                startActivity(potionts2);
                                break;
                            case 603:
                                Intent potionts3 = new Intent(MyBijiActivity.this, BaobiaoActivity.class);
                                potionts3.putExtra("type", 2);
                                potionts3.putExtra("typev", "[7,8,9]");
                                startActivity(potionts3);
                                break;
                        }
                        break;
                    case R.id.content_lay:
                        // Inside this switch the show-selection flag is already false, because of
                        // the early return above, so this test always passes here.
                        if (!persionDatas.get(position).isShowSelecte()) {
                            // A folder row opens this activity again for request 10002. It passes
                            // the folder id as "fid", its parent as "faid", plus the name and
                            // RoleId. "faid" later decides in showmemuPop whether that level is a
                            // first-level folder.
                            if (persionDatas.get(position).getAttributeValue() == 2) {
                                Intent intent = new Intent();
                                intent.putExtra("fid", persionDatas.get(position).getId());
                                intent.putExtra("faid", persionDatas.get(position).getParentId());
                                intent.putExtra("title", persionDatas.get(position).getFolderName());
                                intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                intent.setClass(MyBijiActivity.this, MyBijiActivity.class);
                                startActivityForResult(intent, 10002);
                            } else {
                                // A note row opens BijiDetailsActivity by its middle id for
                                // request 10003, so a change made there reloads this list.
                                Intent detail = new Intent();
                                detail.putExtra("id", persionDatas.get(position).getMiddleId());
                                detail.setClass(MyBijiActivity.this, BijiDetailsActivity.class);
                                startActivityForResult(detail, 10003);
                            }
                        }
                        break;
                    case R.id.xuanzhong:
                        persionDatas.get(position).setSelected(!persionDatas.get(position).isSelected());
                        noticePersionAdapter.notifyItemChanged(position);
                        break;
                    case R.id.yidong:
                        // Moves a single row. Its id goes into a one-element JSON array, and
                        // ChoseCollectionActivity receives the same extras the batch move sends.
                        // The list reloads once that screen returns OK on request 10003.
                        noticePersionAdapter.notifyItemChanged(position);
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(persionDatas.get(position).getId());
                        Intent intent = new Intent();
                        intent.putExtra("ParentId", 0);
                        intent.putExtra("FolderIds", jsonArray.toString());
                        intent.putExtra("TypeId", 4);
                        intent.putExtra("title", "移动");
                        intent.putExtra("Type", "yd");
                        intent.setClass(MyBijiActivity.this, ChoseCollectionActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    case R.id.pinglun:
                        Intent pinglun = new Intent();
                        pinglun.putExtra("type", "pl");
                        pinglun.putExtra("id", persionDatas.get(position).getMiddleId());
                        pinglun.setClass(MyBijiActivity.this, BijiDetailsActivity.class);
                        startActivityForResult(pinglun, 10003);
                        break;
                    case R.id.zhuanfa:
                        // Forwards the note through ShareDialog using its middle id, type 4, its
                        // title and its name.
                        new ShareDialog(MyBijiActivity.this, persionDatas.get(position).getMiddleId(), 4, persionDatas.get(position).getTitle(), persionDatas.get(position).getName(), "", "").show();
                        break;
                    case R.id.zhiding:
                        // Pinning reloads the whole list from page 1 when the server answers
                        // "true", so the row moves into the pinned group without any local
                        // reordering.
                        noticePersionAdapter.notifyItemChanged(position);
                        persionToTop(persionDatas.get(position).getId());
                        break;
                    case R.id.shanchu:
                        // Confirmation dialog for a single delete. The row position is captured
                        // when the dialog is built, and the row is removed only after the server
                        // confirms.
                        backDialog = new Dialog(MyBijiActivity.this);
                        LayoutInflater inflater2 = LayoutInflater.from(MyBijiActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view2 = inflater2.inflate(R.layout.dialog_exit, null);
                        TextView titel = view2.findViewById(R.id.title);
                        titel.setText("确认删除？");
                        TextView cancelButton = (TextView) view2.findViewById(R.id.cancal);
                        TextView delButton = (TextView) view2.findViewById(R.id.submit);
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                            }
                        });
                        delButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                                noticePersionAdapter.notifyItemChanged(position);
                                deletePersion(persionDatas.get(position).getId(), position);
                            }
                        });
                        backDialog.setContentView(view2);
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();
                        break;
                    case R.id.zan:
                        // Like is applied optimistically. The count moves by one in the direction
                        // of the new state, the flag flips, and the row redraws before dianzan is
                        // sent. Nothing rolls this back if the request fails.
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        noticePersionAdapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getMiddleId());
                        break;
                    case R.id.head_pic:
                    case R.id.name:
                        Intent to = new Intent();
                        // ComInfoActivity receives the row's user id as a string extra.
                        to.putExtra("id", "" + persionDatas.get(position).getUserId());
                        to.setClass(MyBijiActivity.this, ComInfoActivity.class);
                        startActivity(to);
                        break;
                }
            }
        });
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the current page value, which getDate advanced after the
                // previous load that still had rows left.
                getDate();
            }
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, so getDate clears the list before
                // adding the new rows.
                page = 1;
                getDate();
            }
        });
        // First load, with page holding whatever the base activity initialises it to.
        getDate();
    }

    /**
     * 移动排序
     *
     * @param id1 移动的条目id
     * @param id2 要到达的条目id
     */
    private void tuodong(int id1, int id2) {
        // Sends the dragged item id and the id it displaced to the sort endpoint. The local list
        // is already in the new order, so nothing reloads here. A success only marks RESULT_OK so
        // that the parent level reloads when this screen closes. Failures are left to the base
        // callback's onError.
        try {
            JSONObject object = new JSONObject();
            object.put("MiddleIdFirst", id1);
            object.put("MiddleIdSecond", id2);
            OkGo.<String>post("https://app.example/api/app/middle/sort")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setResult(RESULT_OK);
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
     * Loads one note by id behind the loading indicator. On a 200 it opens AddBijiActivity in
     * "updata" mode with the parsed details wrapped in a Bundle under "data", for request 10003.
     */
    private void getDetailsDate(int id) {
        try {
            showLoading();
            OkGo.<String>get("https://app.example/api/app/note/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> call) {
                            dismissLoading();
                            // The body is parsed as note details before the status is checked. The
                            // parsed object is used only when the code is 200 and parsing produced
                            // an object.
                            xiaozuHuatiDetailsModle = new Gson().fromJson(call.body(), BijiDetailsModle.class);
                            if (call.code() == 200) {
                                if (xiaozuHuatiDetailsModle != null) {
                                    Bundle b = new Bundle();
                                    b.putSerializable("data", xiaozuHuatiDetailsModle);
                                    Intent edit = new Intent();
                                    edit.putExtra("type", "updata");
                                    // The note id travels in the extra named "xiaoZuid".
                                    edit.putExtra("xiaoZuid", id);
                                    edit.putExtra("data", b);
                                    edit.setClass(MyBijiActivity.this, AddBijiActivity.class);
                                    startActivityForResult(edit, 10003);
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * Sends the like toggle for a note's middle id with fixed AnalyzeType and TypeValue fields.
     * The response is ignored, because the row was already updated locally in the zan case.
     */
    private void dianzan(int id) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("SourceId", id);
            obj.put("AnalyzeType", 1);
            obj.put("TypeValue", 3);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/analyze/set").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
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
     * Turns the batch move button blue and enables it.
     */
    private void yidongState() {
        bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
        bianjiFootLayYd.setEnabled(true);
    }

    /**
     * 获取我的笔记列表
     */
    private void getDate() {
        //请求参数
        try {
            // Requests rows for page `page` of folder getFid. PerPage is Integer.MAX_VALUE, so one
            // request asks for every item at this level.
            JSONObject obj = new JSONObject();
            obj.put("Page", page);
            obj.put("PerPage", Integer.MAX_VALUE);
            obj.put("FolderId", getFid);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/note/search").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    // The refresh spinner is stopped on every successful response, whatever the
                    // status code.
                    subRefresh.finishRefresh();
                    noticePersionListModle = new Gson().fromJson(call.body(), MyNoteBean.class);
                    if (call.code() == 200) {
                        // A page-1 result replaces the list. The clear is notified at once so that
                        // the adapter never sees stale rows alongside new positions.
                        if (page == 1) {
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                        }
                        if (noticePersionListModle != null) {
                            for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                // Tags each row with its adapter view type: AttributeValue 2
                                // becomes a folder row, anything else a note row. Every incoming
                                // row starts unselected.
                                if (noticePersionListModle.getItems().get(i).getAttributeValue() == 2) {
                                    noticePersionListModle.getItems().get(i).setType(MyBijiAdapter.TYPE_FOILDER);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                } else {
                                    noticePersionListModle.getItems().get(i).setType(MyBijiAdapter.TYPE_WB);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                }
                            }
                            noticePersionAdapter.notifyItemInserted(persionDatas.size() - noticePersionListModle.getItems().size());
                            Log.e("persionDatassiz", persionDatas.size() + "");
                            // Decides the load-more state. An empty result ends paging. Otherwise,
                            // for example, Total 25 with 20 rows held gives loadMoreComplete and
                            // page 2. When the next load brings the list to 25, which is not below
                            // 25, paging ends. loadmoreState records which branch ran, for bianJi.
                            if (noticePersionListModle.getItems().size() == 0) {//加载数量为0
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
                        // A non-200 body is read as an ErrorResponse, and its message is toasted
                        // when parsing succeeds.
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    // Stops the refresh spinner and puts the load-more footer in its failed state,
                    // so the next scroll to the bottom can retry.
                    super.onError(response);
                    subRefresh.finishRefresh();
                    noticePersionAdapter.loadMoreFail();
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Title-bar clicks. iv_scan opens the actions popup. Both search entries and the new-note
     * button start screens for request 10002, so a successful result reloads this list.
     */
    @OnClick({R.id.iv_back, R.id.chose_type, R.id.iv_scan, R.id.iv_edit, R.id.seach_lay, R.id.seach_lay_new, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.seach_lay_new:
            case R.id.seach_lay:
                // Search is scoped to the folder now shown.
                Intent search = new Intent(MyBijiActivity.this, SearchBijiActivity.class);
                search.putExtra("fid", getFid);
                startActivityForResult(search, 10002);
                break;
            case R.id.iv_edit:
                Intent edit = new Intent();
                edit.putExtra("type", "add");
                edit.putExtra("edittype", 4);
                edit.putExtra("bjfanweiID", getFid);
                // The new-note editor gets the current folder id, and gets its name only when this
                // is not the top level, since the top level has no folder title.
                edit.putExtra("folder_name", getFid == 0 ? "" : getIntent().getStringExtra("title"));
                edit.setClass(MyBijiActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(edit, 10002);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    /**
     * Clicks on the edit-mode title bar and footer. These views are visible only while
     * bianJi(true) is in effect.
     */
    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Select-all flips the flag, sets every row to match, and redraws the whole list.
                isquanxian = !isquanxian;
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setSelected(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                break;
            case R.id.bianji_foot_lay_sc:
                // Batch delete first checks that at least one row is selected. If none is, it only
                // shows a toast.
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isSelected()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    backDialog = new Dialog(MyBijiActivity.this);
                    LayoutInflater inflater2 = LayoutInflater.from(MyBijiActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view2 = inflater2.inflate(R.layout.dialog_exit, null);
                    TextView titel = view2.findViewById(R.id.title);
                    titel.setText("确认删除？");
                    TextView cancelButton = (TextView) view2.findViewById(R.id.cancal);
                    TextView delButton = (TextView) view2.findViewById(R.id.submit);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    delButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            // deletePersionMore reads the selection at confirm time, so the rows
                            // selected when the user presses confirm are the ones sent.
                            deletePersionMore();

                        }
                    });
                    backDialog.setContentView(view2);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }
                break;
            case R.id.bianji_foot_lay_yd:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isSelected()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // Collects the ids of all selected rows, in list order, into the FolderIds
                    // array for ChoseCollectionActivity.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (persionDatas.get(i).isSelected()) {
                            jsonArray.put(persionDatas.get(i).getId());
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 4);
                    intent.putExtra("FolderIds", jsonArray.toString());
                    intent.putExtra("title", "移动");
                    intent.putExtra("Type", "yd");
                    intent.setClass(MyBijiActivity.this, ChoseCollectionActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    ToastUtils.show("请选择你要移动的文件");
                }
                break;
        }
    }

    /**
     * 更多操作弹框
     */
    public void showmemuPop() {
        // Builds and shows the actions popup below iv_scan. It offers batch edit, new folder,
        // share scope and forward. The last two depend on the folder level.
        View view = LayoutInflater.from(MyBijiActivity.this).inflate(R.layout.alert_shouchang_lay, null);
        TextView plbianji = view.findViewById(R.id.plbianji);
        TextView newFinder = (TextView) view.findViewById(R.id.new_finder);
        TextView gongxiang_fanwei = (TextView) view.findViewById(R.id.gongxiangfanwei);
        TextView zhuanfa = (TextView) view.findViewById(R.id.zhuanfa);
        View v1 = view.findViewById(R.id.v1);
        View v3 = view.findViewById(R.id.v3);
        // The top level (getFid 0) hides share scope and forward together with their divider views
        // v1 and v3.
        if (getFid == 0) {//全部文件夹 ，不显示
            gongxiang_fanwei.setVisibility(View.GONE);
            zhuanfa.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
        } else {
            gongxiang_fanwei.setVisibility(View.VISIBLE);
            zhuanfa.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
            // Inside a folder, share scope stays only when "faid" is 0, meaning a first-level
            // folder. "faid" defaults to -1 here, so a folder opened without that extra also hides
            // it.
            if (getIntent().getIntExtra("faid", -1) != 0) {//不是一级目录
                gongxiang_fanwei.setVisibility(View.GONE);
                v1.setVisibility(View.GONE);
            }
        }
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                Intent toFenpeiWork = new Intent(MyBijiActivity.this, AddNewFolderActivity.class);
                toFenpeiWork.putExtra("type", "add");
                // The new folder is created under the folder now shown. Request 10002 reloads the
                // list on success.
                toFenpeiWork.putExtra("parentId", getFid);
                toFenpeiWork.putExtra("typeId", 4);
                startActivityForResult(toFenpeiWork, 10002);
            }
        });
        gongxiang_fanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                // Edits the current folder through AddNewFolderActivity in update mode, with
                // RoleId defaulting to 1. Request 10005 lets onActivityResult take the possibly
                // changed title from the result.
                Intent toFenpeiWork = new Intent(MyBijiActivity.this, AddNewFolderActivity.class);
                toFenpeiWork.putExtra("type", "updata");
                toFenpeiWork.putExtra("id", getFid);
                toFenpeiWork.putExtra("parentId", getIntent().getIntExtra("faid", 0));
                toFenpeiWork.putExtra("name", getIntent().getStringExtra("title"));
                toFenpeiWork.putExtra("RoleId", getIntent().getIntExtra("RoleId", 1));
                startActivityForResult(toFenpeiWork, 10005);
            }
        });
        zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                // Forwards the current folder with type 13, the same code that the file_lay
                // handler opens as a note folder. It also passes userId as the owner.
                new ShareDialog(MyBijiActivity.this, getFid, 13, getIntent().getStringExtra("title"), "笔记文件夹", "", "", userId).show();
            }
        });
        plbianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memuPop.dismiss();
                bianJi(true);
            }
        });
        memuPop = new PopupWindow(MyBijiActivity.this);
        // A background drawable together with focusable and outside-touchable settings lets a tap
        // outside the popup dismiss it.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(view);
        memuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Anchored below iv_scan and shifted 62dp left and 15dp up, converted to pixels for this
        // device.
        memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(MyBijiActivity.this, 62), -PixelTool.dpToPx(MyBijiActivity.this, 15));
        memuPop.update();
    }

    /**
     * 批量编辑
     */
    public void bianJi(boolean isbianJI) {
        // Enters or leaves batch edit. Entering disables load-more and pull-to-refresh. Leaving
        // re-enables load-more and restores its footer from loadmoreState. Either way it swaps the
        // normal and edit title bars, shows or hides the edit footer, sets every row's
        // show-selection flag, clears all selections and resets select-all. The list is then
        // redrawn.
        isbianji = isbianJI;
        if (isbianJI) {
            noticePersionAdapter.setEnableLoadMore(!isbianJI);
        } else {
            if (!loadmoreState) {
                noticePersionAdapter.setEnableLoadMore(!isbianJI);
                noticePersionAdapter.loadMoreEnd();
            } else {
                noticePersionAdapter.setEnableLoadMore(!isbianJI);
                noticePersionAdapter.loadMoreComplete();
            }
        }
        seachLay.setVisibility(isbianJI ? View.GONE : View.VISIBLE);
        subRefresh.setEnableRefresh(!isbianJI);
        bianjiTitelRl.setVisibility(isbianJI ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianJI ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(isbianJI ? View.GONE : View.VISIBLE);
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setShowSelecte(isbianJI);
            persionDatas.get(i).setSelected(false);
        }
        haschose = false;
        isquanxian = false;
        bianjiTitelTvQuanxuan.setText("全选");
        noticePersionAdapter.notifyDataSetChanged();
    }

    /**
     * Drag callback that limits where a dragged row may land.
     */
    class HomeItemDragAndSwipeCallbackmy extends ItemDragAndSwipeCallback {

        public HomeItemDragAndSwipeCallbackmy(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // A move is allowed only between rows with the same isTop value. Pinned rows stay
            // together at their own end and cannot be interleaved with unpinned rows.
            return persionDatas.get(source.getAdapterPosition()).isIsTop() == persionDatas.get(target.getAdapterPosition()).isIsTop();
        }
    }

    /**
     * Renames the row at index on the server behind the loading indicator. A "true" body updates
     * that row's folder name in place and redraws only it, without a reload.
     */
    private void updataName(int id, final String name, final int index) {
        try {
            showLoading();
            JSONObject obj = new JSONObject();
            obj.put("Id", id);
            obj.put("FolderName", name);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/middle/update").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            persionDatas.get(index).setFolderName(name);
                            noticePersionAdapter.notifyItemChanged(index);
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * 删除
     */
    private void deletePersion(int id, final int index) {
        // Deletes one row by id. Any 200 marks RESULT_OK for the parent, but the row leaves the
        // list only when the body is "true". The index is the position captured when the confirm
        // dialog was built.
        try {
            showLoading();
            JSONObject obj = new JSONObject();
            obj.put("FolderType", 4);
            JSONArray array = new JSONArray();
            array.put(id);
            obj.put("MiddleIds", array);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/middle/delete").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            // Removes the row through the adapter, which was built over
                            // persionDatas.
                            noticePersionAdapter.remove(index);
                        }
                        setResult(RESULT_OK);
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * 批量删除
     */
    private void deletePersionMore() {
        // Deletes every selected row in one request. The selected positions are gathered in
        // ascending order alongside the ids, for removal after the server confirms.
        try {
            showLoading();
            List<Integer> indexs = new ArrayList<>();
            JSONObject obj = new JSONObject();
            obj.put("FolderType", 4);
            JSONArray array = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isSelected()) {
                    array.put(persionDatas.get(i).getId());
                    indexs.add(i);
                }
            }

            obj.put("MiddleIds", array);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/middle/delete").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            haschose = false;
                            for (int i = 0; i < indexs.size(); i++) {
                                // Each earlier removal shifts later rows up by one, so the i-th
                                // stored index is reduced by i. Example: selected [1, 3, 4]
                                // removes at 1, then 3-1 = 2, then 4-2 = 2. This depends on the
                                // indexes staying in ascending order and on the list not changing
                                // while the request runs.
                                noticePersionAdapter.remove(indexs.get(i) - i);
                            }
                            setResult(RESULT_OK);
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * 新建文件夹
     *
     * @param name 名称
     */
    private void addNewFolder(String name) {
        // Creates a folder with the given name under getFid, with TypeId 4. A "true" body reloads
        // the list from page 1 and marks RESULT_OK so that the parent refreshes too.
        try {
            JSONObject obj = new JSONObject();
            obj.put("FolderName", name);
            obj.put("ParentId", getFid);
            obj.put("TypeId", 4);
            PutRequest<String> pustRequest = OkGo.<String>put("https://app.example/api/app/middle/add-folder").upJson(obj).headers("Authorization", token);
            pustRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            page = 1;
                            getDate();
                            setResult(RESULT_OK);
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * 置顶
     */
    private void persionToTop(int id) {
        // Sends a PUT with the row id at the end of the path. A "true" body reloads from page 1 so
        // that the pinned order comes from the server.
        try {
            PutRequest<String> pustRequest = OkGo.<String>put("https://app.example/api/app/middle/" + id).headers("Authorization", token);
            pustRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            page = 1;
                            getDate();
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * 恢复删除
     */
    private void persionHuifu(int id) {
        // Sends a recover request for the given id. A "true" body reloads the list from page 1.
        try {
            JSONObject obj = new JSONObject();
            obj.put("NoticeAddresseeId", id);
            PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/app/middle/recover-delete").upJson(obj).headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> call) {
                    dismissLoading();
                    if (call.code() == 200) {
                        if ("true".equals(call.body())) {
                            page = 1;
                            getDate();
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse errorResponse = new Gson().fromJson(call.body(), ErrorResponse.class);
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
     * @param id      转发的id
     * @param type    转发的类型
     * @param name    转发标题
     * @param miaoshu 描述
     */
    public void showSharedDialog(final int id, final int type, final String name, final String miaoshu) {
        //1.创建一个dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //2.加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        //3.把布局设置进dialog
        bottomDialog.setContentView(contentView);
        //4.找到转发选项
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        // Bottom-sheet share dialog with three targets: topic, note and group. Each closes the
        // dialog and starts its forwarding screen for request 10002 with the same id, type, name
        // and description.
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent to = new Intent(MyBijiActivity.this, ZhuanfaToHuatiActivity.class);
                to.putExtra("id", id);
                to.putExtra("type", type);
                to.putExtra("name", name);
                to.putExtra("miaoshu", miaoshu);
                startActivityForResult(to, 10002);
            }
        });
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent to = new Intent(MyBijiActivity.this, ZhuanfatoBijiActivity.class);
                to.putExtra("id", id);
                to.putExtra("type", type);
                to.putExtra("name", name);
                to.putExtra("miaoshu", miaoshu);
                startActivityForResult(to, 10002);
            }
        });
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent to = new Intent(MyBijiActivity.this, ZhuanfaToXiaozuActivity.class);
                to.putExtra("id", id);
                to.putExtra("type", type);
                to.putExtra("name", name);
                to.putExtra("miaoshu", miaoshu);
                startActivityForResult(to, 10002);
            }
        });
        //5.设置参数
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The sheet is stretched to the full screen width and pinned to the bottom with the
        // BottomDialog animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
//取消按钮
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel handler is attached after show(). The view already exists by then, so
                // tapping it still dismisses.
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored. Requests 10002 and 10003 leave edit mode,
        // reload page 1 and pass RESULT_OK on to the caller. Request 10005 does the same reload,
        // without leaving edit mode, but only when data came back, and it takes the new folder
        // title from the "title" extra.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                case 10003:
                    bianJi(false);
                    page = 1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                case 10005:
                    if (data != null) {
                        choseType.setText(data.getStringExtra("title"));
                        page = 1;
                        getDate();
                        setResult(RESULT_OK);
                    }
                    break;
            }
        }
    }
}
