package com.sylaza.oilbuy.productcenter.bean;

/** GetOrder's answer as the pay polling reads it: the order under OrderEntity1. */
public class ChuOrderInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderEntity1Bean OrderEntity1;

        public OrderEntity1Bean getOrderEntity1() {
            return OrderEntity1;
        }
    }

    public static class OrderEntity1Bean {
        private int OrderStatus;

        public int getOrderStatus() {
            return OrderStatus;
        }
    }
}
