/*
 * Shows contact groups fetched from the address-book-group list endpoint in two lists, one built
 * from the departments and one from the address book groups, and lets the user open, rename or
 * delete entries of the second list. initData calls getDate, which parses the reply into the field
 * data and rebuilds both adapters. Each create, rename or delete request calls getDate again on a
 * 200 reply, so the lists are reloaded from the server after a change. Opening a group, a
 * department or search starts a child screen with request code 10002 and iszf true, and
 * onActivityResult then either passes the child's result back to this screen's own caller or
 * reloads.
 */
package com.elrivio.tederen.activity.Share;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.MailListPersionMRActivity;
import com.elrivio.tederen.activity.maillist.MainlPersionZJFZPersionlistActivity;
import com.elrivio.tederen.activity.maillist.SearchMailListActivity;
import com.elrivio.tederen.activity.maillist.adapter.MailGroupAdapter;
import com.elrivio.tederen.activity.maillist.adapter.MailGroupZJAdapter;
import com.elrivio.tederen.activity.maillist.modle.MailGroupModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MailShareListActivity extends MyActivity {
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
    @BindView(R.id.addfile)
    RelativeLayout addFile;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    /**
     * Both adapters are replaced with new instances on every successful load rather than updated
     * in place.
     */
    MailGroupAdapter mailGroupAdapter;
    MailGroupZJAdapter mailGroupZJAdapter;
    /**
     * The three dialogs are kept in fields so the network callbacks of UpCreatfinder,
     * UpDeletefinder and UpDatafinder can dismiss the one that started the request; each Show
     * method overwrites its field with a fresh Dialog.
     */
    Dialog creatfinder;
    Dialog deletefinder;
    Dialog updatafinder;

    /**
     * Last parsed list response. The item click handlers read it at click time, so a clicked
     * position is looked up in the most recent load. It stays null until the first 200 reply
     * arrives.
     */
    MailGroupModle data;

    /**
     * Starts this screen without the iszf extra, so onActivityResult takes the reload branch
     * rather than finishing.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, MailShareListActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_maillist;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Hides the add-group entry of the shared layout on this screen.
        addFile.setVisibility(View.GONE);
        TranslucentStatusUtil.initState(this, llTittle);
    }

    @Override
    protected void initData() {
        super.initData();
        getDate();
    }

    /**
     * 获取列表接口
     */
    private void getDate() {
        showLoading();
        // POST with no body. token is not declared in this class, and it is sent as the
        // Authorization header.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/api/app/address-book-group/list-group").headers("Authorization", token);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                // Only status 200 counts as success. Any other body is read as ErrorResponse, and
                // because Gson yields null for an empty body, the message is checked for null
                // before the toast.
                if (response.code() == 200) {
                    //解析数据
                    data = new Gson().fromJson(response.body(), MailGroupModle.class);
                    //部门
                    recyclerViewMr.setFocusable(false);
                    recyclerViewMr.setLayoutManager(new LinearLayoutManager(MailShareListActivity.this));
                    mailGroupAdapter = new MailGroupAdapter(data.getDepartments());
                    mailGroupAdapter.openLoadAnimation();
                    mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent();
                            // Values are sent as Strings built with "" + value, so the child must
                            // read them with getStringExtra; for example, id 12 is sent as "12".
                            intent.putExtra("DepartmentId", "" + data.getDepartments().get(position).getId());
                            intent.putExtra("title", "" + data.getDepartments().get(position).getName());
                            intent.putExtra("iszf", true);
                            intent.setClass(MailShareListActivity.this, MailListPersionMRActivity.class);
                            // All three child screens share request code 10002, so
                            // onActivityResult cannot tell which one returned and handles them
                            // alike.
                            startActivityForResult(intent, 10002);
                        }
                    });
                    recyclerViewMr.setAdapter(mailGroupAdapter);
                    //自建
                    recyclerViewZj.setFocusable(false);
                    recyclerViewZj.setLayoutManager(new LinearLayoutManager(MailShareListActivity.this));
                    mailGroupZJAdapter = new MailGroupZJAdapter(data.getAddressBookGroups());
                    mailGroupZJAdapter.openLoadAnimation();
                    // Uses child-click events rather than item clicks, so the delete button, the
                    // rename button and the ll_line4 row area each trigger a different action for
                    // the same position.
                    mailGroupZJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.btnDelete:
                                    //删除
                                    ShowDeleteFinder(data.getAddressBookGroups().get(position).getId());
                                    break;
                                case R.id.btnUnRead:
                                    //修改名字
                                    ShowUpdataFinder(data.getAddressBookGroups().get(position).getId(), data.getAddressBookGroups().get(position).getGroupName());
                                    break;
                                case R.id.ll_line4:
                                    Intent intent = new Intent();
                                    intent.putExtra("AddressBookGroupId", "" + data.getAddressBookGroups().get(position).getId());
                                    intent.putExtra("title", "" + data.getAddressBookGroups().get(position).getGroupName());
                                    intent.putExtra("iszf", true);
                                    intent.setClass(MailShareListActivity.this, MainlPersionZJFZPersionlistActivity.class);
                                    startActivityForResult(intent, 10002);
                                    break;
                            }
                        }
                    });
                    recyclerViewZj.setAdapter(mailGroupZJAdapter);
                } else {
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        showToast(errorResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request only the loading indicator is hidden, and the lists keep
                // whatever the previous load produced.
                super.onError(response);
                dismissLoading();
            }
        });
    }

    /**
     * MailShareListActivity_ViewBinding forwards clicks on these four views here.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay, R.id.addfile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                Intent intent = new Intent(MailShareListActivity.this, SearchMailListActivity.class);
                // Search is opened with id "0" as a String and type 0 as an int, plus iszf, so its
                // result comes back through the 10002 path.
                intent.putExtra("id", "0");
                intent.putExtra("type", 0);
                intent.putExtra("iszf", true);
                startActivityForResult(intent, 10002);
                break;
            case R.id.addfile://添加分组
                ShowCreatFinder();
                break;

        }
    }

    public void ShowCreatFinder() {
        // A new Dialog is built on each call and replaces the reference held in creatfinder.
        creatfinder = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        creatfinder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//背景透明
        TextView calcle = view.findViewById(R.id.cancal);
        TextView title = view.findViewById(R.id.title);
        title.setText("新建通讯录");
        TextView submit = view.findViewById(R.id.submit);
        EditText content = view.findViewById(R.id.content);
        content.setHint("请输入通讯录名称");
        creatfinder.setContentView(view);
        creatfinder.show();
        calcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creatfinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input is rejected with a toast; otherwise the trimmed
                // text is sent, so "  Sales " becomes "Sales". The field is cleared, but the
                // dialog stays open until the request's onSuccess dismisses it.
                if (!content.getText().toString().trim().equals("")) {
                    UpCreatfinder(content.getText().toString().trim());
                    content.setText("");
                } else {
                    ToastUtils.show("请输入新建分组的名字");
                }

            }
        });
        //打开软键盘
        content.setFocusable(true);
        content.requestFocus();
        openKeyboard();
    }

    /**
     * 新建分组列表
     */
    public void UpCreatfinder(String name) {
        showLoading();
        try {
            // The body is {"AddressBookGroupName": name, "ParentId": 0}. JSONObject.put declares
            // JSONException, which the surrounding try only logs.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/api/app/address-book-group/add").
                    upJson(new JSONObject().put("AddressBookGroupName", name).put("ParentId", 0)).headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The dialog is closed whenever a response arrives, whether its status is
                    // success or error, but not in onError.
                    if (creatfinder.isShowing()) {
                        creatfinder.dismiss();
                    }
                    if (response.code() == 200) {
                        ToastUtils.show("添加成功");
                        // Reloads the whole list instead of inserting the new group locally.
                        getDate();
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

    /**
     * Receives the clicked group's id; nothing is sent until the confirm button is pressed.
     */
    public void ShowDeleteFinder(int id) {
        deletefinder = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定删除该分组？");
        TextView calcle = view.findViewById(R.id.cancal);
        TextView submit = view.findViewById(R.id.submit);
        deletefinder.setContentView(view);
        deletefinder.show();
        calcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletefinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button does not close the dialog itself; UpDeletefinder's onSuccess
                // does.
                UpDeletefinder(id);
            }
        });
    }

    /**
     * 删除分组列表
     */
    public void UpDeletefinder(int id) {
        showLoading();
        try {
            // The id is appended to the path, so id 7 yields a DELETE to .../address-book-group/7
            // with no body.
            DeleteRequest<String> stringDeleteRequest = OkGo.<String>delete("https://api.example/api/app/address-book-group/" + id).headers("Authorization", token);
            stringDeleteRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (deletefinder.isShowing()) {
                        deletefinder.dismiss();
                    }
                    if (response.code() == 200) {
                        ToastUtils.show("删除成功");
                        getDate();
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ShowUpdataFinder(int id, String name) {
        updatafinder = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_new_finder, null);
        TextView calcle = view.findViewById(R.id.cancal);
        TextView title = view.findViewById(R.id.title);
        title.setText("修改分组");
        TextView submit = view.findViewById(R.id.submit);
        EditText content = view.findViewById(R.id.content);
        content.setText(name);
        updatafinder.setContentView(view);
        updatafinder.show();
        calcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatafinder.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same validation as the create dialog, then passes the trimmed text and
                // the group id to UpDatafinder.
                if (!content.getText().toString().trim().equals("")) {
                    UpDatafinder(content.getText().toString().trim(), id);
                    content.setText("");
                } else {
                    ToastUtils.show("请输入分组的名字");
                }

            }
        });
        // Places the cursor after the prefilled text; name must not be null here, or length()
        // throws.
        content.setSelection(name.length());
        //打开软键盘
        content.setFocusable(true);
        content.requestFocus();
        openKeyboard();
    }

    /**
     * 修改分组的名字
     */
    public void UpDatafinder(String name, int id) {
        showLoading();
        try {
            // The body is {"GroupName": name, "AddressBookGroupId": id}. The name key differs from
            // the AddressBookGroupName key used when creating.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/api/app/address-book-group/update").upJson(new JSONObject().put("GroupName", name).put("AddressBookGroupId", id)).headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (updatafinder.isShowing()) {
                        updatafinder.dismiss();
                    }
                    if (response.code() == 200) {
                        ToastUtils.show("修改成功");
                        getDate();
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Reads the extra of the Intent that started this screen, not of the returned
                    // one. With iszf true, the child's returned Intent is forwarded unchanged to
                    // this screen's caller and the screen closes; otherwise the lists are
                    // reloaded. The returned Intent is the parameter data, which hides the field
                    // of the same name.
                    if (getIntent().getBooleanExtra("iszf", false)) {
                        setResult(RESULT_OK,data);
                        finish();
                    } else {
                        getDate();
                    }
                    break;
            }
        }
    }
}
