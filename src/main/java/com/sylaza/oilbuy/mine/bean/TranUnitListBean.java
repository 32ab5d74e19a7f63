/*
 * Holds a paged list reply in the same three-level shape as TrailerListBean: a wrapper with code,
 * state and an Object message; a DataBean with Message, paging counters, SummerData, Token and the
 * record list; and DataBeanX records. The record fields match TranUnitDetailBean.DataBean except
 * that F_RegisterTime is String here. Nothing validates or converts any value, so paging counters,
 * list length and record contents are only as consistent as whatever set them.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/**
 * Wrapper; code (0 until set) and state (false until set) carry no link to each other or to
 * whether data is null.
 */
public class TranUnitListBean {

    /**
     * Null until set; paging information and records both sit below this object.
     */
    private DataBean data;
    private int code;
    /**
     * Object, so even a String message comes back typed as Object and needs a cast or
     * String.valueOf before use as text.
     */
    private Object message;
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
     * Envelope whose four int counters are independent: with PageIndex, PageSize and TotalCount
     * set, PageCount is not derived, and Data may hold any number of items, including more than
     * PageSize.
     */
    public static class DataBean {

        /**
         * Distinct from the wrapper's message despite the same letters; Java treats Message and
         * message as different names.
         */
        private Object Message;
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        /**
         * int State, 0 by default, beside the wrapper's boolean state; the two are unrelated
         * fields.
         */
        private int State;
        private Object SummerData;
        private Object Token;
        /**
         * Plain int with no overflow or sign check; a negative value passed to the setter is
         * stored unchanged.
         */
        private int TotalCount;
        /**
         * Records of this page; null until set, and the getter hands out this same list object.
         */
        private List<DataBeanX> Data;

        public Object getMessage() {
            return Message;
        }

        /**
         * Assigns without this. because the parameter's lowercase name differs from the field's,
         * the only setter in this class written that way; giving the parameter the field's name
         * would silently leave the field unset.
         */
        public void setMessage(Object message) {
            Message = message;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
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

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public Object getSummerData() {
            return SummerData;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        public Object getToken() {
            return Token;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataBeanX> getData() {
            return Data;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * One record. Most fields are Strings stored as set; the exceptions are int F_AuditStatus,
         * boolean F_DeleteMark and the Object fields F_AuditRemark, F_AuditTime, F_AuditUser and
         * F_OfvalidityTime.
         */
        public static class DataBeanX {

            private Object F_AuditRemark;
            /**
             * Raw int status, 0 when unset; its meanings are not defined here.
             */
            private int F_AuditStatus;
            private Object F_AuditTime;
            private Object F_AuditUser;
            private String F_BusinessLicenseDate;
            private String F_BusinessLicenseNo;
            /**
             * false unless set, so an unset mark and an explicit false read the same.
             */
            private boolean F_DeleteMark;
            private String F_Id;
            /**
             * Kept whole for every record in the list, so a page of records with long values holds
             * all of them in memory together.
             */
            private String F_ImgBase64;
            private String F_ImgUrl;
            private String F_Name;
            private String F_No;
            /**
             * Object, while the other date-named fields here are String.
             */
            private Object F_OfvalidityTime;
            private String F_PermitLicenseDate;
            private String F_PermitLicenseNo;
            /**
             * String here but Object in TranUnitDetailBean.DataBean; code shared between the two
             * must convert, and assigning the detail value into this field needs a cast or
             * toString.
             */
            private String F_RegisterTime;
            private String F_RoadLicenseDate;
            private String F_RoadLicenseNo;
            private String F_SafetyLicenseDate;
            private String F_SafetyLicenseNo;
            /**
             * Stored as set with no format check.
             */
            private String F_TelNo;
            private String F_UpdateTime;
            private String F_UpdateUser;

            public Object getF_AuditRemark() {
                return F_AuditRemark;
            }

            public void setF_AuditRemark(Object F_AuditRemark) {
                this.F_AuditRemark = F_AuditRemark;
            }

            public int getF_AuditStatus() {
                return F_AuditStatus;
            }

            public void setF_AuditStatus(int F_AuditStatus) {
                this.F_AuditStatus = F_AuditStatus;
            }

            public Object getF_AuditTime() {
                return F_AuditTime;
            }

            public void setF_AuditTime(Object F_AuditTime) {
                this.F_AuditTime = F_AuditTime;
            }

            public Object getF_AuditUser() {
                return F_AuditUser;
            }

            public void setF_AuditUser(Object F_AuditUser) {
                this.F_AuditUser = F_AuditUser;
            }

            public String getF_BusinessLicenseDate() {
                return F_BusinessLicenseDate;
            }

            public void setF_BusinessLicenseDate(String F_BusinessLicenseDate) {
                this.F_BusinessLicenseDate = F_BusinessLicenseDate;
            }

            public String getF_BusinessLicenseNo() {
                return F_BusinessLicenseNo;
            }

            public void setF_BusinessLicenseNo(String F_BusinessLicenseNo) {
                this.F_BusinessLicenseNo = F_BusinessLicenseNo;
            }

            public boolean isF_DeleteMark() {
                return F_DeleteMark;
            }

            public void setF_DeleteMark(boolean F_DeleteMark) {
                this.F_DeleteMark = F_DeleteMark;
            }

            public String getF_Id() {
                return F_Id;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public String getF_ImgBase64() {
                return F_ImgBase64;
            }

            public void setF_ImgBase64(String F_ImgBase64) {
                this.F_ImgBase64 = F_ImgBase64;
            }

            public String getF_ImgUrl() {
                return F_ImgUrl;
            }

            public void setF_ImgUrl(String F_ImgUrl) {
                this.F_ImgUrl = F_ImgUrl;
            }

            public String getF_Name() {
                return F_Name;
            }

            public void setF_Name(String F_Name) {
                this.F_Name = F_Name;
            }

            public String getF_No() {
                return F_No;
            }

            public void setF_No(String F_No) {
                this.F_No = F_No;
            }

            public Object getF_OfvalidityTime() {
                return F_OfvalidityTime;
            }

            public void setF_OfvalidityTime(Object F_OfvalidityTime) {
                this.F_OfvalidityTime = F_OfvalidityTime;
            }

            public String getF_PermitLicenseDate() {
                return F_PermitLicenseDate;
            }

            public void setF_PermitLicenseDate(String F_PermitLicenseDate) {
                this.F_PermitLicenseDate = F_PermitLicenseDate;
            }

            public String getF_PermitLicenseNo() {
                return F_PermitLicenseNo;
            }

            public void setF_PermitLicenseNo(String F_PermitLicenseNo) {
                this.F_PermitLicenseNo = F_PermitLicenseNo;
            }

            public String getF_RegisterTime() {
                return F_RegisterTime;
            }

            public void setF_RegisterTime(String F_RegisterTime) {
                this.F_RegisterTime = F_RegisterTime;
            }

            public String getF_RoadLicenseDate() {
                return F_RoadLicenseDate;
            }

            public void setF_RoadLicenseDate(String F_RoadLicenseDate) {
                this.F_RoadLicenseDate = F_RoadLicenseDate;
            }

            public String getF_RoadLicenseNo() {
                return F_RoadLicenseNo;
            }

            public void setF_RoadLicenseNo(String F_RoadLicenseNo) {
                this.F_RoadLicenseNo = F_RoadLicenseNo;
            }

            public String getF_SafetyLicenseDate() {
                return F_SafetyLicenseDate;
            }

            public void setF_SafetyLicenseDate(String F_SafetyLicenseDate) {
                this.F_SafetyLicenseDate = F_SafetyLicenseDate;
            }

            public String getF_SafetyLicenseNo() {
                return F_SafetyLicenseNo;
            }

            public void setF_SafetyLicenseNo(String F_SafetyLicenseNo) {
                this.F_SafetyLicenseNo = F_SafetyLicenseNo;
            }

            public String getF_TelNo() {
                return F_TelNo;
            }

            public void setF_TelNo(String F_TelNo) {
                this.F_TelNo = F_TelNo;
            }

            public String getF_UpdateTime() {
                return F_UpdateTime;
            }

            public void setF_UpdateTime(String F_UpdateTime) {
                this.F_UpdateTime = F_UpdateTime;
            }

            public String getF_UpdateUser() {
                return F_UpdateUser;
            }

            /**
             * Last record field; a String kept unchanged, with no relation enforced to
             * F_UpdateTime.
             */
            public void setF_UpdateUser(String F_UpdateUser) {
                this.F_UpdateUser = F_UpdateUser;
            }
        }
    }
}
