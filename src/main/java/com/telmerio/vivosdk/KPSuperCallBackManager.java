/*
 * A lazily created singleton that holds a logout callback. The callback is a static field, so it
 * is shared across the process whichever instance set it, and reading it before any set returns
 * null.
 */
package com.telmerio.vivosdk;

import com.beltato.supersdk.callback.KPLogoutCallBack;

public class KPSuperCallBackManager {
    private static KPSuperCallBackManager callBackManager;
    private static KPLogoutCallBack kpLogoutCallBack;
    private KPSuperCallBackManager(){}
    public static KPSuperCallBackManager getInstance(){
        if(callBackManager == null){
            callBackManager = new KPSuperCallBackManager();
        }
        return callBackManager;
    }
    public KPLogoutCallBack getKPLogoutCallBack() {
        return kpLogoutCallBack;
    }

    public void setKPLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
        this.kpLogoutCallBack = kpLogoutCallBack;
    }
}
