/*
 * Routes payment to VIVOSDK and answers product queries with a fixed default.
 */
package com.telmerio.vivosdk;

import android.app.Activity;

import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.callback.KpGoodsInfoCallback;
import com.beltato.supersdk.face.IPay;
import com.beltato.supersdk.model.params.PayParams;
import com.beltato.supersdk.model.response.GoodsInfoResult;

import java.util.List;

public class VIVOPay implements IPay {
	
	@Override
	public void Pay(Activity activity, PayParams payParams, KPPayCallBack callback) {
		// 支付
		try {
			VIVOSDK.getInstance().Pay(activity, payParams, callback);
		} catch (Exception e) {
			// An exception thrown during the VIVOSDK.Pay call is logged and turned into
			// onPayFailed, so the caller still gets a result.
			e.printStackTrace();
			CLog.d("VIVOPay", "dkp 捕获异常:"+e.getMessage());
			callback.onPayFailed();
		}
	}
	
	@Override
	public void getGoodsInfo(Activity activity, List<String> goodsIds, final KpGoodsInfoCallback callback) {
		// 不提供商品信息，直接返回默认结果
		GoodsInfoResult goodsInfoResult = new GoodsInfoResult();
		// goodsIds is not read; every call reports no product info with country code CN, delivered
		// synchronously before the method returns.
		goodsInfoResult.setHaveProductInfo(false);
		goodsInfoResult.setCountryCode("CN");
		callback.onResult(goodsInfoResult);
	}
}
