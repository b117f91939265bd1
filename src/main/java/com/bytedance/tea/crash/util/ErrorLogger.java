/*
 * Both methods write an error-level entry with the throwable's stack under the tag
 * crash_dispatcher; only their message differs.
 */
package com.bytedance.tea.crash.util;

import android.util.Log;

/**
 * 崩溃分发自身的错误写到 Android 日志
 */
public class ErrorLogger {
    private static final String TAG = "crash_dispatcher";

    public static void log(Throwable e) {
        Log.e(TAG, "dispatch failed", e);
    }

    public static void logReporterFailure(Throwable e) {
        Log.e(TAG, "reporter failed", e);
    }
}
