/*
 * Sends an online-activity analytics request on the system minute tick and paces the requests from
 * stored values. execAnalys records each result through NetAddressUriSetting. analys_status holds
 * the last outcome, status_time_star marks when the current run of successes or failures began,
 * and status_time_end marks the last attempt. After a success the request repeats every half hour,
 * and after a failure it retries on a widening schedule. onReceive unregisters the singleton from
 * the application context once Utils.isRunning reports false for the app's own package.
 */
package com.beltato.supersdk.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltato.supersdk.api.AnalysisApi;
import com.beltato.supersdk.api.AnalysisCallback;
import com.telmerio.vivosdk.NetAddressUriSetting;
import com.beltato.log.LogUtil;
import com.beltato.supersdk.utils.Utils;

/**
 * 用户在线激活记录统计广播
 *
 */
public class UserOnlineActiveReceiver extends BroadcastReceiver {
    /**
     * Durations in milliseconds; the largest int product, two hours or 7,200,000, fits before
     * widening to long.
     */
    long oneMinutes = 1000 * 60;
    long tenMinutes = 1000 * 60 * 10;
    long twentyMinutes = 1000 * 60 * 20;
    long halfHour = 1000 * 60 * 30;
    long oneHour = 1000 * 60 * 60;
    long twoHour = 1000 * 60 * 60 * 2;
    /**
     * Cleared by onReceive after unregistering, so a later getInstance builds a new receiver.
     */
    private static UserOnlineActiveReceiver userOnlineActiveReceiver;

    private UserOnlineActiveReceiver() {

    }

    public static UserOnlineActiveReceiver getInstance() {
        if (userOnlineActiveReceiver == null) {
            userOnlineActiveReceiver = new UserOnlineActiveReceiver();
        }
        return userOnlineActiveReceiver;
    }

    /**
     * Returns the current instance without creating one; it is null before getInstance and after
     * the receiver unregisters itself.
     */
    public static UserOnlineActiveReceiver getUserOnlineActiveReceiver() {
        return userOnlineActiveReceiver;
    }

    @SuppressLint("NewApi")
    public void execAnalys(final Context context) {
        AnalysisApi.execUserOnlineAnalys(context,
                new AnalysisCallback(context) {
                    @Override
                    public void onSuccess(Object t) {
                        // A missing status counts as success here, so the start time moves only
                        // when a success follows a failure and consecutive successes keep the
                        // original start.
                        if(!NetAddressUriSetting.getInstance(context).loadBooleanKey("analys_status",true)){
                            NetAddressUriSetting.getInstance(context).saveLongKey("status_time_star", System.currentTimeMillis());
                        }
                        NetAddressUriSetting.getInstance(context).saveBooleanKey("analys_status",true);
                        NetAddressUriSetting.getInstance(context).saveLongKey("status_time_end", System.currentTimeMillis());
                    }

                    @Override
                    public void onfailure(Object t) {

                        // Starts a new failure run only when the previous outcome was success or
                        // absent; repeated failures keep the first start, which the retry schedule
                        // in onReceive measures from.
                        if(NetAddressUriSetting.getInstance(context).loadBooleanKey("analys_status", true)){
                            NetAddressUriSetting.getInstance(context).saveLongKey("status_time_star", System.currentTimeMillis());
                        }
                        NetAddressUriSetting.getInstance(context).saveBooleanKey("analys_status", false);
                        NetAddressUriSetting.getInstance(context).saveLongKey("status_time_end", System.currentTimeMillis());
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The running check happens only while the static instance is set.
            if (userOnlineActiveReceiver != null) {
                if (!Utils.isRunning(context, context.getPackageName())) {
                    context.getApplicationContext().unregisterReceiver(userOnlineActiveReceiver);
                    userOnlineActiveReceiver = null;
                    return;
                }
            }
            String action = intent.getAction();
            // The default is false here, unlike the callbacks' true, so before any stored result
            // the failure branch runs and a status_time_end of 0 sends a request on the first
            // tick. A null action throws on the next line and is logged below.
            boolean analys_status = NetAddressUriSetting.getInstance(context).loadBooleanKey("analys_status", false);
            // ACTION_TIME_TICK arrives once a minute, so every wait below is checked with minute
            // granularity.
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                if (analys_status) {
                    Long status_time_end = NetAddressUriSetting.getInstance(context).loadLongKey("status_time_end",0);
                    // 距最近一次成功统计的时间差大于等于半小时
                    if (System.currentTimeMillis() - status_time_end >= halfHour) {
                        execAnalys(context);
                    }
                } else {
                    Long status_time_star = NetAddressUriSetting.getInstance(context).loadLongKey("status_time_star", 0);
                    Long status_time_end = NetAddressUriSetting.getInstance(context).loadLongKey("status_time_end", 0);
                    // store_end_star is how long the failure run had lasted at the last attempt;
                    // system_end_star is how long it has lasted now. Each clause pairs the window
                    // of the last attempt with the window of the next one.
                    Long store_end_star = status_time_end - status_time_star;
                    Long system_end_star = System.currentTimeMillis() - status_time_star;
                    // 失败后按逐渐拉长的时间间隔重试，最后每半小时重试一次
                    if (status_time_end == 0
                            || (status_time_end != 0 && store_end_star >= 0 && store_end_star < oneMinutes && system_end_star >= oneMinutes && system_end_star < oneMinutes * 2)
                            || (status_time_end != 0 && store_end_star >= oneMinutes && store_end_star < oneMinutes * 2 && system_end_star >= oneMinutes * 2 && system_end_star < oneMinutes * 3)
                            || (status_time_end != 0 && store_end_star >= oneMinutes * 2 && store_end_star < oneMinutes * 3 && system_end_star >= oneMinutes * 3 && system_end_star < oneMinutes * 3 + tenMinutes)
                            || (status_time_end != 0 && store_end_star >= oneMinutes * 3 && store_end_star < oneMinutes * 3 + tenMinutes && system_end_star >= oneMinutes * 3 + tenMinutes && system_end_star < oneMinutes * 3 + tenMinutes * 2)
                            || (status_time_end != 0 && store_end_star >= oneMinutes * 3 + tenMinutes && store_end_star < oneMinutes * 3 + tenMinutes * 2 && system_end_star >= oneMinutes * 3 + tenMinutes * 2 && system_end_star < oneMinutes * 3 + halfHour)
                            || (status_time_end != 0 && store_end_star >= oneMinutes * 3 + tenMinutes * 2 && store_end_star < oneMinutes * 3 + halfHour && system_end_star >= oneMinutes * 3 + halfHour)
                            || (status_time_end != 0 && System.currentTimeMillis() - status_time_end >= halfHour)
                    ) {
                        execAnalys(context);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("UserOnlineActiveReceiver.onReceive: 用户在线激活记录统计广播出现错误: " + e.getMessage());
        } catch (Throwable throwable) {
            LogUtil.e("UserOnlineActiveReceiver.onReceive: 用户在线激活记录统计广播出现错误: " + throwable.getMessage());
        }
    }
}
