/*
 * Holds the single KP logout callback that registerLogoutCallBack stores and that
 * DeepCallBackManager's adapter reads at each logout or switch event. It stays null until set, and
 * setting it again replaces the earlier one.
 */
package com.beltato.dkp;

import com.beltato.supersdk.callback.KPLogoutCallBack;

public class KPSuperCallBackManager {
	private static KPSuperCallBackManager callBackManager;

	public static KPSuperCallBackManager getInstance() {
		if (callBackManager == null) {
			callBackManager = new KPSuperCallBackManager();
		}
		return callBackManager;
	}

	private KPSuperCallBackManager() {

	}

	private KPLogoutCallBack kpLogoutCallBack;

	public KPLogoutCallBack getKPLogoutCallBack() {
		return kpLogoutCallBack;
	}

	public void setKPLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
		this.kpLogoutCallBack = kpLogoutCallBack;
	}
}
