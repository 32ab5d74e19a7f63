/*
 * Holds the data of the create-order balance answer: the total due, one entry per order to pay,
 * and one entry per account that can pay. It only exposes getters, so its values come from
 * whatever parses the answer.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.math.BigDecimal;
import java.util.List;

/** GetSAPBalanceForCreateOrder's answer: the total, the orders to pay and the pay accounts. */
public class SapBalanceForCreateOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Money is held as BigDecimal, so sums and comparisons against Balance or Credit stay
         * exact, without binary rounding.
         */
        private BigDecimal Amount;
        private List<OrdersBean> Orders;
        private List<PaymentBean> Payment;

        public BigDecimal getAmount() {
            return Amount;
        }

        public List<OrdersBean> getOrders() {
            return Orders;
        }

        public List<PaymentBean> getPayment() {
            return Payment;
        }
    }

    public static class OrdersBean {
        private String OrderId;
        private BigDecimal Amount;
        /**
         * The pay deadline is kept as the text the server sent. Nothing here parses it.
         */
        private String PayEndTime;

        public String getOrderId() {
            return OrderId;
        }

        public BigDecimal getAmount() {
            return Amount;
        }

        public String getPayEndTime() {
            return PayEndTime;
        }
    }

    /**
     * One selectable pay account, with its Balance, Credit and Freez amounts as sent.
     */
    public static class PaymentBean {
        private String Id;
        private String Name;
        private BigDecimal Balance;
        private BigDecimal Credit;
        private BigDecimal Freez;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public BigDecimal getBalance() {
            return Balance;
        }

        public BigDecimal getCredit() {
            return Credit;
        }

        public BigDecimal getFreez() {
            return Freez;
        }
    }
}
