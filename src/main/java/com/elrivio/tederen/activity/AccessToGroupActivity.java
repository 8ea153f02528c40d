/*
 * Shows a group-join preview built from an AccessToGroupBean passed as a serializable extra under
 * accessToGroupBean: member count, name, introduction and up to three member avatars. The confirm
 * button goes straight to the chat screen when the bean marks the user as a member. Otherwise it
 * first posts an add-users request with the current userId and enters the chat only after a 200
 * response. initData relies on the bean that initWidget stored. Entering the chat finishes this
 * screen.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessToGroupActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.sm_view1)
    SimpleDraweeView smView1;
    @BindView(R.id.sm_view2)
    SimpleDraweeView smView2;
    @BindView(R.id.sm_view3)
    SimpleDraweeView smView3;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set in initWidget from the intent extras and read by every other method in this class.
     */
    private AccessToGroupBean accessToGroupBean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_access_to_group;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        Bundle bundle = getIntent().getExtras();
        accessToGroupBean = (AccessToGroupBean) bundle.getSerializable("accessToGroupBean");
        // An empty member list is treated as a group that does not exist: the screen finishes and
        // a toast reports it.
        if (accessToGroupBean.getItem().size() == 0) {
            finish();
            showToast("该群不存在");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the member count inside the label, so for example 5 members gives (共5人).
        tvTotal.setText("(共" + accessToGroupBean.getItem().size() + "人)");
        // The name is trimmed of surrounding whitespace for display only; goToChatRoom passes the
        // untrimmed name.
        tvGroupName.setText(accessToGroupBean.getGroupChat().getName().trim());
        tvOk.setText(accessToGroupBean.getGroupChat().getIntroduce());
        // The button label depends on whether the bean marks the user as a member, matching the
        // two paths in the click handler.
        if (accessToGroupBean.isUser()) {
            tvConfirm.setText("进群聊天~");
        } else {
            tvConfirm.setText("加入该群聊");
        }
        // Avatars fill the slots left to right from the first three members. With 5 members only
        // items 0 to 2 are shown, with 2 members smView3 is left untouched, and with 0 members
        // none are set.
        if (accessToGroupBean.getItem().size() >= 3) {
            smView1.setImageURI(accessToGroupBean.getItem().get(0).getAvatarUrl());
            smView2.setImageURI(accessToGroupBean.getItem().get(1).getAvatarUrl());
            smView3.setImageURI(accessToGroupBean.getItem().get(2).getAvatarUrl());
        } else if (accessToGroupBean.getItem().size() == 2) {
            smView1.setImageURI(accessToGroupBean.getItem().get(0).getAvatarUrl());
            smView2.setImageURI(accessToGroupBean.getItem().get(1).getAvatarUrl());
        } else if (accessToGroupBean.getItem().size() == 1) {
            smView1.setImageURI(accessToGroupBean.getItem().get(0).getAvatarUrl());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.tv_confirm:
                // Members skip the server call and go directly to the chat.
                if (accessToGroupBean.isUser()) {
                    goToChatRoom();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The body names the group by its IM id and lists only the current user,
                        // as {"GroupChatImId": id, "UserIds": [userId], "SourceType": 1}.
                        jsonObject.put("GroupChatImId", accessToGroupBean.getGroupChat().getGroupChatImId());
                        jsonObject.put("UserIds", new JSONArray().put(userId));
                        jsonObject.put("SourceType", 1);
                        OkGo.<String>post("https://app-server.example/api/app/group-chat/add-users")
                                .headers("Authorization", token)
                                .upJson(jsonObject)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only a 200 enters the chat; on any other code the
                                        // server's message is toasted and the user stays here to
                                        // try again.
                                        if (response.code() == 200) {
                                            goToChatRoom();
                                        } else {
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if(errorResponse!=null){
                                                showToast(errorResponse.getMessage());
                                            }
                                        }
                                    }
                                });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * Opens ChatActivity with the group's IM id under userId, chatType 2, the token and the group
     * name, then finishes this screen so Back skips it.
     */
    public void goToChatRoom() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", accessToGroupBean.getGroupChat().getGroupChatImId());
        intent.putExtra("chatType", 2);
        intent.putExtra("token", token);
        intent.putExtra("groupname", accessToGroupBean.getGroupChat().getName());
        startActivity(intent);
        finish();
    }
}
