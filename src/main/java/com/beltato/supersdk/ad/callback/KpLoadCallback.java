package com.beltato.supersdk.ad.callback;

/**
 * <b>功能描述</b> 加载回调 <br/>
 */
public interface KpLoadCallback {
    /**
     * 资源加载失败后调用
     * @param e 异常,以便后续处理
     */
    void onLoadFailure(Exception e);

    /**
     * 资源加载成功后调用
     */
    void onLoadSuccess();
}
