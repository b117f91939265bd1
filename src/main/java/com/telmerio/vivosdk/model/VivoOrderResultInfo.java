/*
 * Serializable holder for a vivo union SDK OrderResultInfo with get and set access. Serializing it
 * works only if the wrapped object is itself serializable or null, since the field is not
 * transient.
 */
package com.telmerio.vivosdk.model;

import com.vivo.unionsdk.open.OrderResultInfo;

import java.io.Serializable;

public class VivoOrderResultInfo implements Serializable {
    public VivoOrderResultInfo(OrderResultInfo orderResultInfo) {
        this.orderResultInfo = orderResultInfo;
    }

    public OrderResultInfo getOrderResultInfo() {
        return orderResultInfo;
    }

    public void setOrderResultInfo(OrderResultInfo orderResultInfo) {
        this.orderResultInfo = orderResultInfo;
    }

    private OrderResultInfo orderResultInfo;
}
