/*
 * Shows the user's address-book groups in two lists and lets the user create, rename and delete
 * the self-built groups. getDate posts to the list endpoint, parses the reply into the shared data
 * field and rebuilds both RecyclerViews and their click listeners. Each create, rename or delete
 * goes through a dialog and then a request, and its success callback calls getDate again. A
 * RESULT_OK return from either child screen started with request code 10002 also calls getDate.
 * The dialog fields hold only the latest dialog of each kind, because the response callbacks
 * dismiss through those fields.
 */
package com.elrivio.tederen.activity.maillist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.adapter.MailGroupAdapter;
import com.elrivio.tederen.activity.maillist.adapter.MailGroupZJAdapter;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MailListActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView_mr)
    RecyclerView recyclerViewMr;
    @BindView(R.id.recyclerView_zj)
    RecyclerView recyclerViewZj;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Both adapters are replaced with new instances on every successful load rather than updated
     * in place.
     */
    MailGroupAdapter mailGroupAdapter;
    MailGroupZJAdapter mailGroupZJAdapter;
    /**
     * Each Show method reassigns its dialog field with a new Dialog, and the matching request
     * callback dismisses whatever the field holds when the response arrives.
     */
    Dialog creatfinder;//创建新分组弹框
    Dialog deletefinder;//删除自建分组弹框
    Dialog updatafinder;//修改分组弹框
    /**
     * Holds the last successfully parsed list, and the row click listeners index into it by
     * adapter position. That index matches because the adapters are built from this same object's
     * lists in the same load.
     */
    MailGroupModle data;//通讯录列表数据
    /**
     * Starts this screen with no extras and not for a result.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, MailListActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_maillist;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this,llTittle);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load happens here, and later loads happen after each successful edit or a
        // RESULT_OK return from a child screen.
        getDate();
    }

    /**
     * 获取通讯录列表信息
     */
    private void getDate() {
        // The loading indicator is shown before the request, and both callbacks below hide it.
        showLoading();
        // Sends a POST with no body, authorised only by the token header, and the reply is
        // expected to contain departments and address-book groups.
        OkGo.<String>post("https://api.addressbook.example/api/app/address-book-group/list-group")
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only HTTP 200 counts as success, and any other code is treated as an
                        // error body.
                        if (response.code() == 200) {
                            data = new Gson().fromJson(response.body(), MailGroupModle.class);
                            recyclerViewMr.setFocusable(false);
                            recyclerViewMr.setLayoutManager(new LinearLayoutManager(MailListActivity.this));
                            // Each load builds a new layout manager and adapter, so the list's
                            // position and state restart with every refresh.
                            mailGroupAdapter = new MailGroupAdapter(data.getDepartments());
                            mailGroupAdapter.openLoadAnimation();
                            mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //默认分组
                                    Intent intent = new Intent();
                                    // The id and name are turned into strings by concatenation, so
                                    // the child screen receives string extras, and a null name
                                    // arrives as the text "null".
                                    intent.putExtra("DepartmentId", data.getDepartments().get(position).getId() + "");
                                    intent.putExtra("title", data.getDepartments().get(position).getName() + "");
                                    intent.setClass(MailListActivity.this, MailListPersionMRActivity.class);
                                    // The same request code 10002 is used for both child screens,
                                    // so onActivityResult reloads after either one returns
                                    // RESULT_OK.
                                    startActivityForResult(intent, 10002);
                                }
                            });
                            recyclerViewMr.setAdapter(mailGroupAdapter);
                            recyclerViewZj.setFocusable(false);
                            recyclerViewZj.setLayoutManager(new LinearLayoutManager(MailListActivity.this));
                            mailGroupZJAdapter = new MailGroupZJAdapter(data.getAddressBookGroups());
                            mailGroupZJAdapter.openLoadAnimation();
                            // One listener handles three child views in each self-built group row,
                            // telling them apart by view id: the row body opens the member list,
                            // and the two buttons rename or delete.
                            mailGroupZJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.ll_line4:
                                            //自建分组
                                            Intent intent = new Intent();
                                            intent.putExtra("AddressBookGroupId", data.getAddressBookGroups().get(position).getId() + "");
                                            intent.putExtra("title", data.getAddressBookGroups().get(position).getGroupName() + "");
                                            intent.setClass(MailListActivity.this, MainlPersionZJFZPersionlistActivity.class);
                                            startActivityForResult(intent, 10002);
                                            break;
                                        // The button with this id triggers the rename dialog, not
                                        // anything to do with read state.
                                        case R.id.btnUnRead:
                                            //修改分组名称
                                            ShowUpdataFinder(data.getAddressBookGroups().get(position).getId(), data.getAddressBookGroups().get(position).getGroupName());
                                            break;
                                        case R.id.btnDelete:
                                            //删除分组
                                            ShowDeleteFinder(data.getAddressBookGroups().get(position).getId());
                                            break;
                                    }
                                }
                            });
                            recyclerViewZj.setAdapter(mailGroupZJAdapter);

                        } else {
                            // Gson returns null for an empty body, and the check keeps that case
                            // from reaching getMessage.
                            ErrorResponse response1 = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (response1 != null)
                                showToast(response1.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure only the loading indicator is hidden, and the
                        // lists keep their previous contents.
                        super.onError(response);
                        dismissLoading();
                    }
                });

    }

    /**
     * This method is wired up by the generated view binding, and addfile has no field of its own,
     * only this click hook.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay,R.id.addfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                Intent intent = new Intent(this, SearchMailListActivity.class);
                intent.putExtra("id", "0");
                intent.putExtra("type",0);
                // Search is started without a result request, so coming back from it does not
                // reload the lists.
                startActivity(intent);
                break;
            case R.id.addfile:
                ShowCreatFinder();
                break;
        }
    }

    /**
     * 创建新建分组弹框
     */
    public void ShowCreatFinder() {
        // A new dialog and view are made on every call, so text typed in an earlier dialog is not
        // kept.
        creatfinder = new Dialog(this);
        //得到布局对应的View
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        // Only the create dialog clears its window background, and the rename dialog using the
        // same layout keeps the default.
        creatfinder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView cancal = view.findViewById(R.id.cancal);
        TextView title=view.findViewById(R.id.title);
        title.setText("新建通讯录");
        TextView submit = view.findViewById(R.id.submit);
        EditText content = (EditText) view.findViewById(R.id.content);
        content.setHint("请输入通讯录名称");
        creatfinder.setContentView(view);
        creatfinder.show();
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatfinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty, and that trimmed value is what gets sent.
                // For example, "  Family " sends "Family", while "   " only shows the toast.
                if (!content.getText().toString().trim().equals("")) {
                    UpCreatfinder(content.getText().toString().trim());
                    // The field is cleared at once, but the dialog stays open until onSuccess
                    // dismisses it. After onError it is left open with the field empty.
                    content.setText("");
                } else
                    ToastUtils.show("请输入新建分组的名字");
            }
        });
        // Focus and the keyboard are requested only after show(), once the dialog's view is
        // attached.
        content.setFocusable(true);
        content.requestFocus();
        openKeyboard();
    }

    /**
     * 添加新建
     */
    public void UpCreatfinder(String finderName) {
        showLoading();
        try {
            // The JSON body carries the new name and a ParentId fixed at 0.
            OkGo.<String>post("https://api.addressbook.example/api/app/address-book-group/add")
                    .upJson(new JSONObject().put("AddressBookGroupName", finderName)
                            .put("ParentId", 0))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The dialog is closed whatever the status code, and only a 200 reply
                            // also reloads the lists.
                            if (creatfinder.isShowing())
                                creatfinder.dismiss();
                            if (response.code() == 200) {
                                ToastUtils.show("添加成功");
                                getDate();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建删除弹框
     *
     * @param id 新建分组ID
     */
    public void ShowDeleteFinder(int id) {
        // The confirmation reuses a generic layout whose message text is replaced here.
        deletefinder = new Dialog(this);
        //得到布局对应的View
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定删除该分组？");
        TextView cancal = view.findViewById(R.id.cancal);
        TextView submit = view.findViewById(R.id.submit);
        deletefinder.setContentView(view);
        deletefinder.show();
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletefinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is not closed on tap but in the request's onSuccess, so it stays
               // visible while the delete runs.
               UpDeletefinder(id);
            }
        });
    }

    /**
     * 删除分组
     */
    public void UpDeletefinder(int id){
        showLoading();
        try {
            // The group id is appended to the path of a DELETE request with no body. For example,
            // id 7 targets .../address-book-group/7.
            OkGo.<String>delete("https://api.addressbook.example/api/app/address-book-group/" + id)
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Closes the confirmation regardless of status code, and only a 200
                            // reply triggers the reload.
                            if (deletefinder.isShowing())
                                deletefinder.dismiss();
                            if (response.code() == 200) {
                                ToastUtils.show("删除成功");
                                getDate();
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
     * 修改分组名弹框
     */
    public void ShowUpdataFinder(int id,String name) {
        // Reuses the create layout with a different title, and the input is pre-filled with the
        // current group name.
        updatafinder = new Dialog(this);
        //得到布局对应的View
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        TextView cancal = view.findViewById(R.id.cancal);
        TextView title=view.findViewById(R.id.title);
        title.setText("修改分组");
        TextView submit = view.findViewById(R.id.submit);
        EditText content = (EditText) view.findViewById(R.id.content);
        content.setText(name);
        updatafinder.setContentView(view);
        updatafinder.show();
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatafinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same rule as creation: the trimmed text must be non-empty and is
                // sent trimmed, together with the group id passed into this dialog.
                if (!content.getText().toString().trim().equals("")) {
                    UpDatafinder(content.getText().toString().trim(),id);
                    content.setText("");
                } else
                    ToastUtils.show("请输入分组的名字");
            }
        });
        // Puts the cursor after the last character of the pre-filled name. For example, "Sales"
        // gives position 5.
        content.setSelection(name.length());//光标移到最后
        content.setFocusable(true);
        content.requestFocus();
        openKeyboard();
    }

    /**
     * 修改分组名
     */
    public void UpDatafinder(String finderName,int id) {
        showLoading();
        try {
            // Sends the trimmed new name together with the group id in a JSON POST body.
            OkGo.<String>post("https://api.addressbook.example/api/app/address-book-group/update")
                    .upJson(new JSONObject().put("GroupName", finderName)
                            .put("AddressBookGroupId", id))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // The rename dialog is closed on any reply, and the list is refreshed
                            // only for 200.
                            if (updatafinder.isShowing())
                                updatafinder.dismiss();
                            if (response.code() == 200) {
                                ToastUtils.show("修改成功");
                                getDate();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK return skips the reload, and only request code 10002 is acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    getDate();
                    break;
            }
        }
    }

}
