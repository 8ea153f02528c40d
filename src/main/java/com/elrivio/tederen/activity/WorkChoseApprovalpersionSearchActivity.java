/*
 * Lets the user search people by keyword and pick one approver, while keeping a short history of
 * past search terms. initData reads the ids already chosen and draws the history. A keyboard
 * search or a history tap calls getData, whose reply fills datas, filtered by chosenIds;
 * showResult then builds a fresh adapter over that list. The layout switches between a history
 * panel and a result panel, and the visibility of cancal doubles as the flag for which panel
 * shows. The history is one comma-joined string read and written through FileUtils.readss and
 * savess, added to by save and emptied from the clear dialog.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchNewAdapter;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen of the approver picker. WorkChoseApprovalPersionActivity,
 * WorkChoseApprovalPersionListActivity and WorkChoseApprovalPersionZJListActivity start it for
 * request 10002 with "UserIds", a JSON array string of the approvers already chosen. It searches
 * people by keyword (user/search {Key}), leaves the already chosen ones out, and returns the one
 * tapped as RESULT_OK with the String extras "id", "headpic" and "name", which the callers hand
 * on level by level.
 */
public class WorkChoseApprovalpersionSearchActivity extends MyActivity {

    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Recreated on every showResult; getData only notifies it when it already exists, to blank the
     * old rows.
     */
    MailSearchNewAdapter searchAdapter;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Filled only by getData's success handler and read by the result adapter and its tap handler,
     * so a tap's position indexes this list directly.
     */
    List<SearchMailModle> datas;
    /**
     * Replaced by a new list on each initHistory, together with a new adapter over it.
     */
    List<String> historyDatas;
    Dialog deletdialog;
    /**
     * The most recent search term.
     */
    String key = "";
    /**
     * Ids of the approvers already chosen (the "UserIds" extra); they are not offered again.
     */
    Set<String> chosenIds;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_chose_approval_persion_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键后执行搜索并保存历史
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input does nothing and the panels stay as they are;
                    // otherwise the trimmed text becomes key.
                    if (v.getText().toString().trim().length() != 0) {
                        key = v.getText().toString().trim();
                        // The request is asynchronous: the term is saved and the history redrawn
                        // right away, while the result list is only rebuilt when the reply reaches
                        // showResult.
                        getData(key);
                        save(key);
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the editor action unconsumed, so the system's default
                // handling for it still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // chosenIds must exist before any search because getData's filter reads it; datas must
        // likewise exist before the first reply.
        chosenIds = readChosenIds(getIntent().getStringExtra("UserIds"));
        datas = new ArrayList<>();
        initHistory();
        llSearchType.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        cancal.setVisibility(View.GONE);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Reads the "UserIds" JSON array (numbers or strings) into a set of id texts. A missing or
     * unreadable extra gives an empty set, so nobody is left out.
     */
    private Set<String> readChosenIds(String userIds) {
        Set<String> ids = new HashSet<>();
        if (TextUtils.isEmpty(userIds)) {
            return ids;
        }
        try {
            JSONArray array = new JSONArray(userIds);
            for (int i = 0; i < array.length(); i++) {
                // For the extra [12,"15"], one element is a number and the other a string;
                // toString() gives "12" and "15", which is the same text as the "" + getId() that
                // getData compares against.
                ids.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            // A parse error leaves the set holding whatever ids were added before it, and empty if
            // the text was not an array at all.
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Rebuilds the history list from the stored string, newest first, at most 10 entries.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same path as a keyboard search, except the term is not saved again because it
                // already comes from the history.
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
        String strs = FileUtils.readss(this);
        // Example: stored "b,,a" splits into b, an empty piece and a; only the first 10 pieces are
        // looked at and empty ones are skipped, so b and a show. An empty piece still uses one of
        // the 10 slots.
        if (strs.length() > 0) {
            String[] str = strs.split(",");
            for (int i = 0; i < (str.length > 10 ? 10 : str.length); i++) {
                if (str[i].length() > 0) {
                    historyDatas.add(str[i]);
                }
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts {"Key": key}; the reply is a JSON array of SearchMailModle. People already chosen as
     * approvers are dropped from the list.
     */
    private void getData(final String key) {
        // showLoading is balanced by dismissLoading on success, on error, and when building the
        // request body fails.
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/user/search")
                    .upJson(new JSONObject()
                            .put("Key", key))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // Old results are cleared and the old adapter is told before
                                // parsing, so an empty reply shows the empty view rather than
                                // stale rows.
                                datas.clear();
                                if (searchAdapter != null) {
                                    searchAdapter.notifyDataSetChanged();
                                }
                                try {
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    Gson gson = new Gson();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each element is re-serialized and read by Gson as a
                                        // SearchMailModle, and its id as text is looked up in
                                        // chosenIds. Example: with chosenIds {"12"}, a person with
                                        // id 12 is skipped.
                                        SearchMailModle modle = gson.fromJson(jsonArray.get(i).toString(), SearchMailModle.class);
                                        if (!chosenIds.contains("" + modle.getId())) {
                                            datas.add(modle);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure partway through keeps the people read so far, and
                                    // showResult still runs.
                                    e.printStackTrace();
                                }
                                showResult(key);
                            } else {
                                // A non-200 body is read as an ErrorResponse and its message
                                // toasted; the result list and panels are left untouched.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a transport error only the loading indicator is removed; the list
                            // and panels stay as they were.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            // Only building the JSON body can throw here, and in that case the request is never
            // sent.
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Shows the found people; a tap returns that person to the caller.
     */
    private void showResult(String key) {
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MailSearchNewAdapter(datas, key);
        searchAdapter.openLoadAnimation();
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchMailModle modle = datas.get(position);
                Intent intent = new Intent();
                // The extras are built with "" +, so each one is a String, and a null avatar or
                // name arrives as the text "null".
                intent.putExtra("id", "" + modle.getId());
                intent.putExtra("headpic", "" + modle.getAvatarUrl());
                intent.putExtra("name", "" + modle.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(searchAdapter);
        // An empty filtered list, including the case where every match was already chosen, shows
        // nodata_lay instead.
        if (datas.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存搜索历史：prepends the term to the stored comma-joined history unless it is already there.
     */
    public void save(String add) {
        String str = FileUtils.readss(this);
        // Example: stored "b,c" with add "a" gives "a,b,c", which is written because ",b,c" lacks
        // ",a,"; with add "b", ",b," is found and nothing is written.
        StringBuilder builder = new StringBuilder(add).append("," + str);
        if (!TextUtils.isEmpty(add) && !("," + str).contains("," + add + ",")) {
            FileUtils.savess(this, builder.toString());
        }
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // cancal is VISIBLE exactly while the result panel shows, since every path here and in
            // the search code sets the two together, so its visibility tells the states apart.
            case R.id.iv_back:
                // While results show, back returns to the history; otherwise it closes without a
                // result.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.cancal:
                // Cancel returns to the history panel and only empties the text box; datas and key
                // keep their last values.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirm dialog opens only when stored history is not empty.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = dialogView.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    TextView dialogCancal = dialogView.findViewById(R.id.cancal);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    deletdialog.setContentView(dialogView);
                    deletdialog.show();
                    dialogCancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                            // Confirming writes an empty history and rebuilds the list, which then
                            // shows no entries.
                            FileUtils.savess(WorkChoseApprovalpersionSearchActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }
}
