/*
 * Lets the user search folders by keyword and pick one, returning its id and name to the caller as
 * an activity result. A search starts from the keyboard's search action or from a tap on a stored
 * history entry. Both rebuild the result adapter with initdata, then getData posts the keyword
 * with the ParentId, TypeId and FolderIds intent extras and fills persionDatas from the JSON array
 * reply. The history is one comma-separated string kept through FileUtils: save prepends to it,
 * and initHistory rereads and reshows it. The visibility of llSearchType, llSearchResult and
 * cancal switches the screen between history mode and result mode, and the back button reads
 * cancal's visibility to tell which mode is showing.
 */
package com.elrivio.tederen.activity.store;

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
import com.elrivio.tederen.activity.notice.modle.ChoseFzModle;
import com.elrivio.tederen.activity.store.adapter.SearchChoseCollectionAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchChoseCollectionActivity extends MyActivity {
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
     * Last submitted keyword, set before each search and handed to the result adapter.
     */
    String key = "";
    SearchChoseCollectionAdapter noticePersionAdapter;
    /**
     * Rows of the current result list, shared by reference with noticePersionAdapter. Each
     * initdata call replaces it with a new list, so it stays unset until the first search.
     */
    List<ChoseFzModle> persionDatas;
    /**
     * Read from the "Type" intent extra. Only "yd", "xz" and "sc" make a result tap do anything;
     * any other value ignores taps.
     */
    String Type = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Read once here, and result taps branch on it later.
        Type = getIntent().getStringExtra("Type");
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text starts a search. Returning false
                // leaves the action unconsumed, so the editor still handles it too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    page = 1;
                    key = v.getText().toString().trim();
                    // initdata must run before getData, because it creates the list and adapter
                    // that getData's callback clears and fills.
                    initdata(key);
                    getData(key);
                    // The entry is stored before initHistory rereads storage, so the new keyword
                    // shows at the top of the history at once.
                    save(v.getText().toString().trim());
                    initHistory();
                    // Switches to result mode, and cancal becomes the marker of that mode.
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Stored history is shown before any search has run.
        initHistory();
        // 把焦点给 view
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // 请求获得焦点
        etSearch.requestFocus();
    }

    /**
     * Builds a fresh list and adapter for each search. The click listener reads persionDatas when
     * a tap happens, so it sees whatever getData has added by then.
     */
    private void initdata(String key) {
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SearchChoseCollectionAdapter(persionDatas, key);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A "yd" tap moves the items server-side first and returns a result only after
                // success. An "xz" or "sc" tap returns the chosen folder at once (the chooser
                // collects into it).
                if (Type.equals("yd")) {
                    yidong(persionDatas.get(position).getId(), persionDatas.get(position).getName());
                } else if (Type.equals("xz") || Type.equals("sc")) {
                    Intent intent = new Intent();
                    // Appending "" turns a null name into the text "null".
                    intent.putExtra("id", persionDatas.get(position).getId());
                    intent.putExtra("folder_name", persionDatas.get(position).getName() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(noticePersionAdapter);
    }

    /**
     * Asks the server to move the items whose ids arrive as JSON array text in the FolderIds extra
     * into folder id. Only an HTTP 200 sets RESULT_OK with the target id and name and closes the
     * screen. Any other code shows the ErrorResponse message when the body parses. On a transport
     * error the loading indicator is hidden and the screen stays open.
     */
    private void yidong(int id, String folder_name) {
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/middle/move")
                    .upJson(new JSONObject().put("ParentId", id)
                            .put("Ids", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> o) {
                            dismissLoading();
                            if (o.code() == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                intent.putExtra("folder_name", folder_name);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(o.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            // A FolderIds value that is not JSON array text throws here, and then no request is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Entries shown in the history list. Every initHistory call rebuilds it from storage.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;

    /**
     * Recreates the history list and adapter, then splits the stored string on commas. Example:
     * "bar,foo," gives "bar" and "foo", because String.split drops trailing empty strings. Empty
     * storage adds nothing.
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
                // Runs the same search as the keyboard path but never calls save, so tapping an
                // entry leaves the history order unchanged.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Puts the cursor after the restored keyword.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String aa = FileUtils.readss(this);
        if (aa.length() > 0) {
            String[] a = aa.split(",");
            for (int i = 0; i < a.length; i++) {
                historyDatas.add(a[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the search and replaces persionDatas with the reply. The list is cleared before the
     * response code is checked, so a failed search leaves an empty list behind.
     */
    private void getData(String KeyWord) {
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/middle/search-folder")
                    .upJson(new JSONObject()
                            .put("ParentId", getIntent().getIntExtra("ParentId", 0))
                            .put("TypeId", getIntent().getIntExtra("TypeId", 0))
                            .put("KeyWord", KeyWord)
                            .put("FolderIds", new JSONArray(getIntent().getStringExtra("FolderIds")))
                    ).headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> o) {
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                            dismissLoading();
                            if (o.code() == 200) {
                                try {
                                    // The body must be a top-level JSON array. A JSONException
                                    // leaves the list empty and keeps whichever of recyclerView
                                    // and nodataLay was already showing.
                                    JSONArray data = new JSONArray(o.body());
                                    for (int i = 0; i < data.length(); i++) {
                                        // Each element goes back to text and is then mapped by
                                        // Gson onto ChoseFzModle.
                                        ChoseFzModle modle = new Gson().fromJson(data.get(i).toString(), ChoseFzModle.class);
                                        persionDatas.add(modle);
                                    }
                                    // An empty array hides the list and shows nodataLay instead.
                                    if (persionDatas.size() > 0) { // 有数据
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else { // 无数据
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }

                                    noticePersionAdapter.notifyDataSetChanged();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On a non-200 code the list stays cleared and only the server's
                                // message is shown.
                                ErrorResponse errorResponse = new Gson().fromJson(o.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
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

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // cancal is visible only in result mode. Back therefore first returns to history
                // mode, and only a second back closes the screen.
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
                String aa = FileUtils.readss(this);
                // The confirm dialog opens only when stored history is non-empty.
                if (!aa.equals("")) {
                    // Kept in a field so the button listeners below can dismiss it.
                    deletdialog = new Dialog(SearchChoseCollectionActivity.this);
                    View bottomView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = (TextView) bottomView.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    TextView cncal = (TextView) bottomView.findViewById(R.id.cancal);//关闭
                    TextView submit = (TextView) bottomView.findViewById(R.id.submit);
                    deletdialog.setContentView(bottomView);//将布局设置给Dialog
                    deletdialog.show();//显示对话框
                    cncal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                            // Stores an empty string, then initHistory rereads it and shows an
                            // empty list.
                            FileUtils.savess(SearchChoseCollectionActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
            case R.id.cancal:
                // Returns to history mode without finishing the screen. The last results stay in
                // the hidden list.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
        }
    }

    Dialog deletdialog;

    /**
     * Prepends text to the stored history. Example: storage "foo," plus save("bar") gives
     * "bar,foo,", and saving into empty storage gives "foo,". It skips empty text and any text
     * already stored as a whole entry.
     */
    public void save(String text) {
        String aa = FileUtils.readss(this);
        StringBuilder bb = new StringBuilder(text).append("," + aa);
        // Wrapping both sides in commas makes the check match whole entries only. Saving "foo"
        // into "foobar," looks for ",foo," in ",foobar," and does not find it, so "foo" is still
        // added.
        if (!TextUtils.isEmpty(text) && !("," + aa).contains("," + text + ",")) {
            FileUtils.savess(this, bb.toString());
        }
    }
}
