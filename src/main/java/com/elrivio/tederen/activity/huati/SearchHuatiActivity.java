/*
 * Searches topics by keyword, shows the results as a paged list, and keeps a comma-separated
 * search history. A search starts from the keyboard's search action or from a tap on a history
 * entry. Either way it resets page to 1, builds a fresh result list and adapter in initdata, and
 * asks getData for the first page. Scrolling to the end asks getData for the next page with the
 * same keyword. The fields key, page, persionDatas and noticePersionAdapter are shared by these
 * paths. Like taps change the row at once and are undone if the request fails. The history is read
 * and written as one string through FileUtils.readss and savess.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.work.BaobiaoActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiListActivity;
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

public class SearchHuatiActivity extends MyActivity {

    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    /**
     * Screen width in pixels, read in initData and handed to each new result adapter.
     */
    int widthPixels;
    /**
     * Adapter and backing list for the history panel, both replaced on every initHistory call.
     */
    MailSearchHistoryAdapter historyAdapter;
    List<String> historyDatas;
    /**
     * Result adapter and its backing list, both replaced on every initdata call; getData and the
     * like handlers read them through these fields.
     */
    SearchXiaozhuHuatiListAdapter noticePersionAdapter;
    List<XiaozhuHuatiModle.ItemsBean> persionDatas;
    /**
     * Last parsed page response, kept so getData can compare the loaded count with its total.
     */
    XiaozhuHuatiModle noticePersionListModle;
    /**
     * Keyword of the current search, reused by onActivityResult to reload the list; it stays empty
     * until the first search.
     */
    String key = "";
    ImageWatcherHelper iwHelper;
    /**
     * Confirmation dialog for clearing the history, kept in a field so its button listeners can
     * dismiss it.
     */
    Dialog deletdialog;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Icon for the field's right-hand drawable.
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; both paths return false, so
                // the event is not reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() != 0) {
                        // Page goes back to 1 so the response replaces the list instead of
                        // appending to it.
                        page = 1;
                        key = v.getText().toString().trim();
                        getData(key);
                        // The trimmed keyword is saved before initHistory rebuilds the history
                        // list, so the new entry shows on the next visit to that panel.
                        save(v.getText().toString().trim());
                        initHistory();
                        // Hides the history panel and shows the result panel.
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        // getData above completes asynchronously, and by then this call has
                        // created the list and adapter that its callback fills.
                        initdata(key);
                    }
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        initHistory();
    }

    /**
     * Builds a new list and adapter each time, so rows from a previous keyword are dropped and
     * load-more is bound to the keyword passed here.
     */
    private void initdata(String keys) {
        persionDatas = new ArrayList<>();
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SearchXiaozhuHuatiListAdapter(persionDatas, widthPixels,keys);
        //使用动画,这里使用渐显
        noticePersionAdapter.openLoadAnimation();
        //上拉监听
        noticePersionAdapter.setOnLoadMoreListener(() -> {
            // Asks for the page that getData last advanced to after a successful load.
            getData(keys);
        }, recyclerView);
        noticePersionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The request code 10004 makes onActivityResult reload the list when the detail
                // screen returns RESULT_OK.
                intent.putExtra("id", persionDatas.get(position).getId());
                intent.setClass(SearchHuatiActivity.this, HuatiDetailsActivity.class);
                startActivityForResult(intent, 10004);
            }
        });
        noticePersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.pinglun:
                        //评论
                        Intent intent2 = new Intent();
                        // Same screen as a row tap, plus the "pl" type extra on the comment
                        // button.
                        intent2.putExtra("type", "pl");
                        intent2.putExtra("id", persionDatas.get(position).getId());
                        intent2.setClass(SearchHuatiActivity.this, HuatiDetailsActivity.class);
                        startActivityForResult(intent2, 10004);
                        break;
                    case R.id.zan:
                        // Changes the row at once, before the request: a praised row with count 5
                        // becomes unpraised with count 4. dianzan's error handler repeats this
                        // flip to restore it.
                        if (persionDatas.get(position).isPraise()) {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() - 1);
                        } else {
                            persionDatas.get(position).setPraiseCount(persionDatas.get(position).getPraiseCount() + 1);
                        }
                        persionDatas.get(position).setPraise(!persionDatas.get(position).isPraise());
                        adapter.notifyItemChanged(position);
                        // The request carries only the topic id; the new state is not sent.
                        dianzan(persionDatas.get(position).getId());
                        break;
                    case R.id.zhuanfa:
                        ShareDialog dialog = new ShareDialog(SearchHuatiActivity.this, persionDatas.get(position).getId(), 21, persionDatas.get(position).getTitle(), persionDatas.get(position).getUserName(), "", "");
                        dialog.show();
                        break;
                    case R.id.file_lay:
                        // Opens a screen chosen by the type of the first attached item; a type
                        // that matches no branch does nothing. Most branches parse the string id
                        // to int.
                        if (persionDatas.get(position).getData().get(0).getType() == 2) {
                            intent = new Intent(SearchHuatiActivity.this, XiaozuHuatiDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 21) {
                            intent = new Intent(SearchHuatiActivity.this, HuatiDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 100) {
                            intent = new Intent(SearchHuatiActivity.this, ArticleDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 300) {
                            // Type 300 needs a non-empty file path, otherwise only a toast is
                            // shown.
                            if (persionDatas.get(position).getData().get(0).getFile().equals("")) {
                                ToastUtils.show("文件路径有误");
                            } else {
                                Intent url = new Intent();
                                url.putExtra("url", persionDatas.get(position).getData().get(0).getFile());
                                url.putExtra("type", 0);
                                url.putExtra("title", persionDatas.get(position).getData().get(0).getFileName());
                                url.setClass(SearchHuatiActivity.this, OpenDomnYuLanActivity.class);
                                startActivity(url);
                            }
                        } else if (persionDatas.get(position).getData().get(0).getType() == 400) {
                            intent = new Intent(SearchHuatiActivity.this, HuiyijiyaoDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 500) {
                            intent = new Intent(SearchHuatiActivity.this, HuiyiDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 4) {
                            intent = new Intent(SearchHuatiActivity.this, BijiDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 5) {
                            intent = new Intent(SearchHuatiActivity.this, NoticeDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 6) {
                            intent = new Intent(SearchHuatiActivity.this, ZhanneixinDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 7) {
                            intent = new Intent();
                            intent.putExtra("zf", "zf");
                            intent.putExtra("xiaoZuid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                            intent.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                            intent.setClass(SearchHuatiActivity.this, XiaozuHuatiListActivity.class);
                            startActivity(intent);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 12) {
                            // Types 12 and 13 open the owner's screen when the source user equals
                            // the current userId; otherwise they open the other-user screen, which
                            // also gets uid.
                            if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent1.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent1.setClass(SearchHuatiActivity.this, CollectionActivity.class);
                                // Request code 10002 has no branch in onActivityResult, so results
                                // from these screens cause no reload.
                                startActivityForResult(intent1, 10002);
                            } else {
                                Intent intent1 = new Intent();
                                intent1.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent1.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent1.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent1.setClass(SearchHuatiActivity.this, OtherCollectionActivity.class);
                                startActivityForResult(intent1, 10002);
                            }
                        } else if (persionDatas.get(position).getData().get(0).getType() == 13) {
                            if (persionDatas.get(position).getData().get(0).getSourceUserId() == userId) {
                                Intent intent1 = new Intent();
                                intent1.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent1.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent1.setClass(SearchHuatiActivity.this, MyBijiActivity.class);
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent();
                                intent1.putExtra("fid", Integer.parseInt(persionDatas.get(position).getData().get(0).getId()));
                                intent1.putExtra("uid", persionDatas.get(position).getData().get(0).getSourceUserId());
                                intent1.putExtra("title", persionDatas.get(position).getData().get(0).getTitle());
                                intent1.setClass(SearchHuatiActivity.this, OtherBijiActivity.class);
                                startActivity(intent1);
                            }
                        } else if (persionDatas.get(position).getData().get(0).getType() == 14) {
                            Intent intent1 = new Intent();
                            // Unlike the other branches, type 14 passes the id as the unparsed
                            // string.
                            intent1.putExtra("id", persionDatas.get(position).getData().get(0).getId());
                            intent1.putExtra("type", "sp");
                            intent1.putExtra("iszf", true);
                            intent1.setClass(SearchHuatiActivity.this, WorkMyMyLauchDetailsActivity.class);
                            startActivity(intent1);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 601) {
                            // Types 601, 602 and 603 all open BaobiaoActivity and differ only in
                            // the type number and the typev list string.
                            Intent intent1 = new Intent(SearchHuatiActivity.this, BaobiaoActivity.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("typev", "[1,2,3]");
                            startActivity(intent1);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 602) {
                            Intent intent1 = new Intent(SearchHuatiActivity.this, BaobiaoActivity.class);
                            intent1.putExtra("type", 3);
                            intent1.putExtra("typev", "[4,5,6]");
                            startActivity(intent1);
                        } else if (persionDatas.get(position).getData().get(0).getType() == 603) {
                            Intent intent1 = new Intent(SearchHuatiActivity.this, BaobiaoActivity.class);
                            intent1.putExtra("type", 2);
                            intent1.putExtra("typev", "[7,8,9]");
                            startActivity(intent1);
                        }
                        break;

                    // Name and avatar share one handler, which passes the author's user id as a
                    // string.
                    case R.id.name:
                    case R.id.head_pic:
                        Intent intent1 = new Intent();
                        intent1.putExtra("id", "" + persionDatas.get(position).getUserId());
                        intent1.setClass(SearchHuatiActivity.this, ComInfoActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
        // Attaching the adapter last means the listeners are in place before the rows can be
        // tapped.
        recyclerView.setAdapter(noticePersionAdapter);
    }

    //点赞
    private void dianzan(int id) {
        // JSONObject.put can throw JSONException, which the surrounding catch only prints; in that
        // case no request is sent and the row stays flipped.
        try {
            OkGo.<String>post("https://app.example/api/app/analyze/set")
                    .upJson(new JSONObject()
                            .put("SourceId", id)
                            .put("AnalyzeType", 1)
                            .put("TypeValue", 3))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            // A successful like reports RESULT_OK to the screen that opened this
                            // one.
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Looks the row up by id rather than position, because the list may
                            // have been reloaded or extended since the tap. If a new search
                            // replaced it, nothing is restored and only the toast is shown.
                            for (int i = 0; i < persionDatas.size(); i++) {
                                if (persionDatas.get(i).getId() == id) {
                                    // Same flip as the tap: unpraised with count 4 goes back to
                                    // praised with count 5.
                                    if (persionDatas.get(i).isPraise()) {
                                        persionDatas.get(i).setPraiseCount(persionDatas.get(i).getPraiseCount() - 1);
                                    } else {
                                        persionDatas.get(i).setPraiseCount(persionDatas.get(i).getPraiseCount() + 1);
                                    }
                                    persionDatas.get(i).setPraise(!persionDatas.get(i).isPraise());
                                    noticePersionAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            showToast("操作失败");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the history list and adapter from storage on each call, which is how a save or a
     * clear becomes visible.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        //使用动画,这里使用渐显
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the same search as the keyboard path, but creates the adapter before the
                // request and does not save the keyword again.
                page = 1;
                key = historyDatas.get(position);
                initdata(key);
                getData(key);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String cwjHistorys = FileUtils.readss(this);
        // Empty storage gives no entries. String.split drops trailing empty strings, so the stored
        // "b,a," gives the two entries b and a.
        if (cwjHistorys.length() > 0) {
            String[] split = cwjHistorys.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        // The entries were added after the adapter was set, so it is told the whole data set
        // changed.
        historyAdapter.notifyDataSetChanged();
    }

    private void getData(String key) {
        // The loading indicator is dismissed in both callbacks, but not if the JSON build throws
        // before the request is sent.
        showLoading();
        try {
            OkGo.<String>post("https://app.example/api/app/topic/list-page")
                    .upJson(new JSONObject()
                            .put("Page", page)
                            .put("PerPage", pagenum)
                            .put("Keyword", key))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            dismissLoading();
                            // The body is parsed before the status code is checked, so an error
                            // body also passes through this parse.
                            noticePersionListModle = new Gson().fromJson(response.body(), XiaozhuHuatiModle.class);
                            if (response.code() == 200) {
                                if (noticePersionListModle != null) {
                                    // On the first page the old rows are cleared and the adapter
                                    // told before the new ones are appended.
                                    if (page == 1) {
                                        persionDatas.clear();
                                        noticePersionAdapter.notifyDataSetChanged();
                                    }
                                    persionDatas.addAll(noticePersionListModle.getItems());
                                    // The insert range starts at the old size: with 10 rows
                                    // already shown and 10 new items, the size becomes 20 and rows
                                    // 10 to 19 are inserted.
                                    noticePersionAdapter.notifyItemRangeInserted(persionDatas.size() - noticePersionListModle.getItems().size(), noticePersionListModle.getItems().size());
                                    // Shows the no-data view instead of the list when nothing
                                    // matched.
                                    if (persionDatas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                    // Compares rows loaded so far with the server total. With a
                                    // total of 25 and pages of 10, 20 < 25 after page 2, so
                                    // loading stays open and page becomes 3. After page 3, 25 is
                                    // not below 25, so loading ends.
                                    if (persionDatas.size() < noticePersionListModle.getTotal()) {
                                        noticePersionAdapter.loadMoreComplete();
                                        // Page only advances after a successful load, so a failed
                                        // load-more asks for the same page again.
                                        page++;
                                    } else {
                                        noticePersionAdapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                // For a non-200 response the body is read as an error message and
                                // shown when it parses.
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
                            // Marks the adapter's load-more as failed; page is unchanged.
                            noticePersionAdapter.loadMoreFail();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.clear_history:
                // The confirmation dialog only opens when stored history is non-empty.
                if (!FileUtils.readss(this).equals("")){
                    deletdialog = new Dialog(this);
                    View deletDialog = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    ((TextView) deletDialog.findViewById(R.id.content)).setText("确定删除历史？");
                    TextView cancal = (TextView) deletDialog.findViewById(R.id.cancal);
                    TextView submit = (TextView) deletDialog.findViewById(R.id.submit);
                    deletdialog.setContentView(deletDialog);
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
                            // Stores an empty string, then rebuilds the panel from it, which
                            // leaves it with no entries.
                            FileUtils.savess(SearchHuatiActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }

    public void save(String records) {
        String cwjHistory = FileUtils.readss(this);//获取原来的纪录  以便于累加
        // The new key is placed first and the old string after it; the result is only written if
        // the check below passes.
        StringBuilder sb = new StringBuilder(records);
        sb.append("," + cwjHistory);
        // History is stored newest first, and every entry is followed by a comma. For example,
        // saving "a" into "" gives "a,", and then saving "b" gives "b,a,". A key is skipped when
        // it is already stored as a whole entry. An empty key is never stored.
        if (!TextUtils.isEmpty(records) && !("," + cwjHistory).contains("," + records + ",")) {
            FileUtils.savess(this, sb.toString());
        }
    }

    /**
     * Only request 10004 with RESULT_OK reloads the list. It reloads from page 1 with the current
     * key and passes RESULT_OK on to this screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10004) {
                page = 1;
                getData(key);
                setResult(RESULT_OK);
            }
        }
    }
}
