/*
 * Forwards game role reports from the IGetInfo interface to the shared DKPSDK instance, taking
 * values either from an UpLoadData object or as separate arguments.
 */
package com.beltato.dkp;

import android.content.Context;

import com.beltato.supersdk.face.IGetInfo;
import com.beltato.supersdk.model.UpLoadData;

public class DKPGetInfo implements IGetInfo {

	@Override
	public void setUserGameRole(Context context, UpLoadData data, int isCreate) {
		// isCreate is not passed on, so role creation and later updates reach DKPSDK the same way.
		DKPSDK.getInstance().setUserGameRole(context, data.getServerName(), data.getRoleName(), data.getRoleId(), data.getRoleLevel());
	}

	@Override
	public void setUserGameRole(Context context, String serviceName, String roleName,
			String userId, int userLevel) {
		DKPSDK.getInstance().setUserGameRole(context, serviceName, roleName, userId, userLevel);
	}

}
