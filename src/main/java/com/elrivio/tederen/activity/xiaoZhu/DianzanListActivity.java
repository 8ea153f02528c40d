/*
 * Shows a paged, pull-to-refresh list of the users who liked one item, and opens a liker's profile
 * when a row is tapped. tothis packs the item id, its kind and the like count into the intent;
 * initWidget reads them and wires the row click, load-more and refresh listeners; initData then
 * asks for page 1. getDate is the one fetch path for the first load, refresh and load-more, and
 * the inherited page field ties them together: initData and refresh set it to 1, and each
 * successful page that leaves likers still to fetch moves it on by one. Every successful response
 * fills datas and rewrites the title count.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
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
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.xiaoZhu.adapter.DianzanListAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.DianzanListModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 点赞列表: the people who liked one item (analyze/list with AnalyzeType 1, the list side of the
 * analyze/set likes), page by page. Extras: "TopicId" the item id (int), "TypeValue" the kind of
 * item as analyze/set numbers it (0 article, 1 group topic, 2 notice, 3 note/topic, 10 meeting
 * summary) and "number" the like count shown in the title until the first page arrives. Tapping
 * a row opens the liker's ComInfoActivity.
 */
public class DianzanListActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    /**
     * The rows in display order: the page 1 response replaces them, later pages append, and the
     * row click handler indexes this list by adapter position.
     */
    List<DianzanListModle.ItemsBean> datas;
    DianzanListAdapter dianzanListAdapter;
    /**
     * The liked item's id (SourceId of analyze/set) and its kind (TypeValue).
     */
    int topicId;
    int typeValue;

    /**
     * Starts the screen from any Context. number only seeds the title; the Total from the first
     * successful response replaces it.
     */
    public static void tothis(Context context, int topicId, int typeValue, int number) {
        Intent intent = new Intent(context, DianzanListActivity.class);
        intent.putExtra("TopicId", topicId);
        intent.putExtra("TypeValue", typeValue);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_dianzan_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // A missing extra reads as 0 and is sent as-is, so an intent without TypeValue queries
        // kind 0.
        topicId = getIntent().getIntExtra("TopicId", 0);
        typeValue = getIntent().getIntExtra("TypeValue", 0);
        tvTitle.setText("点赞(" + getIntent().getIntExtra("number", 0) + ")");

        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dianzanListAdapter = new DianzanListAdapter(datas);
        dianzanListAdapter.openLoadAnimation();
        // The row registers no child clicks, so the whole row opens the liker.
        dianzanListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The liker's UserId goes to ComInfoActivity as a String extra, not an int.
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(DianzanListActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        // Load-more fetches whatever page holds. After a successful page it has already moved past
        // that page; after a failure it is unchanged, so the same page is asked for again.
        dianzanListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate();
            }
        }, recyclerView);
        recyclerView.setAdapter(dianzanListAdapter);

        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, but the old rows stay on screen until the response
                // clears them.
                page = 1;
                getDate();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // page is set to 1 here so the first request is page 1, whatever the field held before.
        page = 1;
        getDate();
    }

    /**
     * One page of likers: POST analyze/list {SourceId, TypeValue, AnalyzeType 1, Page, PerPage} →
     * DianzanListModle {Total, Items[{UserId, UserName, Signature, CreatedDate, TopicName,
     * AvatarUrl, DepartmentName}]}. Page 1 replaces the list, later pages append; page moves on
     * while fewer than Total likers are held.
     */
    private void getDate() {
        try {
            // Only the first page shows the blocking loader; later pages rely on the list's own
            // load-more indicator.
            if (page == 1) {
                showLoading();
            }
            // The catch below exists because JSONObject.put declares JSONException. The token goes
            // in the Authorization header as it is held.
            OkGo.<String>post("https://app.example/api/app/analyze/list")
                    .upJson(new JSONObject()
                            .put("SourceId", topicId)
                            .put("TypeValue", typeValue)
                            .put("AnalyzeType", 1)
                            .put("Page", page)
                            .put("PerPage", pagenum))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // These run on every success, including load-more responses where
                            // neither the loader nor a refresh was started.
                            dismissLoading();
                            subRefresh.finishRefresh();
                            if (response.code() == 200) {
                                DianzanListModle model = new Gson().fromJson(response.body(), DianzanListModle.class);
                                if (page == 1) {
                                    datas.clear();
                                }
                                // A null model or null Items becomes an empty list, so the steps
                                // below need no null check on items.
                                List<DianzanListModle.ItemsBean> items = model != null && model.getItems() != null ? model.getItems() : new ArrayList<DianzanListModle.ItemsBean>();
                                datas.addAll(items);
                                dianzanListAdapter.notifyDataSetChanged();
                                if (model != null) {
                                    tvTitle.setText("点赞(" + model.getTotal() + ")");
                                }
                                // The empty-state text follows the whole accumulated list, not
                                // this page, so an empty later page keeps the existing rows
                                // showing.
                                nodataLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                                // With Total 25 and PerPage 10: page 1 gives 10 rows, 10 < 25, so
                                // page becomes 2; page 2 gives 20 rows and page becomes 3; page 3
                                // gives 25 ≥ 25, so loadMoreEnd runs and page stays 3. An empty
                                // page also ends loading, even if Total says more likers remain.
                                if (items.size() == 0 || model == null || datas.size() >= model.getTotal()) {
                                    dianzanListAdapter.loadMoreEnd();
                                } else {
                                    dianzanListAdapter.loadMoreComplete();
                                    page++;
                                }
                            } else {
                                // A non-200 reply marks load-more as failed and leaves page
                                // unchanged. The body is read as an ErrorResponse, and a toast
                                // appears only if that yields an object.
                                dianzanListAdapter.loadMoreFail();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        // Transport failures get the same cleanup. page is untouched, so a retry
                        // asks for the same page.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            subRefresh.finishRefresh();
                            dianzanListAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            // This is reached only if building the JSON body throws; then nothing is sent and no
            // callback runs.
            e.printStackTrace();
        }
    }

    /**
     * Back closes the screen and menu opens the drawer through the inherited OpenDrawerLayout. Any
     * other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }
}
