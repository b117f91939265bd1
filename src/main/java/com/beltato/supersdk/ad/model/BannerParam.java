/*
 * Ad parameters preset to the banner ad type.
 */
package com.beltato.supersdk.ad.model;

import java.io.Serializable;

public class BannerParam extends BaseAdParam implements Serializable {

    public BannerParam() {
        adType = AdType.BANNER;
    }

}
