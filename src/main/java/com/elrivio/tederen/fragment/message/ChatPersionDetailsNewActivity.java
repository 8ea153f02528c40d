/*
 * Shows a one-to-one chat's settings and keeps the pin flag in step with the server and with the
 * result handed back. initWidget reads the extras and sets the switch through setSwitch, so no
 * request fires. It then installs the listener and records a first result, and initData fetches
 * the often-contact id when the extra gave none. getContact and upIsTop change ltid and istop only
 * from their callbacks and call backResult after each change, so the result carries the latest pin
 * state the server answered with or the one passed in. A failed toggle puts the switch back
 * through setSwitch, again without a request.
 */
package com.elrivio.tederen.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.group.ContactUser;
import com.elrivio.tederen.activity.persionCenter.model.LtidModle;
import com.elrivio.tederen.activity.search.MessageHistorySearchActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details of a one-to-one chat, opened from the chat's title bar (ChatFragment, request 10020).
 * Extras: id (the peer's user id as a String), yourPic, username, imid (the peer's IM id), ltid
 * (the often-contact id of the chat as a String; "0" or absent when unknown), istop.
 * It shows the peer (tap: profile), a "+" tile that starts a group chat with the peer already
 * chosen, the pin switch (often-contact/is-top), search in the chat's history and clearing the
 * history on this device. It always finishes with RESULT_OK and the boolean "istop" as it stands.
 */
public class ChatPersionDetailsNewActivity extends MyActivity {
    @BindView(R.id.ll_title)
    LinearLayout llTittle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.head_pic)
    SimpleDraweeView headPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.sw_code_zdlt)
    Switch swCodeZdlt;
    @BindView(R.id.ll_chazhaoliaotianjilu)
    LinearLayout llChazhaoliaotianjilu;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;

    /**
     * The clear-history confirmation; each tap on clear_history replaces it with a new Dialog, and
     * the buttons dismiss whichever one is stored here.
     */
    Dialog backDialog;
    /** The peer's user id (numeric, as a String). */
    String id;
    String imid;
    String username;
    String yourPic;
    /** The often-contact id that the pin switch toggles; 0 until known. */
    int ltid;
    /**
     * Starts as the extra and changes only after getContact or a 200 from is-top; backResult
     * reports this value, not the switch's checked state, which can run ahead while a request is
     * pending.
     */
    boolean istop;
    /** False while the switch is set from code, so only user taps send requests. */
    boolean iscanswitch = false;

    /**
     * Uses startActivity, so the caller of this method gets no result back; ltid travels as a
     * String and is parsed in initWidget.
     */
    public static void tothis(Context context, String id, String imid, String username, String yourPic, String ltid, boolean istop) {
        Intent intent = new Intent(context, ChatPersionDetailsNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imid", imid);
        intent.putExtra("username", username);
        intent.putExtra("yourPic", yourPic);
        intent.putExtra("ltid", ltid);
        intent.putExtra("istop", istop);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat_persion_details_new;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTittle);
        id = getIntent().getStringExtra("id");
        imid = getIntent().getStringExtra("imid");
        username = getIntent().getStringExtra("username");
        yourPic = getIntent().getStringExtra("yourPic");
        istop = getIntent().getBooleanExtra("istop", false);
        // Integer.parseInt throws NumberFormatException for a null String too, so a missing extra
        // and a non-numeric one both end as 0; for example "12" gives 12, while "abc" or no extra
        // gives 0.
        try {
            ltid = Integer.parseInt(getIntent().getStringExtra("ltid"));
        } catch (NumberFormatException e) {
            ltid = 0;
        }

        title.setText("聊天详情");
        tvName.setText(username == null ? "" : username);
        if (yourPic != null && !yourPic.isEmpty()) {
            headPic.setImageURI(yourPic);
        }
        // Besides setting the initial state, this leaves iscanswitch true; the field starts false,
        // and without this call the listener below would ignore every user tap.
        setSwitch(istop);
        swCodeZdlt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from setSwitch reaches this listener with iscanswitch false and is
                // dropped, so only a user tap calls upIsTop.
                if (iscanswitch) {
                    upIsTop(isChecked);
                }
            }
        });
        // Records a result at once, so leaving by the back key or iv_back before any request
        // finishes still returns RESULT_OK with the incoming istop.
        backResult();
    }

    @Override
    protected void initData() {
        super.initData();
        // A chat opened from a picked contact has no often-contact id yet: adding the contact
        // answers with its id and pin state.
        if (ltid == 0 && id != null) {
            getContact();
        }
    }

    /** Sets the pin switch without sending a request. */
    private void setSwitch(boolean checked) {
        // Clearing the flag first matters because setChecked calls the listener straight away when
        // the state changes; setting it back to true afterwards is what lets later user taps
        // through.
        iscanswitch = false;
        swCodeZdlt.setChecked(checked);
        iscanswitch = true;
    }

    /** The result the chat reads (request 10020): the pin state as it stands now. */
    private void backResult() {
        // May run many times; each call replaces the previous result, and the one set last before
        // finish is what the caller receives.
        Intent intent = new Intent();
        intent.putExtra("istop", istop);
        setResult(RESULT_OK, intent);
    }

    /** often-contact/add {ChatType 1, ContactUserId} -> LtidModle {Id, IsTop}. */
    public void getContact() {
        ContactUser contactUser = new ContactUser();
        contactUser.setContactUserId(id);
        contactUser.setChatType(1);
        // Each showLoading here is matched by a dismissLoading in both onSuccess and onError.
        showLoading();
        OkGo.<String>post("https://app.example/api/app/often-contact/add")
                .headers("Authorization", token)
                .upJson(new Gson().toJson(contactUser))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // On 200 the server's id and pin state replace the current ones and the
                        // switch and result follow; if parsing yields null, ltid stays 0 and
                        // upIsTop keeps undoing taps.
                        if (response.code() == 200) {
                            LtidModle ltidModle = new Gson().fromJson(response.body(), LtidModle.class);
                            if (ltidModle != null) {
                                ltid = ltidModle.getId();
                                istop = ltidModle.isTop();
                                // Through setSwitch so that showing the server's state doesn't
                                // send an is-top request back.
                                setSwitch(istop);
                                backResult();
                            }
                        } else {
                            // Any other status only shows the body; ltid stays 0, so later toggles
                            // are refused by upIsTop's guard.
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also leaves ltid at 0, with the same effect on later
                        // toggles.
                        dismissLoading();
                    }
                });
    }

    /**
     * often-contact/is-top {OftenContactId} toggles the chat's pin on the server; the switch goes
     * back when that fails.
     */
    public void upIsTop(final boolean isChecked) {
        // Without an often-contact id there is nothing to toggle, so the tap is undone at once;
        // for example a chat opened with ltid "0" whose often-contact/add failed.
        if (ltid == 0) {
            setSwitch(!isChecked);
            showToast("请稍后再试");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("OftenContactId", ltid);
            showLoading();
            OkGo.<String>post("https://app.example/api/app/often-contact/is-top")
                    .headers("Authorization", token)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // istop follows the switch only after a 200, so backResult never
                            // reports a pin state the server has not accepted.
                            if (response.code() == 200) {
                                istop = isChecked;
                                backResult();
                                showToast("操作成功");
                            } else {
                                // Any other status puts the switch back through setSwitch, which
                                // avoids a second is-top request for the reverse change.
                                setSwitch(!isChecked);
                                showErrorToast(response.body());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoading();
                            setSwitch(!isChecked);
                            showToast("服务器错误");
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for the six bound views, chosen by view id;
     * ChatPersionDetailsNewActivity_ViewBinding routes each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.head_pic, R.id.iv_add, R.id.ll_chazhaoliaotianjilu, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.head_pic:
                // The profile opens only when a peer id came with the extras.
                if (CommonUtils.isFastClick() && id != null) {
                    Intent intent = new Intent(this, ComInfoActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.iv_add:
                // a new group chat that starts with the peer chosen
                Intent intent = new Intent(this, XinyuanYijianqunliaoActivity.class);
                // Only a numeric peer id is passed on; otherwise the group chat screen opens with
                // no one chosen. For example "42" passes, while "abc" or null does not.
                if (isNumber(id)) {
                    intent.putExtra("type", 1);
                    intent.putExtra("username", username);
                    intent.putExtra("yourid", id);
                    intent.putExtra("yourPic", yourPic);
                    intent.putExtra("imid", imid);
                }
                startActivity(intent);
                break;
            case R.id.ll_chazhaoliaotianjilu:
                Intent history = new Intent(this, MessageHistorySearchActivity.class);
                // The peer's IM id goes under the key groupImId, which is the key the search
                // screen receives here.
                history.putExtra("groupImId", imid);
                startActivity(history);
                break;
            case R.id.clear_history:
                showClearDialog();
                break;
        }
    }

    /**
     * True for any text Integer.parseInt accepts, so a leading sign counts and values beyond int
     * range don't; for example "-7" gives true and "3000000000" gives false.
     */
    private static boolean isNumber(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showClearDialog() {
        backDialog = new Dialog(this);
        backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        TextView dialogTitle = (TextView) v.findViewById(R.id.title);
        dialogTitle.setText("确认清空聊天记录？");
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
                backDialog.dismiss();
                clearChatHistory();
            }
        });
        backDialog.setContentView(v);
        // Touches outside leave the dialog open; the two buttons close it.
        backDialog.setCanceledOnTouchOutside(false);
        backDialog.show();
    }

    /** Clears the one-to-one conversation with imid on this device. */
    public void clearChatHistory() {
        // When no conversation comes back, nothing is cleared but the success toast still shows.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imid, EMConversation.EMConversationType.Chat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        showToast("清除成功");
    }
}
