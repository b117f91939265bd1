package com.beltato.supersdk.pluginface;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;

/**
 * Authorisation check of a plugin.
 */
public interface PluginIAuth {

    /**
     * The outcome comes through callback, not through a return value.
     */
    void auth(Context context, KPAuthCallBack callback);
}
