/*
 * Logging helpers that prefix every tag with "beltato__". Because DEBUG is fixed to true, d and e
 * send each message both to logcat at error level and to LogUtil, while dd writes to logcat at
 * error and debug levels.
 */
package com.telmerio.vivosdk;

import android.util.Log;

import com.beltato.log.LogUtil;

/*
 * Log 工具类
 * */
public class CLog {
    /**
     * log开关
     */
    private static final boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.e("beltato__" + tag, msg);
            LogUtil.d("beltato__" + tag, msg);
        }
    }
    public static void  dd(String tag, String msg) {
        if (DEBUG) {
            Log.e("beltato__" + tag, msg);
            Log.d("beltato__" + tag, msg);
        }
    }
    public static void e(String tag, String s) {
        if (DEBUG) {
            Log.e("beltato__" + tag, s);
            LogUtil.d("beltato__" + tag, s);
        }
    }

}
