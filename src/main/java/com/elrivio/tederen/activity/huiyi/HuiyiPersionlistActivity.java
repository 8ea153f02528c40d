/*
 * Loads a meeting's participants from the server and shows them as an alphabetically grouped list
 * with a letter side bar. tothis puts the meeting id into the intent; initWidget reads it and
 * wires the RecyclerView, adapter and side bar; initData then calls getData, whose callback fills
 * listdata. listdata is the shared state: the adapter draws it, the side bar scans it and item
 * clicks index into it by position, so it must stay in the order the adapter shows. getData's
 * callback uses adapter, title and nodataLay, so it depends on initWidget having run first.
 */
package com.elrivio.tederen.activity.huiyi;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.huiyi.adapter.HuiyiUserAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyiUserModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 参会人员
 * The participants of a meeting, sorted by the pinyin of their names with a letter header per
 * group and a letter side bar. Started by HuiyiDetailsActivity (canhuirenyuan_lay) with the extra
 * id (int, the meeting id). A tap on a person opens ComInfoActivity; seach_lay opens
 * SearchPersionActivity for the same meeting.
 */
public class HuiyiPersionlistActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.nodata_lay)
    TextView nodataLay;

    HuiyiUserAdapter adapter;
    /**
     * The rows the adapter shows, in sorted order; the side bar searches the same list.
     */
    ArrayList<PersionModle> listdata = new ArrayList<>();
    int meetingId;

    /**
     * Builds the start intent with the meeting id as an int extra under "id"; initWidget reads it
     * back with getIntExtra, so the key and the type must stay in step.
     */
    public static void tothis(Context context, int meetingId) {
        Intent intent = new Intent(context, HuiyiPersionlistActivity.class);
        intent.putExtra("id", meetingId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huiyi_persionlist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // A missing extra gives 0, and getData then asks the server for meeting 0.
        meetingId = getIntent().getIntExtra("id", 0);
        title.setText("参会人员");
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HuiyiUserAdapter(listdata);
        // Only the name_lay and name_lay_new children react; position indexes listdata directly,
        // which holds because the adapter shows listdata in the same order.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.name_lay:
                    case R.id.name_lay_new:
                        Intent intent = new Intent();
                        // ComInfoActivity receives the person's id as a String extra, e.g. id 42
                        // becomes "42", unlike the int "id" extra this screen takes.
                        intent.putExtra("id", "" + listdata.get(position).getId());
                        intent.setClass(HuiyiPersionlistActivity.this, ComInfoActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scrolls to the first person of the chosen letter; a letter with nobody does
                // nothing.
                for (int i = 0; i < listdata.size(); i++) {
                    // The comparison ignores case, so a side bar "a" matches a stored "A"; because
                    // listdata is sorted, the first match is the top of that letter's group.
                    if (selectStr.equalsIgnoreCase(listdata.get(i).getFirstLetter())) {
                        recyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * Posts the meeting id with an empty keyword (all participants) and rebuilds the list.
     */
    private void getData() {
        // JSONObject.put declares JSONException, so the request is built inside a try whose catch
        // only has to undo showLoading.
        try {
            showLoading();
            // The body for meeting 7 is {"MeetingId":7,"KeyWord":""}, and the Authorization header
            // carries the inherited token.
            OkGo.<String>post(Api.GETHUIYIUSER)
                    .upJson(new JSONObject().put("MeetingId", meetingId).put("KeyWord", ""))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only HTTP 200 rebuilds the list; any other code delivered here is
                            // read as an ErrorResponse and shown as a toast, and the current rows
                            // stay as they are.
                            if (response.code() == 200) {
                                // Clearing first keeps a reload from duplicating rows; if parsing
                                // fails part way, the rows parsed before the failure are still
                                // sorted and shown.
                                listdata.clear();
                                try {
                                    JSONArray array = new JSONArray(response.body());
                                    for (int i = 0; i < array.length(); i++) {
                                        // Each array element is turned back into JSON text and
                                        // parsed on its own into a HuiyiUserModle.
                                        HuiyiUserModle model = new Gson().fromJson(array.get(i).toString(), HuiyiUserModle.class);
                                        // PersionModle derives the letter from the name's pinyin,
                                        // which needs at least one character.
                                        String name = model.getName() == null || model.getName().equals("") ? "未知" : model.getName();
                                        // The id is passed as a String in both the second and
                                        // fourth arguments, and a null avatar url becomes "".
                                        listdata.add(new PersionModle(name, "" + model.getId(), model.getAvatarUrl() == null ? "" : model.getAvatarUrl(), "" + model.getId()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Sorting uses PersionModle's own ordering and must come before
                                // notifyDataSetChanged, because the adapter, the side bar scan and
                                // the click positions all read this order.
                                Collections.sort(listdata);
                                adapter.notifyDataSetChanged();
                                // For 12 participants the title becomes 参会人员(12); an empty result
                                // shows 参会人员(0) together with nodataLay.
                                title.setText("参会人员(" + listdata.size() + ")");
                                nodataLay.setVisibility(listdata.size() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                // Gson returns null for an empty body, so the toast appears only
                                // when a body was parsed.
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure only the loading indicator is dismissed; the list and the
                            // title keep their previous state.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            // The search screen gets the same meeting id under the same int "id" key that tothis
            // uses.
            case R.id.seach_lay:
                Intent intent = new Intent(this, SearchPersionActivity.class);
                intent.putExtra("id", meetingId);
                startActivity(intent);
                break;
        }
    }
}
