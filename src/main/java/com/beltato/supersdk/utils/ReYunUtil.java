package com.beltato.supersdk.utils;

import com.beltato.log.LogUtil;

/**
 * Events of the SDK's statistics; this project has no analytics SDK, so an event is written to
 * the SDK's log.
 */
public class ReYunUtil {

    public enum ReyunAct {
        LOGIN_KP
    }

    public static void sendEvent(ReyunAct act) {
        // Logs e.g. "sendEvent LOGIN_KP"; nothing is sent anywhere.
        LogUtil.d("ReYunUtil", "sendEvent " + act);
    }
}
