/*
 * Searches a user's collections while sharing two visible modes on one screen. The history mode
 * shows stored terms; the results mode shows paged hits. The visibility of cancal records which
 * mode is active. A search sets key and resets page, and then getData asks for pages one at a
 * time. Each reply is checked against the key and page it was sent for, so a late reply to an
 * older search is ignored. Past terms are stored as one comma-joined string through FileUtils, and
 * initHistory rebuilds the list from it after every change.
 */
package com.elrivio.tederen.activity.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.elrivio.tederen.activity.search.MainBodyTextActivity;
import com.elrivio.tederen.activity.store.adapter.MyStoreAdapter;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.store.params.CollectionParams;
import com.elrivio.tederen.activity.store.params.CreatFolder;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.ArticleList;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of MyStoreActivity's collections (its search_lay). Past search terms are listed under the
 * box; a search lists the collected folders and articles matching the term, page by page
 * (collection/search with SearchKey), in MyStoreActivity's own rows. Tapping a folder opens it in
 * MyStoreActivity (type "-1"), tapping an article loads it (article/detail) and opens
 * MainBodyTextActivity, as the list itself does. Extra "VisitUserId" (String, optional): search
 * that user's collections instead of one's own; tothis copies it from the starting screen.
 */
public class StoreSearchActivity extends MyActivity {

    /**
     * These views are bound from activity_store_search, so each id must exist in that layout.
     */
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.rv_store_search)
    RecyclerView rvStoreSearch;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * The adapter is built on storeDatas, and replaceData/addData fill that same list. This is why
     * storeDatas.get(position) in the click handlers matches the row that was tapped.
     */
    MyStoreAdapter storeAdapter;
    List<MyStoreBean.ItemsBean> storeDatas;
    /**
     * Replaced with a new list, with a new adapter, on every initHistory call.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    Dialog deletdialog;
    /**
     * The term of the search shown; load-more asks for further pages of it.
     */
    String key = "";

    /**
     * When started from a screen that shows another user's collection (MyStoreActivity with a
     * "VisitUserId" extra), the search covers that user's collection too.
     */
    public static void tothis(Context context) {
        // The extra is copied only when the caller is an Activity, because only an Activity has a
        // starting intent. Any other context starts the search over the user's own collections.
        Intent intent = new Intent(context, StoreSearchActivity.class);
        if (context instanceof Activity && ((Activity) context).getIntent() != null) {
            String visitUserId = ((Activity) context).getIntent().getStringExtra("VisitUserId");
            if (visitUserId != null) {
                intent.putExtra("VisitUserId", visitUserId);
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        storeDatas = new ArrayList<>();
        rvStoreSearch.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new MyStoreAdapter(storeDatas);
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page, which getData advances only after a full page has
                // arrived.
                getData();
            }
        }, rvStoreSearch);
        // Folder rows and three-image article rows register ll_item; the shared-article row
        // registers no child click, so its whole row opens it.
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    open(storeDatas.get(position));
                }
            }
        });
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open(storeDatas.get(position));
            }
        });
        rvStoreSearch.setAdapter(storeAdapter);

        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action with text that is not blank starts a search.
                // The trimmed text becomes key inside search(), so save(key) stores the trimmed
                // term.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    search(v.getText().toString().trim());
                    save(key);
                    // Rebuilding the history right away puts the new term at the top, ready for
                    // when the user goes back to the history.
                    initHistory();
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
        initHistory();
        // Opens on the history; the hit list appears with the first search.
        showHistory();
        // Focus goes to the search box so the user can type at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    private void search(String searchKey) {
        // Resetting to page 1 makes the reply replace the old hits instead of adding to them, and
        // shows the full-screen loading.
        page = 1;
        // key is set before getData, which reads it for SearchKey and for the stale-reply check.
        key = searchKey;
        llSearchType.setVisibility(View.GONE);
        recyclerViewHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        rvStoreSearch.setVisibility(View.VISIBLE);
        nodataLay.setVisibility(View.GONE);
        // Showing cancal marks the results mode, which iv_back checks to decide between going back
        // to the history and finishing.
        cancal.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * One page: POST collection/search {SearchKey, UserId, FolderId 0, Page, PerPage (+
     * VisitUserId)} → MyStoreBean {Total, Items}. Rows get MyStoreActivity's view types: a folder
     * (AttributeValue 2) 0 when public (RoleId 1) else 1, an article (AttributeValue 1) 3 when its
     * data type is 4 and 2 when it is 7; other entries have no row here and are left out. Page 1
     * replaces the hits, later pages append; a page shorter than pagenum is the last.
     */
    private void getData() {
        // Only the first page shows the loading dialog; later pages rely on the adapter's
        // load-more footer.
        if (page == 1) {
            showLoading();
        }
        CollectionParams collectionParams = new CollectionParams();
        collectionParams.setSearchKey(key);
        // userId, token, page and pagenum are inherited from MyActivity.
        collectionParams.setUserId(userId);
        collectionParams.setFolderId(0);
        collectionParams.setPage(page);
        collectionParams.setPerPage(pagenum);
        if (getIntent().getStringExtra("VisitUserId") != null) {
            collectionParams.setVisitUserId(getIntent().getStringExtra("VisitUserId"));
        }
        // The search and page this request belongs to are saved so its reply can be matched
        // against the current state.
        final String requestKey = key;
        final int requestPage = page;
        OkGo.<String>post("https://app-server.example/api/app/collection/search")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(collectionParams))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // For example, if the user searches "a" and then "b" before the reply for
                        // "a" arrives, "a" no longer equals key and that reply is dropped. The
                        // newer request handles the loading dialog and the list.
                        if (!requestKey.equals(key) || requestPage != page) {
                            return;
                        }
                        dismissLoading();
                        if (response.code() == 200) {
                            MyStoreBean myStoreBean = new Gson().fromJson(response.body(), MyStoreBean.class);
                            // A body without Items counts as an empty page, so page 1 shows
                            // nodataLay and load-more ends.
                            List<MyStoreBean.ItemsBean> items = myStoreBean != null && myStoreBean.getItems() != null
                                    ? myStoreBean.getItems() : new ArrayList<MyStoreBean.ItemsBean>();
                            List<MyStoreBean.ItemsBean> rows = new ArrayList<>();
                            for (int i = 0; i < items.size(); i++) {
                                MyStoreBean.ItemsBean item = items.get(i);
                                if (item.getAttributeValue() == 2) {
                                    item.setType(item.getRoleId() == 1 ? MyStoreAdapter.TYPE_PUBLIC_FILE : MyStoreAdapter.TYPE_PRIVATE_FILE);
                                } else if (item.getAttributeValue() == 1 && item.getData() != null && item.getData().getType() == 4) {
                                    item.setType(MyStoreAdapter.TYPE_SHARE_THREE_ARTICLE);
                                } else if (item.getAttributeValue() == 1 && item.getData() != null && item.getData().getType() == 7
                                        && item.getData().getData() != null && item.getData().getAvatarUrl() != null) {
                                    // The shared-article row parses AvatarUrl and reads the inner
                                    // Data unchecked, so entries without them are left out.
                                    item.setType(MyStoreAdapter.TYPE_SHARE_ARTICLE);
                                } else {
                                    // Skipped entries still count toward items.size() below, so
                                    // paging follows the server's page size and not the number of
                                    // rows shown.
                                    continue;
                                }
                                // Every row begins unselected.
                                item.setSelected(false);
                                rows.add(item);
                            }
                            // page still equals the page that was requested here, because the
                            // stale check above returned for any mismatch.
                            if (page == 1) {
                                storeAdapter.replaceData(rows);
                            } else {
                                storeAdapter.addData(rows);
                            }
                            // This is judged on the whole list, so an empty later page leaves the
                            // earlier hits on screen.
                            nodataLay.setVisibility(storeDatas.size() == 0 ? View.VISIBLE : View.GONE);
                            rvStoreSearch.setVisibility(storeDatas.size() == 0 ? View.GONE : View.VISIBLE);
                            // For example, with pagenum 10, a reply of 10 items of which 3 are
                            // skipped shows 7 rows but still advances page and allows another
                            // load. A reply of 9 items ends paging.
                            if (items.size() < pagenum) {
                                storeAdapter.loadMoreEnd();
                            } else {
                                storeAdapter.loadMoreComplete();
                                page++;
                            }
                        } else {
                            // page is not advanced, so retrying through the footer asks for the
                            // same page again.
                            storeAdapter.loadMoreFail();
                            // Any status other than 200 shows the server's Message as a toast when
                            // the body decodes to an ErrorResponse.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure that arrives after a new search or page has begun is ignored,
                        // just like a late success.
                        if (!requestKey.equals(key) || requestPage != page) {
                            return;
                        }
                        dismissLoading();
                        storeAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * A folder opens MyStoreActivity one level down (its id goes in as creatFolder's parentId, as
     * MyStoreActivity does for its own rows); an article is fetched by its CollectionDataId and
     * shown in MainBodyTextActivity.
     */
    private void open(MyStoreBean.ItemsBean item) {
        // AttributeValue 2 is a folder and 1 is an article, as in getData; any other value does
        // nothing.
        if (item.getAttributeValue() == 2) {
            CreatFolder creatFolder = new CreatFolder();
            creatFolder.setFolderName(item.getFolderName());
            creatFolder.setParentId(item.getId());
            creatFolder.setRoleId(item.getRoleId());
            creatFolder.setUserId(userId);
            creatFolder.setTypeId(3);
            Intent intent = new Intent(StoreSearchActivity.this, MyStoreActivity.class);
            // "-1" and the creatFolder extra together tell MyStoreActivity to open this folder's
            // contents.
            intent.putExtra("type", "-1");
            Bundle bundle = new Bundle();
            bundle.putSerializable("creatFolder", creatFolder);
            intent.putExtras(bundle);
            // The visited user is passed on so the folder opens in that user's collection and not
            // the user's own.
            if (getIntent().getStringExtra("VisitUserId") != null) {
                intent.putExtra("VisitUserId", getIntent().getStringExtra("VisitUserId"));
            }
            startActivity(intent);
        } else if (item.getAttributeValue() == 1) {
            // The article is fetched by CollectionDataId and not by the row's Id.
            OkGo.<String>get("https://app-server.example/api/app/article/detail/" + item.getCollectionDataId())
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a 200 reply opens MainBodyTextActivity.
                            if (response.code() == 200) {
                                ArticleList.ItemsBean article = new Gson().fromJson(response.body(), ArticleList.ItemsBean.class);
                                Intent intent = new Intent(StoreSearchActivity.this, MainBodyTextActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("itemsBean", article);
                                intent.putExtras(bundle);
                                // Tells MainBodyTextActivity that the article was opened from the
                                // collection.
                                intent.putExtra("from", "my_store");
                                startActivity(intent);
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The stored terms, newest first; tapping one searches it again.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        // Keeps the list from taking focus away from the search box.
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped term is not saved again, because it is already in the stored history.
                String term = historyDatas.get(position);
                etSearch.setText(term);
                etSearch.setSelection(term.length());
                search(term);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        // The history comes back as one string of terms, each followed by a comma.
        String saved = FileUtils.readss(this);
        if (saved.length() > 0) {
            // Java's split drops trailing empty strings, so "a,b," gives exactly "a" and "b". A
            // stored term that itself contains a comma comes back as separate entries.
            String[] terms = saved.split(",");
            for (int i = 0; i < terms.length; i++) {
                historyDatas.add(terms[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the term in front of the stored history ("c" + "a,b," → "c,a,b,"), unless it is there
     * already.
     */
    public void save(String content) {
        String saved = FileUtils.readss(this);
        // Wrapping both sides in commas matches only whole terms. For example, with saved "ab,c,"
        // and content "b", the string ",ab,c," does not contain ",b,", so "b" is added in front.
        if (!TextUtils.isEmpty(content) && !("," + saved).contains("," + content + ",")) {
            FileUtils.savess(this, content + "," + saved);
        }
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While hits are shown, back returns to the history first.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    showHistory();
                }
                break;
            case R.id.cancal:
                showHistory();
                break;
            case R.id.clear_history:
                // The confirmation dialog opens only when something is stored.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = dialogView.findViewById(R.id.content);
                    TextView dialogCancal = dialogView.findViewById(R.id.cancal);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    content.setText("确定删除历史？");
                    deletdialog.setContentView(dialogView);
                    deletdialog.show();
                    dialogCancal.setOnClickListener(new View.OnClickListener() {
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
                            // then rebuilds the list as empty.
                            FileUtils.savess(StoreSearchActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Back to the history list; the hits stay in their list until the next search.
     */
    private void showHistory() {
        // Clearing the box means the next search starts from empty text, and the old key stays set
        // until then.
        etSearch.setText("");
        llSearchType.setVisibility(View.VISIBLE);
        recyclerViewHistory.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        rvStoreSearch.setVisibility(View.GONE);
        nodataLay.setVisibility(View.GONE);
        cancal.setVisibility(View.GONE);
    }
}
