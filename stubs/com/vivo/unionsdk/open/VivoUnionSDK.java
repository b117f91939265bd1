// Stand-in for the vivo union SDK's entry point, a sign-in and billing service. Login answers the
// registered account callback with a fixed account and a fresh token that it issued (the
// account-check stand-in, standin.VivoAccountCheck, accepts only those), or cancels when a test set
// that. Pay answers unpaid unless a test set a paid (0) or cancelled (-1) answer; a paid order stays
// open until it is reported complete, and a missing-order handler is handed the open ones. Exit
// answers cancel (a confirm would end the process); real-name info and channel info answer what a
// test set (real-name info fails by default). The set* methods, logout, checkToken, openOrders,
// lastPayInfo, lastRoleInfo and reset are for tests and the stand-in server only.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class VivoUnionSDK {
    public static final String NAME = "vivo_player";
    public static final String OPENID = "vivo_openid_0001";
    /** The pay answer for an order that was not paid. */
    public static final int PAY_UNPAID = -2;

    private static final Set<String> issuedTokens = new HashSet<>();
    private static final Map<String, OrderResultInfo> openOrders = new LinkedHashMap<>();
    private static VivoAccountCallback accountCallback;
    private static boolean loginCancel;
    private static String loginToken;
    private static int payAnswer = PAY_UNPAID;
    private static int transCount;
    private static Boolean realName;
    private static int age;
    private static String channelInfo;
    private static VivoPayInfo lastPayInfo;
    private static VivoRoleInfo lastRoleInfo;

    /**
     * Does nothing in this stub and ignores its arguments, unlike the vivo union SDK, which sets
     * itself up for the app id here.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (loginCancel) {
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        String token = loginToken;
        if (token == null) {
            token = UUID.randomUUID().toString();
            synchronized (issuedTokens) {
                issuedTokens.add(token);
            }
        }
        accountCallback.onVivoAccountLogin(NAME, OPENID, token);
    }

    /** The openid of the account a token was issued for, null for any other token. */
    public static String checkToken(String token) {
        synchronized (issuedTokens) {
            return issuedTokens.contains(token) ? OPENID : null;
        }
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        OrderResultInfo order = new OrderResultInfo.Builder()
                .cpOrderNumber(payInfo.get("cpOrderNo"))
                .transNo("vivo_trans_" + (++transCount))
                .productPrice(payInfo.get("orderAmount"))
                .orderStatus(payAnswer == 0 ? OrderResultInfo.OrderStatus.PAID
                        : payAnswer == -1 ? OrderResultInfo.OrderStatus.CANCELLED : OrderResultInfo.OrderStatus.UNPAID)
                .build();
        if (payAnswer == 0) {
            openOrders.put(order.getCpOrderNumber(), order);
        }
        callback.onVivoPayResult(payAnswer, order);
    }

    public static void sendCompleteOrderNotification(OrderResultInfo order) {
        openOrders.remove(order.getCpOrderNumber());
    }

    public static void reportOrderComplete(List<OrderResultInfo> orders) {
        for (OrderResultInfo order : orders) {
            openOrders.remove(order.getCpOrderNumber());
        }
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        if (!openOrders.isEmpty()) {
            handler.process(new ArrayList<>(openOrders.values()));
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitCancel();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (realName == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(realName, age);
        }
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(channelInfo);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        lastRoleInfo = roleInfo;
    }

    /** The player logs out in the union SDK's own screens. */
    public static void logout() {
        accountCallback.onVivoAccountLogout(0);
    }

    public static void setLoginCancel(boolean cancel) {
        loginCancel = cancel;
    }

    /** Later logins hand out this token, which was never issued. */
    public static void setLoginToken(String token) {
        loginToken = token;
    }

    public static void setPayAnswer(int code) {
        payAnswer = code;
    }

    /** null: the query fails. */
    public static void setRealNameInfo(Boolean isRealName, int userAge) {
        realName = isRealName;
        age = userAge;
    }

    public static void setChannelInfo(String info) {
        channelInfo = info;
    }

    public static Set<String> openOrders() {
        return new HashSet<>(openOrders.keySet());
    }

    public static VivoPayInfo lastPayInfo() {
        return lastPayInfo;
    }

    public static VivoRoleInfo lastRoleInfo() {
        return lastRoleInfo;
    }

    public static void reset() {
        issuedTokens.clear();
        openOrders.clear();
        loginCancel = false;
        loginToken = null;
        payAnswer = PAY_UNPAID;
        realName = null;
        channelInfo = null;
        lastPayInfo = null;
        lastRoleInfo = null;
    }
}
