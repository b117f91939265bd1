/*
 * Maps the framework login interface onto VIVOSDK. Both login entry points make the same VIVOSDK
 * login call and ignore extra, and logout is forwarded. The logout callback is handed to
 * KPSuperCallBackManager rather than to VIVOSDK.
 */
package com.telmerio.vivosdk;

import android.app.Activity;
import android.content.Context;

import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.face.ILogin;

public class VIVOLogin implements ILogin {
	
	@Override
	public void Login(Activity activity, KPLoginCallBack callback, String extra) {
		// 渠道登录
		VIVOSDK.getInstance().Login(activity, callback);
	}
	
	@Override
	public void LoginDefault(Activity activity, KPLoginCallBack callback, String extra) {
		VIVOSDK.getInstance().Login(activity, callback);
	}
	
	@Override
	public void logoutAccount() {
		// 渠道登出
		VIVOSDK.getInstance().logoutAccount();
	}
	
	@Override
	public void registerLogoutCallBack(KPLogoutCallBack logoutCallBack){
		// 渠道登出回调
		KPSuperCallBackManager.getInstance().setKPLogoutCallBack(logoutCallBack);
	}
	
	@Override
	public boolean isLogin() {
		// 当前用户登录状态查询
		return VIVOSDK.isLogin();
	}
	
	@Override
	public boolean isLogged(Context context) {
		// Returns false for every context; the login state kept by VIVOSDK is read through isLogin
		// instead.
		return false;
	}
}
