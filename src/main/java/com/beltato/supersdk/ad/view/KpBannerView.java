/*
 * Layout container that loads a banner in two steps through the KpBannerAd singleton: it first
 * gets the banner view, then runs beforeLoadBanner, and only on that step's success loads the ad
 * into the view with this container; a failure reaches the caller's callback as a message.
 */
package com.beltato.supersdk.ad.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.components.KpBannerAd;
import com.beltato.supersdk.ad.model.BannerParam;

/**
 * <b>功能描述</b> Banner广告容器, 布局中声明 <br/>
 */
public class KpBannerView extends FrameLayout {

    public KpBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a banner through the banner plugin into this view.
     */
    public void loadAd(final Activity activity, BannerParam param, final KpAdCallback callback) {
        final View bannerView = KpBannerAd.getInstance().getBannerView(activity, param, this);
        KpBannerAd.getInstance().beforeLoadBanner(activity, param, this, new KpLoadCallback() {
            @Override
            public void onLoadFailure(Exception e) {
                // The exception's message may be null and is passed on as is.
                callback.onAdFailedToLoad(e.getMessage());
            }

            @Override
            public void onLoadSuccess() {
                KpBannerAd.getInstance().loadAd(activity, bannerView, KpBannerView.this, callback);
            }
        });
    }
}
