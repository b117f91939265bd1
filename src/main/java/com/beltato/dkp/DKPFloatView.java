/*
 * Forwards float window show and close requests from the IFloatView interface to the shared DKPSDK
 * instance.
 */
package com.beltato.dkp;

import android.content.Context;

import com.beltato.supersdk.face.IFloatView;

public class DKPFloatView implements IFloatView {

	@Override
	public void closeFloatView(Context context) {
		DKPSDK.getInstance().closeFloatView(context);
	}

	@Override
	public void showFloatView(Context context) {
		DKPSDK.getInstance().showFloatView(context);
	}

}
