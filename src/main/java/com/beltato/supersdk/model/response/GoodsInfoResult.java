/*
 * Holds two answered values with no logic: haveProductInfo reads false and countryCode reads null
 * until their setters run, so an unset result looks like no product info.
 */
package com.beltato.supersdk.model.response;

/**
 * Goods information answered by a channel.
 */
public class GoodsInfoResult {

    private boolean haveProductInfo;
    private String countryCode;

    public boolean isHaveProductInfo() {
        return haveProductInfo;
    }

    public void setHaveProductInfo(boolean haveProductInfo) {
        this.haveProductInfo = haveProductInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
