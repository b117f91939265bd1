package com.beltato.log.net;

import com.beltato.log.callback.NetCallback;

public class NetUtil {
    private static NetUtil INSTANCE;

    /**
     * Starts as StandardHttpAdapter, so requests work before any custom NetCallback is set.
     */
    private NetCallback netCallBack = new StandardHttpAdapter();

    private NetUtil() {
    }

    /**
     * The null check is outside the lock and is not repeated inside it, so two threads racing here
     * can each build an instance.
     */
    public static NetUtil getNetUtil() {
        if (INSTANCE == null) {
            synchronized (NetUtil.class) {
                INSTANCE = new NetUtil();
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
