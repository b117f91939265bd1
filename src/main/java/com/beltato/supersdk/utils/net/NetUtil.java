/*
 * doRequest starts a fresh thread for each call and opens an HttpURLConnection with 15-second
 * connect and read timeouts. It posts the outcome to the main looper, so the callback always runs
 * on the main thread. A GET sends the url that HttpRequestModel.doGetUrl builds. A POST connects
 * to the bare getUrl and writes that same query string as a form body. read drains a stream into
 * UTF-8 text.
 */
package com.beltato.supersdk.utils.net;

import android.os.Handler;
import android.os.Looper;

import com.beltato.supersdk.utils.net.model.HttpRequestModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends an HttpRequestModel with HttpURLConnection off the main thread and answers on the main
 * thread with the HTTP status and body; a request that gets no answer reports -1.
 */
public class NetUtil {

    public interface HttpCallback {
        void onHttpResult(int code, String response);
    }

    public static void doRequest(final HttpRequestModel model, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The code stays -1 only if the failure comes before getResponseCode. A failure
                // while reading the body keeps the real status and replaces the body with the
                // exception text.
                int code = -1;
                String body;
                try {
                    boolean post = model.getRequestType() == HttpRequestModel.HttpType.HTTP_POST;
                    HttpURLConnection conn = (HttpURLConnection) new URL(post ? model.getUrl() : model.doGetUrl()).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    if (post) {
                        String query = model.doGetUrl();
                        byte[] form = query.substring(query.indexOf('?') + 1).getBytes("UTF-8");
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = conn.getOutputStream();
                        out.write(form);
                        out.close();
                    }
                    code = conn.getResponseCode();
                    // HttpURLConnection throws from getInputStream for error statuses, so statuses
                    // of 400 and above read the error stream instead. That stream can be null, in
                    // which case read gives "".
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    body = read(in);
                    conn.disconnect();
                } catch (Exception e) {
                    body = e.toString();
                }
                final int resultCode = code;
                final String result = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onHttpResult(resultCode, result);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return out.toString("UTF-8");
    }
}
