/*
 * Searches groups and folders and keeps a local search history. On start it reads the stored
 * history, a comma-separated string from FileUtils, into a list and focuses the search box. A
 * search, started either from the keyboard's search action or by tapping a history entry, resets
 * page to 1, builds a new result adapter for the key, and posts a find request scoped to the "fid"
 * folder. Results are marked as folder rows or content rows, and each can open a folder or a
 * group's topic list. Only keyboard searches are saved to history. The back and cancel buttons
 * switch between the history panel and the results panel, and clearing the history asks for
 * confirmation first.
 */
package com.elrivio.tederen.activity.xiaoZhu;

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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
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

public class SearchXiaozuActivity extends MyActivity {

    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * noticePersionAdapter and persionDatas are replaced together by initdata, so the adapter
     * always displays the list that getData fills.
     */
    XiaozhuSearchListAdapter noticePersionAdapter;
    List<XiaozhuModle.ItemsBean> persionDatas;
    MailSearchHistoryAdapter historyAdapter;
    List<String> historyDatas;
    XiaozhuModle noticePersionListModle;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }
    /**
     * The folder id from the "fid" extra, 0 when it is absent, sent as GroupFolderId so the search
     * stays inside that folder.
     */
    int getFid=0;
    @Override
    protected void initData() {
        super.initData();
        getFid =getIntent().getIntExtra("fid",0);
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Requesting focus at start puts the cursor in the search box right away.
        etSearch.requestFocus();//获取焦点 光标出现

    }
    /**
     * Holds the most recent search term; both search paths set it before calling initdata and
     * getData.
     */
    String key="";
    /**
     * Builds a fresh list and adapter on every search, so rows from an earlier search are dropped
     * before the new request returns. The adapter also receives the current key.
     */
    private void initdata(String key) {
        persionDatas = new ArrayList<>();

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new XiaozhuSearchListAdapter(persionDatas,key);
        noticePersionAdapter.openLoadAnimation();
        // Each of the three child views opens a different screen: the folder area opens
        // XiaozuActivity for the item's own id, the number view opens it for the parent id and
        // category name, and the content area opens the group's topic list.
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fz_content_lay:
                        Intent intent=new Intent();
                        intent.putExtra("fid",persionDatas.get(position).getId());
                        intent.putExtra("title",persionDatas.get(position).getFolderName());
                        intent.setClass(SearchXiaozuActivity.this,XiaozuActivity.class);
                        startActivityForResult(intent,10004);
                        break;
                    case R.id.number:
                        Intent number=new Intent();
                        number.putExtra("fid",persionDatas.get(position).getParentId());
                        number.putExtra("title",persionDatas.get(position).getCategoryName());
                        number.setClass(SearchXiaozuActivity.this,XiaozuActivity.class);
                        startActivityForResult(number,10004);
                        break;
                    case R.id.content_lay:
                        // RESULT_OK is only recorded here, because this screen does not finish, so
                        // the caller receives it whenever this screen later closes.
                        setResult(RESULT_OK);
                        Intent content_lay=new Intent();
                        content_lay.putExtra("xiaoZuid",persionDatas.get(position).getGroupId());
                        content_lay.putExtra("title",persionDatas.get(position).getGroupName());
                        content_lay.setClass(SearchXiaozuActivity.this,XiaozuHuatiListActivity.class);
                        startActivity(content_lay);
                        break;
                }
            }
        });
        recyclerView.setAdapter(noticePersionAdapter);
    }

    /**
     * Rebuilds the history list and adapter from the stored file, so calling it again after save
     * or after clearing shows what is on disk.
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
                // A tapped entry runs the same search as the keyboard action but is not saved
                // again, so the history order does not change.
                page=1;
                key=historyDatas.get(position);
                etSearch.setText(key);//为防止输入框不会居于搜索内容的最后一位，这里放到控件里面了。
                // The cursor is moved to the end of the refilled text.
                etSearch.setSelection(key.length());
                //获取数据并展示
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String sss = FileUtils.readss(this);
        // An empty file is skipped, because "".split(",") would give one blank entry. A stored
        // "b,a," splits into "b" and "a", since split drops trailing empty strings.
        if (sss.length() > 0) {
            String[] historyKeys = sss.split(",");
            for (int i = 0; i < historyKeys.length; i++) {
                historyDatas.add(historyKeys[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void getData(String key) {
        showLoading();
        try {
            // PerPage is Integer.MAX_VALUE, so one request asks for every match at once, starting
            // at the current page.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.app-server.example/api/app/group/find").upJson(new JSONObject()
                    .put("Page",page)
                    .put("PerPage",Integer.MAX_VALUE)
                    .put("Key",key)
                    .put("GroupFolderId",getFid)
            );
            stringPostRequest.headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status check, and it is only used when
                            // the status is 200.
                            noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuModle.class);
                            if (response.code() == 200) {
                                if (noticePersionListModle != null) {
                                    // Page 1 means a new search, so any rows already present are
                                    // cleared before the new ones are added.
                                    if (page == 1) {
                                        persionDatas.clear();
                                        noticePersionAdapter.notifyDataSetChanged();
                                    }
                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // The loop re-marks every row, old and new: an attribute value
                                    // of 2 makes a folder row, and any other value makes a content
                                    // row.
                                    for (int i = 0; i < persionDatas.size(); i++) {
                                        persionDatas.get(i).setType(persionDatas.get(i).getAttributeValue() == 2 ? XiaozhuSearchListAdapter.FIODER : XiaozhuSearchListAdapter.CONTENT);
                                    }
                                    // The inserted range starts after the rows that were already
                                    // there. For example, 5 existing rows plus 3 new ones notify
                                    // positions 5 to 7; on page 1 the list was just cleared, so
                                    // the range starts at 0.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());

                                    if (persionDatas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                    // Paging continues only while fewer rows are held than the
                                    // reported total. With a total of 8 and 8 rows held,
                                    // loadMoreEnd is called and page stays the same.
                                    if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                        noticePersionAdapter.loadMoreComplete();
                                        page++;
                                    } else {
                                        noticePersionAdapter.loadMoreEnd();
                                    }

                                }
                            } else {
                                ErrorResponse modle = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (modle != null) {
                                    showToast(modle.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network failure only closes the loading indicator; no message is
                            // shown and the results panel stays as it was.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only non-blank input starts a search.
                    if (v.getText().toString().trim().length() != 0) {
                        page=1;
                        key=v.getText().toString().trim();
                        //获取数据并展示
                        initdata(key);
                        getData(key);
                        // Saving before initHistory lets the rebuilt history list show the new
                        // term at the top.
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

    Dialog deletdialog;

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen only when the cancel button is hidden, meaning history is
                // showing; otherwise it returns from the results to the history panel.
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
                // The confirmation dialog opens only when there is stored history to delete.
                if (!FileUtils.readss(SearchXiaozuActivity.this).equals("")) {
                    deletdialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View v = inflater.inflate(R.layout.dialog_cxtj, null);
                    TextView contetnt = (TextView) v.findViewById(R.id.content);
                    contetnt.setText("确定删除历史？");
                    // This local cancal is the dialog's button and hides the field of the same
                    // name inside this block.
                    TextView cancal = (TextView) v.findViewById(R.id.cancal);
                    TextView submit = (TextView) v.findViewById(R.id.submit);
                    deletdialog.setContentView(v);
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
                            // Writing an empty string clears the stored history, and initHistory
                            // then rebuilds an empty list.
                            FileUtils.savess(SearchXiaozuActivity.this, "");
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
            default:
                break;
        }

    }

    /**
     * 搜索记录保存到文件中，新记录放在最前面，以逗号分隔
     */
    public void save(String text) {
        // The new term is placed ahead of the stored text. For example, saving "b" over "a,"
        // produces "b,a,".
        String sss = FileUtils.readss(SearchXiaozuActivity.this);
        StringBuilder sb = new StringBuilder(text);
        sb.append("," + sss);
        if (!TextUtils.isEmpty(text)) {
            // If the stored text already holds this text as a whole entry, the file is left
            // unchanged.
            if (("," + sss + ",").contains("," + text + ",")) {
                // 已有相同记录，不再保存
            } else {
                FileUtils.savess(SearchXiaozuActivity.this, sb.toString());
            }
        }

    }

}
