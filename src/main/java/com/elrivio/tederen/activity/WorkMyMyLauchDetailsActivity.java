/*
 * Shows one approval flow fetched by the Intent's "id" extra and lets the user act on it. initData
 * GETs the flow, parses it into myLauchDetailsModle, builds a view for each form field, lists the
 * approval nodes, and shows one action bar picked from a role key (type) and the flow state.
 * Action buttons either send a POST or DELETE to a flow action endpoint or open another screen
 * with request code 10002. A RESULT_OK coming back from such a screen, or from a successful
 * action, makes this screen set RESULT_OK and finish. Most handlers read myLauchDetailsModle, so
 * they need the initial GET to have succeeded, and every request is tagged with the activity so
 * onDestroy can cancel it.
 */
package com.elrivio.tederen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huiyi.HuiyijiyaoDetailsActivity;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.work.WorkDetailsChongxingtijiaoActivity;
import com.elrivio.tederen.activity.work.adapter.FJListDetalsNewAdapter;
import com.elrivio.tederen.activity.work.adapter.MyLauchSPRAdapter;
import com.elrivio.tederen.activity.work.model.MyLauchDetailsModle;
import com.elrivio.tederen.activity.work.model.StateFBModle;
import com.elrivio.tederen.activity.work.model.XiazaiModle;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.GlideSimpleLoader;
import com.elrivio.tederen.utils.TranslucentStatusUtil;
import com.elrivio.tederen.widget.PortraitView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the Intent extras "id", "type", "iszf" and "isFQRK". The id is put into request URLs as it
 * stands, and the share button also parses it with Integer.parseInt, so it has to be a numeric
 * string for sharing to work.
 */
public class WorkMyMyLauchDetailsActivity extends MyActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.fl_tittle)
    LinearLayout flTittle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.head_pic)
    PortraitView headPic;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sqname)
    TextView sqname;
    @BindView(R.id.content_lay)
    LinearLayout contentLay;
    @BindView(R.id.file_lay)
    LinearLayout fileLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_upcan)
    RelativeLayout rlUpcan;
    @BindView(R.id.rl_xcjl)
    RelativeLayout rlXcjl;
    @BindView(R.id.rl_agree)
    RelativeLayout rlAgree;
    @BindView(R.id.rl_reject)
    RelativeLayout rlReject;
    @BindView(R.id.ll_my_approval_ready)
    LinearLayout llMyApprovalReady;
    @BindView(R.id.spbh)
    TextView spbh;
    @BindView(R.id.szbm)
    TextView szbm;
    @BindView(R.id.tjsj)
    TextView tjsj;
    @BindView(R.id.csr)
    TextView csr;
    @BindView(R.id.rl_xcjl_dd)
    RelativeLayout rlXcjldd;
    @BindView(R.id.ll_my_approval_uphui)
    LinearLayout llMyApprovalUphui;
    @BindView(R.id.my_launch_approval_cx)
    RelativeLayout myLaunchApprovalCx;
    @BindView(R.id.my_launch_approval_cb)
    RelativeLayout myLaunchApprovalCb;
    @BindView(R.id.my_launch_approval_xz)
    RelativeLayout myLaunchApprovalXz;
    @BindView(R.id.my_launch_approval_sh_and_ready)
    LinearLayout myLaunchApprovalShAndReady;
    @BindView(R.id.my_launch_approval_reject_cxtj)
    RelativeLayout myLaunchApprovalRejectCxtj;
    @BindView(R.id.my_launch_approval_reject_and_agree)
    LinearLayout myLaunchApprovalRejectAndAgree;
    @BindView(R.id.my_launch_approval_cxtj)
    RelativeLayout myLaunchApprovalCxtj;
    /**
     * Bottom sheet that showSharedDialog builds again on each call; its click listeners dismiss
     * whatever dialog this field holds at click time.
     */
    Dialog bottomDialog;
    Dialog upcanDialog;
    Dialog cbDialog;
    /**
     * Shared by the my_launch_approval_cx and rl_cxsh confirmations; each click replaces the
     * reference, and the button listeners dismiss the current one.
     */
    Dialog cxDialog;
    Dialog cxtjDialog;
    Dialog cxtjDialog2;
    MyLauchSPRAdapter adapter;
    /**
     * Has no initializer, so it stays null until the GET in initData parses successfully; click
     * handlers that call its getters rely on that having happened.
     */
    MyLauchDetailsModle myLauchDetailsModle;
    /**
     * Role key, either "fq", "sp" or "cs". It starts from the "type" extra and can be overwritten
     * once the flow arrives, as initData's onSuccess shows.
     */
    String type = "";
    ImageWatcherHelper iwHelper;
    /**
     * These three fields are reassigned for each Attachment form field. Every such field fills its
     * list from the same getFlowAttachments() data, so all of them hold the same items.
     */
    RecyclerView fjrecyc;
    FJListDetalsNewAdapter fjadapter;
    List<MyLauchDetailsModle.FlowAttachmentsBean> fjDatas;
    /**
     * The flow id. It is used in the GET and DELETE URLs and as FlowId for the download, wait,
     * remind and reAdd requests, while the meeting and cancelMeeting requests send getTodoId()
     * instead.
     */
    String id;
    @BindView(R.id.sh_transfer)
    RelativeLayout shTransfer;
    @BindView(R.id.transfer)
    RelativeLayout transfer;
    @BindView(R.id.rl_cxsh)
    RelativeLayout rlCxsh;

    /**
     * Starts the screen with no extras, so in initData getStringExtra("id") and
     * getStringExtra("type") return null and the boolean extras fall back to their defaults.
     */
    public static void tothis(Context context) {
        Intent intent = new Intent(context, WorkMyMyLauchDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_my_lauch_details;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Backs full-screen image viewing; onBackPressed asks it first so that back can close a
        // viewer before it closes the activity.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());
        // Applies the translucent status bar handling to the title bar container.
        TranslucentStatusUtil.initState(this, flTittle);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is only a starting value, because the response handler below may replace it.
        type = getIntent().getStringExtra("type");
        // Every path out of the request callback calls dismissLoading, so the spinner shown here
        // always has a matching close.
        showLoading();
        id = getIntent().getStringExtra("id");
        // The request is tagged with the activity so that onDestroy's cancelTag(this) can drop it
        // if the screen closes before the reply arrives.
        GetRequest<String> stringPostRequest = OkGo.<String>get("https://app.example/api/app/flow/" + id)
                .tag(this)
                .headers("Authorization", token);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a 200 reply is parsed as the flow. Any other code is read as an
                // ErrorResponse, and its message is shown if parsing yields an object.
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    try {
                        // The whole view build sits in one try, so an exception anywhere, such as
                        // a getter returning a null list, dismisses the loading spinner and leaves
                        // the rest of the screen unfilled.
                        myLauchDetailsModle = gson.fromJson(response.body(), MyLauchDetailsModle.class);
                        ivType.setVisibility(View.VISIBLE);
                        // With "iszf" absent or true, the role comes from the reply instead of the
                        // Intent. For example, state "Checking" gives "sp"; any other state gives
                        // "fq" when isAdmin() is true and "cs" when it is false.
                        if (getIntent().getBooleanExtra("iszf", true)) {
                            if ("Checking".equals(myLauchDetailsModle.getState())) {
                                type = "sp";
                            } else {
                                if (myLauchDetailsModle.isAdmin()) {
                                    type = "fq";
                                } else {
                                    type = "cs";
                                }
                            }
                        }
                        // Checked after the block above, so "isFQRK"=true forces "fq" whatever the
                        // state and whatever "iszf" decided.
                        if (getIntent().getBooleanExtra("isFQRK", false)) {
                            type = "fq";
                        }
                        // The "fq" branch looks at getFlowState(). Only "Checked" and "Denied"
                        // show the reject/agree bar, and "Checked" also hides its
                        // my_launch_approval_reject_cxtj button. "Meeting", "Wait" and any other
                        // state all show the same bar.
                        if ("fq".equals(type)) {
                            if ("Meeting".equals(myLauchDetailsModle.getFlowState())) {
                                myLaunchApprovalShAndReady.setVisibility(View.VISIBLE);
                            } else if ("Checked".equals(myLauchDetailsModle.getFlowState())) {
                                myLaunchApprovalRejectAndAgree.setVisibility(View.VISIBLE);
                                myLaunchApprovalRejectCxtj.setVisibility(View.GONE);
                            } else if ("Denied".equals(myLauchDetailsModle.getFlowState())) {
                                myLaunchApprovalRejectAndAgree.setVisibility(View.VISIBLE);
                            } else if ("Wait".equals(myLauchDetailsModle.getFlowState())) {
                                myLaunchApprovalShAndReady.setVisibility(View.VISIBLE);
                            } else {
                                myLaunchApprovalShAndReady.setVisibility(View.VISIBLE);
                            }
                        } else if ("sp".equals(type)) {
                            //待审批 展示；已通过和已驳回不展示操作
                            if ("Meeting".equals(myLauchDetailsModle.getState())) {
                                // "Meeting" shows the whole llMyApprovalUphui bar with all of its
                                // buttons.
                                llMyApprovalUphui.setVisibility(View.VISIBLE);
                            } else if (!"Checked".equals(myLauchDetailsModle.getState())
                                    && !"Denied".equals(myLauchDetailsModle.getState())) {
                                // Reached only when the state is neither "Meeting", "Checked" nor
                                // "Denied". "Wait" reuses the same bar but hides the rl_xcjl_dd
                                // and rl_cxsh buttons, and every other state shows the ready bar.
                                if ("Wait".equals(myLauchDetailsModle.getState())) {
                                    llMyApprovalUphui.setVisibility(View.VISIBLE);
                                    rlXcjldd.setVisibility(View.GONE);
                                    rlCxsh.setVisibility(View.GONE);
                                } else {
                                    llMyApprovalReady.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // The status icon always follows getFlowState(), whatever the role: one
                        // image for "Checked", one for "Denied", and a third for every other
                        // value.
                        if ("Checked".equals(myLauchDetailsModle.getFlowState())) {
                            ivType.setImageResource(R.mipmap.resovalseccesful);
                        } else if ("Denied".equals(myLauchDetailsModle.getFlowState())) {
                            ivType.setImageResource(R.mipmap.refuse);
                        } else {
                            ivType.setImageResource(R.mipmap.witerresoval);
                        }
                        headPic.setup(Glide.with(WorkMyMyLauchDetailsActivity.this), myLauchDetailsModle.getAvatarUrl());
                        title.setText(myLauchDetailsModle.getName());
                        // The title bar and the applicant line both show getName().
                        sqname.setText(myLauchDetailsModle.getName());

                        // Each form field is rendered by its type string. Text, Number, Currency,
                        // DateTime and Radio go into contentLay with the one-line layout;
                        // TextArea, Picture and Attachment go into fileLay. A type matching none
                        // of these adds no view, and each view is tagged with its field index.
                        for (int i = 0; i < myLauchDetailsModle.getFormFields().size(); i++) {
                            if (myLauchDetailsModle.getFormFields().get(i).getType().equals("Text")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_tv, null);
                                // This local TextView hides the activity's title field inside this
                                // block only.
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                view.setTag(i);
                                contentLay.addView(view);
                            } else if (myLauchDetailsModle.getFormFields().get(i).getType().equals("TextArea")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_motv, null);
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                view.setTag(i);
                                fileLay.addView(view);
                            } else if (myLauchDetailsModle.getFormFields().get(i).getType().equals("Number")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_tv, null);
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                // Number appends the unit to the value by plain string
                                // concatenation; for example, value "12" with unit "kg" shows
                                // "12kg".
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue() + myLauchDetailsModle.getFormFields().get(i).getUnit());
                                view.setTag(i);
                                contentLay.addView(view);
                            } else if (myLauchDetailsModle.getFormFields().get(i).getType().equals("Currency")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_tv, null);
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                // Currency appends a fixed suffix, so value "350" shows as "350元".
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue() + "元");
                                view.setTag(i);
                                contentLay.addView(view);
                            }else if(myLauchDetailsModle.getFormFields().get(i).getType().equals("DateTime")){
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_tv, null);
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                view.setTag(i);
                                contentLay.addView(view);
                            }else if(myLauchDetailsModle.getFormFields().get(i).getType().equals("Radio")){
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_tv, null);
                                TextView title = view.findViewById(R.id.title);
                                TextView text = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                text.setText(myLauchDetailsModle.getFormFields().get(i).getValue());
                                view.setTag(i);
                                contentLay.addView(view);
                            }else if (myLauchDetailsModle.getFormFields().get(i).getType().equals("Picture")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_my_lauch_tv_pic, null);
                                TextView title = view.findViewById(R.id.title);
                                ImageView image = view.findViewById(R.id.content);
                                title.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());
                                // The field value is handed straight to Glide as the image source.
                                Glide.with(WorkMyMyLauchDetailsActivity.this).load(myLauchDetailsModle.getFormFields().get(i).getValue()).into(image);
                                image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });
                                view.setTag(i);
                                fileLay.addView(view);
                            } else if (myLauchDetailsModle.getFormFields().get(i).getType().equals("Attachment")) {
                                View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.view_work_fujian, null);
                                // This local TextView hides the String field type inside this
                                // block; the role key itself is not changed here.
                                TextView type = view.findViewById(R.id.title);
                                type.setText(myLauchDetailsModle.getFormFields().get(i).getLabel());

                                // Focus is turned off for the nested list, and it scrolls
                                // horizontally.
                                fjrecyc = view.findViewById(R.id.recyclerView);
                                fjrecyc.setFocusable(false);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(WorkMyMyLauchDetailsActivity.this);
                                // 设置布局管理器
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                fjrecyc.setLayoutManager(layoutManager);
                                // 设置Adapter
                                fjDatas = new ArrayList<>();
                                // The items come from the flow-level getFlowAttachments() list,
                                // not from this field's value; the list is copied into a new
                                // ArrayList that the adapter holds.
                                fjDatas.addAll(myLauchDetailsModle.getFlowAttachments());
                                fjadapter = new FJListDetalsNewAdapter(fjDatas);
                                fjadapter.openLoadAnimation();
                                // Clicks are routed by getSoureTypeId(). A value outside the
                                // listed cases matches no case and does nothing, and the index
                                // argument picks the item in fjDatas.
                                fjadapter.setonitemlisner(new FJListDetalsNewAdapter.onitemlisner() {
                                    @Override
                                    public void toDetails(int i, ImageView imageView, int index) {
                                        /*
                                         * 300 文件预览
                                         * 400 会议纪要
                                         * 1 文章
                                         * 2 小组话题
                                         * 4 笔记
                                         * 5 通知
                                         * 6 站内信
                                         * */
                                        switch (fjDatas.get(index).getSoureTypeId()) {

                                            case 300:
                                                // For a file preview, a non-empty minUrl sends type
                                                // 1 together with minUrl; otherwise type 0 is sent
                                                // without it. Both open OpenDomnYuLanActivity with
                                                // the url and title.
                                                if (!fjDatas.get(index).getMinUrl().equals("")) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("url", fjDatas.get(index).getUrl());
                                                    intent.putExtra("type", 1);
                                                    intent.putExtra("minUrl", fjDatas.get(index).getMinUrl());
                                                    intent.putExtra("title", fjDatas.get(index).getTitle());
                                                    intent.setClass(WorkMyMyLauchDetailsActivity.this, OpenDomnYuLanActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("url", fjDatas.get(index).getUrl());
                                                    intent.putExtra("type", 0);
                                                    intent.putExtra("title", fjDatas.get(index).getTitle());
                                                    intent.setClass(WorkMyMyLauchDetailsActivity.this, OpenDomnYuLanActivity.class);
                                                    startActivity(intent);
                                                }
                                                break;

                                            // The remaining cases each open a details screen,
                                            // passing getSoureId() as "id": 400 opens
                                            // HuiyijiyaoDetailsActivity, 1 ArticleDetailsActivity,
                                            // 2 XiaozuHuatiDetailsActivity, 4 BijiDetailsActivity,
                                            // 5 NoticeDetailsActivity and 6
                                            // ZhanneixinDetailsActivity.
                                            case 400:
                                                Intent intent24 = new Intent(WorkMyMyLauchDetailsActivity.this, HuiyijiyaoDetailsActivity.class);
                                                intent24.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent24);
                                                break;
                                            case 1:
                                                Intent intent1 = new Intent(WorkMyMyLauchDetailsActivity.this, ArticleDetailsActivity.class);
                                                intent1.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent1);
                                                break;
                                            case 2:
                                                Intent intent21 = new Intent(WorkMyMyLauchDetailsActivity.this, XiaozuHuatiDetailsActivity.class);
                                                intent21.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent21);
                                                break;
                                            case 4:
                                                Intent intent4 = new Intent(WorkMyMyLauchDetailsActivity.this, BijiDetailsActivity.class);
                                                intent4.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent4);
                                                break;
                                            case 5:
                                                Intent intent5 = new Intent(WorkMyMyLauchDetailsActivity.this, NoticeDetailsActivity.class);
                                                intent5.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent5);
                                                break;
                                            case 6:
                                                Intent intent6 = new Intent(WorkMyMyLauchDetailsActivity.this, ZhanneixinDetailsActivity.class);
                                                intent6.putExtra("id", fjDatas.get(index).getSoureId());
                                                startActivity(intent6);
                                                break;
                                        }
                                    }
                                });
                                fjrecyc.setAdapter(fjadapter);

                                view.setTag(i);
                                fileLay.addView(view);
                                // The attachment block is still added to fileLay, but it is hidden
                                // when there are no attachments, so its label does not appear
                                // alone.
                                if(myLauchDetailsModle.getFlowAttachments().size()==0){
                                    view.setVisibility(View.GONE);
                                }
                            }
                        }
                        spbh.setText(myLauchDetailsModle.getNo());
                        szbm.setText(myLauchDetailsModle.getDepartmentName());
                        tjsj.setText(myLauchDetailsModle.getCreatedDate());
                        // getCarbonCopies() is appended to the label through string concatenation.
                        csr.setText("抄送人：" + myLauchDetailsModle.getCarbonCopies());
                        // The nodes are copied into a new list and the last one is flagged with
                        // setIslast(true). The size check avoids get(-1) when there are no nodes.
                        List<MyLauchDetailsModle.NodesBean> list = new ArrayList<>();
                        list.addAll(myLauchDetailsModle.getNodes());
                        if (list.size() > 0) {
                            list.get(list.size() - 1).setIslast(true);
                        }
                        recyclerView.setFocusable(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(WorkMyMyLauchDetailsActivity.this));
                        adapter = new MyLauchSPRAdapter(list);
                        recyclerView.setAdapter(adapter);
                        // The spinner closes only after every view has been built, so a partly
                        // built screen never shows without it.
                        dismissLoading();
                    } catch (Exception e) {
                        dismissLoading();
                        e.printStackTrace();
                    }

                } else {
                    dismissLoading();
                    ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                    if (errorResponse != null) {
                        showToast(errorResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure only closes the spinner; the user sees no message.
                super.onError(response);
                dismissLoading();
            }
        });
    }

    /**
     * One handler serves every bound button and chooses by view id. Apart from back, menu and
     * share, each branch reads myLauchDetailsModle or starts a request that depends on the loaded
     * flow.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.rl_upcan, R.id.rl_agree, R.id.rl_reject, R.id.rl_cxsh, R.id.iv_share, R.id.rl_xcjl, R.id.rl_xcjl_bh, R.id.rl_xcjl_dd,R.id.sh_transfer,R.id.transfer
    ,R.id.my_launch_approval_cx,R.id.my_launch_approval_cb,R.id.my_launch_approval_cxtj,R.id.my_launch_approval_reject_cxtj,R.id.my_launch_approval_xz})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;


            // Asks for confirmation first; only the submit button calls cheXiao, which sends a
            // DELETE for the whole flow.
            case R.id.my_launch_approval_cx:
                cxDialog = new Dialog(this);
                View cxview = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                TextView cxcont = cxview.findViewById(R.id.content);
                cxcont.setText("确定撤销该申请？");
                TextView cancal = cxview.findViewById(R.id.cancal);
                TextView submit = cxview.findViewById(R.id.submit);
                cxDialog.setContentView(cxview);
                cxDialog.show();
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                        cheXiao();
                    }
                });
                break;
            // This branch and my_launch_approval_cxtj behave the same: after confirmation they
            // open WorkDetailsChongxingtijiaoActivity with the process id, the flow id as "fid"
            // and the full model.
            case R.id.my_launch_approval_reject_cxtj:
                cxtjDialog2 = new Dialog(this);
                View cxtjview2 = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                TextView cancal2 = cxtjview2.findViewById(R.id.cancal);
                TextView submit2 = cxtjview2.findViewById(R.id.submit);
                cxtjDialog2.setContentView(cxtjview2);
                cxtjDialog2.show();
                cancal2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog2.dismiss();
                    }
                });
                submit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog2.dismiss();

                        Intent intent = new Intent(WorkMyMyLauchDetailsActivity.this,WorkDetailsChongxingtijiaoActivity.class);
                        // Concatenating with "" turns getProcessId() into a String extra, whatever
                        // its numeric type.
                        intent.putExtra("id",""+myLauchDetailsModle.getProcessId());
                        intent.putExtra("fid",id);
                        Bundle bundle =new Bundle();
                        // putSerializable accepts the model here, so MyLauchDetailsModle is
                        // Serializable; the whole parsed flow travels to the next screen.
                        bundle.putSerializable("data",myLauchDetailsModle);
                        intent.putExtras(bundle);
                        // Request code 10002 means that a RESULT_OK from that screen closes this
                        // one through onActivityResult.
                        startActivityForResult(intent,10002);
                    }
                });
                break;
            case R.id.my_launch_approval_cxtj:
                cxtjDialog = new Dialog(this);
                View cxtjview = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                TextView cancal1 = cxtjview.findViewById(R.id.cancal);
                TextView submit1 = cxtjview.findViewById(R.id.submit);
                cxtjDialog.setContentView(cxtjview);
                cxtjDialog.show();
                cancal1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog.dismiss();
                    }
                });
                submit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxtjDialog.dismiss();

                        Intent intent = new Intent(WorkMyMyLauchDetailsActivity.this,WorkDetailsChongxingtijiaoActivity.class);
                        intent.putExtra("id",""+myLauchDetailsModle.getProcessId());
                        intent.putExtra("fid",id);
                        Bundle bundle =new Bundle();
                        bundle.putSerializable("data",myLauchDetailsModle);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,10002);

                    }
                });

                break;
            // Sends the remind request straight away, with no confirmation dialog.
            case R.id.my_launch_approval_cb:
                chuiBan();
                break;
            case R.id.my_launch_approval_xz:

                xiazai();

                break;
            case R.id.sh_transfer:
                intent = new Intent();
                        intent.setClass(WorkMyMyLauchDetailsActivity.this, WorkApprovalTransferActivity.class);
                        intent.putExtra("uid", myLauchDetailsModle.getUserId());
                        intent.putExtra("TODOID",""+myLauchDetailsModle.getTodoId());
                        startActivityForResult(intent,10002);


                break;
            case R.id.transfer:
                intent = new Intent();
                intent.setClass(WorkMyMyLauchDetailsActivity.this, WorkApprovalTransferActivity.class);
                intent.putExtra("TODOID",""+myLauchDetailsModle.getTodoId());
                intent.putExtra("uid", myLauchDetailsModle.getUserId());
                startActivityForResult(intent,10002);
                break;
            // Sends the meeting request straight away; on success upCan shows a dialog and then
            // closes the screen.
            case R.id.rl_upcan:
                //上报出参
                upCan();
                break;
            // rl_xcjl and rl_agree both open the opinion screen with TYPE=true; rl_reject and
            // rl_xcjl_bh open it with TYPE=false.
            case R.id.rl_xcjl:
                intent = new Intent();
                intent.setClass(WorkMyMyLauchDetailsActivity.this, WorkApprovalAgreeOrRejectOpnionActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TODOID",""+myLauchDetailsModle.getTodoId());
                intent.putExtra("TYPE", true);
                startActivityForResult(intent,10002);
                break;
            case R.id.rl_agree:
                //同意
                intent = new Intent();
                intent.setClass(WorkMyMyLauchDetailsActivity.this, WorkApprovalAgreeOrRejectOpnionActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TODOID",""+myLauchDetailsModle.getTodoId());
                intent.putExtra("TYPE", true);
                startActivityForResult(intent,10002);
                break;
            // There is no break here, so rl_reject falls through into the rl_xcjl_bh branch and
            // shares its Intent.
            case R.id.rl_reject:
                //不同意
            case R.id.rl_xcjl_bh:
                intent = new Intent();
                intent.setClass(WorkMyMyLauchDetailsActivity.this, WorkApprovalAgreeOrRejectOpnionActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TODOID",""+myLauchDetailsModle.getTodoId());
                intent.putExtra("TYPE", false);
                startActivityForResult(intent,10002);
                break;
            case R.id.rl_cxsh:
                cxDialog = new Dialog(this);
                View cxxview = LayoutInflater.from(this).inflate(R.layout.dialog_cxtj, null);
                TextView cxxcont = cxxview.findViewById(R.id.content);
                cxxcont.setText("确定撤销该申请？");
                TextView cxxcancal = cxxview.findViewById(R.id.cancal);
                TextView cxxsubmit = cxxview.findViewById(R.id.submit);
                cxDialog.setContentView(cxxview);
                cxDialog.show();
                cxxcancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                    }
                });
                cxxsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cxDialog.dismiss();
                        cexiao();
                    }
                });

                break;
            case R.id.rl_xcjl_dd:
                //调度
                dd();
                break;
            // Sharing is skipped until the flow has loaded. Integer.parseInt(id) throws
            // NumberFormatException if id is not numeric.
            case R.id.iv_share:
                if (myLauchDetailsModle != null) {
                    ShareDialog shareDialog = new ShareDialog(WorkMyMyLauchDetailsActivity.this, Integer.parseInt(id), 14, myLauchDetailsModle.getName(), myLauchDetailsModle.getUserName(),"","");
                    shareDialog.show();
                }
                break;
        }
    }

//撤销审批
    public void cexiao() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FlowId", myLauchDetailsModle.getTodoId());
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/cancelMeeting")
                    .upJson(jsonObject)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    // The status is read from the raw OkHttp response here, while the other
                    // requests call response.code().
                    if (response.getRawResponse().code() == 200) {
                        showToast("撤销成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorToast(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("服务器错误");
                }
            });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }
    /**
     * Posts {"FlowId": id} to reAdd. The success and failure handling is the same as in cexiao: a
     * toast and a finish on 200, otherwise showErrorToast.
     */
    public void cxtj() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FlowId", id);
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/reAdd")
                    .upJson(jsonObject)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoading();
                    if (response.getRawResponse().code() == 200) {
                        showToast("操作成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showErrorToast(response.body());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoading();
                    showToast("服务器错误");
                }
            });
        } catch (Exception e) {
            dismissLoading();
            e.printStackTrace();
        }
    }


    /**
     * Opens a bottom sheet with three forward targets. Each passes the same id, type, name and
     * description extras and uses request code 10002, so a RESULT_OK from any of them closes this
     * screen too.
     */
    public void showSharedDialog(final int id, final int type, final String title, final String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(WorkMyMyLauchDetailsActivity.this, ZhuanfaToHuatiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        LinearLayout zhuanfatobiji = contentView.findViewById(R.id.zhuanfatobiji);
        zhuanfatobiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(WorkMyMyLauchDetailsActivity.this, ZhuanfatoBijiActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        LinearLayout zhuanfatoxiaozu = contentView.findViewById(R.id.zhuanfatoxiaozu);
        zhuanfatoxiaozu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                Intent intent = new Intent(WorkMyMyLauchDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });

        // These layout params exist only because setContentView has already attached contentView
        // to the dialog; the view was inflated with a null parent and had none before that.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // The gravity and animation are set before show() so the sheet slides in at the bottom
        // edge.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with 10002. When one returns RESULT_OK, this screen
        // passes RESULT_OK on to its caller and closes; a cancel or any other code keeps it open.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    //撤销
    public void cheXiao() {
        // Sends a DELETE to the flow's own URL, the same path as the GET in initData.
        showLoading();


        DeleteRequest<String> stringDeleteRequest = OkGo.<String>delete("https://app.example/api/app/flow/" + id)
                .tag(this)
                .headers("Authorization", token);
        stringDeleteRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoading();
                // On 200 the screen reports RESULT_OK and closes; other codes show the parsed
                // ErrorResponse message if there is one.
                if (response.code() == 200) {
                    try {
                        showToast("撤销成功");
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dismissLoading();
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
    }

    //下载
    public void xiazai() {
        showLoading();
        JSONObject j = null;
        try {
            // JSONObject.put can throw JSONException, which the catch at the end only logs. In
            // that case the spinner shown above stays open.
            j = new JSONObject().put("FlowId", id);


            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/download")
                    .upJson(j)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    dismissLoading();
                    if (response.code() == 200) {
                        try {
                            dismissLoading();
                            Gson gson = new Gson();
                            // The reply supplies the download URL, which opens in the preview
                            // screen with type 0. The department name is used as the title.
                            XiazaiModle modle = gson.fromJson(response.body(), XiazaiModle.class);

                            Intent intent = new Intent();
                            intent.putExtra("url",modle.getDownloadUrl());
                            intent.putExtra("type",0);
                            intent.putExtra("title",myLauchDetailsModle.getDepartmentName());
                            intent.setClass(WorkMyMyLauchDetailsActivity.this, OpenDomnYuLanActivity.class);
                            startActivity(intent);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dismissLoading();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //上报出参
    public void upCan() {
        showLoading();
        JSONObject j = null;
        try {
            j = new JSONObject().put("FlowId", myLauchDetailsModle.getTodoId());

            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/meeting")
                    .upJson(j)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    dismissLoading();
                    if (response.code() == 200) {
                        // The confirmation dialog has a transparent window background and cannot
                        // be closed by tapping outside. This keeps it on screen until the timer
                        // set in onShow runs.
                        upcanDialog = new Dialog(WorkMyMyLauchDetailsActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this);
                        upcanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View view = inflater.inflate(R.layout.dialog_upcan, null);
                        upcanDialog.setContentView(view);
                        upcanDialog.setCanceledOnTouchOutside(false);
                        upcanDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                            @Override
                            public void onShow(DialogInterface dialog) {
                                // onShow runs on the main thread, so this Handler posts to the
                                // main looper. After 1000 ms it closes the dialog if it is still
                                // showing, then sets RESULT_OK and finishes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (upcanDialog.isShowing()) {
                                            upcanDialog.dismiss();
                                        }
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 1000);
                            }
                        });
                        upcanDialog.show();
                    } else {
                        dismissLoading();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //调度
    public void dd() {
        showLoading();
        JSONObject j = null;
        try {
            // Posts {"FlowId": id} to the wait endpoint. A 200 shows a toast through ToastUtils,
            // then sets RESULT_OK and finishes.
            j = new JSONObject().put("FlowId", id);

            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/wait")
                    .upJson(j)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                        dismissLoading();
                        if (response.code() == 200) {
                            ToastUtils.show("操作成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            dismissLoading();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //催办
    public void chuiBan() {
        showLoading();
        JSONObject j = null;
        try {
            // Posts {"FlowId": id} to remind. Unlike the other actions, a successful reply keeps
            // the screen open and only shows a short dialog.
            j = new JSONObject().put("FlowId", id);
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://app.example/api/app/flow/action/remind")
                    .upJson(j)
                    .tag(this)
                    .headers("Authorization", token);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    dismissLoading();
                    if (response.code() == 200) {
                        Gson gson1 = new Gson();
                        StateFBModle stateFBModle = gson1.fromJson(response.body(), StateFBModle.class);
                        // isValue() chooses the dialog: false reuses dialog_upcan with its content
                        // text replaced, and true inflates dialog_yichuiban unchanged.
                        if (!stateFBModle.isValue()) {
                            cbDialog = new Dialog(WorkMyMyLauchDetailsActivity.this);
                            View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.dialog_upcan, null);
                            cbDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            TextView textView = (TextView) view.findViewById(R.id.content);
                            textView.setText("已催办");
                            cbDialog.setContentView(view);
                            cbDialog.setCanceledOnTouchOutside(false);
                            cbDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                @Override
                                public void onShow(DialogInterface dialog) {
                                    // Both branches close cbDialog after 1000 ms if it is still
                                    // showing, and neither one finishes the activity.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cbDialog.isShowing()) {
                                                cbDialog.dismiss();
                                            }
                                        }
                                    }, 1000);
                                }
                            });
                            cbDialog.show();
                        } else {
                            cbDialog = new Dialog(WorkMyMyLauchDetailsActivity.this);
                            View view = LayoutInflater.from(WorkMyMyLauchDetailsActivity.this).inflate(R.layout.dialog_yichuiban, null);
                            cbDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            cbDialog.setContentView(view);
                            cbDialog.setCanceledOnTouchOutside(false);
                            cbDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                @Override
                                public void onShow(DialogInterface dialog) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cbDialog.isShowing()) {
                                                cbDialog.dismiss();
                                            }
                                        }
                                    }, 1000);
                                }
                            });
                            cbDialog.show();
                        }
                    } else {
                        dismissLoading();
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the image watcher reports that it handled back, only the image viewer closes and
        // the activity stays.
        if (iwHelper.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Activity销毁回调
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, which covers all the requests built
        // here, so none of their callbacks run on a finished screen.
        OkGo.getInstance().cancelTag(this);//取消以本页面为tag的网络请求
    }

}
