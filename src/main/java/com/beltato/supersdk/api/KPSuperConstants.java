package com.beltato.supersdk.api;

/**
 * Values the signed requests send; KPSuperSDK sets what the SDK config knows.
 */
public class KPSuperConstants {
    /**
     * All fields are null until assigned. KPSuperConfig.read sets APPID, PARAM and APP_VERSION, to
     * "" for a missing key.
     */
    public static String IMEI;
    public static String TAG;
    public static String TAG_ID;
    /** Channel name. */
    public static String PARAM;
    public static String APP_VERSION;
    public static String APPID;
    public static String CHANNEL_KEY;
    public static String JAR_VERSION;
    public static String USER_TOKEN;
    public static String USER_OPENID;
    public static String ANDROID_SERIAL;
    public static String ANDROID_ID;

    /** Sign salts; the request's "r" picks one (placeholders). */
    public static String[] keys = {"kp-salt-0", "kp-salt-1", "kp-salt-2", "kp-salt-3"};

    public enum KPPluginType {
        KP_PLUGIN_SHARE
    }
}
