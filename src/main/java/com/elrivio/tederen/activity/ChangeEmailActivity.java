/*
 * Binds a first email address or replaces the bound one, with the mode chosen by whether a
 * non-empty address came in as "data". getCode checks the address and asks the server to email a
 * code. submit then sends the address with the typed code to be saved. checkedEmail is the shared
 * gate for both steps. A sent code starts a 60-second CountDownTimer that keeps tv_get_code
 * disabled, and onDestroy cancels it. On success the new address goes back only through the result
 * intent.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.R;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.http.Api;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：绑定 / 更换邮箱</p>
 * Started by PersonInfoActivity (ll_email with an empty email, request 10007, no extras: binds a
 * first address) and by BindEmailActivity (request 10002, the bound address as "data": changes
 * it). A verification code goes to the new address (user/send-email-verify-code, then 60 s before
 * the next), and the address with that code is saved through user/update-user-email. Returns
 * RESULT_OK with the new address as "data".
 */
public class ChangeEmailActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tt_title)
    TextView ttTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null when started without extras, which is the first-binding case.
     */
    String oldEmail;
    CountDownTimer countDownTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_email;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        oldEmail = getIntent().getStringExtra("data");
        // change is true only for a non-empty address. For example, with no extras oldEmail is
        // null and the title reads 绑定邮箱 with the hint 请输入邮箱.
        boolean change = oldEmail != null && !oldEmail.equals("");
        ttTitle.setText(change ? "更换邮箱" : "绑定邮箱");
        etEmail.setHint(change ? "请输入新邮箱" : "请输入邮箱");
        etCode.setHint("请输入验证码");
        tvGetCode.setText("获取验证码");
        tvSubmit.setText("确定");
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the new address; null when it may not be used (a toast says why).
     */
    private String checkedEmail() {
        String email = etEmail.getText().toString().trim();
        if (email.equals("")) {
            showToast("请输入邮箱");
            return null;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast("请输入正确的邮箱");
            return null;
        }
        if (email.equalsIgnoreCase(oldEmail)) {
            showToast("新邮箱与当前邮箱相同");
            return null;
        }
        return email;
    }

    /**
     * POST user/send-email-verify-code {Email}; 200 starts the countdown.
     */
    private void getCode() {
        String email = checkedEmail();
        if (email == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Email", email);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Disabled before the request so a second tap cannot ask for another code while this one
        // is pending. Each failure path re-enables it.
        tvGetCode.setEnabled(false);
        showLoading();
        OkGo.<String>post(Api.SEND_EMAIL_VERIFY_CODE)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only HTTP 200 starts the countdown. Any other status shows the body
                        // through showErrorToast and leaves the button usable.
                        if (response.code() == 200) {
                            showToast("验证码已发送至邮箱");
                            startCountDown();
                        } else {
                            tvGetCode.setEnabled(true);
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        tvGetCode.setEnabled(true);
                        showToast("验证码发送失败");
                    }
                });
    }

    private void startCountDown() {
        // Kept disabled by the countdown itself from here on, whatever the callback did before.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(Color.parseColor("#999999"));
        // Ticks each 1000 ms over 60000 ms. The shown seconds are truncated, so 12900 ms left
        // reads "12s后重新获取".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(Color.parseColor("#3979D3"));
                tvGetCode.setText("重新获取");
            }
        }.start();
    }

    /**
     * PUT user/update-user-email {Email, Code}; 200 returns the address.
     */
    private void submit() {
        final String email = checkedEmail();
        if (email == null) {
            return;
        }
        // Only emptiness is checked locally. The server decides whether the code fits the address.
        String code = etCode.getText().toString().trim();
        if (code.equals("")) {
            showToast("请输入验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Email", email);
            jsonObject.put("Code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HideKeyboard(etCode);
        showLoading();
        OkGo.<String>put(Api.UPDATE_USER_EMAIL)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Unlike BindPhoneActivity, nothing is stored locally. The caller receives
                        // the address only through the result intent.
                        if (response.getRawResponse().code() == 200) {
                            showToast("绑定成功");
                            Intent intent = new Intent();
                            intent.putExtra("data", email);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showErrorToast(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        showToast("绑定失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks cannot reach tvGetCode after destruction. It is null if
        // no code was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
