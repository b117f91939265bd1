/*
 * Stores display settings; nothing can read them back.
 */
package com.cyjh.pay.model;

/**
 * Stand-in for the pay SDK's payment display settings.
 */
public class PaySetting {

    private String currencyname;
    private int proportion;
    private boolean customPrice;
    private String customText;

    public void setCurrencyname(String currencyname) {
        this.currencyname = currencyname;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }
}
