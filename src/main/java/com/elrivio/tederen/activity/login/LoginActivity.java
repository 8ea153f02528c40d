/*
 * Decides at start-up whether to show the sign-in form: initWidget creates the presenter and, when
 * a session token is already present, goes straight to MainActivity. Taps on the code and login
 * buttons are checked here and passed to LoginPresenter, which reports back through showMsg and
 * loginSuccess. A successful login stores the session values with SPUtils, starts the IM login and
 * then leaves this screen.
 */
package com.elrivio.tederen.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elrivio.tederen.R;
import com.elrivio.tederen.activity.MainActivity;
import com.elrivio.tederen.activity.login.bean.UserBeans;
import com.elrivio.tederen.base.MyActivity;
import com.elrivio.tederen.utils.SPUtils;
import com.hyphenate.chat.EMClient;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The launcher: sign-in with the phone number and the SMS code. It keeps the session (token,
 * user id, IM id) where the base classes read it, signs in to IM and goes on to MainActivity;
 * with a kept session it goes straight on.
 */
public class LoginActivity extends MyActivity implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    private LoginPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        presenter = new LoginPresenter(this);
        // token is inherited from the base class; TextUtils.isEmpty treats null and "" alike, so
        // either keeps the user on the form.
        if (!TextUtils.isEmpty(token)) {
            toMain();
        }
    }

    @OnClick({R.id.tv_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        // The phone check runs before the switch, so even requesting a code needs a phone number.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                presenter.requestMsgCode(phone);
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入验证码");
                    return;
                }
                presenter.login(phone, code);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void loginSuccess(UserBeans userBeans, String msg) {
        // A null result means failure, and the presenter's message is shown instead.
        if (userBeans == null) {
            showMsg(msg);
            return;
        }
        // The values are stored before toMain so that MainActivity finds them when it starts.
        SPUtils.put(this, "token", userBeans.getToken().getToken());
        SPUtils.put(this, "userId", userBeans.getUser().getId());
        SPUtils.put(this, "name", userBeans.getUser().getName());
        SPUtils.put(this, "phone", userBeans.getUser().getPhone());
        SPUtils.put(this, "imId", userBeans.getUser().getImId());
        // The IM login gets an empty password and no callback, so its outcome isn't awaited and
        // toMain runs at once whether or not it succeeds.
        EMClient.getInstance().login(userBeans.getUser().getImId(), "", null);
        toMain();
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so back from MainActivity doesn't return to it.
        finish();
    }
}
