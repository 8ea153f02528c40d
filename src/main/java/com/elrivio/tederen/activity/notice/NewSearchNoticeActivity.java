/*
 * Search screen for notices. The user can type a term and press the keyboard's search action, or
 * tap an entry in the history list; either way the screen posts a paged JSON query and fills the
 * result list, appending more rows as the user scrolls. Past terms are kept as one comma-separated
 * string under the key "TZSS", and save() and initHistory() write and read that string. The fields
 * key, page and datas are shared between getData(), the load-more listener and the click handlers:
 * page is reset to 1 before each new search and advanced after each page that leaves rows to load.
 * Whether cancal is visible tells the screen that the results panel, not the history panel, is
 * showing.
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
import com.elrivio.tederen.activity.notice.adapter.NoticeSearchAdapter;
import com.elrivio.tederen.activity.notice.modle.NoticePersionListModleNew;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 通知通报搜索界面
 */
public class NewSearchNoticeActivity extends MyActivity {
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
     * Last parsed server reply; getData() reads its items and total to extend the list and decide
     * whether more pages remain.
     */
    NoticePersionListModleNew noticePersionListModle;
    /**
     * Rows shown by mailGroupAdapter; click handlers index into it by adapter position, so it must
     * stay in step with the adapter.
     */
    List<com.elrivio.tederen.activity.notice.modle.NoticePersionListModleNew.ItemsBean> datas;
    NoticeSearchAdapter mailGroupAdapter;
    /**
     * Term of the current search, reused unchanged by load-more so later pages query the same
     * keyword.
     */
    String key="";

    /**
     * History list adapter and its backing list, both rebuilt by initHistory() each time the
     * stored history changes.
     */
    MailSearchHistoryAdapter historyAdapter;
    List<String> historyDatas;
    /**
     * Confirmation dialog for clearing history, held in a field so its button listeners can
     * dismiss it.
     */
    Dialog deletdialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    /**
     * Builds the result list; tapping a row's content_lay opens the details screen for that row's
     * middle id with request code 10003.
     */
    @Override
    protected void initData() {
        super.initData();
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        datas=new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mailGroupAdapter=new NoticeSearchAdapter(datas);
        mailGroupAdapter.openLoadAnimation();
        mailGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
             if (view.getId()==R.id.content_lay)
             {
                 Intent intent=new Intent();
                 intent.putExtra("id",datas.get(position).getMiddleId());
                 intent.setClass(NewSearchNoticeActivity.this, NoticeDetailsActivity.class);
                 startActivityForResult(intent,10003);
             }
            }
        });
        // Load-more asks for the next page with the current key, relying on onSuccess having
        // already advanced page.
        mailGroupAdapter.setOnLoadMoreListener(() -> {
            getData(key);
        },recyclerView);
        recyclerView.setAdapter(mailGroupAdapter);
    }
    /**
     * Recreates the history list and adapter from the stored string, so calling it again after
     * save() or a clear shows the store's current contents.
     */
    private void initHistory()
    {
        historyDatas=new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter=new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Page 1 makes the reply replace the old results instead of being appended.
                page=1;
                key=historyDatas.get(position);
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        // 读出以逗号分隔的搜索历史
        String  edittitle=FileUtils.readss(this,"TZSS");
        // Java's split drops trailing empty strings, so a stored "b,a," yields exactly "b" and
        // "a"; an empty store adds no rows.
        if(edittitle.length()>0){
            String[] split = edittitle.split(",");
            for (int i=0;i<split.length;i++)
            {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Posts Page, PerPage, NoticeFolderId and type (both taken from the launching intent, 0 if
     * absent) and Keyword with the Authorization header, then merges the reply into datas.
     */
    private void getData(String key)
    {
        showLoading();
        try {
            JSONObject jsonObject=new JSONObject()
                    .put("Page",page)
                    .put("PerPage",pagenum)
                    .put("NoticeFolderId",getIntent().getIntExtra("NoticeFolderId",0))
                    .put("Keyword",key)
                    .put("SearchType",getIntent().getIntExtra("type",0));
            OkGo.<String>post("https://notice.example/api/app/notice/list-page")
                    .upJson(jsonObject)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status is checked; on a non-200 reply
                            // it is parsed again below as an ErrorResponse.
                            noticePersionListModle=new Gson().fromJson(response.body(),NoticePersionListModleNew.class);
                            if (response.code()==200) {
                                if (noticePersionListModle!=null)
                                {
                                    // On the first page the old rows are cleared so a new search
                                    // does not mix with earlier results.
                                    if (NewSearchNoticeActivity.this.page==1)
                                    {
                                        datas.clear();
                                        mailGroupAdapter.notifyDataSetChanged();
                                    }
                                    datas.addAll(noticePersionListModle.getItems());
                                    for (int i=0;i<datas.size();i++)
                                    {
                                     datas.get(i).setKey(key);
                                    }
                                    // Notifies only the appended range: with 20 rows already shown
                                    // and 10 returned, datas reaches 30 and the range starts at 20
                                    // with count 10.
                                    mailGroupAdapter.notifyItemRangeInserted(datas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    if (datas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                    // Paging stops once the row count reaches the server total:
                                    // with a total of 25 and 10 per page, page moves to 2 and then
                                    // 3, and after the third reply 25 is not below 25, so
                                    // loadMoreEnd() is called.
                                    if (datas.size() < noticePersionListModle.getTotal()) {
                                        mailGroupAdapter.loadMoreComplete();
                                        NewSearchNoticeActivity.this.page += 1;
                                    } else {
                                        mailGroupAdapter.loadMoreEnd();
                                    }
                                }
                            }
                            else
                            {
                                // A non-200 reply marks load-more as failed and shows the server's
                                // message if the body parses.
                                mailGroupAdapter.loadMoreFail();
                                ErrorResponse errorResponse=new Gson().fromJson(response.body(),ErrorResponse.class);
                                if (errorResponse!=null)
                                {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            mailGroupAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            // Reached when building the JSON body throws; no request is sent in that case.
            e.printStackTrace();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        // The keyboard's search action starts a new search with the trimmed text.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length()!=0) {
                        // Order matters: key and page are set before getData() reads them, and
                        // save() must run before initHistory() so the reloaded list includes the
                        // new term.
                        key= v.getText().toString().trim();
                        page = 1;
                        getData(key);
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.clear_history, R.id.cancal,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A hidden cancal means the history panel is showing, so back closes the screen;
                // otherwise back acts like cancel and returns to the history panel.
                if (cancal.getVisibility()==View.GONE) {
                    finish();
                }
                else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_history:
                // The confirmation dialog is shown only when some history is stored.
                if (!FileUtils.readss(this,"TZSS").equals("")) {
                    deletdialog = new Dialog(NewSearchNoticeActivity.this);
                    deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View inflate = LayoutInflater.from(NewSearchNoticeActivity.this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = (TextView) inflate.findViewById(R.id.content);
                    content.setText("确定删除搜索历史？");
                    TextView cacel = (TextView) inflate.findViewById(R.id.cancal);
                    TextView submit = (TextView) inflate.findViewById(R.id.submit);
                    deletdialog.setContentView(inflate);
                    deletdialog.show();
                    cacel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                            // Storing an empty string clears the history, and initHistory() then
                            // reloads an empty list.
                            FileUtils.savess(NewSearchNoticeActivity.this, "", "TZSS");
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
     * Puts the term at the front of the comma-separated history stored under "TZSS". Example: with
     * "" stored, saving "a" gives "a,", and saving "b" then gives "b,a,". Nothing is written for
     * an empty term or for a term the store already holds as a whole entry.
     */
    public void save(String edittitle) {
        // 将新的搜索词加到历史记录最前面
        String title=edittitle;
        String  edittitle1=FileUtils.readss(this,"TZSS");
        // The new term is put before the stored string, so the most recent search comes first.
        StringBuilder builder=new StringBuilder(edittitle).append(","+edittitle1);

        // Adding a comma in front of the stored string lets its first entry match too: with "b,a,"
        // stored, ",b,a," contains ",b,", so "b" is not saved again.
        if (!TextUtils.isEmpty(edittitle)&&!(","+edittitle1).contains(","+title+","))
        {
            FileUtils.savess(this,builder.toString(),"TZSS");
        }
    }





}
