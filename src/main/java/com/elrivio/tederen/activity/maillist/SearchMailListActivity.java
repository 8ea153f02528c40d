/*
 * Searches people by keyword and keeps a comma-separated search history in FileUtils storage. On
 * start the history list is loaded; submitting a term from the keyboard or tapping a history entry
 * posts the term to the search endpoint, turns the returned JSON array into SearchMailModle items
 * and shows them through a new adapter. Two panels swap visibility, llSearchType while idle and
 * llSearchResult while results show, and cancal is visible only in the result state, which iv_back
 * reads to choose between closing and resetting. A tapped result is returned to the caller when
 * the iszf extra is true; otherwise it opens ComInfoActivity.
 */
package com.elrivio.tederen.activity.maillist;

import android.app.Dialog;
import android.content.Context;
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
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchNewAdapter;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMailListActivity extends MyActivity {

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
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    MailSearchNewAdapter mailGroupAdapter;
    MailSearchHistoryAdapter historyAdapter;
    List<SearchMailModle> datas;
    List<String> historyDatas;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    /**
     * Last searched term, updated before each getData call.
     */
    String key = "";

    /**
     * Starts the screen with no extras, so getData sends no DepartmentId (JSONObject.put with a
     * null value drops the key), SearchType falls back to 0, and result taps open ComInfoActivity.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchMailListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        initHistory();
        datas = new ArrayList<>();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Puts the focus on the search field when the screen opens.
        etSearch.requestFocus();
    }

    /**
     * Called again after each save and after clearing, so it builds a new list and adapter every
     * time instead of appending; entries never pile up twice on screen.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        // Keeps the history list from taking focus.
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reruns the search with the tapped entry and puts the cursor at its end; nothing
                // is saved because the entry is already stored.
                key = historyDatas.get(i);
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);

        String readss = FileUtils.readss(this);
        // An empty store is skipped, because "".split(",") would give one empty entry.
        if (readss.length() > 0) {
            // For stored "b,a," this gives ["b","a"]; String.split drops the trailing empty piece
            // left by the final comma.
            String[] ss = readss.split(",");
            for (int i = 0; i < ss.length; i++) {
                historyDatas.add(ss[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Loading is shown here and dismissed in both onSuccess and onError.
     */
    private void getData(String key) {
        showLoading();
        try {
            // The body carries the term as Key plus the id and type extras from the launching
            // intent; the Authorization header uses the inherited token.
            OkGo.<String>post("https://service.example/api/app/user/search")
                    .upJson(new JSONObject()
                            .put("Key", key)
                            .put("DepartmentId", getIntent().getStringExtra("id"))
                            .put("SearchType", getIntent().getIntExtra("type", 0))
                    )
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // Old results are cleared and the current adapter told first, so
                                // if parsing fails below the list is left empty rather than stale.
                                datas.clear();
                                if (mailGroupAdapter != null) {
                                    mailGroupAdapter.notifyDataSetChanged();
                                }
                                try {
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // Each array element is turned back into a JSON string and
                                        // mapped by Gson onto SearchMailModle.
                                        SearchMailModle gsonGetListPersonModle = new Gson()
                                                .fromJson(jsonArray.get(i).toString(), SearchMailModle.class);
                                        datas.add(gsonGetListPersonModle);
                                    }

                                    recyclerView.setFocusable(false);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SearchMailListActivity.this));
                                    // A new adapter is made for every response and is given the
                                    // term that was searched.
                                    mailGroupAdapter = new MailSearchNewAdapter(datas, key);

                                    mailGroupAdapter.openLoadAnimation();
                                    mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                            // With iszf set, the chosen person's ids, name and
                                            // avatar go back to the caller as a RESULT_OK result
                                            // and this screen closes; the id is turned into a
                                            // String by prefixing "".
                                            if (getIntent().getBooleanExtra("iszf", false)) {
                                                Intent intent = new Intent();
                                                intent.putExtra("userId", ((SearchMailModle) adapter.getItem(i)).getImId());
                                                intent.putExtra("id", "" + ((SearchMailModle) adapter.getItem(i)).getId());
                                                intent.putExtra("username", ((SearchMailModle) adapter.getItem(i)).getName());
                                                intent.putExtra("yourPic", ((SearchMailModle) adapter.getItem(i)).getAvatarUrl());
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("id", "" + datas.get(i).getId());
                                                intent.setClass(SearchMailListActivity.this, ComInfoActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    recyclerView.setAdapter(mailGroupAdapter);
                                    // An empty result array hides the list and shows nodataLay
                                    // instead.
                                    if (datas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Non-200 bodies are read as ErrorResponse; the null check covers
                                // Gson returning null for an empty body.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network failure only the loading indicator is removed; no
                            // message is shown and earlier results stay.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            // Only building the JSON body can throw here, and in that case the request is never
            // sent.
            e.printStackTrace();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with non-blank text starts a search; "  ann "
                // is searched and saved as "ann".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText().toString().trim().length() != 0) {
                        key = v.getText().toString().trim();
                        getData(key);
                        // Saving before initHistory makes the new term appear first when the list
                        // is rebuilt.
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // cancal is GONE only in the idle state, so back closes the screen there and
                // otherwise returns to the idle panel.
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
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirm dialog opens only when stored history is non-empty.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = dialogView.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    // This cancal is the dialog's own button and shadows the activity field of the
                    // same name.
                    TextView cancal = dialogView.findViewById(R.id.cancal);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    deletdialog.setContentView(dialogView);
                    deletdialog.show();
                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                            // Stores an empty history and rebuilds the list from storage.
                            FileUtils.savess(SearchMailListActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Kept in a field so the dialog's button listeners can dismiss it.
     */
    Dialog deletdialog;

    /**
     * Prepends the term to the stored history. For example, "b" with stored "a," gives "b,a,".
     * Nothing is written when the term is empty or the history already holds the term as an entry.
     */
    public void save(String readss) {
        // Reads the stored history so the new term can be checked against it and placed in front.
        String historyss = FileUtils.readss(this);
        StringBuilder sb = new StringBuilder(readss);
        sb.append("," + historyss);
        // Wrapping both sides in commas matches whole entries only: with stored "a,b," the term
        // "b" finds ",b," in ",a,b," and nothing is written, while "ab" has no ",ab," match and is
        // written as "ab,a,b,".
        if (!TextUtils.isEmpty(readss) && !("," + historyss).contains("," + readss + ",")) {
            FileUtils.savess(this, sb.toString());
        }
    }
}
