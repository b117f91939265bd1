/*
 * Holds one process-wide UploadLogCallback in a static field that callers set and read directly,
 * with no locking.
 */
package com.beltato.log.net;

import com.beltato.log.callback.UploadLogCallback;

public class LogUploadUtil {
    private static UploadLogCallback netCallBack;

    public static UploadLogCallback getNetCallBack() {
        return netCallBack;
    }

    public static void setNetCallBack(UploadLogCallback netCallBack) {
        LogUploadUtil.netCallBack = netCallBack;
    }

}
