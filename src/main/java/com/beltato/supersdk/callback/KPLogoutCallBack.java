package com.beltato.supersdk.callback;

/**
 * Called when the player logs out of the channel account.
 */
public interface KPLogoutCallBack {

    /**
     * isSwitch is false for a plain logout and true for an account switch.
     */
    void onLogout(boolean isSwitch);
}
