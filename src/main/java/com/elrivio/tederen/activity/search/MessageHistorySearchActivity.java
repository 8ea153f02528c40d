/*
 * Lets the user search one chat's history by keyword or jump to picture, video, file or date
 * searches. initWidget reads the chat id from the launching intent and wires the result list. On
 * the keyboard's search action it posts the keyword, chat id and paging values as JSON. A 200
 * reply goes to parseHistory, which swaps the category panel for the result list and the cancel
 * button; any other reply's message is shown as a toast. Cancel restores the panel, and the
 * picture, video and file buttons open MessageSearchVideoActivity with a type string and the same
 * chat id.
 */
package com.elrivio.tederen.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.SelectCalendarActivity;
import com.elrivio.tederen.activity.search.adapter.SearchHistoryAdapter;
import com.elrivio.tederen.activity.search.bean.SearchHistoryBean;
import com.elrivio.tederen.activity.search.parmas.HistorySearchParms;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.widget.CleanEditText;

/**
 * 搜索聊天记录页面
 */
public class MessageHistorySearchActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.serch_time)
    TextView serchTime;
    @BindView(R.id.serch_pic)
    TextView serchPic;
    @BindView(R.id.serch_vodio)
    TextView serchVodio;
    @BindView(R.id.serch_file)
    TextView serchFile;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    /**
     * Read from the "groupImId" intent extra; it stays null when the screen is started through
     * tothis, which puts no extras on the intent.
     */
    String groupImId;

    SearchHistoryAdapter adapter;

    public static void tothis(Context mContext) {
        mContext.startActivity(new Intent(mContext, MessageHistorySearchActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_history_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        groupImId = getIntent().getStringExtra("groupImId");

        adapter = new SearchHistoryAdapter(R.layout.item_message_serch);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(adapter);

        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search IME action with non-blank text sends a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {

                    HistorySearchParms parms = new HistorySearchParms();
                    parms.setReceiveUserId(groupImId);
                    // page and pagenum are inherited from the base activity and are not changed
                    // here, so every keyword search asks for the same page.
                    parms.setPage(page);
                    parms.setPerPage(pagenum);
                    parms.setKeyWord(v.getText().toString().trim());

                    // The body is the params object serialized by Gson, and the inherited token
                    // goes in the Authorization header.
                    OkGo.<String>post("https://chat.example/api/app/chat-record/history")//请求方式和请求url
                            .headers("Authorization", token)
                            .upJson(new Gson().toJson(parms))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code() == 200) {
                                        parseHistory(response.body());
                                    } else {
                                        // Non-200 bodies are parsed as ErrorResponse; a toast
                                        // appears only when parsing yields an object, so an empty
                                        // body shows nothing.
                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (errorResponse != null) {
                                            showToast(errorResponse.getMessage());
                                        }
                                    }
                                }
                            });


                }
                // Returning false lets the editor still run its default handling of the action.
                return false;
            }
        });

    }

    public void parseHistory(String body) {
        SearchHistoryBean historyBean = new Gson().fromJson(body, SearchHistoryBean.class);
        // A total of 0 only shows a toast and leaves whichever panel is visible as it is;
        // otherwise the new items replace everything the adapter held.
        if (historyBean.getTotal() == 0) {
            showToast("无数据");
        } else {
            adapter.setNewData(historyBean.getItems());

            // These three visibility changes put the page into result mode; the cancel case
            // reverses exactly these three.
            llSearchType.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
            cancal.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.serch_time, R.id.serch_pic, R.id.serch_vodio, R.id.serch_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;

            case R.id.cancal://取消查询 恢复页面

                // Clearing the text leaves the adapter's old results in place; they are only
                // hidden until the next successful search.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;

            case R.id.serch_time://按日期搜索
                // Date search opens the calendar screen without passing the chat id.
                SelectCalendarActivity.tothis(this);

                break;

            case R.id.serch_pic://按图片搜索
                // The type strings must be one of the values MessageSearchVideoActivity.initWidget
                // checks: "PIC", "VIDEO" or "FILE".
                MessageSearchVideoActivity.tothis(this, "PIC", groupImId);


                break;
            case R.id.serch_vodio://按视频搜索
                MessageSearchVideoActivity.tothis(this, "VIDEO", groupImId);

                break;
            case R.id.serch_file://按文件搜索
                MessageSearchVideoActivity.tothis(this, "FILE", groupImId);


                break;
        }
    }

}
