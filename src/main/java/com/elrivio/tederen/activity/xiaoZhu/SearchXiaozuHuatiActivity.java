/*
 * Searches the topics of one group and keeps a local history of search terms. The group id comes
 * from the launching Intent; a keyboard search or a history tap resets the inherited page counter
 * to 1, builds a fresh result list and adapter with initdata, and posts the term to the group
 * search endpoint with getData. Results go into persionDatas, which backs the adapter, and each
 * load-more call fetches the next page with the same term. Taps on rows open detail screens, and
 * the like button changes the row locally before posting it. History is one comma-separated string
 * read and written through FileUtils.readss and savess, newest term first.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.adapter.SearchXiaozhuHuatiListAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozhuHuatiModle;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.utils.GlideSimpleLoader;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchXiaozuHuatiActivity extends MyActivity {

    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ImageWatcherHelper iwHelper;
    /**
     * Screen width in pixels, read once in initData and handed to every result adapter that
     * initdata creates.
     */
    int widthPixels;
    /**
     * Confirmation dialog for clearing the history; a new one is built on each clear click while
     * the stored history is non-empty.
     */
    Dialog deletdialog;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    MailSearchHistoryAdapter historyAdapter;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Terms parsed from the stored history string. Each initHistory call replaces this list and
     * its adapter instead of reusing them.
     */
    List<String> historyDatas;
    /**
     * Backing list of noticePersionAdapter. Click handlers index it by adapter position, so every
     * change to it must be followed by the matching adapter notification.
     */
    List<XiaozhuHuatiModle.ItemsBean> persionDatas;

    /**
     * Last parsed search response; its getTotal decides whether load-more keeps going.
     */
    XiaozhuHuatiModle noticePersionListModle;
    SearchXiaozhuHuatiListAdapter noticePersionAdapter;

    /**
     * Sent as GroupId on every search; stays 0 when the launching Intent has no "xiaoZuid" extra.
     */
    int xiaoZuid = 0;
    /**
     * Last submitted search term, kept so onActivityResult can rerun the same search.
     */
    String key = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }


    @Override
    protected void initData() {
        super.initData();
        xiaoZuid=getIntent().getIntExtra("xiaoZuid",0);
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Screen width is taken from the default display's metrics through the WindowManager.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        // History is built before focus is requested, so the history list is in place when the
        // search box takes focus.
        initHistory();

        // Requesting focus here puts the cursor in the search box as soon as the screen opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Resets the result state for a new search: a new empty persionDatas, a new adapter bound to
     * this key and widthPixels, all listeners, then the adapter is attached. Callers run it before
     * getData so page 1 lands in an empty list, and the previous adapter and its load-more
     * listener are dropped.
     */
    private void initdata(String key) {

        persionDatas = new ArrayList<>();
        // Keeps the result list from taking focus away from the search box.
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); //取消条目变更动画
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SearchXiaozhuHuatiListAdapter(persionDatas, widthPixels, key);
        noticePersionAdapter.openLoadAnimation();//单个条目进来动画

        // The lambda captures this search's key, so later pages use the same term; getData reads
        // the page field, which the previous successful response advanced.
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            getData(key);
        }, recyclerView);

        // Opens the topic's details with request code 10004, so a RESULT_OK return makes
        // onActivityResult reload from page 1.
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                intent.putExtra("id", persionDatas.get(position).getId());
                intent.setClass(SearchXiaozuHuatiActivity.this, XiaozuHuatiDetailsActivity.class);
                startActivityForResult(intent, 10004);
            }
        });

        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent;

                switch (view.getId()) {
                    // The count is adjusted before the flag is flipped, so it uses the old state:
                    // a liked row with 5 likes becomes unliked with 4, and an unliked row with 5
                    // becomes liked with 6. The row is then redrawn and dianzan posts the id.
                    case R.id.zan:
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        adapter.notifyItemChanged(position);
                        dianzan(persionDatas.get(position).getId());
                        break;
                    // Opens the same details screen as a row tap, adding type "pl", and uses the
                    // same request code 10004.
                    case R.id.pinglun:
                        intent = new Intent();
                        intent.putExtra("type", "pl");
                        intent.putExtra("id", persionDatas.get(position).getId());
                        intent.setClass(SearchXiaozuHuatiActivity.this, XiaozuHuatiDetailsActivity.class);
                        startActivityForResult(intent, 10004);
                        break;
                    // The share dialog gets the topic id, its title and its author name.
                    case R.id.zhuanfa:
                        new ShareDialog(SearchXiaozuHuatiActivity.this, persionDatas.get(position).getId(), 2, persionDatas.get(position).getTitle(),
                                persionDatas.get(position).getUserName(), "", "").show();
                        break;
                    // Only the first element of getData() decides where this tap goes, by its
                    // type. Most cases parse its string id with Integer.parseInt, so that id must
                    // be numeric text, and a type not listed here does nothing.
                    case R.id.file_lay:
                        switch (persionDatas.get(position).getData().get(0).getType()) {

                            case 100://文章
                                intent = new Intent(SearchXiaozuHuatiActivity.this, ArticleDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 300://文件
                                // An empty file path shows a toast instead of opening the preview
                                // screen.
                                if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                    ToastUtils.show("文件路径有误");
                                } else {
                                    intent = new Intent();
                                    intent.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                    intent.putExtra("type", 0);
                                    intent.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                    intent.setClass(SearchXiaozuHuatiActivity.this, OpenDomnYuLanActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 2://小组话题
                                intent = new Intent(SearchXiaozuHuatiActivity.this, XiaozuHuatiDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 21://话题
                                intent = new Intent(SearchXiaozuHuatiActivity.this, HuatiDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 4://笔记
                                intent = new Intent(SearchXiaozuHuatiActivity.this, BijiDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 5://通知、公告
                                intent = new Intent(SearchXiaozuHuatiActivity.this, NoticeDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 6://站内信
                                intent = new Intent(SearchXiaozuHuatiActivity.this, ZhanneixinDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            // Opens the group's topic list with the item id as xiaoZuid, the item
                            // title, and a "zf" extra.
                            case 7://工作组
                                intent = new Intent();
                                intent.putExtra("zf","zf");
                                intent.putExtra("xiaoZuid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent.setClass(SearchXiaozuHuatiActivity.this, XiaozuHuatiListActivity.class);
                                startActivity(intent);

                                break;
                            // Both this case and the next pass the item id as fid plus the source
                            // user id, using request code 10002, which onActivityResult does not
                            // handle.
                            case 12:
                                intent = new Intent();
                                intent.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent.setClass(SearchXiaozuHuatiActivity.this, OtherCollectionActivity.class);
                                startActivityForResult(intent, 10002);
                                break;
                            case 13://他的笔记
                                intent = new Intent();
                                intent.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent.setClass(SearchXiaozuHuatiActivity.this, OtherBijiActivity.class);
                                startActivityForResult(intent, 10002);
                                break;
                            // Unlike the other cases, the id is passed as the raw string without
                            // parsing.
                            case 14://审批
                                intent = new Intent();
                                intent.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                                intent.putExtra("type", "sp");
                                intent.putExtra("iszf", true);
                                intent.setClass(SearchXiaozuHuatiActivity.this,
                                        WorkMyMyLauchDetailsActivity.class);
                                startActivity(intent);
                                break;
                            case 500://会议
                                intent = new Intent(SearchXiaozuHuatiActivity.this, HuiyiDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            case 400://会议纪要
                                intent = new Intent(SearchXiaozuHuatiActivity.this, HuiyijiyaoDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                startActivity(intent);
                                break;
                            // This case and the next two open the report screen with fixed type
                            // and typev values and no item id.
                            case 601:
                                intent = new Intent(SearchXiaozuHuatiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("typev", "[1,2,3]");
                                startActivity(intent);
                                break;
                            case 602:
                                intent = new Intent(SearchXiaozuHuatiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("typev", "[4,5,6]");
                                startActivity(intent);
                                break;
                            case 603:
                                intent = new Intent(SearchXiaozuHuatiActivity.this, BaobiaoActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("typev", "[7,8,9]");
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
     * Posts one JSON body holding SourceId and fixed AnalyzeType and TypeValue values with the
     * auth token. The body is the same whether the row was just liked or unliked. A JSONException
     * from put is caught and printed, and no request is sent.
     */
    private void dianzan(int id) {
        try {
            OkGo.<String>post("https://api.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 1))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Marks this screen's result as RESULT_OK so the screen that started
                            // it can see that something changed.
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
     * Rebuilds the history list from storage. It runs from initData, after each saved search, and
     * after the history is cleared, each time with a new list and adapter.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();//单个条目进来动画
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap runs the same steps as a keyboard search, except that it does not
                // save the term again.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Puts the cursor at the end of the restored term.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);

                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });

        recyclerViewHistory.setAdapter(historyAdapter);

        // The length check skips splitting when nothing is stored, because splitting an empty
        // string would yield one empty entry and show a blank history row.
        String ss = FileUtils.readss(this);
        if (ss.length() > 0) {
            // save writes key + "," + old string, so the store looks like "b,a,". String.split
            // drops the trailing empty piece, giving ["b","a"] with the newest term first.
            String[] s1 = ss.split(",");
            for (int i = 0; i < s1.length; i++) {
                historyDatas.add(s1[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading indicator, then posts the inherited page, a PerPage of Integer.MAX_VALUE,
     * the key and the group id with the auth token. A JSONException from put is caught and
     * printed.
     */
    private void getData(String key) {
        showLoading();
        try {
            OkGo.<String>post("https://api.example/api/app/group/search")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", Integer.MAX_VALUE)
                            .put("Key", key)
                            .put("GroupId", xiaoZuid))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The body is parsed as a topic list before the status is checked; for
                            // any non-200 code it is parsed again as ErrorResponse.
                            noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuHuatiModle.class);
                            if (response.code() == 200) {
                                if (noticePersionListModle != null) {

                                    // Page 1 clears the list first, so a reload from
                                    // onActivityResult replaces the old rows instead of appending
                                    // to them.
                                    if (page == 1) {
                                        persionDatas.clear();
                                        noticePersionAdapter.notifyDataSetChanged();
                                    }

                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // The insert start is the new size minus the items just added:
                                    // with 10 rows held and 5 received, the size is 15 and the
                                    // range starts at 10 with a count of 5.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());

                                    // Switches between the list and the empty-state text,
                                    // depending on whether any row is held.
                                    if (persionDatas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }

                                    // If 10 rows are held and the total is 12, load-more stays
                                    // open and page advances; with 12 of 12 the adapter is told
                                    // the end was reached. page advances only here, after a
                                    // successful response.
                                    if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                        noticePersionAdapter.loadMoreComplete();
                                        page++;
                                    } else {
                                        noticePersionAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null)
                                    showToast(errorResponse.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On a failed request only the loading indicator is hidden; the rows
                            // and page stay as they were.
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
        Drawable guanbi = getResources().getDrawable(R.mipmap.search_guanbi);
        // Gives the search box its right-side drawable.
        etSearch.setCompoundRightDrawable(guanbi);

        // 设置编辑框的回车搜索监听器
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-blank text is handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a search made only of spaces is ignored.
                    if (v.getText().toString().trim().length() != 0) {
                        page = 1;
                        key = v.getText().toString().trim();
                        initdata(key);
                        getData(key);
                        // Saves the trimmed term, then reloads the history so the new entry shows
                        // at the top.
                        save(v.getText().toString().trim());
                        initHistory();

                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.clear_history, R.id.iv_back, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the box and shows the history again. The result rows stay in the list until
            // the next search replaces them.
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history://清除搜索历史
                // The dialog is shown only when the stored history string is non-empty.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View v = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView tv = (TextView) v.findViewById(R.id.content);
                    tv.setText("确定删除历史？");
                    // This local cancal is the dialog's own button and shadows the activity's
                    // cancal field inside this block.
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
                            // Storing an empty string empties the history, and initHistory then
                            // shows an empty list.
                            FileUtils.savess(SearchXiaozuHuatiActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
            case R.id.iv_back:
                // With cancal hidden, the history view is showing and back closes the screen.
                // Otherwise back leaves the results and returns to the history, like cancal.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void save(String key) {
        String ss = FileUtils.readss(this);
        // The new term goes in front of the old string. With "b,a," stored, the key "a" is skipped
        // because ",b,a," contains ",a,", and the key "c" is stored as "c,b,a,". The comma on each
        // side stops partial matches: with "ab," stored, the key "b" is still added.
        StringBuilder stringBuilder = new StringBuilder(key).append("," + ss);
        // An empty key is never stored, and a key already stored as a whole entry is not
        // added again. In both cases the store is left as it was.
        if (!TextUtils.isEmpty(key) && !("," + ss).contains("," + key + ",")) {
            FileUtils.savess(this, stringBuilder.toString());//没有重复追加
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10004 with RESULT_OK reruns the last search from page 1; the result is also
        // passed on to this screen's own caller.
        if (resultCode == RESULT_OK && requestCode == 10004) {
            page = 1;
            getData(key);
            setResult(RESULT_OK);
        }
    }
}
