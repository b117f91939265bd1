/*
 * Application hooks of the share plugin. Each one writes a single debug line under the tag
 * plugin_reyun and keeps no state.
 */
package com.beltato.pluginshare;

import android.content.Context;
import android.content.res.Configuration;

import com.beltato.supersdk.pluginface.PluginIApp;
import com.telmerio.vivosdk.CLog;
import com.beltato.log.LogUtil;

public class SharePluginApp implements PluginIApp {
    @Override
    public void onProxyCreate() {
        CLog.d("plugin_reyun", "onApplicationCreate");
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        // This hook logs through LogUtil, while the other two use CLog.
        LogUtil.d("plugin_reyun","onProxyAttachBaseContext");
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        CLog.d("plugin_reyun", "onProxyConfigurationChanged");

    }
}
