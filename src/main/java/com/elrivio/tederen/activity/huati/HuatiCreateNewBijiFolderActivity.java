/*
 * Creates a folder or edits an existing folder's name and access role, with a list of people when
 * the folder is shared. initData chooses the mode: a serialized folder in the extras means edit,
 * and otherwise parentId, RoleId and typeId come from the intent. The role is set through
 * initCheckBox from box taps or from picking people. The people list is filled from the server for
 * an existing shared folder, or from the picker result carried from onActivityResult to onResume
 * in selectUsers. submit checks the input, builds a CreatFolder and sends it with PUT to the
 * update or the create endpoint, and on a 200 response finishes with RESULT_OK.
 */
package com.elrivio.tederen.activity.huati;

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
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.store.adapter.AddPersonAdapter;
import com.elrivio.tederen.activity.store.bean.FolderUsers;
import com.elrivio.tederen.activity.store.bean.PersonBean;
import com.elrivio.tederen.activity.store.params.CreatFolder;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建或修改文件夹
 */
public class HuatiCreateNewBijiFolderActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_folder_name)
    EditText etFolderName;
    @BindView(R.id.tv_down)
    TextView tvDone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.isEditable1)
    CheckBox isEditable1;
    @BindView(R.id.isEditable2)
    CheckBox isEditable2;
    @BindView(R.id.isEditable3)
    CheckBox isEditable3;
    @BindView(R.id.gongkai)
    RelativeLayout gongkai;
    @BindView(R.id.siyou)
    RelativeLayout siyou;
    @BindView(R.id.ll_ck_public)
    LinearLayout llCkPublic;
    @BindView(R.id.ll_ck_private)
    LinearLayout llCkPrivate;
    @BindView(R.id.ll_ck_share)
    LinearLayout llCkShare;
    @BindView(R.id.rvPerson)
    RecyclerView rvPerson;
    @BindView(R.id.add)
    ImageView addUsers;
    /**
     * Folder type taken from the folder being edited or from the typeId extra (-1 if absent), and
     * sent unchanged on submit.
     */
    int typeId;
    AddPersonAdapter adapter;
    /**
     * Stays null until the server member list or a picker result fills it; submit reads null as
     * "no sharing scope chosen".
     */
    List<PersonBean> personBeans;
    LinearLayoutManager manager;
    /**
     * Picker result held between onActivityResult and onResume; keys are user ids as strings and
     * must parse as integers in onResume.
     */
    Map<String, String> selectUsers;
    PersonBean personBean;

    /**
     * 1 public, 2 private, 3 shared, as set by initCheckBox; initData's new-folder branch
     * overwrites it with the RoleId extra (-1 if absent) without changing which box is ticked.
     */
    int RoleId;
    /**
     * Non-null only in edit mode.
     */
    UpdateFolder folder;

    public static void  tothis(Context context, UpdateFolder folder){

    }
    /**
     * Kept so submit can repeat initData's check and choose between update and create.
     */
    Bundle bundle;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_creat_new_folder;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Lays out llTittle for the translucent status bar.
        TranslucentStatusUtil.initState(this,llTittle);
        // The siyou row is never shown here, so only the llCk rows choose the role.
        siyou.setVisibility(View.GONE);
         adapter=new AddPersonAdapter();
        manager = new LinearLayoutManager(this);
        rvPerson.setLayoutManager(manager);
        rvPerson.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Defaults to the public box: box 2 sets RoleId 1 and hides the empty people list.
        initCheckBox(2);
    }

    /**
     * In edit mode this holds the folder's own middle id, which is sent as middleId on update;
     * when creating it is the parent folder id, or -1 when not passed.
     */
    int parentId;
    @Override
    protected void initData() {
        super.initData();


            bundle = getIntent().getExtras();
            // Edit mode needs both a non-null extras bundle and a non-null folder entry.
            if (bundle!=null&&bundle.getSerializable("folder") != null) {
                folder= (UpdateFolder) bundle.getSerializable("folder");
                etFolderName.setText(folder.getFolderName());
                tvName.setText("修改文件夹");
                RoleId=folder.getRoleId();
                parentId = folder.getMiddleId();
                typeId = folder.getTypeId();

                // initCheckBox sets the RoleId again from the box it ticks: role 1 public, 2 private,
                // any other role 3.
                if (folder.getRoleId() == 1) {
                    initCheckBox(2);
                } else if (folder.getRoleId() == 2) {
                    initCheckBox(1);
                } else {
                    initCheckBox(3);//共享则需要去请求分享
                }

                // Only shared folders have a member list to load.
                if(folder.getRoleId()==3){
                    getSharePersons();
                }


            } else {
                // -1 marks a missing extra; submit sends a -1 parentId as 0.
                parentId = getIntent().getIntExtra("parentId", -1);
                RoleId = getIntent().getIntExtra("RoleId", -1);
                typeId=getIntent().getIntExtra("typeId",-1);
            }


    }

    /**
     * Fetches the folder's members with a GET on its middle id and replaces the adapter's list
     * with id/name pairs; any other code shows the server's message when the body parses.
     */
    private void getSharePersons() {

        OkGo.<String>get("https://app.example/api/app/middle/find-folder-info/"+folder.getMiddleId()).
                headers("Authorization",token).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()== 200) {
                               Gson gson = new Gson();
                            FolderUsers folderUsers= gson.fromJson(response.body(),FolderUsers.class);
                            // A new list is made even for zero members, so after this load
                            // submit's null check passes for an existing shared folder.
                            personBeans=new ArrayList<>();
                            for(int i=0;i<folderUsers.getFolderUsers().size();i++){
                                PersonBean personBean= new PersonBean();
                                personBean.setId(folderUsers.getFolderUsers().get(i).getUserId());
                                personBean.setName(folderUsers.getFolderUsers().get(i).getUserName());
                                personBeans.add(personBean);
                            }
                            adapter.replaceData(personBeans);
                        } else {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
                            if(errorResponse!=null){
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult when the picker returns, so the picked people replace the
        // whole list rather than adding to it, in HashMap order. Clearing selectUsers keeps later
        // resumes from applying it again.
        if (selectUsers!=null){
            personBeans=new ArrayList<>();
            for (Map.Entry<String, String> entry : selectUsers.entrySet()) {
                personBean= new PersonBean();

                personBean.setId(Integer.parseInt(entry.getKey()));
                personBean.setName(entry.getValue());
                personBeans.add(personBean);
            }
            adapter.replaceData(personBeans);
            selectUsers = null;
            tvDone.setTextColor(Color.rgb(15, 136, 235));
        }
    }

    /**
     * Box numbers differ from role ids: the public row ticks box 2 (role 1), the private row ticks
     * box 1 (role 2), and the shared row ticks box 3 (role 3).
     */
    @OnClick({R.id.iv_back, R.id.tv_down,  R.id.ll_ck_public, R.id.ll_ck_private, R.id.ll_ck_share,R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down:
                submit();
                break;
            case R.id.ll_ck_public:
                initCheckBox(2);
                break;
            case R.id.ll_ck_private:
                initCheckBox(1);
                break;
            case R.id.ll_ck_share:
                initCheckBox(3);
                break;
            case R.id.add:
                // Request code 10002 is the one onActivityResult handles.
                startActivityForResult(new Intent(this, WorkChoseCopyPersionActivity.class), 10002);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<PersionModle> list = new ArrayList<>();
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 10002:
                    if (data != null) {
                        // Assumes the result extras carry a serializable list under "list".
                        list = (List<PersionModle>) data.getExtras().getSerializable("list");
                        selectUsers = new HashMap();
                        for (int i = 0; i < list.size(); i++) {
                          // People without an IM id are skipped, and a repeated id keeps one map
                          // entry with the last name. For example, with three picked and one
                          // lacking an IM id, the toast reports 2.
                          if(list.get(i).getImId()!=null){
                              selectUsers.put(list.get(i).getId(), list.get(i).getName());
                          }

                        }
                        showToast("已选择" + selectUsers.size() + "人");
                        // Picking people switches the role to shared and shows the list.
                        initCheckBox(3);
                    }
                    break;


            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap removes that person from the list, but only when CommonUtils.isFastClick() returns
        // true.
        if (CommonUtils.isFastClick()) {
          adapter.remove(position);
        }
    }
    /**
     * Unticks all three boxes, then ticks box a and sets RoleId to match; the people list is
     * visible only for 3. Any other value leaves every box unticked and RoleId as it was, and
     * tvDone is recoloured in every case.
     */
    public void initCheckBox(int a) {
        isEditable1.setChecked(false);
        isEditable2.setChecked(false);
        isEditable3.setChecked(false);
        if (a == 1) {
            isEditable1.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId = 2;
        }
        if (a == 2) {
            isEditable2.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId = 1;
        }
        if (a == 3) {
            isEditable3.setChecked(true);
            rvPerson.setVisibility(View.VISIBLE);
            RoleId = 3;
        }

        tvDone.setTextColor(Color.rgb(15, 136, 235));
    }

    private void submit() {
        if (etFolderName.getText().toString().trim().equals("")) {
            showToast("请输入文件夹名称");
            return;
        }
        // Checks only that personBeans was ever set, so a list emptied by taps still passes and an
        // empty id list is sent.
        if (RoleId==3 && personBeans == null) {
            ToastUtils.show("请选择共享范围");
            return;
        }
        // The same test as initData, so a folder passed in always takes the update path.
        if ( bundle!=null &&bundle.getSerializable("folder")!=null) {
            showLoading();
            CreatFolder creatFolder = new CreatFolder();
            creatFolder.setFolderName(etFolderName.getText().toString().trim());
            creatFolder.setUserId(userId);
            // parentId here is the edited folder's own middle id, from initData.
            creatFolder.setMiddleId(parentId);
            if (RoleId == 3) {
                List<Integer> ids = new ArrayList<>();
                // The ids are read from the adapter rather than personBeans, so people removed by
                // tapping are left out.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ids.add(adapter.getItem(i).getId());
                }
                creatFolder.setUserIds(ids);
            }
            creatFolder.setTypeId(typeId);
            creatFolder.setRoleId(RoleId);
            Gson gson = new Gson();
            OkGo.<String>put("https://app.example/api/app/middle/update-role").
                    headers("Authorization", token).upJson(gson.toJson(creatFolder)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (response.code() == 200) {
                        // On success the caller gets RESULT_OK with no data; the loading indicator
                        // is dismissed on the success, error-code and onError paths alike.
                        setResult(RESULT_OK, null);
                        finish();
                        dismissLoading();
                    } else {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                       dismissLoading();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("保存失败，请重试");
                }
            });
        } else {
            showLoading();
        CreatFolder creatFolder = new CreatFolder();
        creatFolder.setFolderName(etFolderName.getText().toString().trim());
        creatFolder.setUserId(userId);
        // A missing parent (-1) is sent as 0.
        if (parentId!=-1) {
            creatFolder.setParentId(parentId);
        }else
        {
            creatFolder.setParentId(0);
        }
        // Private and public folders send no user ids; only shared ones collect them from the
        // adapter.
        if (RoleId ==3) {
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                ids.add(adapter.getItem(i).getId());
            }
            creatFolder.setUserIds(ids);
        }
        creatFolder.setTypeId(typeId);
        creatFolder.setRoleId(RoleId);
        Gson gson = new Gson();

        // The create request mirrors the update one but sends a parentId instead of a middleId.
        OkGo.<String>put("https://app.example/api/app/middle/add-folder").
                headers("Authorization", token).upJson(gson.toJson(creatFolder)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code()== 200) {
                         setResult(RESULT_OK, null);
                    finish();
                    dismissLoading();
                } else {
                    Gson gson = new Gson();
                    ErrorResponse errorResponse = gson.fromJson(response.body(), ErrorResponse.class);
                    if(errorResponse!=null){
                        showToast(errorResponse.getMessage());
                    }
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                showToast("创建失败，请重试");
            }
        });
    }
    }
}
