/*
 * Shows one meeting's details, fetched from the server by the id passed in the launching intent.
 * The reply is parsed into a model that fills the title, description, address, image, a row per
 * meeting time and a clickable attachment list, where each attachment opens a different detail
 * screen by its source type. A footer for editing and cancelling appears when the signed-in user
 * owns the meeting and its status is 0. Screens started with request code 10002 reload the details
 * when they return RESULT_OK, and a confirmed cancel posts to the server and closes with
 * RESULT_OK.
 */
package com.elrivio.tederen.activity.huiyi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.Share.ShareDialog;
import com.elrivio.tederen.activity.article.ArticleDetailsActivity;
import com.elrivio.tederen.activity.huiyi.adapter.FJhuiyiListDetalsNewAdapter;
import com.elrivio.tederen.activity.huiyi.modle.HuiyiDetalsModle;
import com.elrivio.tederen.activity.note.BijiDetailsActivity;
import com.elrivio.tederen.activity.notice.NoticeDetailsActivity;
import com.elrivio.tederen.activity.work.OpenDomnYuLanActivity;
import com.elrivio.tederen.activity.xiaoZhu.XiaozuHuatiDetailsActivity;
import com.elrivio.tederen.activity.zhanneixin.ZhanneixinDetailsActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToHuatiActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfaToXiaozuActivity;
import com.elrivio.tederen.activity.zhuanfa.ZhuanfatoBijiActivity;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.ErrorResponse;
import com.elrivio.tederen.utils.GlideSimpleLoader;
import com.elrivio.tederen.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HuiyiDetailsActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.huiyizhuti)
    TextView huiyizhuti;
    @BindView(R.id.daikaihui)
    TextView daikaihui;
    @BindView(R.id.pic)
    SimpleDraweeView pic;
    @BindView(R.id.huiyimiaoshu)
    TextView huiyimiaoshu;
    @BindView(R.id.huiyididian)
    TextView huiyididian;
    @BindView(R.id.hysj)
    LinearLayout hysj;
    @BindView(R.id.canhuirenyuan)
    TextView canhuirenyuan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Meeting id read from the "id" extra; used in both request URLs and passed to the share
     * dialog.
     */
    int id;
    /**
     * Read by the edit, share, participant and minutes click handlers.
     */
    HuiyiDetalsModle huiyiDetalsModle;
    FJhuiyiListDetalsNewAdapter fjadapter;
    /**
     * Own copy of the attachment list that backs the adapter; item clicks index into it by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    List<HuiyiDetalsModle.FlowAttachmentsBean> fjDatas;
    @BindView(R.id.canhuirenyuan_lay)
    LinearLayout canhuirenyuanLay;
    @BindView(R.id.huiyijiyao_lay)
    LinearLayout huiyijiyaoLay;
    /**
     * Kept in a field so the click listeners built in showSharedDialog can dismiss the dialog they
     * belong to.
     */
    Dialog bottomDialog;
    @BindView(R.id.bianji)
    TextView bianji;  // 编辑
    @BindView(R.id.quxiaoyuyue)
    TextView quxiaoyuyue;
    @BindView(R.id.foot_lay)
    LinearLayout footLay;

    /**
     * Read from the "Status" extra, defaulting to 0 when it is absent.
     */
    int state;

    /**
     * Set in initWidget; onBackPressed relies on it being non-null.
     */
    ImageWatcherHelper iwHelper;

    /**
     * Replaced with a new dialog on every cancel click; the dialog's listeners dismiss whichever
     * instance the field holds at that time.
     */
    Dialog backDialog;


    /**
     * Supplies the layout whose views the BindView fields refer to.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_work_huiyi_details;
    }


    /**
     * Gives the image watcher the first chance at the back press, so an open image preview closes
     * before the screen itself is left.
     */
    @Override
    public void onBackPressed() {
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        StatusBarUtils.setStatusBar(Color.parseColor("#5576ab"), this);

        // Created before the first back press can arrive, since onBackPressed calls it without a
        // null check.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader());


        // Both extras must be read before getData, because the request URL is built from id; a
        // missing extra yields 0 and meeting 0 is requested.
        id = getIntent().getIntExtra("id", 0);
        state = getIntent().getIntExtra("Status", 0);
        getData();
    }

    /**
     * Routes each bound click to its action; edit, share, participants and minutes do nothing
     * until a detail reply has been parsed.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.bianji, R.id.iv_share, R.id.canhuirenyuan_lay, R.id.huiyijiyao_lay, R.id.quxiaoyuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.bianji:
                //编辑会议
                if (huiyiDetalsModle != null) {
                    // Passes the meeting id and its room's name and id; request code 10002 makes
                    // onActivityResult reload the details when editing returns RESULT_OK.
                    Intent intent = new Intent(this, UpdataHuiyiActivity.class);
                    intent.putExtra("id", huiyiDetalsModle.getId());
                    intent.putExtra("title", huiyiDetalsModle.getMeetingRoom().getName());
                    intent.putExtra("roomId", huiyiDetalsModle.getMeetingRoom().getId());
                    startActivityForResult(intent, 10002);
                }
                break;
            case R.id.iv_share:
                //分享会议
                if (huiyiDetalsModle != null) {
                    // A null user name is sent as an empty string, and the two trailing arguments
                    // are always empty strings here.
                    ShareDialog shareDialog = new ShareDialog(this, id, 500, huiyiDetalsModle.getName(),
                            ((huiyiDetalsModle.getUserName()) != null) ? huiyiDetalsModle.getUserName() : "", "", "");
                    shareDialog.show();
                }
                break;
            case R.id.canhuirenyuan_lay:
                if (huiyiDetalsModle != null) {
                    // The participant list screen is keyed by the id taken from the parsed model,
                    // not by the intent's id.
                    Intent intent = new Intent(this, HuiyiPersionlistActivity.class);
                    intent.putExtra("id", huiyiDetalsModle.getId());
                    startActivity(intent);
                }
                break;
            case R.id.huiyijiyao_lay:
                if (huiyiDetalsModle != null) {
                    // The minutes list is opened with the same model id.
                    Intent intent = new Intent(this, HyjyListActivity.class);
                    intent.putExtra("id", huiyiDetalsModle.getId());
                    startActivity(intent);
                }
                break;
            case R.id.quxiaoyuyue:
                //取消会议预约
                backDialog = new Dialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                // The window background is made transparent so that only the inflated layout's own
                // background is drawn.
                backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                View mView = inflater.inflate(R.layout.dialog_exit, null);
                TextView clear = mView.findViewById(R.id.title);
                clear.setText("确认取消预约？");
                TextView cancal = (TextView) mView.findViewById(R.id.cancal);
                TextView submit = (TextView) mView.findViewById(R.id.submit);
                cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                    }
                });
                // On confirm, the dialog is closed first, then the cancel request is posted using
                // the intent's id and the token from the base class.
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backDialog.dismiss();
                        showLoading();
                        showLoading();
                        OkGo.<String>post("https://app.example/api/app/meeting/" + id + "/actions/cancel")
                                .headers("Authorization", token)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        dismissLoading();
                                        // Only a 200 reply counts as success; RESULT_OK is set
                                        // before finish so a caller that started this screen for a
                                        // result can react to the cancel.
                                        if (response.code() == 200) {
                                            ToastUtils.show("操作成功");
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } else {
                                            // Any other status code has its body parsed as an
                                            // ErrorResponse, and its message is toasted only when
                                            // parsing gives a non-null object.
                                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                                            if (errorResponse != null) {
                                                showToast(errorResponse.getMessage());
                                            }
                                        }
                                    }
                                });
                    }
                });
                backDialog.setContentView(mView);
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                break;
        }
    }

    /**
     * Loads the meeting details and redraws the screen; it runs once from initWidget and again
     * after each RESULT_OK for request code 10002.
     */
    private void getData() {
        //获取会议详情
        showLoading();
        OkGo.<String>get("https://app.example/api/app/meeting/" + id)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The field is replaced only by a 200 reply. The click handlers' null
                        // checks therefore cover the time before the first successful reply.
                        if (response.code() == 200) {
                            huiyiDetalsModle = new Gson().fromJson(response.body(), HuiyiDetalsModle.class);
                            // Any exception while filling views is printed, and the steps after
                            // the throwing one are skipped, so the screen can be left partly
                            // filled.
                            try {

                                // Status 0 shows the daikaihui label and hides the minutes
                                // section; any other status value does the reverse.
                                if (huiyiDetalsModle.getStatus() == 0) {
                                    daikaihui.setVisibility(View.VISIBLE);
                                    huiyijiyaoLay.setVisibility(View.GONE);
                                } else {
                                    daikaihui.setVisibility(View.GONE);
                                    huiyijiyaoLay.setVisibility(View.VISIBLE);
                                }

                                huiyizhuti.setText(huiyiDetalsModle.getName());
                                huiyimiaoshu.setText(huiyiDetalsModle.getDescription());
                                huiyididian.setText(huiyiDetalsModle.getAddress());
                                pic.setImageURI(huiyiDetalsModle.getImageUrl());


                                // 开会时间
                                hysj.removeAllViews();
                                // Rows are cleared first so a reload does not add duplicates; each
                                // meeting time gives one row, e.g. week value W with begin hour 9
                                // and end hour 11 shows "W  9:00~11:00", with two spaces after W.
                                for (int i = 0; i < huiyiDetalsModle.getMeetingTimes().size(); i++) {
                                    // Inflated with a null parent, so the row takes default layout
                                    // parameters when added to hysj.
                                    View view = LayoutInflater.from(HuiyiDetailsActivity.this).inflate(R.layout.view_riqi, null);
                                    TextView riqi = view.findViewById(R.id.riqi);
                                    TextView qita = view.findViewById(R.id.qita);
                                    riqi.setTextSize(17);
                                    riqi.setTextColor(Color.parseColor("#0a0a0a"));
                                    qita.setTextSize(17);
                                    qita.setTextColor(Color.parseColor("#0a0a0a"));

                                    riqi.setText(huiyiDetalsModle.getMeetingTimes().get(i).getDateValue());
                                    qita.setText(huiyiDetalsModle.getMeetingTimes().get(i).getWeekValue() + "  " + huiyiDetalsModle.getMeetingTimes().get(i).getBeginHour() + ":00~" + huiyiDetalsModle.getMeetingTimes().get(i).getEndHour() + ":00");
                                    hysj.addView(view);
                                }


                                // Each load makes a new layout manager, list and adapter,
                                // replacing those from the previous load instead of updating them.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HuiyiDetailsActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                fjDatas = new ArrayList<>();
                                // The attachments are copied into a fresh list, so the adapter
                                // does not hold the model's own list.
                                fjDatas.addAll(huiyiDetalsModle.getFlowAttachments());
                                fjadapter = new FJhuiyiListDetalsNewAdapter(fjDatas);
                                // Turns on the adapter library's item load animation.
                                fjadapter.openLoadAnimation();
                                fjadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // The source type id picks the target screen: 1
                                        // ArticleDetailsActivity, 2 XiaozuHuatiDetailsActivity, 4
                                        // BijiDetailsActivity, 5 NoticeDetailsActivity, 6
                                        // ZhanneixinDetailsActivity, 300 the preview screen and
                                        // 400 HuiyijiyaoDetailsActivity; any other type does
                                        // nothing when tapped.
                                        switch (fjDatas.get(position).getSoureTypeId()) {
                                            case 1:
                                                Intent intent = new Intent(HuiyiDetailsActivity.this, ArticleDetailsActivity.class);
                                                intent.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent);
                                                break;

                                            case 300:
                                                // Type 300 opens the same preview screen either way;
                                                // a non-empty minUrl sends type 1 along with minUrl,
                                                // and an empty one sends type 0 without it.
                                                if (!fjDatas.get(position).getMinUrl().equals("")) {
                                                    Intent intent1 = new Intent();
                                                    intent1.putExtra("url", fjDatas.get(position).getUrl());
                                                    intent1.putExtra("type", 1);
                                                    intent1.putExtra("minUrl", fjDatas.get(position).getMinUrl());
                                                    intent1.putExtra("title", fjDatas.get(position).getTitle());
                                                    intent1.setClass(HuiyiDetailsActivity.this, OpenDomnYuLanActivity.class);
                                                    startActivity(intent1);
                                                } else {
                                                    Intent intent2 = new Intent();
                                                    intent2.putExtra("url", fjDatas.get(position).getUrl());
                                                    intent2.putExtra("type", 0);
                                                    intent2.putExtra("title", fjDatas.get(position).getTitle());
                                                    intent2.setClass(HuiyiDetailsActivity.this, OpenDomnYuLanActivity.class);
                                                    startActivity(intent2);
                                                }

                                                break;
                                            case 4:
                                                // Types 1, 2, 4, 5, 6 and 400 all pass only the
                                                // attachment's source id, under the "id" key.
                                                Intent intent3 = new Intent(HuiyiDetailsActivity.this, BijiDetailsActivity.class);
                                                intent3.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent3);
                                                break;
                                            case 5:
                                                Intent intent4 = new Intent(HuiyiDetailsActivity.this, NoticeDetailsActivity.class);
                                                intent4.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent4);
                                                break;
                                            case 6:
                                                Intent intent5 = new Intent(HuiyiDetailsActivity.this, ZhanneixinDetailsActivity.class);
                                                intent5.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent5);
                                                break;
                                            case 2:
                                                Intent intent6 = new Intent(HuiyiDetailsActivity.this, XiaozuHuatiDetailsActivity.class);
                                                intent6.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent6);
                                                break;
                                            case 400:  //会议纪要
                                                Intent intent0 = new Intent(HuiyiDetailsActivity.this, HuiyijiyaoDetailsActivity.class);
                                                intent0.putExtra("id", fjDatas.get(position).getSoureId());
                                                startActivity(intent0);
                                                break;
                                        }
                                    }
                                });
                                recyclerView.setAdapter(fjadapter);


                                // userId comes from the base class; the footer is only ever made
                                // visible here and never hidden, so once shown it stays visible
                                // after later reloads.
                                if ((huiyiDetalsModle.getUserId() == userId) && (huiyiDetalsModle.getStatus() == 0)) {
                                    footLay.setVisibility(View.VISIBLE);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed status leaves the previously parsed model and the drawn
                            // views as they were, and toasts the server's message when one can be
                            // parsed.
                            ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                            if (errorResponse != null) {
                                showToast(errorResponse.getMessage());
                            }
                        }
                    }

                    // Network failures only dismiss the loading indicator, so the screen keeps
                    // showing whatever the last successful load drew.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                    }
                });
    }


    /**
     * Builds a bottom-sheet dialog with three forward targets; each one passes the same four
     * arguments as extras and starts with request code 10002, so a forward that returns RESULT_OK
     * also triggers a reload.
     */
    public void showSharedDialog(final int id, final int type, final String title, final String miaoshu) {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomDialog.setContentView(contentView);
        LinearLayout zhuanfatohuati = contentView.findViewById(R.id.zhuanfatohuati);
        zhuanfatohuati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Every option dismisses the sheet before starting its screen, so the sheet is
                // closed when the user returns.
                Intent intent = new Intent(HuiyiDetailsActivity.this, ZhuanfaToHuatiActivity.class);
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
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuiyiDetailsActivity.this, ZhuanfatoBijiActivity.class);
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
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(HuiyiDetailsActivity.this, ZhuanfaToXiaozuActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", title);
                intent.putExtra("miaoshu", miaoshu);
                startActivityForResult(intent, 10002);
            }
        });
        // The content view has layout params only after setContentView has attached it, so this
        // step must follow that call; the width is then stretched to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Pins the dialog to the bottom edge and applies the slide animation style.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // This listener is attached after show, which works because it is set on the same content
        // view the dialog is displaying.
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }


    /**
     * Only request code 10002 with RESULT_OK reloads the details, and that code is shared by the
     * edit screen and all three forward screens; other results are left to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 10002) {
            getData();
        }
    }

}
