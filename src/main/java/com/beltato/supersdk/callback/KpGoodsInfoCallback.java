package com.beltato.supersdk.callback;

import com.beltato.supersdk.model.response.GoodsInfoResult;

/**
 * Receives the goods information asked of a channel.
 */
public interface KpGoodsInfoCallback {

    /**
     * Handed to IPay.getGoodsInfo with the list of goods ids asked for.
     */
    void onResult(GoodsInfoResult result);
}
