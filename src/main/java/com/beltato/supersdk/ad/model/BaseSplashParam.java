/*
 * Splash ad parameters that give every field a default, each replaceable through a setter. The
 * string fields hold resource names, such as the default image name kp_ad_splash_img. orientation
 * is fixed when each instance is built: 0 if KPSuperSDK.getScreenType() reports SCREEN_LAND,
 * otherwise 1. Changing the screen type later does not update params that already exist.
 */
package com.beltato.supersdk.ad.model;

import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.model.ScreenType;

import java.io.Serializable;

public class BaseSplashParam extends BaseAdParam implements Serializable {

    /**
     * isFullScreen defaults to true and deviceType defaults to DeviceType.PHONE, which is 4.
     */
    private String defaultImgResName = "kp_ad_splash_img";
    //底部logo的资源
    private String logoImgResName = "kp_ad_logo_img";
    //app名称的资源名
    private String appNameResName = "app_name";
    //app logo图片的资源名
    private String appIconResName = "ic_launcher";
    //是否全屏 (不传不影响，如有特殊需求才传)
    private boolean isFullScreen = true;
    //广告的横竖，按屏幕方向取默认值
    private int orientation = KPSuperSDK.getScreenType() == ScreenType.SCREEN_LAND ? 0 : 1;

    private int deviceType = DeviceType.PHONE;

    /**
     * This public field hides the inherited protected adType. The overridden getAdType and
     * setAdType use it, so they report SPLASH while the field declared in BaseAdParam stays 0.
     */
    public int adType = AdType.SPLASH;


    public BaseSplashParam() {

    }

    public String getDefaultImgResName() {
        return defaultImgResName;
    }

    public void setDefaultImgResName(String defaultImgResName) {
        this.defaultImgResName = defaultImgResName;
    }

    public String getLogoImgResName() {
        return logoImgResName;
    }

    public void setLogoImgResName(String logoImgResName) {
        this.logoImgResName = logoImgResName;
    }

    public String getAppNameResName() {
        return appNameResName;
    }

    public void setAppNameResName(String appNameResName) {
        this.appNameResName = appNameResName;
    }

    public String getAppIconResName() {
        return appIconResName;
    }

    public void setAppIconResName(String appIconResName) {
        this.appIconResName = appIconResName;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }
}
