/*
 * Shows a paged, pull-to-refresh list of flow items of type CcAll, fetched by POST with the
 * current page, the page size and the selected process ids. onLazyLoad builds the adapter over the
 * shared datas list, starts the first fetch and loads filter options into dataList. getDate
 * appends each returned page and advances page while more items remain. The filter dialog edits
 * check flags in dataList and, on submit, copies the checked values into ProcessIds before
 * reloading from page 1. Pull-to-refresh, a WorkNumberEvent and an OK result from the details
 * screen also reset page to 1 and refetch.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.WorkSearchActivity;
import com.elrivio.tederen.activity.work.adapter.MyUpdateAdapter;
import com.elrivio.tederen.activity.work.adapter.SaixuanAdapter;
import com.elrivio.tederen.activity.work.model.MyUpdateModle;
import com.elrivio.tederen.activity.work.model.SaixuanModle;
import com.elrivio.tederen.activity.work.model.WorkNumberEvent;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WorkCopyToMeAllFragment extends MyFragment {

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
     * Set true only in onLazyLoad; Event checks it so that a bus event cannot reload before datas
     * and the adapter exist.
     */
    boolean isload  = false;

    /**
     * Built on the first filter click and reused afterwards, so check states persist between
     * openings.
     */
    Dialog sharePersonDialog;
    /**
     * Filter options filled asynchronously by getSaixuan; the dialog treats index 0 as the "all"
     * entry.
     */
    List<SaixuanModle> dataList = new ArrayList<>();

    List<MyUpdateModle.ItemsBean> datas;
    /**
     * Sent as the ProcessIds array of every list request; it stays empty until the filter is first
     * submitted.
     */
    List<Integer> ProcessIds = new ArrayList<>();
    MyUpdateModle myUpdateModle;
    MyUpdateAdapter myUpdateAdapter;
    int ProcessId = 0;



    public WorkCopyToMeAllFragment() {
    }

    @Override
    public void onLazyLoad() {
        isload = true;
        // Must exist before the adapter, because the adapter is given this same list and getDate
        // adds to it.
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        // Keeps the load-more trigger from firing while the items do not fill the RecyclerView.
        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Ids are passed as strings; request code 10002 is matched in onActivityResult to
                // reload after the details screen returns OK.
                intent.putExtra("id", datas.get(position).getId() + "");
                intent.putExtra("type", "cs");
                intent.putExtra("TodoId", datas.get(position).getTodoId() + "");
                intent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                startActivityForResult(intent, 10002);
            }
        });
        // Load-more reuses getDate with the current page, which the last successful response has
        // already advanced.
        myUpdateAdapter.setOnLoadMoreListener(() -> getDate(), recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next response replace the list instead of appending to
                // it.
                page = 1;
                getDate();
            }
        });
        getDate();

        getSaixuan();
    }

    private void getSaixuan() {
        // Authorized GET whose body is expected to be a JSON array of filter options.
        GetRequest<String> request = OkGo.<String>get("https://api.example/api/app/flow/filter")
                .headers("Authorization", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    try {
                        JSONArray array = new JSONArray(response.body());
                        // Each element is parsed on its own and appended; dataList is not cleared
                        // first, so entries add to whatever it already holds.
                        for (int i = 0; i < array.length(); i++) {
                            SaixuanModle saixuanModle = new Gson().fromJson(array.get(i).toString(), SaixuanModle.class);
                            dataList.add(saixuanModle);
                        }

                    } catch (Exception ex) {
                        // A malformed body stops the loop, but options parsed before the failure
                        // stay in dataList.
                        ex.printStackTrace();
                    }
                } else {
                    // A non-200 body is read as an ErrorResponse and its message is toasted only
                    // if parsing produced an object.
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
        // Registration lets Event receive WorkNumberEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_approval_already;
    }



    @Subscriber()
    public void Event(WorkNumberEvent workNumberEvent) {
        if (isload) {
            page = 1;
            getDate();
        }
    }
    private void getDate() {
        showLoading();
        JSONArray array = new JSONArray();
        // Copies the selected ids into the request body; an empty selection sends an empty array.
        for (int i = 0; i < ProcessIds.size(); i++) {
            array.put(ProcessIds.get(i));
        }
        try {
            // A JSONException from any put is caught below, and then no request is sent.
            PostRequest<String> request = OkGo.<String>post("https://api.example/api/app/flow/list")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", pagenum)
                            .put("Type", "CcAll")
                            .put("ProcessIds",array))
                    .headers("Authorization", token);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Parsed before the status check; on a non-200 response the body is read again
                    // as an ErrorResponse.
                    myUpdateModle = new Gson().fromJson(response.body(), MyUpdateModle.class);
                    if (response.code() == 200) {
                        if (myUpdateModle != null) {
                            refreshLayout.finishRefresh();
                            // Page 1 means a refresh or a new filter, so old items are dropped
                            // before the new page is added.
                            if (page == 1){
                                datas.clear();
                                myUpdateAdapter.notifyDataSetChanged();
                            }
                            datas.addAll(myUpdateModle.getItems());
                            if (datas.size() == 0) {
                                nodataLay.setVisibility(View.VISIBLE);
                            } else {
                                nodataLay.setVisibility(View.GONE);
                            }
                            // With 10 items already shown and 10 new ones, the inserted range
                            // starts at 20 - 10 = 10 and is 10 long.
                            myUpdateAdapter.notifyItemRangeInserted(datas.size() - myUpdateModle.getItems().size(), myUpdateModle.getItems().size());
                            // Count is the server's total. With a page size of 10 and Count 25,
                            // loads end at 10 and 20, each below 25, so page moves to 2 and then
                            // 3. The third load reaches 25, loadMoreEnd is called and page stays
                            // 3.
                            if (datas.size() < myUpdateModle.getCount()) {
                                myUpdateAdapter.loadMoreComplete();
                                page++;
                            }else {
                                myUpdateAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // Ends the refresh spinner and marks load-more as failed; page is
                        // unchanged, so a retry asks for the same page.
                        refreshLayout.finishRefresh();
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
                intent.putExtra("TYPE", "CcAll");
                intent.putExtra("type", "cs");
                intent.setClass(getActivity(), WorkSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.screen_lay:
                // Reuses the dialog built on the first click, so the earlier selection is shown
                // again.
                if (sharePersonDialog != null) {
                    sharePersonDialog.show();
                } else {
                    sharePersonDialog = new Dialog(getActivity());
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, null);
                    // A transparent window background lets the inflated layout supply the dialog's
                    // visible shape.
                    sharePersonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView recyclerView2 = view1.findViewById(R.id.recyclerView);
                    recyclerView2.setFocusable(false);
                    // Filter options are laid out in two columns.
                    recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    SaixuanAdapter adapter = new SaixuanAdapter(dataList);
                    adapter.openLoadAnimation();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The first entry stands for "all" and is checked exactly when no other entry is
                            if (position == 0) {
                                for (int i = 1; i < dataList.size(); i++) {
                                    dataList.get(i).setCheck(false);
                                }
                                dataList.get(0).setCheck(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                // For example, unchecking the only checked entry leaves none
                                // checked, so entry 0 is checked again below.
                                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                                boolean isOtherCheck = false;
                                for (int i = 1; i < dataList.size(); i++) {
                                    if (dataList.get(i).isCheck()) {
                                        isOtherCheck = true;
                                        break;
                                    }
                                }
                                dataList.get(0).setCheck(!isOtherCheck);
                                adapter.notifyDataSetChanged();

                            }
                        }
                    });
                    recyclerView2.setAdapter(adapter);


                    TextView bt_submit = view1.findViewById(R.id.bt_submit);
                    TextView bt_cancel = view1.findViewById(R.id.bt_cancel);
                    bt_submit.setOnClickListener((View v) -> {

                        ProcessIds.clear();
                        String textSaixuan="";

                        // Starts at 0, so the "all" entry's value and label are also sent when it
                        // is checked.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isCheck()) {
                                // Integer.valueOf throws NumberFormatException if an option's
                                // value is not an integer string.
                                ProcessIds.add(Integer.valueOf(dataList.get(i).getValue()));
                                textSaixuan += dataList.get(i).getLabel() + ",";
                            }
                        }
                        // Drops the trailing comma, so "A,B," becomes "A,B"; with nothing checked
                        // the label is cleared.
                        ttSaixuan.setText(textSaixuan.isEmpty() ? "" : textSaixuan.substring(0, textSaixuan.length() - 1));
                        page = 1;
                        getDate();
                        sharePersonDialog.dismiss();

                    });
                    bt_cancel.setOnClickListener((View v) -> {
                        sharePersonDialog.dismiss();
                    });
                    sharePersonDialog.setContentView(view1);
                    sharePersonDialog.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code used when an item is opened; any other result leaves the list
        // as it is.
        if (requestCode == 10002 && resultCode == getActivity().RESULT_OK) {
            page = 1;
            getDate();
        }
    }
}
