/*
 * Thin wrapper over android.util.Log: the one-argument d and e log under the shared tag "beltato",
 * and utilLog logs under the library's own tag.
 */
package com.beltato.log;

import android.util.Log;

/**
 * 日志工具: d/e 写到 Android 日志, utilLog 是日志库自己的跟踪输出.
 */
public class LogUtil {
    private static final String TAG = "beltato";
    private static final String UTIL_TAG = "beltato_log";

    public static void d(String tag, String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // Log.
        Log.d(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * 日志库自身的跟踪日志
     */
    public static void utilLog(String msg) {
        Log.d(UTIL_TAG, "" + msg);
    }
}
