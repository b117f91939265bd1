package com.beltato.supersdk.utils.net.typer.callback;

import com.beltato.supersdk.utils.net.model.HttpRequestModel;

/**
 * Rewrites a request TyperProxy built before it is sent (e.g. to sign it).
 */
public interface ParamHandlerCallback {
    /**
     * May change and return the given model, or return a new one.
     */
    HttpRequestModel beforeRequest(HttpRequestModel model);
}
