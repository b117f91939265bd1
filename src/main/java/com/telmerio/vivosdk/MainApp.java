/*
 * At application start, reads KP_VIVO_APPID from a JSON config asset into VIVOSDK's static field,
 * then initialises the vivo union SDK with that value. If the config JSON is malformed, the
 * exception is printed and initSdk still runs with whatever value the field already held.
 */
package com.telmerio.vivosdk;

import android.app.Application;
import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CLog.d("IApp", "onProxyAttachBaseContext初始化...............");

        CLog.d("IApp", "context是否属于Application" + (this instanceof Application));
        try {
            String json = AssetsReader.read(this, "beltato_DeepChannel_config.json");
            JSONObject jsonObject = new JSONObject(json);
            // optString returns "" when the key is absent instead of throwing.
            VIVOSDK.KP_VIVO_APPID = jsonObject.optString("KP_VIVO_APPID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CLog.d("VIVOApp", "KP_VIVO_APPID:" + VIVOSDK.KP_VIVO_APPID);
        VivoUnionSDK.initSdk(this, VIVOSDK.KP_VIVO_APPID, false);
        CLog.d("demo", "Process.myPid():" + android.os.Process.myPid());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
