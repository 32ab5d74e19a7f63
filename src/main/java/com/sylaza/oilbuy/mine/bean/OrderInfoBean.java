/*
 * Plain data holder for a single-order response: an envelope of integer code, boolean state and
 * String message around one DataBean holding that order's fields. Many prices and amounts arrive
 * as preformatted Strings (the ...Str fields), quantities are doubles, and several fields whose
 * content varies are typed Object. No field carries a naming annotation, so a reflective mapper
 * such as Gson matches each JSON key to the field name exactly, case included. Nothing here
 * computes or validates values.
 */
package com.sylaza.oilbuy.mine.bean;

public class OrderInfoBean {

    /**
     * code and state are stored separately, and nothing here ties a true state to any particular
     * code; the caller decides which one to test.
     */
    private int code;
    private boolean state;
    private String message;
    /**
     * Null when the response has no data key or sends null, so check it before reading any order
     * field.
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
     * Field names start with capitals and must match the JSON keys case for case. For example, a
     * key "customNo" would leave CustomNo null.
     */
    public static class DataBean {

        private String CustomNo;
        private String CreateTime;
        /**
         * The ...Str fields hold text exactly as sent, so they cannot be summed or compared as
         * numbers without parsing. The numeric order state is OrderStatus, and OrderStatusStr is
         * separate text that is filled independently.
         */
        private String OrderTypeStr;
        private String OrderStatusStr;
        private String TransactionPriceStr;
        private String AmountStr;
        private String Materiel;
        /**
         * Quantity, EstimateQuantity and ActualQuantity are doubles that default to 0.0 when
         * missing, so an absent quantity looks the same as a zero.
         */
        private double Quantity;
        private double EstimateQuantity;
        private String WarehouseName;
        /**
         * Defaults to 0 when absent; this class defines no meaning for the codes.
         */
        private int OrderStatus;
        private String Id;
        private String CustomAccount;
        private String CustomName;
        /**
         * The Object-typed fields (CompanyName, CompleteTime, PaymentAmount, FirstLadingTime,
         * LadedTime, IsRefreshPrice, PaymentQueryId, Remark, ProductPicUrl, WareHouseNameS,
         * ContractCode) accept any JSON shape. Under Gson's default handling a numeric
         * PaymentAmount would arrive as a Double, so cast only after an instanceof check.
         */
        private Object CompanyName;
        private String ProductName;
        private String EnterpriseName;
        /**
         * Times are kept as raw values with no parsing or time-zone handling. CompleteTime,
         * FirstLadingTime and LadedTime are Object, while CreateTime, PaymentTime and DeadlineTime
         * are Strings.
         */
        private Object CompleteTime;
        private String PaymentTime;
        private Object PaymentAmount;
        private Object FirstLadingTime;
        private Object LadedTime;
        private Object IsRefreshPrice;
        private String DeadlineTime;
        private double ActualQuantity;
        /**
         * The accessors keep the underscore, getSAP_OrderNo and setSAP_OrderNo, so code that
         * refers to the property by name must use that exact spelling.
         */
        private String SAP_OrderNo;
        private Object PaymentQueryId;
        private Object Remark;
        private String CustomPhone;
        private String ProductSAPCode;
        private Object ProductPicUrl;
        private String ListedPriceStr;
        /**
         * PayDeadLineTime and DeadlineTime are distinct keys with different capitalisation, filled
         * independently of each other.
         */
        private String PayDeadLineTime;
        private String EOrderNo;
        /**
         * WareHouseNameS is a different key from WarehouseName. The two are filled independently,
         * so one may be null while the other holds text.
         */
        private Object WareHouseNameS;
        private Object ContractCode;
        /**
         * PayAmountStr is text like the other ...Str fields, while PaymentAmount is an untyped
         * Object, so each needs its own handling.
         */
        private String PayAmountStr;

        public String getCustomNo() {
            return CustomNo;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getOrderTypeStr() {
            return OrderTypeStr;
        }

        public String getOrderStatusStr() {
            return OrderStatusStr;
        }

        public String getTransactionPriceStr() {
            return TransactionPriceStr;
        }

        public String getAmountStr() {
            return AmountStr;
        }

        public String getMateriel() {
            return Materiel;
        }

        public double getQuantity() {
            return Quantity;
        }

        public double getEstimateQuantity() {
            return EstimateQuantity;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public String getId() {
            return Id;
        }

        public String getCustomAccount() {
            return CustomAccount;
        }

        public String getCustomName() {
            return CustomName;
        }

        public Object getCompanyName() {
            return CompanyName;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public Object getCompleteTime() {
            return CompleteTime;
        }

        public String getPaymentTime() {
            return PaymentTime;
        }

        public Object getPaymentAmount() {
            return PaymentAmount;
        }

        public Object getFirstLadingTime() {
            return FirstLadingTime;
        }

        public Object getLadedTime() {
            return LadedTime;
        }

        public Object getIsRefreshPrice() {
            return IsRefreshPrice;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public double getActualQuantity() {
            return ActualQuantity;
        }

        public String getSAP_OrderNo() {
            return SAP_OrderNo;
        }

        public Object getPaymentQueryId() {
            return PaymentQueryId;
        }

        public Object getRemark() {
            return Remark;
        }

        public String getCustomPhone() {
            return CustomPhone;
        }

        public String getProductSAPCode() {
            return ProductSAPCode;
        }

        public Object getProductPicUrl() {
            return ProductPicUrl;
        }

        public String getListedPriceStr() {
            return ListedPriceStr;
        }

        public String getPayDeadLineTime() {
            return PayDeadLineTime;
        }

        public String getEOrderNo() {
            return EOrderNo;
        }

        public Object getWareHouseNameS() {
            return WareHouseNameS;
        }

        public Object getContractCode() {
            return ContractCode;
        }

        public String getPayAmountStr() {
            return PayAmountStr;
        }

        public void setCustomNo(String CustomNo) {
            this.CustomNo = CustomNo;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setOrderTypeStr(String OrderTypeStr) {
            this.OrderTypeStr = OrderTypeStr;
        }

        public void setOrderStatusStr(String OrderStatusStr) {
            this.OrderStatusStr = OrderStatusStr;
        }

        public void setTransactionPriceStr(String TransactionPriceStr) {
            this.TransactionPriceStr = TransactionPriceStr;
        }

        public void setAmountStr(String AmountStr) {
            this.AmountStr = AmountStr;
        }

        public void setMateriel(String Materiel) {
            this.Materiel = Materiel;
        }

        public void setQuantity(double Quantity) {
            this.Quantity = Quantity;
        }

        public void setEstimateQuantity(double EstimateQuantity) {
            this.EstimateQuantity = EstimateQuantity;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setCustomAccount(String CustomAccount) {
            this.CustomAccount = CustomAccount;
        }

        public void setCustomName(String CustomName) {
            this.CustomName = CustomName;
        }

        public void setCompanyName(Object CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setCompleteTime(Object CompleteTime) {
            this.CompleteTime = CompleteTime;
        }

        public void setPaymentTime(String PaymentTime) {
            this.PaymentTime = PaymentTime;
        }

        public void setPaymentAmount(Object PaymentAmount) {
            this.PaymentAmount = PaymentAmount;
        }

        public void setFirstLadingTime(Object FirstLadingTime) {
            this.FirstLadingTime = FirstLadingTime;
        }

        public void setLadedTime(Object LadedTime) {
            this.LadedTime = LadedTime;
        }

        public void setIsRefreshPrice(Object IsRefreshPrice) {
            this.IsRefreshPrice = IsRefreshPrice;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public void setActualQuantity(double ActualQuantity) {
            this.ActualQuantity = ActualQuantity;
        }

        public void setSAP_OrderNo(String SAP_OrderNo) {
            this.SAP_OrderNo = SAP_OrderNo;
        }

        public void setPaymentQueryId(Object PaymentQueryId) {
            this.PaymentQueryId = PaymentQueryId;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public void setCustomPhone(String CustomPhone) {
            this.CustomPhone = CustomPhone;
        }

        public void setProductSAPCode(String ProductSAPCode) {
            this.ProductSAPCode = ProductSAPCode;
        }

        public void setProductPicUrl(Object ProductPicUrl) {
            this.ProductPicUrl = ProductPicUrl;
        }

        public void setListedPriceStr(String ListedPriceStr) {
            this.ListedPriceStr = ListedPriceStr;
        }

        public void setPayDeadLineTime(String PayDeadLineTime) {
            this.PayDeadLineTime = PayDeadLineTime;
        }

        public void setEOrderNo(String EOrderNo) {
            this.EOrderNo = EOrderNo;
        }

        public void setWareHouseNameS(Object WareHouseNameS) {
            this.WareHouseNameS = WareHouseNameS;
        }

        public void setContractCode(Object ContractCode) {
            this.ContractCode = ContractCode;
        }

        public void setPayAmountStr(String PayAmountStr) {
            this.PayAmountStr = PayAmountStr;
        }
    }
}
