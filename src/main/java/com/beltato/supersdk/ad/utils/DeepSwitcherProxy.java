/*
 * Wraps an HttpCallback so that a failed request is retried once against a rewritten host. A
 * response with code 200 goes straight to the wrapped callback. The first non-200 response is
 * logged, the host in the model's URL gets a "try" prefix, and the same model is reissued with
 * this proxy as its callback. A second non-200 response is forwarded as is, and since hasToTry
 * lives on the instance, each proxy allows one retry.
 */
package com.beltato.supersdk.ad.utils;

import com.beltato.log.LogUtil;
import com.beltato.supersdk.utils.DesUtil;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

public class DeepSwitcherProxy implements NetUtil.HttpCallback {
    public static final String TAG = "deeptotry";

    HttpRequestModel model;
    NetUtil.HttpCallback callback;

    public DeepSwitcherProxy(HttpRequestModel model, NetUtil.HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    /**
     * Set before the retry is issued, so a failed retry is passed on instead of starting another
     * request.
     */
    boolean hasToTry = false;

    private String urlToTryUrl(String url) {
        try {
            URL urlUrl = new URL(url);
            // Matches four dot-separated digit runs, each of which may be empty, so an IPv4-style
            // host keeps its URL unchanged.
            String regxpForIp = "(\\d*\\.){3}\\d*";
            Pattern pattern = Pattern.compile(regxpForIp);
            if (pattern.matcher(urlUrl.getHost()).matches()) {
                LogUtil.e(TAG, "是IP:" + url);
                // 直接url
                return url;
            }
            // String.replace swaps every occurrence of the host text in the URL, so a host h
            // becomes "try" + h. A malformed URL is returned unchanged.
            url = url.replace(urlUrl.getHost(), "try" + urlUrl.getHost());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void onHttpResult(final int httpcode, String response) {
        if(httpcode != 200){
            //失败
            try {
                LogUtil.e(TAG, model.getRequestType() + "网络请求失败: code:" + httpcode + "\n" + DesUtil.encode(model.doGetUrl()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //尝试变更前缀再来一次
            if(!hasToTry){
                hasToTry = true;
                model.setUrl(urlToTryUrl(model.getUrl()));
                NetUtil.doRequest(model, this);
            }else {
                //如果第二次请求还出错，那么将第二次出错结果 报告给上级
                callback.onHttpResult(httpcode,response);
            }

        }
        else {
            //正常直接回调
            callback.onHttpResult(httpcode,response);
        }
    }
}
