package com.beltato.log.callback;

import java.util.Map;

/**
 * 网络请求方案适配
 */
public interface NetCallback {
    /**
     * get 请求
     * @param url 请求接口地址
     * @return 请求结果内容
     * @throws Exception
     */
    String doGet(String url) throws Exception;

    /**
     * post 请求
     * @param url 请求接口地址
     * @param params 请求参数
     * @return 请求结果内容
     * @throws Exception
     */
    String doPost(String url, Map<String, String> params) throws Exception;
}
