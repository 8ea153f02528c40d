/*
 * Shows one collection folder that belongs to another user as a paged, pull-to-refresh list, and
 * lets the viewer open its entries, share the folder, search inside it, and add it to or remove it
 * from their own collection. initWidget reads the folder id and owner id from the launching
 * Intent, wires the adapter, and calls getDate, which posts a page request and appends the reply's
 * items. Load-more and refresh both re-enter getDate; page and requestGeneration are the shared
 * state that decide which page is requested and which replies still count. The star button relies
 * on noticePersionListModle, which the first reply sets, and its changes finish either in
 * onActivityResult or in a confirmation dialog.
 */
package com.elrivio.tederen.activity.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.search.parmas.CollectionAdd;
import com.elrivio.tederen.activity.store.adapter.OtherCollectionNewAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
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
 * Uses userId, token, page, showLoading, dismissLoading, showToast and OpenDrawerLayout without
 * declaring them, so they come from MyActivity.
 */
public class OtherCollectionActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_zf)
    ImageView ivZf;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.titel_rl)
    RelativeLayout titelRl;

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * The folder shown and its owner, read in initWidget from the "fid" and "uid" extras (0 when
     * absent). They are sent as FolderId and VisitUserId, and the share, star and search actions
     * reuse them.
     */
    int getFid = 0;
    int getUserid = 0;
    //内部收藏分享弹框
    Dialog bottomDialog;
    //内部收藏取消收藏弹框
    Dialog backDialog;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;

    /**
     * The most recently parsed page reply. It stays null until getDate's first successful
     * callback, and its collect flag drives the star icon and the star button's branch.
     */
    MyStoreBean noticePersionListModle;
    /**
     * Rows shown by the adapter. The code changes this list directly and then calls the adapter's
     * notify methods, so each change and its notify call must stay paired.
     */
    List<MyStoreBean.ItemsBean> persionDatas;

    /**
     * Reads rows from persionDatas and reports taps on a row's content_lay back to initWidget's
     * listener.
     */
    OtherCollectionNewAdapter noticePersionAdapter;

    /**
     * Raised on each pull-to-refresh, so replies to requests sent before it are ignored.
     */
    int requestGeneration = 0;


    // 手动调用,跳转到这个Activity
    public static void tothis(Context context) {
        // Starts the screen with no extras, so initWidget sees fid and uid as 0 and keeps the
        // layout's own title text.
        Intent intent = new Intent(context, OtherCollectionActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_other_collection;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // The title extra is applied only when present. The nested-folder and other-user launches
        // below always pass one.
        if (getIntent().getStringExtra("title") != null) {
            choseType.setText(getIntent().getStringExtra("title"));
        }
        getFid = getIntent().getIntExtra("fid", 0);
        getUserid = getIntent().getIntExtra("uid", 0);
        // The list must exist before the adapter is built on it and before getDate fills it.
        persionDatas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticePersionAdapter = new OtherCollectionNewAdapter(persionDatas);
        noticePersionAdapter.openLoadAnimation();
        // Only taps on a row's content_lay are handled. Each branch reads the tapped item from
        // persionDatas by position.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content_lay:
                        // An attribute value of 2 marks a sub-folder, which getDate gives the
                        // TYPE_FILE view type. Tapping it opens this same screen for that folder
                        // and keeps the same owner uid, so nested folders stack one activity per
                        // level.
                        if (persionDatas.get(position).getAttributeValue()==2){
                            Intent intent = new Intent();
                            intent.putExtra("fid", persionDatas.get(position).getId());
                            intent.putExtra("title", persionDatas.get(position).getFolderName());
                            intent.putExtra("uid", getUserid);
                            intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                            intent.setClass(OtherCollectionActivity.this, OtherCollectionActivity.class);
                            startActivityForResult(intent, 10002);
                        }else {
                            // Other entries are routed by collection type to a detail screen,
                            // passing the collected data id as "id". Types with no case below do
                            // nothing when tapped.
                            switch (persionDatas.get(position).getCollectionType()) {
                                case 1:
                                    Intent intent = new Intent();
                                    intent.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent.setClass(OtherCollectionActivity.this, ArticleDetailsActivity.class);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intentxiaozu = new Intent();
                                    intentxiaozu.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intentxiaozu.setClass(OtherCollectionActivity.this, XiaozuHuatiDetailsActivity.class);
                                    startActivity(intentxiaozu);
                                    break;
                                case 4:
                                    Intent intentbiji = new Intent();
                                    intentbiji.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intentbiji.setClass(OtherCollectionActivity.this, BijiDetailsActivity.class);
                                    startActivityForResult(intentbiji, 10003);
                                    break;
                                case 5:
                                    Intent intentww = new Intent();
                                    intentww.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intentww.setClass(OtherCollectionActivity.this, NoticeDetailsActivity.class);
                                    startActivity(intentww);
                                    break;
                                case 6:
                                    Intent intentxinbao = new Intent();
                                    intentxinbao.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intentxinbao.putExtra("userId", persionDatas.get(position).getCollectionDataId());
                                    intentxinbao.setClass(OtherCollectionActivity.this, ZhanneixinDetailsActivity.class);
                                    startActivity(intentxinbao);
                                    break;
                                case 12:
                                    // Type 12 is the type this screen uses for its own folder when
                                    // sharing and starring. If the source user is the signed-in
                                    // userId, the viewer's own folder screen opens with the item's
                                    // title and RoleId. Otherwise another instance of this screen
                                    // opens with that owner's uid and a title built from the item
                                    // data's author plus a suffix, so getData() must be non-null
                                    // on that path.
                                    if (persionDatas.get(position).getSourceUserId() == userId) {
                                        Intent intentcangs = new Intent();
                                        intentcangs.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intentcangs.putExtra("title", persionDatas.get(position).getTitle());
                                        intentcangs.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                        intentcangs.setClass(OtherCollectionActivity.this, CollectionActivity.class);
                                        startActivity(intentcangs);
                                    } else {
                                        Intent intentcangs = new Intent();
                                        intentcangs.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intentcangs.putExtra("uid", persionDatas.get(position).getSourceUserId());
                                        intentcangs.putExtra("title", persionDatas.get(position).getData().getAuthor() + "的收藏");
                                        intentcangs.setClass(OtherCollectionActivity.this, OtherCollectionActivity.class);
                                        startActivity(intentcangs);
                                    }
                                    break;
                                case 13:
                                    // Same owner check as the case above, but it leads to the
                                    // notes screens, own or other-user.
                                    if (persionDatas.get(position).getSourceUserId() == userId) {
                                        Intent intentcangb = new Intent();
                                        intentcangb.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intentcangb.putExtra("title", persionDatas.get(position).getTitle());
                                        intentcangb.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                        intentcangb.setClass(OtherCollectionActivity.this, MyBijiActivity.class);
                                        startActivity(intentcangb);
                                    } else {
                                        Intent intentcangb = new Intent();
                                        intentcangb.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intentcangb.putExtra("uid", persionDatas.get(position).getSourceUserId());
                                        intentcangb.putExtra("title", persionDatas.get(position).getData().getAuthor() + "的笔记");
                                        intentcangb.setClass(OtherCollectionActivity.this, OtherBijiActivity.class);
                                        startActivity(intentcangb);
                                    }
                                    break;
                                case 21:
                                    Intent intenthuati = new Intent();
                                    intenthuati.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intenthuati.setClass(OtherCollectionActivity.this, HuatiDetailsActivity.class);
                                    startActivityForResult(intenthuati, 10003);
                                    break;
                                case 300:
                                    // A non-empty min-file value opens the preview with type 1 and
                                    // both the full and min URLs. Otherwise the preview gets type
                                    // 0 and only the full file URL. getMinFile() must not return
                                    // null here.
                                    if (!persionDatas.get(position).getData().getMinFile().equals("")) {
                                        Intent intentnotpdf = new Intent();
                                        intentnotpdf.putExtra("url", persionDatas.get(position).getData().getFile());
                                        intentnotpdf.putExtra("type", 1);
                                        intentnotpdf.putExtra("minUrl", persionDatas.get(position).getData().getMinFile());
                                        intentnotpdf.putExtra("title", persionDatas.get(position).getData().getTitle());
                                        intentnotpdf.setClass(OtherCollectionActivity.this, OpenDomnYuLanActivity.class);
                                        startActivity(intentnotpdf);
                                    } else {
                                        Intent intentyulan = new Intent();
                                        intentyulan.putExtra("url", persionDatas.get(position).getData().getFile());
                                        intentyulan.putExtra("type", 0);
                                        intentyulan.putExtra("title", persionDatas.get(position).getData().getTitle());
                                        intentyulan.setClass(OtherCollectionActivity.this, OpenDomnYuLanActivity.class);
                                        startActivity(intentyulan);
                                    }
                                    break;
                                case 400:
                                    Intent intenthui = new Intent(OtherCollectionActivity.this, HuiyijiyaoDetailsActivity.class);
                                    intenthui.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    startActivity(intenthui);
                                    break;
                            }
                        }

                        break;
                }
            }
        });
        // Load-more calls getDate with whatever page value the last reply left. getDate only
        // advances page after a reply that still leaves items to fetch.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerViewPersion);
        recyclerViewPersion.setAdapter(noticePersionAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the reply clear the list first. Raising
                // requestGeneration makes any load-more reply still in flight be dropped, so its
                // older page cannot be appended after the refreshed first page.
                page = 1;
                requestGeneration++;
                getDate();
            }
        });
        // First load, using the page value the activity already holds.
        getDate();
    }

    private void getDate() {
        // JSONObject.put declares the checked JSONException, so building the request body needs
        // this try. Any exception only prints its stack trace.
        try {
            // Captured once per request, and both callbacks compare it with the current value. For
            // example, a page-3 request sent at generation 0 and answered after a refresh raised
            // the counter to 1 is discarded without touching the list or page.
            final int generation = requestGeneration;
            showLoading();
            // Posts the page number, a fixed page size of 20, the owner and the folder, with the
            // inherited token as the Authorization header.
            OkGo.<String>post("https://app.example/api/app/collection/search")
                    .upJson(new JSONObject().put("Page", page).put("PerPage", 20).put("VisitUserId", getUserid).put("FolderId", getFid))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (generation != requestGeneration) {
                                return;
                            }
                            // The loading indicator and the refresh animation close for every
                            // reply that is not stale, including non-200 replies.
                            dismissLoading();
                            subRefresh.finishRefresh();
                            // The body is parsed before the status code is checked, so this field
                            // is reassigned on every reply that is not stale.
                            noticePersionListModle=new Gson().fromJson(response.body(),MyStoreBean.class);
                            if (response.code() == 200) {
                                // A first-page reply replaces the list: existing rows are cleared
                                // and announced before the new ones are appended.
                                if (page==1){
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle!=null){
                                    // This only turns the star blue. A false flag leaves the icon
                                    // unchanged.
                                    if (noticePersionListModle.isCollect()){
                                        ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                                    }
                                    // start marks where the appended rows begin, so only the new
                                    // range is announced. With 20 rows shown and 20 more kept,
                                    // rows 20 to 39 are inserted.
                                    int start = persionDatas.size();
                                    for (int i=0;i<noticePersionListModle.getItems().size();i++){
                                        // Folders get the adapter's file view type, entries with
                                        // attribute value 1 use their collection type as the view
                                        // type, and items with any other attribute value are
                                        // dropped. Every kept item starts unselected.
                                        if (noticePersionListModle.getItems().get(i).getAttributeValue()==2){
                                            noticePersionListModle.getItems().get(i).setType(OtherCollectionNewAdapter.TYPE_FILE);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        }else if (noticePersionListModle.getItems().get(i).getAttributeValue()==1){
                                            noticePersionListModle.getItems().get(i).setType(noticePersionListModle.getItems().get(i).getCollectionType());
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        }else {

                                        }
                                    }
                                    noticePersionAdapter.notifyItemRangeInserted(start, persionDatas.size() - start);
                                    Log.e("persionDatassiz",persionDatas.size()+"");
                                    // An empty reply ends loading. Otherwise more is offered only
                                    // while the kept row count is below the server total. For
                                    // example, with a total of 45, after page 2 the list holds 40,
                                    // so load-more completes and page becomes 3. Page 3 brings 5
                                    // rows, 45 is not below 45, so load-more ends and page stays
                                    // 3.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                            noticePersionAdapter.loadMoreComplete();
                                            page++;
                                        } else {
                                            noticePersionAdapter.loadMoreEnd();
                                        }
                                    }
                                }

                            }else {
                                // For a non-200 reply, the server's message is shown only if the
                                // body parses into an ErrorResponse.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A stale failure is ignored just like a stale success, so it cannot
                            // mark the newer request's load-more as failed or close its
                            // indicators.
                            if (generation != requestGeneration) {
                                return;
                            }
                            // The loading and refresh indicators are dismissed and load-more is
                            // marked failed so it can be retried.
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
     * One handler for the title-bar buttons, the star, the search bar and the title area. Taps on
     * the title area have an empty case and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_zf, R.id.iv_sc, R.id.seach_lay,R.id.title_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_lay:
                break;
            case R.id.iv_back:
                OtherCollectionActivity.this.finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_zf:
                // Shares this folder as type 12, the same type the star path uses below, together
                // with the title extra, the folder id and the owner id.
                ShareDialog share = new ShareDialog(OtherCollectionActivity.this, getFid, 12, getIntent().getStringExtra("title"), "收藏文件夹", "", "", getUserid);
                share.show();
                break;
            case R.id.iv_sc:
                // The star needs the collect flag from a page reply, so taps before the first
                // successful reply are ignored.
                if (noticePersionListModle == null) {
                    break;
                }
                if (!noticePersionListModle.isCollect()) {
                    // Not yet collected: ChoseCollectionActivity receives a serializable
                    // CollectionAdd describing this folder (type 12, the viewer as userId, the
                    // owner as source) plus placement extras. Its RESULT_OK for request 10004
                    // turns the star blue in onActivityResult.
                    CollectionAdd collectionAdds = new CollectionAdd();
                    Intent intentxiangce = new Intent(OtherCollectionActivity.this, ChoseCollectionActivity.class);
                    collectionAdds.setCollectionType(12);
                    collectionAdds.setUserId(userId);
                    collectionAdds.setSourceUserId(getUserid);
                    collectionAdds.setCollectionDataId(getFid);
                    Bundle bundlexiangce = new Bundle();
                    bundlexiangce.putSerializable("collectionAdd", collectionAdds);
                    intentxiangce.putExtras(bundlexiangce);
                    intentxiangce.putExtra("ParentId", 0);
                    intentxiangce.putExtra("TypeId", 3);
                    intentxiangce.putExtra("Type", "sc");
                    intentxiangce.putExtra("FolderIds", new JSONArray().toString());
                    startActivityForResult(intentxiangce, 10004);
                } else {
                    // Already collected: a confirmation dialog is built fresh on each tap and
                    // stored in backDialog so both buttons can close it.
                    backDialog = new Dialog(OtherCollectionActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(OtherCollectionActivity.this);
                    // The window background is cleared so only the inflated layout's own drawing
                    // shows.
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View viewss = inflater.inflate(R.layout.dialog_exit, null);
                    //初始化视图
                    TextView tilte = viewss.findViewById(R.id.title);
                    tilte.setText("真的要取消收藏吗？");
                    TextView cancal = viewss.findViewById(R.id.cancal);
                    TextView submit = viewss.findViewById(R.id.submit);
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the request goes out, so the outcome is
                            // reported only by a toast and the star icon.
                            backDialog.dismiss();
                            try {
                                // Sends a PUT with the same type, folder id and owner used on the
                                // add path. A 200 reply is treated as removal: the star turns
                                // white and the flag is cleared, so the next tap takes the add
                                // path again. Other replies show the server message.
                                OkGo.<String>put("https://app.example/api/app/collection/add")
                                        .headers("Authorization", token)
                                        .upJson(new JSONObject().put("CollectionType",12).put("CollectionDataId",getFid).put("SourceUserId",getUserid))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.code() == 200) {
                                                    showToast("取消成功");
                                                    ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_white));
                                                    noticePersionListModle.setCollect(false);
                                                } else {
                                                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                    if (errorResponse != null) {
                                                        showToast(errorResponse.getMessage());
                                                    }
                                                }
                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    backDialog.setContentView(viewss);
                    // Touches outside the dialog do not close it, so the viewer has to answer
                    // through cancel or submit.
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();
                }
                break;
            case R.id.seach_lay:
                // Search is limited to this folder and owner. Its result code, 10002, is ignored
                // in onActivityResult.
                Intent intent = new Intent(OtherCollectionActivity.this, SearchCollectionActivity.class);
                intent.putExtra("fid", getFid);
                intent.putExtra("VisitUserId", getUserid);
                startActivityForResult(intent, 10002);
                break;
        }
    }

    /**
     * Builds a bottom-sheet dialog with three forward targets. Each target closes the sheet and
     * opens its forwarding screen with the same id, type, name and description extras under
     * request 10002, whose result is ignored.
     */
    public void showSharedDialog(int id,int type,String title,String miaoshu) {
        // Reassigned on every call. The click handlers dismiss through this field, so they always
        // close the most recently built sheet.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout linearLayoutqq = contentView.findViewById(R.id.zhuanfatohuati);
        //转发到话题
        linearLayoutqq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intentFriend = new Intent(OtherCollectionActivity.this, ZhuanfaToHuatiActivity.class);
                intentFriend.putExtra("id",id);
                intentFriend.putExtra("type",type);
                intentFriend.putExtra("name",title);
                intentFriend.putExtra("miaoshu",miaoshu);
                startActivityForResult(intentFriend, 10002);
            }
        });
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        //转发到笔记
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intentFriend = new Intent(OtherCollectionActivity.this, ZhuanfatoBijiActivity.class);
                intentFriend.putExtra("id",id);
                intentFriend.putExtra("type",type);
                intentFriend.putExtra("name",title);
                intentFriend.putExtra("miaoshu",miaoshu);
                startActivityForResult(intentFriend, 10002);
            }
        });
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        //转发到小组
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intentFriend = new Intent(OtherCollectionActivity.this, ZhuanfaToXiaozuActivity.class);
                intentFriend.putExtra("id",id);
                intentFriend.putExtra("type",type);
                intentFriend.putExtra("name",title);
                intentFriend.putExtra("miaoshu",miaoshu);
                startActivityForResult(intentFriend, 10002);
            }
        });
        //设置弹窗的显示的内容-占屏幕的宽
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // Sets the layout width to the screen's pixel width so the sheet spans the whole display.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(lp);
        //设置弹窗的显示位置-屏幕的下面
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        //获取弹窗的窗口设置
        Window window = bottomDialog.getWindow();
        // The slide animation style is applied to the window before show so it also plays when the
        // sheet first appears.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();//显示弹窗
        // The cancel button is wired after show. This still works because the content view already
        // exists and is only dismissed through the field.
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏弹窗
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10004:
                    // The flag check skips a redundant icon update when a reply has already marked
                    // the folder as collected.
                    if (!noticePersionListModle.isCollect()) {
                        ivSc.setImageDrawable(getResources().getDrawable(R.mipmap.shoucang_blue));
                        noticePersionListModle.setCollect(true);
                    }
                    break;
                case 10002:
                    break;
            }
        }
    }





}
