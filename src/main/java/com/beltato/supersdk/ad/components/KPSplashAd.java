/*
 * Singleton that passes splash ad calls to the plugin registered under "ad_splash". init() must
 * run first, as KpAdApi.init does; until then the plugin is null and each call returns without
 * reaching any callback. loadAd first attaches the config stored for the parameter's ad ids.
 */
package com.beltato.supersdk.ad.components;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.face.ISplashAd;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.BaseSplashParam;
import com.beltato.supersdk.api.KPSuperConfig;

/**
 * <b>功能描述</b> 开屏广告 <br/>
 */
public class KPSplashAd implements ISplashAd {

    /**
     * Volatile so the double-checked locking in getInstance cannot hand out a half-built instance.
     */
    private static volatile KPSplashAd singleton;
    private ISplashAd iSplashAdComponent;

    public static KPSplashAd getInstance() {
        if (singleton == null) {
            synchronized (KPSplashAd.class) {
                if (singleton == null) {
                    singleton = new KPSplashAd();
                }
            }
        }
        return singleton;
    }

    public void init() {
        // Each call replaces the plugin with a fresh lookup; KpAdApi calls this only once.
        iSplashAdComponent = (ISplashAd) KPSuperConfig.getAdPluginInstance("ad_splash");
    }

    @Override
    public void beforeLoadPage(Activity activity, KpLoadCallback loadCallback) {
        if (iSplashAdComponent == null) {
            return;
        }
        iSplashAdComponent.beforeLoadPage(activity, loadCallback);
    }

    @Override
    public void init(Activity activity, ViewGroup container, View kpAdSkip, KpAdInitCallBack kpAdInitCallBack) {
        if (iSplashAdComponent == null) {
            return;
        }
        iSplashAdComponent.init(activity, container, kpAdSkip, kpAdInitCallBack);
    }



    @Override
    public void loadAd(Activity activity, ViewGroup container, View kpAdSkip, BaseSplashParam param, KpAdCallback adCallback) {
        if (iSplashAdComponent == null) {
            return;
        }
        // param must not be null. It receives the config map for its ad ids from AdConfigData
        // before the plugin sees it.
        BaseSplashParam.setAdConfig(param, AdConfigData.getInstance().getAdConfigMap(param.getAdIds()));
        iSplashAdComponent.loadAd(activity, container, kpAdSkip, param, adCallback);
    }
}
