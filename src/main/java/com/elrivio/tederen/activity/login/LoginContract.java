package com.elrivio.tederen.activity.login;

import com.elrivio.tederen.activity.login.bean.UserBeans;

/**
 * MVP contract of the sign-in flow: request an SMS code for a phone, then sign in with phone and
 * code.
 */
public interface LoginContract {

    interface Model {
        void getMsgCode(String phone);

        void login(String phone, String code);
    }

    interface Presenter {
        void requestMsgCode(String phone);

        void login(String phone, String code);
    }

    interface View {
        void showMsg(String msg);

        /**
         * userBeans is null when only the SMS code was sent (msg then says so); otherwise it is
         * the sign-in reply and msg is null.
         */
        void loginSuccess(UserBeans userBeans, String msg);
    }
}
