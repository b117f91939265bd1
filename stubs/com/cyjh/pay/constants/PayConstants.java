package com.cyjh.pay.constants;

/**
 * Stand-in for the pay SDK's constants: the anti-addiction values of the signed-in user, set by
 * the caller after a login.
 */
public class PayConstants {

    public static String KP_Anti_Addiction_PI;

    public static String KP_Anti_Addiction_AuthState;
}
