package com.telmerio.vivosdk;

import android.text.TextUtils;

import com.beltato.log.MD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's order signature: the parameters with non-empty values, sorted by key, joined as
 * key=value with '&', then '&' and the lower-case hex MD5 of the CP key; the lower-case hex MD5 of
 * that string is the signature.
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String cpKey) {
        StringBuilder text = new StringBuilder();
        // Example: {b:"2", a:"1", c:""} with key K is signed as MD5("a=1&b=2&" + MD5(K)); c is
        // skipped as empty. A null key in params throws.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return MD5Util.MD5(text.append(MD5Util.MD5(cpKey)).toString());
    }
}
