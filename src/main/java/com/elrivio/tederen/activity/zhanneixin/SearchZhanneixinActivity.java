/*
 * Lets the user search messages by keyword and keeps a comma-separated history of past terms in
 * local storage under the key "ZNXSS". Submitting a term from the keyboard, or tapping a history
 * row, resets paging, rebuilds the result adapter and posts a search. It also switches the screen
 * from the history panel to the results panel. Results page in through load-more, and row taps
 * open an editor, a detail screen or a folder view. When any of these returns RESULT_OK, or a
 * restore request succeeds, page 1 is fetched again for the last term and RESULT_OK is passed on
 * to this screen's caller.
 */
package com.elrivio.tederen.activity.zhanneixin;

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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.zhanneixin.adapter.ZhanneixinSearchListAdapter;
import com.elrivio.tederen.activity.zhanneixin.modle.ZhanneixinModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchZhanneixinActivity extends MyActivity {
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
    /**
     * Result adapter and its backing list. Both are replaced by initdata on every new search, so
     * getData must run only after initdata has built them.
     */
    ZhanneixinSearchListAdapter noticePersionAdapter;
    List<ZhanneixinModle.ItemsBean> persionDatas;
    /**
     * Last parsed search response. Its total drives the load-more decision in getData.
     */
    ZhanneixinModle noticePersionListModle;
    @BindView(R.id.cancal)
    TextView cancal;

    MailSearchHistoryAdapter historyAdapter;
    /**
     * History rows. initHistory rebuilds this list from storage each time it runs.
     */
    List<String> historyDatas;
    Dialog deletdialog;
    /**
     * Term of the most recent search, starting empty. The restore callback and onActivityResult
     * reload with it, so it must be set before either can fire.
     */
    String key="";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the saved terms into the history panel, then gives the search box focus so typing
        // can start at once.
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

    }

    /**
     * Builds a fresh list and adapter tied to the search term, so rows from an earlier search are
     * dropped. The load-more hook reuses the same term and relies on getData having already
     * advanced the page counter.
     */
    private void initdata(String key) {
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        noticePersionAdapter = new ZhanneixinSearchListAdapter(persionDatas,key);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnLoadMoreListener(() -> getData(key), recyclerView);
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Taps on rows in choose mode are ignored. Status 2 opens the editor, and its
                    // two branches differ only in the send label, which is picked by whether the
                    // source id is 0. Any other status marks the row read locally and opens the
                    // detail screen, passing on the type and folder id this screen was started
                    // with.
                    case R.id.content_lay://内容区域
                        if (!persionDatas.get(position).isChoseType()){
                            if (persionDatas.get(position).getMissiveStatus()==2){
                                if (persionDatas.get(position).getSourceId() == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("type", "up");
                                    intent.putExtra("edittype", 6);
                                    intent.putExtra("send", "发送");
                                    intent.putExtra("huifu", "3");
                                    intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                    intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                    intent.setClass(SearchZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                    startActivityForResult(intent, 10002);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("type", "up");
                                    intent.putExtra("edittype", 6);
                                    intent.putExtra("send", "完成");
                                    intent.putExtra("huifu", "3");
                                    intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                                    intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                                    intent.setClass(SearchZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                                    startActivityForResult(intent, 10002);
                                }
                            }else {
                                // The row is refreshed before leaving, so it shows as read even if
                                // the detail screen returns without RESULT_OK.
                                persionDatas.get(position).setIsRead(true);
                                noticePersionAdapter.notifyItemChanged(position);
                                Intent intent=new Intent();
                                intent.putExtra("id",persionDatas.get(position).getMiddleId());
                                intent.putExtra("userId", persionDatas.get(position).getMiddleId());
                                intent.putExtra("myuserId", persionDatas.get(position).getSendUserId());
                                intent.putExtra("MissiveType",persionDatas.get(position).getMissiveType());
                                intent.putExtra("type",getIntent().getIntExtra("type",1));
                                intent.putExtra("fid",getIntent().getIntExtra("FolderId",0));
                                intent.setClass(SearchZhanneixinActivity.this,ZhanneixinDetailsActivity.class);
                                startActivityForResult(intent,10002);
                            }
                        }
                        break;
                    // Folder rows open that folder's list under request code 10004, unless the row
                    // is in choose mode.
                    case R.id.fz_content_lay://分组内容区域
                        if (!persionDatas.get(position).isChoseType()){
                            Intent intent=new Intent();
                            intent.putExtra("fid",persionDatas.get(position).getId());
                            intent.putExtra("title",persionDatas.get(position).getFolderName());
                            intent.setClass(SearchZhanneixinActivity.this,ZhanneixinActivity.class);
                            startActivityForResult(intent,10004);
                        }
                        break;
                    case R.id.huifu://恢复
                        persionHuifu(persionDatas.get(position).getId());
                        break;
                    case R.id.bianji://编辑
                        // This is the same editor launch as a status-2 tap, but without the
                        // choose-mode check.
                        if (persionDatas.get(position).getSourceId() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("type", "up");
                            intent.putExtra("edittype", 6);
                            intent.putExtra("send", "发送");
                            intent.putExtra("huifu", "3");
                            intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                            intent.putExtra("id",  persionDatas.get(position).getMiddleId()  + "");
                            intent.setClass(SearchZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                            startActivityForResult(intent, 10002);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("type", "up");
                            intent.putExtra("edittype", 6);
                            intent.putExtra("send", "完成");
                            intent.putExtra("huifu", "3");
                            intent.putExtra("MissiveType", persionDatas.get(position).getMissiveType());
                            intent.putExtra("id", persionDatas.get(position).getMiddleId() + "");
                            intent.setClass(SearchZhanneixinActivity.this, AddHuiyijiyaoActivity.class);
                            startActivityForResult(intent, 10002);
                        }
                        break;

                }
            }
        });
        recyclerView.setAdapter(noticePersionAdapter);
    }


    /*恢复*/
    private void persionHuifu(int id) {
        // Restores one item by posting its id as a one-element MiddleIds list with FolderType 5.
        // Only a 200 reply whose body is exactly "true" counts as success; it reloads page 1 for
        // the current term and sets RESULT_OK. A non-200 reply is parsed as an ErrorResponse and
        // its message is toasted. The try block catches the JSONException that JSONObject.put can
        // throw.
        try {
            PostRequest postRequest = OkGo.post("https://api.example/api/app/middle/recover-delete");
            postRequest.upJson(new JSONObject()
                    .put("FolderType", 5)
                    .put("MiddleIds", new JSONArray().put(id))
            );
            postRequest.headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        if ("true".equals(response.body())) {
                            page = 1;
                            getData(key);
                            setResult(Activity.RESULT_OK);
                        }
                    } else {
                        dismissLoading();
                        ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (response1 != null) {
                            showToast(response1.getMessage());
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


    /**
     * Recreates the history list and adapter and refills them from storage. Terms are stored
     * joined by commas with a trailing comma, e.g. "c,b,a,"; split drops the trailing empty piece,
     * which gives three rows. An empty stored string leaves the list empty, and that is how
     * clearing the history shows up.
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
                // A history tap runs the same search as the keyboard action, but it does not save
                // the term again, so the history order stays as it is.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Puts the cursor after the filled-in term.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String readss = FileUtils.readss(this, "ZNXSS");
        if (readss.length() > 0) {
            String[] split = readss.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Posts page `page` with 20 results per page for the term. The search type and folder id come
     * from this screen's start intent, with defaults 1 and 0.
     */
    private void getData(String key) {
        showLoading();
        try {
            PostRequest postRequest = OkGo.post("https://api.example/api/app/missive/search");
            postRequest.upJson(new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 20)
                    .put("SearchType", getIntent().getIntExtra("type", 1))
                    .put("FolderId", getIntent().getIntExtra("FolderId", 0))
                    .put("Key", key)
            );
            postRequest.headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    noticePersionListModle = new Gson().fromJson(response.body(), ZhanneixinModle.class);
                    if (response.code() == 200) {
                        if (noticePersionListModle != null) {
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                persionDatas.clear();
                                noticePersionAdapter.notifyDataSetChanged();
                            }
                            persionDatas.addAll(noticePersionListModle.getItems());
                            // After each page, every row, not only the new ones, is marked type 2.
                            for (int i=0;i<persionDatas.size();i++){
                                persionDatas.get(i).setType(2);
                            }
                            // The range starts at the list size before the append: with 20 rows
                            // held and 20 new items, rows 20 to 39 are announced.
                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                            if (persionDatas.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLay.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                nodataLay.setVisibility(View.VISIBLE);
                            }

                            // Paging goes on while fewer rows are held than the server total. With
                            // a total of 45: page 1 gives 20 rows, so page becomes 2; page 2 gives
                            // 40, so page becomes 3; page 3 gives 45 and load-more ends. The page
                            // counter advances only here, so a failed request asks for the same
                            // page again.
                            if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                noticePersionAdapter.loadMoreComplete();
                                page++;
                            } else {
                                noticePersionAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A non-200 reply is read as an ErrorResponse and its message is toasted;
                        // the list is left unchanged.
                        ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (response1 != null) {
                            showToast(response1.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A transport failure only hides the loading indicator.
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
        // Sets the right-hand clear icon of the search box.
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() != 0) {
                        page = 1;
                        key = v.getText().toString().trim();
                        initdata(key);
                        getData(key);
                        // The term is saved before initHistory reloads storage, so a new term
                        // appears at the top of the history list at once.
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the editor action to its default handling as well.
                return false;
            }
        });
    }

    @OnClick({ R.id.cancal,R.id.clear_history, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The cancel button's visibility marks results mode. From the history panel, back
                // leaves the screen; from the results panel, it only returns to history.
                if(cancal.getVisibility()==View.GONE){
                    finish();
                }else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }

                break;
            case R.id.clear_history:
                //清空历史
                if (!FileUtils.readss(this, "ZNXSS").equals("")) {
                    deletdialog = new Dialog(this);
                    View dview = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = dview.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    // This local view is the dialog's cancel button and hides the activity field
                    // of the same name.
                    TextView cancal = dview.findViewById(R.id.cancal);
                    TextView submit = dview.findViewById(R.id.submit);
                    deletdialog.setContentView(dview);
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
                            // Storing an empty string and reloading empties the history panel.
                            FileUtils.savess(SearchZhanneixinActivity.this, "", "ZNXSS");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;

            case R.id.cancal:
                // Cancel returns to the history panel without finishing. The results stay in the
                // adapter until the next search rebuilds it.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Prepends the term to the stored history. For example, with "b,a," stored, saving "c" stores
     * "c,b,a,". Saving "a" writes nothing, because "a" is already a stored entry.
     */
    public void save(String currStr) {
        String tt = FileUtils.readss(this, "ZNXSS");
        StringBuilder s = new StringBuilder(currStr).append("," + tt);
        if (!TextUtils.isEmpty(currStr) && !("," + tt).contains("," + currStr + ",")) {
            FileUtils.savess(this, s.toString(), "ZNXSS");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10002 comes from the editor and detail screens, and 10004 from a folder.
        // Only RESULT_OK from one of these reloads page 1 with the last term, and the OK is passed
        // on to this screen's own caller.
        if (resultCode == Activity.RESULT_OK && (requestCode == 10002|| requestCode == 10004)) {
            page = 1;
            getData(key);
            setResult(Activity.RESULT_OK);
        }

    }
}
