package com.beltato.supersdk.pluginface;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application hooks of a plugin, called from the host's Application.
 */
public interface PluginIApp {

    void onProxyCreate();

    /**
     * Receives the base context the host's Application is attached with.
     */
    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
