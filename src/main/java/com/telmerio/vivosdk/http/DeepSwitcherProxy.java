/*
 * Wraps a caller's HTTP callback so that a failed request is sent once more to a host prefixed
 * with "try", unless the host looks like a dotted numeric address. A 200 result goes straight to
 * the wrapped callback. The proxy changes the URL on the same request model the caller built.
 */
package com.telmerio.vivosdk.http;

import com.telmerio.vivosdk.CLog;
import com.beltato.supersdk.utils.DesUtil;
import com.beltato.supersdk.utils.net.NetUtil;
import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepSwitcherProxy implements NetUtil.HttpCallback {
    public final static String TAG = "deeptotry";
    NetUtil.HttpCallback callback;
    HttpRequestModel model;

    public DeepSwitcherProxy(HttpRequestModel model, NetUtil.HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    private String urlToTryUrl(String url) {
        String newUrl = url;
        try {
            URL urlNeedTryPrefix = new URL(url);
            Pattern pattern = Pattern.compile("(\\d*\\.){3}\\d*");
            Matcher matcher = pattern.matcher(urlNeedTryPrefix.getHost());
            boolean isIP = matcher.matches();
            if (isIP) {
                CLog.e(TAG, "是IP:" + url);
                return url;
            } else {
                newUrl = url.replace(urlNeedTryPrefix.getHost(), "try" + urlNeedTryPrefix.getHost());
            }
        } catch (MalformedURLException e) {
            // A malformed URL falls through and is returned as given.
            e.printStackTrace();
        }
        return newUrl;
    }

    /**
     * Flipped on the first failure so each proxy retries at most once; the retry passes this same
     * proxy, so its result comes back here and reaches the wrapped callback.
     */
    boolean hasToTry = false;

    @Override
    public void onHttpResult(int code, String result) {
        if (code != 200) {
            try {
                // Encoding errors here are only printed and never stop the retry.
                CLog.e(TAG, model.getRequestType() + "网络请求失败: code:" + code + "\n" + DesUtil.encode(model.doGetUrl()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!hasToTry) {
                hasToTry = true;
                model.setUrl(urlToTryUrl(model.getUrl()));
                NetUtil.doRequest(model, this);
            } else {
                callback.onHttpResult(code, result);
            }
        } else {
            callback.onHttpResult(code, result);
        }
    }
}
