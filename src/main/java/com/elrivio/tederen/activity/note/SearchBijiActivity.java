/*
 * Searches the user's notes and folders by keyword, shows the results a page at a time, and keeps
 * a comma-joined search history through FileUtils. A search from the keyboard or a tap on a
 * history entry resets page to 1, rebuilds the result list and adapter in initdata, and then
 * getData posts the keyword with the folder id from the launching intent. Each reply is appended
 * to the shared persionDatas list, which the adapter displays. Taps on a result row open the
 * matching detail, folder, profile or attachment screen. Screens started with request code 10003
 * trigger a reload from page 1 when they return RESULT_OK, and the visibility of the cancal view
 * marks whether the result view or the history view is showing.
 */
package com.elrivio.tederen.activity.note;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.note.adapter.SearchMyBijiAdapter;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Uses page, token and userId from MyActivity. page is read by getData and is advanced by its
 * callback only after a reply that leaves the list short of the server total.
 */
public class SearchBijiActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    /**
     * Besides clearing the search, its visibility records the mode: VISIBLE while results are
     * shown and GONE while the history view is shown. onViewClicked reads it to decide whether
     * back closes the screen.
     */
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * Replaced by initHistory on each call, together with historyDatas and its click listener.
     */
    MailSearchHistoryAdapter historyAdapter;
    Dialog deletdialog;
    /**
     * Entries parsed from the stored history string, newest first because save prepends each new
     * term.
     */
    List<String> historyDatas;

    /**
     * Last parsed reply. getData reads its items and total to extend the list and decide whether
     * more pages exist.
     */
    MyNoteBean noticePersionListModle;
    SearchMyBijiAdapter noticePersionAdapter;

    /**
     * Rows shown by noticePersionAdapter. initdata replaces it with a new list for each new
     * search, and getData clears it on page 1 and appends to it on later pages.
     */
    List<MyNoteBean.ItemsBean> persionDatas;
    /**
     * Keyword of the current search, reused by onActivityResult to reload. It is empty until the
     * first search.
     */
    String key = "";
    /**
     * Screen width in pixels, measured once in initWidget and passed to each new
     * SearchMyBijiAdapter.
     */
    int widthPixels;
    /**
     * Folder id from the "fid" extra, sent as FolderId with every search request. It is 0 when the
     * extra is absent.
     */
    int getFid = 0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The width is read from the default display's metrics before any adapter is built,
        // because initdata hands it to the adapter.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action starts a query. Other editor actions fall through to
                // return false without doing anything.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (textView.getText().toString().trim().length() != 0) {
                        // page is reset so that getData's reply replaces the list instead of
                        // appending to it.
                        page = 1;
                        key = textView.getText().toString().trim();
                        // initdata has to run before getData, because getData's callback writes
                        // into persionDatas and noticePersionAdapter, which stay null until
                        // initdata first runs.
                        initdata(key);
                        getData(key);
                        // The trimmed term is saved and the history list rebuilt at once, so the
                        // new entry is already there when the user returns to the history view.
                        save(textView.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);

                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs after the search starts.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The folder id is read once here and reused by every later getData call, including
        // load-more and reloads.
        getFid = getIntent().getIntExtra("fid", 0);
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus goes to the search field when the screen opens, so the user can type straight
        // away.
        etSearch.requestFocus();
    }

    /**
     * Builds a fresh list and adapter for one search, so rows from an earlier keyword never mix
     * with a new one. The key parameter is captured by the load-more listener, so further pages
     * keep requesting the keyword this adapter was built for.
     */
    private void initdata(String key) {
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SearchMyBijiAdapter(persionDatas, key, widthPixels);
        noticePersionAdapter.openLoadAnimation();
        noticePersionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(key);
            }
        }, recyclerView);
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap is routed by the id of the child view inside the row. Ids with no case
                // here do nothing.
                switch (view.getId()) {
                    case R.id.content_lay:
                        // An attribute value of 2 marks a folder row, which opens the folder
                        // screen with its id and folder name. Any other row opens the note detail
                        // by its middle id. Both use request code 10003, so a RESULT_OK return
                        // reloads the search.
                        if (persionDatas.get(position).getAttributeValue() == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("fid", persionDatas.get(position).getId());
                            intent.putExtra("title", persionDatas.get(position).getFolderName());
                            intent.setClass(SearchBijiActivity.this, MyBijiActivity.class);
                            startActivityForResult(intent, 10003);
                        } else {

                            Intent intent = new Intent();
                            intent.putExtra("id", persionDatas.get(position).getMiddleId());
                            intent.setClass(SearchBijiActivity.this, BijiDetailsActivity.class);
                            startActivityForResult(intent, 10003);
                        }
                        break;
                    case R.id.head_pic:
                    case R.id.name:
                        // The intent variable declared in this case stays in scope for the later
                        // cases of the switch, which is why they assign it without declaring it.
                        // Each of those cases creates its own Intent before using it. Here the
                        // user id is passed as a string.
                        Intent intent = new Intent();
                        intent.putExtra("id", persionDatas.get(position).getUserId() + "");
                        intent.setClass(SearchBijiActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.pinglun:
                        intent = new Intent();
                        // Opens the same detail screen as a tap on the row body, with type "pl"
                        // added, and again uses request code 10003.
                        intent.putExtra("type", "pl");
                        intent.putExtra("id", persionDatas.get(position).getMiddleId());
                        intent.setClass(SearchBijiActivity.this, BijiDetailsActivity.class);
                        startActivityForResult(intent, 10003);
                        break;
                    case R.id.zan:
                        // The count and the flag change locally before the request, so the row
                        // updates at once. The count moves first, based on the old flag: a praised
                        // row with count 5 becomes not praised with count 4. dianzan then sends
                        // the change for the row's middle id.
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        noticePersionAdapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getMiddleId());
                        break;
                    case R.id.zhuanfa:
                        // The share dialog gets the row's middle id, the fixed value 4, and the
                        // row's title and name. The last two arguments are empty.
                        new ShareDialog(SearchBijiActivity.this, persionDatas.get(position).getMiddleId(), 4, persionDatas.get(position).getTitle(), persionDatas.get(position).getName(), "", "").show();
                        break;
                    case R.id.file_lay:
                        // Only the first attachment in getData() is read, so this tap needs that
                        // list to be non-empty. The attachment's numeric type picks the screen,
                        // and a type with no case does nothing.
                        switch (persionDatas.get(position).getData().get(0).getType()) {
                            case 2:
                                intent = new Intent(SearchBijiActivity.this, HuatiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 500:
                                 intent = new Intent(SearchBijiActivity.this, HuiyiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 400:
                                 intent = new Intent(SearchBijiActivity.this, HuiyijiyaoDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 300:
                                // An empty file path shows a toast and returns before any screen
                                // opens.
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                    return;
                                }

                                intent = new Intent();
                                intent.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                intent.putExtra("type", 0);
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                intent.setClass(SearchBijiActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(intent);
                                break;
                            case 12:
                                // When the source user matches the signed-in userId, the owner's
                                // screen opens with the row's RoleId. Otherwise the other-user
                                // screen opens and gets the source user id as uid.
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    intent.setClass(SearchBijiActivity.this, CollectionActivity.class);
                                    startActivity(intent);
                                } else {

                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(SearchBijiActivity.this, OtherCollectionActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 13:
                                // Same ownership split as case 12, leading to the note folder
                                // screens instead.
                                if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.putExtra("RoleId", persionDatas.get(position).getRoleId());
                                    intent.setClass(SearchBijiActivity.this, MyBijiActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent = new Intent();
                                    intent.putExtra("fid", persionDatas.get(position).getData().get(0).getId());
                                    intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                    intent.setClass(SearchBijiActivity.this, OtherBijiActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 14:
                                intent = new Intent();
                                // The id is passed as a string here, unlike most other cases,
                                // which pass the int.
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId() + "");
                                intent.putExtra("type", "sp");
                                intent.putExtra("iszf", true);
                                intent.setClass(SearchBijiActivity.this, WorkMyMyLauchDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case 601:
                                // The three report cases pass fixed type and typev values and
                                // nothing from the row.
                                intent = new Intent(SearchBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("typev", "[1,2,3]");
                                startActivity(intent);
                                break;
                            case 602:
                                intent = new Intent(SearchBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("typev", "[4,5,6]");
                                startActivity(intent);
                                break;
                            case 603:

                                intent = new Intent(SearchBijiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("typev", "[7,8,9]");
                                startActivity(intent);
                                break;
                            case 100:
                                intent = new Intent(SearchBijiActivity.this, ArticleDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(SearchBijiActivity.this, BijiDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(SearchBijiActivity.this, NoticeDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 6:
                                intent = new Intent(SearchBijiActivity.this, ZhanneixinDetailsActivity.class);
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                startActivity(intent);
                                break;
                            case 7:
                                intent = new Intent();
                                intent.putExtra("zf", "zf");
                                intent.putExtra("xiaoZuid", persionDatas.get(position).getData().get(0).getId());
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent.setClass(SearchBijiActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent);
                                break;

                        }
                        break;
                }
            }
        });

        recyclerView.setAdapter(noticePersionAdapter);
    }

    /**
     * Posts a praise toggle for one note id with the current token. On success it sets RESULT_OK
     * so the screen that started this one can refresh, and a failure only runs the default
     * handler. If building the JSON body throws, the exception is printed and no request is sent.
     */
    private void dianzan(int id) {
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 3))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            setResult(RESULT_OK);
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the history list, adapter and click handler from the stored string each time it
     * runs. For that reason it is called again after a save and after the history is cleared.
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
                // Runs the same steps as the keyboard search, except that the term is not saved
                // again, since it is already in the history.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Puts the cursor after the restored text.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);

        // The stored string has the form "dog,cat,", newest first. The length check keeps an empty
        // store from producing one blank entry, since "".split(",") returns a single empty string.
        // For a non-empty string, split drops the trailing empty part.
        String ss = FileUtils.readss(this);
        if (ss.length() > 0) {
            String[] ss2 = ss.split(",");
            for (int i = 0; i < ss2.length; i++) {
                historyDatas.add(ss2[i]);
            }
        }
        // The adapter was built over the still-empty list above, so it is told here that the
        // parsed entries were added.
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Posts one page request for the key with 20 rows per page, and the callback merges the reply
     * into persionDatas. Callers set page to 1 first for a fresh list. Load-more calls use page as
     * advanced by the previous reply.
     */
    private void getData(String key) {
        showLoading();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Page", page)
                    .put("PerPage", 20)
                    .put("SearchKey", key)
                    .put("FolderId", getFid);
            // VisitUserId is sent only when the launching intent carries it. The default of -1
            // marks it as absent.
            if (getIntent().getIntExtra("VisitUserId", -1) != -1) {
                jsonObject.put("VisitUserId", getIntent().getIntExtra("VisitUserId", -1));
            }
            OkGo.<String>post("https://app.example/api/app/note/search")
                    .upJson(jsonObject)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            Gson gson = new Gson();
                            // The body is parsed before the status check. On a non-200 code, the
                            // else branch below parses it again as ErrorResponse.
                            noticePersionListModle = gson.fromJson(response.body(), MyNoteBean.class);
                            if (response.code() == 200) {
                                // A first-page reply empties the list before appending, so a new
                                // search or a reload replaces the old rows.
                                if (page == 1) {
                                    persionDatas.clear();
                                    noticePersionAdapter.notifyDataSetChanged();
                                }
                                if (noticePersionListModle != null) {
                                    for (int i = 0; i < noticePersionListModle.getItems().size(); i++) {

                                        // Each item gets a view type for the adapter: attribute
                                        // value 2 becomes a folder row, and anything else a note
                                        // row. Each item's selection is cleared.
                                        if (noticePersionListModle.getItems().get(i).getAttributeValue() == 2) {
                                            noticePersionListModle.getItems().get(i).setType(SearchMyBijiAdapter.TYPE_FOILDER);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        } else {
                                            noticePersionListModle.getItems().get(i).setType(SearchMyBijiAdapter.TYPE_WB);
                                            noticePersionListModle.getItems().get(i).setSelected(false);
                                            persionDatas.add(noticePersionListModle.getItems().get(i));
                                        }

                                    }
                                    // The inserted range starts where the new items begin. For
                                    // example, with 20 rows held and 20 arriving, the size becomes
                                    // 40, so rows 20 to 39 are announced.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    Log.e("persionDatassiz", persionDatas.size() + "");
                                    // The no-data view replaces the list only when the whole list
                                    // is empty, not just the latest page.
                                    if (persionDatas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                    // An empty page ends loading. Otherwise page advances only
                                    // while the list is still short of the server total. With a
                                    // total of 45: after page 1 the list holds 20 and page becomes
                                    // 2, and after page 3 it holds 45, so loading ends with page
                                    // left at 3.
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
                                // A non-200 reply is read as an error body, and its message is
                                // shown when it parses.
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null) {
                                    showToast(response1.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On a network error the loading indicator is dismissed and load-more
                            // is marked failed. The list and page stay unchanged.
                            dismissLoading();
                            noticePersionAdapter.loadMoreFail();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the back, cancel and clear-history views of the layout.
     */
    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // With cancal hidden the history view is showing, so back closes the screen.
                // Otherwise back returns from the results to the history view, the same as cancal.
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
                // Clears the field and switches back to the history view. The result list is kept
                // until the next search rebuilds it.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirmation dialog opens only when a history string is stored.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    // These locals shadow the cancal field inside this block, so the listeners
                    // below act on the dialog's buttons and not on the search bar's cancel view.
                    TextView cancal, submit;
                    ((TextView) dialogLayout.findViewById(R.id.content)).setText("确定删除历史？");
                    cancal = (TextView) dialogLayout.findViewById(R.id.cancal);
                    submit = (TextView) dialogLayout.findViewById(R.id.submit);
                    deletdialog.setContentView(dialogLayout);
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
                            // Writing an empty string clears the store. initHistory then rebuilds
                            // an empty list.
                            FileUtils.savess(SearchBijiActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }

    /**
     * Prepends the term so the newest search comes first. For example, with "cat," stored, saving
     * "dog" writes "dog,cat,", and with nothing stored it writes "dog,". The trailing comma is
     * what lets the whole-entry check match the last entry.
     */
    public void save(String dd) {
        String ss = FileUtils.readss(this);
        StringBuilder append = new StringBuilder(dd).append("," + ss);
        if (!TextUtils.isEmpty(dd)) {
            // A term is skipped when the stored string already holds it as a whole entry. With
            // "dog,cat," stored, saving "cat" writes nothing, so a repeated search keeps its old
            // place in the list, while saving "at" is still stored.
            if (!("," + ss).contains("," + dd + ",")) {
                FileUtils.savess(this, append.toString());
            }
        }
    }


    /**
     * Only returns from screens started with 10003 that carry RESULT_OK reload the current key
     * from page 1. RESULT_OK is then passed on to this screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10003) {
                page =1;
                getData(key);
                setResult(RESULT_OK);
            }
        }
    }
}
