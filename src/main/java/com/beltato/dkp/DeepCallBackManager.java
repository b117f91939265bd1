/*
 * Holds one adapter that turns BeltatoMainPay's logout and account-switch events into the KP
 * logout callback stored in KPSuperCallBackManager, passing false for a logout and true for a
 * switch. The stored callback is looked up at each event, so a null one drops the event and a
 * later replacement takes effect.
 */
package com.beltato.dkp;

import com.cyjh.pay.callback.LogoutCallBack;

public class DeepCallBackManager {
	private static DeepCallBackManager callBackManager;

	public static DeepCallBackManager getInstance() {
		if (callBackManager == null) {
			callBackManager = new DeepCallBackManager();
		}
		return callBackManager;
	}

	private DeepCallBackManager() {

	}

	private LogoutCallBack logoutCallBack = new LogoutCallBack() {

		@Override
		public void onLogout() {
			if (KPSuperCallBackManager.getInstance().getKPLogoutCallBack() != null) {
				KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
			}
		}

		@Override
		public void onSwitch() {
			if (KPSuperCallBackManager.getInstance().getKPLogoutCallBack() != null) {
				KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(true);
			}
			
		}
	};

	public LogoutCallBack getLogoutCallBack() {
		return logoutCallBack;
	}

	/**
	 * Replacing this after registerLogoutCallBack does not affect a callback BeltatoMainPay already
	 * holds.
	 */
	public void setLogoutCallBack(LogoutCallBack logoutCallBack) {
		this.logoutCallBack = logoutCallBack;
	}
}
