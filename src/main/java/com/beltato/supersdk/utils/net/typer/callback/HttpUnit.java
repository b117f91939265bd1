package com.beltato.supersdk.utils.net.typer.callback;

import java.util.Map;

/**
 * Sends TyperProxy's requests; the same two methods as com.beltato.log.callback.NetCallback, so
 * com.beltato.log.net.StandardHttpAdapter can serve as one.
 */
public interface HttpUnit {
    String doGet(String url) throws Exception;

    /**
     * Both declare Exception, so every caller must catch it or pass it on.
     */
    String doPost(String url, Map<String, String> params) throws Exception;
}
