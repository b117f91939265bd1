/*
 * Satisfies the auth plugin interface by handing the context and callback unchanged to the VIVOSDK
 * singleton's authPlugin.
 */
package com.telmerio.vivosdk.plugin;

import android.content.Context;

import com.telmerio.vivosdk.VIVOSDK;
import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.pluginface.PluginIAuth;

public class VivoPluginAuth implements PluginIAuth {
    @Override
    public void auth(Context mContext, KPAuthCallBack mCallBack) {
        VIVOSDK.getInstance().authPlugin(mContext, mCallBack);
    }

}
