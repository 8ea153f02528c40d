/*
 * Shows one chat's picture, video or file messages in a four-column grid. tothis passes a type
 * string and the chat id as extras. initWidget maps the string to a title and a numeric message
 * type and sets up the grid, and initData posts that numeric type with the chat id and paging
 * values as JSON. A 200 reply with items goes through parseHistoryBean into the adapter. An empty
 * list or an error reply only shows a toast.
 */
package com.elrivio.tederen.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.search.adapter.MessageHistoryAdapter;
import com.elrivio.tederen.activity.search.bean.SearchHistoryBean;
import com.elrivio.tederen.activity.search.parmas.HistorySearchParms;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

public class MessageSearchVideoActivity extends MyActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.rvSearchHistory)
    RecyclerView rvSearchHistory;
    /**
     * Sent to the server as the receive user id, exactly as received from the intent.
     */
    String groupImId;

    GridLayoutManager manager;

    MessageHistoryAdapter messageHistoryAdapter;
    String mType;
    /**
     * Stays 0 if the type extra is none of "VIDEO", "PIC" or "FILE", since the if chain has no
     * else branch.
     */
    int type;                      //2图片  3附件  4视频

    HistorySearchParms searchParams;
    List<SearchHistoryBean.ItemsBean> itemsBeanList;
    SearchHistoryBean.ItemsBean itemsBean;

    /**
     * Concatenating with "" turns a null argument into the string "null", so the "type" extra is
     * always present.
     */
    public static void tothis(Context context, String type, String GroupId) {
        Intent intent = new Intent();
        intent.putExtra("type", "" + type);
        intent.putExtra("groupImId", GroupId);
        intent.setClass(context, MessageSearchVideoActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_video;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mType = getIntent().getStringExtra("type");
        groupImId = getIntent().getStringExtra("groupImId");

        // equals is called on mType, so the "type" extra must be present; tothis always puts one.
        if (mType.equals("VIDEO")) {
            title.setText("视频");
            type = 4;
        } else if (mType.equals("PIC")) {
            title.setText("图片");
            type = 2;
        } else if (mType.equals("FILE")) {
            title.setText("附件");
            type = 3;
        }

        manager = new GridLayoutManager(this, 4);
        rvSearchHistory.setLayoutManager(manager);
        messageHistoryAdapter = new MessageHistoryAdapter(null);
        rvSearchHistory.setAdapter(messageHistoryAdapter);
        // Items whose view type is the time header span all 4 columns and sit alone on their row,
        // while every other item takes 1 column, so 4 fit per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return messageHistoryAdapter.getItemViewType(i) == MessageHistoryAdapter.MESSAGE_HISTORY_TIME ? 4 : 1;
            }
        });

    }

    @Override
    protected void initData() {

        super.initData();
        // dismissLoading runs at the start of onSuccess and in onError.
        showLoading();

        searchParams = new HistorySearchParms();
        searchParams.setReceiveUserId(groupImId);
        // msgType carries the numeric type chosen in initWidget, for example 4 when the extra was
        // "VIDEO".
        searchParams.setMsgType(type);
        searchParams.setPage(page);
        searchParams.setPerPage(pagenum);

        OkGo.<String>post("https://chat.example/api/app/chat-record/history")//请求方式和请求url
                .headers("Authorization", token)
                .upJson(new Gson().toJson(searchParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();

                        if (response.code() == 200) {
                            final SearchHistoryBean bean = new Gson().fromJson(response.body(), SearchHistoryBean.class);
                            // This checks the item count rather than total, unlike the keyword
                            // search; an empty list shows a toast and leaves the grid as it was.
                            if (bean.getItems().size() != 0) {
                                parseHistoryBean(bean);
                            } else {
                                showToast("无数据");
                            }

                        } else {
                            // A non-200 body is read as ErrorResponse, and a toast is shown only
                            // if parsing returns an object.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismissing here as well keeps the loading indicator from staying up
                        // after a failed request.
                        dismissLoading();
                    }
                });

    }

    /**
     * Stamps each server item with this screen's type (file rows also show the sender's avatar,
     * name and time). replaceData swaps the whole list; for example, 3 server items become 3 items
     * of type 2 on the picture screen.
     */
    public void parseHistoryBean(SearchHistoryBean bean) {

        itemsBeanList = new ArrayList<>();
        for (int i = 0; i < bean.getItems().size(); i++) {
            itemsBean = bean.getItems().get(i);
            itemsBean.setMsgType(type);
            itemsBean.setFileUrl(bean.getItems().get(i).getFileUrl());
            itemsBeanList.add(itemsBean);
        }

        messageHistoryAdapter.replaceData(itemsBeanList);

    }

    /**
     * The binding class forwards clicks on both views here, so each id needs a case.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                break;
        }
    }
}
