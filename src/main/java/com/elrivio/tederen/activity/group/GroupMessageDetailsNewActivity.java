/*
 * Shows and edits one group chat's details. getGroupInfo posts the group's imid, parses the reply
 * into groupMembers, and from it builds the member grid, the header, the three switches and the
 * admin-only rows. Switch listeners and click handlers read that shared groupMembers object and
 * send their own requests. The iscanswewm flag is turned off while a load applies server values to
 * the switches, so those programmatic changes are not sent back. Screens opened for a result use
 * request codes 10002, 10003 and 10004, which onActivityResult uses to patch the header, add the
 * picked members, or reload the whole screen.
 */
package com.elrivio.tederen.activity.group;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.WorkChoseCopyPersionActivity;
import com.elrivio.tederen.activity.group.adapter.GroupdetailspersionAdapter;
import com.elrivio.tederen.activity.search.MessageHistorySearchActivity;
import com.elrivio.tederen.activity.work.model.PersionModle;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group chat details screen for the group whose chat id arrives as the "imid" extra. It loads the
 * members and settings, lets members change their own flags, lets admins manage the group, and
 * lets any member search the chat's history, leave or clear local history.
 */
public class GroupMessageDetailsNewActivity extends MyActivity {
    /**
     * Latest parsed group reply, replaced on each successful load. It is null until the first load
     * succeeds, and every switch listener and most click cases read it.
     */
    AccessToGroupBean groupMembers;
    SimpleDraweeView headPic;
    /**
     * A new adapter is created on every load, so this field always holds the one that is currently
     * attached to rvGroupMembers.
     */
    GroupdetailspersionAdapter groupdetailspersionAdapter;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each clear-history
     * click builds a fresh dialog here.
     */
    Dialog backDialog;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Group chat id. It is sent as GroupChatImId, used as a URL path segment, passed to child
     * screens, and used as the conversation id for clearing local history.
     */
    String imid = "";
    @BindView(R.id.rvGroupMembers)
    RecyclerView rvGroupMembers;
    @BindView(R.id.iv_qr_code)
    SimpleDraweeView ivQrCode;
    @BindView(R.id.ll_lishiwenjian)
    LinearLayout llLishiwenjian;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.ll_qunguanli)
    LinearLayout llQunguanli;
    @BindView(R.id.sw_code_qlewm)
    Switch swCodeQlewm;
    @BindView(R.id.sw_code_xxmdr)
    Switch swCodeXxmdr;
    @BindView(R.id.sw_code_zdlt)
    Switch swCodeZdlt;
    @BindView(R.id.ll_chazhaoliaotianjilu)
    LinearLayout llChazhaoliaotianjilu;
    @BindView(R.id.group_chat_head_introcal)
    TextView groupChatHeadIntrocal;
    @BindView(R.id.zhuanfa_ewm)
    ImageView zhuanfaEwm;
    @BindView(R.id.ll_show_qr_code)
    RelativeLayout llShowQrCode;
    @BindView(R.id.ll_xiugaiqunliao)
    LinearLayout llXiugaiqunliao;
    @BindView(R.id.youjt)
    ImageView youjt;
    @BindView(R.id.ll_qr_code_main)
    LinearLayout llQrCodeMain;
    @BindView(R.id.ll_enter_more)
    LinearLayout llEnterMore;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_group_persion_new;
    }
    /**
     * Backing list for the grid: at most 18 member entries, then the add tile, then the remove
     * tile for admins only.
     */
    List<AccessToGroupBean.ItemBean> itemBeans;
    int id=0;
    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        imid = getIntent().getStringExtra("imid");
        id = getIntent().getIntExtra("id",0);

        headPic = findViewById(R.id.head_pic);

        // Visibility of the QR block follows the switch even while a load is in progress; only the
        // PUT is held back by the guard.
        swCodeQlewm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llShowQrCode.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (iscanswewm) {
                    PutRequest<String> put = OkGo.<String>put("https://app.example/api/app/group-chat/" + groupMembers.getGroupChat().getGroupChatImId())
                            .headers("Authorization", token);
                    put.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The success toast appears only for a 200 status; other statuses
                            // reaching onSuccess show nothing.
                            if (response.code() == 200) {
                                showToast("操作成功");
                            }
                        }
                    });
                }
            }
        });
        // Do-not-disturb toggle. The body holds only the group's numeric id, not isChecked.
        swCodeXxmdr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (iscanswewm) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // Uses the group chat's numeric id, whereas the load and member calls
                        // identify the group by imid.
                        jsonObject.put("GroupChatId", groupMembers.getGroupChat().getId());
                        PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat-user/up-is-disturb").upJson(jsonObject).headers("Authorization", token);
                        post.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    showToast("操作成功");
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Pin toggle. It sends the group's numeric id together with the switch's new state as
        // IsTop.
        swCodeZdlt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (iscanswewm) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("GroupChatId", groupMembers.getGroupChat().getId());
                        jsonObject.put("IsTop", isChecked);
                        PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat-user/up-is-top").headers("Authorization", token).upJson(jsonObject);
                        post.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Unlike the other two switches, this toast does not check the
                                // response code first.
                                ToastUtils.show("操作成功！");
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Runs after all three listeners are registered, which is why the load must disable the
        // guard before it calls setChecked.
        getGroupInfo();
    }

    /**
     * Guard for the switch listeners. It is false from the start of each load until the switches
     * hold server values, so setChecked callbacks and taps made during that window send no
     * request.
     */
    boolean iscanswewm = false;

    /**
     * Fetches members and settings for imid and rebuilds the screen from them. It runs from
     * initWidget, after any RESULT_OK on request 10004, and after members are added. A non-200
     * reply shows the server's message instead of changing the UI.
     */
    public void getGroupInfo() {
        try {
            showLoading();
            iscanswewm = false;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GroupChatImId", imid);
            PostRequest<String> put1 = OkGo.<String>post("https://app.example/api/app/group-chat-user/group-chat-user-search")
                    .headers("Authorization", token).upJson(jsonObject);
            put1.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        // Replaces the previous snapshot, so later clicks see the reloaded admin
                        // flag and group data.
                        groupMembers = new Gson().fromJson(response.body(), AccessToGroupBean.class);

                        // A new list each time, so tiles from an earlier load are never carried
                        // over.
                        itemBeans = new ArrayList<>();
                        // Example: with 25 members, only the first 18 go into the grid and the
                        // "more" row appears. With exactly 18, all are shown and the row is
                        // hidden.
                        if(groupMembers.getItem().size()>18){
                            itemBeans.addAll(groupMembers.getItem().subList(0,18));
                            llEnterMore.setVisibility(View.VISIBLE);
                        }else {

                            itemBeans.addAll(groupMembers.getItem());
                            llEnterMore.setVisibility(View.GONE);
                        }

                        // Action tiles are told apart from members only by their image resource.
                        // The add tile is always present; the remove tile is added only when the
                        // top-level admin flag is set.
                        itemBeans.add(new AccessToGroupBean.ItemBean(1, R.mipmap.add_menmber));
                        if (groupMembers.isIsAdmin()) {
                            itemBeans.add(new AccessToGroupBean.ItemBean(1, R.mipmap.sub_member));
                        }
                        // The click listener is attached to each new adapter, because the adapter
                        // is not reused between loads.
                        groupdetailspersionAdapter = new GroupdetailspersionAdapter(itemBeans);
                        groupdetailspersionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Add opens the person picker for 10003. Remove opens the delete
                                // screen for 10004, so a RESULT_OK reloads the grid. Any other
                                // tile opens that member's profile, with the user id passed as a
                                // string "id".
                                if (((AccessToGroupBean.ItemBean) adapter.getItem(position)).getImgRes() == R.mipmap.add_menmber) {
                                    Intent intent = new Intent(GroupMessageDetailsNewActivity.this, WorkChoseCopyPersionActivity.class);
                                    startActivityForResult(intent, 10003);
                                } else if (((AccessToGroupBean.ItemBean) adapter.getItem(position)).getImgRes() == R.mipmap.sub_member) {
                                    Intent intent = new Intent(GroupMessageDetailsNewActivity.this, GroupMessageDetailsNewdeletepersionActivity.class);
                                    intent.putExtra("imid", "" + imid);
                                    startActivityForResult(intent, 10004);

                                } else {
                                    Intent intent = new Intent(GroupMessageDetailsNewActivity.this, ComInfoActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("id", ((AccessToGroupBean.ItemBean) adapter.getItem(position)).getUserId() + "");
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Five columns. For example, 18 members plus both action tiles give 20
                        // tiles in 4 full rows.
                        GridLayoutManager layoutManager = new GridLayoutManager(GroupMessageDetailsNewActivity.this, 5);
                        rvGroupMembers.setLayoutManager(layoutManager);
                        rvGroupMembers.setAdapter(groupdetailspersionAdapter);
                        headPic.setImageURI(groupMembers.getGroupChat().getAvatarUrl());
                        groupChatHeadIntrocal.setText(groupMembers.getGroupChat().getName());
                        ivQrCode.setImageURI(groupMembers.getGroupChat().getQRCoder());
                        // setChecked calls the listeners only when the state actually changes, and
                        // the guard is still false at this point, so none of these three lines
                        // sends a request.
                        swCodeQlewm.setChecked(groupMembers.getGroupChat().isOpenQrCoder());
                        swCodeXxmdr.setChecked(groupMembers.isDisturb());
                        swCodeZdlt.setChecked(groupMembers.isTop());
                        // From here on, user toggles are sent to the server.
                        iscanswewm = true;
                        // Set directly because the QR switch's listener does not fire when the
                        // loaded value equals the current one.
                        llShowQrCode.setVisibility(groupMembers.getGroupChat().isOpenQrCoder() ? View.VISIBLE : View.GONE);

                        // The top-level admin flag decides whether the management row, the QR
                        // block and the arrow are shown.
                        if (groupMembers.isIsAdmin()) {
                            llQunguanli.setVisibility(View.VISIBLE);
                            llQrCodeMain.setVisibility(View.VISIBLE);
                            youjt.setVisibility(View.VISIBLE);
                        } else {
                            llQrCodeMain.setVisibility(View.GONE);
                            llQunguanli.setVisibility(View.GONE);
                            youjt.setVisibility(View.GONE);
                        }
                    } else {
                        // Gson returns null for an empty body, in which case no toast appears.
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }


    /**
     * One handler for every bound click. Apart from the back button and history search, each case
     * reads groupMembers and so relies on a finished load.
     */
    @OnClick({R.id.iv_back, R.id.cancel, R.id.clear_history, R.id.ll_lishiwenjian, R.id.ll_qunguanli, R.id.ll_xiugaiqunliao, R.id.iv_menu,R.id.ll_enter_more, R.id.zhuanfa_ewm, R.id.ll_chazhaoliaotianjilu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Uses request code 10004, so a RESULT_OK from the full member list reloads this
            // screen.
            case R.id.ll_enter_more:
                Intent i = new Intent(this, GroupMessageDetailsNewPersionsActivity.class);
                i.putExtra("imid","" + imid);
                startActivityForResult(i,10004);
                break;
            case R.id.ll_qunguanli:
                // Non-admins get a toast. Admins open management with the group's IsWords flag
                // passed as "isjy".
                if (!groupMembers.isIsAdmin()) {
                    showToast("您不是管理员");
                } else {
                    Intent intent = new Intent(GroupMessageDetailsNewActivity.this, MessageGroupGuanliActivity.class);
                    intent.putExtra("imid", "" + imid);
                    intent.putExtra("isjy", groupMembers.getGroupChat().isIsWords());
                    startActivityForResult(intent, 10004);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_chazhaoliaotianjilu:
                // History search receives only the group's imid, under the key "groupImId".
                Intent history = new Intent(this, MessageHistorySearchActivity.class);
                history.putExtra("groupImId", imid);
                startActivity(history);
                break;
            case R.id.cancel:
                // admins dissolve the group, other members leave it
                if (groupMembers.getGroupChat().isIsAdmin()) {
                    // On success, RESULT_OK is set before finish so the opening screen can react
                    // to the group being gone.
                    OkGo.<String>delete("https://app.example/api/app/group-chat/" + imid).headers("Authorization", token).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.show("操作成功！");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("GroupChatImId", imid);
                        JSONArray jsonarray = new JSONArray();
                        // The leave request is a member-removal call whose UserIds array holds
                        // only userId.
                        jsonarray.put(userId);
                        jsonObject.put("UserIds", jsonarray);
                        PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat/remove-users").headers("Authorization", token).upJson(jsonObject);
                        post.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                ToastUtils.show("操作成功！");
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.clear_history:
                // Its background is made transparent so only the inflated dialog_exit layout is
                // visible.
                backDialog = new Dialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View v = inflater.inflate(R.layout.dialog_exit, null);
                TextView title = (TextView) v.findViewById(R.id.title);
                title.setText("确认清空聊天记录？");
                TextView cancal = (TextView) v.findViewById(R.id.cancal);
                TextView submit = (TextView) v.findViewById(R.id.submit);
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, and then the local conversation is
                        // cleared.
                        backDialog.dismiss();
                        clearGroupHistory();
                    }
                });
                backDialog.setContentView(v);
                // Only the two buttons can close the dialog; touching outside it does nothing.
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
            case R.id.ll_xiugaiqunliao:
                if (!groupMembers.isIsAdmin()) {
                    // A non-admin tap on the edit row is ignored silently, with no toast.
                    return;
                }
                Intent intent = new Intent(GroupMessageDetailsNewActivity.this, MessageGroupNameGuanliActivity.class);
                // Each extra is built with "" + value, so a null field arrives as the text "null".
                // The result comes back under 10002.
                intent.putExtra("groupId", "" + groupMembers.getGroupChat().getId());
                intent.putExtra("name", "" + groupMembers.getGroupChat().getName());
                intent.putExtra("pic", "" + groupMembers.getGroupChat().getAvatarUrl());
                intent.putExtra("jiesao", "" + groupMembers.getGroupChat().getIntroduce());
                startActivityForResult(intent, 10002);
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
        }
    }

    /**
     * Clears the group conversation held by the Hyphenate client, which is looked up by imid as a
     * group conversation. If no conversation exists, nothing is cleared, but the success toast
     * still appears.
     */
    public void clearGroupHistory() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imid, EMConversation.EMConversationType.GroupChat);
        if (conversation != null)
            conversation.clearAllMessages();
        ToastUtils.show("清除成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Super runs first so the base activity still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled child screens leave the current data as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // Patches the stored snapshot and the header from the returned "name" and
                    // "pic" extras instead of reloading the group.
                    groupMembers.getGroupChat().setName(data.getStringExtra("name"));
                    groupMembers.getGroupChat().setAvatarUrl(data.getStringExtra("pic"));
                    groupChatHeadIntrocal.setText(data.getStringExtra("name"));
                    headPic.setImageURI(data.getStringExtra("pic"));
                    break;
                case 10004:
                    // Member and management screens all use 10004, so any change made there is
                    // picked up by a full reload.
                    getGroupInfo();
                    break;
                case 10003:
                    // No request is sent if the picker returns no data.
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The picker's selection arrives as a serialized ArrayList under "list".
                        List<PersionModle> personslist = (ArrayList<PersionModle>) bundle.getSerializable("list");
                        try {
                            showLoading();
                            JSONArray jsonarray = new JSONArray();
                            // Collects the picked people's ids in the order the picker returned
                            // them.
                            for (int i = 0; i < personslist.size(); i++) {
                                jsonarray.put(personslist.get(i).getId());
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("GroupChatImId", imid);
                            jsonObject.put("UserIds", jsonarray);
                            jsonObject.put("SourceType", 2);
                            PostRequest<String> post = OkGo.<String>post("https://app.example/api/app/group-chat/add-users").headers("Authorization", token).upJson(jsonObject);
                            post.execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissLoading();
                                    ToastUtils.show("操作成功！");
                                    // Reloads so the grid includes the new members; the chat's
                                    // RESULT_OK means the user left, so none is set here.
                                    getGroupInfo();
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
                    break;


            }
        }
    }
}
