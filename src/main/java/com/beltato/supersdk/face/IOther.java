/*
 * Channel hooks for leaving the game, releasing the channel, reading ids and anti-addiction info,
 * and forwarding the host activity's lifecycle, result, intent, configuration, key and permission
 * events.
 */
package com.beltato.supersdk.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;

/**
 * Exit, ids, anti-addiction and the activity lifecycle hooks of a channel.
 */
public interface IOther {

    /**
     * The result comes back through KPExitCallBack.exitSuccess, not as a return value.
     */
    void exitGame(Activity activity, KPExitCallBack callback);

    void release();

    String getGameId();

    String getUserId();

    String getSessionId();

    /**
     * The answer arrives through the listener as an AddictInfoResult, not as a return value.
     */
    void getAddictionInfo(Context context, KPGetAddictInfoListener listener);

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
