/*
 * Shows the members of one address-book group, fetched from the server, as a sorted list people
 * can check, and returns the checked people to the caller. initData disables the confirm button,
 * sets the title from the "title" extra, wires the side-bar letter jump, then calls getDate to
 * post the "AddressBookGroupId" extra. A successful response fills listdata, sorts it and attaches
 * an adapter whose child clicks toggle one person. listdata is shared by the side bar, the click
 * handlers and getNumber, and stays null until a response arrives. Confirm returns the checked
 * people under "list", while a result from the search screen is passed back to the caller
 * unchanged.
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
import android.util.Log;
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
import com.elrivio.tederen.activity.chosePerson.SideBar;
import com.elrivio.tederen.activity.work.adapter.CSChoseGroupFZUserAdapter;
import com.elrivio.tederen.activity.work.model.ChoseSpPersionGroupZJFZModle;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

//新的通讯录选人列表
public class WorkChoseCopyPersionZJFZPersionlistActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.all_chose)
    TextView allChose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sure_number)
    TextView sureNumber;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * adapter and listdata stay null until the first successful response, which is why the side
     * bar and select-all check for null first.
     */
    CSChoseGroupFZUserAdapter adapter;
    ArrayList<PersionModle> listdata;
    /**
     * Rebuilt from scratch on every confirm click.
     */
    ArrayList<PersionModle> chosedata;
    ChoseSpPersionGroupZJFZModle data;
    /**
     * Mirrors the select-all label only; tapping single rows never updates it, so after select-all
     * and unchecking one row, the next tap clears every row.
     */
    boolean isAll = false;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, WorkChoseCopyPersionZJFZPersionlistActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_copy_persion_fzlist_new;
    }

    @Override
    protected void initData() {
        super.initData();
        // Confirm stays disabled until getNumber finds at least one checked person, so its handler
        // only runs once listdata exists.
        sureNumber.setEnabled(false);
        title.setText(getIntent().getStringExtra("title"));
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                if (listdata == null) {
                    return;
                }
                // Scrolls to the first index whose first letter matches, ignoring case; a letter
                // with no entry leaves the list where it is.
                for (int i = 0; i < listdata.size(); i++) {
                    if (selectStr
                            .equalsIgnoreCase(listdata.get(i)
                                    .getFirstLetter())) {
                        recyclerView.scrollToPosition(i); // 选择到首字母出现的位置
                        return;
                    }
                }
            }
        });
        getDate();
    }

    private void getDate() {
        showLoading();
        // The catch covers the JSONException that JSONObject.put can throw while building the
        // request body.
        try {
            OkGo.<String>post("https://backend.example/api/app/address-book-group-user/list")
                    .upJson(new JSONObject()
                            .put("AddressBookGroupId", getIntent().getStringExtra("AddressBookGroupId")))
                    .headers("Authorization", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only HTTP 200 is parsed as the group model; any other body is parsed
                            // as ErrorResponse and its message toasted if parsing yields an
                            // object.
                            if (response.code() == 200) {
                                data = new Gson().fromJson(response.body(), ChoseSpPersionGroupZJFZModle.class);
                                // A fresh list replaces any earlier one; numeric ids become
                                // strings through concatenation with "".
                                listdata = new ArrayList<>();
                                for (int i = 0; i < data.getAddressBookGroupUsers().size(); i++) {
                                    Log.e("details:", data.getAddressBookGroupUsers().get(i).getUserName() + "   " + data.getAddressBookGroupUsers().get(i).getUserId() + "   " +data.getAddressBookGroupUsers().get(i).getAvatarUrl() + "   " + data.getAddressBookGroupUsers().get(i).getId() + "   ");
                                    listdata.add(new PersionModle(data.getAddressBookGroupUsers().get(i).getUserName(), data.getAddressBookGroupUsers().get(i).getUserId() + "", data.getAddressBookGroupUsers().get(i).getAvatarUrl(), data.getAddressBookGroupUsers().get(i).getId() + ""));
                                }
                                // Sorting uses PersionModle's natural ordering, so every position
                                // used later by the side bar and row clicks refers to this sorted
                                // order.
                                Collections.sort(listdata);
                                // The layout manager and adapter are set only here, so the list is
                                // empty until a response succeeds.
                                recyclerView.setLayoutManager(new LinearLayoutManager(WorkChoseCopyPersionZJFZPersionlistActivity.this));
                                adapter = new CSChoseGroupFZUserAdapter(listdata);
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Flips only the tapped person, redraws just that row,
                                        // then recounts for the confirm button.
                                        listdata.get(position).setIscheck(!listdata.get(position).isIscheck());
                                        adapter.notifyItemChanged(position);
                                        getNumber();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure the spinner is dismissed and listdata stays null, leaving
                            // select-all and the side bar inert.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.all_chose, R.id.iv_back, R.id.seach_lay, R.id.sure_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chose:
                // 列表尚未加载完成
                if (listdata == null || adapter == null) {
                    break;
                }
                // Flips the remembered state: starting from false, the first tap checks everyone
                // and shows "取消全选", the second unchecks everyone.
                isAll = !isAll;
                allChose.setText(isAll ? "取消全选" : "全选");
                // Every row gets the same state, overwriting any individual picks.
                for (int i = 0; i < listdata.size(); i++) {
                    listdata.get(i).setIscheck(isAll);
                }
                adapter.notifyDataSetChanged();
                getNumber();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_lay:
                startActivityForResult(new Intent(this, WorkChoseCopypersionSearchActivity.class), 10002);
                break;
            case R.id.sure_number:
                //选中发送
                chosedata = new ArrayList<>();
                // Chosen entries are the same objects held in listdata; each gets its ImId set to
                // "0" before being returned.
                for (int i = 0; i < listdata.size(); i++) {
                    if (listdata.get(i).isIscheck()) {
                        listdata.get(i).setImId("0");
                        chosedata.add(listdata.get(i));
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads the chosen people from the "list" extra as a serialized
                // ArrayList.
                bundle.putSerializable("list", chosedata);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Counts checked people and updates the confirm button: with 3 checked it shows "确定(3)" in
     * blue and enabled, with 0 it shows plain "确定" in grey and disabled.
     */
    private void getNumber() {
        int count = 0;
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).isIscheck()) {
                count++;
            }
        }
        if (count > 0) {
            sureNumber.setText("确定(" + count + ")");
            sureNumber.setTextColor(Color.parseColor("#3979d3"));
            sureNumber.setEnabled(true);
        } else {
            sureNumber.setTextColor(Color.parseColor("#999999"));
            sureNumber.setText("确定");
            sureNumber.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 10002 matches the search launch; a cancelled search or any other request code is
                // ignored and leaves this screen open.
                case 10002:
                    // 搜索页的选择结果直接返回给调用方
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
