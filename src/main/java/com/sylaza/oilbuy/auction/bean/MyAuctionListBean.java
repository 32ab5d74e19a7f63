/*
 * Holds a paged list of auction rows as a nested bean tree: an outer envelope with code, message
 * and state, a DataBean page with paging counters, and a list of DataBeanX rows, one per auction.
 * MyAuctionActivity builds it with Gson by writing a BaseResultData out as JSON and reading that
 * JSON back into this class. The field names here, capital letters included, must therefore match
 * the keys that JSON carries. The activity reads only the page's PageCount and row list, plus each
 * row's F_Id and F_Status when a row is tapped.
 */
package com.sylaza.oilbuy.auction.bean;

import java.util.List;

public class MyAuctionListBean {

    /**
     * Page payload. It stays null when the JSON has no data key or a null one, which is why the
     * activity checks getData() before each use.
     */
    private DataBean data;
    /**
     * Stays 0 when the key is missing or null, because Gson does not assign a primitive from an
     * absent or null value.
     */
    private int code;
    /**
     * Typed Object, so Gson accepts any JSON value here: a string stays a String, a number becomes
     * a Double, and an object becomes a map.
     */
    private Object message;
    /**
     * The activity decides success from BaseResultData.isState() before this bean is built, so
     * this copy is not consulted there.
     */
    private boolean state;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * One page of results, holding its paging counters and the row list in Data.
     */
    public static class DataBean {

        private Object Message;
        private Object Token;
        private int State;
        /**
         * Total number of pages. The activity copies it into its pageCount and accepts a page only
         * while pageCount >= pageIndex. A value of 3 allows pages 1, 2 and 3, and a value of 0
         * means no page is accepted as new data.
         */
        private int PageCount;
        private int TotalCount;
        private int PageIndex;
        private int PageSize;
        private Object SummerData;
        /**
         * Rows of the current page. The adapter receives this list directly through setNewData or
         * addData, and it is null when the key is missing.
         */
        private List<DataBeanX> Data;

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        public Object getMessage() {
            return Message;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public Object getToken() {
            return Token;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        /**
         * One auction row as drawn by the list item. Fields keep the server's F_ prefix and
         * spelling so Gson can match them by name.
         */
        public static class DataBeanX {

            private String F_Id;
            private String F_ProductImgUrl;
            private String F_ProductId;
            private String F_ProductName;
            private String F_WarehouseName;
            /**
             * Amount fields are primitive doubles, so a missing or null value reads as 0.0 rather
             * than null.
             */
            private double F_StartPrice;
            private double F_StartWeight;
            private String F_AutionStartTime;
            private String F_AutionEndTime;
            /**
             * Sent to AuctionDetailActivity as the int extra "status", together with F_Id as "Id".
             */
            private int F_Status;
            private int F_AuctionResult;
            private double F_WinPrice;
            private double F_WinQuantity;
            private double F_AutionNum;
            private String F_AutionStartTimeStr;
            /**
             * Unlike the start-time string above, this is typed Object: a string arrives as a
             * String, other JSON types arrive in Gson's generic form, and callers must check the
             * type before casting.
             */
            private Object F_AutionEndTimeStr;

            public String getF_Id() {
                return F_Id;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public String getF_ProductImgUrl() {
                return F_ProductImgUrl;
            }

            public void setF_ProductImgUrl(String F_ProductImgUrl) {
                this.F_ProductImgUrl = F_ProductImgUrl;
            }

            public String getF_ProductId() {
                return F_ProductId;
            }

            public void setF_ProductId(String F_ProductId) {
                this.F_ProductId = F_ProductId;
            }

            public String getF_ProductName() {
                return F_ProductName;
            }

            public void setF_ProductName(String F_ProductName) {
                this.F_ProductName = F_ProductName;
            }

            public String getF_WarehouseName() {
                return F_WarehouseName;
            }

            public void setF_WarehouseName(String F_WarehouseName) {
                this.F_WarehouseName = F_WarehouseName;
            }

            public double getF_StartPrice() {
                return F_StartPrice;
            }

            public void setF_StartPrice(double F_StartPrice) {
                this.F_StartPrice = F_StartPrice;
            }

            public double getF_StartWeight() {
                return F_StartWeight;
            }

            public void setF_StartWeight(double F_StartWeight) {
                this.F_StartWeight = F_StartWeight;
            }

            public String getF_AutionStartTime() {
                return F_AutionStartTime;
            }

            public void setF_AutionStartTime(String F_AutionStartTime) {
                this.F_AutionStartTime = F_AutionStartTime;
            }

            public String getF_AutionEndTime() {
                return F_AutionEndTime;
            }

            public void setF_AutionEndTime(String F_AutionEndTime) {
                this.F_AutionEndTime = F_AutionEndTime;
            }

            public int getF_Status() {
                return F_Status;
            }

            public void setF_Status(int F_Status) {
                this.F_Status = F_Status;
            }

            public int getF_AuctionResult() {
                return F_AuctionResult;
            }

            public void setF_AuctionResult(int F_AuctionResult) {
                this.F_AuctionResult = F_AuctionResult;
            }

            public double getF_WinPrice() {
                return F_WinPrice;
            }

            public void setF_WinPrice(double F_WinPrice) {
                this.F_WinPrice = F_WinPrice;
            }

            public double getF_WinQuantity() {
                return F_WinQuantity;
            }

            public void setF_WinQuantity(double F_WinQuantity) {
                this.F_WinQuantity = F_WinQuantity;
            }

            public double getF_AutionNum() {
                return F_AutionNum;
            }

            public void setF_AutionNum(double F_AutionNum) {
                this.F_AutionNum = F_AutionNum;
            }

            public String getF_AutionStartTimeStr() {
                return F_AutionStartTimeStr;
            }

            public void setF_AutionStartTimeStr(String F_AutionStartTimeStr) {
                this.F_AutionStartTimeStr = F_AutionStartTimeStr;
            }

            public Object getF_AutionEndTimeStr() {
                return F_AutionEndTimeStr;
            }

            public void setF_AutionEndTimeStr(Object F_AutionEndTimeStr) {
                this.F_AutionEndTimeStr = F_AutionEndTimeStr;
            }
        }
    }
}
