/*
 * Carries the order a pickup bill is made for: its id, its product name, three quantities as
 * doubles and the delivered amount as text.
 */
package com.sylaza.oilbuy.mine.bean;

/** The order a pickup bill is created for: quantity, already planned (estimate), allowance, delivered. */
public class CreateBillBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String OrderId;
        private String ProductName;
        /**
         * The three quantities default to 0.0 when missing, so an unset value reads as zero.
         */
        private double Quantity;
        private double EstimateQuantity;
        private double Allowance;
        /**
         * Unlike the quantities, this is a String, and it is null when absent.
         */
        private String DeliverAmount;

        public String getOrderId() {
            return OrderId;
        }

        public String getProductName() {
            return ProductName;
        }

        public double getQuantity() {
            return Quantity;
        }

        public double getEstimateQuantity() {
            return EstimateQuantity;
        }

        public double getAllowance() {
            return Allowance;
        }

        public String getDeliverAmount() {
            return DeliverAmount;
        }
    }
}
