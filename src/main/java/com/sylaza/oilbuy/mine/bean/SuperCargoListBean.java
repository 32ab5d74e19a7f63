/*
 * Holds a paged reply of records in two layers. The outer envelope of code, state and message
 * wraps a DataBean of paging counters, a second int state and message, and the page's rows as
 * DataBeanX items. Each row keeps id, phone and image URL strings, audit values, a delete mark and
 * update details, all stored and returned unchanged through getters and setters. No paging, audit
 * or deletion logic lives here: the fields only carry what the source supplied. Primitives default
 * to 0 or false and references to null.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class SuperCargoListBean {

    private int code;
    private boolean state;
    private Object message;

    /**
     * Null when absent, and reaching the rows takes getData().getData(), so each level needs its
     * own null check.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public Object getMessage() {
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

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * TotalCount, PageIndex, PageSize and PageCount are stored independently, so nothing here
         * ties PageCount to the other two. A caller that relies on that relation must compute it;
         * for example, 45 items at a page size of 20 gives 3 pages by ceiling division.
         */
        private int TotalCount;
        private int PageIndex;
        private int PageSize;
        private int PageCount;
        /**
         * This int State is independent of the envelope's boolean state.
         */
        private int State;
        private Object Message;
        private Object Token;
        private Object SummerData;

        /**
         * The element class is DataBeanX because Java forbids a nested class from taking the name
         * of its enclosing class.
         */
        private List<DataBeanX> Data;

        public int getTotalCount() {
            return TotalCount;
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

        public int getState() {
            return State;
        }

        public Object getMessage() {
            return Message;
        }

        public Object getToken() {
            return Token;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setTotalCount(int totalCount) {
            this.TotalCount = totalCount;
        }

        public void setPageIndex(int pageIndex) {
            this.PageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.PageSize = pageSize;
        }

        public void setPageCount(int pageCount) {
            this.PageCount = pageCount;
        }

        public void setState(int state) {
            this.State = state;
        }

        public void setMessage(Object message) {
            this.Message = message;
        }

        public void setToken(Object token) {
            this.Token = token;
        }

        public void setSummerData(Object summerData) {
            this.SummerData = summerData;
        }

        public void setData(List<DataBeanX> data) {
            this.Data = data;
        }

        public static class DataBeanX {
            /**
             * F_AuditRemark, F_AuditTime and F_AuditUser are typed as Object, unlike the String
             * time fields further down. They are held untyped and must be checked before casting.
             */
            private Object F_AuditRemark;
            /**
             * A primitive int, so a status absent from the source reads as 0, and no value is
             * interpreted in this class.
             */
            private int F_AuditStatus;
            private Object F_AuditTime;
            private Object F_AuditUser;
            private String F_CYZGNo;
            /**
             * A primitive boolean that defaults to false when absent. Setting it changes only this
             * flag and removes nothing.
             */
            private boolean F_DeleteMark;
            private String F_IDImgUrl;
            private String F_IDNo;
            private String F_Id;
            private String F_ImgUrl;
            /**
             * F_MountGuardNo is typed as Object, while its neighbour F_MountGuardTime is a String,
             * so each must be read according to its own type.
             */
            private Object F_MountGuardNo;
            private String F_MountGuardTime;
            private String F_Name;
            /**
             * F_Tel and F_TelNo are separate fields with no link between them, and either may be
             * null on its own.
             */
            private String F_Tel;
            private String F_TelNo;
            private String F_UpdateTime;
            private String F_UpdateUser;

            public Object getF_AuditRemark() {
                return F_AuditRemark;
            }

            public int getF_AuditStatus() {
                return F_AuditStatus;
            }

            public Object getF_AuditTime() {
                return F_AuditTime;
            }

            public Object getF_AuditUser() {
                return F_AuditUser;
            }

            public String getF_CYZGNo() {
                return F_CYZGNo;
            }

            public boolean isF_DeleteMark() {
                return F_DeleteMark;
            }

            public String getF_IDImgUrl() {
                return F_IDImgUrl;
            }

            public String getF_IDNo() {
                return F_IDNo;
            }

            public String getF_Id() {
                return F_Id;
            }

            public String getF_ImgUrl() {
                return F_ImgUrl;
            }

            public Object getF_MountGuardNo() {
                return F_MountGuardNo;
            }

            public String getF_MountGuardTime() {
                return F_MountGuardTime;
            }

            public String getF_Name() {
                return F_Name;
            }

            public String getF_Tel() {
                return F_Tel;
            }

            public String getF_TelNo() {
                return F_TelNo;
            }

            public String getF_UpdateTime() {
                return F_UpdateTime;
            }

            public String getF_UpdateUser() {
                return F_UpdateUser;
            }

            public void setF_AuditRemark(Object F_AuditRemark) {
                this.F_AuditRemark = F_AuditRemark;
            }

            public void setF_AuditStatus(int F_AuditStatus) {
                this.F_AuditStatus = F_AuditStatus;
            }

            public void setF_AuditTime(Object F_AuditTime) {
                this.F_AuditTime = F_AuditTime;
            }

            public void setF_AuditUser(Object F_AuditUser) {
                this.F_AuditUser = F_AuditUser;
            }

            public void setF_CYZGNo(String F_CYZGNo) {
                this.F_CYZGNo = F_CYZGNo;
            }

            /**
             * Each setter assigns through "this." because its parameter has the field's name.
             * Dropping "this." would leave the field unchanged.
             */
            public void setF_DeleteMark(boolean F_DeleteMark) {
                this.F_DeleteMark = F_DeleteMark;
            }

            public void setF_IDImgUrl(String F_IDImgUrl) {
                this.F_IDImgUrl = F_IDImgUrl;
            }

            public void setF_IDNo(String F_IDNo) {
                this.F_IDNo = F_IDNo;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public void setF_ImgUrl(String F_ImgUrl) {
                this.F_ImgUrl = F_ImgUrl;
            }

            public void setF_MountGuardNo(Object F_MountGuardNo) {
                this.F_MountGuardNo = F_MountGuardNo;
            }

            public void setF_MountGuardTime(String F_MountGuardTime) {
                this.F_MountGuardTime = F_MountGuardTime;
            }

            public void setF_Name(String F_Name) {
                this.F_Name = F_Name;
            }

            public void setF_Tel(String F_Tel) {
                this.F_Tel = F_Tel;
            }

            public void setF_TelNo(String F_TelNo) {
                this.F_TelNo = F_TelNo;
            }

            public void setF_UpdateTime(String F_UpdateTime) {
                this.F_UpdateTime = F_UpdateTime;
            }

            public void setF_UpdateUser(String F_UpdateUser) {
                this.F_UpdateUser = F_UpdateUser;
            }
        }
    }
}
