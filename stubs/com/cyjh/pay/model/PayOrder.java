/*
 * Stores the order fields; only the order id can be read, and BeltatoMainPay.pay logs it in calls,
 * so the other values are never read.
 */
package com.cyjh.pay.model;

/**
 * Stand-in for the pay SDK's order.
 */
public class PayOrder {

    private float amount;
    private String gamename;
    private String gameserver;
    private String rolename;
    private String orderid;
    private String gameGoodsid;
    private String deepAttach;
    private String goodsCount;
    private String goodsCurrency;
    private String roleId;
    private String gameServerid;
    private String userlevel;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGameserver(String gameserver) {
        this.gameserver = gameserver;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setGameGoodsid(String gameGoodsid) {
        this.gameGoodsid = gameGoodsid;
    }

    public void setDeepAttach(String deepAttach) {
        this.deepAttach = deepAttach;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsCurrency(String goodsCurrency) {
        this.goodsCurrency = goodsCurrency;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setGameServerid(String gameServerid) {
        this.gameServerid = gameServerid;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }
}
