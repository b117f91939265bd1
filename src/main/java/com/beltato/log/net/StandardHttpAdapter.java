/*
 * Implements NetCallback with HttpURLConnection: doGet opens the URL with the default GET, doPost
 * writes the params as a UTF-8 form body, and both read the answer through readBody, which turns
 * any status outside 200–299 into an exception and always disconnects.
 */
package com.beltato.log.net;

import com.beltato.log.callback.NetCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 默认的网络请求方案 (HttpURLConnection). 连接失败或非 2xx 状态时抛出异常.
 */
public class StandardHttpAdapter implements NetCallback {

    @Override
    public String doGet(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        return readBody(conn);
    }

    /**
     * 以表单 (application/x-www-form-urlencoded, UTF-8) 提交 params
     */
    @Override
    public String doPost(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An '&' goes before every pair but the first, so {a=1, b=x y} becomes a=1&b=x+y,
            // since URLEncoder encodes a space as '+'.
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        // setDoOutput must be set before getOutputStream, or the connection refuses to hand out an
        // output stream.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        return readBody(conn);
    }

    private static String readBody(HttpURLConnection conn) throws Exception {
        try {
            // getResponseCode sends the request if it has not been sent yet and throws IOException
            // when the connection fails; that exception leaves the method like the non-2xx one,
            // after the disconnect.
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new Exception("HTTP " + code + " " + conn.getURL());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read blocks until bytes arrive and returns -1 at the end of the stream, which ends
            // the loop.
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
