/*
 * Carries one page of bids for an auction: data holds the page count and a list of bid rows, each
 * with the bidder's name, price, quantity and creation time as text. Only getData() is exposed on
 * the envelope, so state and message are held but cannot be read through this class.
 */
package com.sylaza.oilbuy.auction.bean;

import java.util.List;

/** GetPagingActionProcessByCustom's answer: a page of an auction's bids. */
public class AuctionPriceListBean {
    private boolean state;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when unset.
         */
        private int PageCount;
        /**
         * Null, not empty, when the reply has no list.
         */
        private List<DataBeanX> Data;

        public int getPageCount() {
            return PageCount;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        /** One bid: who, price, quantity, when. */
        public static class DataBeanX {
            private String F_CustomName;
            private double F_Price;
            private double F_Quantity;
            private String F_CreatorTime;

            public String getF_CustomName() {
                return F_CustomName;
            }

            public double getF_Price() {
                return F_Price;
            }

            public double getF_Quantity() {
                return F_Quantity;
            }

            public String getF_CreatorTime() {
                return F_CreatorTime;
            }
        }
    }
}
