package com.bytedance.tea.crash.dispatch;

/**
 * 崩溃回调
 */
public interface CrashCallback {
    /** 是否处理这个崩溃 */
    boolean shouldHandle(Throwable e);

    /**
     * @param timeMillis 崩溃时的系统时间 (System.currentTimeMillis)
     */
    void onCrash(long timeMillis, Thread thread, Throwable e);
}
