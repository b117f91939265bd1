/*
 * Sends the online-activity statistics request as a signed POST and hands the HTTP result to the
 * caller's AnalysisCallback.
 */
package com.beltato.supersdk.api;

import android.content.Context;

import com.beltato.supersdk.ad.utils.HttpUtils;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;
import com.telmerio.vivosdk.NetAddressUriSetting;

/**
 * Statistics requests.
 */
public class AnalysisApi {
    /**
     * Posts the signed online-activity request to the URL stored in NetAddressUriSetting.
     */
    public static void execUserOnlineAnalys(Context context, AnalysisCallback callback) {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestType(HttpRequestModel.HttpType.HTTP_POST);
        model.setUrl(NetAddressUriSetting.getInstance(context).loadKey(NetAddressUriSetting.USER_ONLINE_ACTIVE_KEY));
        HttpUtils.setBaseData(context, model);
        // Signing comes after setBaseData, so it runs on the model with the base data already
        // added.
        HttpUtils.sign(model);
        NetUtil.doRequest(model, callback);
    }
}
