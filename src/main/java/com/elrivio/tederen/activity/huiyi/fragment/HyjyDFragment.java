/*
 * Shows a paged list of meeting summaries from the server, filtered by a type picked in a
 * drop-down popup. getData sends the current type, page, page size and token, and appends the
 * parsed items to the datas list that the adapter displays. When page is 1, the list is cleared
 * first, so every reload resets page to 1 before calling getData. Reloads come from
 * pull-to-refresh, a TopEvent on the event bus, a popup choice, and an OK result for request code
 * 10003 from the details or edit screen. page, pagenum, token and userId are inherited fields.
 */
package com.elrivio.tederen.activity.huiyi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.huiyi.SearchhuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.adapter.HuiyijiyaoAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyijiyaoModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.TopEvent;
import com.elrivio.tederen.utils.PixelTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HyjyDFragment extends MyFragment {

    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    /**
     * Backing list shared with the adapter; getData clears it on page 1, appends each page and
     * then notifies the adapter of the inserted range.
     */
    List<HuiyijiyaoModle> datas;
    HuiyijiyaoAdapter wodehuiyiAdapter;
    private PopupWindow memuPop;
    /**
     * Filter sent as typeId; the popup sets 0 for the "all" option, 1 for sent and 2 for received.
     */
    int type = 0;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_huiyijiyao;
    }

    @Override
    protected void initWidget(View v) {
        super.initWidget(v);
        // Registration is needed for Event(TopEvent) to receive bus events and reload the first
        // page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        recyclerViewPersion.setFocusable(false);
        recyclerViewPersion.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // The adapter gets the same datas instance plus the inherited userId.
        wodehuiyiAdapter = new HuiyijiyaoAdapter(datas,userId);
        wodehuiyiAdapter.setEnableLoadMore(false);
        wodehuiyiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i;
                // Both branches use request code 10003, so onActivityResult reloads the first page
                // when either screen returns RESULT_OK.
                switch (view.getId()) {
                    case R.id.lay:
                        i=new Intent(getActivity(), HuiyijiyaoDetailsActivity.class);
                        i.putExtra("id",((HuiyijiyaoModle)adapter.getData().get(position)).getId());
                        startActivityForResult(i, 10003);
                        break;
                    case R.id.bianji:
                        i= new Intent();
                        i.putExtra("type", "up");
                        i.putExtra("edittype", 400);
                        // The edit screen receives the id as a String, while the details screen
                        // receives the raw getId() value; each receiver must read the matching
                        // type.
                        i.putExtra("id",""+((HuiyijiyaoModle)adapter.getData().get(position)).getId());
                        i.setClass(getActivity(),AddHuiyijiyaoActivity.class);
                        startActivityForResult( i,10003);
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more calls getData with the current page, which onSuccess has already advanced
        // after a full page.
        wodehuiyiAdapter.setOnLoadMoreListener(() -> getData(),recyclerViewPersion);
        recyclerViewPersion.setAdapter(wodehuiyiAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the list, so the refresh replaces the
                // data instead of appending to it.
                page = 1;
                getData();

            }
        });
        getData();
    }

    private void getData() {
        showLoading();
        // keyword is always sent empty; the search screen is a separate activity.
        OkGo.<String>get("https://app.example/api/app/meeting/summary/list")
                .params("keyword", "")
                .params("typeId",type)
                .params("page",page)
                .params("perPage",pagenum)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        subRefresh.finishRefresh();
                        if (response.code() == 200) {
                            try {
                                // A first-page response replaces the data: the list is cleared and
                                // the adapter is told before the new items are appended.
                                if(page==1){
                                    datas.clear();
                                    wodehuiyiAdapter.notifyDataSetChanged();
                                }
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HuiyijiyaoModle data = new Gson().fromJson(jsonArray.get(i).toString(),
                                            HuiyijiyaoModle.class);
                                    datas.add(data);
                                }
                                Log.e("datasize",""+datas.size());
                                Log.e("jsonArraysize",""+jsonArray.length());
                                if(jsonArray.length() ==0){
                                    wodehuiyiAdapter.loadMoreEnd();
                                }else{
                                    // The inserted range starts at the old size: with 10 items
                                    // held and 10 received, size becomes 20 and the insert is at
                                    // 10 with count 10.
                                    wodehuiyiAdapter.
                                            notifyItemRangeInserted(datas.size()-jsonArray.length(), jsonArray.length());
                                    // A full page means more may exist, so page advances for the
                                    // next load; with pagenum 10 and 7 items received, loading
                                    // ends and page stays put.
                                    if (jsonArray.length() >= pagenum) {
                                        wodehuiyiAdapter.loadMoreComplete();
                                        page++;
                                    }else{
                                        wodehuiyiAdapter.loadMoreEnd();
                                    }
                                }

                            } catch (Exception e) {
                                // Parse errors are only printed; no toast is shown.
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 body is read as an ErrorResponse; Gson returns null for an
                            // empty body, which the null check skips.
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
                        subRefresh.finishRefresh();
                        // Marks load-more as failed so the adapter can offer a retry; the list
                        // stays unchanged.
                        wodehuiyiAdapter.loadMoreFail();
                    }

                });

    }

    /**
     * Bound to chose_type together with onViewClicked(View); the binding calls both, and the popup
     * is opened by the other one.
     */
    @OnClick(R.id.chose_type)
    public void onViewClicked() {
    }

    /**
     * Any TopEvent reloads the first page with the current type filter.
     */
    @Subscriber
    public void Event(TopEvent e) {
        page=1;
        getData();

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * Builds a new popup on each call; each of the three options closes it, sets type and the
     * label text, resets page to 1 and reloads.
     */
    public void showmemuPop() {
        View layout_memu = LayoutInflater.from(getActivity()).inflate(R.layout.alert_huiyi_lay, null);
        TextView quanbu = (TextView) layout_memu.findViewById(R.id.quanbu);
        TextView wofaqide = (TextView) layout_memu.findViewById(R.id.wofaqide);
        TextView woshoudaode = (TextView) layout_memu.findViewById(R.id.woshoudaode);
        quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                type=0;
                choseType.setText("全部");
                page = 1;
                getData();
            }
        });
        wofaqide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                type=1;
                choseType.setText("我发出的");
                page = 1;
                getData();
            }
        });
        woshoudaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memuPop.dismiss();
                type=2;
                choseType.setText("我收到的");
                page = 1;
                getData();
            }
        });
        memuPop = new PopupWindow(getActivity());
        memuPop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        memuPop.setFocusable(true);
        memuPop.setTouchable(true);
        memuPop.setOutsideTouchable(true);
        memuPop.setContentView(layout_memu);
        // 设置弹出窗体的高
        memuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchors below choseType, shifted 62dp left and 15dp up from the label's bottom-left
        // corner.
        memuPop.showAsDropDown(choseType, -PixelTool.dpToPx(getActivity(), 62), -PixelTool.dpToPx(getActivity(), 15));
        memuPop.update();
    }
    /**
     * Receives clicks from both bound views; the search row opens the search screen without
     * waiting for a result.
     */
    @OnClick({R.id.seach_lay,R.id.chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_lay:
                Intent i=new Intent(getActivity(), SearchhuiyijiyaoActivity.class);
                startActivity(i);
                break;
            case R.id.chose_type:
                showmemuPop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity=(Activity) getActivity();
        // Only an OK result for code 10003 reloads; other codes and cancelled results leave the
        // list as it is.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    page = 1;
                    getData();
                    break;
            }
        }
    }
}
