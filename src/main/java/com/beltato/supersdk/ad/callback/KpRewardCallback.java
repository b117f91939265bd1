/*
 * Receives reward ad events, from display and click through reward and close.
 */
package com.beltato.supersdk.ad.callback;

public interface KpRewardCallback {

    void onAdCompleted();

    void onAdError(Exception e);

    void onAdShown();

    void onAdClicked();

    void onRewarded();

    void onAdClosed();
}
