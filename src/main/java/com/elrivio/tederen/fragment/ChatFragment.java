/*
 * Drives one chat screen on top of EaseChatFragment and registers itself as that fragment's
 * helper, so bubble clicks, long presses, extend-menu picks and custom row rendering all come back
 * to this class. Sending a message, or opening with the iszf argument, posts the peer to the
 * often-contact endpoint. A null userId marks a group chat; getGroupInfo then loads groupMembers
 * and map, and avatar taps search them. Long-pressing a bubble builds a floating menu whose items
 * depend on direction, message type and the app attribute, and its handlers copy, forward, recall
 * or locally delete contextMenuMessage. Picker and details-screen results return through
 * onActivityResult under literal request codes and become card, image or uploaded-file messages
 * through showCard, sendPicByUri and upFile.
 */
package com.elrivio.tederen.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.DemoHelper;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.MainActivity;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.Share.ShareToMessageChosePersionActivity;
import com.elrivio.tederen.activity.WorkMyMyLauchDetailsActivity;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.article.QQTipItem;
import com.elrivio.tederen.activity.article.QQTipView;
import com.elrivio.tederen.activity.group.ComInfoActivity;
import com.elrivio.tederen.activity.group.GroupMessageDetailsNewActivity;
import com.elrivio.tederen.activity.huati.HuatiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.AddHuiyijiyaoActivity;
import com.elrivio.tederen.activity.huiyi.HuiyiDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.note.MyBijiActivity;
import com.elrivio.tederen.activity.note.OtherBijiActivity;
import com.elrivio.tederen.activity.note.bean.MyNoteBean;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.store.CollectionActivity;
import com.elrivio.tederen.activity.store.OtherCollectionActivity;
import com.elrivio.tederen.activity.store.bean.MyStoreBean;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.work.model.FjModle;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.base.dialog.LoadingDialog;
import com.elrivio.tederen.domain.RobotUser;
import com.elrivio.tederen.fragment.home.bean.AccessToGroupBean;
import com.elrivio.tederen.fragment.message.ChatPersionDetailsNewActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.widget.emwight.ChatRowConferenceInvitePresenter;
import com.elrivio.tederen.widget.emwight.ChatRowLivePresenter;
import com.elrivio.tederen.widget.emwight.EaseChatRecallPresenter;
import com.elrivio.tederen.widget.emwight.EaseChatVoiceCallPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen fragment that handles its own chat callbacks via {@link EaseChatFragment.EaseChatFragmentHelper}.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper{

    /**
     * Request-code constants. The screens launched in this class use the literal codes 10002,
     * 10004, 10005, 10007, 10008 and 10020, and onActivityResult matches those literals. A new
     * launch therefore needs a code that collides with neither set.
     */
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;

    /**
     * Row type ids that CustomChatRowProvider.getCustomChatRowType returns. Sent and received
     * calls get separate ids (1 and 2 for voice, 3 and 4 for video), so the adapter can tell the
     * two directions apart. A return of 0 means the message takes a standard row.
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;

    /**
     * Extend-menu item ids in the 11 to 16 range. onExtendMenuItemClick handles the
     * ITEM_TAKE_PICTURE and ITEM_PICTURE ids plus the literal ids 3, 4 and 5. Any other id, these
     * included, falls to its empty default branch and still returns true.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_LIVE = 16;
    /**
     * if it is chatBot
     */
    private boolean isRobot;

    /**
     * The bottom share sheet most recently opened from a long-press menu. Every forward action
     * builds a new Dialog and assigns it here, and the sheet's own buttons dismiss through this
     * field, so they always close the latest sheet.
     */
    Dialog enclosureDialog;
    /**
     * Holds the result of getArguments(). sendMessage and setUpView refresh it before reading the
     * chatType, id, userId and forwarding keys, so it always reflects the current arguments when
     * those keys are read.
     */
    protected Bundle fragmentArgs;
    /**
     * Peer id sent as ContactUserId to the often-contact endpoint. It is the id argument when the
     * chatType argument is 0, and the userId argument for any other chatType value.
     */
    public String uId=null;
    /**
     * Starts at 0. Before each often-contact post it becomes 1 when the chatType argument is 0 and
     * 2 otherwise. onCreateView and setUpView read it, and because it is public, code outside this
     * class can also set it; a value of 3 turns message roaming off in onCreateView.
     */
    public int chatType=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Roaming is requested only when the model enables it and chatType is not 3. This class
        // assigns chatType only in sendMessage and setUpView, so for a new instance the value seen
        // here is 0 unless a caller set the public field first.
        return super.onCreateView(inflater, container, savedInstanceState, DemoHelper.getInstance().getModel().isMsgRoaming()&&(chatType!=3));
    }

    /**
     * whether the typing indication is enabled
     * @return
     */
    @Override
    protected boolean turnOnTyping() {
        // The model setting is read on every call rather than cached, so a change to it takes
        // effect the next time the base class asks.
        return DemoHelper.getInstance().getModel().isShowMsgTyping();
    }

    /**
     * Sends through the base class first and then records the peer as a frequently used contact.
     * The request fires on every outgoing message, and the empty onSuccess means its result,
     * success or failure, has no effect here.
     */
    @Override
    protected void sendMessage(EMMessage message) {
        super.sendMessage(message);
        // The arguments are read again on every send. A chatType argument of 0 maps to ChatType 1
        // with the id argument; anything else maps to ChatType 2 with userId. Example: arguments
        // {chatType: 1, userId: "42"} post {"ChatType": 2, "ContactUserId": "42"}.
        fragmentArgs = getArguments();
        if (fragmentArgs.getInt("chatType", 0) == 0) {
            chatType=1;
            uId=fragmentArgs.getString("id");
        }else {
            chatType=2;
            uId=fragmentArgs.getString("userId");
        }
        // JSONObject.put declares JSONException, hence the try. If it throws, no request is posted
        // and only the stack trace is printed.
        try {
            // The token value goes into the Authorization header unchanged. This request has no
            // tag, so onDestroy's cancelTag(this) does not cancel it.
            OkGo.<String>post("https://chat.example/api/app/often-contact/add")
                    .headers("Authorization",token)
                    .upJson(new JSONObject().put("ChatType",chatType).put("ContactUserId",uId))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets this fragment as its own helper before super.setUpView runs. It then replaces the
     * title-bar and input-menu listeners, starts the member lookup for group chats, and handles a
     * launch that carries forwarded content.
     */
    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        // The robot check runs only when chatType is already 1 at this point. isRobot becomes true
        // when the robot map contains toChatUsername, and nothing here sets it back to false.
        if (chatType == 1) {
            Map<String, RobotUser> robotUsers = DemoHelper.getInstance().getRobotList();
            if (robotUsers != null && robotUsers.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }
        super.setUpView();
        // set click listener
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this activity is the only one in its task, MainActivity is started first so
                // that leaving the chat still leaves an app screen behind. onBackPressed runs in
                // both cases.
                if(EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });
        // Replaces the input menu's listener. Each input event is passed to the matching
        // base-class method: typing to typingHandler, text to sendTextMessage, recorded voice to
        // sendVoiceMessage and big emoji to sendBigExpressionMessage.
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {

                typingHandler.sendEmptyMessage(0);
            }

            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // The recorder view consumes the whole touch sequence and calls back once, with
                // the file path and the length, when a recording completes. Its boolean result is
                // returned to the input menu as the touch-handled flag.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                // Passes the tapped big emoji's name and identity code to the base-class sender.
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

        });
        // A null userId marks a group chat; onEnterToChatDetails and onAvatarClick branch on the
        // same test. Only group chats fetch the member list, and avatar taps are resolved against
        // that list.
        if (userId==null){
            getGroupInfo();
        }

        // The iszf flag marks a forwarding launch. The zhuanfatoxiaoxi buttons below put iszf,
        // isxxhzimage, messageType and content on the intent they send to
        // ShareToMessageChosePersionActivity, which are the same keys read here. A plain launch
        // skips this whole block.
        fragmentArgs = getArguments();
        if (fragmentArgs.getBoolean("iszf", false)) {
            // Same mapping as in sendMessage: chatType argument 0 gives ChatType 1 with id,
            // anything else gives ChatType 2 with userId. The contact post is made once when the
            // fragment opens, and its result is again ignored.
            if (fragmentArgs.getInt("chatType", 0) == 0) {
                chatType=1;
                uId=fragmentArgs.getString("id");
            }else {
                chatType=2;
                uId=fragmentArgs.getString("userId");
            }
            try {
                OkGo.<String>post("https://chat.example/api/app/often-contact/add")
                        .headers("Authorization",token)
                        .upJson(new JSONObject().put("ChatType",chatType).put("ContactUserId",uId))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // isxxhzimage selects a raw forward. messageType 1 sends content as text. Any other
            // value, such as the 2 used for images, treats content as a local image path. Without
            // isxxhzimage, the zf* arguments describe a card that is passed to showCard.
            if (fragmentArgs.getBoolean("isxxhzimage", false)){
                if (fragmentArgs.getInt("messageType")==1){
                    sendTextMessage(fragmentArgs.getString("content"));
                }else {
                   sendImageMessage(fragmentArgs.getString("content"));
                }
            }else {
                // The seven zf* values go into showCard in the same argument positions that
                // onActivityResult and upFile fill. Missing int extras read as 0 and missing
                // strings as null, as Bundle defines.
                showCard(fragmentArgs.getInt("zftype"),fragmentArgs.getString("zftitle"),fragmentArgs.getString("zfmiaoshu"),fragmentArgs.getString("zfminurl"),fragmentArgs.getString("zffile"),fragmentArgs.getInt("zfid"),fragmentArgs.getInt("zfuserid"));
            }

        }
    }

    /**
     * Opens the details screen for the current conversation. A non-null userId means a one-to-one
     * chat and launches with request 10020; otherwise the group screen launches with request
     * 10002.
     */
    @Override
    public void onEnterToChatDetails() {
        // Continues only when CommonUtils.isFastClick() returns true; when it returns false the
        // tap is dropped.
        if (CommonUtils.isFastClick()) {
            if (userId!=null) {
                Intent intent = new Intent(getActivity(), ChatPersionDetailsNewActivity.class);
                // yourPic, username and ltid are copied from the hosting activity's intent, so
                // each is null when that intent lacks it. istop carries the current isTop, which a
                // 10020 result can update.
                intent.putExtra("id", userId);
                intent.putExtra("yourPic", getActivity().getIntent().getStringExtra("yourPic"));
                intent.putExtra("username", getActivity().getIntent().getStringExtra("username"));
                intent.putExtra("imid", toChatUsername);
                intent.putExtra("ltid", getActivity().getIntent().getStringExtra("ltid"));
                intent.putExtra("istop", isTop);
                startActivityForResult(intent, 10020);
            } else {
                // When this screen returns RESULT_OK, onActivityResult case 10002 finishes the
                // hosting activity and so closes the chat.
                Intent intent = new Intent(getActivity(), GroupMessageDetailsNewActivity.class);
                intent.putExtra("imid", toChatUsername);
                intent.putExtra("istop", getActivity().getIntent().getBooleanExtra("istop", false));
                // The group screen reads istop and id directly from the hosting activity's intent,
                // defaulting to false and 0.
                intent.putExtra("id", getActivity().getIntent().getIntExtra("id", 0));
                startActivityForResult(intent, 10002);
            }
        }
    }

    /**
     * Replaces map with an empty map, then asks the server for the group's members by IM id. On
     * HTTP 200 the body becomes groupMembers, and each member's ImId is mapped to its avatar url;
     * a later duplicate ImId overwrites an earlier entry.
     */
    public void getGroupInfo(){
       try {
           // map is swapped before the request is sent, so lookups see an empty map until the
           // response arrives, and a failed request leaves it empty.
           map=new HashMap<>();
           JSONObject jsonObject=new JSONObject();
           jsonObject.put("GroupChatImId",toChatUsername);
           OkGo.<String>post("https://chat.example/api/app/group-chat-user/group-chat-user-search")
                   .headers("Authorization", token)
                   .upJson(jsonObject)
                   .execute(new StringCallback() {
                       @Override
                       public void onSuccess(Response<String> response) {
                           // Any other status code is parsed as ErrorResponse and its message
                           // shown as a toast. No retry follows.
                           if (response.code() == 200) {
                               groupMembers = new Gson().fromJson(response.body(), AccessToGroupBean.class);
                               // An empty item list leaves map empty while groupMembers is
                               // non-null, so avatar taps then find no match.
                               for (int i = 0; i < groupMembers.getItem().size(); i++) {
                                   map.put(groupMembers.getItem().get(i).getImId(), groupMembers.getItem().get(i).getAvatarUrl());
                               }
                           } else {
                               ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                               if (errorResponse != null) {
                                   showToast(errorResponse.getMessage());
                               }
                           }
                       }
                   });
       }catch (Exception e){
       // The catch covers exceptions thrown while the request is built, such as JSONException from
       // put. The callback runs later, when the response arrives, so exceptions raised inside
       // onSuccess are not caught here.
       Log.e("EaseChatFragment", "onEnterToChatDetails: "+e );
       }
    }
    /**
     * One-to-one chat: tapping the peer's avatar opens ComInfoActivity for userId, and any other
     * avatar opens it for MID. Group chat: the tapped IM name is looked up in groupMembers, and
     * the UserId of the first match is passed.
     */
    @Override
    public void onAvatarClick(String username) {
        //handling when user click avatar
        if (CommonUtils.isFastClick()) {
            if (userId!=null){
                // A match against toChatUsername means the avatar that was tapped belongs to this
                // conversation's peer.
                if (toChatUsername.equals(username)) {
                    Intent intent = new Intent(getActivity(), ComInfoActivity.class);
                    intent.putExtra("id", userId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ComInfoActivity.class);
                    intent.putExtra("id", MID);
                    startActivity(intent);
                }
            }else {
                // groupMembers stays null until getGroupInfo receives a 200 response. A tap before
                // then, after a failed request, or on an IM name missing from the list opens
                // nothing.
                if (groupMembers!=null) {
                    for (int i = 0; i < groupMembers.getItem().size(); i++) {
                        if (username.equals(groupMembers.getItem().get(i).getImId())) {
                            Intent intent = new Intent(getActivity(), ComInfoActivity.class);
                            // Appending an empty string turns UserId into a String, so the id
                            // extra is a String here.
                            intent.putExtra("id", groupMembers.getItem().get(i).getUserId()+"");
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * handling click avatar long pressed
     */
    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * handling message bubble click event
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Only messages whose boolean attribute app is true are routed. The int attribute app_type
        // picks the screen, and app_id, defaulting to 0, picks the record. Type 3 and any unlisted
        // type open nothing.
        if (message.getBooleanAttribute("app",false)){
            Log.e("app_type",message.getIntAttribute("app_type",0)+"");
            Log.e("app_url",message.getStringAttribute("app_url","null"));
            Log.e("app_min_url",message.getStringAttribute("app_min_url","null"));
            // Routing: types 2, 4, 5, 6, 21, 100, 400 and 500 open a details screen with the int
            // id. Types 12 and 13 split on ownership. Type 14 sends the id as a string together
            // with type sp. Types 300 and 301 open OpenDomnYuLanActivity with urls.
            switch (message.getIntAttribute("app_type",0)){
                case 2:
                    Intent intent2 = new Intent(getActivity(), XiaozuHuatiDetailsActivity.class);
                    intent2.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent2);
                    break;
                case 3:
                    break;
                case 4:
                    Intent intent = new Intent(getActivity(), BijiDetailsActivity.class);
                    intent.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent);
                    break;
                case 5:
                    Intent intent4 = new Intent(getActivity(), NoticeDetailsActivity.class);
                    intent4.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent4);
                    break;
                case 6:
                    Intent intent5 = new Intent(getActivity(), ZhanneixinDetailsActivity.class);
                    intent5.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent5);
                    break;
                case 12:
                    // Ownership compares both ids as strings, so the type of MID does not matter.
                    // Example: MID 57 and app_sourceUserId 57 compare "57" with "57" and open
                    // CollectionActivity. Any other source id opens OtherCollectionActivity with
                    // uid. A missing app_sourceUserId reads as 0.
                    if ((MID+"").equals(message.getIntAttribute("app_sourceUserId",0)+"")){
                        Intent intent6 = new Intent();
                        intent6.putExtra("fid", message.getIntAttribute("app_id",0));
                        try {
                            // getStringAttribute without a default throws HyphenateException when
                            // app_title is absent. The catch then skips startActivity, so the tap
                            // opens nothing.
                            intent6.putExtra("title", message.getStringAttribute("app_title"));
                            intent6.setClass(getActivity(), CollectionActivity.class);
                            startActivity(intent6);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Intent intent6 = new Intent();
                        intent6.putExtra("fid", message.getIntAttribute("app_id",0));
                        intent6.putExtra("uid", message.getIntAttribute("app_sourceUserId",0));
                        try {
                            intent6.putExtra("title", message.getStringAttribute("app_title"));
                            intent6.setClass(getActivity(), OtherCollectionActivity.class);
                            startActivity(intent6);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 13:
                    // Same ownership split for note folders: a match opens MyBijiActivity, and
                    // anything else opens OtherBijiActivity with uid. A missing app_title again
                    // prevents the launch.
                    if ((MID+"").equals(message.getIntAttribute("app_sourceUserId",0)+"")){
                        Intent intent6 = new Intent();
                        try {
                            intent6.putExtra("fid", message.getIntAttribute("app_id",0));
                            intent6.putExtra("title", message.getStringAttribute("app_title"));
                            intent6.setClass(getActivity(), MyBijiActivity.class);
                            startActivity(intent6);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Intent intent6 = new Intent();
                        intent6.putExtra("fid", message.getIntAttribute("app_id",0));
                        intent6.putExtra("uid", message.getIntAttribute("app_sourceUserId",0));
                        try {
                            intent6.putExtra("title", message.getStringAttribute("app_title"));
                            intent6.setClass(getActivity(), OtherBijiActivity.class);
                            startActivity(intent6);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 14:
                    Intent intent7 = new Intent();
                    // Unlike the other cases, the id is sent as a String here, and getContext()
                    // supplies the context. The extras type "sp" and iszf true are added as well.
                    intent7.putExtra("id", message.getIntAttribute("app_id",0)+"");
                    intent7.putExtra("type", "sp");
                    intent7.putExtra("iszf", true);
                    intent7.setClass(getContext(), WorkMyMyLauchDetailsActivity.class);
                    startActivity(intent7);
                    break;
                case 21:
                    Intent intent10 = new Intent(getActivity(), HuatiDetailsActivity.class);
                    intent10.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent10);
                    break;
                case 100:
                    Intent intent1 = new Intent(getActivity(), ArticleDetailsActivity.class);
                    intent1.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent1);
                    break;
                case 300:
                    Intent intent8 = new Intent();
                    try {
                        // Type 300 opens the viewer in mode 0 with only url and title. A missing
                        // app_url or app_title throws, and nothing opens.
                        intent8.putExtra("url", message.getStringAttribute("app_url"));
                        intent8.putExtra("type", 0);
                        intent8.putExtra("title", message.getStringAttribute("app_title"));
                        intent8.setClass(getActivity(), OpenDomnYuLanActivity.class);
                        startActivity(intent8);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    break;
                case 301:
                    // Type 301 with a non-empty app_min_url opens mode 1 and adds minUrl. An empty
                    // or absent app_min_url falls back to the mode-0 launch that type 300 uses.
                    // Example: app_min_url "" gives type 0 with only url and title.
                    if (!message.getStringAttribute("app_min_url","").equals("")){
                        Intent intent9 = new Intent();
                        try {
                            intent9.putExtra("url", message.getStringAttribute("app_url"));
                            intent9.putExtra("type", 1);
                            intent9.putExtra("minUrl", message.getStringAttribute("app_min_url"));
                            intent9.putExtra("title", message.getStringAttribute("app_title"));
                            intent9.setClass(getActivity(), OpenDomnYuLanActivity.class);
                            startActivity(intent9);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }else {
                        Intent intent11 = new Intent();
                        try {
                            intent11.putExtra("url", message.getStringAttribute("app_url"));
                            intent11.putExtra("type", 0);
                            intent11.putExtra("title", message.getStringAttribute("app_title"));
                            intent11.setClass(getActivity(), OpenDomnYuLanActivity.class);
                            startActivity(intent11);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case 400:
                    Intent intent12 = new Intent(getActivity(), HuiyijiyaoDetailsActivity.class);
                    intent12.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent12);
                    break;
                case 500:
                    Intent intent3 = new Intent(getActivity(), HuiyiDetailsActivity.class);
                    intent3.putExtra("id", message.getIntAttribute("app_id",0));
                    startActivity(intent3);
                    break;
            }
        }
        // false is returned whether or not a screen was started, so this method never reports the
        // click as consumed.
        return false;
    }

    /**
     * handling message bubble long click event
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message, View view) {
        // Builds a floating QQTipView menu over the pressed bubble. Sent app text and sent images
        // get forward, recall and delete; sent plain text adds copy in front; other sent types get
        // recall and delete. Received app text gets forward, recall and delete; received plain
        // text gets copy, forward and delete; received images get forward and delete; other
        // received types get delete only. The handlers act on contextMenuMessage.
        Log.e("type",message.getChatType()+"");
        Log.e("type",message.getType()+"");
        int loc[] = new int[2];
        view.getLocationOnScreen(loc);
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        float OldListY=loc[1];
        // OldListX and OldListY are the bubble's left edge and top edge in screen pixels. Every
        // menu below is anchored at (OldListX + width/2, OldListY); for example, a 300 px wide
        // bubble at (100, 400) is anchored at (250, 400).
        float OldListX=loc[0];
        Log.e("OldListY",OldListY+"");
        // Outgoing branch: every sent message type offers a recall item.
        if (message.direct()== EMMessage.Direct.SEND){
            if (message.getType() == EMMessage.Type.TXT){
                // Positions follow the addItem order: 0 is forward, 1 is recall, and any other
                // position deletes. Reordering the items means changing the position tests to
                // match.
                if (message.getBooleanAttribute("app",false)){
                    new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int)OldListX+view.getWidth()/2, (int) OldListY)
                            .addItem(new QQTipItem("转发"))
                            .addItem(new QQTipItem("撤回"))
                            .addItem(new QQTipItem("删除"))
                            .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int position) {//注册回调
                                    if (position==0){
                                        // Forwarding an app card opens a ShareDialog rebuilt from
                                        // the card's attributes rather than copying the message.
                                        // app_title and app_content default to empty strings, and
                                        // app_id defaults to 0.
                                        if (message.getBooleanAttribute("app",false)){
                                            Log.e("app_type",message.getIntAttribute("app_type",0)+"");
                                            switch (message.getIntAttribute("app_type",0)){
                                                case 2:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),2,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),4,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 5:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),5,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 6:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),6,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 12:
                                                    // Folder cards (12, 13 and 14) pass a fixed label in
                                                    // place of app_content: "collection folder" for 12
                                                    // and "notes folder" for 13 and 14. They also pass
                                                    // app_sourceUserId as an eighth argument.
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),12,message.getStringAttribute("app_title",""),"收藏文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 13:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),13,message.getStringAttribute("app_title",""),"笔记文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 14:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),14,message.getStringAttribute("app_title",""),"笔记文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 21:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),21,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 100:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),100,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 300:
                                                    // Link cards carry no record id, so 0 is passed.
                                                    // Type 300 passes only app_url; type 301 passes
                                                    // app_min_url first and then app_url.
                                                    new ShareDialog(getActivity(),0,300,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"",message.getStringAttribute("app_url","")).show();
                                                    break;
                                                case 301:
                                                    new ShareDialog(getActivity(),0,301,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),message.getStringAttribute("app_min_url",""),message.getStringAttribute("app_url","")).show();
                                                    break;
                                                case 400:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),400,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 500:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),500,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                            }
                                            // For app cards the forward ends here. The share sheet
                                            // below is built only when the app test above is
                                            // false.
                                            return;
                                        }
                                        enclosureDialog=new Dialog(getActivity(),R.style.BottomDialog);
                                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                        //初始化视图
                                        inflate.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> enclosureDialog.dismiss());
                                        LinearLayout zhuanfatobiji=inflate.findViewById(R.id.zhuanfatobiji);
                                        LinearLayout zhuanfatohuati=inflate.findViewById(R.id.zhuanfatohuati);
                                        LinearLayout zhuanfatoxiaoxi=inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                intent.putExtra("type","add");
                                                intent.putExtra("edittype",4);
                                                intent.putExtra("bjfanweiID",0);
                                                intent.putExtra("folder_name","");
                                                intent.putExtra("message",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                intent.putExtra("type","add");
                                                intent.putExtra("edittype",21);
                                                intent.putExtra("message",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                intent.putExtra("iszf",true);
                                                intent.putExtra("isxxhzimage",true);
                                                intent.putExtra("messageType",1);
                                                intent.putExtra("content",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                        enclosureDialog.setContentView(inflate);
                                        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                        inflate.setLayoutParams(layoutParams);
                                        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        enclosureDialog.show();
                                    }else if (position==1){

                                                // Recall runs on a new thread because recallMessage
                                                // is a synchronous SDK call that reports failure by
                                                // throwing HyphenateException.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // Inside this runnable the local named message hides
                                                            // the long-pressed message. The local is a
                                                            // placeholder text message to the same target, with
                                                            // the same chat type and the text "You recalled a
                                                            // message". It carries the recalled message's
                                                            // message time and local time, the message_recall
                                                            // flag and SUCCESS status. The flag makes
                                                            // CustomChatRowProvider draw it with
                                                            // EaseChatRecallPresenter.
                                                            EMMessage message=EMMessage.createTxtSendMessage(" ",contextMenuMessage.getTo());
                                                            message.setChatType(contextMenuMessage.getChatType());
                                                            message.addBody(new EMTextMessageBody("您撤回了一条消息"));
                                                            message.setMsgTime(contextMenuMessage.getMsgTime());
                                                            message.setLocalTime(contextMenuMessage.getMsgTime());
                                                            message.setAttribute("message_recall",true);
                                                            message.setStatus(EMMessage.Status.SUCCESS);
                                                            EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                                            // The EaseDingMessageHelper record for the message is
                                                            // removed only once the recall has succeeded.
                                                            EaseDingMessageHelper.get().delete(contextMenuMessage);
                                                            // The placeholder is saved only after recallMessage
                                                            // returned without throwing. A rejected recall
                                                            // therefore leaves the original in place, adds no
                                                            // placeholder, and shows the toast "recall time
                                                            // limit exceeded, cannot recall".
                                                            EMClient.getInstance().chatManager().saveMessage(message);
                                                            messageList.refresh();
                                                        } catch (HyphenateException e) {
                                                            e.printStackTrace();
                                                            // A Toast has to be shown on the main thread, hence
                                                            // runOnUiThread from this worker thread.
                                                            getActivity().runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    Toast.makeText(getActivity(),"超过限制撤回时间，无法撤回",Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    }
                                                }).start();

                                    }else{
                                                //删除消息
                                                conversation.removeMessage(contextMenuMessage.getMsgId());
                                                // Deletion is local: the message is removed from the
                                                // conversation by id, the list is redrawn, and the
                                                // message's ding record is deleted. No recall is
                                                // sent, so the other side still has the message.
                                                messageList.refresh();
                                                EaseDingMessageHelper.get().delete(contextMenuMessage);

                                    }
                                }

                                @Override
                                public void dismiss() {//取消回调

                                }
                            })
                            .create();
                }else {
                    // Plain sent text has four items, so each position moves by one compared with
                    // the app-card menu: 0 copy, 1 forward, 2 recall, and any other position
                    // deletes.
                    new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int)OldListX+view.getWidth()/2, (int) OldListY)
                            .addItem(new QQTipItem("复制"))
                            .addItem(new QQTipItem("转发"))
                            .addItem(new QQTipItem("撤回"))
                            .addItem(new QQTipItem("删除"))
                            .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int position) {//注册回调
                                    if (position==0){
                                        // Copies the text body of contextMenuMessage to the
                                        // clipboard as plain text, with a null clip label.
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                                    }else if (position==1){
                                        if (message.getBooleanAttribute("app",false)){
                                            Log.e("app_type",message.getIntAttribute("app_type",0)+"");
                                            switch (message.getIntAttribute("app_type",0)){
                                                case 2:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),2,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),4,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 5:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),5,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 6:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),6,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 12:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),12,message.getStringAttribute("app_title",""),"收藏文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 13:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),13,message.getStringAttribute("app_title",""),"笔记文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 14:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),14,message.getStringAttribute("app_title",""),"笔记文件夹","","",message.getIntAttribute("app_sourceUserId",0)).show();
                                                    break;
                                                case 21:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),21,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 100:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),100,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 300:
                                                    new ShareDialog(getActivity(),0,300,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"",message.getStringAttribute("app_url","")).show();
                                                    break;
                                                case 301:
                                                    new ShareDialog(getActivity(),0,301,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),message.getStringAttribute("app_min_url",""),message.getStringAttribute("app_url","")).show();
                                                    break;
                                                case 400:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),400,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                                case 500:
                                                    new ShareDialog(getActivity(),message.getIntAttribute("app_id",0),500,message.getStringAttribute("app_title",""),message.getStringAttribute("app_content",""),"","").show();
                                                    break;
                                            }
                                            return;
                                        }
                                        // The share sheet is a Dialog in the BottomDialog style
                                        // that holds the share_dialog layout. It offers three
                                        // targets and a cancel button, and each target dismisses
                                        // the sheet before it launches its screen.
                                        enclosureDialog=new Dialog(getActivity(),R.style.BottomDialog);
                                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                        //初始化视图
                                        inflate.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> enclosureDialog.dismiss());
                                        LinearLayout zhuanfatobiji=inflate.findViewById(R.id.zhuanfatobiji);
                                        LinearLayout zhuanfatohuati=inflate.findViewById(R.id.zhuanfatohuati);
                                        LinearLayout zhuanfatoxiaoxi=inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                intent.putExtra("type","add");
                                                // The zhuanfatobiji target opens
                                                // AddHuiyijiyaoActivity in add mode with edittype 4,
                                                // bjfanweiID 0, an empty folder_name and the message
                                                // text. The zhuanfatohuati target below uses
                                                // edittype 21 and leaves out the two folder extras.
                                                intent.putExtra("edittype",4);
                                                intent.putExtra("bjfanweiID",0);
                                                intent.putExtra("folder_name","");
                                                intent.putExtra("message",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                intent.putExtra("type","add");
                                                intent.putExtra("edittype",21);
                                                intent.putExtra("message",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent=new Intent();
                                                // The zhuanfatoxiaoxi target passes the text to
                                                // ShareToMessageChosePersionActivity with iszf and
                                                // isxxhzimage true and messageType 1. These are the
                                                // keys setUpView reads, and there messageType 1
                                                // means the content is sent as text.
                                                intent.putExtra("iszf",true);
                                                intent.putExtra("isxxhzimage",true);
                                                intent.putExtra("messageType",1);
                                                intent.putExtra("content",((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                        enclosureDialog.setContentView(inflate);
                                        // The layout params are read after setContentView, which
                                        // attaches the view and gives it params. The width is then
                                        // set to the screen width in pixels so the sheet spans the
                                        // display, and the window is pinned to the bottom with the
                                        // BottomDialog_Animation style.
                                        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                        inflate.setLayoutParams(layoutParams);
                                        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        enclosureDialog.show();
                                    }else if (position==2){
                                        // Same recall sequence as in the app-card menu. Each menu
                                        // has its own copy of this code, so a change to recall
                                        // behaviour has to be made in every copy.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    EMMessage message=EMMessage.createTxtSendMessage(" ",contextMenuMessage.getTo());
                                                    message.setChatType(contextMenuMessage.getChatType());
                                                    message.addBody(new EMTextMessageBody("您撤回了一条消息"));
                                                    message.setMsgTime(contextMenuMessage.getMsgTime());
                                                    message.setLocalTime(contextMenuMessage.getMsgTime());
                                                    message.setAttribute("message_recall",true);
                                                    message.setStatus(EMMessage.Status.SUCCESS);
                                                    EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                                                    EMClient.getInstance().chatManager().saveMessage(message);
                                                    messageList.refresh();
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(getActivity(),"超过限制撤回时间，无法撤回",Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            }
                                        }).start();
                                    }else{
                                        //删除消息
                                        conversation.removeMessage(contextMenuMessage.getMsgId());
                                        messageList.refresh();
                                        EaseDingMessageHelper.get().delete(contextMenuMessage);
                                    }
                                }

                                @Override
                                public void dismiss() {//取消回调

                                }
                            })
                            .create();
                }
            }else if ((message.getType() == EMMessage.Type.IMAGE)){
                // Sent images: 0 forward, 1 recall, 2 delete. Unlike the text menus, which end in
                // a catch-all else, any other position does nothing here.
                new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int)OldListX+view.getWidth()/2, (int) OldListY)
                        .addItem(new QQTipItem("转发"))
                        .addItem(new QQTipItem("撤回"))
                        .addItem(new QQTipItem("删除"))
                        .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item, int position) {//注册回调
                                if (position==0){
                                    enclosureDialog = new Dialog(getActivity(), R.style.BottomDialog);
                                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                    //初始化视图
                                    TextView tv_share_cancel = inflate.findViewById(R.id.tv_share_cancel);
                                    LinearLayout zhuanfatobiji = inflate.findViewById(R.id.zhuanfatobiji);
                                    LinearLayout zhuanfatohuati = inflate.findViewById(R.id.zhuanfatohuati);
                                    LinearLayout zhuanfatoxiaoxi = inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                    zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("type", "add");
                                            intent.putExtra("edittype", 4);
                                            intent.putExtra("bjfanweiID", 0);
                                            intent.putExtra("folder_name", "");
                                            // Images are forwarded by the local path from
                                            // getLocalUrl, under the key pic instead of the
                                            // message key used for text.
                                            intent.putExtra("pic", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                            startActivity(intent);

                                        }
                                    });
                                    zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("type", "add");
                                            intent.putExtra("edittype", 21);
                                            intent.putExtra("pic", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                            startActivity(intent);

                                        }
                                    });
                                    zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("iszf", true);
                                            intent.putExtra("isxxhzimage", true);
                                            // messageType 2 sends setUpView's forwarding branch to
                                            // sendImageMessage, with the local path passed as
                                            // content.
                                            intent.putExtra("messageType", 2);
                                            intent.putExtra("content", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                            getActivity().startActivity(intent);

                                        }
                                    });
                                    tv_share_cancel.setOnClickListener(v -> enclosureDialog.dismiss());
                                    enclosureDialog.setContentView(inflate);
                                    ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                    inflate.setLayoutParams(layoutParams);
                                    enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                    enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                    enclosureDialog.show();
                                } else if (position == 1) {

                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                EMMessage message = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                                message.setChatType(contextMenuMessage.getChatType());
                                                message.addBody(new EMTextMessageBody("您撤回了一条消息"));
                                                message.setMsgTime(contextMenuMessage.getMsgTime());
                                                message.setLocalTime(contextMenuMessage.getMsgTime());
                                                message.setAttribute("message_recall", true);
                                                message.setStatus(EMMessage.Status.SUCCESS);
                                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                                EaseDingMessageHelper.get().delete(contextMenuMessage);
                                                EMClient.getInstance().chatManager().saveMessage(message);
                                                messageList.refresh();
                                            } catch (HyphenateException e) {
                                                e.printStackTrace();
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(getActivity(), "超过限制撤回时间，无法撤回", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                } else if (position == 2) {
                                    //删除消息
                                    conversation.removeMessage(contextMenuMessage.getMsgId());
                                    messageList.refresh();
                                    EaseDingMessageHelper.get().delete(contextMenuMessage);

                                }
                            }

                            @Override
                            public void dismiss() {//取消回调

                            }
                        })
                        .create();
            }else{
                // Any other sent type (neither TXT nor IMAGE) gets recall at position 0 and delete
                // at position 1. Copy and forward are not offered.
                new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int)OldListX+view.getWidth()/2, (int) OldListY)
                        .addItem(new QQTipItem("撤回"))
                        .addItem(new QQTipItem("删除"))
                        .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item, int position) {//注册回调
                                if (position==0){
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                EMMessage message=EMMessage.createTxtSendMessage(" ",contextMenuMessage.getTo());
                                                message.setChatType(contextMenuMessage.getChatType());
                                                message.addBody(new EMTextMessageBody("您撤回了一条消息"));
                                                message.setMsgTime(contextMenuMessage.getMsgTime());
                                                message.setLocalTime(contextMenuMessage.getMsgTime());
                                                message.setAttribute("message_recall",true);
                                                message.setStatus(EMMessage.Status.SUCCESS);
                                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                                EaseDingMessageHelper.get().delete(contextMenuMessage);
                                                EMClient.getInstance().chatManager().saveMessage(message);
                                                messageList.refresh();
                                            } catch (HyphenateException e) {
                                                e.printStackTrace();
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(getActivity(),"超过限制撤回时间，无法撤回",Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                }else if (position==1){
                                    //删除消息
                                    conversation.removeMessage(contextMenuMessage.getMsgId());
                                    // Unlike recall, deleting leaves no placeholder row, and the
                                    // message remains on the other side.
                                    messageList.refresh();
                                    EaseDingMessageHelper.get().delete(contextMenuMessage);

                                }
                            }

                            @Override
                            public void dismiss() {//取消回调

                            }
                        })
                        .create();
            }
        }else {
            // Incoming branch. The menus mirror the sent ones but omit recall, except for app
            // cards, which still list it.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("app", false)) {
                    // Received app cards use the same three items and positions as sent ones: 0
                    // forward, 1 recall, and any other position deletes.
                    new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int) OldListX + view.getWidth() / 2, (int) OldListY)
                            .addItem(new QQTipItem("转发"))
                            .addItem(new QQTipItem("撤回"))
                            .addItem(new QQTipItem("删除"))
                            .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int position) {//注册回调
                                    if (position == 0) {
                                        if (message.getBooleanAttribute("app", false)) {
                                            Log.e("app_type", message.getIntAttribute("app_type", 0) + "");
                                            switch (message.getIntAttribute("app_type", 0)) {
                                                case 2:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 2, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 4, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 5:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 5, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 6:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 6, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 12:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 12, message.getStringAttribute("app_title", ""), "收藏文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 13:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 13, message.getStringAttribute("app_title", ""), "笔记文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 14:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 14, message.getStringAttribute("app_title", ""), "笔记文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 21:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 21, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 100:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 100, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 300:
                                                    new ShareDialog(getActivity(), 0, 300, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", message.getStringAttribute("app_url", "")).show();
                                                    break;
                                                case 301:
                                                    new ShareDialog(getActivity(), 0, 301, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), message.getStringAttribute("app_min_url", ""), message.getStringAttribute("app_url", "")).show();
                                                    break;
                                                case 400:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 400, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 500:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 500, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                            }
                                            return;
                                        }
                                        enclosureDialog = new Dialog(getActivity(), R.style.BottomDialog);
                                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                        //初始化视图
                                        inflate.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> enclosureDialog.dismiss());
                                        LinearLayout zhuanfatobiji = inflate.findViewById(R.id.zhuanfatobiji);
                                        LinearLayout zhuanfatohuati = inflate.findViewById(R.id.zhuanfatohuati);
                                        LinearLayout zhuanfatoxiaoxi = inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("type", "add");
                                                intent.putExtra("edittype", 4);
                                                intent.putExtra("bjfanweiID", 0);
                                                intent.putExtra("folder_name", "");
                                                intent.putExtra("message", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("type", "add");
                                                intent.putExtra("edittype", 21);
                                                intent.putExtra("message", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("iszf", true);
                                                intent.putExtra("isxxhzimage", true);
                                                intent.putExtra("messageType", 2);
                                                intent.putExtra("content", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                                intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                                getActivity().startActivity(intent);

                                            }
                                        });
                                        enclosureDialog.setContentView(inflate);
                                        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                        inflate.setLayoutParams(layoutParams);
                                        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        enclosureDialog.show();
                                    } else if (position == 1) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    EMMessage message = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                                    message.setChatType(contextMenuMessage.getChatType());
                                                    message.addBody(new EMTextMessageBody("您撤回了一条消息"));
                                                    message.setMsgTime(contextMenuMessage.getMsgTime());
                                                    message.setLocalTime(contextMenuMessage.getMsgTime());
                                                    message.setAttribute("message_recall", true);
                                                    message.setStatus(EMMessage.Status.SUCCESS);
                                                    EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                                                    EMClient.getInstance().chatManager().saveMessage(message);
                                                    messageList.refresh();
                                                } catch (HyphenateException e) {
                                                    e.printStackTrace();
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(getActivity(), "超过限制撤回时间，无法撤回", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            }
                                        }).start();
                                    } else {
                                        //删除消息
                                        conversation.removeMessage(contextMenuMessage.getMsgId());
                                        messageList.refresh();
                                        EaseDingMessageHelper.get().delete(contextMenuMessage);

                                    }
                                }

                                @Override
                                public void dismiss() {//取消回调

                                }
                            })
                            .create();
                } else {
                    // Received plain text: 0 copy, 1 forward, and any other position deletes.
                    // There is no recall item, so position 2 means delete here, whereas it means
                    // recall in the sent text menu.
                    new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int) OldListX + view.getWidth() / 2, (int) OldListY)
                            .addItem(new QQTipItem("复制"))
                            .addItem(new QQTipItem("转发"))
                            .addItem(new QQTipItem("删除"))
                            .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                                @Override
                                public void onItemClick(String item, int position) {//注册回调
                                    if (position == 0) {
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage()));
                                    } else if (position == 1) {
                                        if (message.getBooleanAttribute("app", false)) {
                                            Log.e("app_type", message.getIntAttribute("app_type", 0) + "");
                                            switch (message.getIntAttribute("app_type", 0)) {
                                                case 2:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 2, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 3:
                                                    break;
                                                case 4:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 4, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 5:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 5, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 6:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 6, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 12:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 12, message.getStringAttribute("app_title", ""), "收藏文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 13:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 13, message.getStringAttribute("app_title", ""), "笔记文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 14:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 14, message.getStringAttribute("app_title", ""), "笔记文件夹", "", "", message.getIntAttribute("app_sourceUserId", 0)).show();
                                                    break;
                                                case 21:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 21, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 100:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 100, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 300:
                                                    new ShareDialog(getActivity(), 0, 300, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", message.getStringAttribute("app_url", "")).show();
                                                    break;
                                                case 301:
                                                    new ShareDialog(getActivity(), 0, 301, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), message.getStringAttribute("app_min_url", ""), message.getStringAttribute("app_url", "")).show();
                                                    break;
                                                case 400:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 400, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                                case 500:
                                                    new ShareDialog(getActivity(), message.getIntAttribute("app_id", 0), 500, message.getStringAttribute("app_title", ""), message.getStringAttribute("app_content", ""), "", "").show();
                                                    break;
                                            }
                                            return;
                                        }
                                        enclosureDialog = new Dialog(getActivity(), R.style.BottomDialog);
                                        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                        //初始化视图
                                        inflate.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> enclosureDialog.dismiss());
                                        LinearLayout zhuanfatobiji = inflate.findViewById(R.id.zhuanfatobiji);
                                        LinearLayout zhuanfatohuati = inflate.findViewById(R.id.zhuanfatohuati);
                                        LinearLayout zhuanfatoxiaoxi = inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("type", "add");
                                                intent.putExtra("edittype", 4);
                                                intent.putExtra("bjfanweiID", 0);
                                                intent.putExtra("folder_name", "");
                                                intent.putExtra("message", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("type", "add");
                                                intent.putExtra("edittype", 21);
                                                intent.putExtra("message", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                                startActivity(intent);

                                            }
                                        });
                                        zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                enclosureDialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.putExtra("iszf", true);
                                                intent.putExtra("isxxhzimage", true);
                                                // messageType is 1 here, so the chat that receives
                                                // the forward sends the content as text.
                                                intent.putExtra("messageType", 1);
                                                intent.putExtra("content", ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                                                intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                        enclosureDialog.setContentView(inflate);
                                        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                        inflate.setLayoutParams(layoutParams);
                                        enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                        enclosureDialog.show();
                                    } else {
                                        //删除消息
                                        conversation.removeMessage(contextMenuMessage.getMsgId());
                                        messageList.refresh();
                                        EaseDingMessageHelper.get().delete(contextMenuMessage);
                                    }
                                }

                                @Override
                                public void dismiss() {//取消回调

                                }
                            })
                            .create();
                }
            } else if ((message.getType() == EMMessage.Type.IMAGE)) {
                // Received images offer forward at position 0, and any other position deletes;
                // there is no recall item.
                new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int) OldListX + view.getWidth() / 2, (int) OldListY)
                        .addItem(new QQTipItem("转发"))
                        .addItem(new QQTipItem("删除"))
                        .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item, int position) {//注册回调
                                if (position == 0) {
                                    enclosureDialog = new Dialog(getActivity(), R.style.BottomDialog);
                                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.share_dialog, null);
                                    //初始化视图
                                    TextView tv_share_cancel = inflate.findViewById(R.id.tv_share_cancel);
                                    LinearLayout zhuanfatobiji = inflate.findViewById(R.id.zhuanfatobiji);
                                    LinearLayout zhuanfatohuati = inflate.findViewById(R.id.zhuanfatohuati);
                                    LinearLayout zhuanfatoxiaoxi = inflate.findViewById(R.id.zhuanfatoxiaoxi);
                                    zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("type", "add");
                                            intent.putExtra("edittype", 4);
                                            intent.putExtra("bjfanweiID", 0);
                                            intent.putExtra("folder_name", "");
                                            // Received images are also forwarded by the local path
                                            // stored in the image body.
                                            intent.putExtra("pic", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                            startActivity(intent);

                                        }
                                    });
                                    zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("type", "add");
                                            intent.putExtra("edittype", 21);
                                            intent.putExtra("pic", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), AddHuiyijiyaoActivity.class);
                                            startActivity(intent);

                                        }
                                    });
                                    zhuanfatoxiaoxi.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            enclosureDialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("iszf", true);
                                            intent.putExtra("isxxhzimage", true);
                                            intent.putExtra("messageType", 2);
                                            intent.putExtra("content", ((EMImageMessageBody) contextMenuMessage.getBody()).getLocalUrl());
                                            intent.setClass(getActivity(), ShareToMessageChosePersionActivity.class);
                                            getActivity().startActivity(intent);

                                        }
                                    });
                                    tv_share_cancel.setOnClickListener(v -> enclosureDialog.dismiss());
                                    enclosureDialog.setContentView(inflate);
                                    ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                                    inflate.setLayoutParams(layoutParams);
                                    enclosureDialog.getWindow().setGravity(Gravity.BOTTOM);
                                    enclosureDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                                    enclosureDialog.show();
                                } else {

                                    //删除消息
                                    conversation.removeMessage(contextMenuMessage.getMsgId());
                                    messageList.refresh();
                                    EaseDingMessageHelper.get().delete(contextMenuMessage);

                                }
                            }

                            @Override
                            public void dismiss() {//取消回调

                            }
                        })
                        .create();
            }else{
                // Other received types get a single delete item, so the handler ignores position
                // and always deletes.
                new QQTipView.Builder(getActivity(), (ViewGroup) view.getRootView(), (int)OldListX+view.getWidth()/2, (int) OldListY)
                        .addItem(new QQTipItem("删除"))
                        .setOnItemClickListener(new QQTipView.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item, int position) {//注册回调

                                    //删除消息
                                    conversation.removeMessage(contextMenuMessage.getMsgId());
                                    messageList.refresh();
                                    EaseDingMessageHelper.get().delete(contextMenuMessage);

                            }

                            @Override
                            public void dismiss() {//取消回调

                            }
                        })
                        .create();
            }
        }
    }

    /**
     * Maps extend-menu ids to pickers. Each result comes back through onActivityResult under the
     * request code given here, and true is returned for every id, known or not.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_TAKE_PICTURE:
                selectPicFromCamera();
                break;
            case ITEM_PICTURE:
                // The gallery allows 1 to 9 images with a crop compression quality of 90. Request
                // 10005 turns each picked path into its own image message.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .maxSelectNum(9)
                        .cropCompressQuality(90)
                        .forResult(10005);
                break;
            case 3:
                Intent intent=new Intent("android.intent.action.VIEW",Uri.parse("scheme://note/chosenote"));
                startActivityForResult(intent,10004);
                break;
            case 4:
                Intent intent1=new Intent("android.intent.action.VIEW",Uri.parse("scheme://note/chosecollection"));
                startActivityForResult(intent1,10007);
                break;
            case 5:
                Log.e("chose","------------------------");
                // Single-file picker that starts at /storage/emulated/0 and returns one path under
                // request 10008. 2097152*1000L is 2,097,152,000 bytes, the same figure upFile
                // checks as 1048576*2000L.
                new LFilePicker()
                        .withActivity(getActivity())
                        .withRequestCode(10008)
                        .withMutilyMode(false)
                        .withStartPath("/storage/emulated/0")//指定初始显示路径
                        .withIsGreater(false)
                        .withFileSize(2097152*1000L)
                        .withMaxNum(1)
                        .withNotFoundBooks("请选择文件")
                        .withTitle("选择文件")
                        .start();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * custom chat rows for call, recall, conference invite and live invite messages
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Reports 14 custom row types. getCustomChatRowType returns only the ids 1 to 6 and 9,
            // or 0 for a standard row.
            return 14;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Checks run in a fixed order and the first match wins: voice call, video call,
            // recall, conference invite, live invite. Example: a received text with is_video_call
            // true returns 4; a text with only message_recall returns 9. Non-text messages always
            // get 0.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Attributes are tested in the same order as in getCustomChatRowType, so the presenter
            // matches the row type chosen there. Voice and video calls share
            // EaseChatVoiceCallPresenter, and null is returned for every other message.
            if (message.getType() == EMMessage.Type.TXT) {
                // voice call or video call
                if (message.getBooleanAttribute("is_voice_call", false) ||
                        message.getBooleanAttribute("is_video_call", false)) {
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return new ChatRowConferenceInvitePresenter();
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return new ChatRowLivePresenter();
                }
            }

            return null;
        }

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is created on each call. It holds no state, so separate instances behave
        // the same.
        return new CustomChatRowProvider();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick, or a details screen closed
        // without OK, changes nothing. super.onActivityResult runs first for every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The group details screen returned OK, so the whole chat activity closes.
                    getActivity().finish();
                    break;
                case 10004://note
                    if(data!=null){
                        Bundle bundle=data.getExtras();
                        // The note picker returns an ArrayList of items under the key list, and
                        // one card is sent per item. attributeValue 2 sends card type 13 with the
                        // folder name and id; any other value sends a type-4 card with the title
                        // and middleId, labelled "from notes".
                        ArrayList<MyNoteBean.ItemsBean> list= (ArrayList<MyNoteBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getAttributeValue()!=2){
                                showCard(4,list.get(i).getTitle(),"来自笔记","","",list.get(i).getMiddleId(),list.get(i).getUserId());
                            }else {
                                showCard(13,list.get(i).getFolderName(),"来自笔记","","",list.get(i).getId(),list.get(i).getUserId());

                            }
                        }
                    }
                    break;
                case 10005:
                    // Each picked path becomes a file uri and is sent with sendPicByUri, one image
                    // message per pick, in pick order. Example: three picked photos send three
                    // messages.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    List<String> paths=new ArrayList<>();
                    for (int i=0;i<result.size();i++){
                        paths.add(result.get(i).getPath());
                    }
                    if(paths.size()>0){
                        for (int i=0;i<paths.size();i++){
                            sendPicByUri(Uri.fromFile(new File(paths.get(i))));
                        }
                    }
                    break;
                case 10007://collection
                    if(data!=null){
                        Bundle bundle=data.getExtras();
                        ArrayList<MyStoreBean.ItemsBean> list= (ArrayList<MyStoreBean.ItemsBean>) bundle.getSerializable("list");
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getAttributeValue()!=2){
                                // A collection item with collectionType 1 is sent as card type
                                // 100, the type onMessageBubbleClick opens in
                                // ArticleDetailsActivity. Other collection types keep their
                                // number, so 21 stays 21. attributeValue 2 sends a type-12 folder
                                // card labelled "from collection".
                                showCard(list.get(i).getCollectionType()==1?100:list.get(i).getCollectionType(),list.get(i).getTitle(),"来自收藏",list.get(i).getData().getMinFile(),list.get(i).getData().getFile(),list.get(i).getCollectionDataId(),list.get(i).getSourceUserId());
                            }else {
                                showCard(12,list.get(i).getFolderName(),"来自收藏","","",list.get(i).getId(),list.get(i).getUserId());
                            }
                        }
                    }
                    break;
                case 10020:
                    if (data!=null){
                        // The details screen reports the pin state. isTop is overwritten,
                        // defaulting to false when the extra is missing, and goes back out as
                        // istop on the next open.
                        isTop = data.getBooleanExtra("istop", false);
                    }
                    break;
                case 10008:
                    Log.e("get","------------------------");
                    // The picked paths go to upFile, which sends one type-300 card for each
                    // uploaded file.
                    List<String> list = data.getStringArrayListExtra("paths");
                    upFile(list);
                    break;

            }
        }
    }

    /**
     * Returns the same token that this class sends as the Authorization header.
     */
    public String getToken() {
        return token;
    }

    /**
     * Created by showLoading on first use and reused after that. Until then dismissLoading finds
     * it null and does nothing.
     */
    private LoadingDialog loadingDialog;
    public void upFile(List<String> path){
        // Every path is checked before anything is uploaded. The first path that cannot become a
        // File, or whose file exceeds 2,097,152,000 bytes, shows a toast, hides the loading dialog
        // and cancels the whole batch. Otherwise all files go into one multipart request under the
        // field file.
        showLoading();
        Log.e("path:",path.get(0));
        List<File> files=new ArrayList<>();
        for (int i=0;i<path.size();i++){
            File file;
            try {
                 // new File throws NullPointerException for a null path; the catch turns that into
                 // the "file upload failed" toast.
                 file = new File(path.get(i));
            }catch (Exception exception){
                ToastUtils.show("上传文件失败");
                dismissLoading();
                return;
            }
            // File.length() returns 0 for a path that does not exist, so a missing file passes
            // this check. The limit is 2000 × 1,048,576 bytes, so a 2,097,152,001-byte file is
            // rejected with the toast "only files under 2G are supported for now".
            if (file.length()>1048576*2000L){
                ToastUtils.show("暂时只支持2G以内的文件");
                dismissLoading();
                return;
            }
            files.add(file);
        }
        // Tagged with this fragment, so onDestroy's cancelTag(this) cancels an upload that is
        // still running when the fragment is destroyed.
        OkGo.<String>post("https://chat.example/api/app/file/uploads")
                .tag(this)
                .headers("Authorization", token)
                .addFileParams("file", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        if (response.code()==200){
                            try {
                                // A 200 body has to be a JSON array of file records. Each record
                                // becomes a type-300 card with the file name as title, an empty
                                // third argument, absolutePath in both url positions, and 0 for id
                                // and user id; onMessageBubbleClick later opens such a card in
                                // mode 0. A body that is not an array throws JSONException, which
                                // is printed, and no cards are sent.
                                JSONArray jsonArray=new JSONArray(response.body());
                                for (int i=0;i<jsonArray.length();i++){
                                    FjModle fjModle = new Gson().fromJson(jsonArray.get(i).toString(), FjModle.class);
                                    showCard(300,fjModle.getFileName(),"",fjModle.getAbsolutePath(),fjModle.getAbsolutePath(),0,0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            // On any other status, the raw server body is shown as the toast text.
                            dismissLoading();
                            ToastUtils.show(response.body());
                        }
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // fraction runs from 0 to 1 and is only logged; the screen shows no upload
                        // progress.
                        Log.e("progress", progress.fraction + "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport failure the loading dialog is hidden and no message is
                        // shown.
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * Member list from getGroupInfo's most recent 200 response. It is null in one-to-one chats and
     * until that response arrives, and onAvatarClick checks for that.
     */
    AccessToGroupBean groupMembers;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the requests tagged with this fragment, which is the upFile upload. The
        // often-contact and member-search requests carry no tag and may still complete afterwards.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Adds no extra attributes to outgoing messages.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }
    public void showLoading() {
        // Reuses the same dialog instance on later calls rather than creating a new one each time.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading has never been called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
