/*
 * Channel account operations: two login entry points that report through KPLoginCallBack, logout,
 * registering the logout listener, and two login-state queries.
 */
package com.beltato.supersdk.face;

import android.app.Activity;
import android.content.Context;

import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;

/**
 * Login and logout of a channel account.
 */
public interface ILogin {

    void Login(Activity activity, KPLoginCallBack callback, String extra);

    void LoginDefault(Activity activity, KPLoginCallBack callback, String extra);

    void logoutAccount();

    void registerLogoutCallBack(KPLogoutCallBack logoutCallBack);

    boolean isLogin();

    boolean isLogged(Context context);
}
