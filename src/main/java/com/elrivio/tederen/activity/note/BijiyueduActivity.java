/*
 * Lists who read one item, a page at a time, with pull-to-refresh and load-more. initData and a
 * pull reset page to 1 and call getDate, while the adapter's load-more callback calls getDate with
 * whatever page the previous success left. Only getDate's success callback moves page forward and
 * changes datas, the title, the empty view and the footer state, so those stay in step there.
 * getDate uses datas and yueduAdapter, which initWidget creates, and id and typeid, which
 * initWidget reads from the intent.
 */
package com.elrivio.tederen.activity.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.elrivio.tederen.activity.note.adapter.YueduAdapter;
import com.elrivio.tederen.activity.note.bean.YueduListModel;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 阅读列表: the people who read one item (visit/page), page by page, newest first as the server
 * sends them. Extras: "id" the item id (a String from the note and topic screens, an int from
 * the article screen; both are read), "typeid" the kind of item (1 article, 2 group topic,
 * 4 note/topic) and "number" the read count shown in the title until the first page arrives.
 * Tapping a reader's avatar or name opens ComInfoActivity.
 */
public class BijiyueduActivity extends MyActivity {

    /**
     * Filled by BijiyueduActivity_ViewBinding; a view missing from the layout makes that binding
     * throw.
     */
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
     * Backing list handed to yueduAdapter by reference. It is cleared and appended in place and
     * then the adapter is notified, so it must not be reassigned after initWidget or the adapter
     * would keep showing the old list.
     */
    List<YueduListModel.ItemsBean> datas;
    YueduAdapter yueduAdapter;
    /**
     * The item id as sent to the server; 0 when the extra is missing or not a number.
     */
    int id;
    /**
     * Sent as TypeId; 0 when the extra is missing.
     */
    int typeid;

    /**
     * Always stores id as a String, which readId parses back; for example "42" becomes 42.
     */
    public static void tothis(Context context, String id, int typeid, int number) {
        Intent intent = new Intent(context, BijiyueduActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("typeid", typeid);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_biji_yuedu;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        id = readId(getIntent().getExtras());
        typeid = getIntent().getIntExtra("typeid", 0);
        // Placeholder count from the caller; the first successful page overwrites it with the
        // server's Total.
        tvTitle.setText("阅读(" + getIntent().getIntExtra("number", 0) + ")");

        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yueduAdapter = new YueduAdapter(datas);
        yueduAdapter.openLoadAnimation();
        // The row registers clicks on the avatar (image3) and the name.
        yueduAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes datas directly because the adapter shows that same list; a
                // UserId of 7 is passed on as the String "7".
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(BijiyueduActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        // No page reset here. The last success already advanced page, so this fetches the next
        // one; after a failure page is unchanged and the same page is requested again.
        yueduAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDate();
            }
        }, recyclerView);
        recyclerView.setAdapter(yueduAdapter);

        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1 so the success callback clears datas instead of appending.
                page = 1;
                getDate();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        getDate();
    }

    /**
     * The callers disagree on the type of "id" (String or int), so both are accepted.
     */
    private static int readId(Bundle extras) {
        // Examples: Integer 5 gives 5, String " 12 " gives 12 after trim, "abc" or "5.0" gives 0,
        // and no extras gives 0.
        if (extras == null) {
            return 0;
        }
        Object value = extras.get("id");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * One page of readers: POST visit/page {SourceId, TypeId, Page, PerPage} → YueduListModel
     * {Total, Items[{UserId, AvatarUrl, Name, DepartmentName, CreatedDate}]}. Page 1 replaces the
     * list, later pages append; page moves on while fewer than Total readers are held.
     */
    private void getDate() {
        try {
            // Only the first page shows the blocking loading dialog; later pages rely on the
            // adapter's load-more footer.
            if (page == 1) {
                showLoading();
            }
            // JSONObject.put can throw JSONException, which lands in the catch below; the
            // callbacks run later, outside that try.
            OkGo.<String>post("https://app.example/api/app/visit/page")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("TypeId", typeid)
                            .put("Page", page)
                            .put("PerPage", pagenum))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Loading and refresh indicators stop on every response, whatever the
                            // page or status code.
                            dismissLoading();
                            subRefresh.finishRefresh();
                            if (response.code() == 200) {
                                YueduListModel model = new Gson().fromJson(response.body(), YueduListModel.class);
                                // Page 1 means initial load or refresh, so the old rows are
                                // dropped before the new ones are added.
                                if (page == 1) {
                                    datas.clear();
                                }
                                // A null model or Items list counts as an empty page.
                                List<YueduListModel.ItemsBean> items = model != null && model.getItems() != null ? model.getItems() : new ArrayList<YueduListModel.ItemsBean>();
                                datas.addAll(items);
                                yueduAdapter.notifyDataSetChanged();
                                if (model != null) {
                                    tvTitle.setText("阅读(" + model.getTotal() + ")");
                                }
                                // The empty view depends on all rows held, not just on this page.
                                nodataLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                                // Example with pages of 10 and Total 25: page 1 leaves 10 < 25, so
                                // load-more completes and page becomes 2. Page 2 leaves 20, so
                                // page becomes 3. Page 3 adds 5, and 25 >= 25 ends loading. An
                                // empty page also ends it, even if Total claims more rows.
                                if (items.size() == 0 || model == null || datas.size() >= model.getTotal()) {
                                    yueduAdapter.loadMoreEnd();
                                } else {
                                    yueduAdapter.loadMoreComplete();
                                    // The only place page advances, after a page that leaves more
                                    // to load.
                                    page++;
                                }
                            } else {
                                // Marks the footer as failed without touching page, so the next
                                // load-more request asks for the same page.
                                yueduAdapter.loadMoreFail();
                                // Non-200 bodies that reach onSuccess are read as ErrorResponse
                                // and its message is toasted.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Same indicator cleanup as on success, with page left unchanged.
                            super.onError(response);
                            dismissLoading();
                            subRefresh.finishRefresh();
                            yueduAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            // Only reached for errors raised while the request is built and enqueued.
            e.printStackTrace();
        }
    }

    /**
     * Back finishes the screen; the menu icon opens the drawer through OpenDrawerLayout.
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
