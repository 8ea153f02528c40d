/*
 * Lets the user pick who receives content that is being shared, then hands that content on to
 * ChatActivity. On start it posts a request for the user's frequent contacts with the stored token
 * and fills a RecyclerView from the JSON array it gets back; tapping a row opens a chat. The
 * search screen, the department directory and the group list are started for a result instead, and
 * onActivityResult turns the picked contact or group into the same kind of chat launch. Every chat
 * launch copies the share extras (the zf* keys, isxxhzimage, messageType and content) from this
 * activity's own intent, sets iszf to true and then finishes this screen.
 */
package com.elrivio.tederen.activity.Share;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.maillist.SearchMailListActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses token, userId, myPic, showLoading, dismissLoading, showToast and OpenDrawerLayout, which
 * are not declared here and come from the MyActivity hierarchy; the item being shared arrives in
 * this activity's intent.
 */
public class ShareToMessageChosePersionActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.seach_lay)
    LinearLayout seachLay;
    @BindView(R.id.recyclerView_zjlt)
    RecyclerView recyclerViewZjlt;
    /**
     * Contact rows for the list. initWidget creates it empty, and only getDate's success callback
     * adds to it, so it must exist before the request returns.
     */
    List<ChosePersionfirstModle> datas;
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    /**
     * Created only once the contact list has arrived, so it stays null until a response with code
     * 200 has been parsed.
     */
    SMChosePersionFirstAdapter mailGroupAdapter;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sm_chosepersion_first;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Pads the title bar for the translucent status bar.
        TranslucentStatusUtil.initState(this, llTittle);

        // Must be created before getDate is called, because the response callback adds rows to it
        // directly.
        datas = new ArrayList<>();
        getDate();
    }

    /**
     * Loads the contact list. The body sends IndividualGroupId 0 and the token goes in the
     * Authorization header. The adapter and the click handler are built inside the callback, so
     * the list shows nothing until a successful response arrives.
     */
    private void getDate() {
        showLoading();
        JSONObject json = new JSONObject();
        try {
            json.put("IndividualGroupId",  0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/api/app/often-contact/all-list")
                .headers("Authorization", token)
                .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                // Only code 200 counts as success. Any other code that reaches onSuccess is read
                // as an ErrorResponse body.
                if (response.code() == 200) {
                    try {
                        // The body must be a top-level JSON array. A JSONException is only
                        // printed, and the list is then left without an adapter.
                        JSONArray jsonArray = new JSONArray(response.body());
                        if (jsonArray != null) {//全部数据
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into text and mapped onto
                                // ChosePersionfirstModle with Gson, so rows keep the server's
                                // order.
                                datas.add(new Gson().fromJson(jsonArray.get(i).toString(), ChosePersionfirstModle.class));
                            }
                        }

                        // Keeps the list from taking focus.
                        recyclerViewZjlt.setFocusable(false);
                        recyclerViewZjlt.setLayoutManager(new LinearLayoutManager(ShareToMessageChosePersionActivity.this));
                        mailGroupAdapter = new SMChosePersionFirstAdapter(datas);
                        mailGroupAdapter.openLoadAnimation();
                        mailGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // chatType 2 marks a group conversation, and every other value is
                                // treated as a one-to-one chat. Group launches pass chatType 2 and
                                // the row's id unchanged. One-to-one launches leave out chatType
                                // and send the partner's id and the row's id as strings.
                                if(((ChosePersionfirstModle) adapter.getItem(position)).getChatType()==2)
                                {//群聊
                                    Intent intent = new Intent(ShareToMessageChosePersionActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", ((ChosePersionfirstModle) adapter.getItem(position)).getImId());
                                    intent.putExtra("chatType", 2);
                                    intent.putExtra("token", token);
                                    intent.putExtra("myPic", myPic);
                                    intent.putExtra("MID", userId + "");
                                    intent.putExtra("id",  ((ChosePersionfirstModle) adapter.getItem(position)).getId());
                                    intent.putExtra("istop", ((ChosePersionfirstModle) adapter.getItem(position)).isIsTop());
                                    intent.putExtra("yourPic",  ((ChosePersionfirstModle) adapter.getItem(position)).getAvatarUrl());
                                    intent.putExtra("groupname",  ((ChosePersionfirstModle) adapter.getItem(position)).getName());

                                    // Share payload copied unchanged from this activity's intent.
                                    // Missing int extras become 0, the image flag becomes false,
                                    // and messageType defaults to 1.
                                    intent.putExtra("iszf", true);
                                    intent.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                                    intent.putExtra("zftype",getIntent().getIntExtra("zftype",0));
                                    intent.putExtra("zftitle",getIntent().getStringExtra("zftitle"));
                                    intent.putExtra("zfmiaoshu",getIntent().getStringExtra("zfmiaoshu"));
                                    intent.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                                    intent.putExtra("zffile", getIntent().getStringExtra("zffile"));
                                    intent.putExtra("zfuserid", getIntent().getIntExtra("zfuserid",0));
                                    intent.putExtra("isxxhzimage", getIntent().getBooleanExtra("isxxhzimage",false));
                                    intent.putExtra("messageType", getIntent().getIntExtra("messageType",1));
                                    intent.putExtra("content", getIntent().getStringExtra("content"));


                                    startActivity(intent);
                                    // Finishes after starting the chat so the picker does not stay
                                    // on the back stack.
                                    finish();
                                }else {
                                    Intent intent = new Intent(ShareToMessageChosePersionActivity.this, ChatActivity.class);
                                    intent.putExtra("userId", ((ChosePersionfirstModle) adapter.getItem(position)).getImId());
                                    // In this branch id carries the other user's id and the row's
                                    // own id moves to ltid, both as strings; for example, toUserId
                                    // 42 is sent as "42".
                                    intent.putExtra("id", ((ChosePersionfirstModle) adapter.getItem(position)).getToUserId() + "");
                                    intent.putExtra("ltid", ((ChosePersionfirstModle) adapter.getItem(position)).getId() + "");
                                    intent.putExtra("username", ((ChosePersionfirstModle) adapter.getItem(position)).getName());
                                    intent.putExtra("token", token);
                                    intent.putExtra("MID", userId + "");
                                    intent.putExtra("istop", ((ChosePersionfirstModle) adapter.getItem(position)).isIsTop());
                                    intent.putExtra("myPic", myPic);
                                    intent.putExtra("yourPic",  ((ChosePersionfirstModle) adapter.getItem(position)).getAvatarUrl());//head
                                    intent.putExtra("iszf", true);
                                    intent.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                                    intent.putExtra("zftype",getIntent().getIntExtra("zftype",0));
                                    intent.putExtra("zftitle",getIntent().getStringExtra("zftitle"));
                                    intent.putExtra("zfmiaoshu",getIntent().getStringExtra("zfmiaoshu"));
                                    intent.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                                    intent.putExtra("zffile", getIntent().getStringExtra("zffile"));
                                    intent.putExtra("zfuserid", getIntent().getIntExtra("zfuserid",0));
                                    intent.putExtra("isxxhzimage", getIntent().getBooleanExtra("isxxhzimage",false));
                                    intent.putExtra("messageType", getIntent().getIntExtra("messageType",1));
                                    intent.putExtra("content", getIntent().getStringExtra("content"));


                                    startActivity(intent);
                                    finish();
                                }

                            }
                        });

                        recyclerViewZjlt.setAdapter(mailGroupAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null result from Gson shows no toast.
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        showToast(errorResponse.getMessage());
                    }

                }
            }
            @Override
            public void onError(Response<String> response) {
                // Hides the spinner on failure. Nothing else is shown, and the list stays empty.
                super.onError(response);
                dismissLoading();
            }
        });


    }


    /**
     * Handles the header buttons and the three other ways to pick a recipient besides tapping a
     * row in the list.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.seach_lay, R.id.dw_list, R.id.zj_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.seach_lay:
                //切换到搜索页面
                Intent intent1 = new Intent(this, SearchMailListActivity.class);
                // Search and the directory both return under request code 10002. Their results go
                // through the same branch in onActivityResult, so both screens must return the
                // same extras.
                intent1.putExtra("id", "0");
                intent1.putExtra("type", 0);
                intent1.putExtra("iszf", true);
                startActivityForResult(intent1, 10002);

                break;
            case R.id.dw_list:
                Intent intent2 = new Intent();
                intent2.putExtra("DepartmentId", "0");
                intent2.putExtra("title", "通讯录");
                intent2.putExtra("iszf", true);
                intent2.setClass(this, MailShareListActivity.class);
                startActivityForResult(intent2, 10002);
                break;
            case R.id.zj_list://群聊
                Intent intent3 = new Intent();
                intent3.setClass(this, QunliaolistActivity.class);
                // The group list returns under 10003, which is handled as a group chat.
                startActivityForResult(intent3, 10003);
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002://选择的单个联系人
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", data.getStringExtra("userId"));
                    intent.putExtra("id", data.getStringExtra("id"));
                    // A contact chosen this way has no row from the list, so ltid is fixed at "0"
                    // and istop at false.
                    intent.putExtra("ltid", "0");
                    intent.putExtra("username", data.getStringExtra("username"));
                    intent.putExtra("token", token);
                    intent.putExtra("MID", userId + "");
                    intent.putExtra("istop", false);
                    intent.putExtra("myPic", myPic);
                    intent.putExtra("yourPic", data.getStringExtra("yourPic"));
                    intent.putExtra("iszf", true);
                    intent.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                    intent.putExtra("zftype",getIntent().getIntExtra("zftype",0));
                    intent.putExtra("zftitle",getIntent().getStringExtra("zftitle"));
                    intent.putExtra("zfmiaoshu",getIntent().getStringExtra("zfmiaoshu"));
                    intent.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                    intent.putExtra("zffile", getIntent().getStringExtra("zffile"));
                    intent.putExtra("zfuserid", getIntent().getIntExtra("zfuserid",0));
                    intent.putExtra("isxxhzimage", getIntent().getBooleanExtra("isxxhzimage",false));
                    intent.putExtra("messageType", getIntent().getIntExtra("messageType",1));
                    intent.putExtra("content", getIntent().getStringExtra("content"));

                    startActivity(intent);
                    finish();
                    break;
                case 10003://选择群聊

                    Intent intent2 = new Intent(this, ChatActivity.class);
                    intent2.putExtra("userId", data.getStringExtra("userId"));
                    intent2.putExtra("chatType", 2);
                    // The group id comes back as text and is parsed to an int; for example, "15"
                    // becomes 15.
                    intent2.putExtra("id", Integer.parseInt(data.getStringExtra("id")));
                    intent2.putExtra("ltid", "0");
                    intent2.putExtra("groupname", data.getStringExtra("groupname"));
                    intent2.putExtra("token", token);
                    intent2.putExtra("MID", userId + "");
                    intent2.putExtra("istop", false);
                    intent2.putExtra("myPic", myPic);
                    intent2.putExtra("yourPic", data.getStringExtra("yourPic"));
                    intent2.putExtra("iszf",true);
                    intent2.putExtra("zfid", getIntent().getIntExtra("zfid",0));
                    intent2.putExtra("zftype",getIntent().getIntExtra("zftype",0));
                    intent2.putExtra("zftitle",getIntent().getStringExtra("zftitle"));
                    intent2.putExtra("zfmiaoshu",getIntent().getStringExtra("zfmiaoshu"));
                    intent2.putExtra("zfminurl", getIntent().getStringExtra("zfminurl"));
                    intent2.putExtra("zffile", getIntent().getStringExtra("zffile"));
                    intent2.putExtra("zfuserid", getIntent().getIntExtra("zfuserid",0));
                    intent2.putExtra("isxxhzimage", getIntent().getBooleanExtra("isxxhzimage",false));
                    intent2.putExtra("messageType", getIntent().getIntExtra("messageType",1));
                    intent2.putExtra("content", getIntent().getStringExtra("content"));


                    startActivity(intent2);
                    finish();
                    break;
            }
        }


    }


}
