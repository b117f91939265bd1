/*
 * Plugin application hooks that start the vivo ad SDK. onProxyAttachBaseContext stores the base
 * context. onProxyCreate uses that context to read a JSON config from assets and passes its
 * MEDIA_ID value to VivoAdManager.init, so attach must run first or context is still null.
 */
package com.beltato.vivoadlib;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.beltato.supersdk.pluginface.PluginIApp;
import com.telmerio.vivosdk.AssetsReader;
import com.vivo.mobilead.manager.VivoAdManager;

import org.json.JSONException;
import org.json.JSONObject;

public class VIVOPluginApp extends Application implements PluginIApp {
    private static volatile VIVOPluginApp singleton = null;
    private Context context;

    /**
     * Double-checked locking on a volatile field yields one shared instance; it is created with
     * new, not by Android, so its only context is the one given to onProxyAttachBaseContext.
     */
    public static VIVOPluginApp getInstance() {
        if (singleton == null) {
            synchronized (VIVOPluginApp.class) {
                if (singleton == null) {
                    singleton = new VIVOPluginApp();
                }
            }
        }
        return singleton;
    }

    @Override
    public void onProxyCreate() {
        Log.e("VIVOPluginApp", "onProxyCreate");
        String advertData = AssetsReader.read(context.getApplicationContext(),"beltato_DeepChannel_ad_config.json");
        try {
            JSONObject object=new JSONObject(advertData);
            // optString returns an empty string when the key is missing, and init still runs; a
            // JSON parse error skips init and is only logged.
            String appid=object.optString("MEDIA_ID");
            Log.e("VIVOPluginApp", "onProxyCreate appid:"+appid);
            VivoAdManager.getInstance().init((Application) context.getApplicationContext(), appid);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("VIVOPluginApp", "CATCH:" +e.getMessage());

        }

    }




    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        Log.e("VIVOPluginApp", "onProxyAttachBaseContext");
        context = base;
    }



}
