/*
 * Three static pass-throughs to VivoUnionSDK, plus haveCpUpdateOrder, which reads and parses the
 * assets file on every call, with no caching.
 */
package com.telmerio.vivosdk;

import android.content.Context;

import com.beltato.supersdk.manager.KPSuperSDKManager;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls through to the union SDK's order reporting, and reads whether the game reports delivered
 * orders itself (KP_VIVO_CP_UPDATE_ORDER in beltato_DeepChannel_config.json, false when absent).
 */
public class VivoUnionHelper {

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    /**
     * The raw List is passed through unchanged; its elements must be whatever
     * VivoUnionSDK.reportOrderComplete accepts.
     */
    public static void reportOrderComplete(List orders) {
        VivoUnionSDK.reportOrderComplete(orders);
    }

    public static boolean haveCpUpdateOrder() {
        // If AssetsReader returns null, the result is false, and text that is not valid JSON also
        // gives false through the catch.
        String json = AssetsReader.read(KPSuperSDKManager.getInstance().getContext(), "beltato_DeepChannel_config.json");
        try {
            // optBoolean yields false when the key is absent or its value cannot be read as a
            // boolean.
            return json != null && new JSONObject(json).optBoolean("KP_VIVO_CP_UPDATE_ORDER");
        } catch (JSONException e) {
            return false;
        }
    }
}
