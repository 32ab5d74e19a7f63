package com.sylaza.oilbuy.mine.bean;

import com.google.gson.annotations.SerializedName;

/** Whether a bank takes web recharges (TipsForSupportTransfer): 0 no, 1 recharge, 2 transfer instead. */
public class IsSupportPayBean {
    @SerializedName(value = "Data", alternate = "data")
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int IsOrNotSupport;

        public int getIsOrNotSupport() {
            return IsOrNotSupport;
        }
    }
}
