package com.beltato.supersdk.api;

import android.content.Context;

import com.beltato.supersdk.utils.net.NetUtil;

/**
 * Answer of an analysis request: a 200 calls onSuccess with the body, anything else onfailure.
 */
public abstract class AnalysisCallback implements NetUtil.HttpCallback {
    protected Context context;

    public AnalysisCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onHttpResult(int code, String response) {
        // Only exactly 200 counts. Other 2xx codes such as 204 go to onfailure with their body.
        if (code == 200) {
            onSuccess(response);
        } else {
            onfailure(response);
        }
    }

    public abstract void onSuccess(Object t);

    public abstract void onfailure(Object t);
}
