/*
 * Lets the user search group chats by keyword and returns the chosen chat to the caller. Past
 * search terms are kept as one comma-separated string through FileUtils and shown in a history
 * list. A search, typed or picked from history, posts the keyword as JSON with the token and turns
 * the returned list into PersionModle rows. Tapping a row puts the chat's IM id, id, name and
 * avatar into the result intent and finishes. The history panel (llSearchType) and the results
 * panel (llSearchResult) are swapped by visibility, and the back handler reads cancal's visibility
 * to know which panel is showing.
 */
package com.elrivio.tederen.activity.Share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchQunliaoActivity extends MyActivity {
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
     * Backing list of the history adapter; initHistory replaces it with a fresh list on every
     * call.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;
    Dialog deletdialog;

    /**
     * Last searched keyword, set from either the search field or a history tap.
     */
    String key = "";

    SpChoseGroupFZUserAdapter adapter;

    public static void tothis(Context context) {
        Intent intent = new Intent(context, SearchQunliaoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Result rows shown by adapter; created in initData and cleared before each successful
     * response is copied in.
     */
    ArrayList<PersionModle> datas;

    @Override
    protected void initData() {
        super.initData();
        initHistory();
        datas = new ArrayList<>();
        // Makes the search field take focus as soon as the screen opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Rebuilds the history list from storage; it is called on start, after each saved search and
     * after the history is cleared, so the list always mirrors the stored string. It creates a new
     * list and adapter each time rather than updating the old ones.
     */
    private void initHistory() {
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(SearchQunliaoActivity.this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap reruns that term's search, puts the cursor after the text and
                // switches to the results panel; the term is not saved again.
                key = historyDatas.get(position);
                etSearch.setText(key);
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String readss = FileUtils.readss(SearchQunliaoActivity.this);
        // An empty stored string adds no entries. Otherwise, for stored "b,a," split gives
        // ["b","a"], because String.split drops trailing empty strings.
        if (readss.length() > 0) {
            String[] split = readss.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 获取群聊列表
     */
    private void getData(String key) {
        // The loading indicator is dismissed in both onSuccess and onError.
        showLoading();
        // This try catches the JSONException that JSONObject.put may throw while building the
        // body.
        try {
            OkGo.<String>post("https://app.example/api/app/group-chat/list")
                    .upJson(new JSONObject().put("Keyword", key))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only HTTP 200 is read as a JSON array of QunliaoModle; other codes
                            // are read as an ErrorResponse.
                            if (response.code() == 200) {
                                try {
                                    Gson gson = new Gson();
                                    List<QunliaoModle> modles = gson.fromJson(response.body(), new TypeToken<List<QunliaoModle>>() {
                                    }.getType());
                                    // results of an earlier search must not stay in the list
                                    datas.clear();
                                    for (int i = 0; i < modles.size(); i++) {
                                        // Id and group chat IM id are turned into strings by
                                        // appending "".
                                        datas.add(new PersionModle(modles.get(i).getName(), modles.get(i).getId() + "", modles.get(i).getAvatarUrl(), modles.get(i).getGroupChatImId() + ""));
                                    }
                                    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SearchQunliaoActivity.this));
                                    // Each response gets a new adapter over the same datas list.
                                    adapter = new SpChoseGroupFZUserAdapter(datas);
                                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent();
                                            // The chat's IM id goes under the "userId" key, next
                                            // to "id", "groupname" and "yourPic".
                                            intent.putExtra("userId", ((PersionModle) adapter.getItem(position)).getImId());
                                            intent.putExtra("id", ((PersionModle) adapter.getItem(position)).getId() + "");
                                            intent.putExtra("groupname", ((PersionModle) adapter.getItem(position)).getName());
                                            intent.putExtra("yourPic", ((PersionModle) adapter.getItem(position)).getAvatarUrl());
                                            SearchQunliaoActivity.this.setResult(RESULT_OK, intent);
                                            SearchQunliaoActivity.this.finish();
                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                    // An empty result hides the list and shows the no-data text.
                                    if (datas.size() > 0) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        nodataLay.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLay.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    // A parse failure is only printed; the loading indicator has
                                    // already been dismissed.
                                    e.printStackTrace();
                                }

                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                // The null check covers an empty body, for which Gson returns
                                // null.
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request only dismisses loading; no message is shown.
                            super.onError(response);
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
                // Only the keyboard's search action runs a search, and every path returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() == 0) {
                        return false;
                    } else {
                        // Searches the trimmed text, saves it, then reloads the history so the new
                        // term appears first.
                        key = v.getText().toString().trim();
                        getData(key);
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

    @Override
    protected int getContentLayoutId() {
        // Uses the same layout as the contact search screen.
        return R.layout.activity_search_maillist;
    }

    @OnClick({R.id.cancal, R.id.clear_history, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancal:
                // Clears the field and goes back to the history panel.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirmation dialog opens only when some history is stored.
                if (!FileUtils.readss(SearchQunliaoActivity.this).equals("")) {
                    deletdialog = new Dialog(SearchQunliaoActivity.this);
                    View inflate = LayoutInflater.from(SearchQunliaoActivity.this).inflate(R.layout.dialog_cxtj, null);
                    TextView content = inflate.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    TextView cancelButton = inflate.findViewById(R.id.cancal);
                    TextView submit = inflate.findViewById(R.id.submit);
                    deletdialog.setContentView(inflate);
                    deletdialog.show();
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletdialog.dismiss();
                            // Stores an empty string, then reloads so the on-screen list is
                            // emptied too.
                            FileUtils.savess(SearchQunliaoActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
            case R.id.iv_back:
                // Back closes the screen only from the history panel; from the results panel it
                // acts like cancal.
                if (this.cancal.getVisibility() == View.GONE) {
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

    /**
     * Prepends value to the stored history. Example: stored "b,a,", save("c") writes "c,b,a,";
     * with nothing stored it writes "c,". A term already present anywhere is not moved to the
     * front.
     */
    public void save(String value) {
        String string = FileUtils.readss(SearchQunliaoActivity.this);
        StringBuilder builder = new StringBuilder(value).append("," + string);
        // Skipped when value is empty, or when the stored text already holds value as a whole
        // entry.
        if (!TextUtils.isEmpty(value) && !("," + string).contains("," + value + ",")) {
            FileUtils.savess(this, builder.toString());
        }
    }
}
