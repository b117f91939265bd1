/*
 * Holds a request's url, its type (GET unless set) and two insertion-ordered parameter maps, which
 * callers fill through the live maps the getters return. getPostParams merges both maps into one
 * HashMap, and doGetUrl appends that merge to the url as an encoded query.
 */
package com.beltato.supersdk.utils.net.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request: url, request type, and the signed and unsigned parameters.
 */
public class HttpRequestModel {

    public enum HttpType {
        HTTP_GET, HTTP_POST
    }

    private String url;
    private HttpType requestType = HttpType.HTTP_GET;
    private final Map<String, String> signParams = new LinkedHashMap<>();
    private final Map<String, String> noSignParams = new LinkedHashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HttpType getRequestType() {
        return requestType;
    }

    public void setRequestType(HttpType requestType) {
        this.requestType = requestType;
    }

    public Map<String, String> getSignParams() {
        return signParams;
    }

    public Map<String, String> getNoSignParams() {
        return noSignParams;
    }

    /**
     * Both parameter maps, the unsigned ones last.
     */
    public HashMap<String, String> getPostParams() {
        HashMap<String, String> params = new HashMap<>(signParams);
        // putAll overwrites, so a key present in both maps keeps the unsigned value. The HashMap
        // also drops insertion order, so the query order is not the order in which params were
        // added.
        params.putAll(noSignParams);
        return params;
    }

    /**
     * The url with every parameter URL-encoded as its query.
     */
    public String doGetUrl() {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // A url that already has a query gets '&' before the first new pair: "a?x=1" plus k=v
        // gives "a?x=1&k=v".
        String sep = sb.indexOf("?") < 0 ? "?" : "&";
        try {
            for (Map.Entry<String, String> e : getPostParams().entrySet()) {
                // A null value is sent as an empty one, giving "k=".
                String value = e.getValue() == null ? "" : e.getValue();
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
                sep = "&";
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return sb.toString();
    }
}
