package com.beltato.log.callback;

/**
 * 日志回调
 */
public interface LogCallback {
    /** 一般性日志记录 */
    void d(String event, String msg);
    /** 错误信息日志 */
    void e(String event, String msg);
    /** 带 tag 的日志 */
    void s(String tag, String event, String msg);
    /** 致命崩溃信息 */
    void crash(String event, String msg);

}
