/*
 * Lets the user search a member list passed in by intent, tick members and ask the server to
 * remove the ticked ones from a group chat. initData reads the extras and loads the stored search
 * history. A search, typed or picked from history, runs getData, which filters the list into datas
 * and rebuilds the result adapter. Ticking a result updates the confirm button through getNumber,
 * and confirming posts the ticked ids, then returns RESULT_OK. History is a comma-separated string
 * kept through FileUtils, with newest first.
 */
package com.elrivio.tederen.activity.group;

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
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailSearchHistoryAdapter;
import com.elrivio.tederen.activity.work.adapter.CSSearchUserAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.FileUtils;
import com.elrivio.tederen.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeletepersionSearchActivity extends MyActivity {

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
    @BindView(R.id.cancal)
    TextView cancal;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    /**
     * Last keyword picked from the history list. Typed searches pass their text straight to
     * getData.
     */
    String key;
    /**
     * Entries shown in the history list, rebuilt from storage by each initHistory call.
     */
    List<String> historyDatas;
    /**
     * Current search results. These are the same PersionModle objects held in listdataold, so a
     * tick set on one stays on that member in later searches.
     */
    List<PersionModle> datas;
    MailSearchHistoryAdapter historyAdapter;
    CSSearchUserAdapter mailGroupAdapter;
    Dialog deletdialog;
    /**
     * Group chat id sent as GroupChatImId in the removal request, read from the "imid" extra.
     */
    String imid="";
    /**
     * Full member list from the "datas" extra. Every search filters this list, and it must be set
     * before getData runs.
     */
    ArrayList<PersionModle> listdataold;
    /**
     * Starts the screen without the "imid" or "datas" extras that initData reads.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, DeletepersionSearchActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // initHistory only needs the views, so it can run before the member list is read.
        imid=getIntent().getStringExtra("imid");
        initHistory();
        listdataold= (ArrayList<PersionModle>) getIntent().getExtras().get("datas");
        datas=new ArrayList<>();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus goes to the search box so typing can start at once.
        etSearch.requestFocus();
    }

    /**
     * Rebuilds the history list and its adapter from storage, keeping at most the first 10
     * entries, which are the newest. For example, "c,b,a," splits into c, b, a because
     * String.split drops the trailing empty piece. Empty storage gives an empty list.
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
                // A history tap runs the same search as a typed one and switches to the result
                // panel, but it does not save the keyword again.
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
        String his = FileUtils.readss(DeletepersionSearchActivity.this);
        if (his.length() > 0) {
            String[] hislist = his.split(",");
            for (int i = 0; i < (hislist.length > 10 ? 10 : hislist.length); i++) {
                historyDatas.add(hislist[i]);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the members whose name contains the keyword (case-sensitive substring), then installs
     * a new adapter over datas. For example, keyword "li" matches "Li Li" but not "LI".
     */
    private void getData(String keyword) {
        datas.clear();
        // Clears the old adapter's view before datas is refilled and the adapter is replaced.
        if(mailGroupAdapter!=null){
            mailGroupAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < listdataold.size(); i++) {
            if (listdataold.get(i).getName().contains(keyword)) {
                datas.add(listdataold.get(i));
            }
        }
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mailGroupAdapter = new CSSearchUserAdapter(datas, keyword);
        mailGroupAdapter.openLoadAnimation();
        mailGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the member's tick, redraws only that row and refreshes the confirm button
                // count.
                datas.get(position).setIscheck(!datas.get(position).isIscheck());
                mailGroupAdapter.notifyItemChanged(position);
                getNumber();
            }
        });
        recyclerView.setAdapter(mailGroupAdapter);
        // With no match, the list is hidden and the no-data text is shown instead.
        if(datas.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            nodataLay.setVisibility(View.GONE);
        }
        else{
            recyclerView.setVisibility(View.GONE);
            nodataLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        etSearch.setCompoundRightDrawable(getResources().getDrawable(R.mipmap.search_guanbi));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty or whitespace-only input is ignored.
                    if (v.getText().toString().trim().length() != 0) {
                        getData(v.getText().toString().trim());
                        save(v.getText().toString().trim());
                        // Reloads the history so the entry just saved appears at the top.
                        initHistory();
                        llSearchType.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        cancal.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false leaves the event to the default editor handling.
                return false;
            }
        });
    }

    public void save(String key) {
        String his = FileUtils.readss(DeletepersionSearchActivity.this);
        StringBuilder sb = new StringBuilder(key).append("," + his);
        // The key is prepended, so the file reads newest first. For example, "a," becomes "b,a,"
        // after saving "b". Nothing is written if the key is empty or is already a stored entry, so
        // a repeated search does not move to the front.
        if (!TextUtils.isEmpty(key) && !("," + his).contains("," + key + ",")) {
            FileUtils.savess(DeletepersionSearchActivity.this, sb.toString());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_maillist;
    }

    @OnClick({R.id.iv_back, R.id.clear_history, R.id.cancal, R.id.queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.clear_history:
                // The confirm dialog appears only when some history is stored.
                if (!FileUtils.readss(DeletepersionSearchActivity.this).equals("")) {
                    deletdialog = new Dialog(this);
                    View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                    TextView contetnt = view2.findViewById(R.id.content);
                    contetnt.setText("确定删除历史？");
                    TextView cancal = view2.findViewById(R.id.cancal);
                    TextView submit = view2.findViewById(R.id.submit);
                    deletdialog.setContentView(view2);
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
                            // Clearing writes an empty string, so the next initHistory shows no
                            // entries.
                            FileUtils.savess(DeletepersionSearchActivity.this, "");
                            initHistory();
                            ToastUtils.show("删除成功！");

                        }
                    });

                }
                break;
            case R.id.cancal:
                // Resets to the history panel and hides the cancel button.
                etSearch.setText("");
                llSearchType.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                cancal.setVisibility(View.GONE);
                break;
            case R.id.queding:
                try {
                    // Collects the ids of the ticked members among the current results only.
                    JSONArray arrayids = new JSONArray();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isIscheck()) {
                            arrayids.put(datas.get(i).getId());
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("GroupChatImId",imid);
                    jsonObject.put("UserIds",arrayids);
                    // Posts the chat id and id array as JSON, using the token field inherited from
                    // MyActivity as the Authorization header.
                    PostRequest jsonPost = OkGo.<String>post("https://backend.example/api/app/group-chat/remove-users")
                            .headers("Authorization",token)
                            .upJson(jsonObject);
                    jsonPost.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功！");
                            // Only a successful response closes the screen, with RESULT_OK for the
                            // caller.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Counts the ticked results. With any ticked, cancel is hidden and confirm shows the count in
     * parentheses, so 2 ticks give "确定(2)". With none, cancel returns and confirm is hidden.
     */
    private void getNumber() {
        int sum = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isIscheck()) {
                sum++;
            }
        }
        if (sum > 0) {
            cancal.setVisibility(View.GONE);
            queding.setVisibility(View.VISIBLE);
            queding.setText("确定(" + sum + ")");
        } else {
            cancal.setVisibility(View.VISIBLE);
            queding.setVisibility(View.GONE);
        }
    }
}
