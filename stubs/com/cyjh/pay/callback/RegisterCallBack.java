package com.cyjh.pay.callback;

import com.cyjh.pay.model.response.RegisterResult;

/**
 * Stand-in for the pay SDK's registration callback.
 */
public interface RegisterCallBack {

    void onRegisterSuccess(RegisterResult result);

    void onRegisterFailed();
}
