/*
 * Declares three splash ad operations: init with a logo container and skip view, beforeLoadPage
 * reporting through KpLoadCallback, and loadAd placing the ad into a container with a
 * BaseSplashParam.
 */
package com.beltato.supersdk.ad.face;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.model.BaseSplashParam;

public interface ISplashAd {

    void loadAd(Activity activity, ViewGroup adView,
                View skipView, BaseSplashParam param, final KpAdCallback callback);

    void init(Activity activity,ViewGroup logoContainer,View skipView, KpAdInitCallBack initCallBack);

    void beforeLoadPage(Activity activity, final KpLoadCallback callback);
}
