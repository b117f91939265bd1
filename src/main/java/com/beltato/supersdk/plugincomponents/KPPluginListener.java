/*
 * Lazily created singleton whose onRegistSuccess hands the same UserInfo to each listener that
 * KPSuperConfig.getPluginListeners() returns, in that list's order, and returns after the last
 * one.
 */
package com.beltato.supersdk.plugincomponents;

import com.beltato.supersdk.api.KPSuperConfig;
import com.beltato.supersdk.model.UserInfo;
import com.beltato.supersdk.pluginface.PluginIListener;

/**
 * Hands the channel's events to every PluginIListener that the SDK config names.
 */
public class KPPluginListener {

    private static KPPluginListener instance;

    public static KPPluginListener getInstance() {
        // The first call creates the instance, and later calls return that same object.
        if (instance == null) {
            instance = new KPPluginListener();
        }
        return instance;
    }

    public void onRegistSuccess(UserInfo userInfo) {
        for (PluginIListener listener : KPSuperConfig.getPluginListeners()) {
            listener.onRegistSuccess(userInfo);
        }
    }
}
