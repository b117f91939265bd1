/*
 * Generic banner ad contract in which T ties the view made by getBannerView to the view later
 * passed to loadAd. beforeLoadBanner reports through a KpLoadCallback, and loadAd reports through
 * a KpAdCallback.
 */
package com.beltato.supersdk.ad.face;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.model.BannerParam;

/**
 * Banner 广告接口
 */
public interface IBannerAd<T extends View> {
    T getBannerView(Activity activity, BannerParam param, ViewGroup adContainer);

    void beforeLoadBanner(Activity activity, BannerParam param, ViewGroup adContainer, final KpLoadCallback loadCallback);

    void loadAd(Activity activity, T bannerView, ViewGroup adContainer, final KpAdCallback callback);

}
