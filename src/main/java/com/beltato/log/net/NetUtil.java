/*
 * Lazily created singleton that holds the NetCallback used for HTTP requests. It starts with a
 * StandardHttpAdapter until setNetCallBack replaces it.
 */
package com.beltato.log.net;

import com.beltato.log.callback.NetCallback;

public class NetUtil {
    /**
     * Volatile so that the unlocked null check in getNetUtil never sees a partly built instance.
     */
    private static volatile NetUtil INSTANCE;

    private NetCallback netCallBack = new StandardHttpAdapter();

    private NetUtil() {
    }

    public static NetUtil getNetUtil() {
        if (INSTANCE == null) {
            synchronized (NetUtil.class) {
                // The second check stops two threads that both passed the first check from each
                // creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new NetUtil();
                }
            }
        }
        return INSTANCE;
    }

    public NetCallback getNetCallBack() {
        return netCallBack;
    }

    public void setNetCallBack(NetCallback netCallBack) {
        this.netCallBack = netCallBack;
    }
}
