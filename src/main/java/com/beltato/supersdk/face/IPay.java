/*
 * Channel payment: Pay reports through KPPayCallBack as success, failure or cancel, and
 * getGoodsInfo answers for a list of goods ids through KpGoodsInfoCallback.
 */
package com.beltato.supersdk.face;

import android.app.Activity;

import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.callback.KpGoodsInfoCallback;
import com.beltato.supersdk.model.params.PayParams;

import java.util.List;

/**
 * Payment and goods information of a channel.
 */
public interface IPay {

    void Pay(Activity activity, PayParams payParams, KPPayCallBack callback);

    void getGoodsInfo(Activity activity, List<String> goodsIds, KpGoodsInfoCallback callback);
}
