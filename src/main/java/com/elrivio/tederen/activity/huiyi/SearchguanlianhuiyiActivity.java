/*
 * Implements a search screen for choosing a meeting to link. A typed keyword or a tapped history
 * entry is passed to getData, which queries the meeting history endpoint and fills the result
 * list. Tapping a result row returns its name and id to the caller through setResult. Keyword
 * history is kept as one comma-joined string through FileUtils: save puts new keywords first, and
 * initHistory rebuilds the history list from that string. Two panels are swapped, history
 * (llSearchType) and results (llSearchResult), and the visibility of cancal acts as the flag for
 * which one is showing.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.adapter.ChoseguanlianAdapter;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchguanlianhuiyiActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    /**
     * Replaced by a new list on each successful response and handed to the adapter through
     * replaceData.
     */
    List<MyHuiyiModle> datas;
    ChoseguanlianAdapter wodehuiyiAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.cancal)
    TextView cancal;
    MailSearchHistoryAdapter historyAdapter;
    Dialog deletdialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        initHistory();

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; rows appear only after the first successful search.
        wodehuiyiAdapter = new ChoseguanlianAdapter(null, userId);
        wodehuiyiAdapter.openLoadAnimation();
        wodehuiyiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The id is turned into a String with + "", so the caller must read both extras as
                // strings.
                intent.putExtra("name", ((List<MyHuiyiModle>) adapter.getData()).get(position).getName());
                intent.putExtra("id", ((List<MyHuiyiModle>) adapter.getData()).get(position).getId() + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        wodehuiyiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the row click, this passes the id in its own type together with the
                // status. Request code 10002 is matched in onActivityResult so the search can be
                // refreshed.
                Intent intent = new Intent(SearchguanlianhuiyiActivity.this, HuiyiDetailsActivity.class);
                intent.putExtra("id", ((List<MyHuiyiModle>) adapter.getData()).get(position).getId());
                intent.putExtra("Status", ((List<MyHuiyiModle>) adapter.getData()).get(position).getStatus());
                startActivityForResult(intent, 10002);
            }
        });
        recyclerView.setAdapter(wodehuiyiAdapter);

    }

    /**
     * Holds the entries split from the stored history string. It is replaced on every initHistory
     * call.
     */
    List<String> historyDatas;

    /**
     * 搜索历史
     */
    private void initHistory() {
        // Each call builds a new list and a new adapter and rereads storage. Calling it after save
        // or after clearing therefore shows what was just written.
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the same search as the keyboard action but does not call save, because the
                // entry is already stored.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);

        // 读取缓存搜索历史
        String history = FileUtils.readss(this);
        // An empty stored string yields no entries. For "a,b," the split gives ["a","b"], because
        // String.split drops trailing empty strings.
        if (history.length() > 0) {
            String[] arr = history.split(",");
            for (int i = 0; i < arr.length; i++) {
                historyDatas.add(arr[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The last searched keyword. onActivityResult reuses it to repeat the same search.
     */
    String key = "";

    private void getData(String key) {
        showLoading();
        // The keyword goes as a query parameter, and the token field is sent as the Authorization
        // header.
        OkGo.<String>get("https://app.example/api/app/meeting/history")
                .params("keyword", key)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The list is replaced before parsing. If parsing throws, the
                                // adapter is not updated and keeps showing the previous rows.
                                datas = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(response.body());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each array element is converted back to a string and
                                    // deserialized into a MyHuiyiModle on its own.
                                    MyHuiyiModle model = new Gson().fromJson(jsonArray.get(i).toString(), MyHuiyiModle.class);
                                    datas.add(model);
                                }
                                wodehuiyiAdapter.replaceData(datas);
                                // The no-data view is shown only when the response array is empty.
                                if (datas.size() > 0) {
                                    nodataLay.setVisibility(View.GONE);
                                } else {
                                    nodataLay.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 body is read as an ErrorResponse, and its message is shown
                            // only when Gson returns an object.
                            ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (response1 != null) {
                                showToast(response1.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The loading indicator is also dismissed on failure, so it does not stay
                        // on screen.
                        dismissLoading();
                        showToast("请求失败");
                    }
                });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));

        //搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs only for the keyboard's search action with non-blank text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    key = v.getText().toString().trim();
                    page = 1;
                    getData(key);
                    // save runs before initHistory so the rebuilt history list already contains
                    // this keyword.
                    save(v.getText().toString().trim());
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // If cancal is hidden, the history panel is showing and back closes the screen.
                // Otherwise back clears the text and returns to the history panel.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_history:
                // With nothing stored, no confirmation dialog is shown.
                if (FileUtils.readss(this).equals("")) {
                    return;
                }
                deletdialog = new Dialog(this);
                deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去掉dialog白色边框
                LayoutInflater factory = LayoutInflater.from(this);
                View textEntryView = factory.inflate(R.layout.dialog_cxtj, null);
                TextView content = textEntryView.findViewById(R.id.content);
                content.setText("确定删除搜索历史？");
                TextView cancalview = textEntryView.findViewById(R.id.cancal);
                TextView submit = textEntryView.findViewById(R.id.submit);
                deletdialog.setContentView(textEntryView);
                deletdialog.show();
                cancalview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletdialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletdialog.dismiss();
                        // Writing an empty string makes the following initHistory read nothing and
                        // show an empty history list.
                        FileUtils.savess(SearchguanlianhuiyiActivity.this, "");
                        initHistory();
                        ToastUtils.show("删除成功！");
                    }
                });
                break;
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 存搜索关键字
     *
     * @param text
     */
    public void save(String text) {
        // Puts the keyword first. If "b,c" is stored, saving "a" stores "a,b,c"; if nothing is
        // stored, it stores "a,". Nothing is written for an empty keyword, or when the keyword is
        // already one of the stored entries. A keyword that contains a comma
        // reads back as separate entries.
        String readss = FileUtils.readss(this);
        StringBuilder stringBuilder = new StringBuilder(text).append("," + readss);
        // Wrapping both strings in commas matches whole entries only. With "ab,c" stored, saving
        // "b" checks ",ab,c," for ",b," and finds no match, so "b,ab,c" is written.
        if (!TextUtils.isEmpty(text) && !("," + readss + ",").contains("," + text + ",")) {
            FileUtils.savess(this, stringBuilder.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the details screen repeats the last search so the list reflects any
            // changes made there.
            if (requestCode == 10002) {
                getData(key);
            }
        }
    }
}
