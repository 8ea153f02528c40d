/*
 * Lets the user replace the account's phone number in two steps. getCode checks the new number and
 * asks the server to send an SMS code, then submit sends the number with the typed code to be
 * saved. checkedPhone is the shared gate for both steps and compares against oldPhone, which
 * initWidget reads once. A sent code starts a 60-second CountDownTimer that keeps tv_get_code
 * disabled until it ends, and onDestroy cancels it. A saved number is written to SPUtils under
 * "phone" before the activity finishes with it as its result.
 */
package com.elrivio.tederen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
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
import com.elrivio.tederen.utils.CommonUtils;
import com.elrivio.tederen.utils.SPUtils;
import com.elrivio.tederen.utils.TranslucentStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：绑定手机</p>
 * Started by PersonInfoActivity (ll_phone, request 10005) with the current phone as "data".
 * A new number gets an SMS code (user/send-sms-code, then 60 s before the next), and the number
 * with that code is saved through user/update-user-phone. Returns RESULT_OK with the new number as
 * "data".
 */
public class BindPhoneActivity extends MyActivity {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The number this screen started with. Null or empty means none is bound, which changes the
     * header text and lets checkedPhone accept any valid number.
     */
    String oldPhone;
    /**
     * Null until the first code is sent, and replaced by each later countdown.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TranslucentStatusUtil.initState(this, llTitle);
        oldPhone = getIntent().getStringExtra("data");
        // Null and empty both count as unbound, so hidePhone is never called on a missing number.
        tvOldPhone.setText(oldPhone == null || oldPhone.equals("") ? "当前未绑定手机号" : "当前手机号：" + hidePhone(oldPhone));
        etPhone.setHint("请输入新手机号");
        etCode.setHint("请输入验证码");
        tvGetCode.setText("获取验证码");
        tvSubmit.setText("确定");
    }

    /**
     * 13812345678 -> 138****5678; other lengths are shown as they are.
     */
    private String hidePhone(String phone) {
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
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
     * Checks the new number; null when it may not be used (a toast says why).
     */
    private String checkedPhone() {
        String phone = etPhone.getText().toString().trim();
        if (phone.equals("")) {
            showToast("请输入手机号");
            return null;
        }
        if (!CommonUtils.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return null;
        }
        // equals against a null oldPhone is false, so with no bound number any valid one passes.
        // Only an exact string match with the current number is refused.
        if (phone.equals(oldPhone)) {
            showToast("新手机号与当前手机号相同");
            return null;
        }
        return phone;
    }

    /**
     * POST user/send-sms-code {Phone}; 200 starts the countdown.
     */
    private void getCode() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Disabled before the request so another tap cannot send a second code while this one is
        // pending. Each failure path below turns it back on.
        tvGetCode.setEnabled(false);
        showLoading();
        OkGo.<String>post(Api.SEND_SMS_CODE)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // Only HTTP 200 counts as sent. Any other status leaves the button usable
                        // and shows the body through showErrorToast.
                        if (response.code() == 200) {
                            showToast("验证码已发送");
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
        // Disabled again here because the countdown, not the request callback, now decides when
        // another code may be asked for.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(Color.parseColor("#999999"));
        // Ticks every 1000 ms over 60000 ms. The seconds are truncated, so 30500 ms left shows
        // "30s后重新获取".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // When time runs out, the button is enabled again and gets back the blue colour
                // with the retry label.
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(Color.parseColor("#3979D3"));
                tvGetCode.setText("重新获取");
            }
        }.start();
    }

    /**
     * PUT user/update-user-phone {Phone, Code}; 200 keeps the number and returns it.
     */
    private void submit() {
        final String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        // The code is only checked for being non-empty here. Whether it is correct is up to the
        // server.
        String code = etCode.getText().toString().trim();
        if (code.equals("")) {
            showToast("请输入验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Phone", phone);
            jsonObject.put("Code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HideKeyboard(etCode);
        showLoading();
        OkGo.<String>put(Api.UPDATE_USER_PHONE)
                .headers("Authorization", token)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoading();
                        // The HTTP status of the underlying response, the same value getCode reads
                        // through response.code().
                        if (response.getRawResponse().code() == 200) {
                            showToast("绑定成功");
                            // Stored before finishing, so later reads of "phone" from SPUtils
                            // return the new number.
                            SPUtils.put(BindPhoneActivity.this, "phone", phone);
                            Intent intent = new Intent();
                            intent.putExtra("data", phone);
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
        // Cancelled so no tick or finish callback touches tvGetCode after the activity is gone. It
        // is null when no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
