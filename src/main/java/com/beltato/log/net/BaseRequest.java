/*
 * Holds a request's URL and two parameter maps, and merges them into one POST parameter map with
 * the subclass's getSign() result added under "sign".
 */
package com.beltato.log.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 上报请求的基类: 参与签名的参数, 不参与签名的参数和上报地址.
 */
public abstract class BaseRequest {
    protected Map<String, String> signParam = new HashMap<String, String>();
    protected Map<String, String> nosignParam = new HashMap<String, String>();
    protected String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return signParam 和 nosignParam 的全部参数, 加上 getSign() 的 "sign"
     */
    public HashMap<String, String> getPostParams() {
        HashMap<String, String> params = new HashMap<String, String>(signParam);
        // Later puts win: a key in both maps keeps the nosignParam value (signParam a=1 and
        // nosignParam a=2 give a=2), and "sign" replaces any parameter of that name.
        params.putAll(nosignParam);
        params.put("sign", getSign());
        return params;
    }

    public abstract String getSign();
}
