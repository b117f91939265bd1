/*
 * Keeps one process-wide KpAdCallback in a lazily created singleton, built with double-checked
 * locking on a volatile field. The getter returns null until a callback is set, and each set
 * replaces the previous callback.
 */
package com.beltato.supersdk.ad.manager;

import com.beltato.supersdk.ad.callback.KpAdCallback;

public class KpAdCallbackManager {
    private static volatile KpAdCallbackManager singleton;
    private KpAdCallback kpAdCallback;

    private KpAdCallbackManager() {
    }

    public static KpAdCallbackManager getInstance() {
        if (singleton == null) {
            synchronized (KpAdCallbackManager.class) {
                if (singleton == null)
                    singleton = new KpAdCallbackManager();
            }
        }
        return singleton;
    }
    public KpAdCallback getKpAdCallback() {
        return kpAdCallback;
    }

    public void setKpAdCallback(KpAdCallback kpAdCallback) {
        this.kpAdCallback = kpAdCallback;
    }
}
