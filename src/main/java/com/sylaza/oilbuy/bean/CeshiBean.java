/*
 * Gives a paged response a typed payload: the inherited field holds whatever the parser put there,
 * and reads go through getData, which hands back a DataBean. Writing through setData(DataBean)
 * keeps both fields pointing at the same object, so a later read needs no conversion. The DataBean
 * payload repeats the envelope's message, state, token and paging counters, and wraps a list of
 * product records.
 */
package com.sylaza.oilbuy.bean;

import java.util.List;

import unnamed.GsonUtils;

public class CeshiBean extends BaseResultData {

    /**
     * The typed view of the inherited data, which alone carries the JSON "data" (Gson refuses two
     * fields of one name): transient, and filled from the inherited field on first read.
     */
    private transient DataBean data;

    /**
     * This overloads setData(Object) rather than overriding it, and sets the inherited field too.
     */
    public void setData(DataBean data) {
        this.data = data;
        // Because the parent field is written too, super.getData() returns the same object that
        // getData does; passing null clears both, and getData then returns null.
        super.setData(data);
    }

    /**
     * Prints data.Data, or null when data is not set. Only the list is printed;
     * none of the inherited fields appear.
     */
    @Override
    public String toString() {
        // getData() is called twice here, but the first call fills the cache, so the second
        // returns the same object without converting again.
        return "ceshiBean{" +
                "data=" + (getData() == null ? null : getData().Data) +
                '}';
    }

    /**
     * The covariant return narrows the parent's Object to DataBean, converting a parsed payload
     * once.
     */
    @Override
    public DataBean getData() {
        // Once a DataBean is cached, a later setData(Object) on the parent changes the raw payload
        // but not what this method returns; a null parent payload gives null without calling Gson.
        if (data == null && super.getData() != null) {
            // Serializing the raw payload back to JSON and parsing it as DataBean turns the
            // generic maps and lists Gson builds for an Object field into the typed classes, at
            // the cost of one serialize and one parse on the first read.
            data = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(super.getData()), DataBean.class);
        }
        return data;
    }

    public static class DataBean {

        /**
         * The element type of this list is the DataBean1 nested in ProductsHomeBean, not the
         * DataBean1 declared inside this class, so the records that getData produces take that
         * other class's shape.
         */
        private List<ProductsHomeBean.DataBean.DataBean1> Data;
        private String Message;
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        private int State;
        /**
         * Token is typed as Object, so it holds whatever value arrives, and a caller must check
         * its runtime type before use.
         */
        private Object Token;
        private int TotalCount;

        public List<ProductsHomeBean.DataBean.DataBean1> getData() {
            return Data;
        }

        public String getMessage() {
            return Message;
        }

        public int getPageCount() {
            return PageCount;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public int getState() {
            return State;
        }

        public Object getToken() {
            return Token;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setData(List<ProductsHomeBean.DataBean.DataBean1> data) {
            Data = data;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setPageCount(int pageCount) {
            PageCount = pageCount;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }

        public void setState(int state) {
            State = state;
        }

        public void setToken(Object token) {
            Token = token;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public static class DataBean1 {

            private int BusinessType;
            /**
             * IsQuantity is read with isIsQuantity; a boolean that is never set reads false.
             */
            private boolean IsQuantity;
            private String MaterielId;
            private String MaterielTypeId;
            /**
             * PictureUrl is an untyped Object and Pictures is a list of unknown element type, so
             * callers must check the runtime type of each value.
             */
            private Object PictureUrl;
            private List<?> Pictures;
            private double Price;
            private String ProductId;
            private String ProductName;
            private String ProductNo;
            private String WareHouseId;
            private String WareHouseName;

            public int getBusinessType() {
                return BusinessType;
            }

            public String getMaterielId() {
                return MaterielId;
            }

            public String getMaterielTypeId() {
                return MaterielTypeId;
            }

            public Object getPictureUrl() {
                return PictureUrl;
            }

            public List<?> getPictures() {
                return Pictures;
            }

            public double getPrice() {
                return Price;
            }

            public String getProductId() {
                return ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public String getWareHouseId() {
                return WareHouseId;
            }

            public String getWareHouseName() {
                return WareHouseName;
            }

            public boolean isIsQuantity() {
                return IsQuantity;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setIsQuantity(boolean IsQuantity) {
                this.IsQuantity = IsQuantity;
            }

            public void setMaterielId(String MaterielId) {
                this.MaterielId = MaterielId;
            }

            public void setMaterielTypeId(String MaterielTypeId) {
                this.MaterielTypeId = MaterielTypeId;
            }

            public void setPictureUrl(Object PictureUrl) {
                this.PictureUrl = PictureUrl;
            }

            public void setPictures(List<?> Pictures) {
                this.Pictures = Pictures;
            }

            public void setPrice(double Price) {
                this.Price = Price;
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

            public void setWareHouseId(String WareHouseId) {
                this.WareHouseId = WareHouseId;
            }

            public void setWareHouseName(String WareHouseName) {
                this.WareHouseName = WareHouseName;
            }
        }
    }
}
