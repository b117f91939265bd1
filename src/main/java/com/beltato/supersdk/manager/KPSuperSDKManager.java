package com.beltato.supersdk.manager;

import android.content.Context;

/**
 * Keeps the context that KPSuperSDK is handed at attach, for the SDK parts that need one.
 */
public class KPSuperSDKManager {
    /**
     * volatile keeps another thread from seeing a half-built instance through the unlocked null
     * check.
     */
    private static volatile KPSuperSDKManager singleton;
    private Context context;

    private KPSuperSDKManager() {
    }

    public static KPSuperSDKManager getInstance() {
        if (singleton == null) {
            synchronized (KPSuperSDKManager.class) {
                if (singleton == null)
                    singleton = new KPSuperSDKManager();
            }
        }
        return singleton;
    }

    /**
     * null until setContext runs. KPSuperSDK sets it at attach.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
