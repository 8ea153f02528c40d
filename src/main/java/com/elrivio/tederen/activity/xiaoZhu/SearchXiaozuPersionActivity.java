/*
 * A screen that searches the members of one group. It reads the group id from the intent and shows
 * saved search history in one panel. A search is started by the keyboard's search action or by
 * tapping a history entry. Each search builds a fresh result list and adapter in initdata, then
 * getData posts the key and group id and fills that list from the JSON array in the response. The
 * visibility of cancal marks which panel is shown: GONE means history, VISIBLE means results.
 * onViewClicked uses this to decide what back does.
 */
package com.elrivio.tederen.activity.xiaoZhu;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.xiaoZhu.adapter.SerchXiaozhuDetailsPersionAdapter;
import com.elrivio.tederen.activity.xiaoZhu.modle.XiaozuDetailsPersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchXiaozuPersionActivity extends MyActivity {

    /**
     * Kept in a field so the two dialog buttons can dismiss it.
     */
    Dialog deletdialog;
    /**
     * Replaced, along with persionDatas, by initdata on every search. getData's callback writes
     * into whichever pair is current.
     */
    SerchXiaozhuDetailsPersionAdapter noticePersionAdapter;
    List<XiaozuDetailsPersionModle> persionDatas;
    MailSearchHistoryAdapter historyAdapter;
    List<String> historyDatas;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.et_search)
    CleanEditText etSearch;
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;
    @BindView(R.id.ll_search_type)
    LinearLayout llSearchType;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;

    /**
     * The group id from the intent, or 0 if it is absent. It is sent as GroupId with every search.
     */
    int xiaoZuid = 0;
    /**
     * The last searched term, taken from the editor or a history entry.
     */
    String key="";

    @Override
    protected void initData() {
        super.initData();
        xiaoZuid = getIntent().getIntExtra("xiaoZuid",0);
        initHistory();
        // Gives the search box focus at start so the user can type straight away.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    /**
     * Must run before getData, because getData's callback clears and fills persionDatas and
     * notifies noticePersionAdapter. The key is also passed to the new adapter.
     */
    private void initdata(String key) {
        persionDatas=new ArrayList<>();
        recyclerView.setFocusable(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticePersionAdapter = new SerchXiaozhuDetailsPersionAdapter(persionDatas,key);
        noticePersionAdapter.openLoadAnimation();
        recyclerView.setAdapter(noticePersionAdapter);
    }

    /**
     * Rebuilds the history list and adapter from storage. It is called again after a save and
     * after clearing, so the list always reflects what is stored.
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
                // A tapped entry is searched again but not saved, so the history order stays the
                // same.
                page = 1;
                key = historyDatas.get(position);
                etSearch.setText(key);
                // Moves the cursor to the end of the filled-in text.
                etSearch.setSelection(key.length());
                initdata(key);
                getData(key);
                cancal.setVisibility(View.VISIBLE);
                llSearchType.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
            }
        });
        recyclerViewHistory.setAdapter(historyAdapter);
        String history = FileUtils.readss(SearchXiaozuPersionActivity.this);
        if (history.length() > 0) {
            // Entries are stored with a trailing comma, for example "b,a,". String.split drops
            // trailing empty strings, so this gives just "b" and "a".
            String[] split = history.split(",");
            for (int i = 0; i < split.length; i++) {
                historyDatas.add(split[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void getData(String key)
    {
        // Each showLoading is matched by a dismissLoading in both onSuccess and onError.
        showLoading();
        try {

            // The body is {"Key": key, "GroupId": xiaoZuid}, and the inherited token is sent as
            // the Authorization header.
            PostRequest<String> get = OkGo.<String>post("https://app.example/api/app/group/search-group-user")
                    .upJson(new JSONObject().put("Key",key).put("GroupId",xiaoZuid))
                    .headers("Authorization", token);
            get.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Old results are cleared before the status is checked, so a non-200 reply
                    // also leaves the list empty.
                    persionDatas.clear();
                    noticePersionAdapter.notifyDataSetChanged();
                    if (response.code() == 200) {
                        try {
                            // A 200 body is expected to be a JSON array. Each element is mapped to
                            // one member model.
                            JSONArray jsonArray=new JSONArray(response.body());
                            for(int i=0;i<jsonArray.length();i++)
                            {
                                Gson gson =new Gson();
                                XiaozuDetailsPersionModle modle = gson.fromJson(jsonArray.get(i).toString(), XiaozuDetailsPersionModle.class);
                                persionDatas.add(modle);
                            }
                            noticePersionAdapter.notifyDataSetChanged();
                            // An empty array shows the no-data text in place of the list.
                            if(persionDatas.size()>0)
                            {
                                recyclerView.setVisibility(View.VISIBLE);
                                nodataLay.setVisibility(View.GONE);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                nodataLay.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }else {
                        // Any other status is read as an error object, and its message is shown
                        // only if parsing gave a non-null bean.
                        Gson gson =new Gson();
                        ErrorResponse bean = gson.fromJson(response.body(), ErrorResponse.class);
                        if(bean!=null)
                        {
                            showToast(bean.getMessage());
                        }
                    }


                }

                @Override
                public void onError(Response<String> response) {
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
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.search_guanbi);
        // Sets the close icon as the box's right-hand drawable.
        etSearch.setCompoundRightDrawable(rightDrawable);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This runs only on the search action with non-blank text. Returning false keeps
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText().toString().trim().length() != 0) {
                    page = 1;
                    key = v.getText().toString().trim();
                    initdata(key);
                    getData(key);
                    // Saves the trimmed term and then reloads history, so the new entry shows at
                    // the top.
                    save(v.getText().toString().trim());
                    initHistory();
                    llSearchType.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    cancal.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal})
    public void onViewClicked(View view) {
        // For iv_back, a GONE cancal means the history panel is showing, so the screen closes.
        // Otherwise back returns from results to history, the same as cancal.
        switch (view.getId()) {
            case R.id.iv_back:
                if (cancal.getVisibility() == View.GONE) {
                    finish();
                } else {
                    etSearch.setText("");
                    llSearchType.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    cancal.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_history:
                // The confirmation dialog only appears when stored history is not empty.
                if (!FileUtils.readss(SearchXiaozuPersionActivity.this).equals("")) {
                    deletdialog = new Dialog(SearchXiaozuPersionActivity.this);
                    LayoutInflater factory =  LayoutInflater.from(SearchXiaozuPersionActivity.this);
                    final View textEntryView = factory.inflate(R.layout.dialog_cxtj, null);
                    TextView content = (TextView) textEntryView.findViewById(R.id.content);
                    content.setText("确定删除历史？");
                    TextView cancaldialog = (TextView) textEntryView.findViewById(R.id.cancal);
                    TextView submit = (TextView) textEntryView.findViewById(R.id.submit);
                    deletdialog.setContentView(textEntryView);
                    deletdialog.show();
                    cancaldialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                        }
                    });
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletdialog.dismiss();
                            // History is cleared by storing an empty string. initHistory then
                            // rebuilds an empty list, since its length check skips the split.
                            FileUtils.savess(SearchXiaozuPersionActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");
                        }
                    });
                }
                break;
            case R.id.cancal:
                // Clears the query and switches back to the history panel. Results stay in the
                // adapter until the next search replaces it.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Prepends the name to the stored history. For example, history "a," with name "b" gives
     * "b,a,". Nothing is written when the name is empty or is already a whole entry in the history.
     * Only whole entries match, so a stored "ab," does not block "b".
     */
    public void save(String name) {
        String history = FileUtils.readss(SearchXiaozuPersionActivity.this);
        StringBuilder sb = new StringBuilder(name).append("," + history);
        // Adding a comma in front of the history lets the first entry match too. For example,
        // history "a,b," becomes ",a,b,", which contains ",a,".
        if (TextUtils.isEmpty(name) || ("," + history).contains("," + name + ","))
            return;
        FileUtils.savess(SearchXiaozuPersionActivity.this, sb.toString());
    }


}
