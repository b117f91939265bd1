/*
 * Reward ad parameters; the constructor sets the inherited adType to AdType.REWARD.
 */
package com.beltato.supersdk.ad.model;

import java.io.Serializable;

public class RewardADParam extends BaseAdParam implements Serializable {


    public RewardADParam() {
        adType = AdType.REWARD;
    }

}
