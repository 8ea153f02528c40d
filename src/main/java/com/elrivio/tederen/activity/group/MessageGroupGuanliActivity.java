/*
 * Group-management screen whose one switch mutes or unmutes a group chat. initWidget reads the
 * "imid" extra and calls getGroupInfo. That method loads the group, sets the switch to the group's
 * stored mute flag, and only then attaches the listener that sends in-mute or remove-mute. A
 * failed request puts the switch back through revertSwitch without triggering another request. The
 * back icon closes the screen and the menu icon opens the navigation drawer.
 */
package com.elrivio.tederen.activity.group;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageGroupGuanliActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.jingyan)
    Switch jingyan;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_group_guanli;
    }
    /**
     * Group chat IM id from the intent; the lookup and both mute requests send it as
     * GroupChatImId.
     */
    String imid="";
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this,llTitle);
        imid=getIntent().getStringExtra("imid");
        getGroupInfo();
    }

    AccessToGroupBean groupMembers;

    /**
     * Same member-search request as on the removal screen; here only getGroupChat().isIsWords() is
     * used from the reply.
     */
    public void getGroupInfo() {
        try {
            showLoading();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GroupChatImId", imid);
            PostRequest postRequest = OkGo.<String>post("https://api.example/api/app/group-chat-user/group-chat-user-search")
                    .headers("Authorization", token)
                    .upJson(jsonObject);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        groupMembers = new Gson().fromJson(response.body(), AccessToGroupBean.class);
                        // The state is set before the listener is attached, so loading the screen
                        // does not send a mute request.
                        jingyan.setChecked(groupMembers.getGroupChat().isIsWords());

                        // switching mutes or unmutes the whole group
                        jingyan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Inside the callback, this would refer to the StringCallback, so
                                // the switch listener is captured here for revertSwitch to
                                // re-attach.
                                final CompoundButton.OnCheckedChangeListener self = this;
                                // Both requests share one callback. The success toast appears only
                                // on a 200 reply; other codes show the error and put the switch back.
                                StringCallback callback = new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.code() == 200) {
                                            showToast("操作成功");
                                        } else {
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null) {
                                                showToast(errorResponse.getMessage());
                                            }
                                            // isChecked is the state the user asked for, so its
                                            // negation is the state before the tap. For example,
                                            // turning the switch on and getting a non-200 reply
                                            // sets it back to off.
                                            revertSwitch(self, !isChecked);
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        revertSwitch(self, !isChecked);
                                    }
                                };
                                // Checked sends in-mute and unchecked sends remove-mute; the two
                                // bodies are identical and only the path differs.
                                if (isChecked) {
                                    try {
                                        JSONObject jsonObjects = new JSONObject();
                                        jsonObjects.put("GroupChatImId", imid);
                                        PostRequest postRequest = OkGo.<String>post("https://api.example/api/app/group-chat/in-mute")
                                                .upJson(jsonObjects)
                                                .headers("Authorization", token);
                                        postRequest.execute(callback);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        JSONObject jsonObjects = new JSONObject();
                                        jsonObjects.put("GroupChatImId", imid);
                                        PostRequest postRequest = OkGo.<String>post("https://api.example/api/app/group-chat/remove-mute")
                                                .upJson(jsonObjects)
                                                .headers("Authorization", token);
                                        postRequest.execute(callback);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    } else {
                        // A failed lookup leaves the switch without a listener, so toggling it
                        // sends no mute request.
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

        }
    }
    /**
     * Sets the switch while no listener is attached, so the change sends no request, then restores
     * the given listener for later taps.
     */
    private void revertSwitch(CompoundButton.OnCheckedChangeListener listener, boolean checked) {
        jingyan.setOnCheckedChangeListener(null);
        jingyan.setChecked(checked);
        jingyan.setOnCheckedChangeListener(listener);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // Opens the navigation drawer through the inherited OpenDrawerLayout.
                OpenDrawerLayout();
                break;
        }
    }
}
