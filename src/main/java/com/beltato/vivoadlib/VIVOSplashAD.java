/*
 * Passes each splash-ad call through unchanged to the VIVOSplashSDK singleton. Every VIVOSplashAD
 * instance therefore shares that object's stored callback, and the most recent loadAd decides what
 * the skip view dismisses.
 */
package com.beltato.vivoadlib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.face.ISplashAd;
import com.beltato.supersdk.ad.model.BaseSplashParam;

public class VIVOSplashAD implements ISplashAd {


    @Override
    public void beforeLoadPage(Activity activity, KpLoadCallback kpLoadCallback) {
        VIVOSplashSDK.getInstance().beforeLoadPage(activity,kpLoadCallback);
    }

    @Override
    public void init(Activity activity, ViewGroup contentView, View skipView, KpAdInitCallBack kpAdInitCallBack) {
        VIVOSplashSDK.getInstance().init(activity, contentView, skipView, kpAdInitCallBack);
    }

    @Override
    public void loadAd(Activity activity, ViewGroup contentView, View skipView, BaseSplashParam baseParam, KpAdCallback kpAdCallback) {
        // baseParam must hold at least one ad id, since the singleton reads the first one.
        VIVOSplashSDK.getInstance().loadAd(activity, contentView, skipView, baseParam, kpAdCallback);
    }
}
