package com.cyjh.pay.callback;

/**
 * Stand-in for the pay SDK's logout callback: a logout or an account switch.
 */
public interface LogoutCallBack {

    void onLogout();

    void onSwitch();
}
