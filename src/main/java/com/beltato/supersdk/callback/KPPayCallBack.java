package com.beltato.supersdk.callback;

/**
 * Result of a channel payment.
 */
public interface KPPayCallBack {

    /**
     * Handed to IPay.Pay with the PayParams of the order.
     */
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
