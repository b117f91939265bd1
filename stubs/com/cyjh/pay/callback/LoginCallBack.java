package com.cyjh.pay.callback;

import com.cyjh.pay.model.UserInfo;

/**
 * Stand-in for the pay SDK's login callback.
 */
public interface LoginCallBack {

    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
