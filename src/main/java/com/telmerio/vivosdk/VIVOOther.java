/*
 * Bridges exit, lifecycle and anti-addiction queries from the framework to the vivo channel. Exit
 * and the create, pause, resume and destroy hooks go to the VIVOSDK singleton; the remaining
 * lifecycle hooks are empty. getAddictionInfo asks VivoUnionSDK for real-name data and posts the
 * answer to the listener through a shared main-looper Handler. An unverified user or a failed
 * query is reported as age 0.
 */
package com.telmerio.vivosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.face.IOther;
import com.beltato.supersdk.model.response.AddictInfoResult;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOOther implements IOther {
    /**
     * Holds the activity passed to the latest onCreate call.
     */
    private Activity activity;
    /**
     * Static and bound to the main looper, so results from SDK callbacks reach the listener on the
     * UI thread whatever thread the SDK calls back on.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    @Override
    public void exitGame(Activity activity, KPExitCallBack callback) {
        VIVOSDK.getInstance().exitGame(activity,callback);
    }

    @Override
    public void release() {

    }

    @Override
    public String getGameId() {
        CLog.d("getGameId", "getGameId:" + "0");
        // Returns the fixed id "0" on every call.
        return "0";
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void getAddictionInfo(Context context, final KPGetAddictInfoListener kpGetAddictInfoListener) {
        // The cast requires an Activity; passing any other Context throws ClassCastException here,
        // before any query is made.
        VivoUnionSDK.getRealNameInfo((Activity)context, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(final boolean isRealName, final int age) {
                CLog.d("getAddictionInfo", "isRealName:" + isRealName + " age:" + age);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a verified user aged 20 is reported as 20, while an unverified
                        // user is reported as 0 whatever age the SDK passed.
                        if (isRealName) {
                            AddictInfoResult res = new AddictInfoResult();
                            res.setAge(age);
                            kpGetAddictInfoListener.onGetAddictInfo(res);
                        }else {
                            AddictInfoResult res = new AddictInfoResult();
                            res.setAge(0);
                            kpGetAddictInfoListener.onGetAddictInfo(res);
                        }
                    }
                });
            }

            @Override
            public void onGetRealNameInfoFailed() {
                CLog.d("getAddictionInfo", "onGetRealNameInfoFailed");
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed query gets the same age-0 result as an unverified user, so the
                        // listener still receives an answer.
                        AddictInfoResult res = new AddictInfoResult();
                        res.setAge(0);
                        kpGetAddictInfoListener.onGetAddictInfo(res);
                    }
                });
            }
        });
    }

    @Override
    public void onPause(Activity activity) {
        VIVOSDK.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        VIVOSDK.getInstance().onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        VIVOSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        VIVOSDK.getInstance().onCreate(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this channel handles no key events.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
