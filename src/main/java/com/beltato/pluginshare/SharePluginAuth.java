/*
 * Auth entry point of the share plugin. It only logs a debug line and never calls the supplied
 * callback.
 */
package com.beltato.pluginshare;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.pluginface.PluginIAuth;
import com.telmerio.vivosdk.CLog;

public class SharePluginAuth implements PluginIAuth {
    @Override
    public void auth(Context ctx, KPAuthCallBack callBack) {
        CLog.d("plugin_reyun", "auth");
    }
}
