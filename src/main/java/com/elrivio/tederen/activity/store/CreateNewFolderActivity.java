/*
 * Shows a form that creates a folder, or edits an existing one when it is started with an
 * UpdateFolder in its extras. In edit mode initData fills the name and visibility from that folder
 * and, for shared folders, loads the current members from the server. In create mode it reads
 * parentId, RoleId and typeId from int extras. Three rows pick the visibility through
 * initCheckBox, which sets RoleId. Shared folders take users from WorkChoseCopyPersionActivity,
 * and those users flow through selectUsers into the adapter in onResume. submit sends the form as
 * JSON with a PUT, then posts MyStoreEvent and finishes on HTTP 200.
 */
package com.elrivio.tederen.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.store.adapter.AddPersonAdapter;
import com.elrivio.tederen.activity.store.bean.FolderUsers;
import com.elrivio.tederen.activity.store.bean.PersonBean;
import com.elrivio.tederen.activity.store.event.MyStoreEvent;
import com.elrivio.tederen.activity.store.params.CreatFolder;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class CreateNewFolderActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_down)
    TextView tvDone;
    @BindView(R.id.et_folder_name)
    EditText etFolderName;
    @BindView(R.id.isEditable1)
    CheckBox isEditable1;
    @BindView(R.id.isEditable2)
    CheckBox isEditable2;
    @BindView(R.id.isEditable3)
    CheckBox isEditable3;
    @BindView(R.id.rvPerson)
    RecyclerView rvPerson;
    @BindView(R.id.add)
    ImageView addUsers;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;

    /**
     * Visibility code sent to the server: 1, 2 or 3 once initCheckBox has run, or -1 when the
     * activity was started in create mode without that extra.
     */
    int RoleId;
    @BindView(R.id.ll_ck_private)
    LinearLayout llCkPrivate;
    @BindView(R.id.ll_ck_public)
    LinearLayout llCkPublic;
    @BindView(R.id.ll_ck_share)
    LinearLayout llCkShare;

    /**
     * Maps user id, as a string, to display name. It stays null until a pick result arrives, and
     * onResume parses each key back with Integer.parseInt.
     */
    Map<String,String> selectUsers;

    /**
     * In edit mode parentId holds the folder's own middle id, which submit sends as middleId. In
     * create mode it holds the parent id, or -1, which submit sends as 0.
     */
    int parentId,typeId;

    List<PersonBean> personBeans;
    /**
     * Kept so submit can repeat the edit-mode test that initData made.
     */
    Bundle bundle;
    UpdateFolder folder;

    @BindView(R.id.tvName)
    TextView tvName;

    AddPersonAdapter adapter;

    PersonBean personBean;
    LinearLayoutManager manager;

    /**
     * Puts the folder into the extras under "folder", which is the key initData and submit test to
     * choose edit mode.
     */
    public static void tothis(Context context,UpdateFolder folder){
        Intent intent = new Intent(context, CreateNewFolderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("folder",folder);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_creat_new_folder;
    }

    @Override
    protected void initWidget() {
        super.initWidget();


        TranslucentStatusUtil.initState(this, llTittle);

        // The check boxes only mirror the selection made through their rows
        isEditable1.setClickable(false);
        isEditable2.setClickable(false);
        isEditable3.setClickable(false);

        adapter = new AddPersonAdapter();
        manager = new LinearLayoutManager(this);
        rvPerson.setLayoutManager(manager);
        rvPerson.setAdapter(adapter);
        // Tapping a person row removes that person; see onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();


        bundle = getIntent().getExtras();

        // Edit mode only when the extras carry a non-null "folder"; every other start counts as
        // create mode.
        if (bundle!=null&&bundle.getSerializable("folder")!=null){
            folder = (UpdateFolder) bundle.getSerializable("folder");
            etFolderName.setText(folder.getFolderName());
            tvName.setText("修改文件夹");

            RoleId = folder.getRoleId();
            parentId = folder.getMiddleId();
            typeId = folder.getTypeId();
            // Box 1 is private (RoleId 2), box 2 public (RoleId 1), box 3 shared.
            initCheckBox(folder.getRoleId() == 1 ? 2 : folder.getRoleId() == 2 ? 1 : folder.getRoleId());
            // Only shared folders fetch their member list; the other modes keep the list hidden.
            if (folder.getRoleId()==3){
                getSharePersons();
            }
        }else {
            // Each missing extra defaults to -1, and submit maps a parentId of -1 to 0.
            parentId = getIntent().getIntExtra("parentId",-1);
            RoleId = getIntent().getIntExtra("RoleId",-1);
            typeId = getIntent().getIntExtra("typeId",-1);
        }

    }

    private void getSharePersons(){

        // Fetches the folder's members by middle id and sends the inherited token as the
        // Authorization header.
        GetRequest get = OkGo.get("https://app.example/api/app/middle/find-folder-info/"+folder.getMiddleId());
        get.headers("Authorization", token);
        get.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only 200 counts as success. Each member is copied into a PersonBean with its
                // user id and name, and the result replaces the adapter data. No onError override
                // exists here, so a network failure shows nothing.
                if (response.code() == 200) {
                    FolderUsers folderUsers = new Gson().fromJson(response.body(),FolderUsers.class);
                    personBeans = new ArrayList<>();
                    for (int i = 0; i < folderUsers.getFolderUsers().size(); i++) {
                        PersonBean bean = new PersonBean();
                        bean.setId(folderUsers.getFolderUsers().get(i).getUserId());
                        bean.setName(folderUsers.getFolderUsers().get(i).getUserName());
                        personBeans.add(bean);
                    }
                    adapter.replaceData(personBeans);
                } else {
                    // The server message is shown only if the error body parses into an
                    // ErrorResponse.
                    ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (error != null) {
                        showToast(error.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once selectUsers is set, every resume rebuilds the list from it. The list therefore
        // shows the latest pick, in HashMap iteration order rather than pick order.
        if (selectUsers!=null){

            personBeans = new ArrayList<>();
            for (Map.Entry<String,String> entry : selectUsers.entrySet()){
                personBean = new PersonBean();
                personBean.setId(Integer.parseInt(entry.getKey()));
                personBean.setName(entry.getValue());
                personBeans.add(personBean);
            }
            adapter.replaceData(personBeans);
            tvDone.setTextColor(Color.rgb(15, 136, 235));
        }
    }

    @OnClick({R.id.add, R.id.iv_back, R.id.tv_down, R.id.ll_ck_private, R.id.ll_ck_public, R.id.ll_ck_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_down:
                submit();
                break;
            case R.id.iv_back:
                finish();
                // The event is posted even when the user leaves with back, so listeners are told
                // to refresh without a save.
                EventBus.getDefault().post(new MyStoreEvent());
                break;
            case R.id.add:
                Intent intent = new Intent(this,WorkChoseCopyPersionActivity.class);
                // 10002 must match the request code that onActivityResult checks.
                startActivityForResult(intent,10002);
                break;
            case R.id.ll_ck_private:
                initCheckBox(1);
                break;
            case R.id.ll_ck_public:
                initCheckBox(2);

                break;
            case R.id.ll_ck_share:
                initCheckBox(3);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK){
            if (requestCode==10002&&data!=null){

                // Assumes the result carries extras with an ArrayList under "list".
                List<PersionModle>persionModles = (ArrayList<PersionModle>)data.getExtras().getSerializable("list");

                selectUsers = new HashMap<>();
                for (int i = 0; i <persionModles.size() ; i++) {
                    // People with a null ImId are skipped, and a repeated id keeps only its last
                    // name. For example, picking 3 people where one has no ImId shows a count of
                    // 2.
                    if (persionModles.get(i).getImId() != null) {
                        selectUsers.put(persionModles.get(i).getId(), persionModles.get(i).getName());
                    }
                }
                showToast("已选择"+selectUsers.size()+"人");

                // Picking people always switches the folder to shared mode.
                initCheckBox(3);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectUsers!=null){
            // Removing the id from selectUsers keeps the next onResume rebuild from bringing the
            // person back. this.adapter is needed because the parameter hides the field.
            selectUsers.remove(String.valueOf(this.adapter.getItem(position).getId()));
        }
        // The adapter passed in is the one registered in initWidget, so this removes the tapped
        // row.
        adapter.remove(position);
        showToast("成功移除");
    }

    /**
     * Clears all three boxes first so at most one stays checked. A type outside 1 to 3 leaves none
     * checked and keeps RoleId and the list's visibility unchanged, though the done button still
     * turns blue.
     */
    public void initCheckBox(int type){

        isEditable1.setChecked(false);
        isEditable2.setChecked(false);
        isEditable3.setChecked(false);
        if (type==1){
            isEditable1.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId=2;
        }if (type==2){
            isEditable2.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId=1;
        }if (type==3){
            isEditable3.setChecked(true);
            rvPerson.setVisibility(View.VISIBLE);
            RoleId=3;
        }
        tvDone.setTextColor(Color.rgb(15, 136, 235));
    }

    private void submit() {
        String name = etFolderName.getText().toString().trim();
        // A name that is empty after trimming is rejected before any request is made.
        if (name.equals("")) {
            showToast("请输入文件夹名称");
            return;
        }
        if (bundle!=null&&bundle.getSerializable("folder")!=null){

            showLoading();
            CreatFolder creat = new CreatFolder();

            creat.setFolderName(etFolderName.getText().toString().trim());
            creat.setUserId(userId);
            // Edit mode sends the folder's own id as middleId and never sets a parentId.
            creat.setMiddleId(parentId);

            // Member ids are sent only for shared folders, in the adapter's current row order.
            if (RoleId==3){
                List<Integer> users=new ArrayList<>();
                for (int i = 0; i <adapter.getData().size(); i++) {
                    users.add(adapter.getItem(i).getId());
                }
                creat.setUserIds(users);
            }

                creat.setTypeId(typeId);
                creat.setRoleId(RoleId);

            // Edit mode sends the same payload to update-role instead of add-folder.
            PutRequest put = OkGo.put("https://app.example/api/app/middle/update-role");
            put.headers("Authorization", token);

            put.upJson(new Gson().toJson(creat)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() == 200) {

                        // The event is posted before finishing so that listeners can reload the
                        // folder list.
                        EventBus.getDefault().post(new MyStoreEvent());
                        finish();
                        dismissLoading();
                    } else {
                        ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (error != null) {
                            showToast(error.getMessage());
                        }
                        dismissLoading();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("网络异常，请稍后重试");
                }
            });
            // Returns so that an edit never falls through into the create request below.
            return;
        }

        showLoading();

        CreatFolder creat = new CreatFolder();

        creat.setFolderName(etFolderName.getText().toString().trim());
        creat.setUserId(userId);
        // Sends 0 in place of the -1 default when no parent was given.
        if (parentId!=-1){
            creat.setParentId(parentId);
        }else {
            creat.setParentId(0);
        }

        if (RoleId==3){
            List<Integer> users=new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                users.add(adapter.getItem(i).getId());
            }
            creat.setUserIds(users);
        }

        creat.setTypeId(typeId);
        creat.setRoleId(RoleId);

        // Create mode sends the payload to the add-folder endpoint.
        PutRequest put = OkGo.put("https://app.example/api/app/middle/add-folder");
        put.headers("Authorization", token);

        put.upJson(new Gson().toJson(creat)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {

                    EventBus.getDefault().post(new MyStoreEvent());
                    finish();
                    dismissLoading();
                } else {
                    ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (error != null) {
                        showToast(error.getMessage());
                    }
                        // The loading state is dismissed on every non-200 reply, whether or not a
                        // message could be shown.
                        dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // onError covers failures without an HTTP reply, so it clears the loading state
                // and shows a generic network toast.
                super.onError(response);
                dismissLoading();
                showToast("网络异常，请稍后重试");
            }
        });
    }
}
