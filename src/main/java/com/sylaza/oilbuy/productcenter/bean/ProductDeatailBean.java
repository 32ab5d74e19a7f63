/*
 * Holds a single product-detail response: the code, message and state envelope around one
 * DataBean. Its DataBean shares most field names with
 * CreateOrderDetailBean.DataBean.ProductInfoBean, but several types differ. WarehouseId,
 * EarnestPrice and EnterpriseId are Objects here, Times is an int, and PreferenceTypes is a
 * wildcard list. Code that moves values between the two beans must convert these fields one by
 * one. Every method is a plain accessor.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class ProductDeatailBean {

    private int code;
    private DataBean data;
    private String message;
    private boolean state;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class DataBean {

        private String Id;
        /**
         * An Object here, so callers must check its runtime type before using it as an id string.
         */
        private Object WarehouseId;
        private String Name;
        private String ProductNo;
        private double Price;
        private String T_Price;
        private String Metering;
        private Object BuyQualification;
        /**
         * An int defaulting to 0, so an unset Times looks the same as zero.
         */
        private int Times;
        private boolean CanBuy;
        /**
         * An Object here, so any arithmetic on it needs a cast or parse first. The ProductInfoBean
         * field of the same name is a double.
         */
        private Object EarnestPrice;
        private Object QualificationName;
        private String NewsShow;
        private boolean IsOffline;
        private Object Quantitly;
        private Object Allowance;
        private String EnterpriseName;
        private Object EnterpriseId;
        private int StockAll;
        /**
         * With a List<?> element type, entries can only be read as Object. Java lets nothing but
         * null be added through this reference.
         */
        private List<?> PreferenceTypes;
        private List<String> Images;

        public String getId() {
            return Id;
        }

        public Object getWarehouseId() {
            return WarehouseId;
        }

        public String getName() {
            return Name;
        }

        public String getProductNo() {
            return ProductNo;
        }

        public double getPrice() {
            return Price;
        }

        public String getT_Price() {
            return T_Price;
        }

        public String getMetering() {
            return Metering;
        }

        public Object getBuyQualification() {
            return BuyQualification;
        }

        public int getTimes() {
            return Times;
        }

        public boolean isCanBuy() {
            return CanBuy;
        }

        public Object getEarnestPrice() {
            return EarnestPrice;
        }

        public Object getQualificationName() {
            return QualificationName;
        }

        public String getNewsShow() {
            return NewsShow;
        }

        /**
         * This boolean is read with a get prefix, while ProductInfoBean exposes its IsOffline
         * through isIsOffline. The same flag therefore has different accessor names in the two
         * beans.
         */
        public boolean getIsOffline() {
            return IsOffline;
        }

        public Object getQuantitly() {
            return Quantitly;
        }

        public Object getAllowance() {
            return Allowance;
        }

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public Object getEnterpriseId() {
            return EnterpriseId;
        }

        public int getStockAll() {
            return StockAll;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setWarehouseId(Object WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setProductNo(String ProductNo) {
            this.ProductNo = ProductNo;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setT_Price(String T_Price) {
            this.T_Price = T_Price;
        }

        public void setMetering(String Metering) {
            this.Metering = Metering;
        }

        public void setBuyQualification(Object BuyQualification) {
            this.BuyQualification = BuyQualification;
        }

        public void setTimes(int Times) {
            this.Times = Times;
        }

        public void setCanBuy(boolean CanBuy) {
            this.CanBuy = CanBuy;
        }

        public void setEarnestPrice(Object EarnestPrice) {
            this.EarnestPrice = EarnestPrice;
        }

        public void setQualificationName(Object QualificationName) {
            this.QualificationName = QualificationName;
        }

        public void setNewsShow(String NewsShow) {
            this.NewsShow = NewsShow;
        }

        public void setIsOffline(boolean IsOffline) {
            this.IsOffline = IsOffline;
        }

        public void setQuantitly(Object Quantitly) {
            this.Quantitly = Quantitly;
        }

        public void setAllowance(Object Allowance) {
            this.Allowance = Allowance;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setEnterpriseId(Object EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public void setStockAll(int StockAll) {
            this.StockAll = StockAll;
        }

        /**
         * Returns the stored list itself, or null if the list was never set.
         */
        public List<?> getPreferenceTypes() {
            return PreferenceTypes;
        }

        /**
         * The parameter name differs from the field only in letter case. Java names are
         * case-sensitive, so the bare assignment writes the field without needing this.
         */
        public void setPreferenceTypes(List<?> preferenceTypes) {
            PreferenceTypes = preferenceTypes;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list are seen
         * through getImages.
         */
        public void setImages(List<String> Images) {
            this.Images = Images;
        }
    }
}
