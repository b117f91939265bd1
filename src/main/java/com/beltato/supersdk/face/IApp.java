package com.beltato.supersdk.face;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application hooks of a channel, called from the host's Application.
 */
public interface IApp {

    void onProxyCreate();

    /**
     * KPSuperSDK calls this from its own attach, once the SDK config has been read.
     */
    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
