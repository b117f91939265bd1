/*
 * Singleton that passes reward ad calls to the plugin registered under "ad_reward". Both init and
 * loadAd attach the config for the parameter's ad ids from AdConfigData before delegating. In
 * KpAdApi.showRewardAd, loadAd runs from init's success callback, so the same config is attached
 * twice.
 */
package com.beltato.supersdk.ad.components;

import android.app.Activity;

import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.face.IRewardAd;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.BaseSplashParam;
import com.beltato.supersdk.ad.model.RewardADParam;
import com.beltato.supersdk.api.KPSuperConfig;

/**
 * <b>功能描述</b> 激励广告 <br/>
 */
public class KpReWardAd implements IRewardAd {

    private static volatile KpReWardAd singleton;
    private IRewardAd iRewardAd;

    public static KpReWardAd getInstance() {
        if (singleton == null) {
            synchronized (KpReWardAd.class) {
                if (singleton == null) {
                    singleton = new KpReWardAd();
                }
            }
        }
        return singleton;
    }

    /**
     * Must run before the other methods; KpAdApi.init calls it on its first run.
     */
    public void init() {
        iRewardAd = (IRewardAd) KPSuperConfig.getAdPluginInstance("ad_reward");
    }

    @Override
    public void init(Activity activity, final RewardADParam param, final KpAdInitCallBack kpAdInitCallBack) {
        // With no plugin, the init callback is never called, so a showRewardAd caller gets neither
        // a load nor an error.
        if (iRewardAd == null) {
            return;
        }
        BaseSplashParam.setAdConfig(param, AdConfigData.getInstance().getAdConfigMap(param.getAdIds()));
        iRewardAd.init(activity, param, kpAdInitCallBack);
    }

    @Override
    public void loadAd(Activity activity, RewardADParam rewardADParam, KpRewardCallback kpRewardCallback) {
        if (iRewardAd == null) {
            return;
        }
        // rewardADParam must not be null, since getAdIds is called on it before delegating.
        BaseSplashParam.setAdConfig(rewardADParam, AdConfigData.getInstance().getAdConfigMap(rewardADParam.getAdIds()));
        iRewardAd.loadAd(activity, rewardADParam, kpRewardCallback);
    }
}
