package com.beltato.supersdk.ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.beltato.supersdk.ad";
  public static final String LIBRARY_PACKAGE_NAME = "com.beltato.supersdk.ad";
  public static final String BUILD_TYPE = "release";
  //超级sdk版本号
  public static final String superVersion = "5.4";
  //广告sdk版本号
  public static final String beltatoAdVersion = "1.0";
  // 本地调试开关
  public static final boolean localDebug = false;
//   广告统计配置地址
  public static final String StatisticalUrl = "http://stat.sdk.adsdk.example/Burieds/Statistical/Config";

  // 获取ProductKey/ChannelKey正式服地址
  public static final String supersdkRelease = "http://sdk.geturl.adsdk.example";

  // 是否使用supersdk的geturl获取ProductKey/ChannelKey
  public static final boolean supersdkGetUrlRelease = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
