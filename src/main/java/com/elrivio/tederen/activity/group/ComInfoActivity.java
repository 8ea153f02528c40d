/*
 * Shows another user's profile, or the current user's own profile, for the user id passed in the
 * "id" intent extra. initData reads the id and hides the action buttons when it matches the
 * logged-in userId, then calls getData. getData fetches the profile with the Authorization token
 * and stores it in otherUserDetailsModle. Every click handler does nothing until that field is
 * set. From the loaded profile the screen can add the user to the blacklist and then refetch, call
 * the phone number, or open notes, favourites or the note editor. Messaging first registers the
 * user as a frequent contact and then opens ChatActivity with the chat id the server returns.
 */
package com.elrivio.tederen.activity.group;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.maillist.modle.OtherUserDetailsModle;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.persionCenter.model.LtidModle;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.MyUtilsFIle;
import com.elrivio.tederen.widget.PortraitView;

import org.json.JSONObject;

public class ComInfoActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.lahei)
    ImageView lahei;
    @BindView(R.id.head_pic)
    PortraitView headPic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zhiwei)
    TextView zhiwei;
    @BindView(R.id.youxiang)
    TextView youxiang;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.dangwei)
    TextView dangwei;
    @BindView(R.id.qianming)
    TextView qianming;
    @BindView(R.id.tt_sc)
    TextView ttsc;
    @BindView(R.id.tt_bj)
    TextView ttbj;
    @BindView(R.id.shouchang)
    LinearLayout shouchang;
    @BindView(R.id.biji)
    LinearLayout biji;
    @BindView(R.id.zhangneixing)
    Button zhangneixing;
    @BindView(R.id.faxiaoxi)
    Button faxiaoxi;
    /**
     * Holds the last successfully parsed profile. It stays null until getData gets a 200 response,
     * so each click case checks it before use.
     */
    OtherUserDetailsModle otherUserDetailsModle;
    /**
     * Replaced in initData by the "id" extra. It is used both in the request path and to compare
     * against the logged-in user.
     */
    String id = "";
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    public static void tothis(Context context) {
        context.startActivity(new Intent(context, ComInfoActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null, which takes the else branch: a toast, then the activity
        // closes without any request.
        id = getIntent().getStringExtra("id");
        if (id != null) {
            // userId is turned into a string for the comparison, so an extra of "42" matches a
            // logged-in userId of 42. Only then are the chat, message and blacklist controls
            // hidden and the section titles switched to "my notes" / "my favourites".
            if (id.equals(userId + "")) {
                zhangneixing.setVisibility(View.GONE);
                faxiaoxi.setVisibility(View.GONE);
                lahei.setVisibility(View.GONE);
                ttbj.setText("我的笔记");
                ttsc.setText("我的收藏");
            }
            getData();
        } else {
            showToast("参数错误");
            finish();
        }
    }

    /**
     * Loads the profile for id with a GET request and fills every text view and the blacklist
     * icon. It also runs again after a successful blacklist add, so the stored model and the icon
     * stay in sync with the server.
     */
    private void getData() {
        showLoading();
        try {
            GetRequest getRequest = OkGo.get("https://app.example/api/app/user/detail/" + id);
            getRequest.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // Only HTTP 200 counts as success. Any other code has its body parsed as an
                    // ErrorResponse, and its message is toasted only if parsing gives a non-null
                    // object.
                    if (response.code() == 200) {
                        Gson gson = new Gson();
                        otherUserDetailsModle = gson.fromJson(response.body(), OtherUserDetailsModle.class);
                        headPic.setup(Glide.with(ComInfoActivity.this), otherUserDetailsModle.getAvatarUrl());
                        name.setText(otherUserDetailsModle.getName());
                        zhiwei.setText(otherUserDetailsModle.getDescription());
                        dangwei.setText(otherUserDetailsModle.getDepartmentName());
                        youxiang.setText(otherUserDetailsModle.getEmail());
                        phone.setText(otherUserDetailsModle.getPhone());
                        qianming.setText(otherUserDetailsModle.getSignature());
                        // The icon reflects the server's blacklist flag. It is what decides
                        // whether a later tap on lahei sends an add request.
                        if (otherUserDetailsModle.isBlack()) {
                            lahei.setImageResource(R.mipmap.pingbi);
                        } else {
                            lahei.setImageResource(R.mipmap.weipinbi);
                        }

                    } else {
                        ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                        if (errorResponse != null) {
                            showToast(errorResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Transport failures only hide the progress indicator. The model stays as it
                    // was, so the handlers keep ignoring taps if no load has succeeded yet.
                    super.onError(response);
                    dismissLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * lahei is also listed in onViewClicked, and the binding calls both methods for it.
     * onViewClicked has no lahei case, so only this method acts on that view.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.lahei, R.id.phone})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.lahei:
                if (otherUserDetailsModle == null) {
                    break;
                }
                // There is no removal path here. A user who is already blacklisted only gets the
                // "already blacklisted" toast again.
                if (!otherUserDetailsModle.isBlack()) {
                    addBlackList();
                } else {
                    ToastUtils.show("已加入黑名单");
                }
                break;
            case R.id.phone:
                if (otherUserDetailsModle != null) {
                    MyUtilsFIle.callPhone(this, otherUserDetailsModle.getPhone());
                }
                break;
        }
    }

    /**
     * Posts {"UserId": <profile id>} to the blacklist endpoint. On 200 it switches the icon at
     * once and then reloads the profile through getData, so isBlack is refreshed from the server.
     */
    private void addBlackList() {
        try {
            showLoading();
            // JSONObject.put can throw a JSONException. That exception, like any thrown while
            // building or sending the request, lands in the catch below and is only printed.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/blacklist/add").upJson(new JSONObject()
                    .put("UserId", otherUserDetailsModle.getId())
            );
            stringPostRequest.headers("Authorization", token).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.code() == 200) {
                        ToastUtils.show("已加入黑名单");
                        // The icon is set immediately, before the getData reload finishes, so the
                        // tap shows its effect even while the refetch is in flight.
                        lahei.setImageResource(R.mipmap.pingbi);
                        getData();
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
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commuit_infor;
    }

    /**
     * Handles the notes, favourites, in-app message and send-message buttons. Each case needs a
     * loaded profile.
     */
    @OnClick({R.id.lahei, R.id.biji, R.id.shouchang, R.id.zhangneixing, R.id.faxiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.biji:
                if (otherUserDetailsModle != null) {
                    // Your own profile opens your own notes screen with no extras. Anyone else's
                    // opens the other-user screen with fid 0, the numeric uid and a title built
                    // from the profile name. This requires id to be a decimal integer string for
                    // Integer.parseInt.
                    if (id.equals(userId + "")) {
                        startActivity(new Intent(ComInfoActivity.this, MyBijiActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("fid", 0);
                        intent.putExtra("uid", Integer.parseInt(id));
                        intent.putExtra("title", otherUserDetailsModle.getName() + "的笔记");
                        intent.setClass(ComInfoActivity.this, OtherBijiActivity.class);
                        startActivityForResult(intent, 10002);
                    }
                }
                break;
            case R.id.shouchang:
                if (otherUserDetailsModle != null) {
                    // Same split as notes. Your own favourites screen takes no extras, while the
                    // other-user screen gets fid 0, the parsed uid and the name plus the
                    // "favourites" suffix as its title.
                    if (id.equals(userId + "")) {
                        startActivity(new Intent(ComInfoActivity.this, CollectionActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("fid", 0);
                        intent.putExtra("uid", Integer.parseInt(id));
                        intent.putExtra("title", otherUserDetailsModle.getName() + "的收藏");
                        intent.setClass(ComInfoActivity.this, OtherCollectionActivity.class);
                        startActivityForResult(intent, 10002);
                    }
                }
                break;
            case R.id.zhangneixing:
                // Opens AddHuiyijiyaoActivity with type "add", edittype 6 and fid 0, prefilled
                // with the target's name, IM id and user id (the editor's "pic" is a picture file
                // to attach, not the avatar).
                if (otherUserDetailsModle == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("type", "add");
                // Besides the fields in the comment above, it passes issl=true and a "send" button
                // label. These are read by the editor screen.
                intent.putExtra("issl", true);
                intent.putExtra("name", otherUserDetailsModle.getName());
                intent.putExtra("imid", otherUserDetailsModle.getImId());
                intent.putExtra("uid", otherUserDetailsModle.getId());
                intent.putExtra("edittype", 6);
                intent.putExtra("fid", 0);
                intent.putExtra("send", "发送");
                intent.setClass(ComInfoActivity.this, AddHuiyijiyaoActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.faxiaoxi:
                //发消息
                if (otherUserDetailsModle == null) {
                    break;
                }
                // Messaging only proceeds when the profile has a non-empty phone. Otherwise the
                // user is told to contact an administrator.
                if (!otherUserDetailsModle.getPhone().equals("")) {
                    showLoading();
                    // The body is a ContactUser with ChatType 1 and the profile id as a string.
                    // IndividualGroupId is not set, so it is sent as 0.
                    ContactUser contactUser = new ContactUser();
                    contactUser.setContactUserId(otherUserDetailsModle.getId() + "");
                    contactUser.setChatType(1);
                    PostRequest<String> request = OkGo.<String>post("https://app.example/api/app/often-contact/add").
                            headers("Authorization", token).upJson(
                                    new Gson().toJson(contactUser)
                            );
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                // The response supplies the chat record id and its pinned flag.
                                // They are forwarded as "ltid" and "istop".
                                LtidModle ltidModle = new Gson().fromJson(response.body(), LtidModle.class);
                                Intent intent1 = new Intent(MyApplication.getInstance(), ChatActivity.class);
                                // "userId" carries the other user's IM id, while "id" is the
                                // profile id from the intent and "MID" is the logged-in user's id
                                // as a string.
                                intent1.putExtra("userId", otherUserDetailsModle.getImId());
                                intent1.putExtra("id", id + "");
                                intent1.putExtra("MID", userId + "");
                                intent1.putExtra("istop", ltidModle.isTop());
                                intent1.putExtra("token", token);
                                intent1.putExtra("myPic", myPic);
                                intent1.putExtra("yourPic", otherUserDetailsModle.getAvatarUrl());
                                intent1.putExtra("username", otherUserDetailsModle.getName());
                                intent1.putExtra("ltid", ltidModle.getId() + "");
                                startActivity(intent1);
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
                        }
                    });
                } else {
                    showToast("请联系管理员");
                }
                break;
        }
    }
}
