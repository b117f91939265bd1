package com.telmerio.vivosdk;

import com.beltato.log.net.StandardHttpAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Form POST of name-value pairs; returns the answer's body, or null on any failure (no
 * connection, a status outside 2xx).
 */
public class HttpAction {

    public static String httpAction(List<NameValuePair> params, String url) {
        // Keeps the pairs' order; a repeated name keeps its first position but takes its last
        // value.
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (NameValuePair pair : params) {
            form.put(pair.getName(), pair.getValue());
        }
        try {
            return new StandardHttpAdapter().doPost(url, form);
        } catch (Exception e) {
            CLog.e("HttpAction", "request failed: " + e);
            // Callers see null for every failure, with no status or cause.
            return null;
        }
    }
}
