/*
 * Holds one response: a status envelope (code, message, state) around a single DataBean payload,
 * which itself holds one ProductInfoBean and a list of UsersBean entries. Every type here only
 * stores and hands back values through getter and setter pairs. No method computes, checks or
 * converts anything, so each field keeps whatever was last set, or its Java default (0, 0.0, false
 * or null) if it was never set. Nested objects and lists are kept by reference, so changing the
 * list returned by getUsers or getImages changes the bean's own contents.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class CreateOrderDetailBean {

    /**
     * The code, message and state fields are independent, and nothing ties one to another. A
     * caller must read each one itself, and an envelope that was never filled in reads as code 0
     * and state false.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData returns that null as is, so callers must
     * check it before reaching into DataBean.
     */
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

    /**
     * Amounts here are doubles (Assent, Allowance, Balance, SingeLimitCount), while
     * IsOpenOnlinePay and CXPreferentialPrice are plain Strings. Any parsing or flag test on those
     * two is left to the caller.
     */
    public static class DataBean {

        private double Assent;
        private double Allowance;
        private String WarehouseId;
        private String WarehouseName;
        private String CompanyNo;
        private String CompanyName;
        private ProductInfoBean ProductInfo;
        /**
         * An unset double reads as 0.0, so a Balance that was never set looks the same as a real
         * zero balance.
         */
        private double Balance;
        /**
         * Kept as a double rather than an int, so a fractional value is stored exactly as given
         * and is not rounded.
         */
        private double SingeLimitCount;
        private String SalesUserName;
        /**
         * A String rather than a boolean, so deciding whether it means on or off is a string
         * comparison done by the caller.
         */
        private String IsOpenOnlinePay;
        private String CXPreferentialPrice;
        private String OrderKey;
        /**
         * An int that defaults to 0, so an unset value cannot be told apart from an explicit 0.
         */
        private int CustomInfo;
        /**
         * Typed as Object, so it can hold any value. Callers must check its runtime type before
         * they cast it.
         */
        private Object SystemAllocation;
        /**
         * Null until setUsers is called. No empty list is made in its place.
         */
        private List<UsersBean> Users;

        public double getAssent() {
            return Assent;
        }

        public double getAllowance() {
            return Allowance;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getCompanyNo() {
            return CompanyNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public ProductInfoBean getProductInfo() {
            return ProductInfo;
        }

        public double getBalance() {
            return Balance;
        }

        public double getSingeLimitCount() {
            return SingeLimitCount;
        }

        public String getSalesUserName() {
            return SalesUserName;
        }

        public String getIsOpenOnlinePay() {
            return IsOpenOnlinePay;
        }

        public String getCXPreferentialPrice() {
            return CXPreferentialPrice;
        }

        public String getOrderKey() {
            return OrderKey;
        }

        public int getCustomInfo() {
            return CustomInfo;
        }

        public Object getSystemAllocation() {
            return SystemAllocation;
        }

        /**
         * Returns the stored list itself, not a copy. Edits made through it change this bean.
         */
        public List<UsersBean> getUsers() {
            return Users;
        }

        public void setAssent(double Assent) {
            this.Assent = Assent;
        }

        public void setAllowance(double Allowance) {
            this.Allowance = Allowance;
        }

        public void setWarehouseId(String WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setWarehouseName(String WarehouseName) {
            this.WarehouseName = WarehouseName;
        }

        public void setCompanyNo(String CompanyNo) {
            this.CompanyNo = CompanyNo;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setProductInfo(ProductInfoBean ProductInfo) {
            this.ProductInfo = ProductInfo;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public void setSingeLimitCount(double SingeLimitCount) {
            this.SingeLimitCount = SingeLimitCount;
        }

        public void setSalesUserName(String SalesUserName) {
            this.SalesUserName = SalesUserName;
        }

        public void setIsOpenOnlinePay(String IsOpenOnlinePay) {
            this.IsOpenOnlinePay = IsOpenOnlinePay;
        }

        public void setCXPreferentialPrice(String CXPreferentialPrice) {
            this.CXPreferentialPrice = CXPreferentialPrice;
        }

        public void setOrderKey(String OrderKey) {
            this.OrderKey = OrderKey;
        }

        public void setCustomInfo(int CustomInfo) {
            this.CustomInfo = CustomInfo;
        }

        public void setSystemAllocation(Object SystemAllocation) {
            this.SystemAllocation = SystemAllocation;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getUsers.
         */
        public void setUsers(List<UsersBean> Users) {
            this.Users = Users;
        }

        /**
         * Product fields nested in the payload. Allowance here is an Object while the enclosing
         * DataBean's Allowance is a double, and this WarehouseId is stored apart from the
         * enclosing one. Nothing keeps the two WarehouseId values equal or converts between the
         * two Allowance types.
         */
        public static class ProductInfoBean {

            private String Id;
            private String Name;
            private String ProductNo;
            /**
             * Price is a double while T_Price beside it is a String. The two are stored separately
             * and never derived from each other.
             */
            private double Price;
            private String T_Price;
            private String Metering;
            private Object BuyQualification;
            /**
             * Times is an Object here, while ProductDeatailBean.DataBean stores a field of the
             * same name as an int. Copying between the two needs a cast or a conversion.
             */
            private Object Times;
            private boolean CanBuy;
            private double EarnestPrice;
            private String WarehouseId;
            private Object QualificationName;
            /**
             * PreferenceTypes is a bare Object here, not a list, so reading entries from it needs
             * a cast first.
             */
            private Object PreferenceTypes;
            private String NewsShow;
            private boolean IsOffline;
            private Object Quantitly;
            private Object Allowance;
            private String EnterpriseName;
            private String EnterpriseId;
            /**
             * Defaults to 0 when it was never set.
             */
            private int StockAll;
            private List<String> Images;

            public String getId() {
                return Id;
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

            public Object getTimes() {
                return Times;
            }

            /**
             * The boolean defaults to false, so a product whose CanBuy was never set reports
             * false.
             */
            public boolean isCanBuy() {
                return CanBuy;
            }

            public double getEarnestPrice() {
                return EarnestPrice;
            }

            public String getWarehouseId() {
                return WarehouseId;
            }

            public Object getQualificationName() {
                return QualificationName;
            }

            public Object getPreferenceTypes() {
                return PreferenceTypes;
            }

            public String getNewsShow() {
                return NewsShow;
            }

            /**
             * The accessor name is "is" followed by the field name IsOffline, which gives
             * isIsOffline.
             */
            public boolean isIsOffline() {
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

            public String getEnterpriseId() {
                return EnterpriseId;
            }

            public int getStockAll() {
                return StockAll;
            }

            /**
             * Returns the stored list or null. No copy is made.
             */
            public List<String> getImages() {
                return Images;
            }

            public void setId(String Id) {
                this.Id = Id;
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

            public void setTimes(Object Times) {
                this.Times = Times;
            }

            public void setCanBuy(boolean CanBuy) {
                this.CanBuy = CanBuy;
            }

            public void setEarnestPrice(double EarnestPrice) {
                this.EarnestPrice = EarnestPrice;
            }

            public void setWarehouseId(String WarehouseId) {
                this.WarehouseId = WarehouseId;
            }

            public void setQualificationName(Object QualificationName) {
                this.QualificationName = QualificationName;
            }

            public void setPreferenceTypes(Object PreferenceTypes) {
                this.PreferenceTypes = PreferenceTypes;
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

            public void setEnterpriseId(String EnterpriseId) {
                this.EnterpriseId = EnterpriseId;
            }

            public void setStockAll(int StockAll) {
                this.StockAll = StockAll;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }
        }

        /**
         * One user entry with the same six fields as ProductCenterTypeBean.DataBean, except that
         * id is a String here rather than an Object. children is an Object, not a List, so walking
         * any nested entries needs a cast.
         */
        public static class UsersBean {

            private Object parentId;
            private String id;
            private String label;
            private String value;
            private Object Attributes;
            private Object children;

            public Object getParentId() {
                return parentId;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public Object getAttributes() {
                return Attributes;
            }

            public Object getChildren() {
                return children;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setAttributes(Object Attributes) {
                this.Attributes = Attributes;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }
    }
}
