package com.elrivio.tederen.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.elrivio.tederen.activity.work.adapter.MyUpdateAdapter;
import com.elrivio.tederen.activity.work.model.MyUpdateModle;
import com.elrivio.tederen.activity.work.model.ReshEvent;
import com.elrivio.tederen.activity.work.model.WorkNumberEvent;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Searches one of the approval lists. Started by the five list pages (MyLaunchApprovalFragment,
 * MyLaunchApprovalAllreadyFragment, WorkMyApprovalReadyFragment, WorkMyApprovalAlreadyFragment,
 * WorkCopyToMeAllFragment) with "TYPE" = the list's Type (SubmittedChecking, SubmittedChecked,
 * MyChecking, MyChecked or CcAll) and "type" = fq, sp or cs. The keyboard's search action posts
 * flow/list with the same Type plus "Key" and pages the result like the lists do. A row opens
 * WorkMyMyLauchDetailsActivity with the extras its list would send (request 10002); when that
 * returns RESULT_OK the results reload and the lists behind are told to reload (ReshEvent for the
 * "fq" lists, WorkNumberEvent for the others).
 */
public class WorkSearchActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    List<MyUpdateModle.ItemsBean> datas = new ArrayList<>();
    MyUpdateAdapter myUpdateAdapter;
    MyUpdateModle myUpdateModle;
    /** The last searched text; reloads and load-more reuse it. */
    String key = "";
    /** The list's Type, sent as "Type" (default MyChecking). */
    String listType;
    /** fq, sp or cs, passed on to the detail screen as "type". */
    String type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        listType = getIntent().getStringExtra("TYPE") == null ? "MyChecking" : getIntent().getStringExtra("TYPE");
        type = getIntent().getStringExtra("type") == null ? "sp" : getIntent().getStringExtra("type");
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setHint("搜索标题、发起人");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = v.getText().toString().trim();
                    if (text.length() > 0) {
                        key = text;
                        page = 1;
                        getData();
                        HideKeyboard(v);
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    } else {
                        showToast("请输入搜索内容");
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        llSearchType.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        cancal.setVisibility(View.GONE);
        nodataLay.setVisibility(View.GONE);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("TodoId", "" + datas.get(position).getTodoId());
                intent.putExtra("type", type);
                // The same flags the lists send: my launched flows in review open as the launcher,
                // approved ones open without the transfer panel.
                if ("SubmittedChecking".equals(listType)) {
                    intent.putExtra("isFQRK", true);
                }
                if ("MyChecked".equals(listType)) {
                    intent.putExtra("iszf", false);
                }
                intent.setClass(WorkSearchActivity.this, WorkMyMyLauchDetailsActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        myUpdateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                getData();
            }
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Posts flow/list {Page, PerPage, Type, ProcessIds: [], Key} and shows page `page`. Page 1
     * replaces the rows, later pages append; page advances while fewer than Count rows are held.
     */
    private void getData() {
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/flow/list")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", pagenum)
                            .put("Type", listType)
                            .put("ProcessIds", new JSONArray())
                            .put("Key", key))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            refreshLayout.finishRefresh();
                            if (response.code() == 200) {
                                myUpdateModle = new Gson().fromJson(response.body(), MyUpdateModle.class);
                                if (myUpdateModle == null || myUpdateModle.getItems() == null) {
                                    return;
                                }
                                if (page == 1) {
                                    datas.clear();
                                    myUpdateAdapter.notifyDataSetChanged();
                                }
                                datas.addAll(myUpdateModle.getItems());
                                myUpdateAdapter.notifyItemRangeInserted(datas.size() - myUpdateModle.getItems().size(), myUpdateModle.getItems().size());
                                if (datas.size() == 0) {
                                    nodataLay.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    nodataLay.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                if (datas.size() < myUpdateModle.getCount()) {
                                    myUpdateAdapter.loadMoreComplete();
                                    page++;
                                } else {
                                    myUpdateAdapter.loadMoreEnd();
                                }
                            } else {
                                ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (bean != null) {
                                    showToast(bean.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            refreshLayout.finishRefresh();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Back to the empty search state: the text is cleared and the results hidden. */
    private void resetSearch() {
        etSearch.setText("");
        key = "";
        datas.clear();
        myUpdateAdapter.notifyDataSetChanged();
        llSearchType.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        nodataLay.setVisibility(View.GONE);
        cancal.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While results show, back first returns to the empty search; then it closes.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    resetSearch();
                }
                break;
            case R.id.cancal:
                resetSearch();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // The flow changed (approved, withdrawn, transferred...): reload these results and
            // the lists and counts behind this screen.
            if (key.length() > 0) {
                page = 1;
                getData();
            }
            if ("fq".equals(type)) {
                EventBus.getDefault().post(new ReshEvent());
            } else {
                EventBus.getDefault().post(new WorkNumberEvent());
            }
            setResult(Activity.RESULT_OK);
        }
    }
}
