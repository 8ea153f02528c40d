/*
 * Lists a group chat's members in a grid that can be filtered by name, and lets the user add or
 * remove members. initData calls getGroupInfo, which stores the server's AccessToGroupBean in
 * groupMembers. showMembers then rebuilds itemBeans, the list the adapter was created with, from
 * groupMembers and the search text, so both a reload and each keystroke go through it. The tiles
 * start other screens with request codes 10003 (pick people) and 10004 (removal list).
 * onActivityResult turns their results into addUsers or a plain reload.
 */
package com.elrivio.tederen.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.group.adapter.GroupdetailspersionAdapter;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members of the group chat given by the "imid" extra (GroupMessageDetailsNewActivity's "more"
 * row, request 10004), five to a row, with a local name filter. A member opens the profile; the
 * add tile adds people, and for admins the remove tile opens the removal list. After members were
 * added or removed the screen reloads and finishes with RESULT_OK, so the details screen reloads too.
 */
public class GroupMessageDetailsNewPersionsActivity extends MyActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rvGroupMembers)
    RecyclerView rvGroupMembers;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * Holds the last successful response. It is null until the first load, and showMembers does
     * nothing while it is null.
     */
    AccessToGroupBean groupMembers;
    GroupdetailspersionAdapter groupdetailspersionAdapter;
    /**
     * The grid's contents: matching members plus the optional add and remove tiles. It is the list
     * given to the adapter, so showMembers clears and refills it instead of assigning a new list.
     */
    List<AccessToGroupBean.ItemBean> itemBeans = new ArrayList<>();
    /**
     * The group chat IM id from the "imid" extra; it is sent as GroupChatImId and forwarded to the
     * removal screen.
     */
    String imid = "";

    /**
     * Starts the screen with startActivity; the RESULT_OK set after changes reaches a caller only
     * when the screen is started with startActivityForResult instead.
     */
    public static void tothis(Context context, String imid) {
        Intent intent = new Intent(context, GroupMessageDetailsNewPersionsActivity.class);
        intent.putExtra("imid", imid);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_persion_all;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        imid = getIntent().getStringExtra("imid");
        title.setText("群成员");

        groupdetailspersionAdapter = new GroupdetailspersionAdapter(itemBeans);
        groupdetailspersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is handled only when CommonUtils.isFastClick() returns true; otherwise it
                // is dropped.
                if (!CommonUtils.isFastClick()) {
                    return;
                }
                AccessToGroupBean.ItemBean item = (AccessToGroupBean.ItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The two tiles are told apart from members only by their image resource, so a
                // member item must never carry add_menmber or sub_member as imgRes.
                if (item.getImgRes() == R.mipmap.add_menmber) {
                    startActivityForResult(new Intent(GroupMessageDetailsNewPersionsActivity.this, WorkChoseCopyPersionActivity.class), 10003);
                } else if (item.getImgRes() == R.mipmap.sub_member) {
                    Intent intent = new Intent(GroupMessageDetailsNewPersionsActivity.this, GroupMessageDetailsNewdeletepersionActivity.class);
                    intent.putExtra("imid", "" + imid);
                    startActivityForResult(intent, 10004);
                } else {
                    // Any other item is a member: its user id, turned into a String, opens the
                    // profile screen, and no result is awaited.
                    Intent intent = new Intent(GroupMessageDetailsNewPersionsActivity.this, ComInfoActivity.class);
                    intent.putExtra("id", item.getUserId() + "");
                    startActivity(intent);
                }
            }
        });
        // Five items per row.
        rvGroupMembers.setLayoutManager(new GridLayoutManager(this, 5));
        rvGroupMembers.setAdapter(groupdetailspersionAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is local: every edit rebuilds the grid from groupMembers without a
                // request, and does nothing before the first load.
                showMembers();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getGroupInfo();
    }

    /** group-chat-user/group-chat-user-search {GroupChatImId} -> AccessToGroupBean. */
    public void getGroupInfo() {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GroupChatImId", imid);
            // Posts {"GroupChatImId": imid} with the user's token. OkGo delivers the callbacks on
            // the main thread, so they may touch views directly.
            PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat-user/group-chat-user-search")
                    .headers("Authorization", token).upJson(jsonObject);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Only HTTP 200 counts as success. Any other code is read as an ErrorResponse;
                    // an empty body gives null from Gson and shows nothing.
                    if (response.code() == 200) {
                        // Each success replaces groupMembers as a whole and redraws with the
                        // current filter text, so a filter typed earlier stays in effect after a
                        // reload.
                        groupMembers = new Gson().fromJson(response.body(), AccessToGroupBean.class);
                        showMembers();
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
                    showToast("服务器错误");
                }
            });
        } catch (JSONException e) {
            // showLoading ran before the put that threw, so the indicator is closed here.
            dismissLoading();
            e.printStackTrace();
        }
    }

    /**
     * Fills the grid: the members whose name holds the filter text; without a filter also the add
     * tile and, for admins, the remove tile.
     */
    private void showMembers() {
        if (groupMembers == null || groupMembers.getItem() == null) {
            return;
        }
        // The filter is trimmed, so a filter of only spaces counts as no filter.
        String key = etSearch.getText().toString().trim();
        itemBeans.clear();
        for (AccessToGroupBean.ItemBean item : groupMembers.getItem()) {
            // Matching is a case-sensitive substring test, and members without a name show only
            // when there is no filter. For example, the filter "张" keeps "张三" and "小张" but drops
            // "李四", and the add and remove tiles disappear.
            if (key.isEmpty() || (item.getUserName() != null && item.getUserName().contains(key))) {
                itemBeans.add(item);
            }
        }
        if (key.isEmpty()) {
            // The tiles go after the members, so they fill the last cells of the grid.
            itemBeans.add(new AccessToGroupBean.ItemBean(1, R.mipmap.add_menmber));
            // Only admins get the removal tile.
            if (groupMembers.isIsAdmin()) {
                itemBeans.add(new AccessToGroupBean.ItemBean(1, R.mipmap.sub_member));
            }
        }
        // The count is the full member list, not the filtered one: with 12 members and a filter
        // matching 2, the title still shows 群成员(12).
        title.setText("群成员(" + groupMembers.getItem().size() + ")");
        groupdetailspersionAdapter.notifyDataSetChanged();
    }

    /** group-chat/add-users {GroupChatImId, UserIds, SourceType 2}, then reload. */
    private void addUsers(List<PersionModle> personslist) {
        try {
            // Each picked person's getId() goes into UserIds unchanged.
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < personslist.size(); i++) {
                jsonarray.put(personslist.get(i).getId());
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GroupChatImId", imid);
            jsonObject.put("UserIds", jsonarray);
            jsonObject.put("SourceType", 2);
            // showLoading comes after the body is built, so a JSONException from the puts leaves
            // no indicator for the catch below to close.
            showLoading();
            PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat/add-users")
                    .headers("Authorization", token).upJson(jsonObject);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        ToastUtils.show("操作成功！");
                        // RESULT_OK is set before the reload, so the caller learns of the change
                        // even if the reload then fails.
                        setResult(RESULT_OK);
                        getGroupInfo();
                    } else {
                        showErrorToast(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("服务器错误");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        // There is no default branch; other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10003:
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    // The picker returns its choice as a Serializable ArrayList under "list"; a
                    // missing or empty list sends no request.
                    List<PersionModle> personslist = (ArrayList<PersionModle>) bundle.getSerializable("list");
                    if (personslist != null && personslist.size() > 0) {
                        addUsers(personslist);
                    }
                }
                break;
            case 10004:
                // The removal screen made its own request, so here the grid is only reloaded and
                // the change is passed on to this screen's caller.
                setResult(RESULT_OK);
                getGroupInfo();
                break;
        }
    }
}
