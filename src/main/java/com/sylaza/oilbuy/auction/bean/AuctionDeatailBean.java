/*
 * Holds one auction's detail reply as plain data: an envelope with a success flag, a message and a
 * DataBean with the auction's status, time text, product and warehouse names, prices and
 * quantities. Code reads it through getData() and then the getters. Nothing here computes or
 * validates anything. There are only getters, so any field not filled from outside keeps its Java
 * default.
 */
package com.sylaza.oilbuy.auction.bean;

/** GetAuctionInfo's answer: one auction (AuctionDetailActivity reads it). */
public class AuctionDeatailBean {
    /**
     * Defaults to false, so an envelope whose flag was never filled reads as not successful.
     */
    private boolean state;
    private String message;
    /**
     * Stays null when the reply has no data, so getData() returns null rather than an empty
     * DataBean.
     */
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** F_Status: 0/1 not started, 2 running, 3 ended, 4 public notice. F_IsAbandon "1" once abandoned. */
    public static class DataBean {
        private String F_Id;
        /**
         * An int that defaults to 0, which the class comment counts as not started, so a missing
         * status looks the same as an auction that has not begun.
         */
        private int F_Status;
        /**
         * A String, not a boolean: it is null when absent, and per the class comment only the text
         * "1" marks abandonment.
         */
        private String F_IsAbandon;
        private String F_ProductImgUrl;
        /**
         * Start and end times arrive as ready-made text; nothing here parses or compares them.
         */
        private String F_AutionStartTimeStr;
        private String F_AutionEndTimeStr;
        private String F_AuctionResultStr;
        private String F_ProductName;
        private String F_WarehouseName;
        /**
         * Prices and quantities are doubles that default to 0.0 when unset, so a zero cannot be
         * told apart from a missing value.
         */
        private double F_StartPrice;
        private double F_AutionNum;
        private double F_StartWeight;
        private double F_AddQuantity;
        private int F_AutionType;
        private double F_AddPrice;
        private String F_ProductNewShow;

        public String getF_Id() {
            return F_Id;
        }

        public int getF_Status() {
            return F_Status;
        }

        public String getF_IsAbandon() {
            return F_IsAbandon;
        }

        public String getF_ProductImgUrl() {
            return F_ProductImgUrl;
        }

        public String getF_AutionStartTimeStr() {
            return F_AutionStartTimeStr;
        }

        public String getF_AutionEndTimeStr() {
            return F_AutionEndTimeStr;
        }

        public String getF_AuctionResultStr() {
            return F_AuctionResultStr;
        }

        public String getF_ProductName() {
            return F_ProductName;
        }

        public String getF_WarehouseName() {
            return F_WarehouseName;
        }

        public double getF_StartPrice() {
            return F_StartPrice;
        }

        public double getF_AutionNum() {
            return F_AutionNum;
        }

        public double getF_StartWeight() {
            return F_StartWeight;
        }

        public double getF_AddQuantity() {
            return F_AddQuantity;
        }

        public int getF_AutionType() {
            return F_AutionType;
        }

        public double getF_AddPrice() {
            return F_AddPrice;
        }

        public String getF_ProductNewShow() {
            return F_ProductNewShow;
        }
    }
}
