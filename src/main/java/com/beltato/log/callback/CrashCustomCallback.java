package com.beltato.log.callback;

/**
 * 回调适配,获取自定义内容
 */
public interface CrashCustomCallback {
    /**
     * 获取额外信息简介
     */
    String getCustomInfo();
}
