/*
 * Lets the user search the people of one meeting by keyword and keeps a comma-separated history of
 * past keywords in storage that is read and written through FileUtils. initHistory loads that
 * history into the lower list. Pressing the keyboard's search action or tapping a history entry
 * calls getData, which posts the meeting id from the launching intent and the keyword, then
 * rebuilds the result list. The key field and the visibility of llSearchType, llSearchResult and
 * cancal together mark whether the history panel or the result panel is showing. Back and cancel
 * return to the history panel, and clear history empties the stored string after a confirmation
 * dialog.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Dialog;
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
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.adapter.HuiyiSearchUserAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyiUserModle;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersionActivity extends MyActivity {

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
     * Current search results, replaced with a new list on each successful response; the click
     * handler reads it by position, so it must stay in step with the adapter built from it.
     */
    ArrayList<PersionModle> listdata;


    HuiyiSearchUserAdapter adapter;
    Dialog deletdialog;
    /**
     * Backing list of historyAdapter, filled in stored order, which puts the newest keyword first.
     */
    List<String> historyDatas;
    MailSearchHistoryAdapter historyAdapter;

    /**
     * Last keyword searched, set from the search box or from a history tap before getData is
     * called.
     */
    String key = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }


    @Override
    protected void initData() {
        super.initData();
        initHistory();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    private void initHistory() {
        // Each call builds a fresh list and adapter, so calling it again after save or after
        // clearing re-reads storage and replaces what the history list shows.
        historyDatas = new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap reruns the search for that entry and switches to the result panel, without
                // calling save, since the entry is already in history.
                page = 1;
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
        // A stored value such as "b,a," splits to ["b","a"] because split drops the trailing empty
        // piece; an empty stored string is skipped by the length check and leaves the list empty.
        String oldStr = FileUtils.readss(this);
        if (oldStr.length() > 0) {
            String[] strs = oldStr.split(",");
            for (int i = 0; i < strs.length; i++) {
                historyDatas.add(strs[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a JSON body holding MeetingId, read from the int extra "id" (0 when absent), and
     * KeyWord, with the Authorization header. showLoading here is paired with dismissLoading in
     * both onSuccess and onError.
     */
    private void getData(String content) {
        showLoading();
        // The outer catch covers the JSONException that JSONObject.put can throw while the body is
        // built.
        try {
            OkGo.<String>post("https://api.example/api/app/meeting/actions/users")
                    .upJson(new JSONObject().put("MeetingId",getIntent().getIntExtra("id",0)).put("KeyWord", content))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // A non-200 body is parsed as ErrorResponse and its message is shown
                            // in a toast; a null parse result shows nothing.
                            if (response.code() == 200) {
                                try {
                                    // A new list for each response, so results never pile up
                                    // across searches.
                                    listdata = new ArrayList<>();
                                    JSONArray array = new JSONArray(response.body());
                                    for (int i = 0; i < array.length(); i++) {
                                        HuiyiUserModle model = new Gson().fromJson(array.get(i).toString(),HuiyiUserModle.class);
                                        // Each user becomes a PersionModle; the id is passed as a
                                        // string in two argument positions, and the id and avatar
                                        // are turned into text by concatenation with an empty
                                        // string.
                                        PersionModle m = new PersionModle(model.getName(),""+model.getId(),""+model.getAvatarUrl(),""+model.getId());
                                        listdata.add(m);
                                    }
                                    // Collections.sort uses the natural order of PersionModle, so
                                    // that type must implement Comparable.
                                    Collections.sort(listdata);
                                    ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                                    // Turning off change animations on the line above lets
                                    // notifyItemChanged redraw a toggled row in place without a
                                    // cross-fade; the layout manager and adapter are then set anew
                                    // for each response.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SearchPersionActivity.this));

                                    adapter = new HuiyiSearchUserAdapter(listdata);
                                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Both name rows act the same way: in choose mode a
                                            // tap flips that row's check mark, otherwise it opens
                                            // ComInfoActivity with the person's id as a string
                                            // extra.
                                            switch (view.getId()) {

                                                case R.id.name_lay:
                                                case R.id.name_lay_new:
                                                    if (listdata.get(position).isIsshowchose()) {
                                                        listdata.get(position).setIscheck(!listdata.get(position).isIscheck());
                                                        adapter.notifyItemChanged(position);
                                                    } else {
                                                        Intent intent = new Intent();
                                                        intent.putExtra("id", "" + listdata.get(position).getId());
                                                        intent.setClass(SearchPersionActivity.this, ComInfoActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    break;
                                            }

                                        }
                                    });
                                    recyclerView.setAdapter(adapter);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ErrorResponse result = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (result != null) {
                                    showToast(result.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Hides the loading indicator on failure as well; the result list
                            // keeps whatever it showed before.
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
                // Only the keyboard's search action with non-blank text starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is used for the key, the history entry and the request
                    // alike, so "  a " is searched and stored as "a".
                    if (v.getText().toString().trim().length() != 0) {
                        key = v.getText().toString().trim();
                        page = 1;
                        getData(key);
                        // save runs before initHistory so the reloaded list already shows the new
                        // keyword at the top.
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                    // Returning false in both branches leaves the action to the editor's default
                    // handling as well.
                    return false;
                }
                return false;
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A visible cancal means the result panel is showing; back then returns only to
                // the history panel, and it closes the screen only when the history panel is
                // already showing.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            // Same reset as back from the result panel; the result list is hidden but not cleared.
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.clear_history:
                // The confirmation dialog opens only when some history is stored.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    deletdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    ((TextView) inflate.findViewById(R.id.content)).setText("确定删除搜索历史？");
                    // This local cancal is the dialog's button and hides the field of the same
                    // name inside this block.
                    TextView cancal = inflate.findViewById(R.id.cancal);
                    TextView submit = inflate.findViewById(R.id.submit);
                    deletdialog.setContentView(inflate);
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
                            // Storing an empty string clears the history, and initHistory then
                            // shows an empty list because its length check skips the empty value.
                            FileUtils.savess(SearchPersionActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
        }
    }


    /**
     * Prepends the keyword, so saving "a" into empty storage gives "a," and then "b" gives "b,a,".
     * Empty keywords are never stored. A keyword is skipped when it is already one of the stored
     * entries.
     */
    public void save(String content) {
        String oldStr = FileUtils.readss(this);
        // history is a comma-separated list with the newest keyword first
        StringBuilder newStr = new StringBuilder(content).append("," + oldStr);
        // Wrapping both sides in commas matches whole entries only: with "ab,a," stored, "a" is
        // found as ",a," but "b" is saved, because ",b," does not occur in ",ab,a,".
        if (!TextUtils.isEmpty(content) && !("," + oldStr).contains("," + content + ",")) {
            FileUtils.savess(this, newStr.toString());
        }

    }
}
