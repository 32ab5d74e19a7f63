/*
 * Holds a product list grouped by type. The code, message and state envelope wraps a list of
 * DataBean groups, and each group carries a MaterielTypeId, a MaterielTypeName and its own list of
 * ProductInfosBean entries. A reader walks data first, then each group's ProductInfos. Either list
 * may be null if it was never set. Nothing here checks or derives anything, so a product's own
 * MaterielTypeId, typed Object, is not tied to the String id of the group that holds it.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class ProductsDataBean {

    private int code;
    private String message;
    private boolean state;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group. Its entries are only as related to it as the data that filled them in, since no
     * code here links them.
     */
    public static class DataBean {

        private String MaterielTypeId;
        private String MaterielTypeName;
        /**
         * Null until set. The getter returns this same list, not a copy.
         */
        private List<ProductInfosBean> ProductInfos;

        public String getMaterielTypeId() {
            return MaterielTypeId;
        }

        public String getMaterielTypeName() {
            return MaterielTypeName;
        }

        public List<ProductInfosBean> getProductInfos() {
            return ProductInfos;
        }

        public void setMaterielTypeId(String MaterielTypeId) {
            this.MaterielTypeId = MaterielTypeId;
        }

        public void setMaterielTypeName(String MaterielTypeName) {
            this.MaterielTypeName = MaterielTypeName;
        }

        public void setProductInfos(List<ProductInfosBean> ProductInfos) {
            this.ProductInfos = ProductInfos;
        }

        public static class ProductInfosBean {

            /**
             * An int defaulting to 0 when it was never set.
             */
            private int BusinessType;
            /**
             * Defaults to false. The accessor is isIsQuantity, formed by prefixing the field name
             * with "is".
             */
            private boolean IsQuantity;
            private Object MaterielId;
            /**
             * An Object here, while the enclosing group's MaterielTypeId is a String. Comparing
             * the two needs a cast or conversion.
             */
            private Object MaterielTypeId;
            /**
             * These accessors are spelled getWareHouseId and getWareHouseName, with a capital H,
             * unlike the getWarehouseId used by the other beans in this package.
             */
            private String WareHouseId;
            private String WareHouseName;
            /**
             * PictureUrl and Pictures are stored separately, and neither is filled in from the
             * other.
             */
            private Object PictureUrl;
            private String ProductName;
            private String ProductId;
            /**
             * Defaults to 0.0, so a product with no price set reads as priced at zero.
             */
            private double Price;
            private String ProductNo;
            /**
             * A second String stored apart from WareHouseName. Nothing sets or compares one from
             * the other.
             */
            private String WareHouseName2;
            /**
             * A wildcard list, so its elements can only be read as Object and nothing but null can
             * be added through it.
             */
            private List<?> Pictures;

            public int getBusinessType() {
                return BusinessType;
            }

            public boolean isIsQuantity() {
                return IsQuantity;
            }

            public Object getMaterielId() {
                return MaterielId;
            }

            public Object getMaterielTypeId() {
                return MaterielTypeId;
            }

            public String getWareHouseId() {
                return WareHouseId;
            }

            public String getWareHouseName() {
                return WareHouseName;
            }

            public Object getPictureUrl() {
                return PictureUrl;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductId() {
                return ProductId;
            }

            public double getPrice() {
                return Price;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public String getWareHouseName2() {
                return WareHouseName2;
            }

            public List<?> getPictures() {
                return Pictures;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setIsQuantity(boolean IsQuantity) {
                this.IsQuantity = IsQuantity;
            }

            public void setMaterielId(Object MaterielId) {
                this.MaterielId = MaterielId;
            }

            public void setMaterielTypeId(Object MaterielTypeId) {
                this.MaterielTypeId = MaterielTypeId;
            }

            public void setWareHouseId(String WareHouseId) {
                this.WareHouseId = WareHouseId;
            }

            public void setWareHouseName(String WareHouseName) {
                this.WareHouseName = WareHouseName;
            }

            public void setPictureUrl(Object PictureUrl) {
                this.PictureUrl = PictureUrl;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
            }

            public void setWareHouseName2(String WareHouseName2) {
                this.WareHouseName2 = WareHouseName2;
            }

            public void setPictures(List<?> Pictures) {
                this.Pictures = Pictures;
            }
        }
    }
}
