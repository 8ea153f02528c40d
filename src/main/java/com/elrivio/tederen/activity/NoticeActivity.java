/*
 * Lists the notices and folders inside one notice folder, or at the top level when the "fid" extra
 * is 0 or absent. The user can filter the list by type, open items, pin, rename, move, delete or
 * recover them, or work on several items in a selection mode. getDate posts the page, folder id
 * and type to the server and fills persionDatas, which is the same list the adapter draws from.
 * Each action sends its own request and then usually reloads from page 1 and calls
 * setResult(RESULT_OK), so a parent instance of this screen also reloads. The fields type, page,
 * loadmoreState, yidong, isquanxian and haschose are shared by the click handlers, the request
 * callbacks and bianJi.
 */
package com.elrivio.tederen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.notice.NewSearchNoticeActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.notice.YanzhengxingxiActivity;
import com.elrivio.tederen.activity.notice.adapter.NoticePersionAdapter;
import com.elrivio.tederen.activity.notice.modle.NoticePersionListModleNew;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView nodata_lay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.duoxuan_foot_lay)
    LinearLayout duoxuanfootlay;

    @BindView(R.id.duoxuan)
    TextView duoxuan;
    @BindView(R.id.duoxuan_foot_lay_sc)
    TextView duoxuanfootsc;
    @BindView(R.id.duoxuan_lay_huifu)
    TextView duoxuanlayhuifu;

    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;

    /**
     * Rebuilt on every showmemuPop call, so it always refers to the popup shown most recently.
     */
    private PopupWindow memuPop;
    /**
     * Holds the response parsed most recently by getDate. Later pages overwrite it, so only the
     * last batch and its total are kept here.
     */
    NoticePersionListModleNew noticePersionListModle;
    NoticePersionAdapter noticePersionAdapter;
    /**
     * The same list instance is handed to the adapter in initWidget. Any change here must be
     * followed by a notify call on the adapter, or the rows on screen and the data fall out of
     * step.
     */
    List<NoticePersionListModleNew.ItemsBean> persionDatas;
    /**
     * Rename dialog, created again for each rename.
     */
    Dialog updialog;
    /**
     * Shared by every confirm dialog (single delete, batch delete, delete all, recover all). Each
     * handler replaces it before showing, and the buttons dismiss whichever dialog was created
     * last.
     */
    Dialog backDialog;
    /**
     * Dialog for naming a new folder, opened from the top-level menu.
     */
    Dialog creatfinder;
    /**
     * Sent to the server as SearchType and stamped on every item. Only initView changes it.
     */
    int type = 0;//0 全部  1 我发出的  2草稿箱  3已删除
    /**
     * Built only by initPhotoPop, which runs only at the top level (getFid == 0). That is also the
     * only case where the chose_type view that opens it is visible.
     */
    PopupWindow mSetPhotoPop;
    /**
     * Folder id from the launching intent. 0 means the top level and changes which header and menu
     * are shown. Non-zero ids come from a folder row tapped in a parent instance.
     */
    int getFid = 0;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    /**
     * Select-all flag. It is flipped by the select-all button, recomputed by yidongState and
     * cleared by bianJi.
     */
    boolean isquanxian = false;
    /**
     * Set by the batch delete and move handlers when at least one item is chosen. It is cleared by
     * bianJi and after a successful batch delete.
     */
    boolean haschose = false;

    /**
     * Written by the type popup's options before initView is called. initView compares its
     * argument to type and copies newtype into type only when they differ.
     */
    int newtype = 0;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;

    /**
     * Starts the screen without a "fid" extra, so it opens at the top level with the type chooser.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notice;
    }


    /**
     * Sets up the header for top level or sub-folder, builds the adapter over persionDatas, wires
     * row clicks, load-more and pull-to-refresh, then makes the first request. getDate must run
     * after the adapter exists, because its callback notifies the adapter.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        getFid = getIntent().getIntExtra("fid", 0);
        // At the top level the type chooser replaces the plain title and its popup is built now.
        // Inside a folder the title shown is the one passed by the instance that opened this one.
        if (getFid == 0) {
            choseType.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            initPhotoPop();
        } else {
            choseType.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(getIntent().getStringExtra("title"));
        }

        persionDatas = new ArrayList<>();
        // Keeps the list from taking focus.
        recyclerViewPersion.setFocusable(false);
        // Vertical list using the project's WrapContentLinearLayoutManager.
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new NoticePersionAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();

        // In selection mode (isShowChose) a tap on any child view only toggles that item's choice
        // and refreshes the move button and select-all label. Otherwise the tapped child's id
        // picks the action. Positions come from the adapter and index persionDatas directly.
        noticePersionAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (persionDatas.get(position).isShowChose()) {
                persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                noticePersionAdapter.notifyItemChanged(position);
                yidongState();
            } else {
                switch (view.getId()) {
                    case R.id.content_lay:
                        // Items with noticeStatus 2 open the editor instead of the details screen.
                        // sourceId 0 gets the "发送" send label and any other value gets "完成". Both
                        // use request 10002, which reloads on RESULT_OK.
                        if (persionDatas.get(position).getNoticeStatus() == 2) {
                            if (persionDatas.get(position).getSourceId() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "up");
                                intent.putExtra("edittype", 5);
                                intent.putExtra("send", "发送");
                                // The id is passed as a String here, while the details screen
                                // below receives the same middleId as an int.
                                intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                intent.setClass(NoticeActivity.this, AddHuiyijiyaoActivity.class);
                                startActivityForResult(intent, 10002);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("type", "up");
                                intent.putExtra("edittype", 5);
                                intent.putExtra("send", "完成");
                                intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                intent.setClass(NoticeActivity.this, AddHuiyijiyaoActivity.class);
                                startActivityForResult(intent, 10002);
                            }
                        } else {
                            // Marks the item read and redraws the row before leaving, so the list
                            // shows it as read without waiting for a reload.
                            persionDatas.get(position).setIsRead(true);
                            noticePersionAdapter.notifyItemChanged(position);
                            Intent intent = new Intent();
                            intent.putExtra("id", persionDatas.get(position).getMiddleId());
                            intent.setClass(NoticeActivity.this, NoticeDetailsActivity.class);
                            startActivityForResult(intent, 10003);
                        }

                        break;
                    case R.id.fz_content_lay:
                        // Rows with attribute 2 open another instance of this activity for that
                        // folder, passing its id as "fid" and its name as "title". Request 10004
                        // makes this screen reload and pass RESULT_OK up when the child reports a
                        // change, so nested levels refresh in turn.
                        if (persionDatas.get(position).getAttributeValue() == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("fid", persionDatas.get(position).getId());
                            intent.putExtra("title", persionDatas.get(position).getFolderName());
                            intent.setClass(NoticeActivity.this, NoticeActivity.class);
                            startActivityForResult(intent, 10004);
                        }
                        break;

                    case R.id.yz_content_lay:
                        // Rows with attribute 3 open the verification screen, also under request
                        // 10004.
                        if (persionDatas.get(position).getAttributeValue() == 3) {
                            Intent intent = new Intent();
                            intent.setClass(NoticeActivity.this, YanzhengxingxiActivity.class);
                            startActivityForResult(intent, 10004);
                        }
                        break;


                    case R.id.zhiding:
                        // Redraws the row first. The list itself is reloaded from page 1 only if
                        // the server answers "true".
                        noticePersionAdapter.notifyItemChanged(position);
                        persionToTop(persionDatas.get(position).getId());

                        break;
                    case R.id.huifu:
                        // Recovers this one item. On success persionHuifu reloads the current view
                        // from page 1.
                        persionHuifu(persionDatas.get(position).getId());

                        break;

                    case R.id.shanchu:
                        // Confirmation dialog "确认删除？". position is captured now, and deletePersion
                        // removes the row at that index when the server confirms.
                        backDialog = new Dialog(NoticeActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(NoticeActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view1 = inflater.inflate(R.layout.dialog_exit, null);
                        ((TextView) view1.findViewById(R.id.title)).setText("确认删除？");
                        TextView cancle = (TextView) view1.findViewById(R.id.cancal);
                        TextView submit = (TextView) view1.findViewById(R.id.submit);
                        cancle.setOnClickListener(new View.OnClickListener() {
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
                                deletePersion(persionDatas.get(position).getId(), position);
                            }
                        });
                        backDialog.setContentView(view1);
                        // Only the two buttons can close the dialog, so a delete is never
                        // triggered or dropped by an outside tap.
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();
                        break;


                    case R.id.bianji:
                        // Same editor launch as for a noticeStatus 2 row, so the edit button and
                        // tapping a draft behave alike.
                        if (persionDatas.get(position).getSourceId() == 0) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("type", "up");
                            intent1.putExtra("edittype", 5);
                            intent1.putExtra("send", "发送");
                            intent1.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                            intent1.setClass(NoticeActivity.this, AddHuiyijiyaoActivity.class);
                            startActivityForResult(intent1, 10002);
                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra("type", "up");
                            intent1.putExtra("edittype", 5);
                            intent1.putExtra("send", "完成");
                            intent1.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                            intent1.setClass(NoticeActivity.this, AddHuiyijiyaoActivity.class);
                            startActivityForResult(intent1, 10002);
                        }

                        break;
                    case R.id.yidong:
                        // Moves a single item. Its id goes in a one-element JSON array, the same
                        // form the batch move uses, and the destination chooser starts at ParentId
                        // 0. Request 10003 leaves selection mode and reloads on RESULT_OK.
                        noticePersionAdapter.notifyItemChanged(position);
                        JSONArray array = new JSONArray();
                        array.put(persionDatas.get(position).getId());
                        Intent intent1 = new Intent();
                        intent1.putExtra("ParentId", 0);
                        intent1.putExtra("FolderIds", array.toString());
                        intent1.putExtra("TypeId", 1);
                        intent1.setClass(NoticeActivity.this, ChoseNoticeActivity.class);
                        startActivityForResult(intent1, 10003);
                        break;


                    case R.id.chongmingming:
                        noticePersionAdapter.notifyItemChanged(position);
                        // Rename dialog, prefilled with the current folder name and the cursor
                        // placed after it.
                        updialog = new Dialog(NoticeActivity.this);
                        View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);

                        ((TextView) view2.findViewById(R.id.title)).setText("修改文件夹");
                        TextView upcancle = (TextView) view2.findViewById(R.id.cancal);
                        TextView upsubmit = (TextView) view2.findViewById(R.id.submit);
                        EditText name = (EditText) view2.findViewById(R.id.content);
                        upcancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updialog.dismiss();
                            }
                        });

                        upsubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A name that is empty after trimming is rejected with a toast and
                                // the dialog stays open. Otherwise the trimmed name is sent and
                                // applied to this row on success.
                                if (!name.getText().toString().trim().equals("")) {
                                    updialog.dismiss();
                                    updataName(persionDatas.get(position).getId(), name.getText().toString().trim(), position);

                                } else {
                                    ToastUtils.show("请输入分组名字");
                                }
                            }
                        });

                        String s = persionDatas.get(position).getFolderName();
                        name.setText(s);
                        name.setSelection(s.length());
                        updialog.setContentView(view2);
                        updialog.show();
                        // Focus is moved to the field after the dialog is shown, then the keyboard
                        // is opened for typing.
                        name.setFocusable(true);
                        name.requestFocus();
                        openKeyboard();
                        break;


                    case R.id.xuanzhong:
                        // Toggles the choice flag without calling yidongState, so the move button
                        // colour and select-all label stay as they were.
                        persionDatas.get(position).setChose(!persionDatas.get(position).isChose());
                        noticePersionAdapter.notifyItemChanged(position);

                        break;
                }
            }
        });
        // Load-more requests the next page for the current type. The page counter is advanced only
        // in getDate's success branch when more items remain.
        noticePersionAdapter.setOnLoadMoreListener(() -> getDate(type), recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success branch clear the list before adding, so a
                // refresh replaces rows instead of appending them.
                page = 1;
                getDate(type);
            }
        });

        getDate(type);
    }

    /**
     * True when the last successful load left more items on the server than are shown. bianJi
     * reads it when leaving selection mode to restore the adapter's load-more footer.
     */
    boolean loadmoreState = false;

    /**
     * Fetches one page for the given type in the current folder. The parameter shadows the field
     * of the same name. The callback either replaces or appends rows depending on whether page is
     * 1, then decides whether more pages exist.
     */
    private void getDate(int type) {
        try {
            // PerPage is Integer.MAX_VALUE, so normally the whole folder arrives in the first page
            // and the load-more checks below end at once.
            OkGo.<String>post("https://api.notice-server.example/api/app/notice/list-page")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", Integer.MAX_VALUE)
                            .put("NoticeFolderId", getFid)
                            .put("SearchType", type)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The refresh spinner is stopped before the response is inspected, so
                            // it stops on error codes too.
                            subRefresh.finishRefresh();
                            // The body is parsed before the status is checked. On a non-200 code
                            // the same body is parsed again below as an ErrorResponse.
                            noticePersionListModle = new Gson().fromJson(response.body(), NoticePersionListModleNew.class);
                            if (response.code() == 200) {
                                // Page 1 means a fresh load, so old rows are dropped first. Later
                                // pages skip this and append.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // Every item, including those from earlier pages, gets the
                                    // type used for this request.
                                    for (int i = 0; i < persionDatas.size(); i++) {
                                        persionDatas.get(i).setType(type);
                                    }
                                    // The index passed is where the new batch starts. For example,
                                    // 20 rows after adding a batch of 5 gives 15.
                                    noticePersionAdapter.notifyItemInserted(persionDatas.size() - noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", "" + persionDatas.size());
                                    // The no-data view follows the size of the whole list after
                                    // appending, not the size of this batch.
                                    if (persionDatas.size() == 0) {
                                        nodata_lay.setVisibility(View.VISIBLE);
                                    } else {
                                        nodata_lay.setVisibility(View.GONE);
                                    }

                                    // An empty batch ends paging. A non-empty batch keeps paging
                                    // open only while the list is shorter than the server total.
                                    // For example, with a total of 25, a first batch of 20 leaves
                                    // 20 < 25, so page becomes 2; a second batch of 5 reaches 25
                                    // and ends paging.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        loadmoreState = false;
                                        // The flag is true only on the first page, when it hides
                                        // the load-more footer; on later pages the end-of-list
                                        // footer stays visible.
                                        noticePersionAdapter.loadMoreEnd(page == 1 ? true : false);
                                    } else {
                                        if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                            noticePersionAdapter.loadMoreComplete();
                                            loadmoreState = true;
                                            // The next load-more call asks for the following page.
                                            page++;
                                        } else {
                                            loadmoreState = false;
                                            noticePersionAdapter.loadMoreEnd(page == 1 ? true : false);
                                        }
                                    }
                                }
                            } else {
                                // A non-200 body is read as an ErrorResponse, and its message is
                                // shown if parsing yields an object.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            subRefresh.finishRefresh();
                            noticePersionAdapter.loadMoreFail();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header buttons of the normal (non-selection) view.
     */
    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.iv_scan, R.id.iv_menu, R.id.seach_lay, R.id.chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chose_type:
                // The up-arrow icon is shown while the type popup is open. The popup's dismiss
                // listener puts the down arrow back.
                Drawable drawable2 = getResources().getDrawable(R.mipmap.shangla);
                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
                // The popup drops below titleLay, 1dp lower.
                mSetPhotoPop.showAsDropDown(titleLay, 0, PixelTool.dpToPx(this, 1));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Creates a new item in the current folder ("fid" = getFid) under request 10002,
                // which reloads on RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("type", "add");
                intent.putExtra("edittype", 5);
                intent.putExtra("fid", getFid);
                intent.putExtra("send", "发送");
                intent.setClass(NoticeActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.iv_scan:
                // Opens the menu whose entries depend on whether this is the top level.
                showmemuPop();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                // The search screen gets the current folder and type. It is started without a
                // request code, so nothing here reloads when it closes.
                Intent newintent = new Intent(this, NewSearchNoticeActivity.class);
                newintent.putExtra("NoticeFolderId", getFid);
                newintent.putExtra("type", type);
                startActivity(newintent);
                break;
        }
    }


    /**
     * Buttons used in and around selection mode: entering and leaving it, select-all, the footer's
     * move/recover and delete buttons, and the delete-all and recover-all buttons of the deleted
     * view.
     */
    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.duoxuan
            , R.id.bianji_foot_lay_yd, R.id.duoxuan_foot_lay_sc, R.id.bianji_foot_lay_sc
            , R.id.duoxuan_lay_huifu})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.duoxuan:
                // Reached from the deleted view's duoxuan button. The same footer button is
                // labelled "移动" when selection mode is opened from the menu. Its handler picks
                // recover or move by checking type == 3, not by its label.
                bianjiFootLayYd.setText("恢复");
                bianJi(true);

                break;
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Applies the new select-all state to every item, then yidongState recomputes the
                // move button colour from the new choices.
                isquanxian = !isquanxian;
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setChose(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                yidongState();
                break;
            case R.id.bianji_foot_lay_sc:
                // At least one item must be chosen before the confirm dialog is offered.
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isChose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {

                    // verification entries (attribute 3) cannot be deleted
                    boolean yidong = false;
                    for (int i = 0; i < persionDatas.size(); i++) {
                        if (persionDatas.get(i).getAttributeValue() == 3 && persionDatas.get(i).isChose()) {
                            yidong = true;
                            break;
                        }
                    }
                    if (!yidong) {
                        // After confirmation, deletePersionMore sends all chosen ids in one
                        // request.
                        backDialog = new Dialog(NoticeActivity.this);
                        backDialog = new Dialog(NoticeActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(NoticeActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view1 = inflater.inflate(R.layout.dialog_exit, null);
                        ((TextView) view1.findViewById(R.id.title)).setText("确认删除？");
                        TextView cancle = (TextView) view1.findViewById(R.id.cancal);
                        TextView submit = (TextView) view1.findViewById(R.id.submit);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backDialog.dismiss();
                                deletePersionMore();
                            }
                        });
                        backDialog.setContentView(view1);
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();
                    } else {
                        ToastUtils.show("验证信息不能删除");
                    }


                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }

                break;
            case R.id.bianji_foot_lay_yd:
                // Needs at least one chosen item. The toast when none is chosen depends on type:
                // recover wording in the deleted view, move wording otherwise.
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isChose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // Reads the yidong field, which only yidongState sets: true when any chosen
                    // item has attribute 2.
                    if (yidong) {
                        ToastUtils.show("文件夹不能移动");
                    } else {

                        // Ids are collected in list order from the chosen items.
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            if (persionDatas.get(i).isChose()) {
                                array.put(persionDatas.get(i).getId());
                            }
                        }

                        // In the deleted view the chosen items are recovered right away. In the
                        // other views the destination chooser opens under request 10003, and its
                        // RESULT_OK ends selection mode and reloads.
                        if (type == 3) {
                            try {
                                showLoading();
                                OkGo.<String>post("https://api.notice-server.example/api/app/middle/recover-delete")
                                        .upJson(new JSONObject()
                                                .put("FolderType", 1)
                                                .put("MiddleIds", array)
                                        )
                                        .headers("Authorization", token)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                dismissLoading();
                                                if (response.code() == 200) {
                                                    // Only a body that is exactly "true" counts as done.
                                                    // Then selection mode ends, the caller is told to
                                                    // refresh and the list reloads from page 1.
                                                    if ("true".equals(response.body())) {
                                                        bianJi(false);
                                                        setResult(Activity.RESULT_OK);
                                                        page = 1;
                                                        getDate(type);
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

                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra("ParentId", 0);
                            intent1.putExtra("TypeId", 1);
                            intent1.putExtra("FolderIds", array.toString());
                            intent1.setClass(NoticeActivity.this, ChoseNoticeActivity.class);
                            startActivityForResult(intent1, 10003);
                        }
                    }
                } else {
                    if (type == 3) {
                        ToastUtils.show("请选择你要恢复的文件");
                    } else {
                        ToastUtils.show("请选择你要移动的文件");
                    }
                }

                break;
            case R.id.duoxuan_foot_lay_sc:
                // "确认全部删除？" confirmation. deleteAll clears everything in one request, not only the
                // chosen items.
                backDialog = new Dialog(NoticeActivity.this);
                LayoutInflater inflater1 = LayoutInflater.from(NoticeActivity.this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View view11 = inflater1.inflate(R.layout.dialog_exit, null);
                ((TextView) view11.findViewById(R.id.title)).setText("确认全部删除？");
                TextView cancle = (TextView) view11.findViewById(R.id.cancal);
                TextView submit = (TextView) view11.findViewById(R.id.submit);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        deleteAll();
                    }
                });
                backDialog.setContentView(view11);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            case R.id.duoxuan_lay_huifu:
                // "确认全部恢复？" confirmation for huifuAll, the recover-everything counterpart in the
                // deleted view.
                backDialog = new Dialog(NoticeActivity.this);
                LayoutInflater inflater = LayoutInflater.from(NoticeActivity.this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View view22 = inflater.inflate(R.layout.dialog_exit, null);
                ((TextView) view22.findViewById(R.id.title)).setText("确认全部恢复？");
                TextView cancle2 = (TextView) view22.findViewById(R.id.cancal);
                TextView submit2 = (TextView) view22.findViewById(R.id.submit);
                cancle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                submit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        huifuAll();
                    }
                });
                backDialog.setContentView(view22);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
        }
    }


    /**
     * Builds the drop-down of the four list types. Each option sets newtype, highlights its own
     * text, resets the other three and calls initView. Once built, the popup is kept in
     * mSetPhotoPop and reused each time chose_type is tapped.
     */
    public void initPhotoPop() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.alert_title_chose, null);
        TextView scan = (TextView) menuView.findViewById(R.id.all_chose);
        TextView shoucan = (TextView) menuView.findViewById(R.id.my_chose);
        TextView addmember = (TextView) menuView.findViewById(R.id.draft_chose);
        TextView saoyisao = (TextView) menuView.findViewById(R.id.delete_chose);

        // Tapping the outside area of the layout closes the popup without changing the type.
        View viewout = menuView.findViewById(R.id.view_outside);

        viewout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
            }
        });
        //全部
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 matches the "全部" entry in the type field's comment. The other three
                // options follow the same pattern with 1, 2 and 3.
                newtype = 0;

                shoucan.setTextColor(Color.parseColor("#0a0a0a"));
                addmember.setTextColor(Color.parseColor("#0a0a0a"));
                saoyisao.setTextColor(Color.parseColor("#0a0a0a"));
                scan.setTextColor(Color.parseColor("#3979d3"));
                initView(newtype);

            }
        });
        //我发出的
        shoucan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 1;

                shoucan.setTextColor(Color.parseColor("#3979d3"));
                addmember.setTextColor(Color.parseColor("#0a0a0a"));
                saoyisao.setTextColor(Color.parseColor("#0a0a0a"));
                scan.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        //草稿箱
        addmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 2;
                shoucan.setTextColor(Color.parseColor("#0a0a0a"));
                addmember.setTextColor(Color.parseColor("#3979d3"));
                saoyisao.setTextColor(Color.parseColor("#0a0a0a"));
                scan.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        //已删除
        saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 3;
                shoucan.setTextColor(Color.parseColor("#0a0a0a"));
                addmember.setTextColor(Color.parseColor("#0a0a0a"));
                saoyisao.setTextColor(Color.parseColor("#3979d3"));
                scan.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });

        // Whenever the popup closes, the chooser's arrow icon goes back to the down arrow.
        mSetPhotoPop = new PopupWindow(this);
        mSetPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable1 = getResources().getDrawable(R.mipmap.xiala);
                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
            }
        });
        // A background drawable together with outside-touchable and focusable lets taps outside or
        // the back key close the popup.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(menuView);
        // Spans the full width, and its height follows the content.
        mSetPhotoPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.update();


    }

    /**
     * Switches the list to another type. Picking the type already shown returns at once, so
     * nothing is reloaded and the popup stays open. Otherwise type is updated, the header and
     * footer are set for that type, the list is reloaded from page 1 and the popup is closed.
     */
    private void initView(int i) {
        if (i == type) {
            return;
        } else {
            // Every caller passes newtype, so i and newtype hold the same value here.
            type = newtype;
            Drawable drawable = getResources().getDrawable(R.mipmap.xiala);
            choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            switch (i) {
                // Types 0 to 2 show the create and menu buttons and hide the deleted view's
                // multi-select button and footer. Type 3 (deleted) shows the reverse.
                case 0:
                    ivEdit.setVisibility(View.VISIBLE);
                    ivScan.setVisibility(View.VISIBLE);
                    duoxuan.setVisibility(View.GONE);
                    duoxuanfootlay.setVisibility(View.GONE);

                    choseType.setText("全部");
                    page = 1;
                    getDate(type);
                    break;

                case 1:
                    ivEdit.setVisibility(View.VISIBLE);
                    ivScan.setVisibility(View.VISIBLE);
                    duoxuan.setVisibility(View.GONE);
                    duoxuanfootlay.setVisibility(View.GONE);

                    choseType.setText("我发出的");
                    page = 1;
                    getDate(type);
                    break;
                case 2:
                    ivEdit.setVisibility(View.VISIBLE);
                    ivScan.setVisibility(View.VISIBLE);
                    duoxuan.setVisibility(View.GONE);
                    duoxuanfootlay.setVisibility(View.GONE);

                    choseType.setText("草稿箱");

                    page = 1;
                    getDate(type);
                    break;
                case 3:
                    ivEdit.setVisibility(View.GONE);
                    ivScan.setVisibility(View.GONE);
                    duoxuan.setVisibility(View.VISIBLE);
                    duoxuanfootlay.setVisibility(View.VISIBLE);
                    choseType.setText("已删除");
                    page = 1;
                    getDate(type);
                    break;
            }
            mSetPhotoPop.dismiss();
        }
    }

    /**
     * Builds a new menu popup on each call, anchored under ivScan. At the top level it offers both
     * new folder and batch edit; inside a folder its layout has only batch edit. Both branches
     * enter selection mode with the footer button labelled "移动".
     */
    public void showmemuPop() {
        if (getFid == 0) {
            View menuView = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay, null);
            TextView hunqingchakan = (TextView) menuView.findViewById(R.id.new_finder);
            TextView plbianji = (TextView) menuView.findViewById(R.id.plbianji);
            hunqingchakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memuPop.dismiss();
                    // The new-folder name must be non-empty after trimming. addNewFolder then
                    // creates it with ParentId getFid, which is always 0 on this path.
                    creatfinder = new Dialog(NoticeActivity.this);
                    View view2 = LayoutInflater.from(NoticeActivity.this).inflate(R.layout.dialog_create_new_finder, null);


                    TextView cancle = (TextView) view2.findViewById(R.id.cancal);
                    TextView submit = (TextView) view2.findViewById(R.id.submit);
                    EditText name = (EditText) view2.findViewById(R.id.content);

                    creatfinder.setContentView(view2);
                    creatfinder.show();
                    // Focus and keyboard are requested after the dialog is shown, so typing can
                    // start at once.
                    name.setFocusable(true);
                    name.requestFocus();
                    openKeyboard();
                    cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            creatfinder.dismiss();
                        }
                    });

                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!name.getText().toString().trim().equals("")) {
                                creatfinder.dismiss();
                                addNewFolder(name.getText().toString().trim());
                            } else {
                                ToastUtils.show("请输入分组名字");
                            }
                        }
                    });
                }
            });

            plbianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memuPop.dismiss();
                    bianjiFootLayYd.setText("移动");
                    bianJi(true);
                }
            });

            memuPop = new PopupWindow(this);
            memuPop.setBackgroundDrawable(new BitmapDrawable());
            memuPop.setFocusable(true);
            memuPop.setTouchable(true);
            memuPop.setOutsideTouchable(true);
            memuPop.setContentView(menuView);
            memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifts the popup 62dp left and 15dp up from ivScan's lower left corner.
            memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
            memuPop.update();
        } else {
            View menuView = LayoutInflater.from(this).inflate(R.layout.alert_notice_lay2, null);
            TextView plbianji2 = (TextView) menuView.findViewById(R.id.plbianji);
            plbianji2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memuPop.dismiss();
                    bianjiFootLayYd.setText("移动");
                    bianJi(true);
                }
            });
            // This branch sets no height, so the popup keeps PopupWindow's default sizing.
            memuPop = new PopupWindow(this);
            memuPop.setBackgroundDrawable(new BitmapDrawable());
            memuPop.setFocusable(true);
            memuPop.setTouchable(true);
            memuPop.setOutsideTouchable(true);
            memuPop.setContentView(menuView);
            memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
            memuPop.update();
        }

    }

    /**
     * Enters (true) or leaves (false) selection mode. Entering turns off load-more, search and
     * pull-to-refresh. Leaving turns load-more back on and restores its footer from loadmoreState.
     * In both cases every item's choice is cleared and its check box shown or hidden, select-all
     * is reset and the move button is greyed until yidongState runs again.
     */
    public void bianJi(boolean is) {
        if (is) {
            noticePersionAdapter.setEnableLoadMore(!is);
        } else {
            // The footer state is restored from what the last load reported: ended when no more
            // items remain, ready to load otherwise.
            if (!loadmoreState) {
                noticePersionAdapter.setEnableLoadMore(!is);
                noticePersionAdapter.loadMoreEnd();
            } else {
                noticePersionAdapter.setEnableLoadMore(!is);
                noticePersionAdapter.loadMoreComplete();
            }
        }
        seachLay.setVisibility(is ? View.GONE : View.VISIBLE);
        subRefresh.setEnableRefresh(!is);
        bianjiTitelRl.setVisibility(is ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(is ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(is ? View.GONE : View.VISIBLE);

        // The flags are reset on the shared list itself, and the single notifyDataSetChanged below
        // redraws every row.
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setShowChose(is);
            persionDatas.get(i).setChose(false);
        }
        haschose = false;
        isquanxian = false;
        bianjiTitelTvQuanxuan.setText("全选");
        bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        noticePersionAdapter.notifyDataSetChanged();
    }

    /**
     * Renames one folder on the server. Only when the body is "true" is the new name written to
     * the row at position and that row redrawn. The list is not reloaded.
     */
    private void updataName(int id, String name, int position) {
        try {
            showLoading();
            OkGo.<String>post("https://api.notice-server.example/api/app/middle/update")
                    .upJson(new JSONObject()
                            .put("Id", id)
                            .put("FolderName", name)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    persionDatas.get(position).setFolderName(name);
                                    noticePersionAdapter.notifyItemChanged(position);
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
     * Deletes one item. IsDelete is true only in the deleted view (type 3) and false in the other
     * views. The row at the position captured when delete was tapped is removed only on a "true"
     * body. setResult runs for any 200 response.
     */
    private void deletePersion(int id, int position) {
        try {
            showLoading();
            OkGo.<String>post("https://api.notice-server.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 1)
                            .put("MiddleIds", new JSONArray().put(id))
                            .put("IsDelete", type == 3 ? true : false)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    noticePersionAdapter.remove(position);
                                }
                                setResult(Activity.RESULT_OK);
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
     * Sends a DELETE with no body. The path ends in 1, the same value sent as FolderType in the
     * other middle requests. Any 200 response counts as success: a toast is shown, the caller is
     * told to refresh and the current view reloads from page 1.
     */
    private void deleteAll() {

        try {
            showLoading();
            OkGo.<String>delete("https://api.notice-server.example/api/app/middle/delete-all/1")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功！");
                                setResult(Activity.RESULT_OK);
                                page = 1;
                                getDate(type);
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
     * PUT counterpart of deleteAll for recovering everything. It handles a 200 response the same
     * way, with a toast, RESULT_OK and a reload from page 1.
     */
    private void huifuAll() {
        try {
            showLoading();
            OkGo.<String>put("https://api.notice-server.example/api/app/middle/recover-all/1")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功！");
                                setResult(Activity.RESULT_OK);
                                page = 1;
                                getDate(type);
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
     * Deletes all chosen items in one request. Ids and their list indexes are collected in the
     * same ascending pass before sending, so the indexes match the list as it was when the request
     * left.
     */
    private void deletePersionMore() {
        try {
            showLoading();

            List<Integer> indexs = new ArrayList<>();
            JSONArray array = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isChose()) {
                    array.put(persionDatas.get(i).getId());
                    indexs.add(i);
                }
            }
            OkGo.<String>post("https://api.notice-server.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 1)
                            .put("MiddleIds", array)
                            .put("IsDelete", type == 3 ? true : false)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {

                                if ("true".equals(response.body())) {
                                    haschose = false;
                                    // each removal shifts the later indexes down by one
                                    for (int i = 0; i < indexs.size(); i++) {
                                        // For example, chosen indexes 1, 3 and 4 are removed as 1,
                                        // then 3 - 1 = 2, then 4 - 2 = 2.
                                        noticePersionAdapter.remove(indexs.get(i) - i);
                                    }
                                    // Recomputes the move button and select-all label after
                                    // removal. If the list is left empty, the all-chosen check
                                    // finds no unchosen item and passes.
                                    yidongState();
                                    setResult(Activity.RESULT_OK);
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
     * True when any chosen item has attribute 2. Only yidongState sets it, and the move/recover
     * footer button reads it to refuse a move.
     */
    boolean yidong = false;

    /**
     * Creates a folder under ParentId getFid. A "true" body reloads the list from page 1 and
     * reports RESULT_OK to the caller.
     */
    private void addNewFolder(String name) {
        try {
            OkGo.<String>put("https://api.notice-server.example/api/app/notice-folder/add")
                    .upJson(new JSONObject()
                            .put("FolderName", name)
                            .put("ParentId", getFid)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate(type);
                                    setResult(Activity.RESULT_OK);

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
     * Pins the item with a body-less PUT whose path ends in the item id. A "true" body reloads the
     * list from page 1 so the new order shows.
     */
    private void persionToTop(int id) {
        try {

            OkGo.<String>put("https://api.notice-server.example/api/app/middle/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate(type);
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
     * Recovers one item with the same request the batch recover uses, sending a one-element id
     * array. A "true" body reloads the current view and reports RESULT_OK.
     */
    private void persionHuifu(int id) {

        try {
            showLoading();
            OkGo.<String>post("https://api.notice-server.example/api/app/middle/recover-delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 1)
                            .put("MiddleIds", new JSONArray().put(id))
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    setResult(Activity.RESULT_OK);
                                    page = 1;
                                    getDate(type);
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
     * Recomputes selection-mode UI after choices change. It sets the yidong field, the select-all
     * flag and label, and colours the move button grey when a chosen item has attribute 2, or with
     * the enabled colour otherwise.
     */
    private void yidongState() {
        // folders (attribute 2) among the chosen items block moving
        yidong = false;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (persionDatas.get(i).getAttributeValue() == 2 && persionDatas.get(i).isChose()) {
                yidong = true;
                break;
            }
        }

        // Select-all holds only when every item is chosen. One unchosen item flips the label back
        // to "全选".
        boolean ischosequanxuan = true;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (!persionDatas.get(i).isChose()) {
                ischosequanxuan = false;
                break;
            }
        }
        isquanxian = ischosequanxuan;
        bianjiTitelTvQuanxuan.setText(ischosequanxuan ? "取消全选" : "全选");
        if (yidong) {
            bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        } else {
            bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
        }
    }

    /**
     * Request 10002 comes from the editor, 10003 from the details screen or the move chooser, and
     * 10004 from a nested folder or the verification screen. Each reloads the current view from
     * page 1 on RESULT_OK and passes RESULT_OK on, so parent instances refresh too. Only 10003
     * also leaves selection mode, since a move ends a batch operation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    page = 1;
                    getDate(type);
                    setResult(Activity.RESULT_OK);
                    break;
                case 10003:
                    bianJi(false);
                    page = 1;
                    getDate(type);
                    setResult(Activity.RESULT_OK);
                    break;
                case 10004:
                    page = 1;
                    getDate(type);
                    setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }


}
