/*
 * Builds signed HTTP requests for the ad config service. A request goes through signAndRequest in
 * a fixed order. First setBaseData fills the signed params with device, app and user values and
 * puts a random key index "r" into the unsigned params. Then sign reads "r", packs the signed
 * params into one JSON object run through DesUtil.encode, and stores "data" plus an MD5Util sign
 * before clearing the signed params. Finally NetUtil sends the request wrapped in
 * DeepSwitcherProxy, which retries once with a rewritten host.
 */
package com.beltato.supersdk.ad.utils;

import android.content.Context;
import android.util.Log;

import com.beltato.log.LogUtil;
import com.beltato.log.csl.LogConstants;
import com.beltato.supersdk.api.KPSuperConstants;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.utils.DesUtil;
import com.telmerio.vivosdk.NetAddressUriSetting;
import com.beltato.log.MD5Util;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    private static String TAG = "HttpUtils";

    /**
     * Builds a GET request with no call-specific params and no keys to parse as JSON, so sign
     * copies every base value into data as a plain string. The result reaches httpCallback through
     * DeepSwitcherProxy.
     */
    public static void getAdConfigList(Context context, NetUtil.HttpCallback httpCallback) {
        Log.i("HttpUtils","getAdConfigList==========================");
        HttpRequestModel httpModel = new HttpRequestModel();
        httpModel.setRequestType(HttpRequestModel.HttpType.HTTP_GET);
        httpModel.setUrl("http://adconfig.example/ChannelAdvertConfig/List");
        signAndRequest(context, httpModel, httpCallback);
    }

    /**
     * 对httpModel进行签名，并进行网络请求
     *
     * @param context
     * @param httpModel
     * @param httpCallback
     * @param encrypedKey  数据压缩加密参数中需要加密的字段key，只有此类接口才用传此参数
     */
    private static void signAndRequest(Context context, HttpRequestModel httpModel, NetUtil.HttpCallback httpCallback, String... encrypedKey) {

        //添加处理base参数
        setBaseData(context, httpModel);

        //加密签名
        sign(httpModel, encrypedKey);

        //启动http请求
        Log.d(TAG, "请求地址:" + httpModel.doGetUrl());

        // LogConstants.SWITCH_ANDROID only gates the extra LogUtil copy of the URL; the Log.d call
        // before it always runs.
        if (LogConstants.SWITCH_ANDROID) {
            LogUtil.d(TAG, "请求地址:" + httpModel.doGetUrl());
        }

        //统一的代理拦截，失败时变更前缀重试一次
        NetUtil.doRequest(httpModel, new DeepSwitcherProxy(httpModel, httpCallback));
    }

    /**
     * 设置全局基础数据
     *
     * @param context
     * @param model
     */
    public static HttpRequestModel setBaseData(Context context, HttpRequestModel model) {

        // Stores the index of the key that sign will use as a decimal string. For example, with
        // four keys, r is one of 0 to 3.
        model.getNoSignParams().put("r", getRandomInt() + "");
        // A fresh UUID on each call makes the signed payload, and therefore the sign, differ even
        // when every other value repeats.
        model.getSignParams().put("random", UUID.randomUUID().toString() + "");//设置uuid

        model.getSignParams().put("devicetype", "android");
        model.getSignParams().put("imei", KPSuperConstants.IMEI);
        // A null or empty TAG is sent as "0".
        model.getSignParams().put("tag", KPSuperConstants.TAG == null || "".equals(KPSuperConstants.TAG) ? "0" : KPSuperConstants.TAG);
        model.getSignParams().put("tagid", KPSuperConstants.TAG_ID);

        // gameserver is defaulted to an empty string only when absent, so a value the caller set
        // beforehand survives.
        if (!model.getSignParams().containsKey("gameserver")){
            model.getSignParams().put("gameserver", "");
        }

        //渠道的名称
        model.getSignParams().put("channelname", KPSuperConstants.PARAM);
        model.getSignParams().put("version", KPSuperConstants.APP_VERSION);
        model.getSignParams().put("appid", KPSuperConstants.APPID == null || "".equals(KPSuperConstants.APPID) ? "0" : KPSuperConstants.APPID);
        model.getSignParams().put("appid", KPSuperSDK.getKPAppId());
        model.getSignParams().put("channelkey", KPSuperConstants.CHANNEL_KEY);
        model.getSignParams().put("jarver", "5.1.1");
        model.getSignParams().put("superjarver", KPSuperConstants.JAR_VERSION);
        model.getSignParams().put("token", KPSuperConstants.USER_TOKEN);
        model.getSignParams().put("openid", KPSuperConstants.USER_OPENID);
        model.getSignParams().put("kpchannel",KPSuperSDK.getDeepChannel());
        model.getSignParams().put("DeviceSN", KPSuperConstants.ANDROID_SERIAL + "");
        model.getSignParams().put("DeviceID", KPSuperConstants.ANDROID_ID + "");

        // With a null context, the eight device fields read from NetAddressUriSetting are left out
        // of the payload.
        if (context != null) {
            model.getSignParams().put("devicebrandname", NetAddressUriSetting.getInstance(context).loadKey("DeviceBrandName"));
            model.getSignParams().put("devicename", NetAddressUriSetting.getInstance(context).loadKey("DeviceName"));
            model.getSignParams().put("resolution", NetAddressUriSetting.getInstance(context).loadKey("Resolution"));
            model.getSignParams().put("ostypeversion", NetAddressUriSetting.getInstance(context).loadKey("OSTypeVersion"));
            model.getSignParams().put("networktype", NetAddressUriSetting.getInstance(context).loadKey("MobileNetworkTypeId"));
            model.getSignParams().put("productsdkversion", NetAddressUriSetting.getInstance(context).loadKey("ProductSDKVersion"));
            model.getSignParams().put("devicemac", NetAddressUriSetting.getInstance(context).loadKey("devicemac"));
            model.getSignParams().put("networkoperator", NetAddressUriSetting.getInstance(context).loadKey("networkoperator"));
        }
        // Returns the same model it was given, now filled in.
        return model;
    }

    /**
     * Picks an index into KPSuperConstants.keys; Random.nextInt throws IllegalArgumentException if
     * keys is empty.
     */
    private static int getRandomInt() {
        return new Random().nextInt(KPSuperConstants.keys.length);
    }

    /**
     * 加密
     *
     * @param model 请求的model
     * @param args  需要加密的body params的key值
     */
    public static HttpRequestModel sign(HttpRequestModel model, String... args) {

        // Stays empty when no keys are given, so every value then takes the plain-string branch.
        List<String> aesEnPara = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder b = new StringBuilder();

        if (args != null && args.length > 0) {
            aesEnPara = Arrays.asList(args);
        }

        JSONObject dataJsonObj = new JSONObject();
        // Requires setBaseData to have run on this model first, because "r" is parsed here and a
        // missing value makes parseInt throw NumberFormatException.
        int index = Integer.parseInt(model.getNoSignParams().get("r"));
        String encrpt_key = KPSuperConstants.keys[index];

        try {
            // Each signed param becomes one entry of dataJsonObj: keys listed in args are parsed
            // as nested JSON, and all others are copied as strings.
            for (String name : model.getSignParams().keySet()) {

                if (aesEnPara.contains(name)) {
                    //需要加密的参数值
                    String arg = model.getSignParams().get(name);
                    try {
                        // A value starting with "[" is parsed as a JSON array and anything else as
                        // an object. For example, "[1,2]" nests as an array, while a plain word
                        // fails to parse, is logged and is left out of the payload.
                        if (arg != null && arg.startsWith("[")) {
                            dataJsonObj.put(name, new JSONArray(arg));
                        } else {
                            dataJsonObj.put(name, new JSONObject(arg));
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "请求参数转换出错!!! ->" + name + ":" + arg);
                        e.printStackTrace();
                    }
                } else {
                    //直接把值放进去
                    dataJsonObj.put(name, model.getSignParams().get(name));
                }

                sb.append(model.getSignParams().get(name));
                b.append(name + " : " + model.getSignParams().get(name) + "\n");
            }
            b.append("r : " + index + "\n").append("rvalue : " + encrpt_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If DesUtil.encode throws, data stays empty and the sign is computed over the empty
        // string followed by the index and key.
        String data = "";

        try {
            data = DesUtil.encode(dataJsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sign is MD5Util.MD5 of data, the key index and that key concatenated; for example,
        // with r = 2 the input is data + "2" + keys[2].
        model.getNoSignParams().put("sign", MD5Util.MD5(data + index + encrpt_key));
        model.getNoSignParams().put("data", data);
        // After clearing, the signed values exist only inside data, next to r and sign in the
        // unsigned params.
        model.getSignParams().clear();
        return model;
    }
}
