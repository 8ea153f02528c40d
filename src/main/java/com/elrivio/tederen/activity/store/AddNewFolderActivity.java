/*
 * Screen that either creates a folder or edits an existing one, chosen by the "type" intent extra.
 * initData reads the extras, fills the name field and picks one of three mutually exclusive check
 * boxes through initCheckBox, which also sets RoleId and shows the people list only for the third
 * option. People come either from a GET of the folder's current share list or from a picker
 * started for result: onActivityResult fills selectUsers and onResume turns it into adapter rows.
 * submit sends the adapter rows as UserMiddles, together with the name and RoleId, in a PUT to an
 * update or an add endpoint, and finishes with RESULT_OK on a 200 response.
 */
package com.elrivio.tederen.activity.store;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.huiyi.modle.AddhuiyiMysjrModle;
import com.elrivio.tederen.activity.note.adapter.AddPersonNewAdapter;
import com.elrivio.tederen.activity.store.bean.FolderUsers;
import com.elrivio.tederen.activity.store.event.MyStoreEvent;
import com.elrivio.tederen.activity.store.params.UpdateFolder;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddNewFolderActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_down)
    TextView tvDone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.et_folder_name)
    EditText etFolderName;
    @BindView(R.id.ll_ck_private)
    LinearLayout llCkPrivate;
    @BindView(R.id.ll_ck_public)
    LinearLayout llCkPublic;
    @BindView(R.id.add)
    ImageView addUsers;
    @BindView(R.id.rvPerson)
    RecyclerView rvPerson;
    @BindView(R.id.ll_ck_share)
    LinearLayout llCkShare;
    @BindView(R.id.isEditable1)
    CheckBox isEditable1;
    @BindView(R.id.isEditable2)
    CheckBox isEditable2;
    @BindView(R.id.isEditable3)
    CheckBox isEditable3;
    @BindView(R.id.gongxiang)
    RelativeLayout gongxiang;
    @BindView(R.id.siyou)
    RelativeLayout siyou;
    @BindView(R.id.gongkai)
    RelativeLayout gongkai;
    /**
     * The role sent by submit. initCheckBox maps option 1 to RoleId 2, option 2 to RoleId 1 and
     * option 3 to RoleId 3, and initData maps an existing RoleId back to the options the same way
     * when editing.
     */
    int RoleId;
    /**
     * Read from the intent with a default of -1. Any value other than 0, including that default,
     * hides the three visibility rows and the people list, and submit sends -1 as 0.
     */
    int parentId;
    /**
     * Read only in add mode and sent as TypeId when adding; the update request always sends TypeId
     * 3 instead.
     */
    int typeId;
    UpdateFolder folder;

    AddPersonNewAdapter adapter;
    LinearLayoutManager manager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_creat_new_folder;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // The boxes only display state: taps land on the surrounding rows, whose handlers call
        // initCheckBox, which keeps exactly one of them checked.
        isEditable1.setClickable(false);
        isEditable2.setClickable(false);
        isEditable3.setClickable(false);
        adapter = new AddPersonNewAdapter();
        manager = new LinearLayoutManager(this);
        rvPerson.setLayoutManager(manager);
        rvPerson.setAdapter(adapter);
        // Tapping a row removes that person from the list; see onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        parentId = getIntent().getIntExtra("parentId", -1);
        // For example, parentId 5 or a missing extra (-1) hides the options, and only 0 leaves
        // them visible.
        if (parentId != 0) {
            siyou.setVisibility(View.GONE);
            gongkai.setVisibility(View.GONE);
            gongxiang.setVisibility(View.GONE);
            rvPerson.setVisibility(View.GONE);
        }
        // Add mode starts on the first option, which sets RoleId 2, and leaves the done button's
        // colour to the layout until the text watcher changes it.
        if (getIntent().getStringExtra("type").equals("add")) {
            initCheckBox(1);
            typeId = getIntent().getIntExtra("typeId", -1);
            etFolderName.setFocusable(true);
            etFolderName.requestFocus();
        } else {
            tvName.setText("修改文件夹");
            etFolderName.setText(getIntent().getStringExtra("name"));
            // A missing RoleId defaults to 1, which selects the second box; 2 selects the first
            // box; 3 selects the third box and loads the current share list. Any other value
            // checks no box and keeps that RoleId for submit.
            RoleId = getIntent().getIntExtra("RoleId", 1);
            // The done button starts blue here because the name field is prefilled, and the
            // watcher below only recolors it after the text changes.
            tvDone.setTextColor(Color.rgb(15, 136, 235));
            if (RoleId == 1)
                initCheckBox(2);
            else if (RoleId == 2)
                initCheckBox(1);
            else if (RoleId == 3) {
                initCheckBox(3);
                getSharePersons();
            }
            // Moves the cursor to the end of the prefilled name.
            etFolderName.setSelection(etFolderName.getText().toString().length());
            etFolderName.setFocusable(true);
            etFolderName.requestFocus();
            openKeyboard();
        }
        etFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name made only of whitespace counts as empty, matching the trimmed check in
                // submit.
                if (s.toString().trim().equals(""))
                    tvDone.setTextColor(Color.parseColor("#BBBBBB"));
                else
                    tvDone.setTextColor(Color.rgb(15, 136, 235));
            }
        });
    }

    /**
     * The rows last handed to the adapter. Both getSharePersons and onResume rebuild this list, so
     * whichever of them runs later decides what is shown.
     */
    ArrayList<AddhuiyiMysjrModle> persions;

    /**
     * Fetches the folder named by the "id" extra (0 if missing) with the stored token. Each user
     * middle becomes an AddhuiyiMysjrModle, with its id and type turned into strings, and the
     * result replaces the adapter rows. A non-200 response is parsed as ErrorResponse, and its
     * message is shown when parsing yields an object.
     */
    private void getSharePersons() {
        OkGo.<String>get("https://server.example/api/app/middle/find-folder-info/" + getIntent().getIntExtra("id", 0))
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            FolderUsers users = new Gson().fromJson(response.body(), FolderUsers.class);
                            persions = new ArrayList<>();
                            for (int i = 0; i < users.getUserMiddles().size(); i++) {
                                AddhuiyiMysjrModle modle = new AddhuiyiMysjrModle(
                                        users.getUserMiddles().get(i).getSourceName(),
                                        "" + users.getUserMiddles().get(i).getSourceId(),
                                        "" + users.getUserMiddles().get(i).getSourceType());
                                persions.add(modle);
                            }
                            adapter.replaceData(persions);
                        } else {
                            ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (bean != null)
                                showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Android calls onActivityResult before onResume, so a fresh pick from the picker replaces the
     * rows here. Because selectUsers stays non-null afterwards, every later resume rebuilds the
     * rows from it again, which brings back rows removed by tapping.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (selectUsers != null) {
            persions = new ArrayList<>();
            // Rows follow HashMap iteration order, not the order in which the picker returned the
            // people.
            Iterator iter = selectUsers.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                AddhuiyiMysjrModle modle = new AddhuiyiMysjrModle(
                        ((AddhuiyiMysjrModle) entry.getValue()).getSourceName(),
                        "" + ((AddhuiyiMysjrModle) entry.getValue()).getSourceId(),
                        "" + ((AddhuiyiMysjrModle) entry.getValue()).getSourceType());
                persions.add(modle);
            }
            adapter.replaceData(persions);
        }
    }

    /**
     * The picker's result keyed by person id, so a person picked twice appears once; it is null
     * until the first successful pick.
     */
    Map<String, AddhuiyiMysjrModle> selectUsers;

    @OnClick({R.id.ll_ck_private, R.id.ll_ck_public, R.id.add, R.id.tv_down, R.id.iv_back, R.id.ll_ck_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_ck_private:
                initCheckBox(1);
                break;
            case R.id.ll_ck_public:
                initCheckBox(2);
                break;
            case R.id.ll_ck_share:
                initCheckBox(3);
                break;
            // Request code 10006 must match the check in onActivityResult.
            case R.id.add:
                Intent intent = new Intent(this, WorkChoseCopyPersionActivity.class);
                intent.putExtra("type", "choseAll");
                startActivityForResult(intent, 10006);
                break;
            case R.id.iv_back:
                finish();
                // finish only schedules the teardown, so the event is still posted after it.
                EventBus.getDefault().post(new MyStoreEvent());
                break;
            case R.id.tv_down:
                submit();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10006) {
                if (data != null) {
                    selectUsers = new HashMap<>();
                    // The picker returns a serializable list under "list". Each PersionModle's
                    // name, id and imId are passed in the same constructor positions that
                    // getSharePersons fills with the source name, id and type.
                    ArrayList<PersionModle> list = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
                    AddhuiyiMysjrModle modle;
                    for (int i = 0; i < list.size(); i++) {
                        modle = new AddhuiyiMysjrModle(list.get(i).getName(), list.get(i).getId(), list.get(i).getImId());
                        selectUsers.put(list.get(i).getId(), modle);
                    }
                    // A pick switches to the third option, so the list becomes visible and RoleId
                    // becomes 3.
                    initCheckBox(3);
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes the row only from the adapter, so the next submit leaves it out, while
        // selectUsers still holds the person.
        adapter.remove(position);
    }


    /**
     * Clears all three boxes and then checks one of them. A type outside 1 to 3 leaves every box
     * unchecked and RoleId unchanged. Only type 3 shows the people list.
     */
    public void initCheckBox(int type) {
        isEditable1.setChecked(false);
        isEditable2.setChecked(false);
        isEditable3.setChecked(false);
        if (type == 1) {
            isEditable1.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId = 2;
        }
        if (type == 2) {
            isEditable2.setChecked(true);
            rvPerson.setVisibility(View.GONE);
            RoleId = 1;
        }
        if (type == 3) {
            isEditable3.setChecked(true);
            rvPerson.setVisibility(View.VISIBLE);
            RoleId = 3;
        }
    }


    private void submit() {
        // The name must be non-blank after trimming; otherwise a toast asks for a folder name and
        // nothing is sent.
        if (etFolderName.getText().toString().trim().equals("")) {
            showToast("请输入文件夹名称");
            return;
        }
        // Only the exact value "updata" takes the update path, and any other value, including
        // "add", creates a folder. initData, by contrast, treats every value other than "add" as
        // editing.
        if (getIntent().getStringExtra("type").equals("updata")) {
            showLoading();
            try {
                // Every adapter row is sent, even when the selected option is not the third one
                // and the list is hidden.
                JSONArray array = new JSONArray();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SourceType", adapter.getItem(i).getSourceType());
                    jsonObject.put("SourceId", adapter.getItem(i).getSourceId());
                    jsonObject.put("SourceName", adapter.getItem(i).getSourceName());
                    array.put(jsonObject);
                }
                // The update request sends the "id" extra as MiddleId, together with the trimmed
                // name, the rows, TypeId 3 and the current RoleId.
                OkGo.<String>put("https://server.example/api/app/middle/update-role")
                        .headers("Authorization", token)
                        .upJson(new JSONObject()
                                .put("FolderName", etFolderName.getText().toString().trim())
                                .put("MiddleId", getIntent().getIntExtra("id", 0))
                                .put("UserMiddles", array)
                                .put("TypeId", 3)
                                .put("RoleId", RoleId))
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                                showToast("请求失败");
                            }
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    dismissLoading();
                                    Intent intent = new Intent();
                                    // On success the trimmed name goes back to the caller under
                                    // "title" with RESULT_OK.
                                    intent.putExtra("title", etFolderName.getText().toString().trim());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                                    if (bean != null)
                                        showToast(bean.getMessage());
                                    dismissLoading();
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showLoading();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("SourceType", adapter.getItem(i).getSourceType());
                    jsonObject.put("SourceId", adapter.getItem(i).getSourceId());
                    jsonObject.put("SourceName", adapter.getItem(i).getSourceName());
                    array.put(jsonObject);
                }
                // The add request sends the current user id, typeId and ParentId, mapping the -1
                // default to 0; for example, a missing parentId extra is sent as ParentId 0.
                OkGo.<String>put("https://server.example/api/app/middle/add-folder")
                        .headers("Authorization", token)
                        .upJson(new JSONObject()
                                .put("FolderName", etFolderName.getText().toString().trim())
                                .put("UserId", userId)
                                .put("UserMiddles", array)
                                .put("ParentId", parentId == -1 ? 0 : parentId)
                                .put("TypeId", typeId)
                                .put("RoleId", RoleId))
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                dismissLoading();
                                showToast("请求失败");
                            }
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    // The add path returns RESULT_OK without any result data.
                                    setResult(RESULT_OK);
                                    finish();
                                    dismissLoading();
                                } else {
                                    ErrorResponse bean = new Gson().fromJson(response.body(), ErrorResponse.class);
                                    if (bean != null)
                                        showToast(bean.getMessage());
                                    dismissLoading();
                                }
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
