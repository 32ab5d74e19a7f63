package com.sylaza.oilbuy.mine.bean;

/** Reply of CreateOrderForLongAgreement: the new order's id. */
public class CreOrderLongAgreeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String OrderId;

        public String getOrderId() {
            return OrderId;
        }
    }
}
