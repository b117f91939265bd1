/*
 * Declares reward ad initialisation and loading, each taking a RewardADParam and reporting through
 * its own callback type.
 */
package com.beltato.supersdk.ad.face;

import android.app.Activity;

import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.model.RewardADParam;

/**
 * 激励广告接口
 */
public interface IRewardAd {
    void loadAd(Activity activity , RewardADParam param, KpRewardCallback callback);
    void init(Activity activity, RewardADParam param, KpAdInitCallBack initCallBack);
}
