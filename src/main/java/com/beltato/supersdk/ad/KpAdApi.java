/*
 * Starts the ad SDK and shows reward ads. The first init call looks up the splash, banner and
 * reward plugin instances. Every init call reloads the ad config list through DataUtil and stores
 * it in AdConfigData, where the components later look up per-ad config. showRewardAd needs init to
 * have run first.
 */
package com.beltato.supersdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.components.KPSplashAd;
import com.beltato.supersdk.ad.components.KpBannerAd;
import com.beltato.supersdk.ad.components.KpReWardAd;
import com.beltato.supersdk.ad.model.AdConfig;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.RewardADParam;
import com.beltato.supersdk.ad.utils.DataUtil;

import java.util.List;

/**
 * <b>功能描述</b> 广告SDK对外API类 <br/>
 */
public class KpAdApi {

    /**
     * Set on the first init and never cleared, so plugin lookup happens once per process while the
     * config is reloaded on every init call.
     */
    private static boolean isComponentInited;

    /**
     * 初始化所必须的配置项
     * @param context
     * @param kpAdInitCallBack
     */
    public static void init(Context context, final KpAdInitCallBack kpAdInitCallBack) {

        if (!isComponentInited) {
            // 仅首次调用时获取各广告插件实例
            KPSplashAd.getInstance().init();
            KpBannerAd.getInstance().init();
            KpReWardAd.getInstance().init();
        }


        isComponentInited = true;

        // The list must not be null, since size() and isEmpty() are called on it; each call
        // replaces the config held by AdConfigData.
        List<AdConfig> adConfig = DataUtil.loadAdConfig(context);
        Log.e("KpAdApi","init："+adConfig.size());
        AdConfigData.getInstance().setConfig(adConfig);
        // An empty config (the file missing, unreadable or without ads) leaves no ad to load.
        if (kpAdInitCallBack != null) {
            if (adConfig.isEmpty()) {
                kpAdInitCallBack.initFailure();
            } else {
                kpAdInitCallBack.initSuccess();
            }
        }
    }

    /**
     * Chains reward init and load: loadAd runs only from initSuccess, and initFailure becomes
     * onAdError. Without a prior init(Context, ...) the reward plugin is null and KpReWardAd.init
     * returns without calling back.
     */
    public static void showRewardAd(final Activity activity, final RewardADParam rewardADParam, final KpRewardCallback kpRewardCallback) {
        KpReWardAd.getInstance().init(activity, rewardADParam, new KpAdInitCallBack() {
            @Override
            public void initSuccess() {
                KpReWardAd.getInstance().loadAd(activity, rewardADParam, kpRewardCallback);
            }

            @Override
            public void initFailure() {
                if (kpRewardCallback != null) {
                    kpRewardCallback.onAdError(new Exception("初始化失败"));
                }
            }
        });
    }
}
