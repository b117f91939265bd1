package com.cyjh.pay.callback;

/**
 * Stand-in for the pay SDK's authorization callback.
 */
public interface AuthCallBack {

    void onAuthSuccess();

    void onAuthFailed();
}
