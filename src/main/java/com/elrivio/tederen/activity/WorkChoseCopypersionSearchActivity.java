/*
 * Lets the user search for people by keyword, tick any number of results, and hand the ticked
 * people back to the screen that opened it. A search starts in one of two ways: the keyboard's
 * search key on etSearch, or a tap on a saved history entry. Either way, getData posts the keyword
 * and rebuilds the result list from the JSON array it gets back. Typed keywords are also put at
 * the front of a comma-separated history string stored through FileUtils, which initHistory
 * reloads into the history list. The datas list is shared: getData refills it, item taps flip each
 * entry's check flag, getNumber counts the ticks to swap the cancel and confirm buttons, and the
 * confirm click copies the ticked entries into the result intent.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.maillist.modle.SearchMailModle;
import com.elrivio.tederen.activity.work.adapter.CSSearchUserAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkChoseCopypersionSearchActivity extends MyActivity {
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * Dialog for confirming that the history should be cleared; a new one is built on each tap of
     * clear_history.
     */
    Dialog deletdialog;
    /**
     * Last keyword chosen from the history list; typed searches pass their text straight to
     * getData and do not set this field.
     */
    String key;
    MailSearchHistoryAdapter historyAdapter;
    /**
     * Keywords shown in the history list, newest first, because save puts each new keyword at the
     * front of the stored string.
     */
    List<String> historyDatas;
    CSSearchUserAdapter mailGroupAdapter;
    /**
     * Current search results plus their check flags; this one list backs the adapter, getNumber
     * and the confirm branch.
     */
    List<PersionModle> datas;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Starts this screen with a plain startActivity call from any Context.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkChoseCopypersionSearchActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }


    /**
     * Runs initHistory before datas exists, which works because the history path only touches
     * datas after a later tap. datas must be created here so getData's callback can clear it.
     */
    @Override
    protected void initData() {
        super.initData();
        initHistory();
        datas = new ArrayList<>();
        // Makes the search box focusable and focuses it, so typing can begin at once.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Builds a new list and adapter on every call, so calling it again after save or clear shows
     * the stored history as it is now.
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
                // Copies the tapped keyword into the box with the cursor at its end, searches
                // without saving it again, and switches to the result panel.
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
        // 最多显示10条历史记录
        String strs = FileUtils.readss(this);
        // Nothing is added when the stored string is empty. Otherwise, for example, a stored
        // "d,c,b" fills the list in the order d, c, b, and a string of 12 keywords keeps only its
        // first 10.
        if (strs.length() > 0) {
            String str[] = strs.split(",");
            for (int i = 0; i < (str.length > 10 ? 10 : str.length); i++) {
                historyDatas.add(str[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Sends {"Key": key} as JSON with the token in the Authorization header. On an HTTP 200 reply,
     * it replaces datas with one entry per element of the reply's array. Any other code shows the
     * message from an ErrorResponse parsed from the body.
     */
    private void getData(String key) {
        showLoading();
        PostRequest postRequest = null;
        try {
            postRequest = OkGo.post("https://app.example/api/app/user/search")
                    .upJson(new JSONObject()
                            .put("Key", key));
            postRequest.headers("Authorization", token);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Clears the old results and redraws an existing adapter before parsing,
                        // so old ticks are dropped on each new search.
                        datas.clear();
                        if(mailGroupAdapter!=null){
                            mailGroupAdapter.notifyDataSetChanged();
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(response.body());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                SearchMailModle modle = gson.fromJson(jsonArray.get(i).toString(), SearchMailModle.class);
                                // Keeps the name, id as a string, avatar URL and IM id of each
                                // returned person; each entry starts with its check flag in
                                // whatever state the model's constructor gives it.
                                datas.add(new PersionModle(modle.getName(), modle.getId() + "", modle.getAvatarUrl(), modle.getImId()));
                            }


                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(WorkChoseCopypersionSearchActivity.this));
                            // A new adapter is built on each reply and given the keyword along
                            // with the list.
                            mailGroupAdapter = new CSSearchUserAdapter(datas, key);
                            mailGroupAdapter.openLoadAnimation();
                            mailGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Flips the tapped entry's check flag, redraws only that row,
                                    // then recounts so the buttons match.
                                    datas.get(position).setIscheck(!datas.get(position).isIscheck());
                                    mailGroupAdapter.notifyItemChanged(position);
                                    getNumber();

                                }
                            });
                            recyclerView.setAdapter(mailGroupAdapter);
                            // An empty array hides the list and shows the no-data text instead.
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
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Sets the right-side drawable of the search box.
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下搜索键后执行搜索并保存历史
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() == 0) {
                        return false;
                    }
                    // The trimmed text is searched, then saved. initHistory runs last so the
                    // history list already contains the new keyword when the user cancels back to
                    // it.
                    getData(v.getText().toString().trim());
                    save(v.getText().toString().trim());
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the editor action for the system to handle as well.
                return false;
            }
        });
    }

    /**
     * 保存搜索历史
     *
     * @param add 搜索关键词
     */
    public void save(String add) {
        // Puts the keyword before the stored string. For example, "b,c" plus "a" becomes "a,b,c".
        // A keyword already present with a comma after it, as "b" is in ",b,c", is not saved
        // again, and an empty keyword is never saved.
        String str = FileUtils.readss(this);
        StringBuilder builder = new StringBuilder(add).append("," + str);
        if (!TextUtils.isEmpty(add))
            if (!("," + str).contains("," + add + ",")) {
                FileUtils.savess(this, builder.toString());
            }
    }
    /**
     * Counts ticked entries. For example, 3 ticks hides cancel and shows "确定(3)". 0 ticks shows
     * cancel again and hides the confirm button.
     */
    private void getNumber() {
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isIscheck()) {
                num = num + 1;
            }
        }
        if (num>0) {
            cancal.setVisibility(View.GONE);
            queding.setVisibility(View.VISIBLE);
            queding.setText("确定(" + num + ")");
        } else {
            cancal.setVisibility(View.VISIBLE);
            queding.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.cancal,R.id.queding,R.id.clear_history,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history:
                // The dialog only opens when there is stored history. The local queding and cancal
                // below are the dialog's own views and hide the activity fields with the same
                // names.
                if (!FileUtils.readss(this).equals("")) {
                    deletdialog = new Dialog(this);
                    View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView queding = view1.findViewById(R.id.content);
                    queding.setText("确定删除历史？");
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
                            // Storing an empty string empties the history; initHistory then
                            // reloads an empty list.
                            FileUtils.savess(WorkChoseCopypersionSearchActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");

                        }
                    });
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cancal:
                // Clears the box and shows the history panel again; datas and its ticks are left
                // as they are.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.queding:
                // Only ticked entries are copied, each as a new model whose IM id is set to "0".
                // The list goes under the key "list" with RESULT_OK, and then the screen closes.
                List<PersionModle> modles = new ArrayList<>();
                for(int i =0;i<datas.size();i++){
                    if(datas.get(i).isIscheck()){
                        Log.e("id:","id ="+datas.get(i).getId());
                        modles.add(new PersionModle(datas.get(i).getName(),datas.get(i).getId()+"",datas.get(i).getAvatarUrl(),"0"));
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) modles);
                //提交回调结果
                intent.putExtras(bundle);
                WorkChoseCopypersionSearchActivity.this.setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
