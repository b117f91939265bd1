/*
 * Application subclass whose onProxy methods pass straight to Application's own create,
 * attach-base-context and configuration-change handling. A host can drive these lifecycle steps
 * through the PluginIApp interface.
 */
package com.telmerio.vivosdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.beltato.supersdk.pluginface.PluginIApp;

/**
 * Application的代理类
 */
public class VivoPluginApp extends Application implements PluginIApp {

    @Override
    public void onProxyCreate() {
        super.onCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        // As with a normal Application, this should run before onProxyCreate so the base context
        // exists.
        super.attachBaseContext(base);
    }

    /**
     * 配置变化时回调
     */
    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
