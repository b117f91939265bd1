// Stand-in for the vivo ad SDK's UnifiedVivoBannerAdListener.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError adError);

    void onAdReady(View bannerAdView);

    void onAdClick();

    void onAdClose();
}
