/*
 * Shows one department's contents: a single POST fetches its sub-departments and members, the
 * sub-departments fill one list, and the members, sorted, fill a second list. Tapping a
 * sub-department reopens this same screen for it with request code 10002. Tapping a member either
 * returns that member as the result, when the "iszf" extra is true, or opens a detail screen. A
 * 10002 result coming back from a nested department or from the search screen is passed up, and
 * this screen finishes, so a pick made deep in the chain unwinds to the first caller. The
 * "DepartmentId", "title" and "iszf" extras are all read from the launching intent.
 */
package com.elrivio.tederen.activity.maillist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupFZAdapter;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupMRFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MailListPersionMRActivity extends MyActivity {


    /**
     * Starts the screen with no extras, so the title and DepartmentId read later are null and iszf
     * falls back to false.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, MailListPersionMRActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView_mr)
    RecyclerView recyclerViewMr;
    @BindView(R.id.recyclerView_zj)
    RecyclerView recyclerViewZj;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    SpChoseGroupFZAdapter spChoseGroupFZAdapter;
    /**
     * Holds the last parsed response. The department click listener indexes its department list by
     * adapter position, so the two must stay in step.
     */
    ChoseSpPersionGroupMRFZModle mrfzModle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_approval_persion_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
    }

    @Override
    protected void initData() {
        super.initData();
     title.setText(getIntent().getStringExtra("title"));
            // This is the only place the lists are filled, so both stay empty until the response
            // arrives.
            getDate();

    }

    private void getDate() {
        // Paired with dismissLoading in both onSuccess and onError, so the indicator is cleared
        // whether or not the request succeeds.
        showLoading();
        try {
            // The body is a JSON object with only DepartmentId, sent with the stored token as the
            // Authorization header. JSONObject.put declares a checked JSONException, which the
            // surrounding try covers; a caught exception is only printed.
            OkGo.<String>post("https://app.example/api/app/department/user-list")
                    .upJson(new JSONObject().put("DepartmentId",getIntent().getStringExtra("DepartmentId")))
                    .headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Only code 200 is parsed as the department model. Any other code reaching
                    // onSuccess is parsed as an ErrorResponse, and its message is toasted when
                    // parsing yields an object.
                    if (response.code() == 200) {
                        mrfzModle = new Gson().fromJson(response.body(), ChoseSpPersionGroupMRFZModle.class);
                        recyclerViewMr.setFocusable(false);
                        recyclerViewMr.setLayoutManager(new LinearLayoutManager(MailListPersionMRActivity.this));
                        spChoseGroupFZAdapter = new SpChoseGroupFZAdapter(mrfzModle.getDepartments());
                        spChoseGroupFZAdapter.openLoadAnimation();
                        spChoseGroupFZAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent();
                                // Id and name are joined with an empty string to make strings, so
                                // a null name arrives as the text "null".
                                intent.putExtra("DepartmentId", mrfzModle.getDepartments().get(position).getId() + "");
                                intent.putExtra("title", mrfzModle.getDepartments().get(position).getName() + "");
                                // Carrying iszf down keeps member taps in nested screens behaving
                                // the same as here.
                                intent.putExtra("iszf", getIntent().getBooleanExtra("iszf", false));
                                intent.setClass(MailListPersionMRActivity.this, MailListPersionMRActivity.class);
                                // Request code 10002 routes a member picked in the nested screen
                                // through onActivityResult, which forwards it further up.
                                startActivityForResult(intent, 10002);
                            }
                        });
                        recyclerViewMr.setAdapter(spChoseGroupFZAdapter);
                        // Copies each user into a PersionModle with the id as a string, then sorts
                        // by PersionModle's natural ordering. The adapter receives this sorted
                        // list, so adapter positions index listdata directly.
                        List<PersionModle> listdata = new ArrayList<>();
                        for (int j = 0; j < mrfzModle.getUsers().size(); j++) {
                            PersionModle persionModle = new PersionModle(mrfzModle.getUsers().get(j).getName(), mrfzModle.getUsers().get(j).getId() + "", mrfzModle.getUsers().get(j).getAvatarUrl(), mrfzModle.getUsers().get(j).getImId());
                            listdata.add(persionModle);
                        }
                        Collections.sort(listdata);
                        recyclerViewZj.setLayoutManager(new LinearLayoutManager(MailListPersionMRActivity.this));
                        SpChoseGroupFZUserAdapter adapter = new SpChoseGroupFZUserAdapter(listdata);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                // In pick mode the member's IM id, id, name and avatar go back as
                                // the result and this screen closes. Otherwise the member's id
                                // opens ComInfoActivity and this screen stays open.
                                if (getIntent().getBooleanExtra("iszf", false)){
                                    Intent intent = new Intent();
                                    intent.putExtra("userId", ((PersionModle) baseAdapter.getItem(position)).getImId());
                                    intent.putExtra("id", ((PersionModle) baseAdapter.getItem(position)).getId() + "");
                                    intent.putExtra("username", ((PersionModle) baseAdapter.getItem(position)).getName());
                                    intent.putExtra("yourPic", ((PersionModle) baseAdapter.getItem(position)).getAvatarUrl());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }else{
                                    Intent intent = new Intent();
                                    intent.putExtra("id", listdata.get(position).getId() + "");
                                    intent.setClass(MailListPersionMRActivity.this, ComInfoActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        recyclerViewZj.setAdapter(adapter);
                    } else {
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failed request shows no message; only the loading indicator is dismissed.
                    super.onError(response);
                    dismissLoading();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pass a user picked in a sub-department back up the chain
        if (resultCode == RESULT_OK && requestCode == 10002) {
            // The child's intent is passed on unchanged, so the original caller receives the same
            // extras. Cancelled results and other request codes leave this screen open.
            setResult(RESULT_OK, data);
            finish();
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
            case R.id.seach_lay:
                // The search screen gets the current department id under "id", type 1, and the
                // iszf flag. It is started with 10002, so a member picked there also flows through
                // onActivityResult.
                Intent intent = new Intent(this, SearchMailListActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("DepartmentId"));
                intent.putExtra("type", 1);
                intent.putExtra("iszf",getIntent().getBooleanExtra("iszf",false));
                startActivityForResult(intent, 10002);
                break;
        }
    }
}
