package com.sylaza.oilbuy.mine.bean;

/** GetCustomCancelOrder's answer: how often the customer cancelled and how often they may. */
public class CancelOrderCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int CancelledCount;
        private int CanCancelCount;

        public int getCancelledCount() {
            return CancelledCount;
        }

        public int getCanCancelCount() {
            return CanCancelCount;
        }
    }
}
