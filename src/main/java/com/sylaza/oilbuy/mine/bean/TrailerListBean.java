/*
 * Holds a paged list reply as three nested plain objects: the outer wrapper keeps a status code, a
 * boolean state and a message; its DataBean keeps paging counters plus the record list; each
 * DataBeanX keeps one record's fields. Data enters only through setters and leaves through
 * getters, with no validation, conversion or link between fields, so every consistency check falls
 * to the caller. Reference fields stay null, and number and boolean fields stay 0, 0.0 or false,
 * until a setter runs, so an absent value looks the same as a real zero or false.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/**
 * Top-level wrapper. code and state are set independently and nothing ties one to the other, so a
 * caller deciding whether a reply succeeded must pick which field to test and handle the case
 * where they disagree.
 */
public class TrailerListBean {

    /**
     * Null until setData runs; reaching the records takes getData().getData(), and either level
     * may be null, so both need a check.
     */
    private DataBean data;
    private int code;
    /**
     * Typed Object, so it may hold a String, a number or anything else; display code needs an
     * instanceof check or String.valueOf, and String.valueOf on null gives the four-letter text
     * null.
     */
    private Object message;
    /**
     * Separate from the int State inside DataBean: Java names are case-sensitive, so these are two
     * fields that never share a value.
     */
    private boolean state;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the result
     * are changes to this wrapper's content.
     */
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
     * Paging envelope. PageIndex, PageSize, PageCount and TotalCount are stored exactly as set;
     * nothing here keeps PageCount equal to TotalCount divided by PageSize rounded up (TotalCount
     * 25 with PageSize 10 would give 3), and nothing compares the length of Data with PageSize.
     */
    public static class DataBean {

        /**
         * Capital-M Message is its own field, distinct from the outer wrapper's message; both are
         * Object and may differ.
         */
        private Object Message;
        private int PageCount;
        private int PageIndex;
        private int PageSize;
        /**
         * int State defaults to 0, so an unset value cannot be told apart from an explicit 0.
         */
        private int State;
        /**
         * SummerData and Token are Object and are never read by any code in these classes;
         * whatever is stored comes back from the getter unchanged.
         */
        private Object SummerData;
        private Object Token;
        private int TotalCount;
        /**
         * The page's records; null if never set and possibly empty, so loops need a null check
         * before calling size().
         */
        private List<DataBeanX> Data;

        public Object getMessage() {
            return Message;
        }

        /**
         * The parameter is lowercase message and the field is Message, so the unqualified
         * assignment reaches the field; renaming the parameter to Message would make this line
         * assign the parameter to itself and leave the field null.
         */
        public void setMessage(Object message) {
            Message = message;
        }

        public int getPageCount() {
            return PageCount;
        }

        /**
         * This and the other setters give the parameter the field's exact name, so the this.
         * qualifier is what sends the value into the field; without it the parameter would be
         * assigned to itself.
         */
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

        /**
         * Returns the live list, not a copy, so adding or removing items through the result
         * changes this envelope's Data.
         */
        public List<DataBeanX> getData() {
            return Data;
        }

        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        /**
         * One record of the page. Fields named with Date or Time are kept as the raw Strings that
         * were set, so ordering or expiry checks need the caller to parse them; F_AuditTime and
         * F_AuditUser are Object instead of String.
         */
        public static class DataBeanX {

            /**
             * double, so comparisons with limits meet binary rounding: 0.1 + 0.2 as doubles gives
             * 0.30000000000000004, not 0.3; an unset value reads 0.0.
             */
            private double F_AllowMaxWeight;
            private String F_AllowProduct;
            private Object F_AuditRemark;
            /**
             * Raw int status; what each number means is not defined in this class, and an unset
             * value reads 0.
             */
            private int F_AuditStatus;
            private Object F_AuditTime;
            private Object F_AuditUser;
            private String F_CanNo;
            private double F_CurbWeight;
            /**
             * false when never set, so a record lacking this value is treated the same as one set
             * to false.
             */
            private boolean F_DeleteMark;
            /**
             * The URL fields are plain Strings with no format or emptiness check; any of them may
             * be null independently of the others.
             */
            private String F_DriveringImgUrl1;
            private String F_DriveringImgUrl2;
            private String F_DrivingLicenseValidateDate;
            /**
             * F_Extend1 through F_Extend5 are untyped Object slots; no code here reads them, and
             * their contents must be cast by whoever uses them.
             */
            private Object F_Extend1;
            private Object F_Extend2;
            private Object F_Extend3;
            private Object F_Extend4;
            private Object F_Extend5;
            /**
             * String identifier; compare it with equals rather than ==, since two equal strings
             * can be different objects.
             */
            private String F_Id;
            private String F_LPGLicenseCode;
            /**
             * F_MaxPressure and F_MaxVolume follow the same double rules as F_AllowMaxWeight: 0.0
             * when unset and no range check.
             */
            private double F_MaxPressure;
            private double F_MaxVolume;
            private String F_ReplaceVerifyDate;
            private String F_RoadTransCode;
            private String F_RoadTransImgUrl;
            private String F_RoadTransImgUrl2;
            private String F_RoadTransValidateDate;
            private String F_SpecialEquipmentImgUrl;
            private String F_SurveyReportCode;
            private String F_SurveyReportImgUrl;
            private String F_SurveyReportImgUrl2;
            private String F_TelNo;
            /**
             * F_UpdateTime is String while F_AuditTime is Object, so the two time fields cannot be
             * handled by the same code without a type check.
             */
            private String F_UpdateTime;
            private String F_UpdateUser;
            private String F_ValidateDate;

            public double getF_AllowMaxWeight() {
                return F_AllowMaxWeight;
            }

            public void setF_AllowMaxWeight(double F_AllowMaxWeight) {
                this.F_AllowMaxWeight = F_AllowMaxWeight;
            }

            public String getF_AllowProduct() {
                return F_AllowProduct;
            }

            public void setF_AllowProduct(String F_AllowProduct) {
                this.F_AllowProduct = F_AllowProduct;
            }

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

            public String getF_CanNo() {
                return F_CanNo;
            }

            public void setF_CanNo(String F_CanNo) {
                this.F_CanNo = F_CanNo;
            }

            public double getF_CurbWeight() {
                return F_CurbWeight;
            }

            public void setF_CurbWeight(double F_CurbWeight) {
                this.F_CurbWeight = F_CurbWeight;
            }

            public boolean isF_DeleteMark() {
                return F_DeleteMark;
            }

            public void setF_DeleteMark(boolean F_DeleteMark) {
                this.F_DeleteMark = F_DeleteMark;
            }

            public String getF_DriveringImgUrl1() {
                return F_DriveringImgUrl1;
            }

            public void setF_DriveringImgUrl1(String F_DriveringImgUrl1) {
                this.F_DriveringImgUrl1 = F_DriveringImgUrl1;
            }

            public String getF_DriveringImgUrl2() {
                return F_DriveringImgUrl2;
            }

            public void setF_DriveringImgUrl2(String F_DriveringImgUrl2) {
                this.F_DriveringImgUrl2 = F_DriveringImgUrl2;
            }

            public String getF_DrivingLicenseValidateDate() {
                return F_DrivingLicenseValidateDate;
            }

            public void setF_DrivingLicenseValidateDate(String F_DrivingLicenseValidateDate) {
                this.F_DrivingLicenseValidateDate = F_DrivingLicenseValidateDate;
            }

            public Object getF_Extend1() {
                return F_Extend1;
            }

            public void setF_Extend1(Object F_Extend1) {
                this.F_Extend1 = F_Extend1;
            }

            public Object getF_Extend2() {
                return F_Extend2;
            }

            public void setF_Extend2(Object F_Extend2) {
                this.F_Extend2 = F_Extend2;
            }

            public Object getF_Extend3() {
                return F_Extend3;
            }

            public void setF_Extend3(Object F_Extend3) {
                this.F_Extend3 = F_Extend3;
            }

            public Object getF_Extend4() {
                return F_Extend4;
            }

            public void setF_Extend4(Object F_Extend4) {
                this.F_Extend4 = F_Extend4;
            }

            public Object getF_Extend5() {
                return F_Extend5;
            }

            public void setF_Extend5(Object F_Extend5) {
                this.F_Extend5 = F_Extend5;
            }

            public String getF_Id() {
                return F_Id;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public String getF_LPGLicenseCode() {
                return F_LPGLicenseCode;
            }

            public void setF_LPGLicenseCode(String F_LPGLicenseCode) {
                this.F_LPGLicenseCode = F_LPGLicenseCode;
            }

            public double getF_MaxPressure() {
                return F_MaxPressure;
            }

            public void setF_MaxPressure(double F_MaxPressure) {
                this.F_MaxPressure = F_MaxPressure;
            }

            public double getF_MaxVolume() {
                return F_MaxVolume;
            }

            public void setF_MaxVolume(double F_MaxVolume) {
                this.F_MaxVolume = F_MaxVolume;
            }

            public String getF_ReplaceVerifyDate() {
                return F_ReplaceVerifyDate;
            }

            public void setF_ReplaceVerifyDate(String F_ReplaceVerifyDate) {
                this.F_ReplaceVerifyDate = F_ReplaceVerifyDate;
            }

            public String getF_RoadTransCode() {
                return F_RoadTransCode;
            }

            public void setF_RoadTransCode(String F_RoadTransCode) {
                this.F_RoadTransCode = F_RoadTransCode;
            }

            public String getF_RoadTransImgUrl() {
                return F_RoadTransImgUrl;
            }

            public void setF_RoadTransImgUrl(String F_RoadTransImgUrl) {
                this.F_RoadTransImgUrl = F_RoadTransImgUrl;
            }

            public String getF_RoadTransImgUrl2() {
                return F_RoadTransImgUrl2;
            }

            public void setF_RoadTransImgUrl2(String F_RoadTransImgUrl2) {
                this.F_RoadTransImgUrl2 = F_RoadTransImgUrl2;
            }

            public String getF_RoadTransValidateDate() {
                return F_RoadTransValidateDate;
            }

            public void setF_RoadTransValidateDate(String F_RoadTransValidateDate) {
                this.F_RoadTransValidateDate = F_RoadTransValidateDate;
            }

            public String getF_SpecialEquipmentImgUrl() {
                return F_SpecialEquipmentImgUrl;
            }

            public void setF_SpecialEquipmentImgUrl(String F_SpecialEquipmentImgUrl) {
                this.F_SpecialEquipmentImgUrl = F_SpecialEquipmentImgUrl;
            }

            public String getF_SurveyReportCode() {
                return F_SurveyReportCode;
            }

            public void setF_SurveyReportCode(String F_SurveyReportCode) {
                this.F_SurveyReportCode = F_SurveyReportCode;
            }

            public String getF_SurveyReportImgUrl() {
                return F_SurveyReportImgUrl;
            }

            public void setF_SurveyReportImgUrl(String F_SurveyReportImgUrl) {
                this.F_SurveyReportImgUrl = F_SurveyReportImgUrl;
            }

            public String getF_SurveyReportImgUrl2() {
                return F_SurveyReportImgUrl2;
            }

            public void setF_SurveyReportImgUrl2(String F_SurveyReportImgUrl2) {
                this.F_SurveyReportImgUrl2 = F_SurveyReportImgUrl2;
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

            public void setF_UpdateUser(String F_UpdateUser) {
                this.F_UpdateUser = F_UpdateUser;
            }

            public String getF_ValidateDate() {
                return F_ValidateDate;
            }

            /**
             * Last record field; like the other date-named Strings it is stored as given, with no
             * parsing or check that it holds a date at all.
             */
            public void setF_ValidateDate(String F_ValidateDate) {
                this.F_ValidateDate = F_ValidateDate;
            }
        }
    }


}
