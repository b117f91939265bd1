/*
 * Forwards the host Application's attach, create and configuration hooks first to the channel IApp
 * and then to each plugin PluginIApp, and answers game settings from the config.
 * onProxyAttachBaseContext must come first: it stores the context, reads the config and creates
 * the objects the other hooks call.
 */
package com.beltato.supersdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.beltato.supersdk.face.IApp;
import com.beltato.supersdk.manager.KPSuperSDKManager;
import com.beltato.supersdk.pluginface.PluginIApp;
import com.beltato.supersdk.receiver.UserOnlineActiveReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述</b> SDK入口: 宿主Application的生命周期转给渠道和插件, 以及配置的取值 <br/>
 */
public class KPSuperSDK {
    /**
     * Null until attach, and also when the config names no channel class or it can't be created;
     * each hook checks for that.
     */
    private static IApp channelApp;
    /**
     * Starts empty, so hooks called before attach reach no plugin.
     */
    private static List<PluginIApp> pluginApps = new ArrayList<>();

    /**
     * Keeps the context, reads the config and creates the channel's IApp and the plugins'
     * PluginIApp objects that it names, handing each the base context.
     */
    public static void onProxyAttachBaseContext(Context base) {
        KPSuperSDKManager.getInstance().setContext(base);
        // The config must be read before the next lines, which take their class names from it.
        KPSuperConfig.read(base);
        channelApp = (IApp) KPSuperConfig.newInstance(KPSuperConfig.config.optString("KP_CHANNEL_APP"));
        pluginApps = KPSuperConfig.newInstances("KP_PLUGIN_APPS");
        if (channelApp != null) {
            channelApp.onProxyAttachBaseContext(base);
        }
        for (PluginIApp pluginApp : pluginApps) {
            pluginApp.onProxyAttachBaseContext(base);
        }
    }

    public static void onProxyCreate() {
        if (channelApp != null) {
            channelApp.onProxyCreate();
        }
        for (PluginIApp pluginApp : pluginApps) {
            pluginApp.onProxyCreate();
        }
        // Needs the context stored at attach. ACTION_TIME_TICK is sent every minute and only to
        // receivers registered in code, so the receiver is registered here on the application
        // context.
        KPSuperSDKManager.getInstance().getContext().getApplicationContext().registerReceiver(
                UserOnlineActiveReceiver.getInstance(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public static void onProxyConfigurationChanged(Configuration newConfig) {
        if (channelApp != null) {
            channelApp.onProxyConfigurationChanged(newConfig);
        }
        for (PluginIApp pluginApp : pluginApps) {
            pluginApp.onProxyConfigurationChanged(newConfig);
        }
    }

    /**
     * ScreenType.SCREEN_LAND (1) for landscape; 0 before the config is read.
     */
    public static int getScreenType() {
        // optInt gives 0 when the key is missing; the string getters below give "" and the boolean
        // ones false in the same case.
        return KPSuperConfig.config.optInt("KP_SCREEN_TYPE");
    }

    public static boolean getFullScreen() {
        return KPSuperConfig.config.optBoolean("KP_FULL_SCREEN");
    }

    public static String getGameName() {
        return KPSuperConfig.config.optString("KP_GAME_NAME");
    }

    public static String getKPGameId() {
        return KPSuperConfig.config.optString("KP_GAME_ID");
    }

    public static String getKPAppId() {
        return KPSuperConfig.config.optString("KP_APP_ID");
    }

    public static String getKPAppKey() {
        return KPSuperConfig.config.optString("KP_APP_KEY");
    }

    public static String getKPSecretKey() {
        return KPSuperConfig.config.optString("KP_SECRET_KEY");
    }

    public static String getKPAppVersion() {
        return KPSuperConfig.config.optString("KP_APP_VERSION");
    }

    public static String getOtherParam() {
        return KPSuperConfig.config.optString("KP_OTHER_PARAM");
    }

    public static String getNextChannel() {
        return KPSuperConfig.config.optString("KP_NEXT_CHANNEL");
    }

    public static boolean getSwitchAccount() {
        return KPSuperConfig.config.optBoolean("KP_SWITCH_ACCOUNT");
    }

    public static String getDeepChannel() {
        return KPSuperConfig.config.optString("KP_DEEP_CHANNEL");
    }
}
