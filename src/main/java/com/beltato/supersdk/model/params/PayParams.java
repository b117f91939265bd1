/*
 * A plain mutable bean: each of its sixteen private fields has one getter and one setter that read
 * or replace it directly, with no checks or conversion. Until a setter runs, the strings are null,
 * amount and proportion are 0 and customPrice is false, so a reader must treat each of those as
 * not given. Every field except amount, proportion and customPrice is text, so ids and counts keep
 * whatever form the caller wrote, and any number parsing is left to whoever reads them.
 */
package com.beltato.supersdk.model.params;

/**
 * One order a host hands to IPay.Pay.
 */
public class PayParams {

    private String orderid;
    /**
     * A float holds binary fractions, so a decimal amount such as 0.1 is stored only
     * approximately, and multiplying it into smaller units can show the rounding.
     */
    private float amount;
    private int proportion;
    private String currencyname;
    /**
     * customPrice and customText are independent: setting one neither sets nor clears the other.
     */
    private boolean customPrice;
    private String customText;
    private String gamename;
    private String gameserver;
    private String gameServerid;
    private String roleId;
    private String rolename;
    private String userlevel;
    private String gameGoodsId;
    /**
     * goodsCount is a String, so "3" and "03" are both kept exactly as written.
     */
    private String goodsCount;
    private String goodsCurrency;
    private String deepattach;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public String getCurrencyname() {
        return currencyname;
    }

    public void setCurrencyname(String currencyname) {
        this.currencyname = currencyname;
    }

    public boolean isCustomPrice() {
        return customPrice;
    }

    public void setCustomPrice(boolean customPrice) {
        this.customPrice = customPrice;
    }

    public String getCustomText() {
        return customText;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGameserver() {
        return gameserver;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public String getGameServerid() {
        return gameServerid;
    }

    public void setGameServerid(String gameServerid) {
        this.gameServerid = gameServerid;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getGameGoodsId() {
        return gameGoodsId;
    }

    public void setGameGoodsId(String gameGoodsId) {
        this.gameGoodsId = gameGoodsId;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsCurrency() {
        return goodsCurrency;
    }

    public void setGoodsCurrency(String goodsCurrency) {
        this.goodsCurrency = goodsCurrency;
    }

    public String getDeepattach() {
        return deepattach;
    }

    public void setDeepattach(String deepattach) {
        this.deepattach = deepattach;
    }
}
