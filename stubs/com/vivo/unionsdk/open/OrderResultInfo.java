// Stand-in for the vivo union SDK's order result: the order a pay answer is about.
package com.vivo.unionsdk.open;

public class OrderResultInfo {

    /** Constants keep this order: the adapter caches orders by ordinal. */
    public enum OrderStatus {
        UNPAID, PAID, CANCELLED
    }

    private final String cpOrderNumber;
    private final String transNo;
    private final String productPrice;
    private final String cpAgreementNo;
    private final String agreementNo;
    private final OrderStatus orderStatus;

    private OrderResultInfo(Builder b) {
        cpOrderNumber = b.cpOrderNumber;
        transNo = b.transNo;
        productPrice = b.productPrice;
        cpAgreementNo = b.cpAgreementNo;
        agreementNo = b.agreementNo;
        orderStatus = b.orderStatus;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String toString() {
        return cpOrderNumber + "/" + transNo + "/" + productPrice + "/" + orderStatus;
    }

    public static class Builder {
        private String cpOrderNumber;
        private String transNo;
        private String productPrice;
        private String cpAgreementNo;
        private String agreementNo;
        private OrderStatus orderStatus;

        public Builder cpOrderNumber(String v) { cpOrderNumber = v; return this; }
        public Builder transNo(String v) { transNo = v; return this; }
        public Builder productPrice(String v) { productPrice = v; return this; }
        public Builder cpAgreementNo(String v) { cpAgreementNo = v; return this; }
        public Builder agreementNo(String v) { agreementNo = v; return this; }
        public Builder orderStatus(OrderStatus v) { orderStatus = v; return this; }

        public OrderResultInfo build() {
            return new OrderResultInfo(this);
        }
    }
}
