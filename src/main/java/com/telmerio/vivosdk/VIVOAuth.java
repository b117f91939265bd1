/*
 * Implements the framework's auth interface by passing the context and callback unchanged to the
 * VIVOSDK singleton.
 */
package com.telmerio.vivosdk;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.face.IAuth;

public class VIVOAuth implements IAuth {
	
	@Override
	public void auth(Context context, KPAuthCallBack callback) {
		VIVOSDK.getInstance().auth(context, callback);
	}
}
