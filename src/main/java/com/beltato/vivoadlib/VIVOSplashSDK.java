/*
 * Process-wide singleton behind the vivo splash adapter. beforeLoadPage and init report success at
 * once without storing their callbacks. loadAd keeps its KpAdCallback in a field that the skip
 * view's click listener reads, so each new loadAd takes over the skip action.
 */
package com.beltato.vivoadlib;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.model.BaseSplashParam;

public class VIVOSplashSDK {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile VIVOSplashSDK singleton = null;

    private KpLoadCallback kpLoadCallback;


    private VIVOSplashSDK() {

    }

    public static VIVOSplashSDK getInstance() {
        if (singleton == null) {
            synchronized (VIVOSplashSDK.class) {
                if (singleton == null) {
                    singleton = new VIVOSplashSDK();
                }
            }
        }
        return singleton;
    }
    private KpAdCallback kpAdCallback;
    public KpLoadCallback getKpLoadCallback() {
        return kpLoadCallback;
    }

    public void setKpLoadCallback(KpLoadCallback kpLoadCallback) {
        this.kpLoadCallback = kpLoadCallback;
    }

    private static final String TAG = "VIVOSplashSDK";

    public void beforeLoadPage(Activity activity, KpLoadCallback kpLoadCallback) {
        kpLoadCallback.onLoadSuccess();
    }

    public void init(Activity activity, ViewGroup contentView, View skipView, KpAdInitCallBack kpAdInitCallBack) {
        kpAdInitCallBack.initSuccess();
    }

    public void loadAd(Activity activity, ViewGroup contentView, View skipView, BaseSplashParam baseParam, KpAdCallback kpAdCallback) {
        // A null param or an empty id list throws here before any callback runs.
        String adId=baseParam.getAdIds().get(0);
        Log.e(TAG,"loadAd:1"+adId);
        this.kpAdCallback=kpAdCallback;
        // Reports loaded right away without requesting any vivo splash ad; skip ends the splash.
        kpAdCallback.onAdLoaded();
        skipView.setVisibility(View.VISIBLE);
        // The lambda reads the field at click time, so it notifies whichever callback the latest
        // loadAd stored.
        skipView.setOnClickListener(v -> this.kpAdCallback.onAdDismissed());
    }


}
