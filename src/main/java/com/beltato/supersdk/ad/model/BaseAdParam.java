/*
 * Carries the ad ids and ad type for a load request, plus a config map that only the static
 * helpers read and write.
 */
package com.beltato.supersdk.ad.model;

import java.util.List;
import java.util.Map;

/**
 * 广告的加载参数
 */
public class BaseAdParam {

    //广告id列表
    protected List<String> adIds;
    //广告类型；
    protected int adType;

    /**
     * Reached only through the static setAdConfig and getAdConfig; AdConfigData.getChannelAdId
     * reads it, and it stays null until set.
     */
    private Map<String, AdConfig> adConfigsMap;

    public List<String> getAdIds() {
        return adIds;
    }

    public void setAdIds(List<String> adIds) {
        this.adIds = adIds;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public static void setAdConfig(BaseAdParam baseAdParam, Map<String, AdConfig> mapAdConfig) {
        baseAdParam.adConfigsMap = mapAdConfig;
    }

    public static Map<String, AdConfig> getAdConfig(BaseAdParam baseAdParam) {
        return baseAdParam.adConfigsMap;
    }
}
