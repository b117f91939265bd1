/*
 * Application that forwards its lifecycle to KPSuperSDK's proxy hooks and initializes the ad API
 * with empty result callbacks.
 */
package com.beltato.supersdkdemo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.beltato.supersdk.ad.KpAdApi;
import com.beltato.supersdk.ad.callback.KpAdInitCallBack;
import com.beltato.supersdk.api.KPSuperSDK;

public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        KPSuperSDK.onProxyCreate();
        // Ad initialization starts once per process at application start, right after
        // onProxyCreate.
        KpAdApi.init(this, new KpAdInitCallBack() {
            @Override
            public void initSuccess() {

            }

            @Override
            public void initFailure() {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls attachBaseContext before onCreate, so plugins receive the base context
        // before onProxyCreate runs.
        KPSuperSDK.onProxyAttachBaseContext(base);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KPSuperSDK.onProxyConfigurationChanged(newConfig);
    }


}
