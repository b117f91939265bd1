/*
 * Integer codes 1 to 4 naming the ad kinds.
 */
package com.beltato.supersdk.ad.model;

public class AdType {
    public static final int SPLASH = 1;
    public static final int BANNER = 2;
    public static final int REWARD = 3;
    public static final int NATIVE = 4;
}
