/*
 * Shows one group's topic list in a paged, pull-to-refresh list and routes taps to topic detail,
 * comment, like, share and attachment screens. initWidget reads the intent extras (group id, title
 * and join flags), sets which header buttons show, wires the adapter, then calls getDate. getDate
 * posts the current page and group id and appends the returned items. Load-more calls getDate
 * again, while pull-to-refresh and reloads set page back to 1 first. Child screens start with
 * request code 10003 or 10002, and onActivityResult either reloads, retitles or closes this
 * screen, passing RESULT_OK back to its own caller.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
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
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.adapter.XiaozhuHuatiListAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.GlideSimpleLoader;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uses the layout hook, initWidget, the loading and toast helpers, and the page, token and userId
 * values from MyActivity. page is assigned here, so it is a mutable field of the superclass, and
 * it is shared by getDate, the refresh listener and onActivityResult.
 */
public class XiaozuHuatiListActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;


    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.iv_jiaru)
    ImageView ivJiaru;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * Built in initWidget with a Glide-based loader. onBackPressed asks it first, so back closes
     * an open image preview before it closes the screen.
     */
    ImageWatcherHelper iwHelper;

    /**
     * Built over the same persionDatas list. Code in this class changes that list directly and
     * then calls the matching notify method on this adapter, so the two must stay the same
     * instance.
     */
    XiaozhuHuatiListAdapter noticePersionAdapter;
    List<XiaozhuHuatiModle.ItemsBean> persionDatas;
    /**
     * Holds the last parsed search response. getDate reads its items and total to decide whether
     * another page exists.
     */
    XiaozhuHuatiModle noticePersionListModle;
/**
 * Group id from the "xiaoZuid" extra, 0 when absent. It is sent as GroupId in each search and
 * handed to the edit, search, details, share and group-chat screens.
 */
int xiaoZuid = 0;
/**
 * Verification record id from the "yanzhenid" extra. The join button sends it as Id through
 * updata.
 */
int yanzhenId = 0;
    /**
     * Starts this screen with no extras, so xiaoZuid and yanzhenId stay 0, the title is null and
     * initWidget takes the non-"add" branch, which shows the scan and edit buttons.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, XiaozuHuatiListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaozhu_huati_list;
    }

    @Override
    public void onBackPressed() {
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }
    Dialog creatfinder;
    /**
     * Created anew by each showSharedDialog call. Its button listeners read this field to dismiss
     * the sheet they belong to.
     */
    Dialog bottomDialog;
    /**
     * Screen width in pixels, read once in initWidget and passed to the adapter's constructor.
     */
    int widthPixels;

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // Read before the visibility rules because the join button later sends this id.
        yanzhenId = getIntent().getIntExtra("yanzhenid",0);
        // Header buttons depend on the extras. For type "add" with "canadd" true (also the default
        // when missing), only join shows. With "canadd" false, scan and edit show only when
        // DisposeType is 1, and otherwise all three hide. Any other type shows scan and edit.
        // Example: type "add", canadd false, DisposeType 1 gives join hidden, scan and edit
        // visible.
        if ("add".equals(getIntent().getStringExtra("type"))){
            if (getIntent().getBooleanExtra("canadd",true)){
                //可以加入
                ivJiaru.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
            }else {
                //不可以加入
                if (getIntent().getIntExtra("DisposeType",0) ==1){
                    ivJiaru.setVisibility(View.GONE);
                    ivScan.setVisibility(View.VISIBLE);
                    ivEdit.setVisibility(View.VISIBLE);
                }else {
                    ivJiaru.setVisibility(View.GONE);
                    ivScan.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.GONE);
                }
                }

        }else {
            ivJiaru.setVisibility(View.GONE);
            ivScan.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
        }
        // Checked last so it overrides every branch above. A screen opened with zf set, as the
        // nested-group case below does, never shows join, scan or edit.
        if ("zf".equals(getIntent().getStringExtra("zf"))){
            ivJiaru.setVisibility(View.GONE);
            ivScan.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        }
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels=  outMetrics.widthPixels;
        title.setText(getIntent().getStringExtra("title"));
        xiaoZuid = getIntent().getIntExtra("xiaoZuid",0);
        // Must exist before the adapter is built, since the adapter keeps this list and getDate
        // fills it later.
        persionDatas = new ArrayList<>();

        recyclerViewPersion.setFocusable(false);
        ((SimpleItemAnimator) recyclerViewPersion.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(XiaozuHuatiListActivity.this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new XiaozhuHuatiListAdapter(persionDatas,widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // Load-more reuses getDate with the current page value, which the last successful response
        // has already advanced.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerViewPersion);
        // Opens the topic detail for result 10003, so returning with RESULT_OK reloads the list.
        // It also marks this screen's own result OK as soon as any item is opened.
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("id",persionDatas.get(i).getId());
                intent.putExtra("readCount",persionDatas.get(i).getReadCount());
                intent.setClass(XiaozuHuatiListActivity.this, XiaozuHuatiDetailsActivity.class);
                setResult(RESULT_OK);
                startActivityForResult(intent,10003);
            }
        });
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {
                    // Same detail screen as a row tap, plus type "pl". It does not set this
                    // screen's result before starting.
                    case R.id.pinglun:
                        Intent intent = new Intent();
                        intent.putExtra("type","pl");
                        intent.putExtra("id",persionDatas.get(position).getId());
                        intent.putExtra("readCount",persionDatas.get(position).getReadCount());
                        intent.setClass(XiaozuHuatiListActivity.this, XiaozuHuatiDetailsActivity.class);
                        startActivityForResult(intent,10003);
                        break;
                    // Optimistic like. The count moves by one according to the old flag, and then
                    // the flag flips. Flipping first would invert the adjustment. Example:
                    // isPraise false and count 3 becomes count 4 with isPraise true. The row is
                    // redrawn before dianzan sends the request.
                    case R.id.zan:
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);

                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        noticePersionAdapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getId());

                        break;
                    case R.id.zhuanfa:
                        // Shares the tapped topic through ShareDialog with type 2, its title and
                        // author name, and empty strings for the last two values.
                        new ShareDialog(XiaozuHuatiListActivity.this,persionDatas.get(position).getId(),2,persionDatas.get(position).getTitle(),persionDatas.get(position).getUserName(),"","").show();
                        break;
                    case R.id.file_lay:
                        // Chooses the target screen from the type of the first entry in the
                        // topic's data list. Most cases parse that entry's string id to an int.
                        // Types not listed here do nothing.
                        switch (persionDatas.get(position).getData().get(0).getType()) {
                            case 100:
                                //文章
                                Intent intent1 = new Intent(XiaozuHuatiListActivity.this, ArticleDetailsActivity.class);
                                intent1.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent1);
                                break;
                            case 2:
                                //小组话题
                                Intent intentxz = new Intent(XiaozuHuatiListActivity.this, XiaozuHuatiDetailsActivity.class);
                                intentxz.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intentxz);
                                break;
                            case 21:
                                //话题
                                Intent intent2 = new Intent(XiaozuHuatiListActivity.this, HuatiDetailsActivity.class);
                                intent2.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent2);
                                break;
                            case 4:
                                //笔记详情
                                Intent intent3 = new Intent(XiaozuHuatiListActivity.this, BijiDetailsActivity.class);
                                intent3.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent3);
                                break;
                            case 5:
                                //公告详情
                                Intent intent4 = new Intent(XiaozuHuatiListActivity.this, NoticeDetailsActivity.class);
                                intent4.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent4);
                                break;
                            case 6:
                                //站内信
                                Intent intent5 = new Intent(XiaozuHuatiListActivity.this, ZhanneixinDetailsActivity.class);
                                intent5.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent5);
                                break;
                            case 500:
                                //会议详情
                                Intent intent6 = new Intent(XiaozuHuatiListActivity.this, HuiyiDetailsActivity.class);
                                intent6.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent6);

                                break;
                            case 400:
                                //会议纪要详情
                                Intent intent7 = new Intent(XiaozuHuatiListActivity.this, HuiyijiyaoDetailsActivity.class);
                                intent7.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent7);
                                break;
                            // Opens another copy of this same activity for the linked group. The
                            // "zf" extra makes that copy hide its join, scan and edit buttons.
                            case 7:
                                //内部小组
                                Intent intent8 = new Intent();
                                intent8.putExtra("zf", "zf");
                                intent8.putExtra("xiaoZuid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent8.putExtra("title",persionDatas.get(position).getData().get(0).getTitle());
                                intent8.setClass(XiaozuHuatiListActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent8);

                                break;
                            case 300:
                                // An empty file path shows a toast and returns from the click
                                // handler without opening the preview.
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                    return;
                                }
                                Intent intent9 = new Intent();
                                // Opens the file preview with the file URL, type 0 and the file
                                // name as its title.
                                intent9.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                intent9.putExtra("type", 0);
                                intent9.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                intent9.setClass(XiaozuHuatiListActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(intent9);


                                break;
                            case 12:
                                //收藏夹
                                Intent intent10 = new Intent();
                                // Started for result 10002. When that screen returns data,
                                // onActivityResult sets this screen's title from its "name" extra.
                                intent10.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent10.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent10.putExtra("title",persionDatas.get(position).getData().get(0).getTitle());
                                intent10.setClass(XiaozuHuatiListActivity.this, OtherCollectionActivity.class);
                           startActivityForResult(intent10,10002);
                                break;
                            case 13:
                                //笔记夹
                                Intent intent11 = new Intent();
                                intent11.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent11.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent11.putExtra("title",persionDatas.get(position).getData().get(0).getTitle());
                                intent11.setClass(XiaozuHuatiListActivity.this, OtherBijiActivity.class);
                                startActivityForResult(intent11,10002);
                                break;
                            case 14:
                                //审批
                                Intent intent12 = new Intent();
                                // Unlike the other cases, the id is passed as the raw string,
                                // together with "sp" and a forwarded flag.
                                intent12.putExtra("id",persionDatas.get(position).getData().get(0).getId());
                                intent12.putExtra("type","sp");
                                intent12.putExtra("iszf",true);
                                intent12.setClass(XiaozuHuatiListActivity.this, WorkMyMyLauchDetailsActivity.class);
                                startActivity(intent12);
                                break;
                            case 601:
                                //日报
                                Intent intentxz1 = new Intent(XiaozuHuatiListActivity.this, BaobiaoActivity.class);
                                intentxz1.putExtra("type", 1);
                                intentxz1.putExtra("typev", "[1,2,3]");
                                startActivity(intentxz1);
                                break;
                            case 602:
                                //周报
                                Intent intentxz2 = new Intent(XiaozuHuatiListActivity.this, BaobiaoActivity.class);
                                intentxz2.putExtra("type", 3);
                                intentxz2.putExtra("typev", "[4,5,6]");
                                startActivity(intentxz2);
                                break;
                            case 603:
                                //月报
                                Intent intentxz3 = new Intent(XiaozuHuatiListActivity.this, BaobiaoActivity.class);
                                intentxz3.putExtra("type", 2);
                                intentxz3.putExtra("typev", "[7,8,9]");
                                startActivity(intentxz3);

                                break;
                        }
                        break;
                }

            }
        });
        recyclerViewPersion.setAdapter(noticePersionAdapter);

        // Refresh restarts from page 1, so getDate's page-1 branch clears the old rows before it
        // appends.
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDate();
            }
        });

        // First load, run after the adapter and listeners are in place so that the response has
        // somewhere to go.
        getDate();
    }

    /**
     * Posts Page, PerPage 10 and GroupId with the token header. A JSONException from building the
     * body is caught and only printed. The callbacks stop the loading dialog and the refresh
     * spinner, append results and set the load-more state.
     */
    private void getDate() {
        try {
            showLoading();
            OkGo.<String>post("https://api.backend.example/api/app/group/search").
                    upJson(new JSONObject().put("Page", page).put("PerPage", 10).put("GroupId",xiaoZuid)).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    subRefresh.finishRefresh();
                    // The body is parsed before the status check, and a non-200 body is parsed
                    // again below as an ErrorResponse.
                    noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuHuatiModle.class);

                    if (response.code() == 200) {
                        // Page 1 replaces the list. Clearing and notifying before the append keeps
                        // the inserted range below correct.
                        if (page==1){
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                        }
                        if (noticePersionListModle!=null){
                            persionDatas.addAll(noticePersionListModle.getItems());
                            // The insert starts at the new size minus the number of new items.
                            // Example: 10 rows held and 10 received gives size 20, so the range
                            // starts at 10 with count 10.
                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                            Log.e("persionDatassiz", persionDatas.size() + "");
                            // An empty page ends load-more. Otherwise page advances only while
                            // fewer rows are held than total. Example: total 25 gives page 2 after
                            // the first 10 rows and page 3 after 20 rows, and at 25 rows
                            // loadMoreEnd shows the end footer.
                            if (noticePersionListModle.getItems().size() == 0) {
                                //展示加载到底的View
                                noticePersionAdapter.loadMoreEnd();
                            } else {
                                if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                    //还有更多数据，准备加载下一页
                                    noticePersionAdapter.loadMoreComplete();
                                    page++;

                                } else {
                                    //展示加载到底的View
                                    noticePersionAdapter.loadMoreEnd();
                                }
                            }
                        }

                    } else {
                        ErrorResponse errorResponse1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse1 != null) {
                            showToast(errorResponse1.getMessage());
                        }
                    }

                }

                // On a failed request the spinners stop and load-more is marked failed. page is
                // left unchanged, so a retry asks for the same page.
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
     * Posts SourceId with AnalyzeType 1 and TypeValue 1. The body does not carry the toggled
     * state. Both callbacks leave the UI as the click handler already set it, so a failure does
     * not undo the local change.
     */
    private void dianzan(int id) {
        try {
            OkGo.<String>post("https://api.backend.example/api/app/analyze/set").upJson(new JSONObject().put("SourceId", id).put("AnalyzeType", 1).put("TypeValue", 1)).
                    headers("Authorization", token).execute(new StringCallback() {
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
     * ButterKnife routes taps on the six bound header views here.
     */
    @OnClick({R.id.iv_back, R.id.iv_scan, R.id.seach_lay, R.id.iv_menu,R.id.iv_jiaru,R.id.iv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                //编辑按钮
                Intent intente = new Intent();
                intente.putExtra("type","add");
                intente.putExtra("edittype",7);
                intente.putExtra("xiaoZuid",xiaoZuid);
                intente.setClass(XiaozuHuatiListActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intente,10003);
                break;
            case R.id.iv_scan:
                showmemuPop();
                break;
            case R.id.iv_jiaru:
                // Join sends the verification id with type 1. The button swap happens only after
                // the server answers.
                updata(yanzhenId,1);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();

                break;
            case R.id.seach_lay:
                // Search is also started for result 10003, so coming back OK reloads the list.
                Intent intent6 = new Intent(this, SearchXiaozuHuatiActivity.class);
                intent6.putExtra("xiaoZuid",xiaoZuid);
                startActivityForResult(intent6, 10003);
                break;
            default:
                break;
        }
    }
    /**
     * PUTs Id and AdminVerifyTypeConst. On a 200 whose body is exactly "true", the join button
     * hides and scan and edit show. Any 200 marks this screen's result OK. Other codes show the
     * server's error message when the body parses.
     */
    private void updata(int id, int type) {
        try {
            showLoading();
            OkGo.<String>put("https://api.backend.example/api/app/admin-verify/update").upJson(new JSONObject().put("Id", id).put("AdminVerifyTypeConst",type)).
                    headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                if (response.code() == 200) {
                    if ("true".equals(response.body())){
                        ToastUtils.show("加入成功");
                        ivJiaru.setVisibility(View.GONE);
                        ivScan.setVisibility(View.VISIBLE);
                        ivEdit.setVisibility(View.VISIBLE);
                    }

                    setResult(RESULT_OK);
                } else {
                    dismissLoading();
                    ErrorResponse errorResponse1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse1 != null) {
                        showToast(errorResponse1.getMessage());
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
     * Replaced on every showmemuPop call. The item listeners read this field, so they dismiss the
     * window currently shown.
     */
    private PopupWindow memuPop;

    /**
     * Builds a dropdown menu under the scan button with group details (result 10002, which can
     * retitle this screen), sharing the group, and a group-chat screen.
     */
    public void showmemuPop() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.alert_xiaozhu_details_lay, null);

        TextView xiangqing = (TextView) contentView.findViewById(R.id.xiangqing);
        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent();
                intent.putExtra("id",xiaoZuid);
                intent.setClass(XiaozuHuatiListActivity.this, XiaozuDetailsActivity.class);
                startActivityForResult(intent,10002);
            }
        });
        TextView zhuanfa = (TextView) contentView.findViewById(R.id.zhuanfa);
        zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();

                // Shares the whole group through ShareDialog with type 7, the title from the
                // intent and the current userId.
                new ShareDialog(XiaozuHuatiListActivity.this,xiaoZuid,7,getIntent().getStringExtra("title"),"","","",userId).show();
            }
        });

        TextView yijianqunliao = (TextView) contentView.findViewById(R.id.yijianqunliao);
        yijianqunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                Intent intent = new Intent();
                intent.putExtra("id",xiaoZuid);
                intent.setClass(XiaozuHuatiListActivity.this, YijianqunliaoActivity.class);
                startActivity(intent);
            }
        });

        memuPop = new PopupWindow(this);
        // A background drawable is set together with focusable and outside-touchable so that a tap
        // outside the popup dismisses it.
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupwindow外屏幕其它地方消失
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(contentView);
        // Only the height is set here, as wrap content.
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Moves the popup left and up from its default spot under ivScan by these dp amounts,
        // converted to pixels.
        int yf = PixelTool.dpToPx(this, 62);
        int yh = PixelTool.dpToPx(this, 15);
        memuPop.showAsDropDown(ivScan, -yf, -yh);
        memuPop.update();
    }

    /**
     * Bottom sheet with three forward targets: topic, note and group. Each passes id and type
     * unchanged, title as "name" and name as "miaoshu", and starts the screen for result 10002.
     */
    public void showSharedDialog(int id, int type, String title, String name) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);


        contentView.findViewById(R.id.zhuanfatohuati).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(XiaozuHuatiListActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", name);
                startActivityForResult(intent,10002);

            }
        });
        contentView.findViewById(R.id.zhuanfatobiji).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(XiaozuHuatiListActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", name);
                startActivityForResult(intent,10002);
            }
        });
        contentView.findViewById(R.id.zhuanfatoxiaozu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(XiaozuHuatiListActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", name);
                startActivityForResult(intent,10002);
            }
        });
        // The params are read after setContentView has attached the view to the dialog, and the
        // width is set to the full screen width so the sheet spans the bottom edge.
        ViewGroup.LayoutParams contentViewLayoutParams = contentView.getLayoutParams();
        //设置布局参数宽度为整个屏幕的宽度
        contentViewLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(contentViewLayoutParams);

        Window dialogWindow = bottomDialog.getWindow();
        // The sheet sits at the bottom of the window and uses the BottomDialog animation style.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_share_cancel:
                        bottomDialog.dismiss();
                        break;
                }
            }

        };
        //设置监听事件
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(listener);

    }
    /**
     * Only RESULT_OK and 10010 are handled, and every other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    // Reloads from page 1 and passes OK upward so the caller can refresh as well.
                    setResult(RESULT_OK);
                    page=1;
                    getDate();
                    break;
                case 10002:
                    // Retitles from the returned "name" only when data is present, and without
                    // data nothing changes.
                    if (data!=null){
                        title.setText(data.getStringExtra("name"));
                        setResult(RESULT_OK);
                    }
                    break;
            }
        }else if (resultCode ==10010){
            // A child that returns 10010 closes this screen too, with RESULT_OK, whatever the
            // request code was.
            setResult(RESULT_OK);
            finish();

        }
    }
}
