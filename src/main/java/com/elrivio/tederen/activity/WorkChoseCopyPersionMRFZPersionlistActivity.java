/*
 * Shows one department's sub-departments and users, lets the user tick entries in both lists and
 * returns the ticked people to the caller as a serializable "list" extra. initData requests the
 * department's contents, and the success callback fills both adapters. Each toggle goes through
 * getNumber, which keeps the confirm button's count and enabled state in step. On confirm, ticked
 * departments are either passed back as entries themselves (type "choseAll") or first expanded
 * into their members by a second request. Tapping a department opens this same screen for it, and
 * any OK result from that nested screen or from search is passed straight up, so a whole stack of
 * these screens closes together.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.elrivio.tederen.activity.work.adapter.CSChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.adapter.CsChoseMRGroupGroupAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupMRFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkChoseCopyPersionMRFZPersionlistActivity extends MyActivity {
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewuser)
    RecyclerView recyclerViewuser;
    CsChoseMRGroupGroupAdapter csChoseMRGroupGroupAdapter;
    /**
     * Parsed server response; it stays null until getDate succeeds, and most handlers read it
     * without checking.
     */
    ChoseSpPersionGroupMRFZModle data;
    /**
     * Users copied out of data and sorted; each entry carries its own check flag, and adapter
     * positions index this list directly.
     */
    ArrayList<PersionModle> listdata;
    ArrayList<PersionModle> chosedata;
    CSChoseGroupFZUserAdapter adapter;
    /**
     * Flips on every tap of the select-all control and forces every row in both lists to the new
     * value.
     */
    boolean isAll = false;
    boolean hasGroup = false;

    /**
     * Starts the screen with no extras, so the title, DepartmentId and type values read from the
     * intent later are null.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, WorkChoseCopyPersionMRFZPersionlistActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.all_chose, R.id.sure_number, R.id.seach_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_lay:
                // Search is started with the same request code as nested department screens, so
                // onActivityResult forwards its OK result the same way.
                startActivityForResult(new Intent(this, WorkChoseCopypersionSearchActivity.class), 10002);
                break;
            case R.id.all_chose:
                // Before the first load finishes there is nothing to select, so the tap is
                // ignored.
                if (data == null || listdata == null) {
                    return;
                }
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                for (int i = 0; i < listdata.size(); i++) {
                    listdata.get(i).setIscheck(isAll);
                }
                for (int i = 0; i < data.getDepartments().size(); i++) {
                    data.getDepartments().get(i).setIscheck(isAll);
                }
                adapter.notifyDataSetChanged();
                csChoseMRGroupGroupAdapter.notifyDataSetChanged();
                // Recounts so that the confirm label and enabled state match the new selection.
                getNumber();
                break;
            case R.id.sure_number:
                // hasGroup is recomputed on each tap from the departments currently checked.
                hasGroup = false;
                for (int i = 0; i < data.getDepartments().size(); i++) {
                    if (data.getDepartments().get(i).isIscheck()) {
                        hasGroup = true;
                        break;
                    }
                }
                // Three outcomes are possible: checked departments returned as entries, checked
                // departments expanded through the server, or only checked users returned.
                if (hasGroup) {
                    if ("choseAll".equals(getIntent().getStringExtra("type"))) {
                        ArrayList<PersionModle> data = new ArrayList<>();
                        for (int i = 0; i < this.data.getDepartments().size(); i++) {
                            if (this.data.getDepartments().get(i).isIscheck()) {
                                // A checked department becomes an entry of its own, for example id
                                // 7 becomes a PersionModle with that name, "7", an empty avatar
                                // and ImId "1".
                                data.add(new PersionModle(this.data.getDepartments().get(i).getName(), this.data.getDepartments().get(i).getId() + "", "", "1"));
                            }
                        }
                        for (int i = 0; i < listdata.size(); i++) {
                            if (listdata.get(i).isIscheck()) {
                                // Users returned together with departments get ImId "0".
                                listdata.get(i).setImId("0");
                                data.add(listdata.get(i));
                            }
                        }
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("list", data);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any other type value, null included, sends the checked department ids to
                        // the server to fetch their members before returning.
                        getPersion();
                    }
                } else {
                    ArrayList<PersionModle> data = new ArrayList<>();
                    for (int i = 0; i < listdata.size(); i++) {
                        if (listdata.get(i).isIscheck()) {
                            listdata.get(i).setImId("0");
                            data.add(listdata.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", data);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Collects the ids of checked departments, posts them with TypeId 1, parses the reply as a
     * JSON array of users and adds the locally checked users after them. Only a 200 reply finishes
     * the screen with a result; any other reply shows the server's message and leaves the screen
     * open.
     */
    private void getPersion() {
        showLoading();
        try {
            JSONObject json = new JSONObject() ;
            JSONArray array = new JSONArray() ;
            for (int i = 0; i < data.getDepartments().size(); i++) {
                if (data.getDepartments().get(i).isIscheck()) {
                    array.put(data.getDepartments().get(i).getId()) ;
                }
            }
            // With departments 3 and 7 checked, the body is {"ItemId":[3,7],"TypeId":1}.
            json.put("ItemId",array) ;

            json.put("TypeId",1) ;
            OkGo.<String>post("https://api.service.example/api/app/user/find").upJson(json).headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        try {
                            JSONArray array = new JSONArray(response.body());
                            ArrayList<PersionModle> data = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is converted back to a string and mapped into
                                // PersionModle with Gson.
                                data.add(new Gson().fromJson(array.get(i).toString(), PersionModle.class));
                            }
                            for (int i = 0; i < listdata.size(); i++) {
                                if (listdata.get(i).isIscheck()) {
                                    data.add(listdata.get(i));
                                }
                            }
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", data);
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 body is read as an ErrorResponse; a null parse result means no
                        // toast is shown.
                        ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (response1 != null)
                            showToast(response1.getMessage());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // The error path only hides the loading indicator, so the screen stays as it
                    // was.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_copy_persion_fzlist;
    }

    @Override
    protected void initData() {
        super.initData();
        // The button starts disabled and is enabled only when getNumber finds at least one ticked
        // entry.
        sureNumber.setEnabled(false);
        title.setText(getIntent().getStringExtra("title"));
        getDate();
    }

    /**
     * Posts the DepartmentId from the intent and, on success, builds both lists. The adapters and
     * listdata exist only after this callback runs, and getNumber and the confirm handler depend
     * on them.
     */
    private void getDate() {
        showLoading();
        try {
            JSONObject json = new JSONObject();
            json.put("DepartmentId", getIntent().getStringExtra("DepartmentId"));
            OkGo.<String>post("https://api.service.example/api/app/department/user-list").upJson(json)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                data = new Gson().fromJson(response.body(), ChoseSpPersionGroupMRFZModle.class);
                                recyclerView.setFocusable(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(WorkChoseCopyPersionMRFZPersionlistActivity.this));
                                csChoseMRGroupGroupAdapter = new CsChoseMRGroupGroupAdapter(data.getDepartments());
                                csChoseMRGroupGroupAdapter.openLoadAnimation();
                                // Tapping a department row opens a new instance of this screen for
                                // that department and passes the type along, so nesting can go to
                                // any depth.
                                csChoseMRGroupGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Intent intent = new Intent();
                                        intent.putExtra("DepartmentId", data.getDepartments().get(position).getId() + "");
                                        intent.putExtra("title", data.getDepartments().get(position).getName() + "");
                                        intent.putExtra("type", getIntent().getStringExtra("type"));
                                        intent.setClass(WorkChoseCopyPersionMRFZPersionlistActivity.this, WorkChoseCopyPersionMRFZPersionlistActivity.class);
                                        startActivityForResult(intent, 10002);
                                    }
                                });
                                // Only the row's child view toggles the department's check; a tap
                                // on the row itself drills down instead.
                                csChoseMRGroupGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        data.getDepartments().get(position).setIscheck(!data.getDepartments().get(position).isIscheck());
                                        csChoseMRGroupGroupAdapter.notifyItemChanged(position);
                                        getNumber();
                                    }
                                });
                                recyclerView.setAdapter(csChoseMRGroupGroupAdapter);

                                listdata = new ArrayList<>();
                                for (int i = 0; i < data.getUsers().size(); i++) {
                                    // Ids and ImIds are turned into strings by concatenation with
                                    // "", so a null ImId becomes the text "null".
                                    listdata.add(new PersionModle(data.getUsers().get(i).getName(), data.getUsers().get(i).getId() + "", data.getUsers().get(i).getAvatarUrl(), data.getUsers().get(i).getImId() + ""));
                                }
                                // The order comes from PersionModle's own comparison. Sorting
                                // happens before the adapter is built, so positions from clicks
                                // match listdata.
                                Collections.sort(listdata);
                                recyclerViewuser.setLayoutManager(new LinearLayoutManager(WorkChoseCopyPersionMRFZPersionlistActivity.this));
                                adapter = new CSChoseGroupFZUserAdapter(listdata);
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        listdata.get(position).setIscheck(!listdata.get(position).isIscheck());
                                        // This adapter is the callback's parameter, which hides
                                        // the field of the same name; it is the user adapter that
                                        // was clicked.
                                        adapter.notifyItemChanged(position);
                                        getNumber();
                                    }
                                });
                                recyclerViewuser.setAdapter(adapter);
                            } else {
                                ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response1 != null)
                                    showToast(response1.getMessage());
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

    /**
     * Counts checked users plus checked departments; for example 2 users and 1 department give a
     * label ending in "(3)" and an enabled button.
     */
    private void getNumber() {
        int number = 0;
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).isIscheck()) {
                number++;
            }
        }
        for (int i = 0; i < data.getDepartments().size(); i++) {
            if (data.getDepartments().get(i).isIscheck()) {
                number++;
            }
        }
        if (number > 0) {
            sureNumber.setText("确定(" + number + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            // With nothing checked, the count is removed from the label and the button is greyed
            // out and disabled.
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setText("确定");
            sureNumber.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
