// Stand-in for the vivo ad SDK's UnifiedVivoBannerAd: after init a load hands over a placeholder
// view (a grey shape with the word "Ad") and shows it; before init or without a position id it fails.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().checkLoad(adParams.getPositionId());
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFCCCCCC);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackground(shape);
        listener.onAdReady(view);
        listener.onAdShow();
    }
}
