/*
 * Shows a paged list of flow items of type "MyChecking", with pull-to-refresh, load-more, a filter
 * dialog, a search entry and a detail screen. onLazyLoad builds the list and then calls getDate
 * and getSaixuan. getDate posts the shared page, the page size and the selected ProcessIds, then
 * replaces or extends datas depending on the page it asked for, and advances page only while more
 * items remain. The filter dialog turns the checked entries of dataList into ProcessIds and
 * reloads from page 1. A RESULT_OK from the detail screen reloads the list, pushes fresh counts to
 * the host activity and posts WorkNumberEvent, which Event also handles by reloading.
 */
package com.elrivio.tederen.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.elrivio.tederen.activity.ApprovalResultActivity;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.WorkSearchActivity;
import com.elrivio.tederen.activity.work.adapter.MyUpdateAdapter;
import com.elrivio.tederen.activity.work.adapter.SaixuanAdapter;
import com.elrivio.tederen.activity.work.model.MyUpdateModle;
import com.elrivio.tederen.activity.work.model.SaixuanModle;
import com.elrivio.tederen.activity.work.model.WorkNumberEvent;
import com.elrivio.tederen.activity.work.model.WorkNumberModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WorkMyApprovalReadyFragment extends MyFragment {

    @BindView(R.id.seach_lay)
    RelativeLayout seachLay;
    @BindView(R.id.screen_lay)
    RelativeLayout screenLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.subRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * Holds the most recent parsed list response; getDate reads its items and total count right
     * after assigning it.
     */
    MyUpdateModle myUpdateModle;
    /**
     * The rows shown by MyUpdateAdapter. getDate clears and extends this same list in place and
     * then calls the adapter's notify methods, so it must not be replaced by a new list.
     */
    List<MyUpdateModle.ItemsBean> datas;

    MyUpdateAdapter myUpdateAdapter;

    @BindView(R.id.tt_saixuan)
    TextView ttSaixuan;

    @Override
    public void onLazyLoad() {
        // Registering here, rather than at creation, is what lets Event receive WorkNumberEvent
        // once the list exists.
        EventBus.getDefault().register(this);
        // Must exist before the adapter below is built over it.
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent toDetailsIntent = new Intent();
                // position indexes datas directly; both ids are turned into strings by
                // concatenation with "".
                toDetailsIntent.putExtra("id", "" + datas.get(position).getId());
                toDetailsIntent.putExtra("type", "sp");
                toDetailsIntent.putExtra("TodoId", "" + datas.get(position).getTodoId());
                toDetailsIntent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                // Request code 10002 is the one onActivityResult checks before reloading.
                startActivityForResult(toDetailsIntent, 10002);
            }
        });

        // Load-more calls getDate with page as left by the last successful response, so it fetches
        // the following page.
        myUpdateAdapter.setOnLoadMoreListener(() -> getDate(),
                recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getDate replace datas instead of appending to it.
                page = 1;
                getDate();
            }
        });
        getDate();
        // Fills the filter options; until it succeeds, the filter button does nothing because
        // dataList is empty.
        getSaixuan();
    }

    private void getSaixuan() {
        OkGo.<String>get("https://api.example/api/app/flow/filter")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Each array element is parsed into a SaixuanModle and appended, and the
                        // first one is checked by default. Entry 0 acts as the "no narrowing"
                        // choice that the dialog logic keeps consistent.
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SaixuanModle saixuanModle = new Gson().fromJson(jsonArray.get(i).toString(), SaixuanModle.class);
                                    dataList.add(saixuanModle);
                                }
                                if (dataList.size() > 0) {
                                    dataList.get(0).setCheck(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                    }
                });
    }

    /**
     * Filter options shared with the dialog's SaixuanAdapter. Their check flags persist between
     * dialog openings, and they are read when the choice is confirmed.
     */
    List<SaixuanModle> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
    }

    private void getDate() {
        // Matched by dismissLoading in both the success and error callbacks.
        showLoading();
        // The page this request asked for is captured, so the response is handled against it even
        // if page is reset while the request is in flight.
        final int reqPage = page;
        // Stays an empty array until a filter has been confirmed.
        JSONArray modlist = new JSONArray();
        for (int i = 0; i < ProcessIds.size(); i++) {
            modlist.put(ProcessIds.get(i));
        }
        try {
            OkGo.<String>post("https://api.example/api/app/flow/list")
                    .upJson(new JSONObject().put("Page", page).put("PerPage", pagenum).put("Type", "MyChecking").put("ProcessIds", modlist))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            myUpdateModle = new Gson().fromJson(response.body(), MyUpdateModle.class);
                            if (response.code() == 200) {
                                if (myUpdateModle != null) {
                                    refreshLayout.finishRefresh();
                                    // A page-1 response replaces the list, as with refresh, a
                                    // filter change or a return from details.
                                    if (reqPage == 1) {
                                        datas.clear();
                                        myUpdateAdapter.notifyDataSetChanged();
                                    }
                                    datas.addAll(myUpdateModle.getItems());
                                    // The empty message depends on the whole list, not on this
                                    // page, so an empty later page leaves it hidden.
                                    if (datas.size() == 0) {
                                        nodataLay.setVisibility(View.VISIBLE);
                                    } else {
                                        nodataLay.setVisibility(View.GONE);
                                    }
                                    // New rows sit at the end. With 20 rows already shown and 10
                                    // arriving, datas holds 30, so the insert starts at 30 − 10 =
                                    // 20 and spans 10.
                                    myUpdateAdapter.notifyItemRangeInserted(datas.size() - myUpdateModle.getItems().size(), myUpdateModle.getItems().size());
                                    // With a total count of 45: after 30 rows page becomes reqPage
                                    // + 1 and load-more stays open; at 45 rows loadMoreEnd stops
                                    // further requests.
                                    if (datas.size() < myUpdateModle.getCount()) {
                                        myUpdateAdapter.loadMoreComplete();
                                        page = reqPage + 1;
                                    } else {
                                        myUpdateAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // On a non-200 reply, page is left unchanged, so retrying after
                                // loadMoreFail asks for the same page again.
                                refreshLayout.finishRefresh();
                                myUpdateAdapter.loadMoreFail();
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
                            myUpdateAdapter.loadMoreFail();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Values sent as "ProcessIds" in every list request; rebuilt only when the filter dialog is
     * confirmed.
     */
    List<Integer> ProcessIds = new ArrayList<>();
    int ProcessId = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_approval_already;
    }

    @OnClick({R.id.seach_lay, R.id.screen_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screen_lay:
                // The dialog is built on the first click once options exist, then reused, so its
                // adapter and listeners are created only once.
                if (dataList.size() > 0) {
                    if (sharePersonDialog != null) {
                        sharePersonDialog.show();
                    } else {
                        sharePersonDialog = new Dialog(getActivity());
                        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, null);
                        Window dialogWindow = sharePersonDialog.getWindow();
                        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                        RecyclerView subRecyclerView = mView.findViewById(R.id.recyclerView);
                        subRecyclerView.setFocusable(false);
                        // Filter options are laid out two per row.
                        subRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        SaixuanAdapter Adapter = new SaixuanAdapter(dataList);
                        Adapter.openLoadAnimation();
                        Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                // Choosing entry 0 clears every other choice and leaves entry 0
                                // alone checked.
                                if (position == 0) {
                                    for (int i = 1; i < dataList.size(); i++) {
                                        dataList.get(i).setCheck(false);
                                    }
                                    dataList.get(0).setCheck(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Other entries toggle. With options [0, A, B], checking A
                                    // unchecks 0. Unchecking A again, with B unchecked, rechecks
                                    // 0.
                                    dataList.get(position).setCheck(!dataList.get(position).isCheck());
                                    //需要再循环判断是否其他的也选中了，如果没选中就把0设为选中,如果循环了一样还是没选0就不选0
                                    boolean isabc = false;
                                    for (int i = 1; i < dataList.size(); i++) {
                                        if (dataList.get(i).isCheck()) {
                                            isabc = true;
                                            break;
                                        }
                                    }
                                    // This keeps at least one entry checked at all times, so the
                                    // confirm step below always has a label to show.
                                    dataList.get(0).setCheck(!isabc);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        subRecyclerView.setAdapter(Adapter);
                        TextView definite = mView.findViewById(R.id.bt_submit);
                        TextView cl = mView.findViewById(R.id.bt_cancel);
                        definite.setOnClickListener(push_view -> {
                            // Rebuilt from scratch from the current check flags; entry 0 is
                            // included when it is checked.
                            ProcessIds.clear();
                            String sss = "";
                            for (int i = 0; i < dataList.size(); i++) {
                                if (dataList.get(i).isCheck()) {
                                    ProcessIds.add(Integer.valueOf(dataList.get(i).getValue()));
                                    sss += dataList.get(i).getLabel() + ",";
                                }
                            }
                            // Labels are joined with a trailing comma that is cut off, so "A,B,"
                            // becomes "A,B". This relies on at least one entry being checked.
                            ttSaixuan.setText(sss.substring(0, sss.length() - 1));
                            // The filter changed, so the list restarts from page 1.
                            page = 1;
                            getDate();
                            sharePersonDialog.dismiss();
                        });
                        // Cancel only closes the dialog. Check flags toggled meanwhile stay in
                        // dataList, but ProcessIds keeps the last confirmed choice.
                        cl.setOnClickListener(push_view -> sharePersonDialog.dismiss());
                        sharePersonDialog.setContentView(mView);
                        sharePersonDialog.show();
                    }
                }
                break;
            case R.id.seach_lay:
                Intent toDetailsIntent = new Intent();
                // Passes the same list type that getDate sends as "Type".
                toDetailsIntent.putExtra("TYPE", "MyChecking");
                toDetailsIntent.putExtra("type", "sp");
                toDetailsIntent.setClass(getActivity(), WorkSearchActivity.class);
                startActivity(toDetailsIntent);
                break;
        }
    }

    /**
     * Null until the filter button is first used with options loaded.
     */
    Dialog sharePersonDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 10002:
                // Reloads from page 1 and refreshes the tab counts only when the detail screen
                // reports RESULT_OK; the other page (已审批) reloads on the event.
                if (resultCode == getActivity().RESULT_OK) {
                    page = 1;
                    getDate();
                    getNumber();
                    // Every registered subscriber receives this event, this fragment included,
                    // since onLazyLoad registered it.
                    EventBus.getDefault().post(new WorkNumberEvent());
                }
                break;
        }
    }


    WorkNumberModle numberModle;

    /**
     * Fetches the counts of items still to check and items already checked and hands them to the
     * host activity. A parse failure, or a host activity that is not ApprovalResultActivity, ends
     * in the catch.
     */
    public void getNumber() {
        OkGo.<String>get("https://api.example/api/app/flow/count")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);
                                ((ApprovalResultActivity) getActivity()).refashNumber(numberModle.getMyCheckingCount(), numberModle.getMyCheckedCount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (bean != null) {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Any WorkNumberEvent restarts the list from page 1.
     */
    @Subscriber
    public void Event(WorkNumberEvent event) {
        page = 1;
        getDate();
    }
}
