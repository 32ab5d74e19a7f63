package com.sylaza.oilbuy.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of an asset account's money history (AssetActivity). */
public class CustomMoneyHistoyBean {
    private int PageCount;
    private int State;
    private String Message;
    @SerializedName(value = "Data", alternate = "data")
    private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /** One movement: what happened, the amount, the balance after it, and when. */
    public static class DataBean {
        private String OperationTypeName;
        private double Money;
        private double Balance;
        private String CreateTime;

        public String getOperationTypeName() {
            return OperationTypeName;
        }

        public double getMoney() {
            return Money;
        }

        public double getBalance() {
            return Balance;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
