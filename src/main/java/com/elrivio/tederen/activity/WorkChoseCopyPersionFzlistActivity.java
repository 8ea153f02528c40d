/*
 * Offers three ways into the people picker: the department tree, the address-book groups and a
 * search. A fourth choice takes everybody at once. In the background initData loads the top
 * departments and all groups. 全选 only becomes usable after that load, and 确定 only while 全选 is on.
 * The returned rows are then used whole: either as entries or, through the two chained user/find
 * requests, as their joined members. Results from the three lower screens come back through
 * onActivityResult and close this screen too.
 */
package com.elrivio.tederen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * People picker by kind of group: line 1 "组织架构" opens the department tree from the top
 * (WorkChoseCopyPersionMRFZPersionlistActivity without DepartmentId), line 2 "自建分组" opens the
 * address-book groups (WorkChoseCopyPersionZJFZlistActivity), the search bar opens
 * WorkChoseCopypersionSearchActivity; all for request 10002, and their RESULT_OK "list" is handed
 * on as it is. "全选" picks everyone: the top departments and all address-book groups of
 * address-book-group/list-group; "确定" then returns them (type "choseAll": as entries with ImId
 * "1"/"3") or their members (user/find, TypeId 1 then 2) as Bundle "list" = ArrayList<PersionModle>.
 * Extra: "type" (optional, "choseAll"), passed on to every lower level.
 */
public class WorkChoseCopyPersionFzlistActivity extends MyActivity {

    /**
     * Filled by ButterKnife from these ids, which also wires the onViewClicked handler below.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;

    /**
     * Read only by 全选 and 确定; nothing is listed from it on this screen.
     */
    ChoseSpPersionGroupModle groupModle;
    /**
     * Set by 全选 and the only gate for 确定.
     */
    boolean isAll = false;
    String type;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkChoseCopyPersionFzlistActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_copy_persion_group;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        type = getIntent().getStringExtra("type");
        TextView title = findViewById(R.id.title);
        title.setText("选择人员");
        NavigationView drawer = findViewById(R.id.navigation_view);
        ImageView ivMenu = findViewById(R.id.iv_menu);
        // The menu button is shown only when the layout has a navigation drawer.
        ivMenu.setVisibility(drawer != null ? View.VISIBLE : View.GONE);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDrawerLayout();
            }
        });
        // The rows carry no text of their own, so each gets its label here.
        addLineLabel(llLine1, "组织架构");
        addLineLabel(llLine2, "自建分组");
        allChose.setText("全选");
        // No data and no 全选 yet, so 确定 starts grey and disabled.
        setSure();
    }

    /** The two lines are plain rows; each gets its label as a child TextView. */
    private void addLineLabel(LinearLayout line, String text) {
        TextView label = new TextView(this);
        label.setText(text + "  >");
        label.setTextSize(15);
        label.setTextColor(Color.parseColor("#333333"));
        // 14 dp in pixels, cut to an int: on a density-2.0 screen pad is 28, on 1.5 it is 21.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        line.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initData() {
        super.initData();
        getDate();
    }

    /** POST address-book-group/list-group (no body): what "全选" picks. */
    private void getDate() {
        // Loads without a spinner; its arrival changes nothing on screen until 全选 is pressed.
        OkGo.<String>post("https://app.example/api/app/address-book-group/list-group")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            groupModle = new Gson().fromJson(response.body(), ChoseSpPersionGroupModle.class);
                            // An empty body leaves groupModle null, so 全选 keeps answering with the
                            // loading toast.
                            if (groupModle != null) {
                                // Missing lists become empty ones so allCount and sure() can loop
                                // and count without null checks.
                                if (groupModle.getDepartments() == null) {
                                    groupModle.setDepartments(new ArrayList<ChoseSpPersionGroupModle.DepartmentsBean>());
                                }
                                if (groupModle.getAddressBookGroups() == null) {
                                    groupModle.setAddressBookGroups(new ArrayList<ChoseSpPersionGroupModle.AddressBookGroupsBean>());
                                }
                            }
                        } else {
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });
    }

    private int allCount() {
        // E.g. 4 top departments and 2 groups give 6; 0 before loading.
        return groupModle == null ? 0 : groupModle.getDepartments().size() + groupModle.getAddressBookGroups().size();
    }

    private void setSure() {
        // 确定 is live only while 全选 is on and there is something to take, e.g. "确定(6)"; an empty
        // model keeps it disabled even with 全选 on.
        if (isAll && allCount() > 0) {
            sureNumber.setText("确定(" + allCount() + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            sureNumber.setText("确定");
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.all_chose, R.id.sure_number, R.id.seach_lay, R.id.ll_line1, R.id.ll_line2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_chose:
                // Pressed before list-group answers, the toggle is refused instead of flipping.
                if (groupModle == null) {
                    showToast("正在加载，请稍后");
                    return;
                }
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                setSure();
                break;
            case R.id.sure_number:
                // The same conditions as setSure, checked again at the click.
                if (isAll && groupModle != null) {
                    sure();
                }
                break;
            case R.id.seach_lay:
                intent = new Intent(this, WorkChoseCopypersionSearchActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 10002);
                break;
            case R.id.ll_line1:
                // No DepartmentId: the department list starts at the top.
                intent = new Intent(this, WorkChoseCopyPersionMRFZPersionlistActivity.class);
                intent.putExtra("title", "组织架构");
                intent.putExtra("type", type);
                startActivityForResult(intent, 10002);
                break;
            case R.id.ll_line2:
                // No extra besides type: the group list screen is opened whole.
                intent = new Intent(this, WorkChoseCopyPersionZJFZlistActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 10002);
                break;
        }
    }

    /**
     * Every row of the loaded model is taken; this screen has no per-row check.
     */
    private void sure() {
        List<Integer> departments = new ArrayList<>();
        List<Integer> groups = new ArrayList<>();
        for (ChoseSpPersionGroupModle.DepartmentsBean bean : groupModle.getDepartments()) {
            departments.add(bean.getId());
        }
        for (ChoseSpPersionGroupModle.AddressBookGroupsBean bean : groupModle.getAddressBookGroups()) {
            groups.add(bean.getId());
        }
        // As in the other picker: departments become entries marked "1", groups entries marked
        // "3", with no request.
        if ("choseAll".equals(type)) {
            ArrayList<PersionModle> list = new ArrayList<>();
            for (ChoseSpPersionGroupModle.DepartmentsBean bean : groupModle.getDepartments()) {
                list.add(new PersionModle(bean.getName(), bean.getId() + "", "", "1"));
            }
            for (ChoseSpPersionGroupModle.AddressBookGroupsBean bean : groupModle.getAddressBookGroups()) {
                list.add(new PersionModle(bean.getGroupName(), bean.getId() + "", "", "3"));
            }
            returnList(list);
        } else {
            // A new map per confirm keeps the chain's dedup to this attempt; departments go first.
            findUsers(departments, 1, new LinkedHashMap<String, PersionModle>(), groups);
        }
    }

    /**
     * POST user/find {ItemId, TypeId}: departments (TypeId 1), then groups (TypeId 2); each user
     * is kept once.
     */
    private void findUsers(List<Integer> ids, final int typeId, final Map<String, PersionModle> found, final List<Integer> nextIds) {
        // An empty side is skipped without a request, e.g. no groups means the department users
        // are returned right after the first answer.
        if (ids.isEmpty()) {
            if (typeId == 1) {
                findUsers(nextIds, 2, found, null);
            } else {
                returnList(new ArrayList<>(found.values()));
            }
            return;
        }
        showLoading();
        try {
            JSONArray array = new JSONArray();
            for (Integer id : ids) {
                array.put(id);
            }
            OkGo.<String>post("https://app.example/api/app/user/find")
                    .upJson(new JSONObject().put("ItemId", array).put("TypeId", typeId))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                try {
                                    JSONArray users = new JSONArray(response.body());
                                    for (int i = 0; i < users.length(); i++) {
                                        PersionModle modle = new Gson().fromJson(users.get(i).toString(), PersionModle.class);
                                        // The first entry for an id wins, so someone in both a
                                        // department and a group is returned once.
                                        if (modle != null && modle.getId() != null && !found.containsKey(modle.getId())) {
                                            found.put(modle.getId(), modle);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A malformed body ends the chain; the screen stays open with
                                    // no result.
                                    e.printStackTrace();
                                    return;
                                }
                                // After the department pass comes the group pass; after that the
                                // joined users are returned.
                                if (typeId == 1) {
                                    findUsers(nextIds, 2, found, null);
                                } else {
                                    returnList(new ArrayList<>(found.values()));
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
            dismissLoading();
            e.printStackTrace();
        }
    }

    private void returnList(ArrayList<PersionModle> list) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Callers read the picked entries from the key "list".
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick made on any of the three lower screens also closes this one; a cancel keeps it
        // open.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
