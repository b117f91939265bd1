package com.beltato.supersdk.api;

import android.content.Context;

import com.beltato.supersdk.ad.utils.HttpUtils;
import com.beltato.supersdk.utils.KPAppSetting;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

/**
 * Statistics requests.
 */
public class AnalysisApi {
    /** Settings key of the online-activity URL (NetAddressUriSetting.USER_ONLINE_ACTIVE_KEY). */
    private static final String USER_ONLINE_ACTIVE_KEY = "60";

    /**
     * Posts the signed online-activity request to the URL stored in KPAppSetting.
     */
    public static void execUserOnlineAnalys(Context context, AnalysisCallback callback) {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestType(HttpRequestModel.HttpType.HTTP_POST);
        model.setUrl(KPAppSetting.getInstance(context).loadKey(USER_ONLINE_ACTIVE_KEY));
        HttpUtils.setBaseData(context, model);
        HttpUtils.sign(model);
        NetUtil.doRequest(model, callback);
    }
}
