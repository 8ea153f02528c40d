/*
 * Searches the meeting history by keyword and keeps a comma-separated list of past keywords. The
 * screen switches between a history panel and a results panel, and the visibility of the cancel
 * view marks which one is showing; the back button reads that marker. A search from the keyboard
 * or a tapped history entry sets key, resets page to 1 and calls getData, which fills datas using
 * the same paging steps as the history screen; later pages reuse key. save and initHistory share
 * the stored string through FileUtils, so the history list is rebuilt after every save or clear.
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
import com.elrivio.tederen.activity.huiyi.adapter.LishihuiyiAdapter;
import com.elrivio.tederen.activity.huiyi.modle.MyHuiyiModle;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchLishihuiyiActivity extends MyActivity {

    List<MyHuiyiModle> datas;

    LishihuiyiAdapter wodehuiyiAdapter;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * The last submitted keyword. Load-more and the refresh after returning from details both
     * search with it, so it is set before page is reset and getData is called.
     */
    String key = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Past keywords parsed from storage; each initHistory call replaces this with a new list.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    Dialog deletdialog;
    @BindView(R.id.cancal)
    TextView cancal;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        // History is loaded first so that panel is filled on open; no result page is requested
        // until the user searches.
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        datas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(SearchLishihuiyiActivity.this));
        wodehuiyiAdapter = new LishihuiyiAdapter(datas,userId);
        wodehuiyiAdapter.openLoadAnimation();
        wodehuiyiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent huiyidetail = new Intent(SearchLishihuiyiActivity.this,HuiyiDetailsActivity.class);
                huiyidetail.putExtra("id",((MyHuiyiModle) adapter.getData().get(position)).getId());
                huiyidetail .putExtra("Status", ((MyHuiyiModle) adapter.getData().get(position)).getStatus());
                startActivityForResult(huiyidetail, 10002);
            }
        });
        // Later pages search with whatever key holds at that moment.
        wodehuiyiAdapter.setOnLoadMoreListener(() -> getData(key), recyclerView);
        recyclerView.setAdapter(wodehuiyiAdapter);
    }

    /**
     * Creates a new list and adapter on each call and attaches them, so calling it again after
     * save or clear replaces the shown entries instead of adding to them.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(SearchLishihuiyiActivity.this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped entry runs its search directly and is not saved again, since it was
                // read from storage.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Places the cursor after the restored text.
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String read = FileUtils.readss(this);
        if (read.length() > 0) {
            // Keywords are stored comma-joined with the newest first. Example: "b,a," splits to
            // ["b", "a"], because String.split drops trailing empty strings.
            String[] split = read.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
        int size = historyDatas.size();
    }



    private void getData(String searchKey) {
        showLoading();
        // Same request as the history screen, but with the search keyword filled in.
        OkGo.<String>get("https://app.example/api/app/meeting/history")//
                .params("keyword", searchKey)
                .params("page",page)
                .params("perPage", pagenum)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            try {
                                // The first page clears the old results, so a new keyword does not
                                // mix with the previous one's rows.
                                if (page == 1) {
                                    datas.clear();
                                    wodehuiyiAdapter.notifyDataSetChanged();
                                }

                                JSONArray js = new JSONArray(response.body()) ;
                                for (int i = 0 ; i < js.length() ; i++){
                                    MyHuiyiModle apply = new Gson().fromJson(js.get(i).toString(),MyHuiyiModle.class);
                                    datas.add(apply);
                                }
                                if (js.length() == 0) {
                                    wodehuiyiAdapter.loadMoreEnd(); //把isLoadMoreEnd置为true
                                }else {
                                    int curadapters = datas.size();// 总条数
                                    int lastadapter = js.length();// 新加载的元素个数
                                    // New rows start at the old size. Example: 10 held and 10 new
                                    // gives size 20, insert at 10, count 10.
                                    int inserpostition = curadapters - lastadapter;// 插入位置（当前总条数减去新列表的元素个数）
                                    wodehuiyiAdapter.notifyItemRangeInserted(inserpostition, lastadapter);
                                    // Only a full page advances page; a short or empty page ends
                                    // load-more for this keyword.
                                    if (js.length() >= pagenum) {
                                        wodehuiyiAdapter.loadMoreComplete();
                                        page++;
                                    }else {
                                        wodehuiyiAdapter.loadMoreEnd();
                                    }
                                }

                                // The empty-state text shows when the search returned nothing at
                                // all.
                                if (datas.size() > 0) {
                                    nodataLay.setVisibility(View.GONE);
                                } else {
                                    nodataLay.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            // A non-200 body is read as ErrorResponse and its message is toasted
                            // if the parse result is not null.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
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
                // Only the keyboard's search action starts a search; other actions go straight to
                // the final return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    // The trimmed text is used for both the query and storage, so "  abc "
                    // searches and saves as "abc".
                    key = v.getText().toString().trim();
                    page = 1;
                    getData(key);
                    // Saving before initHistory puts the new keyword at the top of the history
                    // list right away.
                    save(v.getText().toString().trim());
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }

                // Returning false does not consume the action, so default handling still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.clear_history,R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the box and shows the history panel again; the result rows are left in datas.
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                // A hidden cancel view means the history panel is showing, so back leaves the
                // screen; otherwise back acts like cancel.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                }else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_history:
                String read = FileUtils.readss(SearchLishihuiyiActivity.this);
                // The confirmation dialog appears only when something is stored.
                if (!read.equals("")) {
                    deletdialog = new Dialog(SearchLishihuiyiActivity.this);
                    deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View inflate = LayoutInflater.from(SearchLishihuiyiActivity.this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = inflate.findViewById(R.id.content);
                    content.setText("确定删除搜索历史？");
                    // This cancal is the dialog's own button, a local variable that shadows the
                    // field of the same name.
                    TextView cancal = inflate.findViewById(R.id.cancal);
                    TextView submit = inflate.findViewById(R.id.submit);
                    deletdialog.setContentView(inflate);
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
                            // The stored history is overwritten with nothing, and initHistory then
                            // rebuilds an empty list.
                            FileUtils.savess(SearchLishihuiyiActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;

        }
    }

    //每次只能保存一个关键字
    public void save(String key) {
        String sp = FileUtils.readss(SearchLishihuiyiActivity.this);
        // The new key goes in front of the old value with a comma between. Example: stored "a,"
        // and key "b" give "b,a,"; key "a" is found as ",a," inside ",a," and nothing is written.
        StringBuilder allKey = new StringBuilder(key).append(","+sp);

        if (!TextUtils.isEmpty(key)) {
            // The duplicate test matches the whole key between commas. A match leaves
            // storage unchanged.
            if ((","+sp).contains(","+key+",")) {

            } else {
                FileUtils.savess(this, allKey.toString());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After the details screen returns OK, the current keyword's results reload from page
            // 1.
            if (requestCode == 10002) {
                page = 1;
                getData(key);
            }
        }
    }
}
