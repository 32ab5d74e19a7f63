/*
 * Data holder for a wallet list reply: a numeric code, a message of any type, a state flag and a
 * list of DataBean entries, each pairing a balance with one warehouse given by code and name.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class WalletListBean {


    private int code;

    /**
     * Typed as Object, so any JSON value can land here; callers must check its type before
     * casting.
     */
    private Object message;

    private boolean state;

    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<DataBean> data;



    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A double, so amounts carry binary floating-point rounding and should be formatted before
         * display.
         */
        private double Balance;

        private String WarehouseCode;

        private String WarehouseName;


        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public String getWarehouseCode() {
            return WarehouseCode;
        }

        public void setWarehouseCode(String WarehouseCode) {
            this.WarehouseCode = WarehouseCode;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

    }
}
