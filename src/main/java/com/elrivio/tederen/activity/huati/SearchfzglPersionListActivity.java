/*
 * Searches the members of a topic group by keyword and keeps a local search history. A query comes
 * from the keyboard search action or from a tap on a history entry. getData posts the keyword with
 * the TopicGroupId extra from the launching Intent and the inherited token, turns the reply into
 * SearchMailModle rows, and shows either the list or the empty-state view. save writes each new
 * query into a comma-separated string kept through FileUtils, and initHistory rebuilds the history
 * list from that string, so save must run before initHistory for a new query to appear.
 */
package com.elrivio.tederen.activity.huati;

import android.app.Dialog;
import android.content.Context;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huati.modle.FenzuguanliPersionOldModle;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchAdapter;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchfzglPersionListActivity extends MyActivity {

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
    MailSearchAdapter mailGroupAdapter;
    MailSearchHistoryAdapter historyAdapter;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    /**
     * Created once in initData and afterwards only cleared and refilled, so each result adapter
     * and its click listener index this same list.
     */
    List<SearchMailModle> datas;
    /**
     * A new list is assigned on each initHistory call, together with a new adapter bound to it.
     */
    List<String> historyDatas;
    Dialog deletdialog;
    /**
     * Starts the screen with no extras, while getData reads TopicGroupId from the Intent, so a
     * launch through this method carries no group id.
     */
    public static void tothis(Context context) {
        Intent intent=new Intent();
        intent.setClass(context, SearchfzglPersionListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @Override
    protected void initData() {
        super.initData();
        // History is set up before datas exists; datas is read only in getData, which runs only
        // after a search or a history tap.
        initHistory();
        datas=new ArrayList<>();
    }

    /**
     * Rebuilds the history from scratch on each call, with a new list, a new adapter and a fresh
     * read of the stored string. It therefore also serves as the refresh after save or after
     * clearing.
     */
    private void initHistory() {
        historyDatas=new ArrayList<>();
        recyclerViewHistory.setFocusable(false);
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter=new MailSearchHistoryAdapter(historyDatas);
        historyAdapter.openLoadAnimation();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runs the search for the tapped entry and swaps the history panel for the results
                // panel. The entry is not saved again, so the history order stays the same.
                getData(historyDatas.get(position));
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String string=FileUtils.readss(SearchfzglPersionListActivity.this);
        // An empty stored string means there is no history. Splitting "b,a," gives ["b","a"]
        // because String.split drops trailing empty strings.
        if( string.length()>0){
            String[] histores= string.split(",");
            // show at most 10 history entries
            for (int i = 0; i < (histores.length>10?10:histores.length); i++) {
                historyDatas.add(histores[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the keyword as JSON with the Authorization header. The loading indicator opened here
     * is closed in both onSuccess and onError.
     */
    private void getData(String key) {
        showLoading();

        try {
            PostRequest request= OkGo.post("https://api.example/api/app/topic/search").
                    upJson(new JSONObject().put("Key",key).put("TopicGroupId",getIntent().getStringExtra("TopicGroupId"))).headers("Authorization", token);
           request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Old results are cleared and the existing adapter is told at once, so the
                        // previous list disappears even if the parsing below fails.
                        datas.clear();
                        if (mailGroupAdapter != null) {
                            mailGroupAdapter.notifyDataSetChanged();

                        }
                        try {
                            FenzuguanliPersionOldModle mailModle = new Gson().fromJson(response.body(), FenzuguanliPersionOldModle.class);
                            for (int i = 0; i < mailModle.getItems().size(); i++) {
                                SearchMailModle mailModle1 = new SearchMailModle();
                                mailModle1.setAvatarUrl(mailModle.getItems().get(i).getAvatarUrl());
                                // Appending "" stores the user id as text, whatever type getUserId
                                // returns.
                                mailModle1.setUserId(mailModle.getItems().get(i).getUserId() + "");
                                mailModle1.setName(mailModle.getItems().get(i).getName());
                                datas.add(mailModle1);
                            }
                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SearchfzglPersionListActivity.this));
                            // A new adapter is built for each reply because the key goes to its
                            // constructor. It still wraps the same datas list.
                            mailGroupAdapter = new MailSearchAdapter(datas, key);
                            mailGroupAdapter.openLoadAnimation();
                            mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent();
                                    intent.putExtra("id", datas.get(position).getUserId()+"");
                                    intent.setClass(SearchfzglPersionListActivity.this, ComInfoActivity.class);
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setAdapter(mailGroupAdapter);

                            // A reply with zero items shows the nodata view in place of the list.
                            if (datas.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLay.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                nodataLay.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A body that cannot be parsed is only logged, and the list stays
                            // empty from the clear above.
                            e.printStackTrace();
                        }

                    } else {
                        // For any code other than 200, the body is read as an ErrorResponse and
                        // its message is shown. A null result shows nothing.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());

                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure only closes the loading indicator, and the previous
                    // results stay on screen.
                    dismissLoading();
                }
            });

        } catch (JSONException e) {
            // Only the JSONObject.put calls can throw here; in that case no request is sent, and
            // the loading indicator shown above stays open.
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
                // Acts only on the keyboard search action with a non-blank trimmed query. getData
                // starts the request, save stores the query, and initHistory reloads the history
                // so the new entry shows first. Returning false leaves the event to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.getText().toString().trim().length() != 0) {
                        getData(v.getText().toString().trim());
                        save(v.getText().toString().trim());
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.clear_history:
                // Clearing is ignored when nothing is stored; otherwise the deletion waits for
                // confirmation in the dialog.
                if(!FileUtils.readss(SearchfzglPersionListActivity.this).equals("")){
                    deletdialog = new Dialog(this);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView lblcontent = (TextView) contentView.findViewById(R.id.content);
                    lblcontent.setText("确定删除历史？");
                    TextView cancal=(TextView) contentView.findViewById(R.id.cancal);
                    TextView submit=(TextView) contentView.findViewById(R.id.submit);
                    deletdialog.setContentView(contentView);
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
                            // Storing an empty string clears the history, so initHistory reads it
                            // back and finds nothing to show.
                            FileUtils.savess(SearchfzglPersionListActivity.this,"");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }

                break;
        }
    }

    /**
     * Prepends the query so the newest entry comes first. Starting from "", save("a") stores "a,"
     * and then save("b") stores "b,a,". Saving "a" again leaves the string unchanged, because it
     * already holds the entry "a".
     */
    public void save(String input){
        String ss=FileUtils.readss(SearchfzglPersionListActivity.this);
        StringBuilder stringBuilder=new StringBuilder(input).append(","+ss);
        // Wrapping both sides in commas matches whole entries only. With "ab," stored, ",ab," does
        // not contain ",a,", so "a" is still saved.
        if(!TextUtils.isEmpty(input)&&!(","+ss).contains(","+input+",")){
            FileUtils.savess(SearchfzglPersionListActivity.this,stringBuilder.toString());
        }


    }
}
