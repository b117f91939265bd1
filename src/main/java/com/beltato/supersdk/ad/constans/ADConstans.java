/*
 * Holds one shared ad config list as a static volatile field.
 */
package com.beltato.supersdk.ad.constans;

import com.beltato.supersdk.ad.model.AdConfig;

import java.util.List;

/**
 * 常量、配置等等
 */
public class ADConstans {

    public static volatile List<AdConfig> adConfigs; //一些数据（配置）

}
