/*
 * Lets the user search groups and pick one. A search term comes from the keyboard's search action
 * or from a tapped history entry. initdata builds a fresh result list and adapter for it, then
 * getData posts the term, the current page and the folder id from the "fid" extra, and appends
 * each page that comes back. Picking a result opens AddHuiyijiyaoActivity with the zf extras this
 * screen received plus the group's id. When that screen returns RESULT_OK under request code
 * 10002, this one also returns RESULT_OK and closes. Past terms are kept as one comma-separated
 * string through FileUtils.readss and savess.
 */
package com.elrivio.tederen.activity.zhuanfa;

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
import com.elrivio.tederen.activity.xiaoZhu.adapter.XiaozhuSearchListAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchZhuanfaXiaozuActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Holds the last parsed response. Its getTotal is compared with the list size to decide
     * whether more pages remain.
     */
    XiaozhuModle noticePersionListModle;
    /**
     * Backing list for noticePersionAdapter. getData clears and appends to it and then notifies
     * the adapter, so the code relies on the adapter showing this same list.
     */
    List<XiaozhuModle.ItemsBean> persionDatas;
    XiaozhuSearchListAdapter noticePersionAdapter;
    /**
     * History terms in stored order, newest first, rebuilt by initHistory from the saved string.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * The last submitted term. The load-more callback uses the key captured by initdata, not this
     * field.
     */
    String key="";
    Dialog deletdialog;
    /**
     * Folder id from the "fid" extra, 0 if absent. It is sent as GroupFolderId with every search.
     */
    int getFid=0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        getFid=getIntent().getIntExtra("fid",0);
        initHistory();
        // Gives the search box focus on open so that typing goes there first.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }
    /**
     * Each call makes a new list and adapter, so results for an earlier term are dropped. The
     * load-more lambda captures this call's key, so later pages keep querying the same term. This
     * must run before getData, which writes into persionDatas and notifies noticePersionAdapter.
     */
    private void initdata(String key){
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new XiaozhuSearchListAdapter(persionDatas,key);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getData(key);
        }, recyclerView);
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result is set before the next screen opens, so this screen reports RESULT_OK
                // even if it is later closed by other means.
                setResult(RESULT_OK);
                Intent intent=new Intent();
                // Absent int extras are copied as 0 and absent string extras as null.
                intent.putExtra("zfid",getIntent().getIntExtra("zfid",0));
                intent.putExtra("zftype",getIntent().getIntExtra("zftype",0));
                intent.putExtra("zftitle",getIntent().getStringExtra("zftitle"));
                intent.putExtra("zfmiaoshu",getIntent().getStringExtra("zfmiaoshu"));
                intent.putExtra("zfminurl",getIntent().getStringExtra("zfminurl"));
                intent.putExtra("zffile",getIntent().getStringExtra("zffile"));
                intent.putExtra("iszf",true);
                intent.putExtra("type","add");
                intent.putExtra("edittype",7);
                intent.putExtra("zfuserid",getIntent().getIntExtra("zfuserid",0));
                // position indexes persionDatas directly; it matches the rows because the adapter
                // shows that list.
                intent.putExtra("xiaoZuid",persionDatas.get(position).getGroupId());
                intent.setClass(SearchZhuanfaXiaozuActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent,10002);
            }
        });
        recyclerView.setAdapter(noticePersionAdapter);
    }
    /**
     * Called on open, after each save and after clearing. Each call rebuilds the list and adapter
     * from storage, so the shown history matches the saved string at that point.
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
                // Resetting page to 1 makes getData clear the old results before it adds the first
                // page.
                page=1;
                key=historyDatas.get(position);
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
        String msg = FileUtils.readss(this);
        if (msg.length() > 0) {
            // split drops trailing empty strings, so a stored "b,a," gives the two entries b and
            // a, newest first.
            String str[] = msg.split(",");
            for (int i = 0; i < str.length; i++) {
                historyDatas.add(str[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }
    private void getData(String key) {
        showLoading();

        try {
            // The body asks for up to 40 items per page. JSONObject.put can throw JSONException,
            // which lands in the catch below and is only printed.
            PostRequest request = OkGo.post("https://app.example/api/app/group/find");
            request.upJson(new JSONObject()
                    .put("Page", page)
                    .put("PerPage", 40)
                    .put("Key", key)
                    .put("GroupFolderId", getFid)
            );
            request.headers("Authorization", token);
            request.execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissLoading();
                                    // The body is parsed before the status code is checked; a
                                    // non-200 body is parsed again below as an ErrorResponse.
                                    noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuModle.class);
                                    if (response.code() == 200) {
                                        if (noticePersionListModle != null) {
                                            // On the first page the old rows are cleared, so a new
                                            // search does not append to earlier results.
                                            if (page == 1) {
                                                persionDatas.clear();
                                                noticePersionAdapter.notifyDataSetChanged();
                                            }
                                            persionDatas.addAll(noticePersionListModle.getItems());
                                            // Every row in the list, not only the new ones, is set
                                            // to CONTENT, so all rows use the adapter's content
                                            // type.
                                            for(int i=0;i<persionDatas.size();i++){
                                                persionDatas.get(i).setType(XiaozhuSearchListAdapter.CONTENT);
                                            }
                                            // The inserted range starts where the new page begins.
                                            // With 40 rows already shown and 40 returned, the list
                                            // holds 80 and rows 40 to 79 are announced.
                                            noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                            if(persionDatas.size()>0){
                                                recyclerView.setVisibility(View.VISIBLE);
                                                nodataLay.setVisibility(View.GONE);
                                            }else {
                                                recyclerView.setVisibility(View.GONE);
                                                nodataLay.setVisibility(View.VISIBLE);
                                            }
                                            // Paging stops when the list reaches the server total.
                                            // With Total 95 and 40 per page, pages 1 and 2 bring
                                            // the list to 40 and 80 and each advances page; page 3
                                            // brings it to 95 and ends loading.
                                            if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                                noticePersionAdapter.loadMoreComplete();
                                                page++;
                                            } else {
                                                noticePersionAdapter.loadMoreEnd();
                                            }
                                        }
                                    } else {
                                        // A non-200 reply fails the load-more footer and shows the
                                        // server's message if the body parses.
                                        noticePersionAdapter.loadMoreFail();
                                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (errorResponse != null) {
                                            showToast(errorResponse.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A failed request hides the loading indicator and marks
                                    // load-more as failed. The list and page are left as they were.
                                    super.onError(response);
                                    dismissLoading();
                                    noticePersionAdapter.loadMoreFail();
                                }
                            }

            );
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false leaves the
                // action unconsumed for the editor's own handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if(v.getText().toString().trim().length()!=0){
                        page=1;
                        key=v.getText().toString().trim();
                        initdata(key);
                        getData(key);
                        // save runs before initHistory so that the rebuilt history list includes
                        // the new term.
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.cancal,R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // cancal is shown when a search runs and hidden on reset. Back therefore first
                // returns from results to the history view, and closes the screen only once
                // results are hidden.
                if (cancal.getVisibility() == View.GONE) {
                    //关闭窗体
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
                // The confirm dialog opens only when the stored history is not empty.
                if(!FileUtils.readss(SearchZhuanfaXiaozuActivity.this).equals("")){
                    deletdialog=new Dialog(SearchZhuanfaXiaozuActivity.this);
                    View view1 = LayoutInflater.from(SearchZhuanfaXiaozuActivity.this).inflate(R.layout.dialog_cxtj, null);
                    TextView content=view1.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    TextView cancals=view1.findViewById(R.id.cancal);
                    TextView sures=view1.findViewById(R.id.submit);
                    deletdialog.setContentView(view1);
                    deletdialog.show();
                    cancals.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                        }
                    });
                    sures.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                            // Writing an empty string clears the stored history. initHistory then
                            // builds an empty list, since a zero-length string adds no entries.
                            FileUtils.savess(SearchZhuanfaXiaozuActivity.this,"");
                            initHistory();
                            ToastUtils.show("删除成功！");

                        }
                    });


                }
                break;
        }
    }

    /**
     * New terms go in front: storing "c" into "b,a," gives "c,b,a,". A term that is already stored
     * stays where it is and is not moved to the front.
     */
    public void save(String meaasge) {
        String string = FileUtils.readss(this);
        StringBuilder builder = new StringBuilder(meaasge).append("," + string);

        // Each stored entry ends with a comma, so the check looks for "," + term + "," in the
        // store with a leading comma added, matching whole entries only.
        if (!TextUtils.isEmpty(meaasge) && !("," + string).contains("," + meaasge + ",")) {
            FileUtils.savess(this, builder.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result leaves this screen
        // open.
        if(resultCode==RESULT_OK&&requestCode==10002){
            setResult(RESULT_OK);
            finish();
        }
    }
}
