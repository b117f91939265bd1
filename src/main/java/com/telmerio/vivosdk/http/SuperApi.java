/*
 * Builds and sends signed POST requests. A request is filled by its caller, then signAndRequest
 * adds common app and device fields through setBaseData. sign packs every signed parameter into
 * one DES-encoded JSON "data" value plus an MD5 "sign", and the request goes out through NetUtil
 * with a DeepSwitcherProxy for one retry. setBaseData must run before sign, because sign reads the
 * "r" key index that setBaseData stores.
 */
package com.telmerio.vivosdk.http;

import android.content.Context;

import com.telmerio.vivosdk.CLog;
import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.utils.DesUtil;
import com.telmerio.vivosdk.NetAddressUriSetting;
import com.beltato.log.MD5Util;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuperApi {
    public final static String TAG = "superapi_";

    /**
     * The host is used as the whole request URL, and adData travels as the "Exp1" field.
     */
    public static void uploadVIVOAdData(Context context, String host, String attributionTag, String openid, String adData, NetUtil.HttpCallback listener) {
        HttpRequestModel request = new HttpRequestModel();
        request.setRequestType(HttpRequestModel.HttpType.HTTP_POST);
        request.setUrl(host);
        request.getSignParams().put("AttributionTag", attributionTag);
        request.getSignParams().put("openid", openid);
        request.getSignParams().put("Exp1", adData);
        signAndRequest(context, request, listener);
    }


    /**
     * With no jsonKey given, as from uploadVIVOAdData, every signed value is packed as a plain
     * string.
     */
    private static void signAndRequest(Context context, HttpRequestModel mode, NetUtil.HttpCallback callback, String... jsonKey) {
        setBaseData(context, mode);
        sign(mode, jsonKey);
        CLog.d(TAG, "请求地址:" + mode.doGetUrl());
        NetUtil.doRequest(mode, new DeepSwitcherProxy(mode, callback));
    }

    /**
     * 对请求参数进行加密签名，签名参数合并为data
     */
    public static HttpRequestModel sign(HttpRequestModel mode, String... jsonKeys) {
        // Parameters named in jsonKeys are parsed as JSON: a value starting with "[" becomes an
        // array, any other becomes an object. All remaining values are stored as strings.
        List<String> jsonKey = new ArrayList<String>();
        if (jsonKeys != null && jsonKeys.length > 0) {
            jsonKey = Arrays.asList(jsonKeys);
        }

        // Integer.parseInt throws if "r" is absent, so a model that skipped setBaseData fails
        // here.
        int r = Integer.parseInt(mode.getNoSignParams().get("r"));
        String baseSign = KPSuperConstants.keys[r];
        StringBuilder builder = new StringBuilder();

        StringBuilder forLog = new StringBuilder();
        JSONObject data = new JSONObject();
        try {
            for (String key : mode.getSignParams().keySet()) {

                if (jsonKey.contains(key)) {
                    String strdata = mode.getSignParams().get(key);
                    try {

                        // For example "[1,2]" is stored as an array. A value that fails to parse
                        // is logged and left out of data.
                        if (strdata != null && strdata.startsWith("[")) {
                            data.put(key, new JSONArray(strdata));
                        } else {
                            data.put(key, new JSONObject(strdata));
                        }

                    } catch (Exception e) {
                        CLog.e(TAG, "请求参数转换出错!!! ->" + key + ":" + strdata);
                        e.printStackTrace();
                    }

                } else {
                    data.put(key, mode.getSignParams().get(key));
                }

                builder.append(mode.getSignParams().get(key));
                forLog.append(key + " : " + mode.getSignParams().get(key) + "\n");
            }
            forLog.append("r : " + r + "\n");
            forLog.append("rvalue : " + baseSign);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String dataCode = "";
        try {
            dataCode = DesUtil.encode(data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sign is the MD5 of the encoded data, then r in decimal, then the chosen key. For r=3
        // the input is dataCode+"3"+keys[3]. If encoding threw, dataCode stays the empty string.
        mode.getNoSignParams().put("sign", MD5Util.MD5(dataCode + r + baseSign));
        mode.getNoSignParams().put("data", dataCode);

        // Clearing leaves the plain values only inside data, so signing the same model again would
        // pack only an empty object.
        mode.getSignParams().clear();

        return mode;
    }

    /**
     * Most fields are overwritten on each call. gameserver and openid keep a value the caller
     * already set, and tag and appid fall back to "0" when null or empty. The device fields read
     * from stored settings are added only when a context is given.
     */
    public static HttpRequestModel setBaseData(Context mContext, HttpRequestModel model) {
        // A fresh key index is drawn for every request, and sign uses it to pick the signing key.
        model.getNoSignParams().put("r", getRandomInt() + "");
        model.getSignParams().put("random", UUID.randomUUID().toString() + "");
        model.getSignParams().put("devicetype", "android");
        model.getSignParams().put("imei", KPSuperConstants.IMEI);
        model.getSignParams().put("tag", KPSuperConstants.TAG == null || "".equals(KPSuperConstants.TAG) ? "0" : KPSuperConstants.TAG);
        model.getSignParams().put("tagid", KPSuperConstants.TAG_ID);
        if (!model.getSignParams().containsKey("gameserver")) {
            model.getSignParams().put("gameserver", "");
        }
        model.getSignParams().put("channelname", KPSuperConstants.PARAM);
        model.getSignParams().put("version", KPSuperConstants.APP_VERSION);
        model.getSignParams().put("appid",
                KPSuperConstants.APPID == null || "".equals(KPSuperConstants.APPID) ? "0" : KPSuperConstants.APPID);
        model.getSignParams().put("channelkey", KPSuperConstants.CHANNEL_KEY);
        model.getSignParams().put("jarver", "5.1.1");
        model.getSignParams().put("superjarver", KPSuperConstants.JAR_VERSION);
        model.getSignParams().put("token", KPSuperConstants.USER_TOKEN);
        // Keeps an openid the caller set (uploadVIVOAdData's).
        if (!model.getSignParams().containsKey("openid")) {
            model.getSignParams().put("openid", KPSuperConstants.USER_OPENID);
        }
        model.getSignParams().put("kpchannel", KPSuperSDK.getDeepChannel());
        model.getSignParams().put("DeviceSN", KPSuperConstants.ANDROID_SERIAL + "");
        model.getSignParams().put("DeviceID", KPSuperConstants.ANDROID_ID + "");
        if (mContext != null) {
            model.getSignParams().put("devicebrandname", NetAddressUriSetting.getInstance(mContext).loadKey("DeviceBrandName"));
            model.getSignParams().put("devicename", NetAddressUriSetting.getInstance(mContext).loadKey("DeviceName"));
            model.getSignParams().put("resolution", NetAddressUriSetting.getInstance(mContext).loadKey("Resolution"));
            model.getSignParams().put("ostypeversion", NetAddressUriSetting.getInstance(mContext).loadKey("OSTypeVersion"));
            model.getSignParams().put("networktype", NetAddressUriSetting.getInstance(mContext).loadKey("MobileNetworkTypeId"));
            model.getSignParams().put("productsdkversion", NetAddressUriSetting.getInstance(mContext).loadKey("ProductSDKVersion"));
            model.getSignParams().put("devicemac", NetAddressUriSetting.getInstance(mContext).loadKey("devicemac"));
            model.getSignParams().put("networkoperator", NetAddressUriSetting.getInstance(mContext).loadKey("networkoperator"));
        }
        return model;
    }

    private static int getRandomInt() {
        Random random = new Random();
        // Gives 0 to keys.length-1. Random.nextInt throws if keys is empty.
        return random.nextInt(KPSuperConstants.keys.length);//随机选取keys下标
    }
}
