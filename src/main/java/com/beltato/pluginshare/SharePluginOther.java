/*
 * General plugin interface of the share plugin. getPluginType identifies it to the host as
 * KP_PLUGIN_SHARE. Every lifecycle and event hook writes a debug line under the tag plugin_reyun
 * and nothing more. doTask does nothing at all, and onKeyDown always reports the key as unhandled.
 */
package com.beltato.pluginshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.callback.KPPluginTaskListener;
import com.beltato.supersdk.pluginface.PluginIOther;
import com.telmerio.vivosdk.CLog;

import java.util.Map;

public class SharePluginOther implements PluginIOther {
    /**
     * Holds no resources, so releasing only logs.
     */
    @Override
    public void release() {
        CLog.d("plugin_reyun", "release");
    }

    /**
     * The constant the host receives as this plugin's type. Changing it changes which kind of
     * plugin the host takes this for.
     */
    @Override
    public KPSuperConstants.KPPluginType getPluginType() {
        return KPSuperConstants.KPPluginType.KP_PLUGIN_SHARE;
    }

    /**
     * Ignores its parameters and never calls the listener, so a caller waiting on callBack gets no
     * result.
     */
    @Override
    public void doTask(Context ctx, Map<String, Object> param, KPPluginTaskListener callBack) {
    }

    /**
     * This and the lifecycle hooks below ignore the Activity passed in.
     */
    @Override
    public void onPause(Activity ctx) {
        CLog.d("plugin_reyun", "onPause");

    }

    @Override
    public void onResume(Activity ctx) {
        CLog.d("plugin_reyun", "onResume");

    }

    @Override
    public void onRestart(Activity ctx) {
        CLog.d("plugin_reyun", "onRestart");

    }

    @Override
    public void onStop(Activity ctx) {
        CLog.d("plugin_reyun", "onStop");

    }

    @Override
    public void onDestroy(Activity ctx) {
        CLog.d("plugin_reyun", "onDestroy");

    }

    @Override
    public void onCreate(Activity act) {
        CLog.d("plugin_reyun", "onCreate");
    }

    /**
     * The request and result codes and the Intent are not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.d("plugin_reyun", "onActivityResult");

    }

    @Override
    public void onNewIntent(Intent intent) {
        CLog.d("plugin_reyun", "onNewIntent");

    }

    @Override
    public void onStart(Activity act) {
        CLog.d("plugin_reyun", "onStart");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        CLog.d("plugin_reyun", "onConfigurationChanged");

    }

    /**
     * Returns false after logging, so the key event is reported as not handled and is left to
     * other handlers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        CLog.d("plugin_reyun", "onKeyDown");
        return false;
    }

    /**
     * Permission results are logged but not inspected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CLog.d("plugin_reyun", "onRequestPermissionsResult");
    }
}
