/*
 * Lets the user search folders by keyword and pick one as the move destination for the folders
 * passed in the launching intent. A search, typed or taken from history, posts the keyword plus
 * the intent's ParentId, TypeId and FolderIds to the search endpoint and fills the result list.
 * Tapping a result posts a move of those folder ids into it and, on success, returns the chosen id
 * and name as the activity result. Past keywords live in one comma-separated string read and
 * written through FileUtils; save prepends to it and initHistory rebuilds the history list from
 * it. The cancal button's visibility doubles as the flag for whether the result panel or the
 * history panel is shown.
 */
package com.elrivio.tederen.activity.notice;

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
import com.elrivio.tederen.activity.notice.adapter.ChoseNoticeAdapter;
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSearchChoseFileActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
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
    /**
     * Last submitted keyword, set from the search box or a tapped history entry before getData
     * runs.
     */
    String key = "";
    /**
     * Backing list of the result adapter; it is cleared and refilled in place, so the adapter sees
     * each new response.
     */
    List<ChoseFzModle> datas;
    ChoseNoticeAdapter mailGroupAdapter;
    /**
     * Backing list of the history adapter; initHistory replaces both this list and its adapter
     * each time it runs.
     */
    List<String> historyDatas;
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
        // Keeps the lists from taking focus, so the search box that just requested focus keeps it.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mailGroupAdapter = new ChoseNoticeAdapter(datas);
        mailGroupAdapter.openLoadAnimation();
        // Tapping a result row moves the folders into that row's folder via yidong, passing the
        // row's id and name.
        mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                yidong(datas.get(position).getId(), datas.get(position).getName());
            }
        });
        recyclerView.setAdapter(mailGroupAdapter);
    }

    /**
     * Rebuilds the history list from storage with a fresh list and adapter, so calling it again
     * after save or after clearing shows the stored text without stale rows. Tapping an entry
     * reruns that search and switches to the result panel.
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
                page = 1;
                key = historyDatas.get(position).toString();
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });

        recyclerViewHistory.setAdapter(historyAdapter);

        // History is stored as a comma-separated list
        String asss = FileUtils.readss(this);
        // String.split drops trailing empty strings, so the stored text "b,a," yields the two
        // entries "b" and "a"; an empty store adds nothing.
        if (asss.length() > 0) {
            String[] s = asss.split(",");
            for (int m = 0; m < s.length; m++) {
                historyDatas.add(s[m]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the folder search for the keyword. The request body reads FolderIds from the intent as
     * JSON array text; any exception while building the body is printed and the request is not
     * sent.
     */
    private void getData(String key) {
        showLoading();
        try {
            OkGo.<String>post("https://api.example/api/app/middle/search-folder")
                    .upJson(
                            new JSONObject()
                                    .put("ParentId", getIntent().getIntExtra("ParentId", 0))
                                    .put("TypeId", getIntent().getIntExtra("TypeId", 0))
                                    .put("FolderIds", new JSONArray(getIntent().getStringExtra("FolderIds")))
                                    .put("Keyword", key)
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                try {
                                    // Old rows are cleared and the adapter notified before
                                    // parsing, so if the body is not a JSON array the list is left
                                    // empty rather than showing the previous search.
                                    datas.clear();
                                    mailGroupAdapter.notifyDataSetChanged();
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Object jsonObject = jsonArray.get(i);
                                        // Each array element is turned back into JSON text and
                                        // mapped by Gson onto ChoseFzModle.
                                        ChoseFzModle model = new Gson().fromJson(jsonObject.toString(), ChoseFzModle.class);
                                        datas.add(model);
                                    }
                                    mailGroupAdapter.notifyDataSetChanged();

                                    // An empty result array shows the no-data text in place of the
                                    // list.
                                    nodataLay.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                                    recyclerView.setVisibility(datas.size() > 0 ? View.VISIBLE : View.GONE);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Non-200 bodies are read as an ErrorResponse and its message is
                                // shown; a null parse result shows nothing.
                                ErrorResponse body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (body != null)
                                    showToast(body.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Network failures only hide the loading indicator; the list keeps
                            // whatever it held before.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 3 is EditorInfo.IME_ACTION_SEARCH
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (textView.getText().toString().trim().length() != 0) {
                        // The trimmed text is both searched and saved, then initHistory reloads
                        // the history list so the new term appears first.
                        key = textView.getText().toString().trim();
                        page = 1;
                        getData(key);
                        save(textView.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        // cancal is visible only while results are shown, so back either leaves the screen from
        // the history panel or returns from results to history with the box cleared.
        switch (view.getId()) {
            case R.id.iv_back:
                if(cancal.getVisibility()==View.GONE){
                    finish();
                }else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirmation dialog is offered only when stored history is non-empty; the
                // dialog's own cancal view is a local that hides the field of the same name.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View deletv = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView cont = deletv.findViewById(R.id.content);
                    cont.setText("确定删除搜索历史？");
                    TextView cancal = deletv.findViewById(R.id.cancal);
                    TextView submit = deletv.findViewById(R.id.submit);
                    deletdialog.setContentView(deletv);
                    deletdialog.show();
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                            // Confirming writes an empty string to storage and rebuilds the list,
                            // which then has no entries.
                            FileUtils.savess(NewSearchChoseFileActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });

                }
                break;
        }
    }


    /**
     * Prepends a search term to the stored history.
     */
    public void save(String content) {
        String deErrorJson1 = FileUtils.readss(this);
        StringBuilder sb = new StringBuilder(content).append("," + deErrorJson1);
        // New terms are prepended, so the stored text is newest-first with a trailing comma:
        // saving "a" onto "" gives "a,", then "b" gives "b,a,". An empty term is never stored, and
        // neither is one that already appears as a whole entry in the stored string.
        if (TextUtils.isEmpty(content) || ("," + deErrorJson1).contains("," + content + ",")) {
        } else {
            FileUtils.savess(this, sb.toString());
        }
    }
    /**
     * Moves the folders listed in the intent's FolderIds into the folder with the given id.
     */
    private void yidong(int id, String folderName) {
        showLoading();
        try {
            OkGo.<String>post("https://api.example/api/app/middle/move")
                    .upJson(
                            new JSONObject()
                                    .put("ParentId", id)
                                    .put("Ids", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                ToastUtils.show("操作成功");
                                Intent intent = new Intent();
                                // The chosen folder's id and name go back to the caller as
                                // RESULT_OK data before the screen closes.
                                intent.putExtra("id", id);
                                intent.putExtra("folder_name", folderName);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ErrorResponse body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (body != null)
                                    showToast(body.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
