package com.elrivio.tederen.activity.login.params;

/**
 * Sign-in request body, written by Gson as {"Phone": ..., "Code": ...}.
 */
public class LoginBody {

    private String Phone;
    private String Code;

    public LoginBody(String phone, String code) {
        Phone = phone;
        Code = code;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCode() {
        return Code;
    }
}
