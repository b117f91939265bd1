/*
 * Singleton that passes banner ad calls to the plugin registered under "ad_banner", which init()
 * looks up. While the plugin is null, getBannerView returns null and the other calls return
 * without any callback. getBannerView and beforeLoadBanner attach the config for the parameter's
 * ad ids; loadAd works from an existing banner view and attaches none.
 */
package com.beltato.supersdk.ad.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.face.IBannerAd;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.BannerParam;
import com.beltato.supersdk.ad.model.BaseSplashParam;
import com.beltato.supersdk.api.KPSuperConfig;

/**
 * <b>功能描述</b> BannerAd <br/>
 */
public class KpBannerAd implements IBannerAd {

    private static volatile KpBannerAd singleton;
    private IBannerAd iBannerAdComponent;

    /**
     * Double-checked locking over the volatile field creates one shared instance.
     */
    public static KpBannerAd getInstance() {
        if (singleton == null) {
            synchronized (KpBannerAd.class) {
                if (singleton == null) {
                    singleton = new KpBannerAd();
                }
            }
        }
        return singleton;
    }

    public void init() {
        iBannerAdComponent = (IBannerAd) KPSuperConfig.getAdPluginInstance("ad_banner");
    }

    @Override
    public View getBannerView(Activity activity, BannerParam param, ViewGroup viewGroup) {
        if (iBannerAdComponent == null) {
            return null;
        }
        BaseSplashParam.setAdConfig(param, AdConfigData.getInstance().getAdConfigMap(param.getAdIds()));
        return iBannerAdComponent.getBannerView(activity, param, viewGroup);
    }

    @Override
    public void beforeLoadBanner(Activity activity, BannerParam param, ViewGroup viewGroup, KpLoadCallback loadCallback) {
        if (iBannerAdComponent == null) {
            return;
        }
        // The config is attached here as well as in getBannerView, so this path works even if
        // getBannerView was not called.
        BaseSplashParam.setAdConfig(param, AdConfigData.getInstance().getAdConfigMap(param.getAdIds()));
        iBannerAdComponent.beforeLoadBanner(activity, param, viewGroup, loadCallback);
    }

    @Override
    public void loadAd(Activity activity, View bannerView, ViewGroup viewGroup, KpAdCallback adCallback) {
        if (iBannerAdComponent == null) {
            return;
        }
        iBannerAdComponent.loadAd(activity, bannerView, viewGroup, adCallback);
    }
}
