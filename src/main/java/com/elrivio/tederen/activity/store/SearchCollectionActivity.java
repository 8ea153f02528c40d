/*
 * Searches the user's collection through a paged HTTP endpoint and shows either a list of past
 * search terms or the search results, switching between the two panels by visibility alone. A
 * search starts from the keyboard's search action or a tap on a history entry; both reset page to
 * 1, rebuild the result adapter for the term through initdata, fetch the first page through
 * getData and show the result panel. History is a single comma-joined string read and written
 * through FileUtils, newest term first. A tapped result is either handed back to the caller in
 * "chose" mode or opens a screen picked by its AttributeValue and CollectionType, and RESULT_OK
 * from request 10003 reloads page one.
 */
package com.elrivio.tederen.activity.store;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.store.adapter.MyCollectionSearchNewAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The page, userId and token fields used below are not declared here and come from the inherited
 * activity base.
 */
public class SearchCollectionActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    /**
     * Backing list of the result adapter; initdata replaces it and getData appends to it, so both
     * must point at the same instance the adapter was built with.
     */
    List<MyStoreBean.ItemsBean> persionDatas;
    MyCollectionSearchNewAdapter noticePersionAdapter;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Holds exactly one tapped item when returning a choice to the caller; an ArrayList so it can
     * go into the Bundle as a Serializable.
     */
    ArrayList<MyStoreBean.ItemsBean> chosedata;
    /**
     * Backing list of the history adapter, rebuilt from the stored string on each initHistory
     * call.
     */
    List<String> historyDatas;
    /**
     * Last searched term, kept so onActivityResult can rerun the same query.
     */
    String key = "";
    Dialog deletdialog;
    /**
     * Most recent parsed response; only its item list and total are read, inside getData.
     */
    MyStoreBean noticePersionListModle;
    /**
     * Folder to search in, taken from the "fid" extra and sent as FolderId; 0 when the extra is
     * absent.
     */
    int getFid = 0;

    @Override
    protected void initWidget() {
        // Super runs first, presumably so the bound views exist before the drawable and listener
        // are set on them.
        super.initWidget();
        Drawable drawablel = getResources().getDrawable(
                R.mipmap.search_guanbi);
        etSearch.setCompoundRightDrawable(drawablel);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Blank or whitespace-only input is ignored, so pressing search on an empty
                    // field changes nothing.
                    if (v.getText().toString().trim().length() != 0) {
                        // Resetting page before the calls matters: getData sends the current page
                        // and, on page 1, clears the list before appending.
                        page = 1;
                        key = v.getText().toString().trim();
                        // initdata must run before getData, because getData's callback writes into
                        // the list and adapter that initdata creates.
                        initdata(key);
                        getData(key);
                        // The term is saved before initHistory reloads the stored string, so the
                        // new term appears at the top of the history list immediately.
                        save(v.getText().toString().trim());
                        initHistory();

                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }

                // Returning false leaves the event unconsumed, so the default editor-action
                // handling still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Read once here; every later getData call sends the same FolderId.
        getFid = getIntent().getIntExtra("fid", 0);
        initHistory();
        // Focus is requested so the search field is active as soon as the screen opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Builds a fresh list and adapter for one search term; the term is captured by the load-more
     * lambda, so scrolling to the end fetches the next page for this term, not for whatever is
     * later typed.
     */
    private void initdata(final String searchKey) {
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The search key is passed to the adapter, which may use it when rendering rows.
        noticePersionAdapter = new MyCollectionSearchNewAdapter(persionDatas, searchKey);
        noticePersionAdapter.openLoadAnimation();
        // The adapter calls this when the list is scrolled to its end; getData then uses the
        // already incremented page.
        noticePersionAdapter.setOnLoadMoreListener(() -> getData(searchKey), recyclerView);
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In "chose" mode any child click returns the item, whichever child view was
                // tapped, and closes the screen without opening it.
                if ("chose".equals(getIntent().getStringExtra("type"))) {
                    chosedata = new ArrayList<>();
                    chosedata.add(persionDatas.get(position));
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putSerializable("list", chosedata);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (view.getId() == R.id.content_lay) {
                    // AttributeValue 2 marks a folder row, opened as a sub-collection with request
                    // code 10004; onActivityResult ignores that code, so returning from a folder
                    // does not reload the results.
                    switch (persionDatas.get(position).getAttributeValue()) {
                        case 2:
                            Intent intent2 = new Intent();
                            intent2.putExtra("fid", persionDatas.get(position).getId());
                            intent2.putExtra("title", persionDatas.get(position).getFolderName());
                            intent2.putExtra("RoleId", persionDatas.get(position).getRoleId());
                            intent2.setClass(SearchCollectionActivity.this, CollectionActivity.class);
                            startActivityForResult(intent2, 10004);
                            break;
                        default:
                            // Non-folder rows are routed by CollectionType; the types 3, 7 and 8,
                            // and any value not listed, do nothing on tap.
                            switch (persionDatas.get(position).getCollectionType()) {
                                case 1:
                                    Intent intent3 = new Intent();
                                    intent3.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent3.setClass(SearchCollectionActivity.this, ArticleDetailsActivity.class);
                                    startActivityForResult(intent3, 10003);
                                    break;
                                case 2:
                                    Intent intent4 = new Intent();
                                    intent4.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent4.setClass(SearchCollectionActivity.this, XiaozuHuatiDetailsActivity.class);
                                    startActivityForResult(intent4, 10003);
                                    break;
                                case 3:
                                case 7:
                                case 8:
                                    break;
                                case 4:
                                    Intent intent7 = new Intent();
                                    intent7.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent7.setClass(SearchCollectionActivity.this, BijiDetailsActivity.class);
                                    startActivityForResult(intent7, 10003);
                                    break;
                                case 5:
                                    Intent intent5 = new Intent();
                                    intent5.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent5.setClass(SearchCollectionActivity.this, NoticeDetailsActivity.class);
                                    startActivityForResult(intent5, 10003);
                                    break;
                                case 6:
                                    Intent intent6 = new Intent();
                                    intent6.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent6.putExtra("userId", persionDatas.get(position).getCollectionDataId());
                                    intent6.setClass(SearchCollectionActivity.this, ZhanneixinDetailsActivity.class);
                                    startActivityForResult(intent6, 10003);
                                    break;
                                // For types 12 and 13 the source user's id decides the screen: the
                                // viewer's own items open the editable screen with RoleId, others
                                // open a read-only screen titled with the author's name plus a
                                // suffix.
                                case 12:// 收藏
                                    if (persionDatas.get(position).getSourceUserId() == userId) {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intent1.putExtra("title", persionDatas.get(position).getTitle());
                                        intent1.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                        intent1.setClass(SearchCollectionActivity.this, CollectionActivity.class);
                                        startActivityForResult(intent1, 10003);
                                    } else {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intent1.putExtra("uid", persionDatas.get(position).getSourceUserId());
                                        // Requires getData() to be non-null for items not owned by
                                        // the viewer, since the author name is read from it.
                                        intent1.putExtra("title", persionDatas.get(position).getData().getAuthor() + "的收藏");
                                        intent1.setClass(SearchCollectionActivity.this, OtherCollectionActivity.class);
                                        startActivityForResult(intent1, 10003);
                                    }
                                    break;
                                case 13://笔记
                                    if (persionDatas.get(position).getSourceUserId() == userId) {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intent1.putExtra("title", persionDatas.get(position).getTitle());
                                        intent1.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                        intent1.setClass(SearchCollectionActivity.this, MyBijiActivity.class);
                                        startActivityForResult(intent1, 10003);
                                    } else {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("fid", persionDatas.get(position).getCollectionDataId());
                                        intent1.putExtra("uid", persionDatas.get(position).getSourceUserId());
                                        intent1.putExtra("title", persionDatas.get(position).getData().getAuthor() + "的笔记");
                                        intent1.setClass(SearchCollectionActivity.this, OtherBijiActivity.class);
                                        startActivityForResult(intent1, 10003);
                                    }
                                    break;
                                case 21: {
                                    Intent intent10 = new Intent();
                                    intent10.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    intent10.setClass(SearchCollectionActivity.this, HuatiDetailsActivity.class);
                                    startActivityForResult(intent10, 10003);
                                    break;
                                }
                                case 300: {
                                    // A non-empty MinFile selects preview type 1 and is also
                                    // passed as minUrl; otherwise type 0 is sent with only the
                                    // full file URL.
                                    if (!persionDatas.get(position).getData().getMinFile().equals("")) {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("url", persionDatas.get(position).getData().getFile());
                                        intent1.putExtra("type", 1);
                                        intent1.putExtra("minUrl", persionDatas.get(position).getData().getMinFile());
                                        intent1.putExtra("title", persionDatas.get(position).getData().getTitle());
                                        intent1.setClass(SearchCollectionActivity.this, OpenDomnYuLanActivity.class);
                                        // Opened without a request code, so returning from the
                                        // preview never triggers a reload.
                                        startActivity(intent1);
                                    } else {
                                        Intent intent1 = new Intent();
                                        intent1.putExtra("url", persionDatas.get(position).getData().getFile());
                                        intent1.putExtra("type", 0);
                                        intent1.putExtra("title", persionDatas.get(position).getData().getTitle());
                                        intent1.setClass(SearchCollectionActivity.this, OpenDomnYuLanActivity.class);
                                        startActivity(intent1);
                                    }
                                    break;
                                }
                                // Meeting-type items use the two-argument Intent constructor but
                                // the same "id" extra and request code as the other detail
                                // screens.
                                case 400: {
                                    Intent intent10 = new Intent(SearchCollectionActivity.this, HuiyijiyaoDetailsActivity.class);
                                    intent10.putExtra("id", persionDatas.get(position).getCollectionDataId());
                                    startActivityForResult(intent10, 10003);
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
        });
        // The adapter is set last, after its listeners, so it is fully configured when the
        // RecyclerView first binds it.
        recyclerView.setAdapter(noticePersionAdapter);
    }

    /**
     * Rebuilds the history list and adapter from scratch each call, so it is the way to refresh
     * history after save or after clearing it.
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
                // Picking a history entry runs the same sequence as a keyboard search, except the
                // term is not saved again and the field text is set to it.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Moves the cursor to the end of the inserted term.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        // An empty stored string yields no entries; otherwise entries are split on commas, e.g.
        // "b,a," gives ["b", "a"] because String.split drops trailing empty strings.
        String savedto = FileUtils.readss(SearchCollectionActivity.this); // 读取文件里面的数据
        if (savedto.length() > 0) {
            String[] srs = savedto.split(",");
            for (int i = 0; i < srs.length; i++) {
                historyDatas.add(srs[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts one page of at most 20 results as JSON; the callback clears the list on page 1,
     * appends matching items, toggles the empty view and advances page only while more results
     * remain.
     */
    private void getData(String searchKey) {
        showLoading();
        try {
            JSONObject params = new JSONObject();
            params.put("Page", page)
                    .put("PerPage", 20)
                    .put("SearchKey", searchKey)
                    .put("FolderId", getFid);
            // -1 is the absent sentinel, so VisitUserId is sent only when the caller supplied it,
            // e.g. when browsing another user's collection.
            if (getIntent().getIntExtra("VisitUserId", -1) != -1) {
                params.put("VisitUserId", getIntent().getIntExtra("VisitUserId", -1));
            }
            OkGo.<String>post("https://service.example/api/app/collection/search")
                    .upJson(params)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status check, so a 200 response whose
                            // body does not parse leaves the model null and the list untouched.
                            noticePersionListModle = new Gson().fromJson(response.body(), MyStoreBean.class);
                            if (response.code() == 200) {
                                // Page 1 means a fresh search or reload, so earlier results are
                                // dropped before the new page is added.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    // Recorded before appending so only the newly added rows are
                                    // announced to the adapter.
                                    int start = persionDatas.size();
                                    for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {
                                        // Folders get the adapter's file row type; AttributeValue
                                        // 1 items use their CollectionType as row type; items with
                                        // any other AttributeValue are skipped.
                                        if (noticePersionListModle.getItems().get(i).getAttributeValue() == 2) {
                                            noticePersionListModle.getItems().get(i).setType(MyCollectionSearchNewAdapter.TYPE_FILE);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        } else if (noticePersionListModle.getItems().get(i).getAttributeValue() == 1) {
                                            noticePersionListModle.getItems().get(i).setType(noticePersionListModle.getItems().get(i).getCollectionType());
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        }
                                    }
                                    // With nothing added the count is 0; on page 1 start is 0
                                    // because the list was just cleared.
                                    noticePersionAdapter.notifyItemRangeInserted(start, persionDatas.size() - start);
                                    Log.e("persionDatassiz", persionDatas.size() + "");
                                    if (persionDatas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                    // An empty page ends paging even when fewer than total items
                                    // have been loaded.
                                    if (noticePersionListModle.getItems().size() == 0) {
                                        noticePersionAdapter.loadMoreEnd();
                                    } else {
                                        // Example with total 45 and 20 per page: after page 1 the
                                        // list holds 20, 20 < 45 so page becomes 2; after page 2
                                        // it holds 40, page becomes 3; after page 3 it holds 45,
                                        // which is not below 45, so loading ends.
                                        if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                            noticePersionAdapter.loadMoreComplete();
                                            page++;
                                        } else {
                                            noticePersionAdapter.loadMoreEnd();
                                        }
                                    }
                                }
                            } else {
                                // Non-200 bodies are read as an error object and its message is
                                // toasted when parsing succeeds.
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
                            // Marks the load-more as failed so the adapter shows its failure state
                            // instead of staying in loading.
                            noticePersionAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A hidden cancel button means the history panel is showing, so back closes the
                // screen; otherwise back only clears the field and returns to the history panel.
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
                // The confirm dialog only appears when stored history is non-empty; with no
                // history the tap does nothing.
                if (!FileUtils.readss(SearchCollectionActivity.this).equals("")) {
                    deletdialog = new Dialog(SearchCollectionActivity.this);
                    View view1 = LayoutInflater.from(SearchCollectionActivity.this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = view1.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    // This local cancal is the dialog's own button and shadows the field, so its
                    // listener only dismisses the dialog.
                    TextView cancal = view1.findViewById(R.id.cancal);
                    TextView submit = view1.findViewById(R.id.submit);
                    deletdialog.setContentView(view1);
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
                            // Storing an empty string clears all history, and initHistory then
                            // rebuilds an empty list from it.
                            FileUtils.savess(SearchCollectionActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }

    /**
     *
     * @param content
     *            需要保存进去的字符
     */
    public void save(String content) {
        // The new term is prepended to the stored string, e.g. stored "b,a," plus "c" gives
        // "c,b,a,"; with nothing stored, "a" becomes "a,".
        String content1 = FileUtils.readss(SearchCollectionActivity.this);
        StringBuilder sb = new StringBuilder(content);
        sb.append("," + content1);
        // Empty content is never written, so the stored string keeps its previous value.
        if (!TextUtils.isEmpty(content)) {
            // The term is not stored again when the stored text already contains it as a whole
            // entry.
            if (!("," + content1).contains("," + content + ",")) {
                FileUtils.savess(SearchCollectionActivity.this, sb.toString());
            }
        }
    }

    /**
     * Only a RESULT_OK returned from request 10003 reloads page one of the current term into the
     * existing list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10003) {
            page = 1;
            getData(key);
            // Passes RESULT_OK on to this screen's own caller, so it can refresh as well once this
            // screen finishes.
            setResult(RESULT_OK);
        }
    }
    /**
     * Supplies the layout the base activity inflates; it must contain every view id bound above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }
}
