/*
 * Forwards role reports to VIVOSDK. The UpLoadData variant logs any Exception instead of letting
 * it reach the caller, while the variant taking separate role fields does nothing.
 */
package com.telmerio.vivosdk;

import android.content.Context;

import com.beltato.supersdk.face.IGetInfo;
import com.beltato.supersdk.model.UpLoadData;

public class VIVOGetInfo implements IGetInfo {
	
	@Override
	public void setUserGameRole(Context context, UpLoadData upLoadData,int action) {
		// 上报数据给渠道
		try {
			VIVOSDK.getInstance().setUserGameRole(context, upLoadData,action);
		} catch (Exception e) {
			e.printStackTrace();
			CLog.d("setUserGameRole","未知异常："+e.getMessage());
		}
	}

	@Override
	public void setUserGameRole(Context context, String roleId, String zoneId, String roleName, int roleLev) {

	}
}
