package com.beltato.supersdk.face;

import android.content.Context;

import com.beltato.supersdk.model.UpLoadData;

/**
 * Reports the game role to a channel.
 */
public interface IGetInfo {

    void setUserGameRole(Context context, UpLoadData data, int type);

    /**
     * Takes the role as separate values instead of an UpLoadData.
     */
    void setUserGameRole(Context context, String roleId, String zoneId, String roleName, int roleLevel);
}
