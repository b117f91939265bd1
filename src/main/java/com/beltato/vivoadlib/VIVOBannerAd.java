/*
 * Adapts the platform banner interface to vivo's unified banner ad. The calls must come in order:
 * getBannerView only stores the param and returns null, and beforeLoadBanner reports success at
 * once. loadAd then looks up the channel ad id for that stored param, builds a vivo banner that
 * refreshes every 30 seconds, and puts its view into the container when ready. Show and failure
 * events reach the KpAdCallback; clicks and closes are only logged.
 */
package com.beltato.vivoadlib;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpLoadCallback;
import com.beltato.supersdk.ad.face.IBannerAd;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.BannerParam;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public class VIVOBannerAd implements IBannerAd {
    private BannerParam bannerParam;
    private BannerAdParams adParams;
    private String TAG = "VIVOBannerAd";
    UnifiedVivoBannerAd mUnifiedVivoBannerAd;


    @Override
    public View getBannerView(Activity activity, BannerParam bannerParam, ViewGroup bannerContainer) {
        this.bannerParam = bannerParam;
        Log.e(TAG, "getBannerView");
        return null;
    }

    @Override
    public void beforeLoadBanner(Activity activity, BannerParam bannerParam, ViewGroup bannerContainer, KpLoadCallback kpLoadCallback) {
        Log.e(TAG, "beforeLoadBanner");
        kpLoadCallback.onLoadSuccess();
    }


    @Override
    public void loadAd(Activity activity, View bannerView, ViewGroup bannerContainer, KpAdCallback kpAdCallback) {
        // The container is cleared first, so an old banner disappears even when the config lookup
        // below fails.
        bannerContainer.removeAllViews();
        // Uses the bannerParam kept by getBannerView, so that call must come before loadAd.
        List<String> channelAdId = AdConfigData.getInstance().getChannelAdId(bannerParam);
        // Null when no config matches the param's ad ids; otherwise only the first ID is used.
        if (channelAdId == null) {
            if (kpAdCallback!=null){
                kpAdCallback.onAdFailedToLoad("广告配置为空");
            }
            return;
        }
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        String adId=channelAdId.get(0);
        Log.e(TAG,"adId:"+adId);
        AdParams.Builder builder = new AdParams.Builder(adId);
        // 刷新间隔30秒
        builder.setRefreshIntervalSeconds(30);
        // Each loadAd creates a new vivo banner and replaces the reference held in
        // mUnifiedVivoBannerAd.
        mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "广告展示了");
                if (kpAdCallback!=null){
                    // Loaded is reported when the banner is shown, not when it becomes ready.
                    kpAdCallback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                Log.i(TAG, "广告加载失败:" + adError.getMsg() + ",code=" + adError.getCode());
                if (kpAdCallback!=null){
                    kpAdCallback.onAdFailedToLoad(adError.getMsg());
                }
            }

            @Override
            public void onAdReady(View bannerAdView) {
                Log.i(TAG, "广告准备好了");
                // Clearing before adding keeps exactly one ad view in the container.
                if (bannerAdView != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(bannerAdView);
                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "广告被点击了");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "广告关闭了");
            }
        });
        mUnifiedVivoBannerAd.loadAd();
    }
}
