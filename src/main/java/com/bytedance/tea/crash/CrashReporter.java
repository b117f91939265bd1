package com.bytedance.tea.crash;

/**
 * 崩溃上报者
 */
public interface CrashReporter {
    /**
     * @param stack 完整的堆栈文本 (含 cause)
     */
    void report(CrashType type, String stack, Thread thread);
}
