package com.elrivio.tederen.activity.zhanneixin;

import android.content.Context;
import android.content.Intent;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.zhanneixin.adapter.ZnxYiduweiduAdapter;
import com.elrivio.tederen.activity.zhanneixin.modle.ZnxTudyWeuduModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读未读
 *
 */

public class ZhanneixinWeiduActivity extends MyActivity {



    @BindView(R.id.tv_yidu)
    TextView tvYidu;
    @BindView(R.id.tv_weidu)
    TextView tvWeidu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;


    List<ZnxTudyWeuduModle> datas;
    ZnxYiduweiduAdapter yiduweiduAdapter;
    String id;

    // 1已阅 2 未阅
    int readType = 1;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ZhanneixinWeiduActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notice_weidu;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // id stays null when the starting Intent carries no MissiveId extra. tothis adds none.
        id = getIntent().getStringExtra("MissiveId");
        // Both counts come from the starting Intent, defaulting to 0, and are not refreshed after
        // a fetch.
        tvYidu.setText("已读(" + getIntent().getIntExtra("yidunumber", 0) + ")");
        tvWeidu.setText("未读(" + getIntent().getIntExtra("weidunumber", 0) + ")");
    }


    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yiduweiduAdapter = new ZnxYiduweiduAdapter(datas);
        yiduweiduAdapter.openLoadAnimation();
        yiduweiduAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                // Concatenating with "" passes the user id as a String extra, whatever its type in
                // the model.
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(ZhanneixinWeiduActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(yiduweiduAdapter);
        getDate();

    }

    /**
     * Posts the current readType and MissiveId, then replaces the list with the returned array.
     * The loading indicator is dismissed on both success and error.
     */
    private void getDate() {

        try {
            showLoading();
            final int requestType = readType;
            // JSONObject.put can throw JSONException while the body is built. The outer catch
            // covers that case, and no request is sent.
            OkGo.<String>post("https://api.example/api/app/missive/read")
                    .upJson(new JSONObject().put("ReadType", readType)
                            .put("MissiveId", id))
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (requestType != readType) {
                        return;
                    }
                    if (response.code() == 200) {
                        // Clear and notify before parsing, so a JSONException below leaves an
                        // empty list instead of the rows from the other tab.
                        datas.clear();
                        yiduweiduAdapter.notifyDataSetChanged();
                        try {
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {
                                ZnxTudyWeuduModle modle = new Gson().fromJson(array.get(i).toString(), ZnxTudyWeuduModle.class);
                                // Each row records which tab (1 read, 2 unread) it was loaded
                                // under.
                                modle.setRead(readType);
                                datas.add(modle);
                            }

                            yiduweiduAdapter.notifyDataSetChanged();
                            // The label is the opposite of the current tab: an empty read list
                            // means every recipient is still unread, and an empty unread list
                            // means all have read.
                            nodataLay.setText(readType == 1 ? "全部未读" : "全部已读");
                            if (datas.size() == 0) {
                                nodataLay.setVisibility(View.VISIBLE);
                            } else {
                                nodataLay.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 body is parsed as an error object. The toast shows only when
                        // that parse yields non-null.
                        ErrorResponse response2 = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (response2 != null) {
                            showToast(response2.getMessage());
                        }
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.tv_yidu, R.id.tv_weidu, R.id.iv_back, R.id.iv_menu, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yidu:
                // Only act when the other tab was active, so tapping the tab already shown does
                // not refetch.
                if (readType == 2) {
                    readType = 1;
                    tvYidu.setTextColor(getResources().getColor(R.color.text_black));
                    tvYidu.setBackgroundResource(R.drawable.gray_bg_r10_left_select);
                    tvWeidu.setTextColor(getResources().getColor(R.color.text_color9));
                    tvWeidu.setBackgroundResource(R.drawable.gray_bg_r10_right_unselect);
                    getDate();
                }
                break;
            case R.id.tv_weidu:
                // Same rule as the read tab: a refetch happens only on an actual switch.
                if (readType == 1) {
                    readType = 2;
                    tvYidu.setTextColor(getResources().getColor(R.color.text_color9));
                    tvYidu.setBackgroundResource(R.drawable.gray_bg_r10_left_unselect);
                    tvWeidu.setTextColor(getResources().getColor(R.color.text_black));
                    tvWeidu.setBackgroundResource(R.drawable.gray_bg_r10_right_select);
                    getDate();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                Intent intent = new Intent();
                intent.putExtra("MissiveId", id);
                // The search screen opens on the same tab that is showing here.
                intent.putExtra("readType", readType);
                intent.setClass(this, com.elrivio.tederen.activity.zhanneixin.SearchYiZnxduweiduActivity.class);
                startActivity(intent);
                break;
        }
    }
}
