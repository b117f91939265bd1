/*
 * Adapts the platform reward-ad interface to vivo's unified reward video. init stores the activity
 * and reports success immediately. loadAd looks up the channel ad id, builds the vivo ad, and
 * shows it as soon as it is ready. Vivo events map to KpRewardCallback as follows: close to
 * onAdClosed, video completion to onRewarded, and load failure or video error to onAdError.
 */
package com.beltato.vivoadlib;

import android.app.Activity;
import android.util.Log;

import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.face.IRewardAd;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.RewardADParam;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.List;

public class VIVORewardAD implements IRewardAd {
    UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private Activity activity;
    private static final String TAG = "VIVORewardAD";

    KpRewardCallback kpRewardCallback;


    @Override
    public void init(Activity context, RewardADParam adParam, KpAdInitCallBack kpAdInitCallBack) {
        // The listeners in loadAd use loadAd's own activity parameter, which shadows this field.
        this.activity = context;
        Log.e("VIVORewardAD", "init");
        kpAdInitCallBack.initSuccess();
    }


    @Override
    public void loadAd(Activity activity, RewardADParam rewardADParam, KpRewardCallback kpRewardCallback) {
        Log.e("VIVORewardAD", "loadAd");
        // The inner listeners refer to the kpRewardCallback parameter, which shadows this field;
        // both hold the same object for this call.
        this.kpRewardCallback=kpRewardCallback;
        List<String> channelAdId = AdConfigData.getInstance().getChannelAdId(rewardADParam);
        Log.e("VIVORewardAD", "channelAdId:" + channelAdId);
        // Null when no config matches the param's ad ids; otherwise only the first ID is used.
        if (channelAdId == null) {
            if (kpRewardCallback!=null){
                kpRewardCallback.onAdError(new Exception("广告配置为空"));
            }
            return;
        }
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        AdParams.Builder builder = new AdParams.Builder(channelAdId.get(0));
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                // There is no separate show step: the ad is displayed from this callback, which
                // reads the vivoRewardVideoAd field at that moment.
                vivoRewardVideoAd.showAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                Log.i(TAG, "onAdFailed:" + adError);
                if (kpRewardCallback!=null){
                    kpRewardCallback.onAdError(new Exception(adError.getMsg()));

                }
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            // Show and click are only logged, so onAdShown, onAdClicked and onAdCompleted are
            // never called from this class.
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                if (kpRewardCallback!=null){
                    kpRewardCallback.onAdClosed();
                }
            }
        });
        // The media listener is attached before loadAd starts the request.
        vivoRewardVideoAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoCompletion() {
                Log.i(TAG, "onVideoCompletion");
                if (kpRewardCallback!=null){
                    // The reward is granted when the video completes, independent of whether the
                    // user later closes the ad.
                    kpRewardCallback.onRewarded();
                }
            }

            @Override
            public void onVideoStart() {
                Log.i(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.i(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.i(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError error) {
                Log.i(TAG, "onVideoError:" + error);
                if (kpRewardCallback!=null){
                    kpRewardCallback.onAdError(new Exception(error.getMsg()));

                }
            }
        });

        vivoRewardVideoAd.loadAd();
    }
}
