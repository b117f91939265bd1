/*
 * Integer device codes: phone 4, tablet 5, box 7.
 */
package com.beltato.supersdk.ad.model;

public interface DeviceType {

    public static final int PHONE = 4;

    public static final int TABLET = 5;

    public static final int BOX = 7;
}
