package com.cyjh.pay.callback;

/**
 * Stand-in for the pay SDK's payment callback.
 */
public interface PayCallBack {

    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
