/*
 * Prepares the vivo union SDK from the framework's application proxy hooks. onProxyCreate reads
 * the app id, CP id and CP key from a JSON asset into VIVOSDK static fields and decides whether
 * orders must be completed locally. It then initialises VivoUnionSDK with that app id and
 * registers a handler for orders left unfinished. onProxyAttachBaseContext installs MultiDex after
 * the base context is attached.
 */
package com.telmerio.vivosdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.beltato.supersdk.face.IApp;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 来源渠道SDK初始化，在Application的OnCreate进行初始化，
 * SDK框架会自行调用，其他渠道的说明参考KPSuperSDK集成手册
 */
public class VIVOApp extends Application implements IApp {


	@Override
	public void onProxyCreate() {
		super.onCreate();
		// 读取渠道参数
		try {
			String configStr = AssetsReader.read(this,"beltato_DeepChannel_config.json");
			JSONObject obj = new JSONObject(configStr);
			VIVOSDK.KP_VIVO_APPID = obj.optString("KP_VIVO_APPID");
			VIVOSDK.KP_VIVO_CPID = obj.optString("KP_VIVO_CPID");
			VIVOSDK.KP_VIVO_CPKEY = obj.optString("KP_VIVO_CPKEY");
		} catch (JSONException e) {
			// Malformed config JSON is only logged; the three ids keep their prior values and
			// initialisation still runs.
			e.printStackTrace();
		}
		// CP 是否需要SDK进行补单
		VIVOSDK.needLocalUpdateVivoOrder = VivoUnionHelper.haveCpUpdateOrder();
		CLog.d("VIVOApp", "needLocalUpdateVivoOrder:" + VIVOSDK.needLocalUpdateVivoOrder);
		CLog.d("VIVOApp", "KP_VIVO_APPID:" + VIVOSDK.KP_VIVO_APPID);
		VivoUnionSDK.initSdk(getApplicationContext(), VIVOSDK.KP_VIVO_APPID, false);

		VivoUnionHelper.registerMissOrderEventHandler(getApplicationContext(), new MissOrderEventHandler() {
			@Override
			public void process(List missOrderList) {
				CLog.d("VIVOApp", "未完成订单：" + missOrderList);
				// Each reported batch of missed orders is passed straight back as complete.
				VivoUnionHelper.reportOrderComplete(missOrderList);
			}
		});
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {

		super.attachBaseContext(base);
		MultiDex.install(base);
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
