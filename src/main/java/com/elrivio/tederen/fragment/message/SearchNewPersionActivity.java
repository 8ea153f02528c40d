/*
 * Runs a people search screen: the soft keyboard's search action or a tapped history label sets
 * key, calls getData, switches from the history panel to the result panel and saves the term to
 * history under SEARCH_KEY. getData posts the term with the "id" and "type" intent extras, turns
 * the JSON array reply into SearchMailModle items in datas, and builds a new
 * MailSearchPersionNewAdapter over them. The visibility of cancal serves as the mode flag: visible
 * while results are shown, gone while history is shown. The back arrow and cancal use that flag to
 * return to history, and tv_clear wipes the stored history after a confirm dialog.
 */
package com.elrivio.tederen.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.message.adapter.MailSearchPersionNewAdapter;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchNewPersionActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_clear)
    ImageView tvClear;
    @BindView(R.id.cancal)
    TextView cancal;
    /**
     * Backing list for the result adapter; each successful search clears it and refills it in
     * place, and the adapter is handed this same list.
     */
    List<SearchMailModle> datas;
    /**
     * Stays null until the first successful search, then is replaced by a new instance on every
     * success.
     */
    MailSearchPersionNewAdapter mailGroupAdapter;
    Dialog deletdialog;
    /**
     * Last submitted search term, set by both the keyboard search action and a history label
     * click.
     */
    String key = "";
    /**
     * Storage key under which CommonUtils saves, reads and clears this screen's search history.
     */
    public static final String SEARCH_KEY = "search_xy_persion";

    /**
     * Starts the screen with no extras, so getData then sends SearchType 0 and no "id" extra.
     */
    public static void tothis(Context c) {
        c.startActivity(new Intent(c, SearchNewPersionActivity.class));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist_new;
    }

    /**
     * 输入框右侧的删除按钮绑定
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        Drawable ssousuo = getResources().getDrawable(R.mipmap.search_guanbi);
        etSearch.setCompoundRightDrawable(ssousuo);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The length check and the key used below are both on the trimmed
                // text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // For example, "  ann " searches for "ann", while text of only spaces does
                    // nothing.
                    if (v.getText().toString().trim().length() != 0) {
                        key = v.getText().toString().trim();
                        getData(key);
                        // Hides history, shows results and reveals cancal, which puts the screen
                        // into results mode for onViewClicked.
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                        CommonUtils.saveSearchHistory(key, SEARCH_KEY);
                    }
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
        etSearch.setHint("找人");
        initHistory();
        // onSuccess clears this list, so it must exist before any search response arrives.
        datas = new ArrayList<>();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }


    /**
     * 加载历史
     */
    private void initHistory() {
        List<String> historyDatas = CommonUtils.getSearchHistory(SEARCH_KEY);
        // The history panel is shown only when at least one saved term exists.
        if (historyDatas.size() > 0) {
            llSearchType.setVisibility(View.VISIBLE);
        } else {
            llSearchType.setVisibility(View.GONE);
        }
        labels.setLabels(historyDatas);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The position indexes the list read when this listener was set, so with history
                // ["a", "b"] a tap on position 1 searches "b".
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Puts the cursor after the last character of the filled-in term.
                etSearch.setSelection(key.length());
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
                // Saves the term again after the request has been sent.
                CommonUtils.saveSearchHistory(key, SEARCH_KEY);

            }
        });


    }

    /**
     * 获取搜索结果新
     */
    private void getData(final String key) {
        // The spinner is dismissed in both onSuccess and onError.
        showLoading();
        try {
            // When the "id" extra is absent, getStringExtra returns null and JSONObject.put with a
            // null value leaves DepartmentId out of the body; a missing "type" extra sends
            // SearchType 0.
            OkGo.<String>post("https://api.example/api/app/user/search").upJson(new JSONObject().put("Key", key).put("DepartmentId", getIntent().getStringExtra("id")).put("SearchType", getIntent().getIntExtra("type", 0))).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Clears the old results and refreshes any existing adapter before the new
                        // body is parsed.
                        datas.clear();
                        if (mailGroupAdapter != null)
                            mailGroupAdapter.notifyDataSetChanged();
                        try {
                            // The body must be a JSON array; a parse failure is only logged by the
                            // catch below.
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is re-serialised to a string and mapped onto
                                // SearchMailModle by Gson.
                                datas.add(new Gson().fromJson(array.get(i).toString(), SearchMailModle.class));
                            }
                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SearchNewPersionActivity.this));
                            // A fresh adapter receives the shared list and the search term on
                            // every successful response.
                            mailGroupAdapter = new MailSearchPersionNewAdapter(datas, key);
                            mailGroupAdapter.openLoadAnimation();
                            //单项点击事件
                            mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent();
                                    // The id is passed as a string, so an id of 42 travels as "42"
                                    // under the extra "id".
                                    intent.putExtra("id", "" + datas.get(position).getId());
                                    intent.setClass(SearchNewPersionActivity.this, ComInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setAdapter(mailGroupAdapter);
                            // With an empty array the list is hidden and the no-data text is shown
                            // instead.
                            if (datas.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLay.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                nodataLay.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For any status other than 200 the body is read as an ErrorResponse, and
                        // its message is toasted only when parsing yields an object.
                        ErrorResponse erorr = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (erorr != null) {
                            showToast(erorr.getMessage());
                        }

                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_clear,R.id.cancal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A gone cancal means history is showing, so back closes the screen; otherwise
                // back clears the query and returns to history, as cancal does.
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                    // Reloads the labels so terms saved during this visit appear.
                    initHistory();
                }
                break;
            case R.id.cancal:
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                initHistory();
                break;
            case R.id.tv_clear:
                // A new dialog is built on every tap of the clear icon.
                deletdialog = new Dialog(this);
                View deletContent = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                TextView content = (TextView) deletContent.findViewById(R.id.content);
                content.setText("确定删除历史？");
                // This local cancal is the dialog's own button and hides the activity field of the
                // same name.
                TextView cancal = (TextView) deletContent.findViewById(R.id.cancal);
                TextView submit = (TextView) deletContent.findViewById(R.id.submit);
                deletdialog.setContentView(deletContent);
                deletdialog.show();

                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletdialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deletdialog.dismiss();
                        // After the stored history is cleared, initHistory finds the list empty
                        // and hides the history panel.
                        CommonUtils.clearSearchHistory(SEARCH_KEY);
                        initHistory();
                        ToastUtils.show("删除成功！");
                    }
                });
                break;
        }
    }
}
