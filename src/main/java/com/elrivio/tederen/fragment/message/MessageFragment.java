package com.elrivio.tederen.fragment.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.MessageWorkGroupActivity;
import com.elrivio.tederen.base.MyFragment;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.fragment.message.adapter.MessageHomeAdapter;
import com.elrivio.tederen.fragment.message.bean.HomeMsgBean;
import com.elrivio.tederen.fragment.message.bean.MessageModle;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MessageEvent;
import com.elrivio.tederen.utils.SPUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The message tab: the top level of the often-contact list, folders and contacts, as
 * MessageWorkGroupActivity lists one folder, with each contact's unread count and last message
 * from its IM conversation. A folder row opens that folder, a contact row its chat.
 */
public class MessageFragment extends MyFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_msg_group)
    RecyclerView rvMsgGroup;

    MessageHomeAdapter messageHomeAdapter;
    List<HomeMsgBean> homeMsgBeans = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        EventBus.getDefault().register(this);
        messageHomeAdapter = new MessageHomeAdapter(null);
        rvMsgGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMsgGroup.setAdapter(messageHomeAdapter);
        messageHomeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /** The top level (IndividualGroupId 0) of the often-contact list. */
    public void getData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IndividualGroupId", 0);
            OkGo.<String>post("https://im.example/api/app/often-contact/list")
                    .headers("Authorization", token)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                try {
                                    JSONArray jsonArray = new JSONArray(response.body());
                                    homeMsgBeans = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        MessageModle messageModle = new Gson().fromJson(jsonArray.get(i).toString(), MessageModle.class);
                                        HomeMsgBean homeMsgBean = new HomeMsgBean();
                                        homeMsgBean.setType(messageModle.getAttributeValue() == 2 ? MessageHomeAdapter.TYPE_FILE : MessageHomeAdapter.TYPE_CONTACT);
                                        homeMsgBean.setName(messageModle.getAttributeValue() == 2 ? messageModle.getFolderName() : messageModle.getName());
                                        homeMsgBean.setId(messageModle.getId());
                                        homeMsgBean.setUserId(messageModle.getUserId());
                                        homeMsgBean.setTop(messageModle.isIsTop());
                                        homeMsgBean.setAvatarUrl(messageModle.getAvatarUrl());
                                        homeMsgBean.setChatText(messageModle.getChatText());
                                        homeMsgBean.setImId(messageModle.getImId());
                                        homeMsgBean.setChatType(messageModle.getChatType());
                                        homeMsgBean.setToUserId(messageModle.getToUserId());
                                        homeMsgBean.setLastModifiedDate(messageModle.getLastModifiedDate());
                                        homeMsgBeans.add(homeMsgBean);
                                    }
                                    upDateConversation();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (errorResponse != null) {
                                    showToast(errorResponse.getMessage());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** New IM messages: the unread counts and last messages change. */
    @Subscriber
    public void updateConversation(MessageEvent messageEvent) {
        upDateConversation();
    }

    /** Overlays each contact's unread count and last message from its IM conversation. */
    private void upDateConversation() {
        for (HomeMsgBean bean : homeMsgBeans) {
            EMConversation conversation = bean.getImId() == null ? null
                    : EMClient.getInstance().chatManager().getAllConversations().get(bean.getImId());
            if (conversation == null || conversation.getLastMessage() == null) {
                continue;
            }
            EMMessage last = conversation.getLastMessage();
            bean.setMsgCount(conversation.getUnreadMsgCount());
            bean.setChatText(last.getType() == EMMessage.Type.TXT ? ((EMTextMessageBody) last.getBody()).getMessage()
                    : last.getType() == EMMessage.Type.IMAGE ? "[图片]" : "[语音]");
        }
        if (messageHomeAdapter != null) {
            messageHomeAdapter.replaceData(homeMsgBeans);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeMsgBean item = (HomeMsgBean) adapter.getItem(position);
        if (view.getId() != R.id.ll_title || item == null) {
            return;
        }
        if (item.getType() == MessageHomeAdapter.TYPE_FILE) {
            MessageWorkGroupActivity.tothis(getActivity(), item.getId(), item.getName());
            return;
        }
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", item.getImId());
        intent.putExtra("token", token);
        intent.putExtra("myPic", (String) SPUtils.get(getActivity(), "myPic", ""));
        intent.putExtra("yourPic", item.getAvatarUrl());
        if (item.getChatType() == 2) {
            intent.putExtra("chatType", 2);
            intent.putExtra("id", item.getId());
            intent.putExtra("istop", item.isTop());
            intent.putExtra("groupname", item.getName());
        } else {
            intent.putExtra("id", "" + item.getToUserId());
            intent.putExtra("username", item.getName());
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
