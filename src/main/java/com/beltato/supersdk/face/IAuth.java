package com.beltato.supersdk.face;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;

/**
 * Authorisation check of a channel.
 */
public interface IAuth {

    /**
     * The outcome arrives through callback.onAuthSuccess or onAuthFailed.
     */
    void auth(Context context, KPAuthCallBack callback);
}
