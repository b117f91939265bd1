/*
 * Banner size codes, ascending from 0 to 2.
 */
package com.beltato.supersdk.ad.model;

public class BannerAdSize {
    public static final int SIZE_1 = 0;//小
    public static final int SIZE_2 = 1; //中
    public static final int SIZE_3 = 2; //大
}
