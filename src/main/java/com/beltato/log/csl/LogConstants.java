package com.beltato.log.csl;

/**
 * 日志库的设置, 由调用方在上报前赋值.
 */
public class LogConstants {
    /** 日志上报的应用标识 (logguid) */
    public static String LOG_GUID = "";
    /** 网络加密开关 (isenc) */
    public static boolean SWITCH_ENCRYPT_NET = false;
    /** 设备标识 (imei) */
    public static String LOG_IMEI_SELF = "";
    /** 日志上报地址 */
    public static String URL_UPLOAD = "";
    /** 签名密钥, 接在签名串末尾 */
    public static String LOG_SIGNKEY = "";
    /** 是否把请求地址写到 Android 日志 */
    public static boolean SWITCH_ANDROID = false;
}
