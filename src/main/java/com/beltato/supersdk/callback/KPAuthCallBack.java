package com.beltato.supersdk.callback;

/**
 * Result of a channel's authorisation (licence) check.
 */
public interface KPAuthCallBack {

    /**
     * Handed to IAuth.auth together with the context being checked.
     */
    void onAuthSuccess();

    void onAuthFailed();
}
