/*
 * Links the login view to a LoginModel it creates: view requests pass straight to the model, and
 * the model's results return to the view through requestSuccess and requestError.
 */
package com.elrivio.tederen.activity.login;

import com.elrivio.tederen.activity.login.bean.UserBeans;
import com.elrivio.tederen.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private LoginModel model;
    public LoginPresenter(LoginContract.View view) {
        super(view);
        this.model = new LoginModel(this);
    }


    @Override
    public void requestMsgCode(String phone) {
        model.getMsgCode(phone);
    }

    @Override
    public void login(String phone, String code) {
        model.login(phone,code);
    }

    public void requestError(String data) {
        this.getView().showMsg(data);
    }

    /**
     * For an SMS code the bean is null and msg is set; for login it is the other way round.
     */
    public void requestSuccess(UserBeans userBeans,String msg) {
        if (getView() != null){
            getView().loginSuccess(userBeans,msg);
        }

    }

}
