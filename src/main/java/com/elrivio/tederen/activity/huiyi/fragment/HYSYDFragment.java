/*
 * Lists meeting rooms in a two-column grid, fetched from the rooms endpoint filtered by
 * LocationId, with pull-to-refresh repeating the same request. The first successful response also
 * builds a popup of location choices. Picking one highlights it, sets LocationId and reloads.
 * Tapping a room opens ChoseHuiyiActivity with the room's id and name under request code 10002. An
 * OK result for that code posts a TopEvent on the EventBus. workGridModel is replaced by every
 * response, and mSetPhotoPop stays null until the first success, which gates the filter button.
 */
package com.elrivio.tederen.activity.huiyi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.elrivio.tederen.activity.huiyi.ChoseHuiyiActivity;
import com.elrivio.tederen.activity.huiyi.adapter.HuiyishiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyishiModle;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.TopEvent;
import com.elrivio.tederen.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HYSYDFragment extends MyFragment {
    @BindView(R.id.chose_type)
    TextView choseType;
    @BindView(R.id.recyclerView_persion)
    RecyclerView recyclerViewPersion;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.subRefresh)
    SmartRefreshLayout subRefresh;
    //-------------会议室数据------------
    HuiyishiModle workGridModel;
    /**
     * Starts empty; every successful load replaces its whole list.
     */
    HuiyishiAdapter workGridAdapter;
    /**
     * Null until initPhotoPop runs after the first successful load.
     */
    PopupWindow mSetPhotoPop;
    /**
     * Holds only the per-location entries, not the "all" entry, so selection can reset their
     * colors.
     */
    List<TextView> textViews;
    List<String> names;
    List<Integer> ids;
    /**
     * Sent as the LocationId query parameter on every load; 0 is the value the "all" entry sets.
     */
    int LocationId=0;
    /**
     * Ensures the popup is built from the first successful response only; later responses do not
     * rebuild it.
     */
    boolean isfirst=true;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_hysyd;
    }
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initData() {
        super.initData();
        recyclerViewPersion.setFocusable(false);
        // Two rooms per row.
        recyclerViewPersion.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        workGridAdapter = new HuiyishiAdapter(null);
        // No paging: each load replaces the entire list.
        workGridAdapter.setEnableLoadMore(false);
        workGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), ChoseHuiyiActivity.class);
                // Reads the room from the adapter's current data at the tapped position, so it
                // matches what is displayed.
                intent.putExtra("id",((HuiyishiModle.RoomsBean)adapter.getData().get(position)).getId());
                intent.putExtra("title",((HuiyishiModle.RoomsBean)adapter.getData().get(position)).getName());
                // 10002 is the code onActivityResult checks before posting TopEvent.
                startActivityForResult(intent,10002);
            }
        });
        recyclerViewPersion.setAdapter(workGridAdapter);
        subRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                getData();
            }
        });
        // Initial load with LocationId 0.
        getData();
    }

    /**
     * Requires workGridModel to hold a response with a non-null locations list; getData calls it
     * only after a 200 response.
     */
    public void initPhotoPop() {
        textViews=new ArrayList<>();
        names=new ArrayList<>();
        ids=new ArrayList<>();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_huiyi_chose, null);
        FlowLayout layout= (FlowLayout) view.findViewById(R.id.flow);
        // Inflating with the parent but attach=false gives FlowLayout layout params without adding
        // it yet; addView follows later.
        TextView textfirst=(TextView)LayoutInflater.from(getActivity()).inflate(R.layout.huiyi_text, layout,false);
        textfirst.setText("全部");
        textfirst.setWidth(160);
        // Blue marks the selected entry and near-black the rest. "All" starts selected to match
        // the initial LocationId of 0.
        textfirst.setTextColor(Color.parseColor("#3979D3"));
        textfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unhighlights every location entry before marking "all".
                for (int i=0;i<textViews.size();i++){
                    textViews.get(i).setTextColor(Color.parseColor("#0A0A0A"));
                }
                textfirst.setTextColor(Color.parseColor("#3979D3"));
                choseType.setText(textfirst.getText().toString());
                // Resets the filter, then reloads after closing the popup.
                LocationId=0;
                mSetPhotoPop.dismiss();
                getData();
            }
        });
        layout.addView(textfirst);
        // One entry per location, in response order, labelled with its address.
        for (int i=0;i<workGridModel.getLocations().size();i++){
            TextView text=(TextView)LayoutInflater.from(getActivity()).inflate(R.layout.huiyi_text, layout,false);
            text.setText(workGridModel.getLocations().get(i).getAddress());
            // The id, read now, that the click listener captures.
            int locationId = workGridModel.getLocations().get(i).getId();
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i=0;i<textViews.size();i++){
                        textViews.get(i).setTextColor(Color.parseColor("#0A0A0A"));
                    }
                    // The "all" entry sits outside textViews, so it is reset separately.
                    textfirst.setTextColor(Color.parseColor("#0A0A0A"));
                    text.setTextColor(Color.parseColor("#3979D3"));
                choseType.setText(text.getText().toString());
                // Example: a location whose id is 3 makes the next request send LocationId=3.
                LocationId= locationId;
                mSetPhotoPop.dismiss();
                getData();
                }
            });
            textViews.add(text);
            layout.addView(text);
        }

        mSetPhotoPop = new PopupWindow(getActivity());
        mSetPhotoPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow whenever the popup closes, whether by choice or outside
                // touch; onViewClicked sets the up arrow when opening.
                choseType.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.xiala),null);
            }
        });
        // A non-null background lets PopupWindow dismiss on outside touches and the back key.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        //设置PopupWindow的View
        mSetPhotoPop.setContentView(view);
        //设定popupWindow显示的宽高
        mSetPhotoPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mSetPhotoPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mSetPhotoPop.update();
    }
    /**
     * Shows loading, then sends a GET with LocationId and the Authorization token. Results arrive
     * through the callback.
     */
    private void getData() {
        showLoading();
        OkGo.<String>get("https://api.example/api/app/meeting/rooms")
                .params("LocationId", LocationId)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Parsed before the status check, so a non-200 body also overwrites
                        // workGridModel.
                        workGridModel=new Gson().fromJson(response.body(),HuiyishiModle.class);
                        if (response.code() == 200) {
                            // Any exception, such as a null rooms list, is printed and ends the
                            // block. finishRefresh has already run by then.
                            try {
                                subRefresh.finishRefresh();
                                    workGridAdapter.replaceData(workGridModel.getRooms());
                                // An empty list shows the no-data view; a non-empty one hides it
                                // again.
                                if (workGridModel.getRooms().size() == 0) {
                                    nodataLay.setVisibility(View.VISIBLE);
                                } else {
                                    nodataLay.setVisibility(View.GONE);
                                }
                                if (isfirst){
                                    initPhotoPop();
                                    isfirst=false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            // Non-200 bodies are read as ErrorResponse; a toast appears only if
                            // parsing yields an object.
                            ErrorResponse view = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (view!=null){
                                showToast(view.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures stop both spinners with no message to the user.
                        super.onError(response);
                        dismissLoading();
                        subRefresh.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.chose_type)
    public void onViewClicked() {
        // Before the first successful load there is no popup, so the tap does nothing.
        if (mSetPhotoPop != null) {
            choseType.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.shangla),null);
            // Opens directly below the chooser with no offset.
            mSetPhotoPop.showAsDropDown(choseType, 0, 0);
        }
    }
    @Override
    public void onLazyLoad() {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only an OK result from the room screen (code 10002) posts the event.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                TopEvent event = new TopEvent();
                EventBus.getDefault().post(event);
            }
        }
    }
}
