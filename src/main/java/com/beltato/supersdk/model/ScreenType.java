package com.beltato.supersdk.model;

/**
 * Screen orientation values of the SDK config (KPSuperSDK.getScreenType()).
 */
public class ScreenType {

    /**
     * KPSuperSDK.getScreenType() answers 0 when the config has no value, so 0 is not landscape.
     */
    public static final int SCREEN_LAND = 1;
}
