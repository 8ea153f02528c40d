/*
 * Runs a two-mode search over the user's notes: a history mode listing past terms and a results
 * mode listing paged hits, switched by showHistory and search through view visibility, with the
 * visibility of cancal doubling as the mode flag. A term sent with the keyboard's search key, or
 * tapped in the history, goes to search, which resets page and key and builds a new hit adapter
 * before getData fetches page 1. The adapter's load-more then calls getData again with the shared
 * page and key. Past terms live as one comma-separated string through FileUtils, written by save
 * and read back by initHistory.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

/**
 * Note search of the note chooser (WorkChoseNoteActivity's seach_lay). Past search terms are listed
 * under the box; a search lists the user's notes and note folders whose title matches, 20 a page
 * (note/search). Tapping a hit picks it: the screen closes with RESULT_OK and the Serializable
 * "list" (an ArrayList of MyNoteBean.ItemsBean holding that one note or folder), the shape the
 * note pickers return. The optional int extra "fid" limits the search to one folder (0 = all).
 */
public class SearchNoteActivity extends MyActivity {

    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * The list the hit adapter is built on; search replaces it with a new list and getData fills
     * it.
     */
    List<MyNoteBean.ItemsBean> noteDatas;
    SearchMyChoseBijiAdapter noteAdapter;
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    Dialog deletdialog;
    /**
     * The term of the search shown; load-more asks for further pages of it.
     */
    String key = "";
    /**
     * Folder filter sent as FolderId, read from the "fid" extra in initData; 0 when the extra is
     * absent.
     */
    int getFid = 0;
    /**
     * Screen width in pixels, passed to each new hit adapter.
     */
    int widthPixels;

    /**
     * Starts the screen with no extras, so getFid stays 0 and every folder is searched.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, SearchNoteActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_note;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The picture rows of the adapter size their cells from the screen width.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;

        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search, and only for a term that is not
                // blank after trimming; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    search(v.getText().toString().trim());
                    // search has already stored the trimmed term in key, so the saved term is the
                    // one searched, not the raw text with its spaces; initHistory then rebuilds
                    // the list so the new entry shows first.
                    save(key);
                    initHistory();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getFid = getIntent().getIntExtra("fid", 0);
        initHistory();
        // Opens on the history; the hit list appears with the first search.
        showHistory();
        // Focus goes to the box at start so a term can be typed straight away.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Starts a search for one term from page 1, with a fresh list and adapter, and switches from
     * the history to the results.
     */
    private void search(String searchKey) {
        // page must be 1 before getData runs, since getData sends it and treats page 1 as the
        // signal to clear old hits.
        page = 1;
        key = searchKey;
        noteDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each new adapter gets the term and the width read in initWidget.
        noteAdapter = new SearchMyChoseBijiAdapter(noteDatas, key, widthPixels);
        noteAdapter.openLoadAnimation();
        noteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);
        noteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's content area or its select mark pick the item; other
                // child clicks are ignored.
                if (view.getId() == R.id.content_lay || view.getId() == R.id.xuanzhong) {
                    ArrayList<MyNoteBean.ItemsBean> chosedata = new ArrayList<>();
                    // The result list holds exactly one item, the tapped one, in an ArrayList so
                    // it can go into the Bundle as a Serializable.
                    chosedata.add(noteDatas.get(position));
                    Intent result = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", chosedata);
                    result.putExtras(bundle);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(noteAdapter);

        // Results mode: history hidden, hit list shown, no-data text hidden until the reply says
        // whether anything matched, and cancal shown, which also tells iv_back to return to the
        // history.
        llSearchType.setVisibility(View.GONE);
        recyclerViewHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        nodataLay.setVisibility(View.GONE);
        cancal.setVisibility(View.VISIBLE);
        getData();
    }

    /**
     * One page: POST note/search {Page, PerPage 20, SearchKey, FolderId} → MyNoteBean {Total,
     * Items}. Folders (AttributeValue 2) become row type 0, notes row type 1. Page 1 replaces the
     * hits, later pages append; page moves on while fewer than Total hits are held.
     */
    private void getData() {
        showLoading();
        // JSONObject.put declares JSONException, which is why the request is built inside try; if
        // building fails, the trace is logged and no request is sent.
        try {
            OkGo.<String>post("https://notes.example/api/app/note/search")
                    .headers("Authorization", token)
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", 20)
                            .put("SearchKey", key)
                            .put("FolderId", getFid))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                MyNoteBean noteBean = new Gson().fromJson(response.body(), MyNoteBean.class);
                                // A request for page 1 clears the held hits before the new ones
                                // are added.
                                if (page == 1) {
                                    noteDatas.clear();
                                }
                                // A missing body or missing Items counts as an empty page, which
                                // the end check below then treats as the last one.
                                List<MyNoteBean.ItemsBean> items = noteBean != null && noteBean.getItems() != null
                                        ? noteBean.getItems() : new ArrayList<MyNoteBean.ItemsBean>();
                                for (int i = 0; i < items.size(); i++) {
                                    MyNoteBean.ItemsBean item = items.get(i);
                                    // Folders (AttributeValue 2) get the folder row type and
                                    // everything else the note row type; selection is reset so no
                                    // row shows as picked.
                                    item.setType(item.getAttributeValue() == 2 ? SearchMyChoseBijiAdapter.TYPE_FOILDER : SearchMyChoseBijiAdapter.TYPE_WB);
                                    item.setSelected(false);
                                    noteDatas.add(item);
                                }
                                noteAdapter.notifyDataSetChanged();
                                // The no-data text shows only when no hit is held at all, so an
                                // empty later page keeps the earlier hits on screen.
                                if (noteDatas.size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    nodataLay.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    nodataLay.setVisibility(View.VISIBLE);
                                }
                                // Paging stops on an empty page or once the held hits reach Total;
                                // e.g. Total 45 gives pages of 20, 20 and 5: after page 1, 20 < 45
                                // so page becomes 2; after page 2, 40 < 45 so page becomes 3;
                                // after page 3, 45 >= 45 ends it. Because of ||, getTotal is not
                                // reached when items came back empty, including when noteBean is
                                // null.
                                if (items.size() == 0 || noteDatas.size() >= noteBean.getTotal()) {
                                    noteAdapter.loadMoreEnd();
                                } else {
                                    noteAdapter.loadMoreComplete();
                                    page++;
                                }
                            } else {
                                // Load-more is marked failed and page is not advanced, so a retry
                                // asks for the same page again.
                                noteAdapter.loadMoreFail();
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
                            // A network failure leaves page unchanged too, so the next load-more
                            // repeats the same request.
                            noteAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored terms, newest first; tapping one searches it again.
     */
    private void initHistory() {
        // Rebuilds the list and adapter from storage each time, so it is called again after a save
        // or a clear to show the new state.
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped term is put in the box with the cursor at its end and searched; it is
                // not saved again, since it came from the stored history.
                String term = historyDatas.get(position);
                etSearch.setText(term);
                etSearch.setSelection(term.length());
                search(term);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String saved = FileUtils.readss(this);
        // With nothing stored nothing is split, so no blank row appears; split drops trailing
        // empty strings, so "c,a,b," gives the three terms c, a and b.
        if (saved.length() > 0) {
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
        // Prefixing saved with a comma makes the check match whole entries only: with "ab,c,"
        // stored, "b" is saved because ",ab,c," holds no ",b,", while "c" is not. A term already
        // stored keeps its place rather than moving to the front.
        if (!TextUtils.isEmpty(content) && !("," + saved).contains("," + content + ",")) {
            FileUtils.savess(this, content + "," + saved);
        }
    }

    @OnClick({R.id.iv_back, R.id.cancal, R.id.clear_history})
    public void onViewClicked(View view) {
        // All three ids bound in the view binding arrive here and are told apart by id.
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
                // The confirm dialog opens only when something is stored; with an empty history
                // the tap does nothing.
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
                            // Confirming writes an empty string to storage and rebuilds the list,
                            // which then has no rows because of the length check in initHistory.
                            deletdialog.dismiss();
                            FileUtils.savess(SearchNoteActivity.this, "");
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
        // Emptying the box and hiding cancal together put the screen back in history mode, which
        // iv_back reads through cancal.
        etSearch.setText("");
        llSearchType.setVisibility(View.VISIBLE);
        recyclerViewHistory.setVisibility(View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        nodataLay.setVisibility(View.GONE);
        cancal.setVisibility(View.GONE);
    }
}
