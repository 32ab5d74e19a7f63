/*
 * Plain data holder for a paged order-list response nested two levels deep. An outer envelope
 * (code, state, message) wraps a DataBean that carries paging counters plus its own State, Message
 * and Token, and that DataBean holds the list of DataBeanY rows, one per order. Rows use
 * BigDecimal for quantity, amount and price, booleans for flags, and ints for status and type
 * codes. Callers reach the rows through getData().getData() and must null-check each level, since
 * nothing here fills defaults.
 */
package com.sylaza.oilbuy.mine.bean;

import java.math.BigDecimal;
import java.util.List;

public class OrderListDataBean {

    private int code;
    /**
     * The outer state is a boolean while the inner DataBean.State is an int. Both are kept, so a
     * response can report the two independently.
     */
    private boolean state;
    private String message;
    /**
     * Null when the key is absent, in which case getData().getData() throws NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging counters are stored exactly as sent. Nothing checks them against each other or
     * against the list size, so a page with PageSize 10 may still hold fewer rows.
     */
    public static class DataBean {

        private int PageCount;
        private int TotalCount;
        private int PageIndex;
        private int PageSize;
        /**
         * Token and Message are Object, so any JSON shape parses into them; check the type before
         * casting.
         */
        private Object Token;
        private Object Message;
        private int State;
        /**
         * Null when the key is absent; an empty JSON array yields an empty list, which is how a
         * page with no orders arrives.
         */
        private List<DataBeanY> Data;

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public Object getToken() {
            return Token;
        }

        public Object getMessage() {
            return Message;
        }

        public int getState() {
            return State;
        }

        public List<DataBeanY> getData() {
            return Data;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setData(List<DataBeanY> Data) {
            this.Data = Data;
        }

        /**
         * One order row. Its codes and flags (OrderStatus, OrderType, PayType, ClientState,
         * IsDelay, buttonType1, buttonType2, and the booleans) default to 0 or false when a key is
         * missing, so an absent value reads the same as a real 0 or false.
         */
        public static class DataBeanY {

            private String CreateTime;
            private String CompanyCode;
            private String CompanyName;
            private String EnterpriseName;
            private String ProductName;
            /**
             * BigDecimal keeps the decimal digits as sent, so equals treats 1.0 and 1.00 as
             * different; use compareTo for numeric checks (1.0 compareTo 1.00 is 0). These fields
             * are null, not zero, when the key is missing.
             */
            private BigDecimal Quantity;
            /**
             * ActualQuantity is Object, unlike the BigDecimal Quantity and EstimateQuantity, so
             * its runtime type depends on the JSON and must be checked before any arithmetic.
             */
            private Object ActualQuantity;
            private String WarehouseName;
            private int PayType;
            private BigDecimal Amount;
            private BigDecimal EstimateQuantity;
            private BigDecimal TransactionPrice;
            private boolean IsViolate;
            private String TruckNos;
            private int OrderStatus;
            private int OrderType;
            /**
             * DeliverAmount is a String, so it must be parsed before it can be combined with the
             * BigDecimal Amount.
             */
            private String DeliverAmount;
            private String OffId;
            /**
             * The accessors keep the field spelling, isIsLongAreement and setIsLongAreement.
             */
            private boolean IsLongAreement;
            private String DeadlineTime;
            private String ProductImgPath;
            private String RefreshPriceDeadLineTime;
            private String PayEndTime;
            private boolean DelaySure;
            /**
             * IsDelay is an int, unlike the boolean DelaySure, so with Gson a JSON true or false
             * here would make parsing fail.
             */
            private int IsDelay;
            private String OrderId;
            private String ProductId;
            private int ClientState;
            /**
             * Its accessors drop the leading Is (isNotViolateDelay, setNotViolateDelay), unlike
             * isIsNotCommit and isIsDiffCK below, so callers must use these exact names.
             */
            private boolean IsNotViolateDelay;
            private boolean IsNotCommit;
            private boolean IsDiffCK;
            /**
             * Unlike the other row fields, these two start lowercase, so their JSON keys are
             * buttonType1 and buttonType2.
             */
            private int buttonType1;
            private int buttonType2;

            public String getCreateTime() {
                return CreateTime;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public String getProductName() {
                return ProductName;
            }

            public BigDecimal getQuantity() {
                return Quantity;
            }

            public Object getActualQuantity() {
                return ActualQuantity;
            }

            public String getWarehouseName() {
                return WarehouseName;
            }

            public int getPayType() {
                return PayType;
            }

            public BigDecimal getAmount() {
                return Amount;
            }

            public BigDecimal getEstimateQuantity() {
                return EstimateQuantity;
            }

            public BigDecimal getTransactionPrice() {
                return TransactionPrice;
            }

            public boolean isIsViolate() {
                return IsViolate;
            }

            public String getTruckNos() {
                return TruckNos;
            }

            public int getOrderStatus() {
                return OrderStatus;
            }

            public int getOrderType() {
                return OrderType;
            }

            public String getDeliverAmount() {
                return DeliverAmount;
            }

            public String getOffId() {
                return OffId;
            }

            public boolean isIsLongAreement() {
                return IsLongAreement;
            }

            public String getDeadlineTime() {
                return DeadlineTime;
            }

            public String getProductImgPath() {
                return ProductImgPath;
            }

            public String getRefreshPriceDeadLineTime() {
                return RefreshPriceDeadLineTime;
            }

            public String getPayEndTime() {
                return PayEndTime;
            }

            public boolean isDelaySure() {
                return DelaySure;
            }

            public int getIsDelay() {
                return IsDelay;
            }

            public String getOrderId() {
                return OrderId;
            }

            public String getProductId() {
                return ProductId;
            }

            public int getClientState() {
                return ClientState;
            }

            public boolean isNotViolateDelay() {
                return IsNotViolateDelay;
            }

            public boolean isIsNotCommit() {
                return IsNotCommit;
            }

            public boolean isIsDiffCK() {
                return IsDiffCK;
            }

            public int getButtonType1() {
                return buttonType1;
            }

            public int getButtonType2() {
                return buttonType2;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public void setEnterpriseName(String EnterpriseName) {
                this.EnterpriseName = EnterpriseName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setQuantity(BigDecimal Quantity) {
                this.Quantity = Quantity;
            }

            public void setActualQuantity(Object ActualQuantity) {
                this.ActualQuantity = ActualQuantity;
            }

            public void setWarehouseName(String WarehouseName) {
                this.WarehouseName = WarehouseName;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public void setAmount(BigDecimal Amount) {
                this.Amount = Amount;
            }

            public void setEstimateQuantity(BigDecimal EstimateQuantity) {
                this.EstimateQuantity = EstimateQuantity;
            }

            public void setTransactionPrice(BigDecimal TransactionPrice) {
                this.TransactionPrice = TransactionPrice;
            }

            public void setIsViolate(boolean IsViolate) {
                this.IsViolate = IsViolate;
            }

            public void setTruckNos(String TruckNos) {
                this.TruckNos = TruckNos;
            }

            public void setOrderStatus(int OrderStatus) {
                this.OrderStatus = OrderStatus;
            }

            public void setOrderType(int OrderType) {
                this.OrderType = OrderType;
            }

            public void setDeliverAmount(String DeliverAmount) {
                this.DeliverAmount = DeliverAmount;
            }

            public void setOffId(String OffId) {
                this.OffId = OffId;
            }

            public void setIsLongAreement(boolean IsLongAreement) {
                this.IsLongAreement = IsLongAreement;
            }

            public void setDeadlineTime(String DeadlineTime) {
                this.DeadlineTime = DeadlineTime;
            }

            public void setProductImgPath(String ProductImgPath) {
                this.ProductImgPath = ProductImgPath;
            }

            public void setRefreshPriceDeadLineTime(String RefreshPriceDeadLineTime) {
                this.RefreshPriceDeadLineTime = RefreshPriceDeadLineTime;
            }

            public void setPayEndTime(String PayEndTime) {
                this.PayEndTime = PayEndTime;
            }

            public void setDelaySure(boolean DelaySure) {
                this.DelaySure = DelaySure;
            }

            public void setIsDelay(int IsDelay) {
                this.IsDelay = IsDelay;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public void setClientState(int ClientState) {
                this.ClientState = ClientState;
            }

            public void setNotViolateDelay(boolean IsNotViolateDelay) {
                this.IsNotViolateDelay = IsNotViolateDelay;
            }

            public void setIsNotCommit(boolean IsNotCommit) {
                this.IsNotCommit = IsNotCommit;
            }

            public void setIsDiffCK(boolean IsDiffCK) {
                this.IsDiffCK = IsDiffCK;
            }

            public void setButtonType1(int buttonType1) {
                this.buttonType1 = buttonType1;
            }

            public void setButtonType2(int buttonType2) {
                this.buttonType2 = buttonType2;
            }
        }
    }
}
