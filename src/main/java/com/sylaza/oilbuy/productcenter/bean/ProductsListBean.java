/*
 * Holds one page of a paged product list. The envelope uses a capitalized Message, an int State
 * and an Object Token, and it adds PageCount, PageSize, PageIndex and TotalCount. The page's items
 * are carried as a list of DataBean. The paging numbers are stored exactly as given, and none is
 * derived from another. For 45 items at 10 per page, PageCount reads 5 only if it was set to 5,
 * since the bean does not divide TotalCount by PageSize itself.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class ProductsListBean {

    private String Message;
    private int State;
    private Object Token;
    /**
     * The four paging ints each default to 0. Nothing checks that Data holds PageSize items or
     * that PageIndex stays below PageCount.
     */
    private int PageCount;
    private int PageSize;
    private int PageIndex;
    private int TotalCount;
    /**
     * Null until set. It holds only the current page's items, as given, and the getter returns the
     * list itself.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One summary item for a list page.
     */
    public static class DataBean {

        private String EnterpriseName;
        /**
         * An Object, so its runtime type must be checked before treating it as a flag.
         */
        private Object IsIndexShow;
        private String Id;
        private String WarehouseId;
        private String Name;
        private String Url;
        private double Price;
        /**
         * The bean never reorders Data by SortNo, so any ordering by this value is left to the
         * caller.
         */
        private int SortNo;
        /**
         * Defaults to false. It is read through isIsQuantity.
         */
        private boolean IsQuantity;
        /**
         * An Object here, while ProductDeatailBean.DataBean and ProductInfoBean store T_Price as a
         * String, so reading it as text needs a check or cast.
         */
        private Object T_Price;

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public Object getIsIndexShow() {
            return IsIndexShow;
        }

        public String getId() {
            return Id;
        }

        public String getWarehouseId() {
            return WarehouseId;
        }

        public String getName() {
            return Name;
        }

        public String getUrl() {
            return Url;
        }

        public double getPrice() {
            return Price;
        }

        public int getSortNo() {
            return SortNo;
        }

        public boolean isIsQuantity() {
            return IsQuantity;
        }

        public Object getT_Price() {
            return T_Price;
        }

        public void setEnterpriseName(String EnterpriseName) {
            this.EnterpriseName = EnterpriseName;
        }

        public void setIsIndexShow(Object IsIndexShow) {
            this.IsIndexShow = IsIndexShow;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setWarehouseId(String WarehouseId) {
            this.WarehouseId = WarehouseId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

        public void setIsQuantity(boolean IsQuantity) {
            this.IsQuantity = IsQuantity;
        }

        public void setT_Price(Object T_Price) {
            this.T_Price = T_Price;
        }
    }
}
