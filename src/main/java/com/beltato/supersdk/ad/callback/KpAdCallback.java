package com.beltato.supersdk.ad.callback;

/**
 * <b>功能描述</b> 广告加载结果回调 <br/>
 */
public interface KpAdCallback {
    /**
     * 广告加载失败回调方法
     * @param msg 错误信息
     */
    void onAdFailedToLoad(String msg);

    /**
     * 广告加载完成
     */
    void onAdLoaded();

    /**
     * 广告关闭
     */
    void onAdDismissed();
}
