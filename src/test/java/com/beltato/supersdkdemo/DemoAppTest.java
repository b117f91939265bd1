/*
 * Boots the demo app as Robolectric does from the manifest and checks what MyApp's startup put in
 * place: the VIVO media id, the ad config, the banner plugin, the plugin listener, the PARAM value
 * and the time-tick receiver. record builds a dynamic proxy for any callback interface that
 * appends each called method's name to events, so a test can compare the exact order of callbacks
 * with a list. The ad tests load a banner and show a reward ad. The two failure tests break setup,
 * by resetting VivoAdManager or emptying the ad config, and expect the failure callbacks instead.
 */
package com.beltato.supersdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltato.supersdk.ad.KpAdApi;
import com.beltato.supersdk.ad.callback.KpAdCallback;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.ad.callback.KpRewardCallback;
import com.beltato.supersdk.ad.model.AdConfigData;
import com.beltato.supersdk.ad.model.BannerParam;
import com.beltato.supersdk.ad.model.BaseAdParam;
import com.beltato.supersdk.ad.model.RewardADParam;
import com.beltato.supersdk.ad.view.KpBannerView;
import com.beltato.supersdk.api.KPSuperConfig;
import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.vivoadlib.VIVOBannerAd;
import com.telmerio.vivosdk.plugin.VivoPluginListener;
import com.vivo.mobilead.manager.VivoAdManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {
    private final List<String> events = new ArrayList<>();

    private <T> T record(Class<T> type) {
        // events.add always returns true, so both branches return null. Every proxied method
        // answers null, which suits callbacks that return void.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> events.add(method.getName()) ? null : null));
    }

    private static <P extends BaseAdParam> P param(P param, String id) {
        // Gives the param exactly one ad id. Id "2" is the one whose config carries the banner
        // position shown in the first test.
        param.setAdIds(List.of(id));
        return param;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartCreatesPluginsAndInitsAds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals("demo_vivo_media_id_0001", VivoAdManager.getInstance().getMediaId());
        assertEquals("demo_vivo_banner_pos_002", AdConfigData.getInstance().getAdConfig("2").getChannelAdId());
        assertTrue(KPSuperConfig.getAdPluginInstance("ad_banner") instanceof VIVOBannerAd);
        // No plugin is registered for the native slot, so lookup yields null.
        assertNull(KPSuperConfig.getAdPluginInstance("ad_native"));
        assertTrue(KPSuperConfig.getPluginListeners().get(0) instanceof VivoPluginListener);
        assertEquals("vivo", KPSuperConstants.PARAM);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        KpAdApi.init(RuntimeEnvironment.getApplication(), record(KpAdInitCallBack.class));
        assertEquals(List.of("initSuccess"), events);
    }

    @Test
    public void splashSkipOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.kp_ad_splash_skip);
        assertTrue(splash.findViewById(R.id.kp_ad_splash_container).isShown());
        assertTrue(skip.isShown());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerButtonPutsAdInBannerView() {
        MainActivity main = main();
        main.findViewById(R.id.btn_banner).performClick();
        KpBannerView bannerView = main.findViewById(R.id.banner_view);
        // Clicking the banner button fills banner_view, whose first child is a TextView reading
        // "Ad".
        assertEquals("Ad", ((TextView) bannerView.getChildAt(0)).getText().toString());
        bannerView.loadAd(main, param(new BannerParam(), "2"), record(KpAdCallback.class));
        assertEquals(List.of("onAdLoaded"), events);
    }

    @Test
    public void rewardIsGrantedThenClosed() {
        KpAdApi.showRewardAd(main(), param(new RewardADParam(), "3"), record(KpRewardCallback.class));
        // A reward ad reports the reward before closing, in that order.
        assertEquals(List.of("onRewarded", "onAdClosed"), events);
    }

    @Test
    public void loadsBeforeVivoAdsInitFail() {
        // Resets the ad manager before MainActivity is built, so both loads report failure and the
        // banner view gets no child.
        VivoAdManager.getInstance().reset();
        MainActivity main = main();
        KpBannerView bannerView = main.findViewById(R.id.banner_view);
        bannerView.loadAd(main, param(new BannerParam(), "2"), record(KpAdCallback.class));
        KpAdApi.showRewardAd(main, param(new RewardADParam(), "3"), record(KpRewardCallback.class));
        assertEquals(List.of("onAdFailedToLoad", "onAdError"), events);
        assertEquals(0, bannerView.getChildCount());
    }

    @Test
    public void loadsWithNoAdConfigFail() {
        // An empty config list leaves id "2" and "3" with no config, so both loads fail the same
        // way as an uninitialised manager.
        AdConfigData.getInstance().setConfig(new ArrayList<>());
        MainActivity main = main();
        ((KpBannerView) main.findViewById(R.id.banner_view)).loadAd(main, param(new BannerParam(), "2"), record(KpAdCallback.class));
        KpAdApi.showRewardAd(main, param(new RewardADParam(), "3"), record(KpRewardCallback.class));
        assertEquals(List.of("onAdFailedToLoad", "onAdError"), events);
    }
}
