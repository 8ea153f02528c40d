/*
 * Shows the current meetings, fetched in one unpaged request whose parsed results replace the
 * adapter's data on each load. Tapping an item opens its details with id and status; an OK result
 * for request code 10002 reloads the list. Pull-to-refresh and a TopEvent on the event bus also
 * reload. The history label opens the meeting history screen and is made visible after the first
 * successful parse.
 */
package com.elrivio.tederen.activity.huiyi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.MyhyHistoryActivity;
import com.elrivio.tederen.activity.huiyi.adapter.WodehuiyiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.TopEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyhyDFragment extends MyFragment {

    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.lishihuiyi)
    TextView lishihuiyi;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    /**
     * Rebuilt as a new list on every successful load and then handed to the adapter.
     */
    List<MyHuiyiModle> datas;
    WodehuiyiAdapter wodehuiyiAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_myhuiyi;
    }

    @Override
    protected void initWidget(View v) {
        super.initWidget(v);
        // Registration is needed for Event(TopEvent) to trigger reloads.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Created with no data; the first successful response fills it through replaceData.
        wodehuiyiAdapter = new WodehuiyiAdapter(null);
        // Paging is off because the endpoint returns the whole list in one response.
        wodehuiyiAdapter.setEnableLoadMore(false);
        wodehuiyiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i=new Intent(getActivity(), HuiyiDetailsActivity.class);
                // Passes the id and the status under the key "Status"; the details screen must
                // read those keys.
                i.putExtra("id",((MyHuiyiModle)adapter.getData().get(position)).getId());
                i.putExtra("Status",((MyHuiyiModle)adapter.getData().get(position)).getStatus());
                startActivityForResult(i, 10002);
            }

        });
        recyclerViewPersion.setAdapter(wodehuiyiAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();

            }
        });
        getData();
    }

    private void getData() {
        showLoading();
        // No page parameters; keyword is always sent empty.
        OkGo.<String>get("https://app.example/api/app/meeting/current")
                .params("keyword", "")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        subRefresh.finishRefresh();
                        if (response.code() == 200) {
                            try {
                                // A fresh list each time, so replaceData swaps in the full new
                                // result instead of appending.
                                datas = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    MyHuiyiModle data = new Gson().fromJson(jsonArray.get(i).toString(),
                                            MyHuiyiModle.class);
                                    datas.add(data);
                                }
                                wodehuiyiAdapter.replaceData(datas);
                                // The history link appears only after a 200 response parses
                                // without error.
                                lishihuiyi.setVisibility(View.VISIBLE);

                            } catch (Exception e) {
                                // Parse errors are only printed; the adapter keeps its previous
                                // data.
                                e.printStackTrace();
                            }
                        } else {
                            // Gson returns null for an empty error body, so no toast is shown
                            // then.
                            ErrorResponse singleData = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (singleData != null) {
                                showToast(singleData.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // On failure only the loading and refresh indicators stop; the shown list
                        // is kept.
                        subRefresh.finishRefresh();
                    }

                });

    }


    @Override
    public void onLazyLoad() {

    }

    @OnClick(R.id.lishihuiyi)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), MyhyHistoryActivity.class));
    }

    @Subscriber
    public void Event(TopEvent e) {
        // Any TopEvent refetches the full current list.
        getData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity=(Activity) getActivity();
        // Only an OK result for code 10002 from the details screen reloads the list.
        if (resultCode ==activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    getData();
                    break;
            }
        }
    }

}
