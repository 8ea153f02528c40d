/*
 * Shows a server-backed list of messages and folders, filtered by a category picked from a
 * drop-down, with each folder opened as a nested instance of the same screen. initWidget wires the
 * adapter's row clicks, pull-to-refresh and load-more, and all three feed getDate, which posts the
 * inherited page counter with the current type and folder id and then refills or extends
 * persionDatas. bianJi switches every row into a selection mode; yidongState recomputes the
 * folder-selected and all-selected flags after each change; the bulk move, restore and delete
 * actions read the selection from the same list. Each server change that succeeds resets page to 1
 * and reloads. It also calls setResult(RESULT_OK), and onActivityResult reloads when a child
 * screen returns OK, so changes made deep in nested folders work their way back up the stack.
 */
package com.elrivio.tederen.activity.zhanneixin;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.zhanneixin.adapter.ZhanneixinListAdapter;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhanneixinActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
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
    @BindView(R.id.duoxuan_lay_huifu)
    TextView duoxuanlayhuifu;
    @BindView(R.id.duoxuan_foot_lay_sc)
    TextView duoxuanfootsc;
    @BindView(R.id.duoxuan_foot_lay)
    LinearLayout duoxuanfootlay;
    @BindView(R.id.duoxuan)
    TextView duoxuan;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;

    /**
     * Category drop-down built by initPhotoPop, which runs only when getFid is 0; the chose_type
     * label that opens it is visible only in that same case.
     */
    PopupWindow mSetPhotoPop;
    /**
     * Replaced with a fresh PopupWindow on every showmemuPop call, so each listener dismisses
     * whichever instance was shown last.
     */
    private PopupWindow memuPop;
    /**
     * Dialogs are held in fields so that their own button listeners, created inside anonymous
     * classes, can reach them to dismiss them; backDialog is reassigned by every confirmation
     * prompt on this screen.
     */
    Dialog creatfinder;
    Dialog updialog;
    Dialog backDialog;

    /**
     * Folder id read from the "fid" extra. 0 means the top level, which shows the category picker
     * and the new-folder menu entry; any other value shows the folder title instead. It is sent as
     * FolderId in every search and as ParentId when creating a folder.
     */
    int getFid = 0;
    /**
     * True when at least one selected row is a folder, as set by yidongState; the bulk move button
     * refuses to act while it is set.
     */
    boolean yidong = false;
    /**
     * Category most recently tapped in the drop-down (1 to 5); initView compares it with type to
     * decide whether anything needs reloading.
     */
    int newtype = 0;
    /**
     * Current category, sent as SearchType. The value 4 is the deleted view: there the move button
     * becomes a restore, the header shows the bulk restore and delete row, and delete requests
     * carry IsDelete true.
     */
    int type = 1;
    /**
     * Whether every row is selected; drives the select-all label and is inverted by the select-all
     * button.
     */
    boolean isquanxian = false;
    boolean haschose = false;
    /**
     * Remembers whether the last successful load left more items on the server, so bianJi can put
     * the right load-more footer back when edit mode ends.
     */
    boolean loadmoreState = false;

    /**
     * The adapter is built over persionDatas itself, so every change to that list must be followed
     * by a matching notify call or the RecyclerView falls out of step.
     */
    ZhanneixinListAdapter noticePersionAdapter;
    List<ZhanneixinModle.ItemsBean> persionDatas;
    /**
     * Last parsed search response; only its items and total are read.
     */
    ZhanneixinModle noticePersionListModle;
    boolean isbianji = false;
    /**
     * Original label of the move button, captured in initWidget so initView can restore it after
     * the duoxuan button has replaced it with the restore label.
     */
    private CharSequence yidongText;

    /**
     * Starts the screen with no extras, so fid defaults to 0 and the top-level view with the
     * category picker is shown.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ZhanneixinActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zhanneixing;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // Must run before anything changes the button text, otherwise the saved label would not be
        // the layout's original one.
        yidongText = bianjiFootLayYd.getText();
        getFid = getIntent().getIntExtra("fid", 0);
        // The two branches decide the header: top level shows the category picker and builds its
        // popup, while a folder instance shows the folder name passed in the "title" extra.
        if (getFid == 0) {
            choseType.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            initPhotoPop();
        } else {
            choseType.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(getIntent().getStringExtra("title"));
        }
        // The list has to exist before the adapter is built over it on the lines below.
        persionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);

        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        noticePersionAdapter = new ZhanneixinListAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        // Row clicks are routed in two stages. When the row is in selection mode, a click on any
        // child view only toggles that row's selection. Otherwise the clicked view id chooses the
        // action, and most actions start a child screen whose request code decides how
        // onActivityResult reloads.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (persionDatas.get(position).isChoseType()) {
                    persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                    noticePersionAdapter.notifyItemChanged(position);
                    // Recomputes the folder-selected and all-selected flags after every single
                    // toggle so the header and footer stay in step.
                    yidongState();
                } else {
                    switch (view.getId()) {
                        case R.id.content_lay:
                            if (!persionDatas.get(position).isChoseType()) {
                                // Rows with missive status 2 open in the editor rather than the
                                // detail screen. The source id only changes the "send" extra
                                // between two button labels, so both branches otherwise pass the
                                // same extras and request code 10002.
                                if (persionDatas.get(position).getMissiveStatus() == 2) {
                                    if (persionDatas.get(position).getSourceId() == 0) {
                                        Intent intent = new Intent();
                                        intent.putExtra("type", "up");
                                        intent.putExtra("edittype", 6);
                                        intent.putExtra("send", "发送");
                                        intent.putExtra("huifu", "3");
                                        intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                        // The middle id is sent as a String here by appending an
                                        // empty string, while the detail branch below puts it as
                                        // an int.
                                        intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                        intent.setClass(ZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                        startActivityForResult(intent, 10002);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("type", "up");
                                        intent.putExtra("edittype", 6);
                                        intent.putExtra("send", "完成");
                                        intent.putExtra("huifu", "3");
                                        intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                        intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                        intent.setClass(ZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                        startActivityForResult(intent, 10002);
                                    }
                                } else {
                                    // The read flag is changed only in the local item so the row's
                                    // unread marker disappears at once; no request is sent from
                                    // this screen.
                                    persionDatas.get(position).setIsRead(true);// 点击后不小红点
                                    noticePersionAdapter.notifyItemChanged(position);
                                    Intent intent = new Intent();
                                    intent.putExtra("id", persionDatas.get(position).getMiddleId());
                                    intent.putExtra("userId", persionDatas.get(position).getMiddleId());
                                    intent.putExtra("myuserId", persionDatas.get(position).getSendUserId());
                                    intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                    // The current category and folder id go along so the detail
                                    // screen knows the list it came from; an OK result under 10003
                                    // ends edit mode and reloads.
                                    intent.putExtra("type", type);
                                    intent.putExtra("fid", getFid);
                                    intent.setClass(ZhanneixinActivity.this, ZhanneixinDetailsActivity.class);
                                    startActivityForResult(intent, 10003);
                                }
                            }
                            break;
                        // Folder rows open a new instance of this same activity with the folder's
                        // id as fid and its name as title; because fid is non-zero there, that
                        // instance hides the category picker. An OK result under 10004 reloads
                        // this level.
                        case R.id.fz_content_lay:
                            if (!persionDatas.get(position).isChoseType()) {
                                Intent intent = new Intent();
                                intent.putExtra("fid", persionDatas.get(position).getId());
                                intent.putExtra("title", persionDatas.get(position).getFolderName());
                                intent.setClass(ZhanneixinActivity.this, ZhanneixinActivity.class);
                                startActivityForResult(intent, 10004);
                            }
                            break;
                        case R.id.huifu:
                            // Sends a single restore request for this row and reloads the list on
                            // success.
                            persionHuifu(persionDatas.get(position).getId());
                            break;
                        case R.id.shanchu:
                            // Confirmation prompt; the row is only removed after the user confirms
                            // and the server answers with the literal body "true".
                            backDialog = new Dialog(ZhanneixinActivity.this);
                            LayoutInflater inflater5 = LayoutInflater.from(ZhanneixinActivity.this);
                            // A transparent window background lets the inflated layout's own
                            // background show instead of the default dialog frame.
                            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            View view5 = inflater5.inflate(R.layout.dialog_exit, null);
                            TextView title = (TextView) view5.findViewById(R.id.title);
                            title.setText("确认删除？");
                            TextView cancal = (TextView) view5.findViewById(R.id.cancal);
                            TextView submit = (TextView) view5.findViewById(R.id.submit);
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
                                    noticePersionAdapter.notifyItemChanged(position);
                                    // The position captured at click time is handed on, and
                                    // deletePersion later removes exactly that index from the
                                    // adapter.
                                    deletePersion(persionDatas.get(position).getId(), position);
                                }
                            });

                            backDialog.setContentView(view5);
                            backDialog.setCanceledOnTouchOutside(false);
                            backDialog.show();

                            break;
                        // Same editor launch as the status-2 branch above, with the send label
                        // again chosen by whether the source id is 0.
                        case R.id.bianji:
                            if (persionDatas.get(position).getSourceId() == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("type", "up");
                                intent.putExtra("edittype", 6);
                                intent.putExtra("send", "发送");
                                intent.putExtra("huifu", "3");
                                intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                intent.setClass(ZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                startActivityForResult(intent, 10002);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("type", "up");
                                intent.putExtra("edittype", 6);
                                intent.putExtra("send", "完成");
                                intent.putExtra("huifu", "3");
                                intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                intent.setClass(ZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                startActivityForResult(intent, 10002);
                            }
                            break;
                        case R.id.zhiding:
                            noticePersionAdapter.notifyItemChanged(position);
                            // The server call has no body and uses the row id in the path; on
                            // success the whole list is reloaded from page 1 so the new order
                            // comes from the server.
                            persionToTop(persionDatas.get(position).getId());
                            break;
                        // Explicit select control: toggles the row's flag even outside selection
                        // mode, then refreshes the derived flags.
                        case R.id.xuanzhong:
                            persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                            noticePersionAdapter.notifyItemChanged(position);
                            yidongState();
                            break;
                        case R.id.yidong:
                            noticePersionAdapter.notifyItemChanged(position);
                            // A one-element id array, so the move picker gets the same FolderIds
                            // format as the bulk move uses; ParentId 0 and TypeId 5 match the
                            // values used for bulk moves.
                            JSONArray array = new JSONArray();
                            array.put(persionDatas.get(position).getId());
                            Intent intents = new Intent();
                            intents.putExtra("ParentId", 0);
                            intents.putExtra("FolderIds", array.toString());
                            intents.putExtra("TypeId", 5);
                            intents.setClass(ZhanneixinActivity.this, ChoseNoticeActivity.class);
                            startActivityForResult(intents, 10003);
                            break;
                        case R.id.chongmingming:
                            noticePersionAdapter.notifyItemChanged(position);
                            // 弹窗修改文件夹名
                            updialog = new Dialog(ZhanneixinActivity.this);
                            View view2 = LayoutInflater.from(ZhanneixinActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                            TextView title1 = (TextView) view2.findViewById(R.id.title);
                            title1.setText("修改文件夹");
                            TextView cancal1 = (TextView) view2.findViewById(R.id.cancal);
                            TextView submit1 = (TextView) view2.findViewById(R.id.submit);
                            EditText content1 = (EditText) view2.findViewById(R.id.content);
                            cancal1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updialog.dismiss();
                                }
                            });
                            submit1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Blank or whitespace-only names are rejected with a toast and
                                    // the dialog stays open; a valid name is trimmed before it is
                                    // sent.
                                    if (!content1.getText().toString().trim().equals("")) {
                                        updialog.dismiss();
                                        updataName(persionDatas.get(position).getId(), content1.getText().toString().trim(), position);
                                    } else {
                                        ToastUtils.show("请输入分组名字");
                                    }
                                }
                            });
                            // The field is filled with the current name and the cursor placed at
                            // its end; setSelection needs the text set first, or the index would
                            // be past the end of an empty field.
                            String foldername = persionDatas.get(position).getFolderName();
                            content1.setText(foldername);
                            content1.setSelection(foldername.length());
                            updialog.setContentView(view2);
                            updialog.show();
                            // Focus is requested after show() so the window exists when
                            // openKeyboard runs and the keyboard attaches to this field.
                            content1.setFocusable(true);
                            content1.requestFocus();
                            openKeyboard();
                            break;
                    }
                }
            }
        });
        // Load-more asks for the next page with the current category; page was already advanced by
        // the previous successful load.
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate(type);
            }
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);

        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, which makes getDate replace the list
                // instead of appending to it.
                page = 1;
                getDate(type);
            }
        });
        // First load for this screen, using the default type 1.
        getDate(type);
    }

    /**
     * Two passes over the list. The first sets yidong if any selected row is a folder; the second
     * sets isquanxian only if no row is unselected. Example: a selected file and an unselected
     * folder give yidong false and isquanxian false. On an empty list the second loop never runs,
     * so isquanxian comes out true.
     */
    private void yidongState() {
        boolean isded = false;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (persionDatas.get(i).getAttributeValue() == ZhanneixinListAdapter.FIODER && persionDatas.get(i).isIschose()) {
                // 选中了文件夹
                isded = true;
                break;
            }
        }
        yidong = isded;
        boolean is = true;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (!persionDatas.get(i).isIschose()) {
                is = false;
                break;
            }
        }
        isquanxian = is;
        bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
        // A folder in the selection dims the move button to show that the move is refused;
        // otherwise it keeps the highlight colour.
        if (isded) {
            bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        } else {
            bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
        }

    }

    /**
     * The parameter shadows the type field, but every caller passes that field. PerPage is set to
     * Integer.MAX_VALUE, which asks the server to return everything in one page.
     */
    private void getDate(int type) {
        try {
            JSONObject object = new JSONObject()
                    .put("Page", page)
                    .put("PerPage", Integer.MAX_VALUE)
                    .put("SearchType", type)
                    .put("FolderId", getFid);
            OkGo.<String>post("https://api.example/api/app/missive/search")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The refresh spinner is stopped before the status check so it ends on
                            // both the success and the error path.
                            subRefresh.finishRefresh();
                            // The body is parsed as the list model before the status code is
                            // checked; on a non-200 reply it is parsed again below as an error.
                            noticePersionListModle = new Gson().fromJson(response.body(), ZhanneixinModle.class);
                            if (response.code() == 200) {
                                // A first-page load replaces the list: it is cleared and the
                                // adapter is told before the new items are added.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // The inserted range starts at the old size. Example: 20 rows
                                    // held and 10 arrive, so the size becomes 30 and the range
                                    // starts at 30 - 10 = 20 with a count of 10.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", persionDatas.size() + "");
                                    // Three outcomes: an empty page ends loading; fewer rows than
                                    // the server total keeps loading and advances page; reaching
                                    // the total ends loading. Example: total 25 with 25 rows on
                                    // page 1 gives 25 < 25 false, so loading ends. On page 1,
                                    // loadMoreEnd(true) hides the end footer entirely.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        loadmoreState = false;
                                        noticePersionAdapter.loadMoreEnd(page == 1 ? true : false);
                                    } else if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                        noticePersionAdapter.loadMoreComplete();
                                        loadmoreState = true;
                                        page++;
                                    } else {
                                        loadmoreState = false;
                                        noticePersionAdapter.loadMoreEnd(page == 1 ? true : false);
                                    }
                                }
                            } else {
                                // Error replies are parsed as ErrorResponse and its message is
                                // toasted; if the body parses to null, nothing is shown.
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            subRefresh.finishRefresh();
                            // Puts the adapter's footer into its failed state, from which
                            // BaseQuickAdapter lets the user retry the load.
                            noticePersionAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.iv_scan, R.id.chose_type, R.id.iv_menu, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                // Compose a new message in the editor. "add" mode with fid places it in the
                // current folder, and an OK result under 10002 reloads.
                Intent intent = new Intent();
                intent.putExtra("type", "add");
                intent.putExtra("edittype", 6);
                intent.putExtra("fid", getFid);
                intent.putExtra("send", "发送");
                intent.setClass(this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.chose_type:
                // Swaps the label's right-hand arrow icon while the drop-down is open; the popup's
                // dismiss listener swaps it back.
                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.shangla), null);
                // Opens the category list just under the header, 1 dp lower, with the dp value
                // converted to pixels for this screen's density.
                mSetPhotoPop.showAsDropDown(titleLay, 0, PixelTool.dpToPx(ZhanneixinActivity.this, 1));
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                // Search is scoped to the current folder and category; an OK result under 10002
                // reloads this list.
                Intent intent2 = new Intent(ZhanneixinActivity.this, SearchZhanneixinActivity.class);
                intent2.putExtra("FolderId", getFid);
                intent2.putExtra("type", type);
                startActivityForResult(intent2, 10002);
                break;
        }
    }

    //--------------------------
    // 弹窗
    public void initPhotoPop() {
        // Builds the five-entry category drop-down. Each entry sets newtype to its own number from
        // 1 to 5, highlights its own text, resets the other four to the normal colour and calls
        // initView, which reloads and dismisses the popup. A full-screen outside view inside the
        // layout also closes it when tapped.
        View popView = LayoutInflater.from(ZhanneixinActivity.this).inflate(R.layout.alert_zhanneixin_title_chose, null);
        TextView alltext = popView.findViewById(R.id.all_chose);
        TextView mytext = popView.findViewById(R.id.my_chose);
        TextView draftstext = popView.findViewById(R.id.draft_chose);
        TextView deletetext = popView.findViewById(R.id.delete_chose);
        TextView nimingxin = popView.findViewById(R.id.nimingxing);
        View outSideView = popView.findViewById(R.id.view_outside);
        outSideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
            }
        });
        alltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 1;
                nimingxin.setTextColor(Color.parseColor("#0a0a0a"));
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#3979d3"));
                initView(newtype);
            }
        });
        mytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 2;
                nimingxin.setTextColor(Color.parseColor("#0a0a0a"));
                mytext.setTextColor(Color.parseColor("#3979d3"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        draftstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 3;
                nimingxin.setTextColor(Color.parseColor("#0a0a0a"));
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#3979d3"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        deletetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 4;
                nimingxin.setTextColor(Color.parseColor("#0a0a0a"));
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#3979d3"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        nimingxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newtype = 5;
                nimingxin.setTextColor(Color.parseColor("#3979d3"));
                mytext.setTextColor(Color.parseColor("#0a0a0a"));
                draftstext.setTextColor(Color.parseColor("#0a0a0a"));
                deletetext.setTextColor(Color.parseColor("#0a0a0a"));
                alltext.setTextColor(Color.parseColor("#0a0a0a"));
                initView(newtype);
            }
        });
        // The popup is built once and kept, so the highlight chosen last is still shown the next
        // time it opens.
        mSetPhotoPop = new PopupWindow(ZhanneixinActivity.this);
        mSetPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiala), null);
            }
        });
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older Android versions.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());    //要为popupWindow设置一个背景才有效
        // Focusable lets the popup take the back key and outside touches, so it closes itself
        // without extra handlers.
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true); //设置popupWindow外部可点击
        mSetPhotoPop.setContentView(popView);        //设置要显示的view
        // Full width and content height, so the list spans the screen under the header.
        mSetPhotoPop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.update();
    }

    /**
     * Tapping the category that is already active returns at once, without resetting the header or
     * reloading.
     */
    private void initView(int newtype) {
        if (newtype == type) return;
        // The new category is stored before the reload so that getDate and every later action use
        // it.
        type = newtype;
        // Resets the header to its defaults first, so only the deleted view (case 4) needs to
        // change them: it hides the compose and menu icons and shows the bulk restore and delete
        // row.
        choseType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiala), null);
        ivEdit.setVisibility(View.VISIBLE);
        ivScan.setVisibility(View.VISIBLE);
        duoxuan.setVisibility(View.GONE);
        duoxuanfootlay.setVisibility(View.GONE);
        // Restores the original move label in case an earlier visit to the deleted view had
        // replaced it with the restore label.
        bianjiFootLayYd.setText(yidongText);
        switch (newtype) {
            case 1:
                choseType.setText("全部");
                // Each category reloads from page 1 so the old category's rows are replaced rather
                // than added to.
                page = 1;
                getDate(type);
                break;
            case 2:
                choseType.setText("我发出的");
                page = 1;
                getDate(type);
                break;
            case 3:
                choseType.setText("草稿箱");
                page = 1;
                getDate(type);
                break;
            case 4:
                ivEdit.setVisibility(View.GONE);
                ivScan.setVisibility(View.GONE);
                duoxuan.setVisibility(View.VISIBLE);
                duoxuanfootlay.setVisibility(View.VISIBLE);
                choseType.setText("已删除");
                page = 1;
                getDate(type);
                break;
            case 5:
                choseType.setText("匿名信");
                page = 1;
                getDate(type);
                break;
        }
        // Reached after every category change; the popup's dismiss listener then restores the
        // arrow icon.
        mSetPhotoPop.dismiss();
    }

    /**
     * Handles the edit-mode header and footer and the deleted-view bulk row; every destructive
     * action goes through a confirmation dialog first.
     */
    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_yd, R.id.bianji_foot_lay_sc, R.id.duoxuan, R.id.duoxuan_lay_huifu, R.id.duoxuan_foot_lay_sc})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                // Leaving edit mode clears every selection and restores the normal header, refresh
                // and footer.
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Flips the select-all flag, applies it to every row, then lets yidongState
                // recompute; on an empty list that brings isquanxian back to true.
                isquanxian = !isquanxian;
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setIschose(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                yidongState();
                break;
            // One button serves two purposes: in the deleted view it restores the selected rows on
            // the server, and in every other view it opens the folder picker to move them.
            case R.id.bianji_foot_lay_yd:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // Moves are refused whenever a folder is among the selected rows, as computed
                    // by yidongState.
                    if (yidong) {
                        ToastUtils.show("文件夹不能移动");
                    } else {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            if (persionDatas.get(i).isIschose()) {
                                array.put(persionDatas.get(i).getId());
                            }
                        }
                        // Type 4 is the deleted view, so the selected ids are restored with the
                        // same request body shape as the single-row restore.
                        if (type == 4) {
                            try {
                                showLoading();
                                JSONObject object2 = new JSONObject()
                                        .put("FolderType", 5)
                                        .put("MiddleIds", array);
                                OkGo.<String>post("https://api.example/api/app/middle/recover-delete")
                                        .upJson(object2)
                                        .headers("Authorization", token)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                dismissLoading();
                                                if (response.code() == 200) {
                                                    // Success is signalled by the literal body "true";
                                                    // any other 200 body leaves the list unchanged.
                                                    if ("true".equals(response.body())) {
                                                        setResult(RESULT_OK);
                                                        page = 1;
                                                        getDate(type);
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

                        } else {
                            // Sends the selected ids as a JSON array string to the move picker; an
                            // OK result under 10003 ends edit mode and reloads.
                            Intent intent = new Intent();
                            intent.putExtra("ParentId", 0);
                            intent.putExtra("TypeId", 5);
                            intent.putExtra("FolderIds", array.toString());
                            intent.setClass(ZhanneixinActivity.this, ChoseNoticeActivity.class);
                            startActivityForResult(intent, 10003);
                        }
                    }
                } else {
                    // With nothing selected, the toast wording follows the current view: restore
                    // for the deleted view, move otherwise.
                    if (type == 4) {
                        ToastUtils.show("请选择你要恢复的文件");
                    } else {
                        ToastUtils.show("请选择你要移动的文件");
                    }
                }
                break;
            case R.id.bianji_foot_lay_sc:
                // Recomputed here instead of trusting the field, because selections change without
                // this flag being updated.
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    backDialog = new Dialog(ZhanneixinActivity.this);
                    LayoutInflater inflater5 = LayoutInflater.from(ZhanneixinActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view5 = inflater5.inflate(R.layout.dialog_exit, null);
                    TextView title = (TextView) view5.findViewById(R.id.title);
                    title.setText("确认删除？");
                    TextView cancal = (TextView) view5.findViewById(R.id.cancal);
                    TextView submit = (TextView) view5.findViewById(R.id.submit);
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
                            // Deletes every selected row with a single request.
                            deletePersionMore();
                        }
                    });

                    backDialog.setContentView(view5);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }
                break;
            case R.id.duoxuan:
                // Relabels the move button as restore before entering edit mode, since this button
                // is shown only in the deleted view; initView puts the old label back.
                bianjiFootLayYd.setText("恢复");
                bianJi(true);
                break;
            case R.id.duoxuan_lay_huifu:
                backDialog = new Dialog(ZhanneixinActivity.this);
                LayoutInflater inflater5 = LayoutInflater.from(ZhanneixinActivity.this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View view5 = inflater5.inflate(R.layout.dialog_exit, null);
                TextView title = (TextView) view5.findViewById(R.id.title);
                title.setText("确认全部恢复？");
                TextView cancal = (TextView) view5.findViewById(R.id.cancal);
                TextView submit = (TextView) view5.findViewById(R.id.submit);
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
                        // Restores everything in the deleted view with one request that carries no
                        // body, then reloads.
                        huifuAll();
                    }
                });

                backDialog.setContentView(view5);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            case R.id.duoxuan_foot_lay_sc:
                backDialog = new Dialog(ZhanneixinActivity.this);
                LayoutInflater inflater6 = LayoutInflater.from(ZhanneixinActivity.this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View view6 = inflater6.inflate(R.layout.dialog_exit, null);
                TextView title1 = (TextView) view6.findViewById(R.id.title);
                title1.setText("确认全部删除？");
                TextView cancal1 = (TextView) view6.findViewById(R.id.cancal);
                TextView submit1 = (TextView) view6.findViewById(R.id.submit);
                cancal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                submit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        // Removes everything in the deleted view with one request that carries no
                        // body, then reloads.
                        deleteAll();
                    }
                });

                backDialog.setContentView(view6);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
        }
    }

    /**
     * Sends a DELETE with the folder type 5 in the path and no body. Unlike the calls that compare
     * the body with "true", any 200 reply counts as success here.
     */
    private void deleteAll() {
        try {
            showLoading();
            OkGo.<String>delete("https://api.example/api/app/middle/delete-all/5")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功！");
                                setResult(RESULT_OK);
                                page = 1;
                                getDate(type);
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

    /**
     * Same pattern as deleteAll but with a PUT, restoring every deleted item of type 5; any 200
     * reply reloads from page 1.
     */
    private void huifuAll() {
        try {
            showLoading();
            OkGo.<String>put("https://api.example/api/app/middle/recover-all/5")
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功！");
                                setResult(RESULT_OK);
                                page = 1;
                                getDate(type);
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

    /**
     * Builds a new menu popup anchored to the menu icon on each call. At the top level it offers
     * both a new-folder entry and batch edit; inside a folder the second layout offers only batch
     * edit. The negative offsets move it 62 dp left and 15 dp up from the icon.
     */
    public void showmemuPop() {
        if (getFid == 0) {
            View popView = LayoutInflater.from(this).inflate(R.layout.alert_zhanneixing_lay, null);
            TextView newfinder = popView.findViewById(R.id.new_finder);
            newfinder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the dialog is built so the two windows are never
                    // shown together.
                    memuPop.dismiss();
                    creatfinder = new Dialog(ZhanneixinActivity.this);
                    View view = LayoutInflater.from(ZhanneixinActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                    TextView cancle = view.findViewById(R.id.cancal);
                    TextView submit = view.findViewById(R.id.submit);
                    EditText content = view.findViewById(R.id.content);
                    creatfinder.setContentView(view);
                    creatfinder.show();
                    content.setFocusable(true);
                    content.requestFocus();
                    // Runs after show() and requestFocus so the keyboard opens on the name field
                    // right away.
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
                            // Blank names are refused and the dialog stays open; a valid name is
                            // trimmed and the folder is created under the current fid.
                            if (!content.getText().toString().trim().equals("")) {
                                creatfinder.dismiss();
                                addNewFolder(content.getText().toString().trim());
                            } else {
                                ToastUtils.show("请输入分组名字");
                            }
                        }
                    });
                }
            });
            TextView bianji = popView.findViewById(R.id.plbianji);
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memuPop.dismiss();
                    // Batch edit puts every row into selection mode with nothing selected.
                    bianJi(true);
                }
            });

            memuPop = new PopupWindow(this);

            memuPop.setBackgroundDrawable(new BitmapDrawable());    //要为popupWindow设置一个背景才有效
            memuPop.setFocusable(true);
            memuPop.setTouchable(true);
            memuPop.setOutsideTouchable(true); //设置popupWindow外部可点击

            memuPop.setContentView(popView);        //设置要显示的view

            memuPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
            memuPop.update();
        } else {
            View popView = LayoutInflater.from(this).inflate(R.layout.alert_zhanneixing_lay2, null);
            TextView bianji = popView.findViewById(R.id.plbianji);
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    memuPop.dismiss();
                    bianJi(true);
                }
            });

            memuPop = new PopupWindow(this);

            memuPop.setBackgroundDrawable(new BitmapDrawable());    //要为popupWindow设置一个背景才有效
            memuPop.setFocusable(true);
            memuPop.setTouchable(true);
            memuPop.setOutsideTouchable(true); //设置popupWindow外部可点击

            memuPop.setContentView(popView);        //设置要显示的view

            // In this branch no height is set on the popup before it is shown.
            memuPop.showAsDropDown(ivScan, -PixelTool.dpToPx(this, 62), -PixelTool.dpToPx(this, 15));
            memuPop.update();
        }

    }

    /**
     * Switches selection mode on or off. Entering it turns off load-more and pull-to-refresh so
     * the list cannot change under a selection. Leaving it brings the footer back to match
     * loadmoreState: complete if more pages remain, ended otherwise.
     */
    public void bianJi(boolean state) {
        isbianji = state;
        if (state) {
            noticePersionAdapter.setEnableLoadMore(!state);
        } else {
            if (!loadmoreState) {
                noticePersionAdapter.setEnableLoadMore(!state);
                noticePersionAdapter.loadMoreEnd();
            } else {
                noticePersionAdapter.setEnableLoadMore(!state);
                noticePersionAdapter.loadMoreComplete();
            }
        }
        // Swaps the normal header and search bar for the edit header and footer, and back again.
        seachLay.setVisibility(state ? View.GONE : View.VISIBLE);
        subRefresh.setEnableRefresh(!state);
        bianjiTitelRl.setVisibility(state ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(state ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(state ? View.GONE : View.VISIBLE);
        // Every row takes the new mode and loses its selection, so each entry to or exit from edit
        // mode starts with nothing chosen.
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setChoseType(state);
            persionDatas.get(i).setIschose(false);
        }
        haschose = false;
        isquanxian = false;
        bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
        // Nothing is selected after the switch, so the move button starts dimmed.
        bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        noticePersionAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the trimmed new name for the given id. On a "true" reply only the local row's name is
     * changed and redrawn, with no reload.
     */
    private void updataName(int id, String content, int poistion) {
        try {
            showLoading();
            JSONObject object1 = new JSONObject()
                    .put("Id", id)
                    .put("FolderName", content);
            OkGo.<String>post("https://api.example/api/app/middle/update")
                    .upJson(object1)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    persionDatas.get(poistion).setFolderName(content);
                                    noticePersionAdapter.notifyItemChanged(poistion);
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

    /**
     * Deletes one row by id. IsDelete is true only in the deleted view (type 4). On a 200 reply
     * setResult is called even when the body is not "true", but the row is removed only for
     * "true".
     */
    private void deletePersion(int persionid, int persionposion) {
        try {
            showLoading();
            JSONObject object = new JSONObject()
                    .put("FolderType", 5)
                    .put("MiddleIds", new JSONArray().put(persionid))
                    .put("IsDelete", type == 4 ? true : false);
            OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    // Removes by the position captured when the row was clicked,
                                    // so it assumes the list has not been reordered while the
                                    // request was running.
                                    noticePersionAdapter.remove(persionposion);
                                }
                                setResult(RESULT_OK);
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

    /**
     * Collects the ids and list indexes of the selected rows in ascending order before sending one
     * delete request for all of them.
     */
    private void deletePersionMore() {
        try {
            showLoading();
            List<Integer> indexs = new ArrayList<>();
            JSONArray array = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isIschose()) {
                    array.put(persionDatas.get(i).getId());
                    indexs.add(i);
                }
            }
            JSONObject object = new JSONObject()
                    .put("FolderType", 5)
                    .put("MiddleIds", array)
                    .put("IsDelete", type == 4 ? true : false);
            OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(object)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    haschose = false;
                                    // 每删除一项，后面的下标前移一位
                                    for (int i = 0; i < indexs.size(); i++) {
                                        // Each removal shifts later rows up by one, so the i-th
                                        // stored index is reduced by i. Example: indexes 1, 3 and
                                        // 4 remove position 1, then 3 - 1 = 2, then 4 - 2 = 2.
                                        noticePersionAdapter.remove(indexs.get(i) - i);
                                    }
                                    // Recomputes the select-all and folder flags after the
                                    // removals; if every row was deleted, the empty list makes
                                    // isquanxian true.
                                    yidongState();
                                    setResult(RESULT_OK);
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

    /**
     * Creates a folder with the given name under the current fid with TypeId 5; a "true" reply
     * reloads from page 1 and tells the caller that something changed.
     */
    private void addNewFolder(String content) {
        try {
            JSONObject object2 = new JSONObject()
                    .put("FolderName", content)
                    .put("ParentId", getFid)
                    .put("TypeId", 5);
            OkGo.<String>put("https://api.example/api/app/middle/add-folder")
                    .upJson(object2)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate(type);
                                    setResult(RESULT_OK);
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

    /**
     * Sends a PUT with the row id in the path and no body; a "true" reply reloads from page 1 so
     * the server's new ordering is shown.
     */
    private void persionToTop(int persionId) {
        try {
            OkGo.<String>put("https://api.example/api/app/middle/" + persionId)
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

    /**
     * Single-row version of the bulk restore: the same request body shape holding one id, followed
     * by a full reload on a "true" reply.
     */
    private void persionHuifu(int persionid) {
        try {
            JSONObject object = new JSONObject()
                    .put("FolderType", 5)
                    .put("MiddleIds", new JSONArray().put(persionid));
            OkGo.<String>post("https://api.example/api/app/middle/recover-delete")
                    .upJson(object)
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

    /**
     * Only RESULT_OK triggers a reload. 10002 covers the editor and search, 10004 a nested folder
     * instance, and 10003 the detail screen and the move picker. 10003 also leaves edit mode,
     * since a move ends the selection. Each case calls setResult again, so a change three folders
     * deep reloads every level as the stack unwinds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    page = 1;
                    getDate(type);
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    page = 1;
                    getDate(type);
                    setResult(RESULT_OK);
                    break;
                case 10003:
                    bianJi(false);
                    page = 1;
                    getDate(type);
                    setResult(RESULT_OK);
                    break;
            }
        }
    }
}
