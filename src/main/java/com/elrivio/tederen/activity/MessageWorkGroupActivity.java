/*
 * Lists the folders and contacts inside one contact group, then lets the user open chats, pin,
 * move and delete them, alone or in batches. getData posts the group id to the server and turns
 * each returned item into a HomeMsgBean. It replaces the greenDAO HomeMsgBean table with that
 * list, and upDateConversation reads the table back into oldMsgBeans. upDateConversation then
 * overlays the latest text, unread count and time from the local Hyphenate conversations before
 * handing oldMsgBeans to MessageHomeAdapter. Because the adapter and the selection code share
 * oldMsgBeans, adapter positions are used directly as indices into it. A refetch happens on every
 * onResume, and each MessageEvent on the EventBus re-merges only the conversation data.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.greendao.gen.HomeMsgBeanDao;
import com.hjq.toast.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.notice.ChoseNoticeActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.base.MyApplication;
import com.elrivio.tederen.fragment.chat.ChatActivity;
import com.elrivio.tederen.fragment.message.XinyuanYijianqunliaoActivity;
import com.elrivio.tederen.fragment.message.adapter.MessageHomeAdapter;
import com.elrivio.tederen.fragment.message.bean.HomeMsgBean;
import com.elrivio.tederen.fragment.message.bean.MessageModle;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.http.event.MessageEvent;
import com.elrivio.tederen.utils.DateFormat;
import com.elrivio.tederen.utils.PixelTool;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The activity is its own row child-click listener, so every button inside a list row ends up in
 * onItemChildClick.
 */
public class MessageWorkGroupActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.rv_msg_group)
    RecyclerView rvMsgGroup;
    @BindView(R.id.title_lay)
    FrameLayout titleLay;
    @BindView(R.id.bianji_titel_iv_back)
    ImageView bianjiTitelIvBack;
    @BindView(R.id.bianji_titel_tv_quanxuan)
    TextView bianjiTitelTvQuanxuan;
    @BindView(R.id.bianji_titel_rl)
    FrameLayout bianjiTitelRl;
    @BindView(R.id.bianji_foot_lay_sc)
    TextView bianjiFootLaySc;
    @BindView(R.id.bianji_foot_lay_yd)
    TextView bianjiFootLayYd;
    @BindView(R.id.bianji_foot_lay)
    LinearLayout bianjiFootLay;
    /**
     * True while batch edit mode is on; it is pushed to the adapter and decides whether tapping a
     * row toggles its check or opens a chat.
     */
    private boolean isEditable;
    MessageHomeAdapter messageHomeAdapter;

    /**
     * Group id from the launching intent (-1 when absent), sent to the server as
     * IndividualGroupId.
     */
    int parentId;
    private PopupWindow mSetPhotoPop;
    /**
     * Folder names and ids are collected here in parallel order; both lists are rebuilt for every
     * successful response.
     */
    List<String> filesLists;
    List<Integer> filesId;
    /**
     * homeMsgBeans is the freshly parsed server list written to the DB. oldMsgBeans is the list
     * read back from the DB and given to the adapter, so it is also where check states live. It
     * starts empty so initVisible and the selection loops can run before the first load finishes.
     * newMsgBeans holds one summary per chat conversation.
     */
    List<HomeMsgBean> homeMsgBeans,oldMsgBeans=new ArrayList<>(),updateMsgBeans,newMsgBeans;
    /**
     * Scratch bean, reused for each conversation in upDateConversation.
     */
    HomeMsgBean newMsgBean;
    /**
     * Scratch bean, reused for each server item in getData.
     */
    HomeMsgBean homeMsgBean;
    List<EMConversation> lists;

    /**
     * These fields are scratch values, overwritten for each conversation in the upDateConversation
     * loop.
     */
    String conversationId;
    String content;
    String msgTime;
    private HomeMsgBeanDao msgBeanDao;
    EMConversation conversation;
    int unreadCount;
    /**
     * Select-all toggle state; initVisible resets it to false whenever edit mode is entered or
     * left.
     */
    boolean isquanxian=false;
    /**
     * Whether at least one row is checked; it is recomputed before each batch delete or move.
     */
    boolean haschose=false;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    Dialog backDialog;

    /**
     * Starts this screen. The "parentId" extra is read in initData and the "title" extra in
     * initWidget.
     */
    public static void tothis(Context context, int parentId, String title) {
        Intent intent = new Intent(context, MessageWorkGroupActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_work_group;
    }

    @Override
    protected void initWidget() {
        // The adapter starts with no data; rows only appear once getData and upDateConversation
        // run.
        super.initWidget();

        // Registering here lets updateChannel1 receive MessageEvent posts while the screen exists.
        EventBus.getDefault().register(this);
        TranslucentStatusUtil.initState(this, llTitle);
        title.setText(getIntent().getStringExtra("title"));

        // The DAO must exist before onResume triggers getData, because the response handler writes
        // to it.
        msgBeanDao = MyApplication.getInstance().getDaoSession().getHomeMsgBeanDao();
        messageHomeAdapter = new MessageHomeAdapter(null);
        rvMsgGroup.setLayoutManager(new LinearLayoutManager(this));
        rvMsgGroup.setAdapter(messageHomeAdapter);

        messageHomeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read here so it is set before onResume calls getData.
        parentId = getIntent().getIntExtra("parentId", -1);
    }

    /**
     * Fetches the group's items and rebuilds the list. The flow is: POST, parse each item into a
     * folder or contact bean, replace the DB cache, merge in conversation data, then leave edit
     * mode.
     */
    public void getData() {

        try {
            // Loading is dismissed in both onSuccess and onError.
            showLoading();
            // A new list on every call keeps repeated onResume refreshes from appending
            // duplicates.
            homeMsgBeans = new ArrayList<>();
            JSONObject jsonObject = new JSONObject();
            // The request body is a single field, for example {"IndividualGroupId":5} for parentId
            // 5.
            jsonObject.put("IndividualGroupId", parentId);
            // token is inherited from MyActivity and sent as the Authorization header.
            OkGo.<String>post("https://im.example/api/app/often-contact/list")
                    .headers("Authorization",token)
                    .upJson(jsonObject)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            // Only status 200 is parsed as data; any other status shows the
                            // server's error message when the body parses as an ErrorResponse.
                            if (response.code() == 200) {
                                try {
                                    // The body must be a top-level JSON array; otherwise the
                                    // JSONException below is printed and the list, DB and edit
                                    // state stay unchanged.
                                    JSONArray jsonArray = new JSONArray(response.body());

                                    filesLists = new ArrayList<>();
                                    filesId = new ArrayList<>();
                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // Each array element is turned back into text and
                                            // mapped onto MessageModle with Gson.
                                            MessageModle messageModle = new Gson().fromJson(jsonArray.get(i).toString(), MessageModle.class);
                                            homeMsgBean = new HomeMsgBean();
                                            //文件夹
                                            if (messageModle.getAttributeValue()==2){
                                                filesLists.add(messageModle.getFolderName());
                                                filesId.add(messageModle.getId());
                                                homeMsgBean.setType(MessageHomeAdapter.TYPE_FILE);
                                                homeMsgBean.setName(messageModle.getFolderName());
                                                homeMsgBean.setParentId(messageModle.getParentId());
                                                homeMsgBean.setUserId(messageModle.getUserId());
                                                homeMsgBean.setTop(messageModle.isIsTop());
                                                homeMsgBean.setId(messageModle.getId());
                                                // The guid is just the id as text, so id 37 gives
                                                // "37".
                                                homeMsgBean.setGuid("" + messageModle.getId());
                                                // The created date is filled from the last-modified
                                                // date.
                                                homeMsgBean.setCreatedDate(messageModle.getLastModifiedDate());
                                                homeMsgBean.setLastModifiedDate(messageModle.getLastModifiedDate());
                                                homeMsgBean.setChecked(false);
                                                homeMsgBeans.add(homeMsgBean);
                                            }else {
                                                homeMsgBean = new HomeMsgBean();
                                                homeMsgBean.setType(MessageHomeAdapter.TYPE_CONTACT);
                                                homeMsgBean.setUserId(messageModle.getUserId());
                                                homeMsgBean.setName(messageModle.getName());
                                                homeMsgBean.setAvatarUrl(messageModle.getAvatarUrl());
                                                // Chat time is only copied when present, so a null
                                                // leaves the bean's own default.
                                                if (messageModle.getChatTime() != null) {
                                                    homeMsgBean.setChatTime(messageModle.getChatTime());
                                                }
                                                homeMsgBean.setTop(messageModle.isIsTop());
                                                homeMsgBean.setMsgType(messageModle.getMsgType());
                                                homeMsgBean.setChatText(messageModle.getChatText());
                                                homeMsgBean.setImId(messageModle.getImId());
                                                homeMsgBean.setId(messageModle.getId());
                                                homeMsgBean.setChatType(messageModle.getChatType());
                                                homeMsgBean.setToUserId(messageModle.getToUserId());
                                                homeMsgBean.setLastModifiedDate(messageModle.getLastModifiedDate());
                                                homeMsgBean.setChecked(false);
                                                homeMsgBeans.add(homeMsgBean);
                                            }
                                        }
                                    }
                                    // The cache is fully replaced: the table is cleared, then
                                    // every parsed bean is inserted in one transaction.
                                    // upDateConversation reads the rows back from here, not from
                                    // homeMsgBeans.
                                    msgBeanDao.deleteAll();
                                    msgBeanDao.insertInTx(homeMsgBeans);
                                    // Merges unread counts, last text and time from the chat SDK
                                    // into the cached rows and shows them.
                                    lists = loadConversationList();
                                    upDateConversation(lists);
                                    // Every successful reload ends in normal (non-edit) mode with
                                    // all checks cleared.
                                    isEditable=false;
                                    messageHomeAdapter.setIsEditable(isEditable);
                                    initVisible(isEditable);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ErrorResponse response_body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response_body != null) {
                                    showToast(response_body.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Network failures only dismiss the loading indicator; the list keeps
                            // its previous contents.
                            super.onError(response);
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here refreshes the list each time the screen returns to the front, for
        // example after a chat or the move screen closes.
        getData();
    }

    /**
     * Shows the edit title bar and footer and hides the normal title when visible is true, or the
     * reverse. In both directions it clears every check, resets both selection flags and restores
     * the select-all label.
     */
    public void initVisible(boolean visible){
        bianjiTitelRl.setVisibility(visible?View.VISIBLE:View.GONE);
        bianjiFootLay.setVisibility(visible?View.VISIBLE:View.GONE);
        titleLay.setVisibility(visible?View.GONE:View.VISIBLE);
        for (int i=0;i<oldMsgBeans.size();i++){
            oldMsgBeans.get(i).setIsChecked(false);
        }
        haschose=false;
        isquanxian=false;
        bianjiTitelTvQuanxuan.setText("全选");
        // A full refresh is needed because every row's checkbox state may have changed.
        messageHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new popup below the scan icon with two actions: enter batch edit mode, or go to the
     * group-chat creation screen.
     */
    public void showPhotoPop() {

        View inflate1 = LayoutInflater.from(this).inflate(R.layout.alert_xingyuan_filder_lay, null);
        TextView tvUp = inflate1.findViewById(R.id.plbianji);

        // Enters edit mode; initVisible swaps the bars and clears any earlier checks.
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                isEditable=true;
                messageHomeAdapter.setIsEditable(isEditable);
                initVisible(isEditable);
            }
        });

        TextView zdlsxx = inflate1.findViewById(R.id.creat_group_chat);
        // Closes the popup before leaving for the group-chat creation screen.
        zdlsxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetPhotoPop.dismiss();
                XinyuanYijianqunliaoActivity.tothis(MessageWorkGroupActivity.this);
            }
        });

        mSetPhotoPop = new PopupWindow(this);
        // A background drawable is set together with focusable and outside-touchable so that taps
        // outside close the popup.
        mSetPhotoPop.setBackgroundDrawable(new BitmapDrawable());
        mSetPhotoPop.setFocusable(true);
        mSetPhotoPop.setTouchable(true);
        mSetPhotoPop.setOutsideTouchable(true);
        mSetPhotoPop.setContentView(inflate1);
        mSetPhotoPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shifted 17dp upward so the popup overlaps the bottom of the icon.
        mSetPhotoPop.showAsDropDown(ivScan, -0, -PixelTool.dpToPx(this, 17));
        mSetPhotoPop.update();

    }

    /**
     * Handles the buttons inside a row. Only contact rows react, so child clicks on folder rows do
     * nothing. The row body toggles a check in edit mode or opens a chat otherwise; btnTop pins,
     * btnUnRead moves and btnDelete deletes one item.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItemViewType(position) == MessageHomeAdapter.TYPE_CONTACT) {
            // In edit mode the check is toggled on oldMsgBeans at the same position, then the move
            // button state is recomputed.
            if (view.getId() == R.id.ll_title) {
                if (isEditable){
                    oldMsgBeans.get(position).setIsChecked(!oldMsgBeans.get(position).getIsChecked());
                    messageHomeAdapter.notifyItemChanged(position);
                    yidongState();
                }else {
                    // Chat type 2 opens a multi-person chat keyed by the group's IM id. Any other
                    // value opens a one-to-one chat whose "id" extra is the other user's id as
                    // text.
                    if (((HomeMsgBean) adapter.getItem(position)).getChatType() == 2) {//多人
                        Intent intent = new Intent(MessageWorkGroupActivity.this, ChatActivity.class);
                        intent.putExtra("userId", ((HomeMsgBean) adapter.getItem(position)).getImId());
                        intent.putExtra("chatType", 2);//多人
                        intent.putExtra("token", token);
                        intent.putExtra("myPic", myPic);
                        intent.putExtra("id", ((HomeMsgBean) adapter.getItem(position)).getId());
                        intent.putExtra("istop", ((HomeMsgBean) adapter.getItem(position)).isTop());
                        intent.putExtra("yourPic", ((HomeMsgBean) adapter.getItem(position)).getAvatarUrl());
                        intent.putExtra("groupname", ((HomeMsgBean) adapter.getItem(position)).getName());
                        startActivity(intent);
                    } else {//单人
                        Intent intent = new Intent(MessageWorkGroupActivity.this, ChatActivity.class);
                        intent.putExtra("userId", ((HomeMsgBean) adapter.getItem(position)).getImId());
                        intent.putExtra("id", "" + ((HomeMsgBean) adapter.getItem(position)).getToUserId());
                        intent.putExtra("username", ((HomeMsgBean) adapter.getItem(position)).getName());
                        intent.putExtra("token", token);
                        intent.putExtra("myPic", myPic);
                        intent.putExtra("yourPic", ((HomeMsgBean) adapter.getItem(position)).getAvatarUrl());
                        startActivity(intent);
                    }

                    HomeMsgBean homeMsgBean = (HomeMsgBean) adapter.getItem(position);
                    // A refresh with the bean as payload updates only this row.
                    messageHomeAdapter.notifyItemChanged(position,homeMsgBean);
                }

            } else if (view.getId() == R.id.btnTop) {
                //置顶
                try {
                    // The PUT carries no body; the path ends in the row's id, for example
                    // .../middle/12.
                    OkGo.<String>put("https://im.example/api/app/middle/" + ((HomeMsgBean) adapter.getItem(position)).getId())
                            .headers("Authorization",token)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissLoading();
                                    if (response.code() == 200) {
                                        // A successful pin re-runs the resume path, which calls
                                        // getData, so the list is refetched with the new ordering
                                        // from the server.
                                        onResume();
                                    } else {
                                        dismissLoading();
                                        ErrorResponse response_body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                        if (response_body != null) {
                                            showToast(response_body.getMessage());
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

            } else if (view.getId() == R.id.btnUnRead) {
                //移动
                messageHomeAdapter.notifyItemChanged(position);
                // Builds a one-element id array, for example [12], and starts the same
                // target-picker screen that the batch move uses, with request code 10003.
                JSONArray jsonArray=new JSONArray();
                jsonArray.put(((HomeMsgBean)adapter.getItem(position)).getId());
                Intent intent=new Intent();
                intent.putExtra("ParentId",0);
                intent.putExtra("FolderIds",jsonArray.toString());
                intent.putExtra("TypeId",10);
                intent.setClass(MessageWorkGroupActivity.this, ChoseNoticeActivity.class);
                startActivityForResult(intent,10003);

            } else if (view.getId() == R.id.btnDelete) {
                // A local dialog is used here; it is separate from the backDialog field used by
                // the batch delete.
                Dialog backDialog=new Dialog(MessageWorkGroupActivity.this);
                LayoutInflater inflater=LayoutInflater.from(MessageWorkGroupActivity.this);
                // The transparent window background lets the dialog_exit layout supply its own
                // shape.
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View view1=inflater.inflate(R.layout.dialog_exit,null);
                TextView diaTitle=view1.findViewById(R.id.title);
                diaTitle.setText("确认删除？");
                TextView cancal=view1.findViewById(R.id.cancal);
                TextView use=view1.findViewById(R.id.submit);


                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("FolderType", 10);
                            // MiddleIds is a one-element array with this row's id; FolderType 10
                            // is the same value the batch delete sends.
                            jsonObject.put("MiddleIds",new JSONArray().put(((HomeMsgBean)adapter.getItem(position)).getId()));
                            OkGo.<String>post("https://im.example/api/app/middle/delete")
                                    .upJson(jsonObject)
                                    .headers("Authorization",token)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            if (response.code() == 200) {
                                                // On success only the adapter row at the captured
                                                // position is removed; the DB cache is rebuilt on
                                                // the next getData.
                                                messageHomeAdapter.remove(position);
                                            } else {
                                                ErrorResponse response_body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                                if (response_body != null) {
                                                    showToast(response_body.getMessage());
                                                }
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                backDialog.setContentView(view1);
                // Touching outside does not close the dialog; only the two buttons do.
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();

            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_scan})
    public void onViewClicked2(View view) {
        // Toolbar actions: back closes the screen, menu opens the drawer through MyActivity, and
        // scan shows the action popup.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.iv_scan:
                showPhotoPop();
                break;
        }
    }

    /**
     * Any MessageEvent triggers a re-merge of local conversation data into the cached rows,
     * without a server request.
     */
    @Subscriber
    public void updateChannel1(MessageEvent messageEvent) {
        lists = loadConversationList();
        upDateConversation(lists);
    }

    /**
     * Rebuilds the visible list from the DB cache and overlays fresh conversation data onto rows
     * whose IM id matches a conversation. Reloading from the DB creates new bean objects, so any
     * check states on the previous list are discarded.
     */
    private void upDateConversation(List<EMConversation> conversationList) {
        oldMsgBeans = msgBeanDao.loadAll();
        newMsgBeans = new ArrayList<>();
        updateMsgBeans = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); i++) {
            conversation = conversationList.get(i);
            newMsgBean=new HomeMsgBean();
            // These values come from the conversation itself; the list passed in only holds
            // conversations that have a last message.
            unreadCount = conversation.getUnreadMsgCount();
            conversationId = conversation.conversationId();
            msgTime = DateFormat.changeToString(new Date(conversation.getLastMessage().getMsgTime()));
            content = "";
            // The preview text depends on the last message type. Text is shown as is, unless it
            // starts with "[" and is then replaced by a bracketed placeholder. Images and voice
            // get their own placeholders, and any other type leaves the preview empty.
            if (conversation.getLastMessage().getType() == EMMessage.Type.TXT) {
                content = ((EMTextMessageBody) conversation.getLastMessage().getBody()).getMessage();
                if (content.startsWith("[")) {
                    content = "[表情]";
                }
            } else if (conversation.getLastMessage().getType() == EMMessage.Type.IMAGE) {
                content = "[图片]";
            } else if (conversation.getLastMessage().getType() == EMMessage.Type.VOICE) {
                content = "[语音]";
            }
            newMsgBean.setType(MessageHomeAdapter.TYPE_CONTACT);
            newMsgBean.setImId(conversationId);
            newMsgBean.setMsgCount(unreadCount);
            newMsgBean.setChatText(content);
            newMsgBean.setChatTime(msgTime);
            newMsgBeans.add(newMsgBean);

        }

        // Nested match by IM id. Rows with a null IM id, such as folders, are skipped, and rows
        // with no matching conversation keep their cached values. For example, a row with IM id
        // "abc" and a conversation "abc" with 3 unread messages leaves the row with count 3. If
        // several conversations match, the last one wins.
        for (int i=0;i<oldMsgBeans.size();i++){
            if (oldMsgBeans.get(i).getImId()!=null){
                for (int j=0;j<newMsgBeans.size();j++){
                    if (oldMsgBeans.get(i).getImId().equals(newMsgBeans.get(j).getImId())){
                        oldMsgBeans.get(i).setChatText(newMsgBeans.get(j).getChatText());
                        oldMsgBeans.get(i).setMsgCount(newMsgBeans.get(j).getMsgCount());
                        oldMsgBeans.get(i).setChatTime(newMsgBeans.get(j).getChatTime());
                    }
                }
            }
        }

        // The adapter now shows oldMsgBeans itself, which is why click positions can index
        // straight into it.
        messageHomeAdapter.setNewData(oldMsgBeans);
    }



    /**
     * load conversation list
     *
     * @return conversations sorted by the time of their last message, newest first
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // snapshot the last message time of every non-empty conversation while holding the map lock
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Only conversations with at least one loaded message are kept, so every entry has
                // a last message whose time is read here and again in upDateConversation.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // A sorting failure is only printed; the list is then used in whatever order it is in.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Strips the timestamps, keeping the sorted order.
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }



    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in descending order of time: it returns 1 when the second item is newer, so times
        // 100 and 200 end up as 200 first. Equal Long values compare as 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @OnClick({R.id.bianji_titel_iv_back, R.id.bianji_titel_tv_quanxuan, R.id.bianji_foot_lay_sc, R.id.bianji_foot_lay_yd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bianji_titel_iv_back:
                isEditable=false;
                messageHomeAdapter.setIsEditable(isEditable);
                initVisible(isEditable);
                break;
            case R.id.bianji_titel_tv_quanxuan:
                // Select all flips the flag and applies it to every row, folders included. The
                // label is switched, and the move button is re-checked because selected folders
                // disable it.
                isquanxian=!isquanxian;
                for (int i=0;i<oldMsgBeans.size();i++){
                    oldMsgBeans.get(i).setIsChecked(isquanxian);
                }
                messageHomeAdapter.notifyDataSetChanged();
                bianjiTitelTvQuanxuan.setText(isquanxian?"取消全选":"全选");
                yidongState();
                break;
            case R.id.bianji_foot_lay_sc:
                // The scan stops at the first checked row; with nothing checked a prompt is shown
                // instead of the confirmation dialog.
                haschose=false;
                for (int j=0;j<oldMsgBeans.size();j++){
                    if (oldMsgBeans.get(j).isChecked()){
                        haschose=true;
                        break;
                    }
                }

                if (haschose){

                    backDialog=new Dialog(MessageWorkGroupActivity.this);
                    LayoutInflater inflater=LayoutInflater.from(MessageWorkGroupActivity.this);
                    backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    View view1=inflater.inflate(R.layout.dialog_exit,null);
                    TextView diaTitle=view1.findViewById(R.id.title);
                    diaTitle.setText("确认删除？");
                    TextView cancal=view1.findViewById(R.id.cancal);
                    TextView use=view1.findViewById(R.id.submit);


                    cancal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();
                        }
                    });
                    use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backDialog.dismiss();

                            // The actual deletion runs only after the user confirms.
                            deletePersionMore();

                        }
                    });

                    backDialog.setContentView(view1);
                    backDialog.setCanceledOnTouchOutside(false);
                    backDialog.show();

                }else {
                    ToastUtils.show("请选择你要删除的文件");
                }

                break;
            case R.id.bianji_foot_lay_yd:
                // Same check as delete. With a selection, the checked ids are collected in list
                // order, for example rows 0 and 2 give [id0,id2], and the target-picker screen is
                // started with request code 10003.
                haschose=false;
                for (int j=0;j<oldMsgBeans.size();j++){
                    if (oldMsgBeans.get(j).isChecked()){
                        haschose=true;
                        break;
                    }
                }

                if (haschose){
                    JSONArray jsonArray=new JSONArray();
                    for (int i=0;i<oldMsgBeans.size();i++){
                        if (oldMsgBeans.get(i).isChecked()){
                            jsonArray.put(oldMsgBeans.get(i).getId());
                        }
                    }
                    Intent intent=new Intent();
                    intent.putExtra("ParentId",0);
                    intent.putExtra("TypeId",10);
                    intent.putExtra("FolderIds",jsonArray.toString());
                    intent.setClass(MessageWorkGroupActivity.this, ChoseNoticeActivity.class);
                    startActivityForResult(intent,10003);
                }else {
                    ToastUtils.show("请选择你要移动的文件");
                }

                break;
        }
    }

    /**
     * Deletes every checked row. It records each checked position in ascending order together with
     * its id, posts all ids in a single request, and only when the body is exactly "true" removes
     * the rows from the DB and then from the adapter.
     */
    private void deletePersionMore() {
        try {
            showLoading();
            // The positions are collected in ascending order, which the shifted removal below
            // depends on.
            List<Integer> indexs=new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            for (int i=0;i<oldMsgBeans.size();i++){
                if (oldMsgBeans.get(i).isChecked()){
                    jsonArray.put(oldMsgBeans.get(i).getId());
                    indexs.add(i);
                }
            }
            JSONObject jsonObject = new JSONObject();
            // The body holds FolderType 10 and all selected ids, for example
            // {"FolderType":10,"MiddleIds":[4,9]}.
            jsonObject.put("FolderType", 10);
            jsonObject.put("MiddleIds",jsonArray);
            OkGo.<String>post("https://im.example/api/app/middle/delete")
                    .upJson(jsonObject)
                    .headers("Authorization",token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoading();
                            if (response.code() == 200) {
                                if ("true".equals(response.body())) {
                                    haschose=false;
                                    // The DB deletes run before any adapter removal because they
                                    // look rows up by their original positions in oldMsgBeans,
                                    // which the removal loop shifts.
                                    for (int j=0;j<indexs.size();j++){
                                        msgBeanDao.queryBuilder().where(HomeMsgBeanDao.Properties.Id.eq(oldMsgBeans.get(indexs.get(j)).getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                                    }
                                    // each earlier removal shifts the following positions down by one
                                    for (int j=0;j<indexs.size();j++){
                                        // For example, positions [1,4] remove position 1 and then
                                        // position 3.
                                        messageHomeAdapter.remove(indexs.get(j)-j);
                                    }
                                    // Recomputes the move button state for the rows that remain
                                    // checked.
                                    yidongState();
                                }
                            } else {
                                dismissLoading();
                                ErrorResponse response_body = new Gson().fromJson(response.body(), ErrorResponse.class);
                                if (response_body != null) {
                                    showToast(response_body.getMessage());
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



    /**
     * Disables and greys out the move button while any checked row is a folder, and enables it
     * with the accent colour otherwise. For example, one checked folder among three checked
     * contacts still disables it, while no checked rows at all leaves it enabled.
     */
    private void yidongState(){
        boolean  hasFile=false;
        for (int i=0;i<oldMsgBeans.size();i++){
            if (oldMsgBeans.get(i).getType()==MessageHomeAdapter.TYPE_FILE&&oldMsgBeans.get(i).isChecked()){
                hasFile=true;
                break;
            }
        }
        if (hasFile){
            bianjiFootLayYd.setTextColor(Color.parseColor("#999999"));
            bianjiFootLayYd.setEnabled(false);
        }else {
            bianjiFootLayYd.setTextColor(Color.parseColor("#3979D3"));
            bianjiFootLayYd.setEnabled(true);
        }
    }



}
