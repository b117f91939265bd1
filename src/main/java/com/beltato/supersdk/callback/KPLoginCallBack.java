package com.beltato.supersdk.callback;

import com.beltato.supersdk.model.UserInfo;

/**
 * Result of a channel login.
 */
public interface KPLoginCallBack {

    /**
     * Handed to ILogin.Login and ILogin.LoginDefault.
     */
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
