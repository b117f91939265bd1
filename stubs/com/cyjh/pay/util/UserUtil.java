package com.cyjh.pay.util;

import com.cyjh.pay.model.response.LoginResult;

/**
 * Stand-in for the pay SDK's user store: the login result of the signed-in account, null when
 * nobody is signed in.
 */
public class UserUtil {

    private static LoginResult loginResult;

    public static LoginResult getLoginResult() {
        return loginResult;
    }

    public static void setLoginResult(LoginResult result) {
        loginResult = result;
    }
}
