/*
 * Runs the two login-screen requests through OkGo and reports each outcome to mIPresenter:
 * getMsgCode asks the server to text a code to a phone, and login posts the phone and code as JSON
 * and parses the reply into UserBeans. Each onSuccess chooses between requestSuccess and
 * requestError, and the error text always comes from errorMessage.
 */
package com.elrivio.tederen.activity.login;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elrivio.tederen.activity.login.bean.UserBeans;
import com.elrivio.tederen.activity.login.params.LoginBody;
import com.elrivio.tederen.base.BaseModel;
import com.elrivio.tederen.http.ErrorResponse;

public class LoginModel extends BaseModel<LoginPresenter> implements LoginContract.Model {
    public LoginModel(LoginPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getMsgCode(String phone) {
        OkGo.<String>get("https://api.example/api/app/user/sendSmsCode")
                .params("phone",phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both checks must pass because the server answers with the literal text
                        // true, so a status 200 with body false still goes to requestError.
                        if (response.code() == 200 && "true".equals(response.body())) {
                            mIPresenter.requestSuccess(null,"短信发送成功");
                        }else{
                            mIPresenter.requestError(errorMessage(response.body()));
                        }
                    }
                });
    }

    @Override
    public void login(String phone, String code) {
        LoginBody loginBody = new LoginBody(phone, code);
        OkGo.<String>post("https://api.example/api/app/user/signin")
                .upJson(new Gson().toJson(loginBody))
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An empty body parses to null, and the check below treats that as a
                        // failure.
                        UserBeans userBeans = new Gson().fromJson(response.body(), UserBeans.class);
                        // Only the token object's presence is checked here, not its inner Token
                        // string.
                        if (response.code() == 200 && userBeans != null && userBeans.getToken() != null) {
                            mIPresenter.requestSuccess(userBeans, null);
                            Log.d("onSuccess", "onSuccess: " + userBeans.toString());
                        } else {
                            mIPresenter.requestError(errorMessage(response.body()));
                        }
                    }
                });

    }

    /**
     * Returns the message of an ErrorResponse parsed from body, or the fixed fallback when the
     * body fails to parse, parses to null or carries no message.
     */
    private static String errorMessage(String body) {
        try {
            ErrorResponse errorResponse = new Gson().fromJson(body, ErrorResponse.class);
            if (errorResponse != null && errorResponse.getMessage() != null) {
                return errorResponse.getMessage();
            }
        } catch (JsonParseException ignored) {
        }
        return "请求失败";
    }

}
