/*
 * Asks ActivityManager for the running app processes and answers whether any of them has a process
 * name exactly equal to packageName.
 */
package com.beltato.supersdk.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process helpers.
 */
public class Utils {

    /**
     * Whether a process of the package is running.
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case answers false without iterating.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The match is exact: a process named "com.a:push" does not count for "com.a".
                if (packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
