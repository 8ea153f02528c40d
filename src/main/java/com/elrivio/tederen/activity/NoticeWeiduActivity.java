package com.elrivio.tederen.activity;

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
import com.elrivio.tederen.activity.notice.SearchYiduweiduActivity;
import com.elrivio.tederen.activity.notice.WrapContentLinearLayoutManager;
import com.elrivio.tederen.activity.notice.adapter.YiduweiduAdapter;
import com.elrivio.tederen.activity.notice.modle.YiduWeiduModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知 已读未读
 * Read / unread recipients of a notice, in two tabs (已读 ReadType 1, 未读 ReadType 2). Started by
 * notice/NoticeDetailsActivity (page callback alreadyRead) with the extras yidunumber and
 * weidunumber (int, the tab counts) and NoticeId (String); tothis() starts it without extras, and
 * then nothing is loaded. A tap on a person opens ComInfoActivity; seach_lay opens the search in
 * the tab that is showing.
 */
public class NoticeWeiduActivity extends MyActivity {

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

    List<YiduWeiduModle> datas;
    YiduweiduAdapter yiduweiduAdapter;
    String id;

    // 1已读 2未读
    int readType = 1;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, NoticeWeiduActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notice_weidu;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        id = getIntent().getStringExtra("NoticeId");
        tvYidu.setText("已读(" + getIntent().getIntExtra("yidunumber", 0) + ")");
        tvWeidu.setText("未读(" + getIntent().getIntExtra("weidunumber", 0) + ")");
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yiduweiduAdapter = new YiduweiduAdapter(datas);
        yiduweiduAdapter.openLoadAnimation();
        // The row registers no child views, so the whole row opens the person's page.
        yiduweiduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(NoticeWeiduActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(yiduweiduAdapter);
        getDate();
    }

    /**
     * Posts the current readType and NoticeId, then replaces the list with the returned array.
     */
    private void getDate() {
        if (id == null) {
            // Started without a notice (tothis): nothing to ask for.
            nodataLay.setText("暂无数据");
            nodataLay.setVisibility(View.VISIBLE);
            return;
        }
        try {
            showLoading();
            OkGo.<String>post(Api.NOTICEYIDUWEIDU)
                    .upJson(new JSONObject().put("ReadType", readType)
                            .put("NoticeId", id))
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        datas.clear();
                        try {
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {
                                YiduWeiduModle modle = new Gson().fromJson(array.get(i).toString(), YiduWeiduModle.class);
                                // The row shows the reading time only for tab 1, and cuts the
                                // date text, so it must not be null.
                                modle.setRead(readType);
                                if (modle.getLastModifiedDate() == null) {
                                    modle.setLastModifiedDate("");
                                }
                                datas.add(modle);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        yiduweiduAdapter.notifyDataSetChanged();
                        // An empty read list means nobody has read it yet, and the other way round.
                        nodataLay.setText(readType == 1 ? "全部未读" : "全部已读");
                        nodataLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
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
            dismissLoading();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_yidu, R.id.tv_weidu, R.id.iv_back, R.id.iv_menu, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yidu:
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
                if (id != null) {
                    Intent intent = new Intent();
                    intent.putExtra("NoticeId", id);
                    intent.putExtra("readType", readType);
                    intent.setClass(this, SearchYiduweiduActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
