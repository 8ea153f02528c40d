/*
 * Lets the user pick people from two kinds of sources: the top departments and the user's own
 * address-book groups, loaded once in initData. One loaded model feeds both lists. The check flags
 * live on its beans, so the two adapters, the 全选 toggle, the 确定 counter and sure() all read and
 * write the same objects. Confirming either returns the checked rows themselves or chains up to
 * two user/find requests through findUsers before returnList closes the screen. A result coming
 * back from any lower level closes this level as well.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.adapter.CsChoseMRGroupAdapter;
import com.elrivio.tederen.activity.work.adapter.CsChoseZJGroupAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * People picker (many at once), first level: the top departments (组织架构) and the user's
 * address-book groups (自建分组) from address-book-group/list-group, each row with a check circle.
 * Tapping a row opens its members (WorkChoseCopyPersionMRFZPersionlistActivity with DepartmentId,
 * title, type; WorkChoseCopyPersionZJFZPersionlistActivity with AddressBookGroupId, title, type),
 * the search bar opens WorkChoseCopypersionSearchActivity (type), all for request 10002; a pick made
 * there comes back as RESULT_OK with the Bundle "list" and is handed on unchanged.
 * Confirming the rows checked here returns RESULT_OK with Bundle "list" = ArrayList<PersionModle>:
 * with the extra type "choseAll" the checked departments and groups themselves (ImId "1" and "3"),
 * otherwise their members, fetched with user/find (TypeId 1 for departments, 2 for groups) and
 * joined without duplicates.
 */
public class WorkChoseCopyPersionActivity extends MyActivity {

    LinearLayout llTitle;
    ImageView ivBack;
    ImageView ivMenu;
    TextView title;
    TextView allChose;
    TextView sureNumber;
    LinearLayout seachLay;
    TextView tvMr;
    TextView tvZj;
    RecyclerView recyclerViewMr;
    RecyclerView recyclerViewZj;
    NavigationView drawerView;

    /**
     * Null until list-group answers; every handler that walks it checks for null first, so taps
     * before loading do nothing.
     */
    ChoseSpPersionGroupModle groupModle;
    CsChoseMRGroupAdapter departmentAdapter;
    CsChoseZJGroupAdapter groupAdapter;
    /**
     * Flipped only by 全选; tapping a single row's circle leaves it as it is, so the next 全选 sets
     * every row to the opposite of this flag.
     */
    boolean isAll = false;
    /** The caller's mode ("choseAll" or null), passed on to every lower level. */
    String type;

    /** Opens the picker without a result (DocumentActivity, WorkMyApprovalDetailsActivity). */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkChoseCopyPersionActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_chose_copy_persion;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        llTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        title = findViewById(R.id.title);
        allChose = findViewById(R.id.all_chose);
        sureNumber = findViewById(R.id.sure_number);
        seachLay = findViewById(R.id.seach_lay);
        tvMr = findViewById(R.id.tv_mr);
        tvZj = findViewById(R.id.tv_zj);
        recyclerViewMr = findViewById(R.id.recyclerView_mr);
        recyclerViewZj = findViewById(R.id.recyclerView_zj);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, llTitle);
        // Null when the caller sent no "type", which selects the member-fetching branch of sure().
        type = getIntent().getStringExtra("type");
        title.setText("选择人员");
        tvMr.setText("组织架构");
        tvZj.setText("自建分组");
        allChose.setText("全选");
        // Nothing is loaded yet, so this shows the grey, disabled 确定.
        getNumber();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenDrawerLayout();
            }
        });
        seachLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkChoseCopyPersionActivity.this, WorkChoseCopypersionSearchActivity.class);
                intent.putExtra("type", type);
                // Request 10002 is the one code onActivityResult accepts, so all three child
                // screens use it.
                startActivityForResult(intent, 10002);
            }
        });
        allChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the model there are no adapters yet to refresh.
                if (groupModle == null) {
                    return;
                }
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                for (ChoseSpPersionGroupModle.DepartmentsBean bean : groupModle.getDepartments()) {
                    bean.setIscheck(isAll);
                }
                for (ChoseSpPersionGroupModle.AddressBookGroupsBean bean : groupModle.getAddressBookGroups()) {
                    bean.setIscheck(isAll);
                }
                departmentAdapter.notifyDataSetChanged();
                groupAdapter.notifyDataSetChanged();
                // The count is recomputed from the beans, e.g. 3 departments and 2 groups all
                // checked give "确定(5)".
                getNumber();
            }
        });
        sureNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when at least one row is checked, because getNumber disables the
                // button at 0.
                sure();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts after initWidget, so the views and listeners exist before the data
        // arrives.
        getDate();
    }

    /**
     * POST address-book-group/list-group (no body) → {Departments, AddressBookGroups}.
     */
    private void getDate() {
        // Each path through the callback closes this spinner again.
        showLoading();
        OkGo.<String>post("https://app.example/api/app/address-book-group/list-group")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            // Only a 200 body is read as the group model; any other body is read
                            // as an ErrorResponse and its message toasted.
                            groupModle = new Gson().fromJson(response.body(), ChoseSpPersionGroupModle.class);
                            // An empty body leaves groupModle null, so no lists are shown and 全选
                            // and 确定 stay inert.
                            if (groupModle == null) {
                                return;
                            }
                            // Missing lists become empty ones, so later loops and size() calls
                            // never meet null.
                            if (groupModle.getDepartments() == null) {
                                groupModle.setDepartments(new ArrayList<ChoseSpPersionGroupModle.DepartmentsBean>());
                            }
                            if (groupModle.getAddressBookGroups() == null) {
                                groupModle.setAddressBookGroups(new ArrayList<ChoseSpPersionGroupModle.AddressBookGroupsBean>());
                            }
                            showGroups();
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
    }

    private void showGroups() {
        recyclerViewMr.setFocusable(false);
        recyclerViewMr.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the model's own list, so positions in the click handlers index the
        // same beans.
        departmentAdapter = new CsChoseMRGroupAdapter(groupModle.getDepartments());
        departmentAdapter.openLoadAnimation();
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.DepartmentsBean bean = groupModle.getDepartments().get(position);
                Intent intent = new Intent(WorkChoseCopyPersionActivity.this, WorkChoseCopyPersionMRFZPersionlistActivity.class);
                // Ids travel as string extras; the "" turns the int into its text.
                intent.putExtra("DepartmentId", bean.getId() + "");
                intent.putExtra("title", bean.getName() + "");
                intent.putExtra("type", type);
                startActivityForResult(intent, 10002);
            }
        });
        // The check circle (type_rl) only toggles the row.
        departmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.DepartmentsBean bean = groupModle.getDepartments().get(position);
                bean.setIscheck(!bean.isIscheck());
                departmentAdapter.notifyItemChanged(position);
                getNumber();
            }
        });
        recyclerViewMr.setAdapter(departmentAdapter);
        // The section heading is hidden when there are no departments to show under it.
        tvMr.setVisibility(groupModle.getDepartments().size() > 0 ? View.VISIBLE : View.GONE);

        recyclerViewZj.setFocusable(false);
        recyclerViewZj.setLayoutManager(new LinearLayoutManager(this));
        // Groups mirror the department list, with the group's GroupName as the title and
        // AddressBookGroupId as the key.
        groupAdapter = new CsChoseZJGroupAdapter(groupModle.getAddressBookGroups());
        groupAdapter.openLoadAnimation();
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.AddressBookGroupsBean bean = groupModle.getAddressBookGroups().get(position);
                Intent intent = new Intent(WorkChoseCopyPersionActivity.this, WorkChoseCopyPersionZJFZPersionlistActivity.class);
                intent.putExtra("AddressBookGroupId", bean.getId() + "");
                intent.putExtra("title", bean.getGroupName() + "");
                intent.putExtra("type", type);
                startActivityForResult(intent, 10002);
            }
        });
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.AddressBookGroupsBean bean = groupModle.getAddressBookGroups().get(position);
                bean.setIscheck(!bean.isIscheck());
                groupAdapter.notifyItemChanged(position);
                getNumber();
            }
        });
        recyclerViewZj.setAdapter(groupAdapter);
        // Same rule as for departments: no groups, no heading.
        tvZj.setVisibility(groupModle.getAddressBookGroups().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Ids of checked departments in list order; empty before loading, so getNumber can run at any
     * time.
     */
    private List<Integer> checkedDepartments() {
        List<Integer> ids = new ArrayList<>();
        if (groupModle != null) {
            for (ChoseSpPersionGroupModle.DepartmentsBean bean : groupModle.getDepartments()) {
                if (bean.isIscheck()) {
                    ids.add(bean.getId());
                }
            }
        }
        return ids;
    }

    private List<Integer> checkedGroups() {
        List<Integer> ids = new ArrayList<>();
        if (groupModle != null) {
            for (ChoseSpPersionGroupModle.AddressBookGroupsBean bean : groupModle.getAddressBookGroups()) {
                if (bean.isIscheck()) {
                    ids.add(bean.getId());
                }
            }
        }
        return ids;
    }

    /**
     * "确定(n)" with n checked rows, greyed out and disabled at 0.
     */
    private void getNumber() {
        // E.g. 2 checked departments and 1 checked group give "确定(3)" in blue; none gives the
        // grey, disabled "确定".
        int number = checkedDepartments().size() + checkedGroups().size();
        if (number > 0) {
            sureNumber.setText("确定(" + number + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            sureNumber.setText("确定");
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setEnabled(false);
        }
    }

    private void sure() {
        if (groupModle == null) {
            return;
        }
        // In this mode no request is made: each checked row becomes one entry carrying its name
        // and its id as text, e.g. department 12 "Sales" becomes ("Sales", "12", "", "1").
        if ("choseAll".equals(type)) {
            ArrayList<PersionModle> list = new ArrayList<>();
            for (ChoseSpPersionGroupModle.DepartmentsBean bean : groupModle.getDepartments()) {
                if (bean.isIscheck()) {
                    list.add(new PersionModle(bean.getName(), bean.getId() + "", "", "1"));
                }
            }
            for (ChoseSpPersionGroupModle.AddressBookGroupsBean bean : groupModle.getAddressBookGroups()) {
                if (bean.isIscheck()) {
                    list.add(new PersionModle(bean.getGroupName(), bean.getId() + "", "", "3"));
                }
            }
            returnList(list);
        } else {
            // Departments first, then groups; each user appears once.
            findUsers(checkedDepartments(), 1, new LinkedHashMap<String, PersionModle>(), checkedGroups());
        }
    }

    /**
     * POST user/find {ItemId, TypeId} for one kind of row, adds the users to found, then does the
     * same for the groups (TypeId 2), then returns everything.
     */
    private void findUsers(List<Integer> ids, final int typeId, final Map<String, PersionModle> found, final List<Integer> nextIds) {
        // An empty list costs no request: with no departments checked the chain goes straight to
        // the groups, and with no groups checked the users found so far are returned.
        if (ids.isEmpty()) {
            if (typeId == 1) {
                findUsers(nextIds, 2, found, null);
            } else {
                returnList(new ArrayList<>(found.values()));
            }
            return;
        }
        // Each request shows its own spinner; the callback closes it before chaining the next one.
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
                                    // The body must be a JSON array of user objects; each element
                                    // is read with Gson on its own.
                                    JSONArray users = new JSONArray(response.body());
                                    for (int i = 0; i < users.length(); i++) {
                                        PersionModle modle = new Gson().fromJson(users.get(i).toString(), PersionModle.class);
                                        // Users without an id are dropped, and the first entry for
                                        // an id wins, so someone in department 3 and group 7 is
                                        // kept once, as found under the department.
                                        if (modle != null && modle.getId() != null && !found.containsKey(modle.getId())) {
                                            found.put(modle.getId(), modle);
                                        }
                                    }
                                } catch (JSONException e) {
                                    // On a malformed body the chain stops here: nothing is
                                    // returned and the screen stays open.
                                    e.printStackTrace();
                                    return;
                                }
                                // The department pass always hands on to the group pass; nextIds
                                // is null there and is never read.
                                if (typeId == 1) {
                                    findUsers(nextIds, 2, found, null);
                                } else {
                                    returnList(new ArrayList<>(found.values()));
                                }
                            } else {
                                // On failure the screen stays open; sure() starts over with a new
                                // map, so a retry holds no users left over from this attempt.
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
        // The key "list" is the one every caller of this picker reads.
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick made in a department, a group or the search closes this level too and goes back
        // to the caller as it is.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            // The child's Intent, with its "list", goes back unchanged; a cancel or null data
            // keeps this level open.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
