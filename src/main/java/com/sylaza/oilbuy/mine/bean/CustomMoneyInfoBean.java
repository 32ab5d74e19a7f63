/*
 * Wraps an asset account's money reply and keeps every amount as a string rather than a number.
 */
package com.sylaza.oilbuy.mine.bean;

import com.google.gson.annotations.SerializedName;

/** An asset account's money (AssetActivity): balance, frozen money and default deductions, as text. */
public class CustomMoneyInfoBean {
    /**
     * State and Message have no getters, so only Data can be read.
     */
    private int State;
    private String Message;
    /**
     * Gson accepts either "Data" or "data" as the key for this field.
     */
    @SerializedName(value = "Data", alternate = "data")
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * The amounts are text, so any math needs parsing; each is null when absent.
         */
        private String Balance;
        private String DefaultPayment;
        private String FreezingMoney;

        public String getBalance() {
            return Balance;
        }

        public String getDefaultPayment() {
            return DefaultPayment;
        }

        public String getFreezingMoney() {
            return FreezingMoney;
        }
    }
}
