/*
 * Builds a group-chat settings screen from an AccessToGroupBean passed in the intent. initData
 * turns the members and group settings into one ordered list of typed rows, which
 * GroupMemberAdapter draws in a five-column grid: each member avatar takes one cell and every
 * other row takes the full width. Taps are routed by row type or child view id. They open screens
 * to rename the group, search history, view a member or pick new members, or they send HTTP
 * requests to leave the group or flip a switch. Results come back through onActivityResult, and
 * requests use the inherited token and userId fields.
 */
package com.elrivio.tederen.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.elrivio.tederen.activity.group.params.AddNewMembers;
import com.elrivio.tederen.activity.search.MessageHistorySearchActivity;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.fragment.message.adapter.GroupMemberAdapter;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：群成员
 */

public class GroupMessageDetailsActivity extends MyActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    public static final String TAG = "GroupMessage";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.rvGroupMembers)
    RecyclerView rvGroupMembers;

    GroupMemberAdapter groupMemberAdapter;
    /**
     * Rows in display order; this list is the adapter's data, so its order is the screen order.
     */
    List<AccessToGroupBean.ItemBean> itemBeans;
    GridLayoutManager manager;
    AccessToGroupBean groupMembers;
    /**
     * Read from the "istop" extra and shown as the state of the TYPE_8 switch; tothis does not set
     * that extra, so it stays false there.
     */
    boolean istop = false;

    /**
     * Scratch reference reused by the member loop; each pass assigns a fresh instance, so rows are
     * not shared.
     */
    AccessToGroupBean.ItemBean itemBean;
    /**
     * Set only when a TYPE_2 row is tapped; the request-2 result writes the new group name into
     * it.
     */
    TextView tvName;
    /**
     * Filled in step with mId in onActivityResult, holding only picked people whose ImId is
     * non-null.
     */
    List<String> modleList = new ArrayList<>();
    /**
     * Numeric ids of the picked people; joinNewGroupMember sends this list as the new members.
     */
    List<Integer> mId = new ArrayList<>();
    /**
     * Written by listCompare each time it runs.
     */
    List<Integer> differentList;


    /**
     * initWidget reads the bean back with getSerializable under the same "groupMembers" key.
     */
    public static void tothis(Context context, AccessToGroupBean groupMembers) {
        context.startActivity(new Intent(context, GroupMessageDetailsActivity.class).putExtra("groupMembers", groupMembers));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_persion;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // initData dereferences groupMembers throughout, so this extra must be present.
        groupMembers = (AccessToGroupBean) getIntent().getExtras().getSerializable("groupMembers");
        istop = getIntent().getBooleanExtra("istop", false);

    }

    @Override
    protected void initData() {
        super.initData();
        itemBeans = new ArrayList<>();
        // The TYPE_0 header row always comes first.
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_0));
        //群成员邀请模块
        int index = groupMembers.getItem().size() > 20 ? 18 : groupMembers.getItem().size();
        for (int i = 0; i < index; i++) {
            // Copies each member into a new TYPE_1 row instead of reusing the bean's own item.
            itemBean = new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_1);
            itemBean.setId(groupMembers.getItem().get(i).getId());
            itemBean.setGroupChatId(groupMembers.getItem().get(i).getGroupChatId());
            itemBean.setUserId(groupMembers.getItem().get(i).getUserId());
            itemBean.setUserName(groupMembers.getItem().get(i).getUserName());
            itemBean.setIsDisturb(groupMembers.getItem().get(i).isIsDisturb());
            itemBean.setIsTop(groupMembers.getItem().get(i).isIsTop());
            itemBean.setImId(groupMembers.getItem().get(i).getImId());
            itemBean.setAvatarUrl(groupMembers.getItem().get(i).getAvatarUrl());

            itemBeans.add(itemBean);
        }
        // The add and remove buttons are TYPE_1 cells told apart only by their image resource,
        // which onItemChildClick compares against.
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_1, R.mipmap.add_menmber));
        if (groupMembers.isIsAdmin()) {
            itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_1, R.mipmap.sub_member));
        }
        if (groupMembers.getItem().size() > 20) {
            itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_11));
        }
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_2, groupMembers.getGroupChat().getName()));
        if (groupMembers.isIsAdmin()) {
            // An admin always gets the editable QR row, with the open flag passed as a string;
            // other users see a read-only QR row only while it is open.
            itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_3, groupMembers.getGroupChat().isOpenQrCoder() + "", groupMembers.getGroupChat().getQRCoder(), groupMembers.isIsAdmin()));
        } else {
            if (groupMembers.getGroupChat().isOpenQrCoder()) {
                itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_4, groupMembers.getGroupChat().getQRCoder()));
            }
        }
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_5));
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_6));
        // The words flag is stored as its string form, "true" or "false".
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_7, groupMembers.getGroupChat().isIsWords() + ""));
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_8, istop));
        itemBeans.add(new AccessToGroupBean.ItemBean(GroupMemberAdapter.TYPE_9));
        groupMemberAdapter = new GroupMemberAdapter(itemBeans);
        manager = new GridLayoutManager(this, 5);
        rvGroupMembers.setLayoutManager(manager);
        rvGroupMembers.setAdapter(groupMemberAdapter);
        // TYPE_1 cells span 1 of the 5 columns and every other type spans all 5, so avatars wrap
        // five per line and settings rows stand alone.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return groupMemberAdapter.getItemViewType(position) != GroupMemberAdapter.TYPE_1 ? 5 : 1;
            }
        });
        groupMemberAdapter.setOnItemClickListener(this);
        groupMemberAdapter.setOnItemChildClickListener(this);
        groupMemberAdapter.setListener(new GroupMemberAdapter.setSwitchListener() {
            @Override
            public void setSwitchListener(boolean isChoose, int type, int id) {
                // type is the row type of the switch that was flipped.
                if (type == GroupMemberAdapter.TYPE_3) {
                    // PUT to the group resource keyed by the group IM id, with no body; the toast
                    // appears only on status 200.
                    OkGo.<String>put("https://im.example/api/app/group-chat/" + groupMembers.getGroupChat().getGroupChatImId())
                            .headers("Authorization", token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code() == 200) {
                                        showToast("操作成功");
                                    }
                                }
                            });
                } else if (type == GroupMemberAdapter.TYPE_8) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Takes the id from the "id" extra, which falls back to 0 when the caller
                        // did not set it, as tothis does not.
                        jsonObject.put("OftenContactId", getIntent().getIntExtra("id", 0));
                        OkGo.<String>post("https://im.example/api/app/often-contact/is-top")
                                .headers("Authorization", token)
                                .upJson(jsonObject)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Unlike the TYPE_3 branch, this toast does not check the
                                        // status code.
                                        ToastUtils.show("操作成功！");
                                    }
                                });
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is handled only when CommonUtils.isFastClick() returns true.
        if (CommonUtils.isFastClick()) {
            switch (adapter.getItemViewType(position)) {
                case GroupMemberAdapter.TYPE_2:
                    // Renaming is limited to admins; others get a toast and nothing opens.
                    if (!groupMembers.isIsAdmin()) {
                        showToast("您不是管理员");
                        return;
                    }
                    // Keeps the tapped row's name view so the result of request 2 can update it in
                    // place without rebuilding the list.
                    tvName = (TextView) view.findViewById(R.id.name);

                    Intent intent = new Intent(this, MessageGroupNameGuanliActivity.class);
                    intent.putExtra("groupId", groupMembers.getGroupChat().getId() + "");
                    intent.putExtra("name", groupMembers.getGroupChat().getName());
                    intent.putExtra("pic", groupMembers.getGroupChat().getAvatarUrl());
                    intent.putExtra("jiesao", groupMembers.getGroupChat().getIntroduce());
                    // Request code 2 pairs with RESULT_OK and a "name" extra in
                    // onActivityResult.
                    startActivityForResult(intent, 2);
                    break;
                case GroupMemberAdapter.TYPE_6:
                    Intent intent1 = new Intent(this, MessageHistorySearchActivity.class);
                    // History search is scoped by the group's IM id, not its numeric id.
                    intent1.putExtra("groupImId", groupMembers.getGroupChat().getGroupChatImId());
                    startActivity(intent1);
                    break;
                case GroupMemberAdapter.TYPE_11:
                    showToast("查看群成员");
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (CommonUtils.isFastClick()) {
            switch (view.getId()) {
                // Leave-group button: an admin is refused with a toast; any other user posts
                // remove-users with their own id as the only element of UserIds.
                case R.id.cancel:
                    try {
                        if (groupMembers.isIsAdmin()) {
                            showToast("群主暂时不能退群");
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("GroupChatImId", groupMembers.getGroupChat().getGroupChatImId()
                            );
                            jsonObject.put("UserIds", new JSONArray().put(userId));
                            OkGo.<String>post("https://im.example/api/app/group-chat/remove-users")
                                    .headers("Authorization", token)
                                    .upJson(jsonObject)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response.code() == 200) {
                                                showToast("退群成功");
                                                // The screen closes only on status 200; other
                                                // responses leave it open with no message.
                                                finish();
                                            }
                                        }
                                    });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.clear_history:
                    showToast("开发中...");
                    break;
                case R.id.iv_head:
                    // Avatar taps branch on the cell's image: the add button opens the contact
                    // picker with request 3, the remove button does nothing, and any member opens
                    // ComInfoActivity with that user id and closes this screen.
                    if (((AccessToGroupBean.ItemBean) adapter.getItem(position)).getImgRes() == R.mipmap.add_menmber) {
                        //跳转到通讯录
                        Intent mIntent = new Intent(this, WorkChoseCopyPersionActivity.class);
                        startActivityForResult(mIntent, 3);
                    } else {
                        if (((AccessToGroupBean.ItemBean) adapter.getItem(position)).getImgRes() != R.mipmap.sub_member) {
                            Intent intent1 = new Intent(this, ComInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", ((AccessToGroupBean.ItemBean) adapter.getItem(position)).getUserId() + "");
                            intent1.putExtras(bundle);

                            startActivity(intent1);
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the current user, the group IM id and mId, serialized by Gson. Status 200 closes the
     * screen; any other status shows the server's message from the ErrorResponse body.
     */
    public void joinNewGroupMember() {
        AddNewMembers addNewMembers = new AddNewMembers();
        addNewMembers.setUserId(userId);
        addNewMembers.setGroupChatImId(groupMembers.getGroupChat().getGroupChatImId());
        addNewMembers.setUserIds(mId);
        OkGo.<String>post("https://im.example/api/app/group-chat/add-users")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(addNewMembers))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            finish();
                        } else {
                            // Gson returns null for an empty body, which the null check covers.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                        // Loading is dismissed whatever the status code, here or in onError.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 relies on tvName having been captured by the TYPE_2 tap that started it.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            tvName.setText(data.getStringExtra("name"));
        } else if (requestCode == 3 && data != null) {
            List<PersionModle> copyDatas = (ArrayList<PersionModle>) data.getExtras().getSerializable("list");
            modleList.clear();
            mId.clear();

            // For example, three picked people, one with a null ImId, leave two entries in
            // modleList and in mId; each id must parse as an int.
            for (int i = 0; i < copyDatas.size(); i++) {
                if (copyDatas.get(i).getImId() != null) {
                    modleList.add(copyDatas.get(i).getImId());
                    mId.add(Integer.parseInt(copyDatas.get(i).getId()));
                }
            }
            // The request runs asynchronously, so showing the loader right after starting it still
            // comes before the callback dismisses it.
            joinNewGroupMember();
            showLoading();
        }
    }

    /**
     * Returns the elements of B that are absent from A, in B's order and with duplicates kept, and
     * stores them in differentList. For example, B=[1,2,3,2] and A=[2] give [1,3].
     */
    private List<Integer> listCompare(List<Integer> B, List<Integer> A) {
        Map<Integer, Integer> map = new HashMap<>(A.size());
        differentList = new ArrayList<>();  //存放两个集合中的不同元素
        for (Integer a : A) {
            map.put(a, 1);
        }
        for (Integer b : B) {
            if (map.get(b) == null) {
                differentList.add(b);
            }
        }
        return differentList;
    }


}
