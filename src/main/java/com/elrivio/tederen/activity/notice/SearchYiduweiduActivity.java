/*
 * Runs a keyword search over one tab's people on a notice and keeps a local keyword history.
 * initWidget reads the extras and hooks the keyboard's search action; initData builds the result
 * list and then calls initHistory. A search calls getData, which posts asynchronously and fills
 * datas when the reply comes; save and initHistory run straight after, before that reply arrives.
 * The fields key, datas and historyDatas link the callbacks, and onViewClicked switches the panels
 * back or clears the history behind a confirm dialog.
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
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.notice.adapter.SerchYiduweiduAdapter;
import com.elrivio.tederen.activity.notice.modle.YiduWeiduModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search among the read or unread recipients of a notice. Started by activity/NoticeWeiduActivity
 * with the extras NoticeId (String) and readType (int, 1 read / 2 unread: the tab that was showing).
 * The history panel (keywords stored under "TZYDSS") and the result panel show one at a time; the
 * visibility of cancal tells which. A tap on a person opens ComInfoActivity (the row registers no child views).
 */
public class SearchYiduweiduActivity extends MyActivity {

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

    /** The history store key of this screen. */
    private static final String HISTORY_KEY = "TZYDSS";

    /**
     * The result adapter holds this one list; getData clears and refills it in place, so
     * notifyDataSetChanged is enough to show new rows.
     */
    List<YiduWeiduModle> datas;
    SerchYiduweiduAdapter adapter;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Replaced by a new list on each initHistory call, together with a new adapter bound to it.
     */
    List<String> historyDatas;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    Dialog deletdialog;

    String noticeId;
    // 1已读 2未读
    int readType = 1;
    /**
     * The last searched keyword, set by the search action or by a history tap.
     */
    String key = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        noticeId = getIntent().getStringExtra("NoticeId");
        // A missing readType extra gives 1, which also picks the first hint below.
        readType = getIntent().getIntExtra("readType", 1);
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        // The hint depends only on whether readType equals 1; any other value gets the second
        // hint.
        etSearch.setHint(readType == 1 ? "搜索已读人员" : "搜索未读人员");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with some text starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    // The trimmed text is both the request keyword and the history entry, so "  ab
                    // " is searched and stored as "ab".
                    key = v.getText().toString().trim();
                    getData(key);
                    // save does not wait for getData's reply, so a keyword enters the history even
                    // when the request fails.
                    save(key);
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new ArrayList<>();
        // The list is made non-focusable so it does not take focus from the search field, which
        // requests it at the end of initData.
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SerchYiduweiduAdapter(datas);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The user id goes out as a String extra: user id 42 is sent as "42".
                intent.putExtra("id", "" + datas.get(position).getUserId());
                intent.setClass(SearchYiduweiduActivity.this, ComInfoActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Rebuilds the history list from the store; runs again after a save and after clearing.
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
                // A history tap searches again without calling save, so the stored order does not
                // change.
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
        // Stored newest first as "c,b,a,".
        String history = FileUtils.readss(this, HISTORY_KEY);
        // An empty store is skipped, since splitting "" would give one empty entry; for "c,b,a,"
        // split drops the trailing empty string and yields c, b, a.
        if (history.length() > 0) {
            String[] arr = history.split(",");
            for (int i = 0; i < arr.length; i++) {
                historyDatas.add(arr[i]);
            }
        }
        // The rows are added after the adapter was set, so this call is what makes them appear.
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the tab's ReadType and the NoticeId with the keyword (Key), and shows the people whose
     * name contains the keyword. The returned rows are matched here as well, so the result is
     * right whether or not the server filters by Key.
     */
    private void getData(final String content) {
        try {
            showLoading();
            // token is not declared here and comes from the base activity; JSONObject.put can
            // throw JSONException, which falls to the outer catch that hides the loading
            // indicator.
            OkGo.<String>post(Api.NOTICEYIDUWEIDU)
                    .upJson(new JSONObject().put("ReadType", readType)
                            .put("NoticeId", noticeId)
                            .put("Key", content))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // The list is cleared before parsing, so a JSON error midway
                                // leaves only the rows read before it.
                                datas.clear();
                                try {
                                    JSONArray array = new JSONArray(response.body());
                                    // Matching ignores case under the default locale: with key
                                    // "bC", a name "ABc" lowers to "abc", contains "bc" and is
                                    // kept; a row with no name is always dropped.
                                    String lower = content.toLowerCase(Locale.getDefault());
                                    for (int i = 0; i < array.length(); i++) {
                                        YiduWeiduModle modle = new Gson().fromJson(array.get(i).toString(), YiduWeiduModle.class);
                                        if (modle.getName() == null || !modle.getName().toLowerCase(Locale.getDefault()).contains(lower)) {
                                            continue;
                                        }
                                        // The row remembers its tab (the time shows only for read
                                        // rows) and the key to colour.
                                        modle.setRead(readType);
                                        modle.setKey(content);
                                        // A missing LastModifiedDate becomes an empty string, so
                                        // later reads of it get "" rather than null.
                                        if (modle.getLastModifiedDate() == null) {
                                            modle.setLastModifiedDate("");
                                        }
                                        datas.add(modle);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                                nodataLay.setText("没有找到相关人员");
                                // The empty-result text shows only when no row is left, whether
                                // the server sent none, none matched or parsing failed early.
                                nodataLay.setVisibility(datas.size() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // Any other status is read as an error body; a message is toasted
                                // only when parsing gives an object, and an empty body gives null
                                // and shows nothing.
                                ErrorResponse response2 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response2 != null) {
                                    showToast(response2.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Only the loading indicator is hidden here; datas and the result
                            // panel keep what the previous search left.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // On the result panel, back returns to the history; on the history it leaves.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    // Clearing the text and showing the history panel again; hiding cancal makes
                    // the next back tap finish the activity.
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.cancal:
                // Same reset as back on the result panel, but this one never finishes the
                // activity.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // With nothing stored the tap does nothing and no dialog opens.
                if (FileUtils.readss(this, HISTORY_KEY).equals("")) {
                    return;
                }
                deletdialog = new Dialog(this);
                // A transparent window background leaves only the inflated layout's own look
                // visible.
                deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                ((TextView) inflate.findViewById(R.id.content)).setText("确定删除搜索历史？");
                TextView cancalview = inflate.findViewById(R.id.cancal);
                TextView submit = inflate.findViewById(R.id.submit);
                deletdialog.setContentView(inflate);
                deletdialog.show();
                cancalview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                        // Writing an empty string empties the store; initHistory then finds length
                        // 0 and shows an empty list.
                        FileUtils.savess(SearchYiduweiduActivity.this, "", HISTORY_KEY);
                        initHistory();
                        ToastUtils.show("删除成功！");
                    }
                });
                break;
        }
    }

    /**
     * Puts the keyword first in the stored history, unless it is empty or already stored.
     */
    public void save(String text) {
        // With "b,a," stored and text "c", the builder gives "c,b,a,"; with nothing stored it
        // gives "c,", so every entry ends with a comma.
        String old = FileUtils.readss(this, HISTORY_KEY);
        StringBuilder stringBuilder = new StringBuilder(text).append("," + old);
        // Matched as a whole entry, so "ab," stored does not hide a new "b".
        if (!TextUtils.isEmpty(text) && !("," + old).contains("," + text + ",")) {
            // A keyword already stored is not moved: searching "a" again leaves "c,b,a," as it
            // was.
            FileUtils.savess(this, stringBuilder.toString(), HISTORY_KEY);
        }
    }
}
