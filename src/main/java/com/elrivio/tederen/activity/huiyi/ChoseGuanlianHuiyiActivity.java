/*
 * Loads the user's past meetings page by page into a list and returns the one the user picks. The
 * shared datas list is the list the adapter shows: getData appends to it, clears it when fetching
 * page 1, and steps the page counter inherited from MyActivity according to pagenum. initData,
 * pull-to-refresh, load-more and a return from the details screen all go through getData. A pick
 * made in the search screen is passed straight back as this screen's own result.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.elrivio.tederen.activity.huiyi.adapter.ChoseguanlianAdapter;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 选择关联会议
 * Picks the meeting a summary belongs to. Started by AddHuiyijiyaoActivity (page callback
 * approverCheckUsers for a summary) with request 10005 and no extras. It lists the user's past
 * meetings page by page, with pull-to-refresh. A row tap finishes with RESULT_OK and the extras
 * name (String) and id (String), the same answer SearchguanlianhuiyiActivity gives; seach_lay opens
 * that search (request 10005) and hands its answer on. The row's chakan opens the meeting details.
 */
public class ChoseGuanlianHuiyiActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * getData edits datas in place and then notifies the adapter, which shows this same list.
     */
    List<MyHuiyiModle> datas;
    ChoseguanlianAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_guanlian_huiyi;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        title.setText("选择关联会议");
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty datas list; rows arrive only through getData.
        adapter = new ChoseguanlianAdapter(datas, userId);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() is the datas list, so position indexes the rows that getData
                // added.
                MyHuiyiModle item = (MyHuiyiModle) adapter.getData().get(position);
                Intent intent = new Intent();
                // The id goes back as a String: AddHuiyijiyaoActivity reads getStringExtra("id").
                intent.putExtra("name", item.getName());
                // Example: a meeting with id 42 goes back as the string "42".
                intent.putExtra("id", item.getId() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // chakan (查看) opens the details instead of choosing the meeting.
                MyHuiyiModle item = (MyHuiyiModle) adapter.getData().get(position);
                Intent intent = new Intent(ChoseGuanlianHuiyiActivity.this, HuiyiDetailsActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("Status", item.getStatus());
                // Request 10002 makes onActivityResult reload from page 1 when the details screen
                // returns RESULT_OK.
                startActivityForResult(intent, 10002);
            }
        });
        // Load-more fetches the current value of page, which the last full page has already
        // advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes getData clear the list before adding the reply, so a
                // refresh replaces the rows rather than appending them.
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * One page of the past meetings (keyword ""). Page 1 replaces the list; a full page (at least
     * pagenum rows) keeps load-more open and advances page, a shorter one ends it.
     */
    private void getData() {
        // dismissLoading is called in both onSuccess and onError, so the loading indicator ends on
        // either outcome.
        showLoading();
        OkGo.<String>get(Api.MYHUIYIHISTORY)
                .params("keyword", "")
                .params("page", page)
                .params("perPage", pagenum)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // finishRefresh runs on every reply, even one that answers load-more, so a
                        // pull's spinner stops whatever the result.
                        subRefresh.finishRefresh();
                        if (response.code() == 200) {
                            try {
                                // The old rows are cleared only after a 200 reply arrives, so a
                                // failed refresh leaves the previous list on screen.
                                if (page == 1) {
                                    datas.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // The body must be a bare JSON array; each element is turned back
                                // into a string with toString and parsed into MyHuiyiModle by
                                // Gson.
                                JSONArray js = new JSONArray(response.body());
                                for (int i = 0; i < js.length(); i++) {
                                    MyHuiyiModle model = new Gson().fromJson(js.get(i).toString(), MyHuiyiModle.class);
                                    // The row lists the meeting's times and needs a list, even an
                                    // empty one.
                                    if (model.getMeetingTimes() == null) {
                                        model.setMeetingTimes(new ArrayList<MyHuiyiModle.MeetingTimesBean>());
                                    }
                                    datas.add(model);
                                }
                                if (js.length() > 0) {
                                    // Example: with 10 rows already shown and 5 new ones, the
                                    // inserted range starts at 15 - 5 = 10 and spans 5 rows.
                                    adapter.notifyItemRangeInserted(datas.size() - js.length(), js.length());
                                }
                                // Example with pagenum 10: 10 rows mean more may follow, so
                                // load-more stays open and page moves to 2, while 7 rows end the
                                // list.
                                if (js.length() >= pagenum) {
                                    adapter.loadMoreComplete();
                                    page++;
                                } else {
                                    // loadMoreEnd(true) on page 1 hides the end-of-list footer
                                    // when everything fit on the first page; on later pages the
                                    // footer stays visible.
                                    adapter.loadMoreEnd(page == 1);
                                }
                                // The empty label depends on the whole list, so once rows exist a
                                // later short or empty page does not show it.
                                nodataLay.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // loadMoreFail lets the user retry the same page, since page advances
                            // only after a full page succeeds.
                            adapter.loadMoreFail();
                            // A non-200 body is read as an ErrorResponse; when Gson returns null,
                            // as it does for an empty body, the toast is skipped.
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
                        // A network failure leaves page unchanged, so the next load-more asks for
                        // the same page again.
                        adapter.loadMoreFail();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                // The search is started with 10005, the same code this screen was opened with, and
                // onActivityResult forwards its answer.
                startActivityForResult(new Intent(this, SearchguanlianhuiyiActivity.class), 10005);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the search or details screen,
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10005:
                    // A meeting picked in the search is this screen's answer too.
                    if (data != null) {
                        // The search's Intent is reused as it is, so its name and id extras reach
                        // the caller unchanged.
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                    break;
                case 10002:
                    // The meeting was changed or cancelled in its details: reload.
                    page = 1;
                    // This is the same reset as pull-to-refresh, but without the refresh
                    // animation.
                    getData();
                    break;
            }
        }
    }
}
