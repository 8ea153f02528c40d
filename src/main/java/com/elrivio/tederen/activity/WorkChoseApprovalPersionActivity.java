/*
 * Fetches departments and address-book groups in one request and shows each in its own list. A
 * list's header is hidden when that list is empty. Tapping a department, a group or the search bar
 * opens a deeper pick screen and passes along the exclusion string read from the intent in
 * initWidget. Results come back through onActivityResult, which forwards any RESULT_OK intent to
 * this screen's caller and closes. This screen itself never reads the picked person.
 */
package com.elrivio.tederen.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupAdapter;
import com.elrivio.tederen.activity.work.adapter.SpChoseGroupZJAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;

/**
 * Approver picker, first level: the top departments (组织架构) and the user's address-book groups
 * (自建分组) from address-book-group/list-group. A department opens
 * WorkChoseApprovalPersionListActivity (DepartmentId, title, UserIds), a group opens
 * WorkChoseApprovalPersionZJListActivity (AddressBookGroupId, title, UserIds), the search bar opens
 * WorkChoseApprovalpersionSearchActivity (UserIds), all for request 10002. The one person picked
 * down there comes back as RESULT_OK with the String extras "id", "name" and "headpic", which this
 * screen hands on unchanged to its caller (WorkDetailsActivity, WorkDetailsChongxingtijiaoActivity,
 * BianjiworkActivity: request 10005; WorkApprovalTransferActivity). "UserIds" is a JSON array
 * string of the ids already chosen; it is passed down as is ("[]" when absent).
 */
public class WorkChoseApprovalPersionActivity extends MyActivity {

    LinearLayout llTitle;
    ImageView ivBack;
    ImageView ivMenu;
    TextView title;
    LinearLayout seachLay;
    TextView tvMr;
    TextView tvZj;
    RecyclerView recyclerViewMr;
    RecyclerView recyclerViewZj;
    NavigationView drawerView;

    /**
     * Null until the list request succeeds. The click handlers index into its lists by the clicked
     * position.
     */
    ChoseSpPersionGroupModle groupModle;
    /**
     * Only passed along as a string and never parsed here.
     */
    String userIds;

    /** Opens the picker without a result (DocumentActivity). */
    public static void tothis(Context context) {
        // Opened this way, a pick made further down still ends in setResult and finish here, but
        // no caller receives the data.
        context.startActivity(new Intent(context, WorkChoseApprovalPersionActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_chose_approval_persion;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        llTitle = findViewById(R.id.ll_title);
        ivBack = findViewById(R.id.iv_back);
        ivMenu = findViewById(R.id.iv_menu);
        title = findViewById(R.id.title);
        seachLay = findViewById(R.id.seach_lay);
        tvMr = findViewById(R.id.tv_mr);
        tvZj = findViewById(R.id.tv_zj);
        recyclerViewMr = findViewById(R.id.recyclerView_mr);
        recyclerViewZj = findViewById(R.id.recyclerView_zj);
        drawerView = findViewById(R.id.navigation_view);
        TranslucentStatusUtil.initState(this, llTitle);
        title.setText("选择审批人");
        tvMr.setText("组织架构");
        tvZj.setText("自建分组");
        userIds = getIntent().getStringExtra("UserIds");
        if (userIds == null) {
            // An empty JSON array keeps the extra well-formed for the deeper screens when the
            // caller gave none.
            userIds = "[]";
        }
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
        // The search works before the lists load, since it needs only userIds.
        seachLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkChoseApprovalPersionActivity.this, WorkChoseApprovalpersionSearchActivity.class);
                intent.putExtra("UserIds", userIds);
                startActivityForResult(intent, 10002);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The lists stay empty until this request answers.
        getDate();
    }

    /**
     * POST address-book-group/list-group (no body) → {Departments, AddressBookGroups}.
     */
    private void getDate() {
        showLoading();
        OkGo.<String>post("https://app.example/api/app/address-book-group/list-group")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code() == 200) {
                            groupModle = new Gson().fromJson(response.body(), ChoseSpPersionGroupModle.class);
                            // Gson returns null for an empty body, and then neither list is built.
                            if (groupModle == null) {
                                return;
                            }
                            // Missing arrays are replaced with empty lists, so showGroups can size
                            // and index them without null checks.
                            if (groupModle.getDepartments() == null) {
                                groupModle.setDepartments(new ArrayList<ChoseSpPersionGroupModle.DepartmentsBean>());
                            }
                            if (groupModle.getAddressBookGroups() == null) {
                                groupModle.setAddressBookGroups(new ArrayList<ChoseSpPersionGroupModle.AddressBookGroupsBean>());
                            }
                            showGroups();
                        } else {
                            // A non-200 body is read as ErrorResponse and its message toasted. If
                            // it parses to null, nothing is shown.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure only the loading view is dismissed. The lists stay
                        // empty and nothing retries.
                        dismissLoading();
                    }
                });
    }

    private void showGroups() {
        recyclerViewMr.setFocusable(false);
        recyclerViewMr.setLayoutManager(new LinearLayoutManager(this));
        SpChoseGroupAdapter departmentAdapter = new SpChoseGroupAdapter(groupModle.getDepartments());
        departmentAdapter.openLoadAnimation();
        departmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.DepartmentsBean bean = groupModle.getDepartments().get(position);
                Intent intent = new Intent(WorkChoseApprovalPersionActivity.this, WorkChoseApprovalPersionListActivity.class);
                // Values are turned into strings with "" +, so a null name becomes the title text
                // "null".
                intent.putExtra("DepartmentId", "" + bean.getId());
                intent.putExtra("title", "" + bean.getName());
                intent.putExtra("UserIds", userIds);
                startActivityForResult(intent, 10002);
            }
        });
        recyclerViewMr.setAdapter(departmentAdapter);
        // Zero departments hides this header, leaving only the groups section visible.
        tvMr.setVisibility(groupModle.getDepartments().size() > 0 ? View.VISIBLE : View.GONE);

        recyclerViewZj.setFocusable(false);
        recyclerViewZj.setLayoutManager(new LinearLayoutManager(this));
        SpChoseGroupZJAdapter groupAdapter = new SpChoseGroupZJAdapter(groupModle.getAddressBookGroups());
        groupAdapter.openLoadAnimation();
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoseSpPersionGroupModle.AddressBookGroupsBean bean = groupModle.getAddressBookGroups().get(position);
                Intent intent = new Intent(WorkChoseApprovalPersionActivity.this, WorkChoseApprovalPersionZJListActivity.class);
                // Same flow as the departments, but keyed by AddressBookGroupId and titled with
                // the group name.
                intent.putExtra("AddressBookGroupId", "" + bean.getId());
                intent.putExtra("title", "" + bean.getGroupName());
                intent.putExtra("UserIds", userIds);
                startActivityForResult(intent, 10002);
            }
        });
        recyclerViewZj.setAdapter(groupAdapter);
        // The groups header is hidden the same way when there are no groups.
        tvZj.setVisibility(groupModle.getAddressBookGroups().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pick made in a department, a group or the search is handed on as it is.
        if (requestCode == 10002 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
