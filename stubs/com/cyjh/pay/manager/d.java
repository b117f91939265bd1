package com.cyjh.pay.manager;

import com.beltato.supersdk.callback.KPGetAddictInfoListener;

/**
 * Stand-in for the pay SDK's anti-addiction manager (obfuscated name d): holds the listener that
 * the anti-addiction dialog reports its result to.
 */
public class d {

    private static final d INSTANCE = new d();

    private KPGetAddictInfoListener listener;

    public static d x() {
        return INSTANCE;
    }

    public void a(KPGetAddictInfoListener listener) {
        this.listener = listener;
    }

    public KPGetAddictInfoListener getListener() {
        return listener;
    }
}
