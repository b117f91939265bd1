package com.beltato.supersdk.ad.callback;

/**
 * <b>功能描述</b> 初始化回调接口 <br/>
 */
public interface KpAdInitCallBack {
    /**
     * 初始化成功回调
     */
    void initSuccess();

    /**
     * 初始化失败回调
     */
    void initFailure();
}
