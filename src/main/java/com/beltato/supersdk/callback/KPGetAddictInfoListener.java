package com.beltato.supersdk.callback;

import com.beltato.supersdk.model.response.AddictInfoResult;

/**
 * Receives the player's anti-addiction (real-name) information.
 */
public interface KPGetAddictInfoListener {

    /**
     * Handed to IOther.getAddictionInfo with a context.
     */
    void onGetAddictInfo(AddictInfoResult result);
}
