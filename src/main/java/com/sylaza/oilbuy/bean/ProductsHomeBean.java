/*
 * Holds a product-list response: an outer envelope of code, message, state and data, a DataBean
 * with paging counters, and a list of DataBean1 products. Unlike the notice bean, both message
 * fields are Strings here, and the product items carry typed fields except the wildcard picture
 * list. All members are plain fields behind getters and setters with no validation, defaults or
 * copying, so values come back exactly as stored.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

public class ProductsHomeBean {

    /**
     * code and state are primitives, so when never set they read 0 and false, indistinguishable
     * from real values of 0 and false.
     */
    private int code;
    private String message;
    private boolean state;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging payload; PageIndex, PageSize, PageCount and TotalCount are stored independently, and
     * no relation between them is checked or computed in this class.
     */
    public static class DataBean {

        private int State;
        private String Message;
        private Object Token;
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        private int TotalCount;
        /**
         * Null until setData runs; the getter returns this list itself, not a copy.
         */
        private List<DataBean1> Data;

        public int getState() {
            return State;
        }

        public String getMessage() {
            return Message;
        }

        public Object getToken() {
            return Token;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataBean1> getData() {
            return Data;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public void setData(List<DataBean1> Data) {
            this.Data = Data;
        }

        /**
         * One product entry; its ids ProductId, WareHouseId, MaterielId and MaterielTypeId are all
         * Strings and are stored without any format check.
         */
        public static class DataBean1 {

            private String ProductId;
            private String ProductName;
            private String ProductNo;
            private String PictureUrl;
            /**
             * Stored as a double, so arithmetic on prices carries binary rounding; for example 0.1
             * + 0.2 evaluates to 0.30000000000000004, so round or format a total before showing
             * it.
             */
            private double Price;
            private String WareHouseName;
            /**
             * A second warehouse name kept alongside WareHouseName; the two are set and read
             * independently, and neither falls back to the other.
             */
            private String WareHouseName2;
            private String WareHouseId;
            private String MaterielId;
            private String MaterielTypeId;
            /**
             * Its getter is isIsQuantity, the JavaBeans is prefix applied to a name that already
             * starts with Is.
             */
            private boolean IsQuantity;
            private int BusinessType;
            /**
             * Declared with a wildcard element type, so callers can read elements only as Object
             * and cannot add anything but null without a cast; the list may also be null.
             */
            private List<?> Pictures;

            public String getProductId() {
                return ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public double getPrice() {
                return Price;
            }

            public String getWareHouseName() {
                return WareHouseName;
            }

            public String getWareHouseName2() {
                return WareHouseName2;
            }

            public String getWareHouseId() {
                return WareHouseId;
            }

            public String getMaterielId() {
                return MaterielId;
            }

            public String getMaterielTypeId() {
                return MaterielTypeId;
            }

            public boolean isIsQuantity() {
                return IsQuantity;
            }

            public int getBusinessType() {
                return BusinessType;
            }

            public List<?> getPictures() {
                return Pictures;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
            }

            public void setPictureUrl(String PictureUrl) {
                this.PictureUrl = PictureUrl;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setWareHouseName(String WareHouseName) {
                this.WareHouseName = WareHouseName;
            }

            public void setWareHouseName2(String WareHouseName2) {
                this.WareHouseName2 = WareHouseName2;
            }

            public void setWareHouseId(String WareHouseId) {
                this.WareHouseId = WareHouseId;
            }

            public void setMaterielId(String MaterielId) {
                this.MaterielId = MaterielId;
            }

            public void setMaterielTypeId(String MaterielTypeId) {
                this.MaterielTypeId = MaterielTypeId;
            }

            public void setIsQuantity(boolean IsQuantity) {
                this.IsQuantity = IsQuantity;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setPictures(List<?> Pictures) {
                this.Pictures = Pictures;
            }
        }
    }
}
