/*
 * Keeps one process-wide ad config list and answers lookups over it by id. getInstance creates the
 * instance lazily with double-checked locking on a volatile field. setConfig must supply a
 * non-null list before any lookup, because each lookup calls isEmpty on it. Lookups return a
 * single config, a map keyed by id, or the channel ad ids for a param whose map was attached
 * earlier.
 */
package com.beltato.supersdk.ad.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单例数据管理，对获取的广告数据进行筛选
 */
public class AdConfigData {

    private static volatile AdConfigData singleton;
    private List<AdConfig> adConfigs = null;

    private AdConfigData() {
    }

    public static AdConfigData getInstance() {
        if (singleton == null) {
            synchronized (AdConfigData.class) {
                if (singleton == null)
                    singleton = new AdConfigData();
            }
        }
        return singleton;
    }

    public void setConfig(List<AdConfig> adConfigs) {
        this.adConfigs = adConfigs;
    }

    public List<AdConfig> getAdConfigs() {
        return this.adConfigs;
    }

    public AdConfig getAdConfig(String id) {
        // Linear scan that returns the first config whose id equals the argument; returns null
        // when the list is empty or nothing matches.
        if (adConfigs.isEmpty()) return null;
        for (AdConfig config : adConfigs) {
            if (config.getId().equals(id)) {
                return config;
            }
        }
        return null;
    }

    /**
     * An empty id list means no filter, so every config is returned. For example, configs A, B, C
     * with ids [A, C] give {A, C}, and an id with no config is simply absent. Returns null when no
     * configs are loaded.
     */
    public Map<String, AdConfig> getAdConfigMap(List<String> ids) {
        if (adConfigs.isEmpty()) return null;
        if (ids.isEmpty()) {
            return toMap();
        }
        Map<String, AdConfig> mapAdConfig = new HashMap<>();
        for (AdConfig config : adConfigs) {
            if (ids.contains(config.getId())) {
                mapAdConfig.put(config.getId(), config);
            }
        }
        return mapAdConfig;
    }

    /**
     * Same rules as the list overload, except that null also means no filter; each element of ids
     * must be non-null.
     */
    public Map<String, AdConfig> getAdConfigMap(String[] ids) {
        if (adConfigs.isEmpty()) return null;
        if (ids == null || ids.length == 0) {
            return toMap();
        }
        Map<String, AdConfig> mapAdConfig = new HashMap<>();
        for (AdConfig config : adConfigs) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i].equals(config.getId())) {
                    mapAdConfig.put(config.getId(), config);
                }
            }

        }
        return mapAdConfig;
    }

    public Map<String, AdConfig> getAdConfigMap() {
        return toMap();
    }

    /* 筛选要请求广告的id*/
    public List<String> getChannelAdId(BaseAdParam baseAdParam) {
        // The map comes from the param, not from this instance's list, so it must have been
        // attached with BaseAdParam.setAdConfig. The ids come back in HashMap iteration order.
        Map<String, AdConfig> adConfig = BaseAdParam.getAdConfig(baseAdParam);
        if (adConfig == null || adConfig.isEmpty()) return null;
        List<String> ids = new ArrayList<>();
        for (AdConfig config : adConfig.values()) {
            ids.add(config.getChannelAdId());
        }
        return ids;
    }

    /**
     * Keyed by id, so when two configs share an id the later one in the list replaces the earlier
     * one.
     */
    private Map<String, AdConfig> toMap() {
        if (adConfigs.isEmpty()) return null;
        Map<String, AdConfig> mapAdConfig = new HashMap<>();
        for (AdConfig config : adConfigs) {
            mapAdConfig.put(config.getId(), config);
        }
        return mapAdConfig;
    }

}
