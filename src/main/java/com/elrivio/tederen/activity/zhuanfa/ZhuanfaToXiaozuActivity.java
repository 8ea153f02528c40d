/*
 * Lists the groups and group folders at one folder level (the "fid" extra, 0 for the root) so the
 * user can pick a group as the target of a forward, copying the forward extras from its own intent
 * to each next screen. getDate fetches pages of 20 into persionDatas, which backs the adapter;
 * pull refresh sets page back to 1 and load-more asks for the next page. Opening a folder starts
 * another instance of this activity one level down. A finished forward or create returns RESULT_OK
 * up that chain, so each level sets its result and finishes. An edit mode, entered from the popup
 * menu, turns row clicks into selection toggles for bulk delete or move, and turns off load-more
 * and pull refresh while it lasts. Row actions (pin, rename, delete, leave) call the service and
 * then patch the list in place or reload it from page 1.
 */
package com.elrivio.tederen.activity.zhuanfa;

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

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.AddNewNoticeActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.xiaoZhu.AddNewXiaozuActivity;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhuanfaToXiaozuActivity extends MyActivity {
    /**
     * Starts this screen with no extras, so fid is 0 (the root level), the header keeps its layout
     * text and no forward details are carried.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ZhuanfaToXiaozuActivity.class));
    }

    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回按钮
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;

    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    /**
     * Built over persionDatas in initWidget; getDate and the edit actions change that list and
     * then notify the adapter of the positions they touched.
     */
    XiaozhuListNewAdapter noticePersionAdapter;
    List<XiaozhuModle.ItemsBean> persionDatas;
    /**
     * Holds the last parsed page response; its item count and total decide the insert range and
     * whether load-more can go on.
     */
    XiaozhuModle noticePersionListModle;
    /**
     * Confirmation dialog shared by single-row delete or leave and bulk delete; each use builds a
     * new one, and the buttons dismiss it through this field.
     */
    Dialog backDialog;
    /**
     * Rename dialog; a new one is built on each rename click.
     */
    Dialog updialog;
    /**
     * Folder id of the level this screen shows, 0 at the root. It is sent as GroupFolderId when
     * listing, as ParentId for a new folder and as pid for a new group.
     */
    int getFid=0;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    /**
     * Dialog for naming a new folder, built from the popup menu.
     */
    Dialog creatfinder;
    /**
     * Select-all toggle; each tap flips it and writes the new value to every row, and bianJi
     * resets it to false.
     */
    boolean isquanxian = false;
    /**
     * Set by the bulk delete and move handlers when at least one row is selected; the dialog or
     * move screen opens only when it is true.
     */
    boolean haschose =false;
    /**
     * True while the server reports more pages than are loaded, so bianJi(false) can restore the
     * matching load-more footer after edit mode.
     */
    boolean loadmoreState =false;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaozhu;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ivScan.setVisibility(View.GONE);
        TranslucentStatusUtil.initState(ZhuanfaToXiaozuActivity.this, llTittle);
        // The header text is replaced only when a "title" extra is present, which nested folder
        // levels pass as the folder name.
        if(getIntent().getStringExtra("title")!=null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        // A missing "fid" extra gives 0, so the screen lists the root level.
        getFid =getIntent().getIntExtra("fid",0);

        persionDatas = new ArrayList<XiaozhuModle.ItemsBean>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(ZhuanfaToXiaozuActivity.this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new XiaozhuListNewAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        // In edit mode bianJi sets every row's chose-type flag, and any child click then only
        // toggles that row's selection and updates the move button. Outside edit mode, the id of
        // the clicked child view picks the action.
        noticePersionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(persionDatas.get(position).isChoseType()){
                persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                noticePersionAdapter.notifyItemChanged(position);
                yidongState();
            }else{
                switch (view.getId()) {
                    // Moving a single row sends its id as a one-element JSON array string, with
                    // ParentId 0 and TypeId 7, the same form the bulk move uses; an OK result on
                    // 10003 leaves edit mode and reloads.
                    case R.id.yidong:
                        noticePersionAdapter.notifyItemChanged(position);
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(persionDatas.get(position).getId());
                        Intent intent = new Intent();
                        intent.putExtra("ParentId", 0);
                        intent.putExtra("FolderIds", jsonArray.toString());
                        intent.putExtra("TypeId", 7);
                        intent.setClass(ZhuanfaToXiaozuActivity.this, ChoseNoticeActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    case R.id.xuanzhong:
                        persionDatas.get(position).setIschose(!persionDatas.get(position).isIschose());
                        noticePersionAdapter.notifyItemChanged(position);
                        yidongState();
                        break;
                    // Pin calls the service with the row id; on success the list reloads from page
                    // 1 so the new order shows.
                    case R.id.zhiding:
                        noticePersionAdapter.notifyItemChanged(position);
                        persionToTop(persionDatas.get(position).getId());

                        break;
                    // Rows with attribute value 2 are folders and are deleted by their id through
                    // middle/delete; any other row is a group, which is left through DELETE
                    // group/{middleId}. The dialog title follows the same test, asking to confirm
                    // a delete or an exit.
                    case R.id.shanchu:
                        backDialog = new Dialog(ZhuanfaToXiaozuActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(ZhuanfaToXiaozuActivity.this);
                        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view1 = inflater.inflate(R.layout.dialog_exit, null);
                        TextView title = view1.findViewById(R.id.title);
                        if(persionDatas.get(position).getAttributeValue()==2){
                            title.setText("确认删除？");
                        }else{
                            title.setText("确认退出？");
                        }
                        TextView cancal = view1.findViewById(R.id.cancal);
                        TextView submit = view1.findViewById(R.id.submit);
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
                                // The attribute test is repeated at confirm time against the row
                                // at the position captured when the dialog was built.
                                if(persionDatas.get(position).getAttributeValue()==2){
                                    noticePersionAdapter.notifyItemChanged(position);
                                    deletePersion(persionDatas.get(position).getId(),position);
                                }else{
                                    noticePersionAdapter.notifyItemChanged(position);
                                    tuichuxiaoZu(persionDatas.get(position).getMiddleId(),position);
                                }

                            }
                        });
                        backDialog.setContentView(view1);
                        // Touching outside does not close this dialog, so only cancel or submit
                        // ends it.
                        backDialog.setCanceledOnTouchOutside(false);
                        backDialog.show();

                        break;
                    // Rename reuses the new-folder dialog layout with a changed title; the name
                    // typed is applied to the row at this position.
                    case R.id.chongmingming:
                        noticePersionAdapter.notifyItemChanged(position);
                        updialog = new Dialog(ZhuanfaToXiaozuActivity.this);
                        View dialogView = LayoutInflater.from(ZhuanfaToXiaozuActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                        ((TextView)dialogView.findViewById(R.id.title)).setText("修改文件夹");
                        TextView cancalup = dialogView.findViewById(R.id.cancal);
                        TextView submitup = dialogView.findViewById(R.id.submit);
                        EditText content = dialogView.findViewById(R.id.content);
                        cancalup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updialog.dismiss();
                            }
                        });
                        submitup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A blank or whitespace-only name shows a toast and keeps the
                                // dialog open; otherwise the trimmed name is sent.
                                if (!content.getText().toString().trim().equals("")) {
                                    updialog.dismiss();
                                    updataName(persionDatas.get(position).getId(), content.getText().toString().trim(),position);
                                } else {
                                    ToastUtils.show("请输入分组名字");
                                }
                            }
                        });
                        updialog.setContentView(dialogView);
                        updialog.show();


                        break;
                    // Opening a folder starts this same activity one level down, with the folder
                    // id as fid and the folder name as its title. The forward extras are copied so
                    // a group chosen deeper still receives them.
                    case R.id.fz_content_lay:
                        if(!persionDatas.get(position).isChoseType()){
                            Intent intent1 = new Intent();
                            intent1.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                            intent1.putExtra("zftype", getIntent().getIntExtra("zftype",0));
                            intent1.putExtra("zftitle", getIntent().getStringExtra("zftitle"));
                            intent1.putExtra("zfmiaoshu", getIntent().getStringExtra("zfmiaoshu"));
                            intent1.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                            intent1.putExtra("zffile", getIntent().getStringExtra("zffile"));
                            intent1.putExtra("iszf",true);
                            intent1.putExtra("type","add");
                            intent1.putExtra("edittype",7);
                            intent1.putExtra("fid",persionDatas.get(position).getId());
                            intent1.putExtra("zfuserid",getIntent().getIntExtra("zfuserid",0));
                            intent1.putExtra("title",persionDatas.get(position).getFolderName());
                            intent1.setClass(ZhuanfaToXiaozuActivity.this, ZhuanfaToXiaozuActivity.class);
                            // Request 10004: when the deeper level finishes with RESULT_OK,
                            // onActivityResult closes this level too.
                            startActivityForResult(intent1, 10004);
                        }
                        break;
                    case R.id.content_lay:
                        if(!persionDatas.get(position).isChoseType()){
                            // A group is picked as the forward target at any level; inside a folder
                            // the finished forward closes the parent levels through request 10004.
                                Intent intent1 = new Intent();
                                intent1.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                                intent1.putExtra("zftype", getIntent().getIntExtra("zftype",0));
                                intent1.putExtra("zftitle", getIntent().getStringExtra("zftitle"));
                                intent1.putExtra("zfmiaoshu", getIntent().getStringExtra("zfmiaoshu"));
                                intent1.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                                intent1.putExtra("zffile", getIntent().getStringExtra("zffile"));
                                intent1.putExtra("iszf",true);
                                intent1.putExtra("type","add");
                                intent1.putExtra("edittype",7);
                                intent1.putExtra("zfuserid",getIntent().getIntExtra("zfuserid",0));
                                intent1.putExtra("xiaoZuid",persionDatas.get(position).getGroupId());
                                intent1.setClass(ZhuanfaToXiaozuActivity.this, AddHuiyijiyaoActivity.class);
                                startActivityForResult(intent1, 10002);

                        }
                        break;
                }
            }

        });
        // Load-more calls getDate with the current page, which the previous successful response
        // already advanced.
        noticePersionAdapter.setOnLoadMoreListener(() ->getDate() , recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets page to 1; the old rows stay on screen until the response arrives
                // and getDate clears them.
                page = 1;
                getDate();
            }
        });
        // The first load runs only after the adapter, listeners and layout manager are set, so the
        // response has a list to fill.
        getDate();
    }

    /**
     * The move button is greyed and disabled while any selected row has attribute value 2 (a
     * folder row). It is blue and enabled otherwise, including when nothing is selected; the move
     * handler checks for a selection on its own.
     */
    private void yidongState(){
        boolean state = false;
        for(int i=0;i<persionDatas.size();i++){
            if(persionDatas.get(i).getAttributeValue()==2&&persionDatas.get(i).isIschose()){
                state =true;
                break;
            }
        }
        if(state){
            bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
            bianjiFootLayYd.setEnabled(false);
        }else{
            bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
            bianjiFootLayYd.setEnabled(true);
        }
    }

    /**
     * Posts one page request (Page, PerPage 20, GroupFolderId getFid) with the Authorization
     * header, showing the loading indicator until a callback hides it.
     */
    private void getDate() {
        try {
            showLoading();
            PostRequest postRequest = OkGo.<String>post("https://service.example/api/app/group/find")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 20)
                            .put("GroupFolderId", getFid)
                    )
                    .headers("Authorization", token);
            postRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            subRefresh.finishRefresh();
                            // The body is parsed before the status is checked; the parsed model is
                            // used only on a 200.
                            noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuModle.class);
                            if (response.code() == 200) {
                                // On page 1 the list is cleared first, so refresh, pin, new folder
                                // and reload after a move all replace the rows instead of
                                // appending to them.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {

                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // Every row, old and new, is given its view type again on each
                                    // page: attribute value 2 becomes the folder row type and
                                    // anything else becomes the content row type.
                                    for(int i=0;i<persionDatas.size();i++){
                                        persionDatas.get(i).setType(persionDatas.get(i).getAttributeValue()==2?XiaozhuListNewAdapter.FIODER:XiaozhuListNewAdapter.CONTENT);
                                    }
                                    // The insert range starts at the list size after appending
                                    // minus the new count. For example, with 20 rows held and 20
                                    // arriving, the size becomes 40 and rows 20 to 39 are reported
                                    // as inserted.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", "" + persionDatas.size());
                                    //判断是否结束
                                    if (noticePersionListModle.getItems().size() == 0) {  //加载完毕时，调用 此句时 上拉加载变成“没有更多数据”且不会回调上拉加载,
                                        loadmoreState =false;
                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        // For a total of 45: after page 1 the size is 20, which is
                                        // below 45, so page becomes 2. After page 2 the size is
                                        // 40, so page becomes 3. After page 3 the size is 45,
                                        // which is not below 45, so load-more ends and page stays
                                        // 3.
                                        if (persionDatas.size() < (noticePersionListModle.getTotal())) {
                                            noticePersionAdapter.loadMoreComplete();//加载完成，但还可以继续上拉加载
                                            loadmoreState =true;
                                            page++;
                                        } else {
                                            loadmoreState =false;
                                            noticePersionAdapter.loadMoreEnd(); //加载完毕时，调用 此句时 上拉加载变成“没有更多数据”且不会回调上拉加载
                                        }
                                    }

                                }
                            } else {
                                // A non-200 body is parsed as ErrorResponse, and its message is
                                // toasted when the parse yields an object.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        // A failed request hides the loading indicator, finishes the refresh and
                        // marks load-more as failed. The list and the page counter are left as
                        // they were.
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
     * Handles the normal title bar and the search bar. Back finishes with no result set, so the
     * parent level stays open.
     */
    @OnClick({R.id.iv_back, R.id.chose_type, R.id.iv_edit,R.id.iv_menu,R.id.iv_scan,R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens notice creation in add mode; an OK result arrives as 10002, which closes this
            // level as well.
            case R.id.iv_edit:
                Intent intent = new Intent();
                intent.putExtra("type", "add");
                intent.setClass(ZhuanfaToXiaozuActivity.this, AddNewNoticeActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            // Search gets the same forward extras plus the current fid, and its OK result on 10002
            // closes this level like a finished forward.
            case R.id.seach_lay:
                Intent intent1 = new Intent();
                intent1.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                intent1.putExtra("zftype", getIntent().getIntExtra("zftype",0));
                intent1.putExtra("zftitle", getIntent().getStringExtra("zftitle"));
                intent1.putExtra("zfmiaoshu", getIntent().getStringExtra("zfmiaoshu"));
                intent1.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                intent1.putExtra("zffile", getIntent().getStringExtra("zffile"));
                intent1.putExtra("iszf",true);
                intent1.putExtra("type","add");
                intent1.putExtra("edittype",7);
                intent1.putExtra("fid",getFid);
                intent1.putExtra("zfuserid",getIntent().getIntExtra("zfuserid",0));
                intent1.setClass(ZhuanfaToXiaozuActivity.this, SearchZhuanfaXiaozuActivity.class);
                startActivityForResult(intent1,10002);
                break;
        }
    }

    /**
     * Handles the edit-mode title bar and footer: leave edit mode, select all, bulk delete and
     * bulk move.
     */
    @OnClick({R.id.bianji_titel_iv_back,R.id.bianji_titel_tv_quanxuan,R.id.bianji_foot_lay_sc,R.id.bianji_foot_lay_yd})
    public void onViewClickedBJ(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                bianJi(false);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Select all flips the shared toggle, so a second tap clears every selection; the
                // move button is then re-evaluated for the new selection.
                isquanxian = !isquanxian;
                for (int i = 0; i < persionDatas.size(); i++) {
                    persionDatas.get(i).setIschose(isquanxian);
                }
                noticePersionAdapter.notifyDataSetChanged();
                yidongState();
                break;
            // Bulk delete first scans for any selected row; with none it only shows a toast and
            // opens no dialog.
            case R.id.bianji_foot_lay_sc:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    backDialog = new Dialog(ZhuanfaToXiaozuActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(ZhuanfaToXiaozuActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view1 = inflater.inflate(R.layout.dialog_exit, null);
                    TextView title = view1.findViewById(R.id.title);
                    {
                        title.setText("确认删除？");
                    }
                    TextView cancal = view1.findViewById(R.id.cancal);
                    TextView submit = view1.findViewById(R.id.submit);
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
                            // Confirming hands over to deletePersionMore, which reads the
                            // selection again from persionDatas at this moment.
                            deletePersionMore();
                        }
                    });
                    backDialog.setContentView(view1);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                } else {
                    ToastUtils.show("请选择你要删除的文件");
                }

                break;
            case R.id.bianji_foot_lay_yd:
                haschose = false;
                for (int i = 0; i < persionDatas.size(); i++) {
                    if (persionDatas.get(i).isIschose()) {
                        haschose = true;
                        break;
                    }
                }
                if (haschose) {
                    // The ids of selected rows are collected in list order and sent as a JSON
                    // array string, with ParentId 0 and TypeId 7, to the folder picker under
                    // request 10003.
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
                    intent.setClass(ZhuanfaToXiaozuActivity.this, ChoseNoticeActivity.class);
                    startActivityForResult(intent, 10003);
                } else {
                    ToastUtils.show("请选择你要移动的文件");
                }

                break;
        }
    }



    /**
     * Builds the action menu each time it opens: new folder, new group and edit mode. It is shown
     * below ivScan, lifted by 17dp.
     */
    public void showmemuPop() {
        View alertview = LayoutInflater.from(ZhuanfaToXiaozuActivity.this).inflate(R.layout.alert_xiaozhu_lay, null);
        TextView newFinder = alertview.findViewById(R.id.new_finder);
        // New folder is offered only at the root level (getFid 0).
        newFinder.setVisibility(getFid==0?View.VISIBLE:View.GONE);
        newFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                // Each new-folder click builds a fresh dialog. Its buttons are wired after show(),
                // which still works because they only act when tapped.
                creatfinder = new Dialog(ZhuanfaToXiaozuActivity.this);
                View view = LayoutInflater.from(ZhuanfaToXiaozuActivity.this).inflate(R.layout.dialog_create_new_finder, null);
                TextView cancal = view.findViewById(R.id.cancal);
                TextView submit = view.findViewById(R.id.submit);
                EditText content = view.findViewById(R.id.content);
                creatfinder.setContentView(view);
                creatfinder.show();
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        creatfinder.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank name keeps the dialog open with a toast; otherwise the trimmed
                        // name goes to addNewFolder.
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
        TextView newXiaozhu = alertview.findViewById(R.id.new_xiaozhu);

        newXiaozhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent();
                // The new group is created under the current folder level through pid; an OK
                // result on 10002 closes this level.
                intent.putExtra("pid",getFid);
                intent.setClass(ZhuanfaToXiaozuActivity.this, AddNewXiaozuActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        TextView bianji = alertview.findViewById(R.id.plbianji);
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                bianJi(true);
            }
        });
        // A new popup is built on each open. Being focusable and outside-touchable lets a tap
        // outside or the back key dismiss it.
        memuPop = new PopupWindow(ZhuanfaToXiaozuActivity.this);
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(alertview);
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        memuPop.showAsDropDown(ivScan, 0, -PixelTool.dpToPx(ZhuanfaToXiaozuActivity.this, 17));
        memuPop.update();
    }

    /**
     * Last popup built by showmemuPop; the menu item listeners dismiss it through this field
     * before acting.
     */
    private PopupWindow memuPop;
    /**
     * Switches edit mode on or off. It swaps the title bar for the edit title and footer, sets
     * every row's chose-type flag to the new mode and clears every selection.
     */
    public void bianJi(boolean isbianji) {
        this.isbianji = isbianji;
        // Entering edit mode turns load-more off, so scrolling to the end does not fetch pages
        // while rows are being selected.
        if(isbianji){
            noticePersionAdapter.setEnableLoadMore(!isbianji);
        }else{
            // Leaving edit mode turns load-more back on and restores its footer: if more pages
            // remain it can load again, otherwise it shows the end state.
            if(loadmoreState){
                noticePersionAdapter.setEnableLoadMore(!isbianji);
                noticePersionAdapter.loadMoreComplete();
            }else {
                noticePersionAdapter.setEnableLoadMore(!isbianji);
                noticePersionAdapter.loadMoreEnd();
            }
        }
        // Pull refresh is off in edit mode; a page-1 reload would clear the list and with it the
        // selection flags.
        subRefresh.setEnableRefresh(!isbianji);
        bianjiTitelRl.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        bianjiFootLay.setVisibility(isbianji ? View.VISIBLE : View.GONE);
        titelRl.setVisibility(isbianji ? View.GONE : View.VISIBLE);
        for (int i = 0; i < persionDatas.size(); i++) {
            persionDatas.get(i).setChoseType(isbianji);
            persionDatas.get(i).setIschose(false);
        }
        haschose =false;
        isquanxian =false;
        // The move button starts disabled after every mode change, until a row click or select all
        // runs yidongState.
        bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
        bianjiFootLayYd.setEnabled(false);
        noticePersionAdapter.notifyDataSetChanged();
    }
    boolean isbianji =false;
    /**
     * Posts the new name for the row id. Only a body of exactly "true" on a 200 changes the local
     * row and redraws that one position; nothing is reloaded.
     */
    private void updataName(int Id, String folderName,int index) {
        // 修改分组名称 api/app/middle/update
        try {
            showLoading();
            PostRequest postRequest = OkGo.<String>post("https://service.example/api/app/middle/update")
                    .upJson(new JSONObject()
                            .put("Id", Id)
                            .put("FolderName", folderName)
                    )
                    .headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            persionDatas.get(index).setFolderName(folderName);
                            noticePersionAdapter.notifyItemChanged(index);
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
     * Deletes a single folder by sending its id in MiddleIds with FolderType 7. The row at index
     * is removed only when the body is "true", but RESULT_OK is set on any 200 so the caller can
     * reload.
     */
    private void deletePersion(int persionId,int index) {
        // 删除某人分组人员关系 api/app/middle/delete					POST
        try {
            showLoading();
            PostRequest postRequest = OkGo.<String>post("https://service.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 7)
                            .put("MiddleIds", new JSONArray().put(persionId))
                    )
                    .headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            noticePersionAdapter.remove(index);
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
     * Leaves a group with a DELETE whose path ends in the row's middle id; it removes the row and
     * sets RESULT_OK the same way deletePersion does.
     */
    private void tuichuxiaoZu(int id,int index) {
        // 退出小组 api/app/group/		Delete
        try {
            showLoading();
            DeleteRequest postRequest = OkGo.<String>delete("https://service.example/api/app/group/"+id)
                    .headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            noticePersionAdapter.remove(index);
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
     * Collects the ids and positions of all selected rows before the request, then deletes them in
     * one call with FolderType 7.
     */
    private void deletePersionMore() {
        // 删除某人分组人员关系 api/app/middle/delete					POST
        try {
            showLoading();
            // Positions are added while scanning upward, so the list is in ascending order, which
            // the removal loop relies on.
            List<Integer> indexs =new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < persionDatas.size(); i++) {
                if (persionDatas.get(i).isIschose()) {
                    jsonArray.put(persionDatas.get(i).getId());
                    indexs.add(i);
                }
            }
            PostRequest postRequest = OkGo.<String>post("https://service.example/api/app/middle/delete")
                    .upJson(new JSONObject()
                            .put("FolderType", 7)
                            .put("MiddleIds", jsonArray)
                    )
                    .headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            haschose =false;
                            for (int i = 0; i < indexs.size(); i++) {
                                // Each removal shifts the later rows down by one, so the i-th
                                // stored position is reduced by i. For selected positions 1, 3 and
                                // 4, it removes 1, then 3-1=2, then 4-2=2.
                                noticePersionAdapter.remove(indexs.get(i)-i);
                            }
                            // After removal the move button is re-evaluated for any rows still
                            // selected.
                            yidongState();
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
     * Creates a folder with a PUT of the name, ParentId getFid and TypeId 7. On a "true" body it
     * reloads from page 1 so the new folder appears, and sets RESULT_OK.
     */
    private void addNewFolder(String folder_name) {
        // 新建文件夹 api/app/middle/add-folder				PUT
        try {
            PutRequest postRequest = OkGo.<String>put("https://service.example/api/app/middle/add-folder")
                    .upJson(new JSONObject()
                            .put("FolderName", folder_name)
                            .put("ParentId", getFid)
                            .put("TypeId", 7)
                    )
                    .headers("Authorization", token);
            postRequest
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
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
     * Pins a row with a PUT whose path ends in its id and that has no body; on a "true" body the
     * list reloads from page 1 to show the new order.
     */
    private void persionToTop(int zhongjianId) {
        // 置顶 api/app/middle/{id}					PUT
        try {
            PutRequest postRequest = OkGo.<String>put("https://service.example/api/app/middle/" + zhongjianId)
                    .headers("Authorization", token);
            postRequest.execute(new StringCallback() {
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
     * Posts the id as NoticeAddresseeId to the recover endpoint, and reloads from page 1 on a
     * "true" body.
     */
    private void persionHuifu(int zhongjianId) {
        // 已添加人恢复 api/app/middle/recover-delete					POST
        try {
            PostRequest postRequest = OkGo.<String>post("https://service.example/api/app/middle/recover-delete")
                    .upJson(new JSONObject()
                            .put("NoticeAddresseeId", zhongjianId)
                    )
                    .headers("Authorization", token);
            postRequest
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
     * Only RESULT_OK is handled; a cancelled child leaves this screen and its list as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // A finished forward, create or search (10002) or a deeper folder level that
                // finished (10004) passes RESULT_OK up and closes this level. For root, then
                // folder A, then a picked group: the forward screen returns OK, folder A finishes
                // with OK, and the root receives 10004 and finishes.
                case 10002:
                case 10004:
                    setResult(RESULT_OK);
                    finish();
                    break;
                // After a move, edit mode is left first, so rows lose their selection flags. The
                // list then reloads from page 1 and the change is reported to the caller.
                case 10003:
                    bianJi(false);
                    page =1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                // Request 10005 reloads from page 1 and reports a change, without leaving edit
                // mode or closing the screen.
                case 10005:
                    page =1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
            }
        }
    }
}
