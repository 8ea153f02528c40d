/*
 * Shows one folder of notes owned by the user whose id arrives in the intent, loads it from the
 * server page by page, and lets the viewer open, like, share and collect its entries. initWidget
 * wires the list adapter and pull-to-refresh and then makes the first getDate call. getDate
 * appends each page to persionDatas, which the adapter renders, and advances the inherited page
 * counter. Likes change the list at once, and undoDianzan reverts them if the request does not
 * succeed. When a screen opened with request code 10002 or 10003 returns RESULT_OK, this screen
 * reloads from page one and passes RESULT_OK on to its own caller.
 */
package com.elrivio.tederen.activity.note;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.adapter.OtherBijiAdapter;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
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
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses MyActivity for the layout hook, the loading indicator and toasts, and for the inherited
 * page, token and userId values used below.
 */
public class OtherBijiActivity extends MyActivity {


    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;

    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;
    /**
     * Holds the most recent page response. It is null until the first successful load, and its
     * collect flag decides what the star in the title bar does.
     */
    MyNoteBean noticePersionListModle;

    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.iv_zf)
    ImageView ivZf;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    /**
     * Id of the folder being shown, read from the fid extra. It is 0 when the extra is missing and
     * is sent as FolderId with every page request.
     */
    int getFid = 0;
    /**
     * Id of the user who owns this folder, from the uid extra (default 0). It is sent as
     * VisitUserId and passed on to nested folders and share dialogs.
     */
    int getUserId = 0;
    OtherBijiAdapter noticePersionAdapter;
    /**
     * Backing list for the adapter. getDate clears it on page one and appends later pages, and the
     * click handlers index into it with adapter positions.
     */
    List<MyNoteBean.ItemsBean> persionDatas;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * These dialogs are kept in fields so that click listeners created inside them can dismiss the
     * dialog that owns them.
     */
    Dialog bottomDialog;
    Dialog backDialog;
    /**
     * Screen width in pixels, measured once in initWidget and handed to the adapter.
     */
    int widthPixels;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_biji_other;
    }

    @Override

    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // The display width is read and stored before the adapter is built, because the adapter
        // takes it as a constructor argument.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        // The title extra is optional. Without it, choseType keeps the text set in the layout.
        if (getIntent().getStringExtra("title") != null)
            choseType.setText(getIntent().getStringExtra("title"));
        // Both ids default to 0 when the launching screen does not supply them, so a missing extra
        // still produces a request rather than an exception.
        getFid = getIntent().getIntExtra("fid", 0);
        getUserId = getIntent().getIntExtra("uid", 0);
        // The list is created before the adapter because the adapter is built from it. Later code
        // changes this list and then calls the adapter's notify methods.
        persionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new OtherBijiAdapter(persionDatas, widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // Row taps. In selection mode (isShowSelecte) a tap only flips the row's selected flag and
        // redraws that row. Otherwise it opens the note's details by its middle id with request
        // code 10003, so a change made there reloads this list.
        noticePersionAdapter.setonitemlisner(new OtherBijiAdapter.onitemlisner() {
            @Override
            public void toDetails(int type, ImageView imageView, int postion) {

                if (persionDatas.get(postion).isShowSelecte()) {
                    persionDatas.get(postion).setSelected(!persionDatas.get(postion).isSelected());
                    noticePersionAdapter.notifyItemChanged(postion);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("id", persionDatas.get(postion).getMiddleId());
                    intent.setClass(OtherBijiActivity.this, BijiDetailsActivity.class);
                    startActivityForResult(intent, 10003);
                }
            }
        });
        // Child-view clicks, dispatched on the id of the view tapped inside the row.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content_lay:

                        // The inner if/else is the body of this unbraced if, so a tap on the
                        // content area does nothing in selection mode. Otherwise, an item with
                        // attribute value 2 opens another instance of this screen for that folder,
                        // and any other item opens its note details.
                        if (!persionDatas.get(position).isShowSelecte())
                            if (persionDatas.get(position).getAttributeValue() == 2) {

                                // The nested folder screen gets the row's id as fid, the same uid
                                // and the row's RoleId. It uses request code 10002, so changes
                                // inside it reload this folder when it returns.
                                Intent intent = new Intent();
                                intent.putExtra("fid", persionDatas.get(position).getId());
                                intent.putExtra("uid", getUserId);
                                intent.putExtra("title", persionDatas.get(position).getFolderName());
                                intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                intent.setClass(OtherBijiActivity.this, OtherBijiActivity.class);
                                startActivityForResult(intent, 10002);


                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("id", persionDatas.get(position).getMiddleId());
                                intent.setClass(OtherBijiActivity.this, BijiDetailsActivity.class);
                                startActivityForResult(intent, 10003);
                            }
                        break;
                    case R.id.name:
                    case R.id.head_pic:
                        //跳转个人信息
                        Intent intent = new Intent();
                        // The user id is sent as a string here, built by concatenating it with an
                        // empty string.
                        intent.putExtra("id", "" + persionDatas.get(position).getUserId());
                        intent.setClass(OtherBijiActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.pinglun:
                        intent = new Intent();
                        // Opens the same details screen as a content tap, with the extra type pl
                        // added.
                        intent.putExtra("type", "pl");
                        intent.putExtra("id", persionDatas.get(position).getMiddleId());
                        intent.setClass(OtherBijiActivity.this, BijiDetailsActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    // Optimistic like: the count and flag change and the row is redrawn before the
                    // request is sent, e.g. 7 likes and not liked becomes 8 likes and liked.
                    // dianzan calls undoDianzan to reverse this if the request does not succeed.
                    case R.id.zan:
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        noticePersionAdapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getMiddleId());
                        break;
                    // Opens the share dialog for the note's middle id with type 4, the note's
                    // title and name, and the folder owner's id.
                    case R.id.zhuanfa:
                        //分享助手
                        ShareDialog dialog = new ShareDialog(
                                OtherBijiActivity.this, persionDatas.get(position).getMiddleId(), 4,
                                persionDatas.get(position).getTitle(),
                                persionDatas.get(position).getName(), "", "", getUserId);
                        dialog.show();
                        break;
                    case R.id.file_lay: //按转发内容的类型打开对应页面
                        // Only the first element of the item's data list is read, so get(0) needs
                        // a non-empty list for any row that shows file_lay. Its type picks the
                        // screen to open, and a type with no case below leaves the click without
                        // effect.
                        int type1 = persionDatas.get(position).getData().get(0).getType();
                        switch (type1) {
                            case 2:
                                intent = new Intent(OtherBijiActivity.this, HuatiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(OtherBijiActivity.this, BijiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(OtherBijiActivity.this, NoticeDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(OtherBijiActivity.this, ZhanneixinDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 7:
                                intent = new Intent();
                                intent.putExtra("zf", "zf");
                                intent.putExtra("xiaoZuid", persionDatas.get(position).getData().get(0).getId());
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent.setClass(OtherBijiActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent);
                                break;
                            // Types 12 and 13 branch on whether the source user equals the
                            // inherited userId. If it does, the own-user screen opens with the
                            // row's RoleId. Otherwise the other-user screen opens with the source
                            // user as uid, and for type 13 that is another instance of this
                            // activity.
                            case 12:
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    intent.setClass(OtherBijiActivity.this, CollectionActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(OtherBijiActivity.this, OtherCollectionActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 13: //13 个人笔记本
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    intent.setClass(OtherBijiActivity.this, MyBijiActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(OtherBijiActivity.this, OtherBijiActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 14:
                                intent = new Intent();
                                // The id goes out as a string here, together with the extras type
                                // sp and iszf.
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId() + "");
                                intent.putExtra("type", "sp");
                                intent.putExtra("iszf", true);
                                intent.setClass(OtherBijiActivity.this, WorkMyMyLauchDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case 100:
                                intent = new Intent(OtherBijiActivity.this, ArticleDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 300:
                                // An empty file path shows a toast and returns from the whole
                                // click handler instead of opening the preview.
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                    return;
                                }
                                intent = new Intent();
                                intent.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                intent.putExtra("type", 0);
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                intent.setClass(OtherBijiActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(intent);
                                break;
                            case 400:
                                intent = new Intent(OtherBijiActivity.this, HuiyijiyaoDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;

                            case 500:
                                intent = new Intent(OtherBijiActivity.this, HuiyiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            // Cases 601 to 603 open the same report screen with fixed type and
                            // typev extras and pass nothing from the row.
                            case 601:
                                intent = new Intent(OtherBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("typev", "[1,2,3]");
                                startActivity(intent);
                                break;
                            case 602:
                                intent = new Intent(OtherBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("typev", "[4,5,6]");
                                startActivity(intent);
                                break;
                            case 603:
                                intent = new Intent(OtherBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("typev", "[7,8,9]");
                                startActivity(intent);
                                break;
                        }

                        break;
                }
            }
        });

        // Load-more calls getDate with the current page, which the previous successful load
        // already advanced. The adapter watches recyclerViewPersion to detect when the end of the
        // list is reached.
        noticePersionAdapter.setOnLoadMoreListener(() -> getDate(), recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);

        // Pull-to-refresh resets to page one. The list is cleared only when that response arrives,
        // so old rows stay visible while it loads and remain if the request fails.
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDate();
            }
        });
        // The first load runs after the adapter and listeners are in place, so its response has a
        // list and adapter to fill.
        getDate();

    }

    private void dianzan(int id) {
        try {
            // JSONObject.put declares JSONException, so the request body is built inside the try,
            // and the catch only logs.
            OkGo.<String>post("https://app-server.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 3)
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // RESULT_OK is set on any HTTP response so the caller reloads its own
                            // list when this screen closes. A status other than 200 then reverts
                            // the local toggle.
                            setResult(RESULT_OK);
                            if (response.code() != 200) {
                                undoDianzan(id);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network or parse failure reverts the local toggle as well.
                            undoDianzan(id);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverts the local like change made before dianzan when the request fails.
     */
    private void undoDianzan(int id) {
        // The row is found by middle id rather than by position because the list may have been
        // reloaded or extended since the click, and only the first matching row is reversed. The
        // reversal uses the same flip as the click, e.g. 8 likes and liked goes back to 7 and not
        // liked. If no row matches, nothing changes.
        for (int i = 0; i < persionDatas.size(); i++) {
            MyNoteBean.ItemsBean item = persionDatas.get(i);
            if (item.getMiddleId() == id) {
                if (item.isPraise()) {
                    item.setPraiseCount(item.getPraiseCount() - 1);
                } else {
                    item.setPraiseCount(item.getPraiseCount() + 1);
                }
                item.setPraise(!item.isPraise());
                noticePersionAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Requests page `page` with 20 items for folder getFid of user getUserId and merges the result
     * into persionDatas. Both callbacks hide the loading view and end the pull-to-refresh
     * animation.
     */
    private void getDate() {

        try {
            showLoading();
            OkGo.<String>post("https://app-server.example/api/app/note/search")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 20)
                            .put("VisitUserId", getUserId)
                            .put("FolderId", getFid))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            subRefresh.finishRefresh();
                            if (response.code() == 200) {
                                // This field is what the collect button reads later.
                                noticePersionListModle = new Gson().fromJson(response.body(), MyNoteBean.class);

                                // Page one replaces the list: it is cleared and the adapter
                                // notified before the new rows are appended, so the range insert
                                // below starts at 0.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    // The star is only switched to blue here. A response whose
                                    // collect flag is false leaves the current icon as it is.
                                    if (noticePersionListModle.isCollect()) {
                                        ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                    }
                                    // Items with attribute value 2 become folder rows and all
                                    // others become note rows, so the adapter can pick the
                                    // matching layout. Every new row starts unselected.
                                    for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                        if (noticePersionListModle.getItems().get(i).getAttributeValue() == 2) {
                                            noticePersionListModle.getItems().get(i).setType(OtherBijiAdapter.TYPE_FOILDER);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        } else {
                                            noticePersionListModle.getItems().get(i).setType(OtherBijiAdapter.TYPE_WB);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        }
                                    }
                                    // The inserted range starts at the old list size. With 20 rows
                                    // already shown and 20 new ones, the list grows to 40 and rows
                                    // 20 to 39 are announced.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", "" + persionDatas.size());

                                    // An empty page ends loading. Otherwise the page counter
                                    // advances only while the list holds fewer rows than the
                                    // reported total. For a total of 45: page 1 gives 20 < 45 and
                                    // page becomes 2, page 2 gives 40 < 45 and page becomes 3, and
                                    // page 3 gives 45, so load-more ends.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                            noticePersionAdapter.loadMoreComplete();
                                            page++;
                                        } else {
                                            //已全部加载，显示没有更多了
                                            noticePersionAdapter.loadMoreEnd();
                                        }
                                    }
                                }
                            } else {
                                // Non-200 bodies are parsed as ErrorResponse and their message is
                                // shown. The list and the page counter stay unchanged.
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
                            subRefresh.finishRefresh();
                            // loadMoreFail leaves the page counter as it was, so the next
                            // load-more attempt asks for the same page again.
                            noticePersionAdapter.loadMoreFail();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_sc, R.id.iv_zf, R.id.seach_lay, R.id.bianji_titel_tv_quanxuan})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                OtherBijiActivity.this.finish();
                break;
            case R.id.iv_menu:

                OpenDrawerLayout();

                break;
            case R.id.iv_sc:

                // Before the first page has loaded the collect state is unknown, so the star
                // ignores taps.
                if (noticePersionListModle == null) {
                    break;
                }
                // If the folder is already collected, a custom dialog asks for confirmation. If it
                // is not, the collection picker opens.
                if (noticePersionListModle.isCollect()) {
                    backDialog = new Dialog(OtherBijiActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(OtherBijiActivity.this);
                    // The window background is made transparent so that only the inflated layout's
                    // own background shows.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    //直接使用xml做弹窗
                    View layout = inflater.inflate(R.layout.dialog_exit, null);
                    //设置弹窗显示的内容
                    TextView login_title = layout.findViewById(R.id.title);
                    login_title.setText("真的要取消收藏吗？");
                    TextView now = layout.findViewById(R.id.cancal);
                    TextView service = layout.findViewById(R.id.submit);
                    now.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    service.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                            //取消收藏
                            try {
                                // Confirming sends collection type 13 with this folder's id and
                                // owner. On 200 the star turns white and the cached flag is
                                // cleared, so the next tap takes the collect path.
                                OkGo.<String>put("https://app-server.example/api/app/collection/add").headers("Authorization", token)
                                        .upJson(new JSONObject()
                                                .put("CollectionType", 13)
                                                .put("CollectionDataId", getFid)
                                                .put("SourceUserId", getUserId)
                                        ).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {

                                        if (response.code() == 200) {
                                            showToast("取消成功");
                                            ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                            noticePersionListModle.setCollect(false);
                                        } else {
                                            // On failure the server's message is shown, and the
                                            // star and the cached flag keep their values.
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null)
                                                showToast(errorResponse.getMessage());
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    backDialog.setContentView(layout);
                    // Tapping outside does not dismiss the confirmation; only cancel or submit
                    // close it.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();

                } else {
                    // Builds the collection request for this folder and hands it to the picker.
                    // The star changes only in onActivityResult, when the picker returns RESULT_OK
                    // for request 10004.
                    CollectionAdd add = new CollectionAdd();
                    //收藏
                    Intent intent = new Intent(OtherBijiActivity.this, ChoseCollectionActivity.class);
                    add.setCollectionType(13);
                    add.setUserId(userId);
                    add.setSourceUserId(getUserId);
                    add.setCollectionDataId(getFid);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionAdd", add);
                    intent.putExtras(bundle);
                    intent.putExtra("ParentId", 0);
                    intent.putExtra("TypeId", 3);
                    intent.putExtra("Type", "sc");
                    // An empty JSON array string is passed as FolderIds.
                    intent.putExtra("FolderIds", new JSONArray().toString());
                    startActivityForResult(intent, 10004);
                }
                break;
            case R.id.iv_zf:
                // Shares the folder itself with type 13 and the title this screen was opened with,
                // which is null if no title extra was given.
                ShareDialog dialog = new ShareDialog(OtherBijiActivity.this, getFid, 13,
                        getIntent().getStringExtra("title"), "笔记文件夹", "", "", getUserId);
                dialog.show();
                break;
            case R.id.seach_lay:
                // The search covers only this folder and user. It starts with request code 10002,
                // so a change made from the search results reloads this list.
                Intent intent = new Intent(OtherBijiActivity.this, SearchBijiActivity.class);
                intent.putExtra("fid", getFid);
                intent.putExtra("VisitUserId", getUserId);

                startActivityForResult(intent, 10002);
                break;

        }


    }


    /**
     * Shows a full-width bottom sheet with three forward targets. Each target closes the sheet and
     * starts its screen with the same id, type, title and description extras under request 10002,
     * so a successful forward reloads this list.
     */
    public void showSharedDialog(int id, int type, String title, String miaoshu) {

        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        //转发到话题
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(OtherBijiActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        //转发到笔记本
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(OtherBijiActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        //转发到小组话题
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(OtherBijiActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });

        // The layout params are read after setContentView has placed contentView in the dialog.
        // The width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // The cancel listener is attached after show, which still works because it only has to be
        // in place before the user taps.
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result leaves the screen as it is.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                // Detail, search, nested-folder and forward screens return through these codes.
                // The list reloads from page one and RESULT_OK is passed up, so in a chain of
                // nested folder screens each one reloads as the one above it closes.
                case 10002:
                case 10003:
                    page = 1;
                    getDate();
                    setResult(RESULT_OK);
                    break;
                case 10004:
                    // The picker reported success, so the folder is marked collected and the star
                    // turns blue unless the cached flag already says so.
                    if (!noticePersionListModle.isCollect()) {
                        ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        noticePersionListModle.setCollect(true);
                    }
                    break;
            }
    }
}
