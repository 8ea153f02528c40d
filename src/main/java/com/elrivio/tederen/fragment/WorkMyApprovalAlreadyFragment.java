/*
 * Shows a paged list of approvals requested with type MyChecked, with pull-to-refresh,
 * scroll-to-load-more and a filter dialog that narrows the request by process ids. onLazyLoad
 * wires the adapter and listeners, then starts the first list load and the filter-options load.
 * getDate sends the inherited page counter and the current ProcessIds, and it either replaces or
 * appends rows in datas. The filter dialog rewrites ProcessIds and resets page to 1 before
 * reloading. Coming back from a detail or search screen with RESULT_OK, or receiving a
 * WorkNumberEvent, also reloads from page 1, and a result also refreshes the host's counts.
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

public class WorkMyApprovalAlreadyFragment extends MyFragment {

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
    @BindView(R.id.tt_saixuan)
    TextView ttSaixuan;
    /**
     * The adapter holds the same datas list instance, so each change to datas must be followed by
     * a notify call on this adapter.
     */
    MyUpdateAdapter myUpdateAdapter;
    MyUpdateModle myUpdateModle;
    /**
     * The rows that are shown. The list is created in onLazyLoad, so it is null before the first
     * lazy load.
     */
    List<MyUpdateModle.ItemsBean> datas;
    /**
     * Filter options from the filter endpoint. The dialog adapter renders this same list, so each
     * entry's check flag carries its selection from one opening of the dialog to the next.
     */
    List<SaixuanModle> dataList = new ArrayList<>();
    /**
     * Values of the checked filter entries, sent in every list request. The list stays empty until
     * the dialog is first submitted.
     */
    List<Integer> ProcessIds = new ArrayList<>();
    int ProcessId = 0;
    /**
     * Built on the first tap of the filter area and reused after that, so later taps show the same
     * dialog and selections.
     */
    Dialog sharePersonDialog;
    /**
     * The last parsed count response.
     */
    WorkNumberModle numberModle;


    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
        // Registers so that Event receives posted WorkNumberEvent objects.
        EventBus.getDefault().register(this);
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        // Keeps the load-more footer from firing while the first rows do not fill the screen.
        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Request code 10002 sends the detail screen's result to onActivityResult, which
                // reloads the list when the result is OK.
                intent.putExtra("id", datas.get(position).getId() + "");
                intent.putExtra("type", "sp");
                intent.putExtra("TodoId", datas.get(position).getTodoId() + "");
                intent.putExtra("iszf", false);
                intent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                startActivityForResult(intent, 10002);
            }
        });

        // Load-more reuses getDate, which asks for the current page. The previous successful
        // response has already moved page forward.
        myUpdateAdapter.setOnLoadMoreListener(() -> {
            getDate();
        }, recyclerView);

        recyclerView.setAdapter(myUpdateAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the response replaces the list instead of
                // appending to it.
                page = 1;
                getDate();
            }
        });
        // Both requests run at the same time, and the list load does not wait for the filter
        // options.
        getDate();
        getSaixuan();
    }


    /***
     * 获取筛选条件
     */
    private void getSaixuan() {
        // Each array element is parsed into a SaixuanModle and appended to dataList, so every call
        // adds to the options that are already there. A body that is not an array is caught and
        // only printed.
        OkGo.<String>get("https://api.app.example/api/app/flow/filter")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SaixuanModle model = new Gson().fromJson(jsonArray.get(i).toString(), SaixuanModle.class);
                                    dataList.add(model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A non-200 body is read as an ErrorResponse and its message is
                            // toasted. A null parse result shows nothing.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) showToast(errorResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /***
     * 获取列表数据
     */
    private void getDate() {
        showLoading();
        // Captured so that the response handles the page it asked for, even if page is reset while
        // the request is in flight.
        final int requestPage = page;
        // ProcessIds is copied into a JSON array. An empty array is sent when no filter has been
        // submitted.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < ProcessIds.size(); i++) {
            jsonArray.put(ProcessIds.get(i));
        }
        try {
            OkGo.<String>post("https://api.app.example/api/app/flow/list")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", pagenum)
                            .put("Type", "MyChecked")
                            .put("ProcessIds", jsonArray)
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status is checked. Only the 200 branch
                            // uses the model.
                            myUpdateModle = new Gson().fromJson(response.body(), MyUpdateModle.class);
                            if (response.code() == 200) {
                                if (myUpdateModle != null) {
                                    refreshLayout.finishRefresh();
                                    // Page 1 replaces the list: the rows are cleared and the
                                    // adapter is told before the new items are appended.
                                    if (requestPage == 1) {
                                        datas.clear();
                                        myUpdateAdapter.notifyDataSetChanged();
                                    }
                                    datas.addAll(myUpdateModle.getItems());
                                    // The placeholder shows only when the list is empty after this
                                    // page, for example when the first page comes back with no
                                    // items.
                                    if (datas.size() == 0) {
                                        nodataLay.setVisibility(View.VISIBLE);
                                    } else {
                                        nodataLay.setVisibility(View.GONE);
                                    }
                                    if (datas.size() > 0) {
                                        // The range starts at the old size. For example, 10
                                        // existing rows plus 10 new ones gives start 10 and count
                                        // 10.
                                        myUpdateAdapter.notifyItemRangeInserted(datas.size() - myUpdateModle.getItems().size(), myUpdateModle.getItems().size());
                                        // getCount is the server total. With a total of 25 and 10
                                        // per page, pages one and two leave 10 and 20 rows and
                                        // move page to 2 and 3. Page three brings the list to 25
                                        // and ends load-more.
                                        if (datas.size() < myUpdateModle.getCount()) {
                                            myUpdateAdapter.loadMoreComplete();
                                            page = requestPage + 1;
                                        } else {
                                            myUpdateAdapter.loadMoreEnd();
                                        }
                                    }
                                }
                            } else {
                                // Both failure paths stop the refresh spinner and mark load-more
                                // as failed, so the next load-more asks for the same page again.
                                refreshLayout.finishRefresh();
                                myUpdateAdapter.loadMoreFail();
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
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
     * The binding class routes clicks on both the search area and the filter area here.
     */
    @OnClick({R.id.seach_lay, R.id.screen_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_lay:
                Intent intent = new Intent();
                // The search screen uses the same request code as the detail screen, so an OK
                // result from either one reloads this list.
                intent.putExtra("TYPE", "MyChecked");
                intent.putExtra("type", "sp");
                intent.setClass(getActivity(), WorkSearchActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.screen_lay:
                if (sharePersonDialog != null) {
                    sharePersonDialog.show();
                } else {
                    //设置dialog
                    sharePersonDialog = new Dialog(getActivity());
                    View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, null);
                    // The transparent window background lets the shape of the dialog layout show
                    // instead of the default frame.
                    sharePersonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    //获取dialog里的控件
                    RecyclerView recyclerView_dialog = root.findViewById(R.id.recyclerView);
                    recyclerView_dialog.setFocusable(false);
                    // The filter options are laid out in two columns.
                    recyclerView_dialog.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    SaixuanAdapter adapter2 = new SaixuanAdapter(dataList);
                    adapter2.openLoadAnimation();
                    adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Entry 0 excludes the others: choosing it clears every other entry.
                            // Toggling any other entry re-checks entry 0 only when no other entry
                            // is left checked. For example, checking entry 2 and then unchecking
                            // it leaves entry 0 checked again.
                            if (position == 0) {
                                for (int i = 1; i < dataList.size(); i++) {
                                    dataList.get(i).setCheck(false);
                                }
                                dataList.get(0).setCheck(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                                boolean flag = false;
                                for (int i = 1; i < dataList.size(); i++) {
                                    if (dataList.get(i).isCheck()) {
                                        flag = true;
                                        break;
                                    }
                                }
                                dataList.get(0).setCheck(!flag);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    recyclerView_dialog.setAdapter(adapter2);

                    TextView bt_submit = root.findViewById(R.id.bt_submit);
                    TextView bt_cancel = root.findViewById(R.id.bt_cancel);
                    bt_submit.setOnClickListener(v -> {
                        // Every checked entry, entry 0 included, adds its value to ProcessIds and
                        // its label to the summary text.
                        String strinstuct = "";
                        ProcessIds.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isCheck()) {
                                // getValue must be numeric text, because Integer.valueOf parses
                                // it.
                                ProcessIds.add(Integer.valueOf(dataList.get(i).getValue()));
                                strinstuct = strinstuct + dataList.get(i).getLabel() + ",";
                            }
                        }
                        // Labels are joined with commas and the trailing comma is cut: "A," plus
                        // "B," gives "A,B". With no selection the text stays empty.
                        ttSaixuan.setText(strinstuct.isEmpty() ? strinstuct : strinstuct.substring(0, strinstuct.length() - 1));
                        // A new filter always starts from page 1, so the old rows are replaced.
                        page = 1;
                        getDate();
                        sharePersonDialog.dismiss();
                    });
                    // Cancel does not undo toggles, so the dialog shows them on the next opening
                    // even though they were not submitted.
                    bt_cancel.setOnClickListener(v -> sharePersonDialog.dismiss());

                    sharePersonDialog.setContentView(root);
                    sharePersonDialog.show();
                }
                break;
            default:

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10002 covers both the detail screen and the search screen.
        if (requestCode == 10002) {
            if (getActivity().RESULT_OK == resultCode) {
                page = 1;
                getDate();
                getNumber();
                // Posts the event for other subscribers so they can reload their own lists.
                EventBus.getDefault().post(new WorkNumberEvent());
            }
        }
    }


    /***
     * 获取事件数量
     */
    public void getNumber() {
        // Fetches the counts and passes the checking and checked counts to the host activity,
        // which must be an ApprovalResultActivity. A parse failure or a failed cast is caught and
        // only printed.
        OkGo.<String>get("https://api.app.example/api/app/flow/count")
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
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) showToast(errorResponse.getMessage());
                        }
                    }
                });
    }

    @Subscriber
    public void Event(WorkNumberEvent event) {
        // Any posted WorkNumberEvent reloads this list from page 1.
        page = 1;
        getDate();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_approval_already;
    }


}
