/*
 * Shows one level of a folder-and-group list, backed by paged results from a remote group service,
 * and lets the user open, rename, move, pin, delete or leave entries, either row by row or in a
 * batch edit mode. initWidget wires the adapter, load-more and pull-to-refresh to getDate, which
 * fills the shared persionDatas list that the adapter renders. Every change request reloads from
 * page 1 or edits the list in place when the server answers the text true. Child screens are
 * started for a result, and a RESULT_OK from them triggers a reload and is passed up to this
 * screen's caller, so stacked instances of this activity all refresh.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.xiaoZhu.adapter.XiaozhuListAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance shows the contents of one folder id (getFid); opening a folder row starts another
 * instance of this same class for that id.
 */
public class XiaozuActivity extends MyActivity {

    /**
     * Rows for the list; the adapter is built over this same list, so every add, clear or flag
     * change here must be followed by an adapter notify call, and adapter.remove calls shrink it
     * too.
     */
    List<XiaozhuModle.ItemsBean> persionDatas;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    /**
     * Renders persionDatas with one view type per row, chosen in getDate from each row's attribute
     * value.
     */
    XiaozhuListAdapter noticePersionAdapter;
    /**
     * Last parsed page response; getDate reads its items and total to decide whether more pages
     * remain.
     */
    XiaozhuModle noticePersionListModle;
    /**
     * Rebuilt on each showmemuPop call, so its dismiss calls in the menu handlers refer to the
     * popup just shown.
     */
    private PopupWindow memuPop;
    /**
     * Dialogs are created fresh per action and kept in fields only so their own button listeners
     * can dismiss them.
     */
    Dialog backDialog, creatfinder, updialog;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;


    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;

    /**
     * Folder id this screen lists; stays 0 when no fid extra is passed, which also makes the
     * new-folder menu entry visible.
     */
    int getFid = 0;
    /**
     * yidong is true when a selected row has attribute value 2, which blocks batch move;
     * isquanxian tracks select-all; loadmoreState records whether the last page load left more
     * pages, so leaving edit mode can restore the right load-more footer.
     */
    boolean yidong = false, isquanxian = false, haschose = false, loadmoreState = false, isbianji = false;

    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;

    /**
     * Starts the screen with no extras, so it lists folder id 0 and the title view keeps its
     * layout text.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, XiaozuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaozhu;//内容布局
    }


    /**
     * Reads the intent extras, builds the list and its listeners, and starts the first page load;
     * the list and adapter must exist before getDate runs because its callback writes to both.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // The title extra is only applied when present, so a launch without it keeps the layout's
        // default heading.
        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        getFid = getIntent().getIntExtra("fid", 0);
        persionDatas = new ArrayList<>();

        // Keeps the RecyclerView from taking focus itself.
        recyclerViewPersion.setFocusable(false);
        //LinearLayoutManager层级管理
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        noticePersionAdapter = new XiaozhuListAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        // One listener handles every child view of a row; the position passed in indexes
        // persionDatas directly.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // In edit mode any tapped child only toggles the row's selection, then yidongState
                // recomputes the move-blocking and select-all state.
                if (persionDatas.get(position).isChoseType()) {//编辑状态下的样式处理
                    persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                    noticePersionAdapter.notifyItemChanged(position);
                    yidongState();
                } else {
                    switch (view.getId()) {
                        // Moves a single row by sending its id as a one-element JSON array to the
                        // chooser; request code 10003 makes the result leave edit mode and reload.
                        case R.id.yidong:
                            noticePersionAdapter.notifyItemChanged(position);
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(persionDatas.get(position).getId());
                            Intent intent1 = new Intent();
                            intent1.putExtra("ParentId", 0);
                            intent1.putExtra("FolderIds", jsonArray.toString());
                            intent1.putExtra("TypeId", 7);
                            intent1.setClass(XiaozuActivity.this, ChoseNoticeActivity.class);
                            startActivityForResult(intent1, 10003);
                            break;
                        // Opens the rename dialog pre-filled with the row's current name, with the
                        // cursor placed after its last character.
                        case R.id.chongmingming:
                            noticePersionAdapter.notifyItemChanged(position);

                            updialog = new Dialog(XiaozuActivity.this);
                            View updialogUser = LayoutInflater.from(XiaozuActivity.this)
                                    .inflate(R.layout.dialog_create_new_finder,
                                            null);
                            ((TextView) updialogUser.findViewById(R.id.title)).setText("修改文件夹");
                            TextView uptvCancal =
                                    updialogUser.findViewById(R.id.cancal);
                            TextView uptvSubmit =
                                    updialogUser.findViewById(R.id.submit);
                            EditText editText =
                                    updialogUser.findViewById(R.id.content);
                            uptvCancal.setOnClickListener
                                    (new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            updialog.dismiss();
                                        }
                                    });
                            uptvSubmit.setOnClickListener
                                    (new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Blank or whitespace-only input keeps the dialog open
                                            // and shows a toast; otherwise the trimmed text is
                                            // sent along with the row's id and position.
                                            if (!editText.getText()
                                                    .toString()
                                                    .trim()
                                                    .equals("")) {
                                                updialog.dismiss();
                                                updataName(persionDatas
                                                        .get(position)
                                                        .getId(), editText.getText().toString().trim(), position);

                                            } else {
                                                ToastUtils.show("请输入分组名字");
                                            }
                                        }
                                    });
                            String titelsr = persionDatas.get(position).getFolderName();
                            editText.setText(titelsr);
                            editText.setSelection(titelsr.length());
                            updialog.setContentView(updialogUser);

                            updialog.show();
                            editText.setFocusable(true);
                            editText.requestFocus();
                            // The keyboard is opened after show() and requestFocus so the field
                            // already has focus when the keyboard appears.
                            openKeyboard();
                            break;
                        // Confirms before removing a row; the dialog title and the later request
                        // both depend on whether the row's attribute value is 2.
                        case R.id.shanchu:
                            backDialog = new Dialog(XiaozuActivity.this);
                            LayoutInflater inflateruser =
                                    LayoutInflater.from(XiaozuActivity.this);
                            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            View dialogUser = inflateruser.inflate(R.layout.dialog_exit,
                                    null);
                            TextView tvCancal =
                                    dialogUser.findViewById(R.id.cancal);
                            TextView tvSubmit =
                                    dialogUser.findViewById(R.id.submit);
                            TextView tvTitle =
                                    dialogUser.findViewById(R.id.title);
                            // Rows with attribute value 2 get the delete wording; all others get
                            // the exit wording.
                            if (persionDatas.get(position).getAttributeValue() == 2) {
                                tvTitle.setText("确认删除？");
                            } else {
                                tvTitle.setText("确认退出？");
                            }
                            tvCancal.setOnClickListener
                                    (new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            backDialog.dismiss();
                                        }
                                    });
                            tvSubmit.setOnClickListener
                                    (new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            backDialog.dismiss();
                                            // Attribute value 2 rows are deleted by their id
                                            // through deletePersion; other rows are left through
                                            // tuichuxiaoZu using their middle id, so the two cases
                                            // send different ids.
                                            if (persionDatas.get(position).getAttributeValue() == 2) {
                                                noticePersionAdapter.notifyItemChanged(position);
                                                deletePersion(persionDatas
                                                        .get(position)
                                                        .getId(), position);
                                            } else {
                                                noticePersionAdapter.notifyItemChanged(position);
                                                tuichuxiaoZu(persionDatas
                                                        .get(position)
                                                        .getMiddleId(), position);
                                            }

                                        }
                                    });
                            backDialog.setContentView(dialogUser);
                            backDialog.setCanceledOnTouchOutside(false);
                            backDialog.show();
                            break;

                        // Selection toggle outside edit mode; it updates the same flags and footer
                        // state as the edit-mode branch above.
                        case R.id.xuanzhong:
                            persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                            noticePersionAdapter.notifyItemChanged(position);
                            yidongState();
                            break;
                        // Pins the row; persionToTop reloads from page 1 on success so the new
                        // order is shown.
                        case R.id.zhiding:
                            noticePersionAdapter.notifyItemChanged(position);
                            persionToTop(persionDatas.get(position).getId());
                            break;
                        // Opens a nested instance of this activity for the tapped folder, passing
                        // its id as fid and its name as title; request code 10004 reloads this
                        // level if the child reports a change.
                        case R.id.fz_content_lay:
                            if (!persionDatas.get(position).isChoseType()) {
                                Intent intent2 = new Intent();
                                intent2.putExtra("fid", persionDatas.get(position).getId());
                                intent2.putExtra("title", persionDatas.get(position).getFolderName());
                                intent2.setClass(XiaozuActivity.this, XiaozuActivity.class);
                                startActivityForResult(intent2, 10004);
                            }
                            break;
                        // Opens the group's topic list by group id; the group name becomes that
                        // screen's title.
                        case R.id.content_lay:
                            if (!persionDatas.get(position).isChoseType()) {
                                Intent intent = new Intent();
                                intent.putExtra("xiaoZuid", persionDatas.get(position).getGroupId());
                                intent.putExtra("title", persionDatas.get(position).getGroupName());
                                intent.setClass(XiaozuActivity.this, XiaozuHuatiListActivity.class);
                                startActivityForResult(intent, 10004);
                            }
                            break;
                        default:
                            break;
                    }
                }


            }
        });

        // Load-more fetches the page number currently stored, which getDate advanced after the
        // previous successful page.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);

        // Pull-to-refresh resets paging to 1 so getDate clears the list before adding the new
        // first page.
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDate();
            }
        });
        // First load; page is not reset here, so it uses whatever value the inherited page counter
        // starts with.
        getDate();

    }

    /**
     * Recomputes two flags from the whole list: yidong (any selected row with attribute value 2)
     * and isquanxian (every row selected).
     */
    private void yidongState() {
        boolean ydstate = false;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (persionDatas.get(i).getAttributeValue() == 2 && persionDatas.get(i).isIschose()) {
                ydstate = true;
                break;
            }
        }
        yidong = ydstate;

        // On an empty list this stays true, so the title shows the cancel-select-all label.
        boolean isquan = true;
        for (int i = 0; i < persionDatas.size(); i++) {
            if (!persionDatas.get(i).isIschose()) {
                isquan = false;
                break;
            }
        }
        isquanxian = isquan;
        bianjiTitelTvQuanxuan.setText(isquan ? "取消全选" : "全选");
        // The move button gets the first colour when a selected row blocks moving, and the second
        // colour otherwise.
        if (ydstate) {
            bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        } else {
            bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
        }
    }


    /**
     * Loads one page of rows for folder getFid and appends it; page 1 replaces the list first. Any
     * exception while building the request body is caught and only printed.
     */
    private void getDate() {

        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Page", page);
            // Fixed page size of 20 rows, which the load-more logic below relies on only through
            // the returned total.
            jsonObject.put("PerPage", 20);
            jsonObject.put("GroupFolderId", getFid);
            OkGo.<String>post("https://api.example/api/app/group/find")
                    .upJson(jsonObject)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            subRefresh.finishRefresh();
                            // The body is parsed as a list model before the status check; on a
                            // non-200 answer it is parsed again below as an error.
                            noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuModle.class);
                            if (response.code() == 200) {
                                // A fresh first page empties the list and notifies before
                                // appending, so stale rows from earlier pages don't remain.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // Assigns each row its adapter view type: attribute value 2
                                    // gets FIODER, anything else CONTENT. The loop runs over the
                                    // whole list, not only the new page.
                                    for (int i = 0; i < persionDatas.size(); i++) {
                                        persionDatas.get(i).setType(persionDatas.get(i).getAttributeValue() == 2 ? XiaozhuListAdapter.FIODER : XiaozhuListAdapter.CONTENT);
                                    }
                                    // This is the first index of the page just appended. With 20
                                    // rows already shown and 20 new ones it is 40-20=20. It
                                    // notifies the whole appended range from there.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", persionDatas.size() + "");
                                    // An empty page ends paging and keeps page unchanged.
                                    if (noticePersionListModle.getItems().size() == 0) {//最后一页没有数据
                                        loadmoreState = false;
                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        // More rows remain while the list is shorter than the
                                        // server total. With a total of 45: after page 1 the list
                                        // has 20 rows so page becomes 2, after page 2 it has 40 so
                                        // page becomes 3, and after page 3 it has 45, so paging
                                        // ends.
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
                                // Error answers are parsed as ErrorResponse, and its message is
                                // toasted when parsing yields an object.
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());
                                }

                            }
                        }

                        // On transport failure the spinners stop and the footer shows its retry
                        // state, while page keeps its value so the next load-more asks for the
                        // same page.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            subRefresh.finishRefresh();
                            noticePersionAdapter.loadMoreFail();
                        }


                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header clicks: search, back, drawer and the actions popup. chose_type and iv_edit are bound
     * here but have no case.
     */
    @OnClick({R.id.iv_back, R.id.chose_type, R.id.iv_menu, R.id.iv_scan, R.id.iv_edit, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search is scoped to the current folder id, and its OK result reloads this list
            // through request code 10004.
            case R.id.seach_lay:
                Intent intent = new Intent(XiaozuActivity.this, SearchXiaozuActivity.class);
                intent.putExtra("fid", getFid);
                startActivityForResult(intent, 10004);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_scan:
                showmemuPop();

                break;
        }
    }

    /**
     * Edit-mode controls: batch delete, batch move, leaving edit mode, and select-all toggle.
     */
    @OnClick({R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd, R.id.bianji_titel_tv_quanxuan, R.id.bianji_titel_iv_back})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            // Batch delete first checks that at least one row is selected, then asks for
            // confirmation before calling deletePersionMore.
            case R.id.bianji_foot_lay_sc:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    backDialog = new Dialog(XiaozuActivity.this);
                    LayoutInflater inflateruser =
                            LayoutInflater.from(XiaozuActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View dialogUser = inflateruser.inflate(R.layout.dialog_exit,
                            null);
                    TextView tvCancal =
                            dialogUser.findViewById(R.id.cancal);
                    TextView tvSubmit =
                            dialogUser.findViewById(R.id.submit);
                    TextView tvTitle = dialogUser.findViewById(R.id.title);
                    tvTitle.setText("确认删除？");
                    tvCancal.setOnClickListener
                            (new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    backDialog.dismiss();
                                }
                            });
                    tvSubmit.setOnClickListener
                            (new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    backDialog.dismiss();
                                    deletePersionMore();
                                }
                            });
                    backDialog.setContentView(dialogUser);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }

                break;
            // Batch move needs at least one selected row and is refused when yidong is set;
            // otherwise every selected row id goes into the JSON array for the chooser.
            case R.id.bianji_foot_lay_yd:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    if (yidong) {
                        ToastUtils.show("文件夹不能移动");
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < persionDatas.size(); i++) {
                            if (persionDatas.get(i).isIschose()) {
                                jsonArray.put(persionDatas.get(i).getId());
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ParentId", 0);
                        intent.putExtra("TypeId", 7);
                        intent.putExtra("FolderIds", jsonArray.toString());
                        intent.setClass(XiaozuActivity.this, ChoseNoticeActivity.class);
                        startActivityForResult(intent, 10003);
                    }
                } else {
                    ToastUtils.show("请选择你要移动的文件");
                }
                break;
            // Leaving edit mode clears every selection and restores refresh and load-more.
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            // Flips the stored select-all state and applies it to every row; yidongState then
            // recomputes both flags from the rows, so isquanxian ends up matching the list.
            case R.id.bianji_titel_tv_quanxuan:
                isquanxian = !isquanxian;
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setIschose(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                bianjiTitelTvQuanxuan.setText(isquanxian ? "取消全选" : "全选");
                yidongState();

                break;
        }
    }

    /**
     * Builds and shows the actions menu under the scan icon; each entry dismisses the popup before
     * acting.
     */
    public void showmemuPop() {

        View menuView = LayoutInflater.from(this).inflate(R.layout.alert_xiaozhu_lay, null);
        TextView newFinder = menuView.findViewById(R.id.new_finder);
        // Creating a folder is only offered at the top level, when getFid is 0.
        newFinder.setVisibility(getFid == 0 ? View.VISIBLE : View.GONE);
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                creatfinder = new Dialog(XiaozuActivity.this);
                View dialogUser = LayoutInflater.from(XiaozuActivity.this)
                        .inflate(R.layout.dialog_create_new_finder, null);
                TextView tvCancal =
                        dialogUser.findViewById(R.id.cancal);
                TextView tvSubmit =
                        dialogUser.findViewById(R.id.submit);
                EditText editText = dialogUser.findViewById(R.id.content);
                creatfinder.setContentView(dialogUser);
                creatfinder.show();
                editText.setFocusable(true);
                editText.requestFocus();
                openKeyboard();
                tvCancal.setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatfinder.dismiss();
                            }
                        });
                tvSubmit.setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!editText.getText().toString().trim().equals("")) {
                                    creatfinder.dismiss();
                                    addNewFolder(editText.getText().toString().trim());

                                } else {
                                    ToastUtils.show("请输入分组名字");
                                }
                            }
                        });
            }
        });
        ((TextView) menuView.findViewById(R.id.new_xiaozhu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent();
                intent.putExtra("pid", getFid);
                intent.setClass(XiaozuActivity.this, AddNewXiaozuActivity.class);
                startActivityForResult(intent, 10002);
            }
        });

        ((TextView) menuView.findViewById(R.id.plbianji)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);

            }
        });

        // The background drawable and the focusable, outside-touchable settings together let a tap
        // outside the popup close it.
        memuPop = new PopupWindow(this);
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(menuView);
        memuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The negative vertical offset lifts the popup 17dp so it overlaps the bottom of the icon.
        memuPop.showAsDropDown(ivScan, 0, -PixelTool.dpToPx(this, 17));
        memuPop.update();

    }

    /**
     * Switches edit mode on or off for every row and resets all selection state; pull-to-refresh
     * and load-more are disabled while editing.
     */
    public void bianJi(boolean isbian) {
        isbianji = isbian;
        // Turning edit mode on disables load-more; turning it off re-enables it and sets the
        // footer from loadmoreState: ended when no pages remain, ready otherwise.
        if (isbian) {
            noticePersionAdapter.setEnableLoadMore(!isbian);
        } else {
            if (!loadmoreState) {
                noticePersionAdapter.setEnableLoadMore(!isbian);
                noticePersionAdapter.loadMoreEnd();
            } else {
                noticePersionAdapter.setEnableLoadMore(!isbian);
                noticePersionAdapter.loadMoreComplete();
            }

        }
        // Both title bars and the footer swap visibility together, so exactly one header is shown
        // in each mode.
        subRefresh.setEnableRefresh(!isbian);
        bianjiTitelRl.setVisibility(isbian ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbian ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(!isbian ? View.VISIBLE : View.GONE);
        // Every row gets the mode flag that the adapter and the click listener read, and loses its
        // selection, so no selection carries over between modes.
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setChoseType(isbian);
            persionDatas.get(i).setIschose(false);
        }
        haschose = false;
        isquanxian = false;
        // With nothing selected, the move button starts in the first colour until yidongState runs
        // again.
        bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        noticePersionAdapter.notifyDataSetChanged();
    }

    //分组重命名分组
    private void updataName(int id, String name, int position) {
        // Renames the entry by id; only a body of exactly true updates the local row name, and any
        // other 200 body leaves the row unchanged without a message.
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Id", id);
            jsonObject.put("FolderName", name);
            OkGo.<String>post("https://api.example/api/app/middle/update")
                    .upJson(jsonObject)
                    .headers("Authorization", token)//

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

    //删除单项
    private void deletePersion(int id, int position) {
        // Deletes one row by id, with folder type 7 and a one-element id array; on a true body the
        // adapter removes that position from the shared list.
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FolderType", 7);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(id);
            jsonObject.put("MiddleIds", jsonArray);
            OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(jsonObject)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    noticePersionAdapter.remove(position);
                                }
                                // RESULT_OK is set for any 200 answer, so a parent screen reloads
                                // even if the body was not true.
                                setResult(Activity.RESULT_OK);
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

    //退出小组
    private void tuichuxiaoZu(int id, int position) {
        // Leaves a group by sending a DELETE with the row's middle id in the path; the list is
        // updated in place only when the body is true.
        try {
            showLoading();

            OkGo.<String>delete("https://api.example/api/app/group/" + id)
                    .headers("Authorization", token)//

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

    //批量删除
    private void deletePersionMore() {
        // Deletes every selected row in one request, collecting their ids and, in ascending order,
        // their list positions.
        try {
            showLoading();
            List<Integer> indexs = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FolderType", 7);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isIschose()) {
                    jsonArray.put(persionDatas.get(i).getId());
                    indexs.add(i);
                }
            }
            jsonObject.put("MiddleIds", jsonArray);
            OkGo.<String>post("https://api.example/api/app/middle/delete")
                    .upJson(jsonObject)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    haschose = false;
                                    for (int i = 0; i < indexs.size(); i++) {
                                        // Each earlier removal shifts later rows up by one, so the
                                        // i-th stored index is reduced by i. Selected positions 2,
                                        // 5 and 7 are removed as 2, then 4, then 5.
                                        noticePersionAdapter.remove(indexs.get(i) - i);
                                    }
                                    // Recomputes the move-blocking flag and the select-all label
                                    // for the rows left after removal.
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
     * Creates a folder under the current folder id and reloads from page 1 when the body is true,
     * so the new folder appears in server order.
     */
    private void addNewFolder(String folderName) {
        try {
            JSONObject object = new JSONObject();
            object.put("FolderName", folderName);
            object.put("ParentId", getFid);
            object.put("TypeId", 7);
            OkGo.<String>put("https://api.example/api/app/middle/add-folder")
                    .upJson(object)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate();
                                    setResult(Activity.RESULT_OK);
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

    //置顶
    private void persionToTop(int id) {
        // Pins an entry by sending a PUT with its id in the path, then reloads from page 1 to show
        // the new ordering.
        try {
            OkGo.<String>put("https://api.example/api/app/middle/" + id)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate();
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

    //恢复删除
    private void persionHuifu(int id) {
        // Sends the given id as NoticeAddresseeId to restore a deleted entry, and reloads from
        // page 1 when the body is true.
        try {
            JSONObject object = new JSONObject();
            object.put("NoticeAddresseeId", id);
            OkGo.<String>post("https://api.example/api/app/middle/recover-delete")
                    .upJson(object)
                    .headers("Authorization", token)//

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    page = 1;
                                    getDate();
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
     * Results other than RESULT_OK are ignored. Every handled request code reloads page 1 and sets
     * RESULT_OK for this screen's own caller, so a change made deep in nested folders reaches
     * every level above it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    page = 1;
                    getDate();
                    setResult(Activity.RESULT_OK);
                    break;
                case 10003:
                    // A move result leaves edit mode first so the reloaded rows are not shown as
                    // selectable.
                    bianJi(false);
                    page = 1;
                    getDate();
                    setResult(Activity.RESULT_OK);
                    break;
                case 10004:
                    page = 1;
                    getDate();
                    setResult(Activity.RESULT_OK);
                    break;
            }
        }
    }
}
