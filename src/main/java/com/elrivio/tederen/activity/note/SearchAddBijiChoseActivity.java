/*
 * Lets the user search notes by keyword within one folder and return a single chosen result to the
 * caller. initData reads the folder id from the "fid" extra and shows the saved search history. A
 * keyboard search or a tap on a history entry resets page to 1, rebuilds the result list and
 * adapter with initdata, and then calls getData. getData posts the key, page and folder to the
 * search endpoint and appends up to 20 results per call; the adapter's load-more calls getData
 * again for later pages. Tapping an item's content_lay returns a one-element list under "list"
 * with RESULT_OK. History is a comma-joined string kept through FileUtils, added to by save and
 * cleared through a confirm dialog.
 */
package com.elrivio.tederen.activity.note;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.note.adapter.SearchMyChoseBijiAdapter;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchAddBijiChoseActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MyNoteBean noticePersionListModle;
    SearchMyChoseBijiAdapter noticePersionAdapter;
    List<MyNoteBean.ItemsBean> persionDatas;
    MailSearchHistoryAdapter historyAdapter;

    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    List<String> historyDatas;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    /**
     * Last submitted search term, taken from the edit box or from a history entry.
     */
    String key = "";
    Dialog deletdialog;
    /**
     * Screen width in pixels, measured in initWidget and handed to each result adapter that
     * initdata creates.
     */
    int widthPixels;

    /**
     * Rebuilt on every pick, so it always holds exactly the one tapped item.
     */
    ArrayList<MyNoteBean.ItemsBean> chosedata;

    /**
     * Folder id from the "fid" extra, 0 when the extra is absent; it is sent as FolderId in every
     * search request.
     */
    int getFid=0;


    @Override
    protected void initWidget() {
        super.initWidget();
        // The width is measured once and read later, when initdata builds the result adapter.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty or whitespace-only input is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && v.getText().toString().trim().length() != 0) {
                    // Resetting page before the request makes getData fetch the first page, and
                    // makes onSuccess clear the list rather than append to it.
                    page = 1;
                    key = v.getText().toString().trim();
                    // initdata must run before getData, because it creates the new persionDatas
                    // list and adapter that onSuccess fills.
                    initdata(key);
                    getData(key);
                    // The term is saved before initHistory reloads, so the new entry shows first
                    // in the history list.
                    save(v.getText().toString().trim());
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                // Returning false lets the default handling of the editor action run as well.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getFid=getIntent().getIntExtra("fid",0);
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    private void initdata(String key) {
        // A new list and adapter are made for each search, which drops earlier results; the
        // load-more listener captures this key.
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SearchMyChoseBijiAdapter(persionDatas,key,widthPixels);
        noticePersionAdapter.openLoadAnimation();
        // Load-more requests the page that the previous onSuccess has already advanced, using the
        // captured key.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getData(key);
        }, recyclerView);
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content_lay:
                        // The item is wrapped in an ArrayList because putSerializable needs a
                        // Serializable value, and the caller reads it back under "list".
                        chosedata = new ArrayList<>();
                        chosedata.add(persionDatas.get(position));
                        Intent result=new Intent();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("list",chosedata);
                        result.putExtras(bundle);
                        setResult(RESULT_OK,result);
                        finish();
                        break;
                }
            }
        });
        recyclerView.setAdapter(noticePersionAdapter);
    }

    private void initHistory() {
        // The list is rebuilt from storage on each call, so it reflects any save or clear that
        // just happened.
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the same steps as a keyboard search but skips save, since the entry is
                // already stored.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String readss = FileUtils.readss(this);
        // The length check matters because splitting an empty string yields one empty entry. For a
        // non-empty store, the trailing comma that save writes is dropped by split, so "y,x,"
        // gives the two entries "y" and "x".
        if (readss.length() > 0) {
            String[] split = readss.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void getData(String key) {
        // dismissLoading is called in both onSuccess and onError.
        showLoading();
        try {
            // Each request asks for up to 20 items of the given page, filtered by key and folder
            // id.
            PostRequest<String> headers = OkGo.<String>post("https://notes.example/api/app/note/search").upJson(new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 20)
                    .put("SearchKey", key)
					.put("FolderId",getFid)
            ).headers("Authorization", token);
            headers.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The body is parsed as a note list before the status code is checked; a
                    // non-200 body is parsed again as an ErrorResponse below.
                    noticePersionListModle = new Gson().fromJson(response.body(), MyNoteBean.class);
                    if (response.code() == 200) {
                        // A first-page response replaces the list, so repeating a search does not
                        // duplicate results.
                        if (page == 1) {
                            persionDatas.clear();
                            noticePersionAdapter.notifyDataSetChanged();
                        }
                        if (noticePersionListModle != null) {
                            for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                // Items whose AttributeValue is 2 get TYPE_FOILDER and all others
                                // get TYPE_WB; every item starts unselected.
                                if (noticePersionListModle.getItems().get(i).getAttributeValue()==2){
                                    noticePersionListModle.getItems().get(i).setType(SearchMyChoseBijiAdapter.TYPE_FOILDER);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                }else {
                                    noticePersionListModle.getItems().get(i).setType(SearchMyChoseBijiAdapter.TYPE_WB);
                                    noticePersionListModle.getItems().get(i).setSelected(false);
                                    persionDatas.add(noticePersionListModle.getItems().get(i));
                                }
                            }
                            // The insert range starts at the new size minus the batch size; for
                            // example, 20 items already shown plus 20 new ones gives start 20 and
                            // count 20.
                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                            Log.e("persionDatassiz",""+persionDatas.size());
                            if (persionDatas.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLay.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                nodataLay.setVisibility(View.VISIBLE);
                            }
                            // Paging ends on an empty batch or once the loaded count reaches the
                            // total. With a total of 45, page advances after 20 and after 40
                            // items, and loading ends at 45.
                            if (noticePersionListModle.getItems().size() == 0) {
                                noticePersionAdapter.loadMoreEnd();
                            } else {
                                if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                    noticePersionAdapter.loadMoreComplete();
                                    page++;
                                } else {
                                    noticePersionAdapter.loadMoreEnd();
                                }
                            }
                        }
                    } else {
                        ErrorResponse wErrorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (wErrorResponse != null) {
                            showToast(wErrorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    // page is left unchanged on failure, so the adapter's retry fetches the same
                    // page again.
                    noticePersionAdapter.loadMoreFail();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A visible cancel button means results are showing, so back returns to the
                // history view instead of closing the activity.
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
                // The confirm dialog is offered only when some history is stored.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View deletinflate = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = deletinflate.findViewById(R.id.content);
                    TextView dalog_cxtj_cancal_tv = deletinflate.findViewById(R.id.cancal);
                    TextView dalog_cxtj_submit_tv = deletinflate.findViewById(R.id.submit);
                    content.setText("确定删除历史？");
                    deletdialog.setContentView(deletinflate);
                    deletdialog.show();
                    dalog_cxtj_cancal_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                        }
                    });
                    dalog_cxtj_submit_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                            // Storing an empty string and then reloading empties the visible
                            // history list.
                            FileUtils.savess(SearchAddBijiChoseActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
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
     * Prepends the keyword unless it is already a whole entry in the store. E.g. with "" stored, "x"
     * stores "x,". Then "y" stores "y,x,". Then "x" again leaves it unchanged.
     */
    public void save(String keyword) {
        String s = FileUtils.readss(this);
        StringBuilder sb = new StringBuilder(keyword).append("," + s);
        if (!TextUtils.isEmpty(keyword)) {
            // Wrapping both sides in commas makes the match cover a whole entry: with "ab,x,"
            // stored, the keyword "b" looks for ",b," in ",ab,x," and finds nothing, so it is
            // saved.
            if (!("," + s).contains("," + keyword + ",")) {
                FileUtils.savess(this, sb.toString());
            }
        }
    }
}
