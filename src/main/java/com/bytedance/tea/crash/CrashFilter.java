package com.bytedance.tea.crash;

/**
 * 崩溃过滤: 返回 false 的崩溃不上报.
 */
public interface CrashFilter {
    /**
     * Gets the throwable and the thread it was thrown on.
     */
    boolean accept(Throwable e, Thread t);
}
