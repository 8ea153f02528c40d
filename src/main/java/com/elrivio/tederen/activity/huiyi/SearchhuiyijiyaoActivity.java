/*
 * Searches meeting summary records for a keyword within one meeting and keeps a comma-separated
 * search history. A search starts in one of two ways: the keyboard's search action or a tap on a
 * history entry. Either way it stores the keyword in key, resets page to 1, calls getData and
 * swaps the history panel for the result panel. getData appends each returned page to datas, which
 * the adapter displays, and the adapter's load-more callback asks for the next page with the same
 * key. Returning from the details or edit screen with RESULT_OK reloads page 1. History is read
 * and written through FileUtils.readss and savess.
 */
package com.elrivio.tederen.activity.huiyi;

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
import com.elrivio.tederen.activity.huiyi.adapter.HuiyijiyaoAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyijiyaoModle;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchhuiyijiyaoActivity extends MyActivity {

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
     * Last submitted keyword. It is reused by load-more and by the reload after a child screen
     * returns, and stays empty until the first search.
     */
    String key = "";
    HuiyijiyaoAdapter wodehuiyiAdapter;
    /**
     * Backing list shared with wodehuiyiAdapter. getData changes it in place and then notifies the
     * adapter, so the list must not be replaced with a new instance.
     */
    List<HuiyijiyaoModle> datas;
    Dialog deletdialog;

    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Meeting id from the launching intent's "id" extra, 0 when absent. It is sent as meetingId on
     * every request.
     */
    int meetId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        initHistory();
        // This is read after initHistory but before any getData call, so every request carries the
        // right meetingId.
        meetId = getIntent().getIntExtra("id", 0);

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given the same datas instance that getData fills, so clearing or
        // appending to it followed by a notify call is enough to refresh the list.
        wodehuiyiAdapter = new HuiyijiyaoAdapter(datas, userId);
        wodehuiyiAdapter.openLoadAnimation();
        wodehuiyiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both item actions use request code 10003, so onActivityResult handles a
                    // return from either one the same way.
                    case R.id.lay:
                        Intent intent = new Intent(SearchhuiyijiyaoActivity.this, HuiyijiyaoDetailsActivity.class);
                        intent.putExtra("id", ((HuiyijiyaoModle) adapter.getData().get(position)).getId());
                        startActivityForResult(intent, 10003);
                        break;
                    case R.id.bianji:
                        Intent intent2 = new Intent();
                        intent2.putExtra("type", "up");
                        intent2.putExtra("edittype", 400);
                        // The edit screen gets the id as a String (concatenated with ""), while
                        // the details screen gets the raw value.
                        intent2.putExtra("id", ((HuiyijiyaoModle) adapter.getData().get(position)).getId() + "");
                        intent2.setClass(SearchhuiyijiyaoActivity.this, AddHuiyijiyaoActivity.class);
                        startActivityForResult(intent2, 10003);
                        break;
                }
            }
        });
        // Load-more calls getData with the current key and page. page was already advanced by the
        // last full page, so this asks for the next one.
        wodehuiyiAdapter.setOnLoadMoreListener(() ->
                getData(key), recyclerView);
        recyclerView.setAdapter(wodehuiyiAdapter);
    }

    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // page is reset before getData so the response clears the previous results instead
                // of appending to them.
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

        // history is stored as a comma-separated list
        String history = FileUtils.readss(this);
        // An empty store gives no entries. split drops trailing empty strings, so a stored "b,a,"
        // gives the two entries b and a.
        if (history.length() > 0) {
            String[] datas = history.split(",");
            for (int i = 0; i < datas.length; i++) {
                historyDatas.add(datas[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
        int count = historyDatas.size();
    }


    /**
     * Fetches page `page` of size `pagenum` for keyword and meetId. On success it appends the
     * results to datas and updates the adapter's load-more state, advancing page only when a full
     * page arrived.
     */
    private void getData(String keyword) {
        showLoading();

        OkGo.<String>get("https://api.example/api/app/meeting/summary/list")
                .params("keyword", keyword)
                .params("typeId", 0)
                .params("meetingId", meetId)
                .params("page", page)
                .params("perPage", pagenum)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The first page replaces the results. The adapter is notified
                                // right away so the later range insert counts from an empty list.
                                if (page == 1) {
                                    datas.clear();
                                    wodehuiyiAdapter.notifyDataSetChanged();
                                }
                                JSONArray array = new JSONArray(response.body());
                                for (int i = 0; i < array.length(); i++) {
                                    HuiyijiyaoModle modle = new Gson().fromJson(array.get(i).toString(), HuiyijiyaoModle.class);
                                    datas.add(modle);
                                }
                                // With pagenum 10, a 10-item response calls loadMoreComplete and
                                // moves page from 1 to 2. A 4-item response calls loadMoreEnd and
                                // leaves page as it is. An empty one ends loading without
                                // inserting anything.
                                if (array.length() == 0) {
                                    wodehuiyiAdapter.loadMoreEnd();
                                } else {
                                    // Each new item was appended at the end, so the inserted range
                                    // starts at the old size: 12 items after a 2-item page gives
                                    // position 10, count 2.
                                    wodehuiyiAdapter.notifyItemRangeInserted(datas.size() - array.length(), array.length());
                                    if (array.length() >= pagenum) {
                                        wodehuiyiAdapter.loadMoreComplete();
                                        page++;
                                    } else {
                                        wodehuiyiAdapter.loadMoreEnd();
                                    }
                                }
                                // The empty-state view follows the total list size, not only the
                                // latest page.
                                if (datas.size() > 0) {
                                    nodataLay.setVisibility(View.GONE);
                                } else {
                                    nodataLay.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 body is parsed as an ErrorResponse, and its message is
                            // toasted only when parsing gives a non-null object.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // page is not advanced on failure, so a retry from the adapter asks for
                        // the same page again.
                        wodehuiyiAdapter.loadMoreFail();
                    }
                });
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //如果是回车事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() != 0) {
                        // The trimmed text becomes key, so surrounding spaces never reach the
                        // request or the history.
                        key = v.getText().toString().trim();
                        page = 1;
                        getData(key);
                        // save writes the entry first, and initHistory then rebuilds the history
                        // list and its adapter from the store, so the new entry shows up.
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


    @OnClick({R.id.cancal, R.id.clear_history, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel clears the field and returns to the history panel; the results already in
            // datas are kept.
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // cancal is visible exactly while the result panel is shown. So back closes the
                // screen only from the history panel, and from the result panel it acts like
                // cancel.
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
                // The confirmation dialog is shown only when there is stored history.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);

                    ((TextView) dialogView.findViewById(R.id.content)).setText("确定删除搜索历史？");

                    // This local cancal is the dialog's button and hides the activity field of the
                    // same name inside this block.
                    TextView cancal = dialogView.findViewById(R.id.cancal);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    deletdialog.setContentView(dialogView);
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
                            // Writing an empty string clears the store, and initHistory then
                            // rebuilds an empty history list from it.
                            FileUtils.savess(SearchhuiyijiyaoActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });

                }
                break;
        }
    }

    /**
     * Prepends str to the stored list, e.g. stored "a," plus "b" becomes "b,a,". If str is already
     * a whole entry in the store, nothing is written and the order stays unchanged.
     */
    public void save(String str) {
        String string = FileUtils.readss(this);
        StringBuilder sb = new StringBuilder(str).append("," + string);
        // An empty str writes nothing, even though the builder above was already formed.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Wrapping both sides in commas matches only whole entries: with "ab," stored, ",ab," does
        // not contain ",a,", so "a" is still saved.
        if (!("," + string).contains("," + str + ",")) {
            FileUtils.savess(this, sb.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns trigger a reload, and only for request code 10003. The reload
        // resets page to 1 so the current key's results are replaced.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    page = 1;
                    getData(key);
                    break;
                default:
                    break;
            }
        }
    }
}
