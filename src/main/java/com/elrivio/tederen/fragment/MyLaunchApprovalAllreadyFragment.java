/*
 * Shows the list of submitted items of type "SubmittedChecked", loaded page by page from the
 * server, with pull-to-refresh, load-more, a search entry and a filter dialog. onLazyLoad builds
 * the adapter, requests the first page through getDate and loads the filter options through
 * getSaixuan. getDate sends the shared page and ProcessIds state, then either replaces the rows
 * (page 1) or appends to them. The filter dialog toggles the check flags in dataList, and its
 * submit button rebuilds ProcessIds and reloads from page 1. An OK result from the details screen
 * reloads the list, refreshes the counts in the host activity and posts a ReshEvent.
 */
package com.elrivio.tederen.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.elrivio.tederen.activity.MyLaunchApprovalActivity;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.WorkSearchActivity;
import com.elrivio.tederen.activity.work.adapter.MyUpdateAdapter;
import com.elrivio.tederen.activity.work.adapter.SaixuanAdapter;
import com.elrivio.tederen.activity.work.model.MyUpdateModle;
import com.elrivio.tederen.activity.work.model.ReshEvent;
import com.elrivio.tederen.activity.work.model.SaixuanModle;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Uses page, pagenum, token, showLoading, dismissLoading and showToast without declaring them
 * here, so they come from MyFragment.
 */
public class MyLaunchApprovalAllreadyFragment extends MyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list of the adapter. getDate clears and appends to this same instance, and the item
     * click handler indexes it by adapter position.
     */
    List<MyUpdateModle.ItemsBean> datas;
    MyUpdateAdapter myUpdateAdapter;
    MyUpdateModle myUpdateModle;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    @BindView(R.id.seach_lay)
    RelativeLayout seachLay;
    @BindView(R.id.screen_lay)
    RelativeLayout screenLay;
    @BindView(R.id.tt_saixuan)
    TextView ttSaixuan;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_approval_already;
    }

    @Override
    public void onLazyLoad() {
        // The list and adapter are built here, so each lazy load starts empty, and the adapter
        // keeps a reference to this exact list.
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();


        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row as read only in memory and redraws that single row before the
                // details screen opens.
                datas.get(position).setRead(true);
                myUpdateAdapter.notifyItemChanged(position);

                Intent intent = new Intent();
                // Concatenating with "" sends the ids as String extras. The "fq" tag matches the
                // one the search entry passes.
                intent.putExtra("id", "" + datas.get(position).getId());
                intent.putExtra("TodoId", "" + datas.get(position).getTodoId());
                intent.putExtra("type", "fq");
                intent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                // Request code 10002 is matched in onActivityResult, where an OK result reloads
                // the list.
                startActivityForResult(intent, 10002);

            }
        });
        // Load-more calls getDate with the current page, which getDate advanced after the previous
        // successful page.
        myUpdateAdapter.setOnLoadMoreListener(() -> {
            getDate();

        }, recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the active filter. It clears ProcessIds and puts back the
                // default filter label before reloading from page 1.
                ProcessId = 0;
                ProcessIds.clear();
                ttSaixuan.setText("筛选");
                page = 1;
                getDate();
            }
        });

        // Both requests start together. getSaixuan fills dataList, which the filter dialog later
        // displays.
        getDate();
        getSaixuan();
    }
    /**
     * Filter options, one per element of the filter response array. The dialog's click handler
     * treats entry 0 as the option that stands for "no other entry selected".
     */
    List<SaixuanModle> dataList = new ArrayList<>();

    /**
     * Sends a GET with the token header and appends every parsed element to dataList. Entries are
     * appended, not replaced, so each call adds to what is already there.
     */
    private void getSaixuan() {

        OkGo.<String>get("https://service.example/api/app/flow/filter")//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                SaixuanModle saixuanModle;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    saixuanModle = new Gson().fromJson(jsonArray.get(i).toString(), SaixuanModle.class);
                                    dataList.add(saixuanModle);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // For a non-200 status the body is read as an ErrorResponse, and its
                            // message is shown if it parses.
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

    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Sends a body of the form {Page, PerPage, Type, ProcessIds}. For example, page 2 with
     * ProcessIds [3,5] sends "Page":2 and "ProcessIds":[3,5]. An empty filter sends [].
     */
    private void getDate() {
        showLoading();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ProcessIds.size(); i++) {
            jsonArray.put(ProcessIds.get(i));
        }
        // JSONObject.put declares JSONException. If it is thrown, the exception is only logged and
        // no request is sent.
        try {
            OkGo.<String>post("https://service.example/api/app/flow/list")//
                    .upJson(new JSONObject().put("Page", page).put("PerPage", pagenum)
                            .put("Type", "SubmittedChecked").put("ProcessIds", jsonArray))
                    .headers("Authorization", token)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();

                            // The body is parsed before the status check. The model is used only
                            // when the status is 200 and the parse result is not null.
                            myUpdateModle = new Gson().fromJson(response.body(), MyUpdateModle.class);
                            if (response.code() == 200) {
                                if (myUpdateModle != null) {
                                    refreshLayout.finishRefresh();
                                    // For page 1 the old rows are cleared and the adapter notified
                                    // before appending, so the inserted range below starts at 0.
                                    if (page == 1) {
                                        datas.clear();
                                        myUpdateAdapter.notifyDataSetChanged();
                                    }

                                    datas.addAll(myUpdateModle.getItems());
                                    // The inserted range is computed after addAll. For example, 20
                                    // existing rows plus 10 new ones gives size 30, so the range
                                    // starts at 30 - 10 = 20 with a count of 10.
                                    myUpdateAdapter.notifyItemRangeInserted(datas.size() - myUpdateModle.getItems().size(), myUpdateModle.getItems().size());




                                    if (datas.size() == 0) {
                                        nodataLay.setVisibility(View.VISIBLE);
                                    } else {
                                        nodataLay.setVisibility(View.GONE);
                                    }
                                    // Count is the server total. For example, with 20 of 45 rows
                                    // loaded, 20 < 45, so page advances and load-more stays on.
                                    // Once 45 rows are loaded, loadMoreEnd stops further calls.
                                    if (datas.size() < myUpdateModle.getCount()) {
                                        myUpdateAdapter.loadMoreComplete();
                                        page++;
                                    } else {
                                        myUpdateAdapter.loadMoreEnd();
                                    }
                                }

                            } else {
                                refreshLayout.finishRefresh();
                                // page was not incremented, so retrying load-more requests the
                                // same page again.
                                myUpdateAdapter.loadMoreFail();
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
                            refreshLayout.finishRefresh();
                            myUpdateAdapter.loadMoreFail();
                        }

                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.seach_lay, R.id.screen_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_lay:
                Intent intent = new Intent();
                // TYPE and type repeat the list type and the "fq" tag used by this list, so the
                // search screen queries the same kind of items.
                intent.putExtra("TYPE", "SubmittedChecked");
                intent.putExtra("type", "fq");
                intent.setClass(getActivity(), WorkSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.screen_lay:
                // The dialog is built only on the first tap and reused after that. Reopening shows
                // the check state left from the previous use, because the adapter shares dataList.
                if (sharePersonDialog != null) {
                    sharePersonDialog.show();
                } else {
                    sharePersonDialog = new Dialog(getActivity());
                    View view_one = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, null);
                    // Makes the window background transparent, so only the drawing of
                    // dialog_screen is visible.
                    sharePersonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView recyclerView = view_one.findViewById(R.id.recyclerView);
                    recyclerView.setFocusable(false);
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    SaixuanAdapter zNoticeSearchAdapter = new SaixuanAdapter(dataList);
                    zNoticeSearchAdapter.openLoadAnimation();
                    zNoticeSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The first entry is checked exactly when no other entry is checked
                            if (position == 0) {
                                // Tapping entry 0 unchecks every other entry and checks entry 0,
                                // even when it was already checked.
                                for (int i = 1; i < dataList.size(); i++) {
                                    dataList.get(i).setCheck(false);

                                }
                                dataList.get(0).setCheck(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                // For example, with entries 1 and 3 checked, tapping 3 unchecks
                                // it. Entry 1 is still checked, so entry 0 stays unchecked.
                                // Tapping 1 next leaves nothing checked, so entry 0 becomes
                                // checked.
                                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                                boolean Check = false;


                                for (int i = 1; i < dataList.size(); i++) {
                                    if (dataList.get(i).isCheck()) {
                                        Check = true;
                                        break;
                                    }
                                }

                                dataList.get(0).setCheck(!Check);

                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    recyclerView.setAdapter(zNoticeSearchAdapter);
                    TextView bt_submit = view_one.findViewById(R.id.bt_submit);
                    TextView bt_cancel = view_one.findViewById(R.id.bt_cancel);
                    bt_cancel.setOnClickListener(v -> {
                        sharePersonDialog.dismiss();
                    });
                    bt_submit.setOnClickListener(v -> {
                        // Collects the value of every checked entry, entry 0 included when it is
                        // checked. For example, entries labelled A and B with values "3" and "5"
                        // give ProcessIds [3,5] and the label "A,B". A non-numeric value makes
                        // Integer.valueOf throw.
                        ProcessIds.clear();
                        String string = "";
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isCheck()) {
                                ProcessIds.add(Integer.valueOf(dataList.get(i).getValue()));
                                string = string + dataList.get(i).getLabel() + ",";
                            }
                        }
                        // The substring drops the trailing comma. When nothing is checked, the
                        // label keeps its previous text.
                        if (!string.isEmpty()) {
                            ttSaixuan.setText(string.substring(0, string.length() - 1));
                        }
                        // Every submit restarts at page 1, so getDate replaces the rows instead of
                        // appending to them.
                        page = 1;
                        getDate();
                        sharePersonDialog.dismiss();
                    });


                    sharePersonDialog.setContentView(view_one);
                    sharePersonDialog.show();
                }
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is the static Activity constant, reached here through the instance. After
        // reloading and refreshing the counts, a ReshEvent goes to the other subscribers on the
        // default EventBus.
        if (requestCode == 10002 && resultCode == getActivity().RESULT_OK) {
            page = 1;
            getDate();
            getNumber();
            Log.e("tag","1");

            EventBus.getDefault().post(new ReshEvent());

        }


    }
    WorkNumberModle numberModle;
    /**
     * Sends a GET for the counts and passes the checking and checked totals to the host activity.
     * The cast requires a MyLaunchApprovalActivity host; any exception, including a failed cast,
     * is caught and logged.
     */
    public void getNumber() {
        OkGo.<String>get("https://service.example/api/app/flow/count")//
                .headers("Authorization", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);
                                ((MyLaunchApprovalActivity)getActivity()).refashNumber(numberModle.getSubmittedCheckingCount(),numberModle.getSubmittedCheckedCount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {

                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                });

    }
    /**
     * Stays null until the filter layout is tapped for the first time. After that it holds the
     * single reused dialog.
     */
    Dialog sharePersonDialog;
    /**
     * Filter values that getDate sends as ProcessIds. Pull-to-refresh clears this list, and the
     * dialog's submit button rebuilds it.
     */
    List<Integer> ProcessIds = new ArrayList<>();
    int ProcessId = 0;
}
