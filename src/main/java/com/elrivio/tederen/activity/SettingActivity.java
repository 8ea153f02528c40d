/*
 * Lays out the settings screen and keeps its five switches in step with the server. initWidget
 * labels the views and attaches one checked-change listener to each switch. initData then fills
 * the profile text and switch states, either from the intent extras or from an Api.DETAIL request,
 * with isFilling raised so that filling the switches does not trigger saves. When the user toggles
 * a switch, saveSetting PUTs that one flag; on failure it sets the switch back through restore,
 * under the same guard. onViewClicked sends each click by view id to navigation, the drawer or the
 * sign-out dialog.
 */
package com.elrivio.tederen.activity;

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

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.login.LoginActivity;
import com.elrivio.tederen.activity.persionCenter.BlackNameActivity;
import com.elrivio.tederen.activity.persionCenter.FeedbackActivity;
import com.elrivio.tederen.activity.persionCenter.PersionCenterModel;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.SPUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：设置</p>
 * Started by DrawerFragment and MineFragment with the profile's name, nick, phone and the five
 * message switches (IsPrivateLetter, IsNotice, IsReply, IsMute, IsShake). MineFragment may start it
 * with no extras before the profile has loaded; the screen then loads user/detail itself.
 * Each switch is saved through its own user/update-user-* endpoint and flips back when the save
 * fails. The rows lead to display settings, the black list, feedback and about; the last row signs
 * out, clearing the kept session and returning to the login screen on a new task.
 */
public class SettingActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * The five switches are bound here but get their labels and listeners in initWidget.
     */
    @BindView(R.id.sw_private_letter)
    Switch swPrivateLetter;
    @BindView(R.id.sw_notice)
    Switch swNotice;
    @BindView(R.id.sw_reply)
    Switch swReply;
    @BindView(R.id.sw_mute)
    Switch swMute;
    @BindView(R.id.sw_shake)
    Switch swShake;
    @BindView(R.id.ll_display)
    LinearLayout llDisplay;
    @BindView(R.id.ll_black_list)
    LinearLayout llBlackList;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * True while the switches are set from data, so their listeners do not send that state back.
     */
    boolean isFilling = false;
    /**
     * Kept so that onDestroy can dismiss a confirmation that is still showing.
     */
    Dialog exitDialog;

    /**
     * Starts the screen with no extras, so initData takes the getDetail path.
     */
    public static void tothis(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        swPrivateLetter.setText("私信提醒");
        swNotice.setText("通知提醒");
        swReply.setText("回复提醒");
        swMute.setText("消息免打扰");
        swShake.setText("振动");
        tvExit.setText("退出登录");
        // Rows are labelled by the position of their children, not by id; see setRowLabel.
        setRowLabel(llDisplay, "显示设置");
        setRowLabel(llBlackList, "黑名单");
        setRowLabel(llFeedback, "意见反馈");
        setRowLabel(llAbout, "关于");

        // Every switch posts its own setting; the key is the JSON key of the body and the
        // profile field it changes.
        bindSwitch(swPrivateLetter, Api.SETTINGSHIXIN, "IsPrivateLetter");
        bindSwitch(swNotice, Api.SETTINGTONGZHI, "IsNotice");
        bindSwitch(swReply, Api.SETTINGHUIFU, "IsReply");
        bindSwitch(swMute, Api.SETTINGJINGYING, "IsMute");
        bindSwitch(swShake, Api.SETTINGZHENDONG, "IsShake");
    }

    /**
     * Names a row by its first label (a TextView child without an id).
     */
    private void setRowLabel(LinearLayout row, String label) {
        // Only direct children are scanned, and the first TextView without an id gets the label. A
        // row that has none keeps its text unchanged.
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && child.getId() == View.NO_ID) {
                ((TextView) child).setText(label);
                return;
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // MineFragment starts the screen without extras while its profile is not loaded yet.
        if (intent.hasExtra("IsPrivateLetter")) {
            String nick = intent.getStringExtra("nick");
            String name = intent.getStringExtra("name");
            // An empty or missing nick falls back to name: a nick of "" and a name of "A" shows
            // "A".
            tvName.setText(nick != null && !nick.equals("") ? nick : name);
            tvPhone.setText(intent.getStringExtra("phone"));
            fillSwitches(intent.getBooleanExtra("IsPrivateLetter", false),
                    intent.getBooleanExtra("IsNotice", false),
                    intent.getBooleanExtra("IsReply", false),
                    intent.getBooleanExtra("IsMute", false),
                    intent.getBooleanExtra("IsShake", false));
        } else {
            getDetail();
        }
    }

    /**
     * Loads the own profile (user/detail) for a start without extras.
     */
    private void getDetail() {
        showLoading();
        OkGo.<String>get(Api.DETAIL)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only status 200 is parsed; for any other code the body is shown as an
                        // error.
                        if (response.code() == 200) {
                            PersionCenterModel data = new Gson().fromJson(response.body(), PersionCenterModel.class);
                            // Gson yields null for an empty body, and the texts and switches are
                            // then left as they are.
                            if (data == null) {
                                return;
                            }
                            tvName.setText(data.getNick() != null && !data.getNick().equals("") ? data.getNick() : data.getName());
                            tvPhone.setText(data.getPhone());
                            // Filled under isFilling, so loading the profile does not PUT the same
                            // values back.
                            fillSwitches(data.isIsPrivateLetter(), data.isIsNotice(), data.isIsReply(),
                                    data.isIsMute(), data.isIsShake());
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("网络错误");
                    }
                });
    }

    private void fillSwitches(boolean privateLetter, boolean notice, boolean reply, boolean mute, boolean shake) {
        // setChecked runs the checked-change listener synchronously, so the listeners see true
        // here and return without saving.
        isFilling = true;
        swPrivateLetter.setChecked(privateLetter);
        swNotice.setChecked(notice);
        swReply.setChecked(reply);
        swMute.setChecked(mute);
        swShake.setChecked(shake);
        isFilling = false;
    }

    private void bindSwitch(final Switch sw, final String url, final String key) {
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isFilling) {
                    return;
                }
                // Example: the user turns swMute on, so saveSetting PUTs {"IsMute": true} to
                // Api.SETTINGJINGYING.
                saveSetting(sw, url, key, isChecked);
            }
        });
    }

    /**
     * PUT url {key: value}. On anything but 200 the switch goes back to its former state.
     */
    private void saveSetting(final Switch sw, String url, String key, final boolean value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a boolean throws only for a null key, and each of the five
            // callers passes a fixed literal.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showLoading();
        OkGo.<String>put(url)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Success is judged on the raw HTTP status; a 200 keeps the new state.
                        if (response.getRawResponse().code() == 200) {
                            showToast("设置成功");
                        } else {
                            // value is the state the user chose, so !value is the state before the
                            // tap. For example, if the user turned a switch off, it goes back on.
                            restore(sw, !value);
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A failed request also undoes the tap.
                        restore(sw, !value);
                        showToast("设置失败");
                    }
                });
    }

    private void restore(Switch sw, boolean checked) {
        // Raising the flag keeps the reverted state from being saved again, which would otherwise
        // start another PUT.
        isFilling = true;
        sw.setChecked(checked);
        isFilling = false;
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.ll_display, R.id.ll_black_list, R.id.ll_feedback, R.id.ll_about, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                OpenDrawerLayout();
                break;
            case R.id.ll_display:
                // These rows open their screen only when CommonUtils.isFastClick() returns true.
                // The back and menu taps are not gated this way.
                if (CommonUtils.isFastClick()) {
                    DisplaySettingActivity.tothis(this);
                }
                break;
            case R.id.ll_black_list:
                if (CommonUtils.isFastClick()) {
                    BlackNameActivity.tothis(this);
                }
                break;
            case R.id.ll_feedback:
                if (CommonUtils.isFastClick()) {
                    FeedbackActivity.tothis(this);
                }
                break;
            case R.id.ll_about:
                if (CommonUtils.isFastClick()) {
                    AboutActivity.tothis(this);
                }
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
        }
    }

    /**
     * Asks before signing out (dialog_exit: title, cancal, submit).
     */
    private void showExitDialog() {
        // A new Dialog is built on every tap, and the field holds the latest one.
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with no parent, so the layout's root layout_ attributes are not applied until
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("确认退出登录？");
        TextView cancal = view.findViewById(R.id.cancal);
        TextView submit = view.findViewById(R.id.submit);
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Dismissed before logout, so the dialog does not stay attached to the finishing
                // activity.
                logout();
            }
        });
        exitDialog.setContentView(view);
        exitDialog.show();
    }

    /**
     * Clears the kept session (the keys MyActivity and LoginActivity read), signs out of the IM
     * client and opens the login screen as the only task.
     */
    private void logout() {
        // Each key is overwritten with an empty value rather than removed; userId becomes 0.
        SPUtils.put(this, "token", "");
        SPUtils.put(this, "userId", 0);
        SPUtils.put(this, "myPic", "");
        SPUtils.put(this, "name", "");
        SPUtils.put(this, "phone", "");
        SPUtils.put(this, "imId", "");
        // The inherited token field is cleared too, so later requests from this instance no longer
        // carry the old value.
        token = "";
        EMClient.getInstance().logout(true);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the current task, so Back from
        // the login screen cannot return into the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids Android's leaked-window error when the activity ends with the
        // dialog still open.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }
}
