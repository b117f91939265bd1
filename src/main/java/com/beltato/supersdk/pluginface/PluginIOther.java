/*
 * Contract a plugin implements to report its type, run tasks and follow the host activity. The
 * Activity-named methods take the activity whose callback fired. onActivityResult, onNewIntent,
 * onConfigurationChanged, onKeyDown and onRequestPermissionsResult take the same arguments as the
 * matching Activity callbacks.
 */
package com.beltato.supersdk.pluginface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.callback.KPPluginTaskListener;

import java.util.Map;

/**
 * Type, task and activity lifecycle hooks of a plugin.
 */
public interface PluginIOther {

    void release();

    KPSuperConstants.KPPluginType getPluginType();

    /**
     * The method returns void, so the task's outcome reaches the caller only through the listener.
     */
    void doTask(Context context, Map<String, Object> param, KPPluginTaskListener listener);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onCreate(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onStart(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
