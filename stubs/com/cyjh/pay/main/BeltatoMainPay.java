package com.cyjh.pay.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyjh.pay.callback.AuthCallBack;
import com.cyjh.pay.callback.ExitCallBack;
import com.cyjh.pay.callback.LoginCallBack;
import com.cyjh.pay.callback.LogoutCallBack;
import com.cyjh.pay.callback.PayCallBack;
import com.cyjh.pay.callback.RegisterCallBack;
import com.cyjh.pay.model.PayOrder;
import com.cyjh.pay.model.PaySetting;
import com.cyjh.pay.model.SDKConfigInfo;
import com.cyjh.pay.model.UserInfo;
import com.cyjh.pay.model.response.LoginResult;
import com.cyjh.pay.model.response.RegisterResult;
import com.cyjh.pay.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pay SDK's entry point, a sign-in and billing service. Authorization accepts a
 * config that has an app id and an app key. Login signs in the account a test set with
 * setAccount (registering it first when it is new), or fails or is cancelled as setLoginAnswer
 * says; with no account set it fails. Pay answers unpaid unless a test set another answer with
 * setPayAnswer. Every call is recorded in calls. Test-facing members: ANSWER_*, calls,
 * setAccount, setLoginAnswer, setPayAnswer, switchAccount, reset.
 */
public class BeltatoMainPay {

    public static final int ANSWER_OK = 0;
    public static final int ANSWER_FAILED = 1;
    public static final int ANSWER_CANCELLED = 2;

    /** Each call, as its method name and arguments. */
    public static final List<String> calls = new ArrayList<>();

    private static UserInfo account;
    private static LoginResult accountResult;
    private static boolean newAccount;
    private static int loginAnswer = ANSWER_OK;
    private static int payAnswer = ANSWER_FAILED;
    private static LogoutCallBack logoutCallBack;

    public static void setAccount(UserInfo user, LoginResult result, boolean isNew) {
        account = user;
        accountResult = result;
        newAccount = isNew;
    }

    public static void setLoginAnswer(int answer) {
        loginAnswer = answer;
    }

    public static void setPayAnswer(int answer) {
        payAnswer = answer;
    }

    /** The user switches account: the account is signed out and the logout callback hears onSwitch. */
    public static void switchAccount() {
        calls.add("switchAccount");
        UserUtil.setLoginResult(null);
        if (logoutCallBack != null) {
            logoutCallBack.onSwitch();
        }
    }

    public static void reset() {
        calls.clear();
        setAccount(null, null, false);
        loginAnswer = ANSWER_OK;
        payAnswer = ANSWER_FAILED;
        logoutCallBack = null;
        UserUtil.setLoginResult(null);
        com.cyjh.pay.manager.d.x().a(null);
    }

    public static void authorization(Context context, SDKConfigInfo config, AuthCallBack callBack) {
        calls.add("authorization");
        if (TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getAppKey())) {
            callBack.onAuthFailed();
        } else {
            callBack.onAuthSuccess();
        }
    }

    public static void login(Activity context, LoginCallBack loginCallBack, RegisterCallBack registerCallBack) {
        calls.add("login");
        answerLogin(loginCallBack, registerCallBack);
    }

    public static void loginDefault(Activity context, LoginCallBack loginCallBack, RegisterCallBack registerCallBack) {
        calls.add("loginDefault");
        answerLogin(loginCallBack, registerCallBack);
    }

    private static void answerLogin(LoginCallBack loginCallBack, RegisterCallBack registerCallBack) {
        if (loginAnswer == ANSWER_CANCELLED) {
            loginCallBack.onLoginCanceled();
        } else if (loginAnswer == ANSWER_FAILED || account == null) {
            loginCallBack.onLoginFailed();
        } else {
            if (newAccount) {
                newAccount = false;
                registerCallBack.onRegisterSuccess(new RegisterResult(account.getUserid(), account.getUsername()));
            }
            UserUtil.setLoginResult(accountResult);
            loginCallBack.onLoginSuccess(account);
        }
    }

    public static void pay(Activity context, PayOrder order, PaySetting setting, PayCallBack callBack) {
        calls.add("pay " + order.getOrderid());
        if (payAnswer == ANSWER_OK) {
            callBack.onPaySuccess();
        } else if (payAnswer == ANSWER_CANCELLED) {
            callBack.onPayCancel();
        } else {
            callBack.onPayFailed();
        }
    }

    public static void exit(Activity context, ExitCallBack callBack) {
        calls.add("exit");
        callBack.onExitSueecss();
    }

    public static void registerLogoutCallBack(LogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void logoutAccount(Activity context) {
        calls.add("logoutAccount");
        UserUtil.setLoginResult(null);
        if (logoutCallBack != null) {
            logoutCallBack.onLogout();
        }
    }

    public static boolean isLogged(Context context) {
        return UserUtil.getLoginResult() != null;
    }

    public static boolean isLogin() {
        return UserUtil.getLoginResult() != null;
    }

    /** The signed-in account's age, -1 when nobody is signed in. */
    public static int getUserAge() {
        LoginResult result = UserUtil.getLoginResult();
        return result == null ? -1 : result.getAge();
    }

    public static void showSdkFloatWindow(Context context, Object unused) {
        calls.add("showSdkFloatWindow");
    }

    public static void closeSdkFloatWindow(Context context, Object unused) {
        calls.add("closeSdkFloatWindow");
    }

    public static void startGuideForDialog(Context context) {
        calls.add("startGuideForDialog");
    }

    public static void setUserGameRole(Context context, String serverName, String roleName, String userId, int level) {
        calls.add("setUserGameRole " + serverName + " " + roleName + " " + userId + " " + level);
    }

    public static void onCreate(Activity context) {
        calls.add("onCreate");
    }

    public static void release() {
        calls.add("release");
    }
}
