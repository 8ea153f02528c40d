/*
 * Shows a paged list of approval items of type "SubmittedChecking" from the flow list endpoint,
 * with pull-to-refresh, load-more, a search shortcut and a filter dialog. onLazyLoad builds the
 * adapter and its listeners, then starts the first list request and the filter-options request.
 * getDate is the single loader: it reads the shared page counter and the ProcessIds filter, and it
 * either replaces the list (page 1) or appends to it. Refresh, the dialog's confirm button, a
 * ReshEvent on the EventBus and an OK result from the detail screen all set page to 1 before
 * calling getDate. The filter options in dataList feed the dialog, whose checked entries become
 * ProcessIds.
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
import org.simple.eventbus.Subscriber;

public class MyLaunchApprovalFragment  extends MyFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyUpdateAdapter myUpdateAdapter;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to MyUpdateAdapter; it is changed in place and each change is followed
     * by a notify call, so the list and the adapter must stay in step.
     */
    List<MyUpdateModle.ItemsBean> datas;
    /**
     * Filter options appended by getSaixuan; the dialog treats index 0 as the "all" entry.
     */
    List<SaixuanModle> dataList=new ArrayList<>();
    @Override
    public void onLazyLoad() {
        // The list is created here, so the click listener and getDate depend on onLazyLoad having
        // run first.
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myUpdateAdapter = new MyUpdateAdapter(datas);
        myUpdateAdapter.openLoadAnimation();
        myUpdateAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        myUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is marked read and redrawn locally before the detail screen opens;
                // request code 10002 is the one onActivityResult checks.
                datas.get(position).setRead(true);
                myUpdateAdapter.notifyItemChanged(position);
                Intent intent=new Intent();
                intent.putExtra("id",""+datas.get(position).getId());
                intent.putExtra("TodoId",""+datas.get(position).getTodoId());
                intent.putExtra("type","fq");
                intent.putExtra("isFQRK",true);
                intent.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                startActivityForResult(intent,10002);

            }

        });
        // Load-more simply calls getDate, which fetches the page value that the previous success
        // already advanced.
        myUpdateAdapter.setOnLoadMoreListener(() -> getDate(), recyclerView);
        recyclerView.setAdapter(myUpdateAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the filter, its label and the page.
                ProcessId=0;
                ProcessIds.clear();
                ttSaixuan.setText("筛选");
                page = 1;
                getDate();
            }
        });
        // The list request and the filter-options request run independently, so the list never
        // waits for the filter options.
        getDate();
        getSaixuan();
    }
    /**
     * Expects the body to be a JSON array and parses each element into its own SaixuanModle,
     * appending to dataList. An exception stops the loop and keeps the entries already added. A
     * non-200 body is read as an ErrorResponse whose message is shown.
     */
    private void getSaixuan() {
        OkGo.<String>get("https://api.example/api/app/flow/filter")
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200){
                            try {
                                JSONArray array=new JSONArray(response.body());
                                for (int i = 0; i < array.length(); i++) {
                                    SaixuanModle modle=new Gson().fromJson(array.get(i).toString(),SaixuanModle.class);
                                    dataList.add(modle);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            ErrorResponse eResponse=new Gson().fromJson(response.body(),ErrorResponse.class);
                            if (eResponse!=null){
                                showToast(eResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a transport error only the loading indicator is hidden, and dataList
                        // keeps whatever it held, so the dialog may open empty.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration is what lets Event below receive posted ReshEvent objects.
        EventBus.getDefault().register(this);
    }

    @Subscriber
    public void Event(ReshEvent reshEvent){
       Log.e("tag","3");
        page=1;
        getDate();
    }
    MyUpdateModle myUpdateModle;
    private void getDate() {
        showLoading();
        // The ProcessIds filter is copied into a JSON array; with no filter an empty array is
        // sent.
        JSONArray array=new JSONArray();
        for (int i = 0; i < ProcessIds.size(); i++) {
            array.put(ProcessIds.get(i));
        }
        try {
            OkGo.<String>post("https://api.example/api/app/flow/list")
                    .upJson(new JSONObject()
                            .put("Page",page)
                            .put("PerPage",pagenum)
                            .put("Type","SubmittedChecking")
                            .put("ProcessIds",array))
                    .headers("Authorization",token)
                    .execute(new StringCallback(){

                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status check, but the result is used
                            // only on 200.
                            myUpdateModle= new Gson().fromJson(response.body(),MyUpdateModle.class);
                            if (response.code()==200){
                                if (myUpdateModle!=null){
                                    refreshLayout.finishRefresh();
                                    // Page 1 means refresh, filter or event: the old rows are
                                    // cleared so the new results replace them instead of being
                                    // appended.
                                    if(page==1){
                                        datas.clear();
                                        myUpdateAdapter.notifyDataSetChanged();
                                    }
                                    datas.addAll(myUpdateModle.getItems());
                                    // The insert range starts at the new size minus the batch
                                    // size, e.g. 20 rows after adding 10 gives start 10, count 10.
                                    myUpdateAdapter.notifyItemRangeInserted(datas.size()-myUpdateModle.getItems().size(), myUpdateModle.getItems().size());
                                    if (datas.size()==0){
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }else {
                                        nodataLay.setVisibility(View.GONE);
                                    }
                                    // page advances only while rows remain. With PerPage 10 and
                                    // Count 25: after page 1 there are 10 rows and page becomes 2,
                                    // after page 2 there are 20 and page becomes 3, after page 3
                                    // there are 25, which is not below 25, so loadMoreEnd runs and
                                    // page stays 3.
                                    if (datas.size()<myUpdateModle.getCount()){
                                        myUpdateAdapter.loadMoreComplete();
                                        page++;
                                    }else {
                                        myUpdateAdapter.loadMoreEnd();
                                    }
                                }
                            }else {
                                // page is not advanced on failure, so a retry asks for the same
                                // page.
                                refreshLayout.finishRefresh();
                                myUpdateAdapter.loadMoreFail();
                                ErrorResponse eResponse=new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (eResponse!=null){
                                    showToast(eResponse.getMessage());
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
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_approval_already;
    }
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    @OnClick({R.id.seach_lay, R.id.screen_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_lay:
                Intent intent=new Intent();
                intent.putExtra("TYPE","SubmittedChecking");
                intent.putExtra("type","fq");
                intent.setClass(getActivity(), WorkSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.screen_lay:
                if (sharePersonDialog!=null){
                    sharePersonDialog.show();
                }else {
                    sharePersonDialog = new Dialog(getActivity());
                    View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_screen, null);
                    sharePersonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView recyclerView1 = (RecyclerView) view1.findViewById(R.id.recyclerView);
                    recyclerView1.setFocusable(false);
                    recyclerView1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    SaixuanAdapter saixuanAdapter = new SaixuanAdapter(dataList);
                    saixuanAdapter.openLoadAnimation();
                    saixuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // entry 0 is "all": it is checked exactly when no other entry is
                            if (position!=0){
                                // The clicked entry is toggled, and "all" is recomputed from
                                // entries 1 onward. With [all, A, B], checking A clears all;
                                // unchecking A again leaves nothing checked, so all becomes
                                // checked.
                                dataList.get(position).setCheck(!dataList.get(position).isCheck());
                                boolean boo=false;
                                for (int i = 1; i < dataList.size(); i++) {
                                    if (dataList.get(i).isCheck()){
                                        boo=true;
                                        break;
                                    }
                                }
                                dataList.get(0).setCheck(!boo);
                                adapter.notifyDataSetChanged();
                            }else {
                                // Choosing "all" unchecks every other entry.
                                for (int i = 1; i < dataList.size(); i++) {
                                    dataList.get(i).setCheck(false);
                                }
                                dataList.get(0).setCheck(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    recyclerView1.setAdapter(saixuanAdapter);
                    TextView bt_ok = (TextView) view1.findViewById(R.id.bt_submit);
                    TextView bt_no = (TextView) view1.findViewById(R.id.bt_cancel);
                    bt_ok.setOnClickListener(v -> {
                        // ProcessIds is rebuilt from every checked entry, including the "all"
                        // entry's value when it is checked. The label joins the checked labels
                        // with commas, e.g. A and B give "A,B" once the trailing comma is cut.
                        ProcessIds.clear();
                        String tt="";
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isCheck()){
                                ProcessIds.add(Integer.valueOf(dataList.get(i).getValue()));
                                tt+=dataList.get(i).getLabel()+",";
                            }
                        }
                        // When nothing is checked the label falls back to its default text.
                        ttSaixuan.setText(tt.isEmpty() ? "筛选" : tt.substring(0,tt.length()-1));
                        page=1;
                        getDate();
                        sharePersonDialog.dismiss();
                    });
                    bt_no.setOnClickListener(cancelView -> {
                        // Cancel leaves ProcessIds and the list untouched, but toggles made in the
                        // dialog stay in dataList.
                        sharePersonDialog.dismiss();
                    });
                    sharePersonDialog.setContentView(view1);
                    sharePersonDialog.show();
                }

                break;
        }
    }
    /**
     * Created once by onViewClicked and shown again on later clicks.
     */
    Dialog sharePersonDialog;
    /**
     * Filter ids sent with each list request; cleared on refresh and rebuilt on confirm.
     */
    List<Integer> ProcessIds=new ArrayList<>();
    @BindView(R.id.tt_saixuan)
    TextView ttSaixuan;
    int ProcessId=0;
    @BindView(R.id.seach_lay)
    RelativeLayout seachLay;
    @BindView(R.id.screen_lay)
    RelativeLayout screenLay;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen started with 10002 reloads the list from page 1
        // and refreshes the counters.
        if (requestCode == 10002 && resultCode == getActivity().RESULT_OK) {
            page = 1;
            getDate();
            getNumber();
        }
    }
    WorkNumberModle numberModle;
    /**
     * Fetches the counters and passes the submitted-checking and submitted-checked counts to the
     * host activity. The cast to MyLaunchApprovalActivity sits inside the try, so a failed cast or
     * a null model is caught and printed.
     */
    public void getNumber() {
        OkGo.<String>get("https://api.example/api/app/flow/count")
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200){
                            try {
                                numberModle = new Gson().fromJson(response.body(), WorkNumberModle.class);
                                ((MyLaunchApprovalActivity)getActivity()).refashNumber(numberModle.getSubmittedCheckingCount(),numberModle.getSubmittedCheckedCount());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            ErrorResponse eResponse=new Gson().fromJson(response.body(),ErrorResponse.class);
                            if (eResponse!=null){
                                showToast(eResponse.getMessage());
                            }
                        }
                    }

                });
    }
}
