package com.beltato.supersdk.api;

import android.content.Context;

import com.beltato.log.LogUtil;
import com.beltato.supersdk.pluginface.PluginIListener;
import com.telmerio.vivosdk.AssetsReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's own config, assets/beltato_super_config.json: the channel, the plugins, the ad plugins
 * and the game's values. KPSuperSDK reads it once at attach.
 */
public class KPSuperConfig {
    private static final String TAG = "KPSuperConfig";
    private static final String CONFIG_FILE = "beltato_super_config.json";

    /**
     * Empty until read, so the getters answer their defaults before that.
     */
    static JSONObject config = new JSONObject();
    private static List<PluginIListener> pluginListeners = new ArrayList<>();

    /**
     * Can be called again. Each call replaces config only on a successful parse, and always
     * rebuilds the listener list.
     */
    static void read(Context context) {
        String json = AssetsReader.read(context, CONFIG_FILE);
        try {
            // A missing file keeps the previous config, which is the empty one on the first read.
            if (json != null) {
                config = new JSONObject(json);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the previous config stays in use.
            LogUtil.e(TAG, "read " + CONFIG_FILE + " failed: " + e);
        }
        // These run even after a failed read. optString gives "" for a missing key.
        KPSuperConstants.APPID = config.optString("KP_APP_ID");
        KPSuperConstants.PARAM = config.optString("KP_CHANNEL");
        KPSuperConstants.APP_VERSION = config.optString("KP_APP_VERSION");
        // Replaces the list, so plugins from an earlier read are dropped.
        pluginListeners = newInstances("KP_PLUGIN_LISTENERS");
    }

    /**
     * A new instance of the ad plugin that the config names for key ("ad_splash", "ad_banner",
     * "ad_reward"), null when it names none.
     */
    public static Object getAdPluginInstance(String key) {
        JSONObject adPlugins = config.optJSONObject("KP_AD_PLUGINS");
        // The has check keeps a missing key from reaching newInstance. A named class that can't be
        // created also gives null.
        return adPlugins == null || !adPlugins.has(key) ? null : newInstance(adPlugins.optString(key));
    }

    /**
     * The PluginIListener plugins that the config names.
     */
    public static List<PluginIListener> getPluginListeners() {
        return pluginListeners;
    }

    static Object newInstance(String className) {
        try {
            // The class needs an accessible no-arg constructor. Otherwise the failure is a
            // ReflectiveOperationException, and a constructor that throws is wrapped in one too.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            LogUtil.e(TAG, "can't create " + className + ": " + e);
            return null;
        }
    }

    /**
     * Instances of the classes listed under key; a class that can't be created is left out.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> newInstances(String key) {
        List<T> instances = new ArrayList<>();
        JSONArray classNames = config.optJSONArray(key);
        // A missing key or a non-array gives an empty list. Otherwise the order of the config
        // array is kept.
        for (int i = 0; classNames != null && i < classNames.length(); i++) {
            Object instance = newInstance(classNames.optString(i));
            if (instance != null) {
                // The cast is unchecked, so an instance of the wrong type fails only where the
                // element is used as T.
                instances.add((T) instance);
            }
        }
        return instances;
    }
}
