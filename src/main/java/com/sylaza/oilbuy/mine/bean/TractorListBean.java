/*
 * Holds a paged list of records as three nested plain data classes. The outer object carries a
 * numeric code, a success flag and a message, and its DataBean carries the paging counters and the
 * record list. Each DataBeanX is one record with licence, weight, image and audit fields. Every
 * member is a private field with a getter and setter that store and return the value unchanged,
 * with no validation, parsing or derived values. Reaching a record takes getData(), then getData()
 * again, then a list index, and each step yields null if it was never set.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/**
 * Does not override equals or hashCode, so two instances holding identical values are unequal
 * under equals. Until a setter runs, code reads 0, state reads false, and data and message read
 * null.
 */
public class TractorListBean {

    /**
     * Stored as given; nothing here interprets the number or ties it to state.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before calling getData().getData() to
     * reach the records.
     */
    private DataBean data;
    /**
     * Typed Object, so any value type can be stored and callers must check the type before
     * casting; TrailerDetailBean types the same field as String.
     */
    private Object message;
    /**
     * Read through isState rather than getState. Setting code leaves state untouched, so the two
     * can disagree, for example code 0 with state true.
     */
    private boolean state;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible to every holder
     * of this object.
     */
    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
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

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Paging wrapper whose counters are plain stored ints with no relation enforced. With
     * TotalCount 25 and PageSize 10, PageCount is not computed as 3; it holds whatever
     * setPageCount last received, or 0.
     */
    public static class DataBean {

        /**
         * No range checks on any paging field: a PageIndex of 5 with a PageCount of 3 is stored as
         * is.
         */
        private int PageSize;
        private int PageIndex;
        private int TotalCount;
        private int PageCount;
        /**
         * Typed Object and only passed through its accessors; callers must check its runtime type.
         */
        private Object SummerData;
        private Object Message;
        /**
         * An int, unlike the outer boolean state. It defaults to 0, so an unset value and an
         * explicit 0 read the same.
         */
        private int State;
        private Object Token;
        /**
         * Null until set, which is distinct from an empty list; callers must handle both before
         * indexing or iterating.
         */
        private List<DataBeanX> Data;

        /**
         * Returns the same list object that was stored, not a copy.
         */
        public List<DataBeanX> getData() {
            return Data;
        }

        public Object getMessage() {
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

        public Object getSummerData() {
            return SummerData;
        }

        public Object getToken() {
            return Token;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Keeps the caller's list by reference, so later adds or removes on that list show up
         * through getData without another call here.
         */
        public void setData(List<DataBeanX> Data) {
            this.Data = Data;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public void setPageIndex(int PageIndex) {
            this.PageIndex = PageIndex;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public void setState(int State) {
            this.State = State;
        }

        public void setSummerData(Object SummerData) {
            this.SummerData = SummerData;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * One record mixing String, Object, int, double and boolean fields. Primitive fields
         * cannot be null, so a missing value reads 0, 0.0 or false, while String and Object fields
         * read null.
         */
        public static class DataBeanX {

            /**
             * Object-typed fields such as this accept any value type; a caller needing a String or
             * number must check and cast.
             */
            private Object F_BrandNo;
            private String F_No;
            private Object F_CardNo;
            private String F_CanNo;
            private String F_RoadNo;
            private Object F_EngineNum;
            /**
             * Dates are kept as raw strings with no parsing. Comparing them with compareTo goes
             * character by character, so "9" orders after "10" unless every value uses the same
             * fixed-width layout.
             */
            private String F_RoadTransValidateDate;
            private String F_DrivingLicenseNo;
            private String F_DrivingLicenseValidateDate;
            private Object F_LoadingPort;
            private Object F_OfvalidityTime;
            private Object F_WarehouseNum;
            private Object F_LoadingProduct;
            /**
             * Defaults to 0, so an unset value is indistinguishable from a stored 0.
             */
            private int F_EmissionStandard;
            /**
             * A double, while the rated load, rated rise and net weight fields below are Object.
             * An unset curb weight reads 0.0, but an unset net weight reads null, and arithmetic
             * on the Object ones needs a cast first.
             */
            private double F_CurbWeight;
            private Object F_RatedLoad;
            private Object F_RatedRise;
            private Object F_NetWeight;
            private double F_Weight;
            /**
             * Stored as a bare int with no mapping of values to meanings in this class; 0 is also
             * the default.
             */
            private int F_AuditStatus;
            private String F_CompanyName;
            private String F_TransCompanyNo;
            private Object F_ZLJCHGNo;
            private Object F_CWJNo;
            private Object F_Level;
            /**
             * Five generic Object slots with no type constraint; each getter returns exactly what
             * its setter stored.
             */
            private Object F_Extend1;
            private Object F_Extend2;
            private Object F_Extend3;
            private Object F_Extend4;
            private Object F_Extend5;
            private String F_RoadTransImgUrl;
            /**
             * These Base64 fields are Object here, but TrailerDetailBean declares the same-named
             * fields as String, so code copying values between the two types must convert them.
             */
            private Object F_RoadTransImgBase64On;
            private Object F_RoadTransImgBase64Off;
            private Object F_AuditRemark;
            private Object F_SpecialEquipmentImgUrl;
            private Object F_SurveyReportImgUrl;
            private Object F_AuditUser;
            private Object F_AuditTime;
            /**
             * Nothing enforces uniqueness, so the record list may hold several entries with the
             * same F_Id.
             */
            private String F_Id;
            private String F_RoadTransImgUrl2;
            private String F_DriveringImgUrl1;
            private String F_DriveringImgUrl2;
            private Object F_DriveringImgBase64On;
            private Object F_DriveringImgBase64Off;
            private Object F_SurveyReportImgUrl2;
            private String F_UpdateTime;
            private String F_UpdateUser;
            private String F_TelNo;
            /**
             * A record with this set to true still stays in the list; no filtering happens here.
             */
            private boolean F_DeleteMark;

            /**
             * Returns the stored Object unchanged; callers check its type before use.
             */
            public Object getF_BrandNo() {
                return F_BrandNo;
            }

            public String getF_No() {
                return F_No;
            }

            public Object getF_CardNo() {
                return F_CardNo;
            }

            public String getF_CanNo() {
                return F_CanNo;
            }

            public String getF_RoadNo() {
                return F_RoadNo;
            }

            public Object getF_EngineNum() {
                return F_EngineNum;
            }

            public String getF_RoadTransValidateDate() {
                return F_RoadTransValidateDate;
            }

            public String getF_DrivingLicenseNo() {
                return F_DrivingLicenseNo;
            }

            public String getF_DrivingLicenseValidateDate() {
                return F_DrivingLicenseValidateDate;
            }

            public Object getF_LoadingPort() {
                return F_LoadingPort;
            }

            public Object getF_OfvalidityTime() {
                return F_OfvalidityTime;
            }

            public Object getF_WarehouseNum() {
                return F_WarehouseNum;
            }

            public Object getF_LoadingProduct() {
                return F_LoadingProduct;
            }

            /**
             * Returns 0 when never set.
             */
            public int getF_EmissionStandard() {
                return F_EmissionStandard;
            }

            /**
             * Returns 0.0 when never set, so zero cannot mark "absent" here.
             */
            public double getF_CurbWeight() {
                return F_CurbWeight;
            }

            public Object getF_RatedLoad() {
                return F_RatedLoad;
            }

            public Object getF_RatedRise() {
                return F_RatedRise;
            }

            public Object getF_NetWeight() {
                return F_NetWeight;
            }

            /**
             * Like the curb weight, returns 0.0 when unset; nothing relates it to F_CurbWeight or
             * F_NetWeight.
             */
            public double getF_Weight() {
                return F_Weight;
            }

            public int getF_AuditStatus() {
                return F_AuditStatus;
            }

            public String getF_CompanyName() {
                return F_CompanyName;
            }

            public String getF_TransCompanyNo() {
                return F_TransCompanyNo;
            }

            public Object getF_ZLJCHGNo() {
                return F_ZLJCHGNo;
            }

            public Object getF_CWJNo() {
                return F_CWJNo;
            }

            public Object getF_Level() {
                return F_Level;
            }

            public Object getF_Extend1() {
                return F_Extend1;
            }

            public Object getF_Extend2() {
                return F_Extend2;
            }

            public Object getF_Extend3() {
                return F_Extend3;
            }

            public Object getF_Extend4() {
                return F_Extend4;
            }

            public Object getF_Extend5() {
                return F_Extend5;
            }

            public String getF_RoadTransImgUrl() {
                return F_RoadTransImgUrl;
            }

            public Object getF_RoadTransImgBase64On() {
                return F_RoadTransImgBase64On;
            }

            public Object getF_RoadTransImgBase64Off() {
                return F_RoadTransImgBase64Off;
            }

            public Object getF_AuditRemark() {
                return F_AuditRemark;
            }

            public Object getF_SpecialEquipmentImgUrl() {
                return F_SpecialEquipmentImgUrl;
            }

            public Object getF_SurveyReportImgUrl() {
                return F_SurveyReportImgUrl;
            }

            public Object getF_AuditUser() {
                return F_AuditUser;
            }

            public Object getF_AuditTime() {
                return F_AuditTime;
            }

            public String getF_Id() {
                return F_Id;
            }

            public String getF_RoadTransImgUrl2() {
                return F_RoadTransImgUrl2;
            }

            public String getF_DriveringImgUrl1() {
                return F_DriveringImgUrl1;
            }

            public String getF_DriveringImgUrl2() {
                return F_DriveringImgUrl2;
            }

            public Object getF_DriveringImgBase64On() {
                return F_DriveringImgBase64On;
            }

            public Object getF_DriveringImgBase64Off() {
                return F_DriveringImgBase64Off;
            }

            public Object getF_SurveyReportImgUrl2() {
                return F_SurveyReportImgUrl2;
            }

            public String getF_UpdateTime() {
                return F_UpdateTime;
            }

            public String getF_UpdateUser() {
                return F_UpdateUser;
            }

            public String getF_TelNo() {
                return F_TelNo;
            }

            /**
             * Boolean getter uses the is prefix, so a property-name lookup sees it under that
             * name.
             */
            public boolean isF_DeleteMark() {
                return F_DeleteMark;
            }

            /**
             * Each setter assigns its argument with no checks, so null is accepted for String and
             * Object fields and any number, including negatives, for primitives.
             */
            public void setF_BrandNo(Object F_BrandNo) {
                this.F_BrandNo = F_BrandNo;
            }

            public void setF_No(String F_No) {
                this.F_No = F_No;
            }

            public void setF_CardNo(Object F_CardNo) {
                this.F_CardNo = F_CardNo;
            }

            public void setF_CanNo(String F_CanNo) {
                this.F_CanNo = F_CanNo;
            }

            public void setF_RoadNo(String F_RoadNo) {
                this.F_RoadNo = F_RoadNo;
            }

            public void setF_EngineNum(Object F_EngineNum) {
                this.F_EngineNum = F_EngineNum;
            }

            public void setF_RoadTransValidateDate(String F_RoadTransValidateDate) {
                this.F_RoadTransValidateDate = F_RoadTransValidateDate;
            }

            public void setF_DrivingLicenseNo(String F_DrivingLicenseNo) {
                this.F_DrivingLicenseNo = F_DrivingLicenseNo;
            }

            public void setF_DrivingLicenseValidateDate(String F_DrivingLicenseValidateDate) {
                this.F_DrivingLicenseValidateDate = F_DrivingLicenseValidateDate;
            }

            public void setF_LoadingPort(Object F_LoadingPort) {
                this.F_LoadingPort = F_LoadingPort;
            }

            public void setF_OfvalidityTime(Object F_OfvalidityTime) {
                this.F_OfvalidityTime = F_OfvalidityTime;
            }

            public void setF_WarehouseNum(Object F_WarehouseNum) {
                this.F_WarehouseNum = F_WarehouseNum;
            }

            public void setF_LoadingProduct(Object F_LoadingProduct) {
                this.F_LoadingProduct = F_LoadingProduct;
            }

            public void setF_EmissionStandard(int F_EmissionStandard) {
                this.F_EmissionStandard = F_EmissionStandard;
            }

            /**
             * Accepts any double, including NaN or a negative value, and stores it unchanged.
             */
            public void setF_CurbWeight(double F_CurbWeight) {
                this.F_CurbWeight = F_CurbWeight;
            }

            public void setF_RatedLoad(Object F_RatedLoad) {
                this.F_RatedLoad = F_RatedLoad;
            }

            public void setF_RatedRise(Object F_RatedRise) {
                this.F_RatedRise = F_RatedRise;
            }

            public void setF_NetWeight(Object F_NetWeight) {
                this.F_NetWeight = F_NetWeight;
            }

            public void setF_Weight(double F_Weight) {
                this.F_Weight = F_Weight;
            }

            public void setF_AuditStatus(int F_AuditStatus) {
                this.F_AuditStatus = F_AuditStatus;
            }

            public void setF_CompanyName(String F_CompanyName) {
                this.F_CompanyName = F_CompanyName;
            }

            public void setF_TransCompanyNo(String F_TransCompanyNo) {
                this.F_TransCompanyNo = F_TransCompanyNo;
            }

            public void setF_ZLJCHGNo(Object F_ZLJCHGNo) {
                this.F_ZLJCHGNo = F_ZLJCHGNo;
            }

            public void setF_CWJNo(Object F_CWJNo) {
                this.F_CWJNo = F_CWJNo;
            }

            public void setF_Level(Object F_Level) {
                this.F_Level = F_Level;
            }

            public void setF_Extend1(Object F_Extend1) {
                this.F_Extend1 = F_Extend1;
            }

            public void setF_Extend2(Object F_Extend2) {
                this.F_Extend2 = F_Extend2;
            }

            public void setF_Extend3(Object F_Extend3) {
                this.F_Extend3 = F_Extend3;
            }

            public void setF_Extend4(Object F_Extend4) {
                this.F_Extend4 = F_Extend4;
            }

            public void setF_Extend5(Object F_Extend5) {
                this.F_Extend5 = F_Extend5;
            }

            public void setF_RoadTransImgUrl(String F_RoadTransImgUrl) {
                this.F_RoadTransImgUrl = F_RoadTransImgUrl;
            }

            public void setF_RoadTransImgBase64On(Object F_RoadTransImgBase64On) {
                this.F_RoadTransImgBase64On = F_RoadTransImgBase64On;
            }

            public void setF_RoadTransImgBase64Off(Object F_RoadTransImgBase64Off) {
                this.F_RoadTransImgBase64Off = F_RoadTransImgBase64Off;
            }

            public void setF_AuditRemark(Object F_AuditRemark) {
                this.F_AuditRemark = F_AuditRemark;
            }

            public void setF_SpecialEquipmentImgUrl(Object F_SpecialEquipmentImgUrl) {
                this.F_SpecialEquipmentImgUrl = F_SpecialEquipmentImgUrl;
            }

            public void setF_SurveyReportImgUrl(Object F_SurveyReportImgUrl) {
                this.F_SurveyReportImgUrl = F_SurveyReportImgUrl;
            }

            public void setF_AuditUser(Object F_AuditUser) {
                this.F_AuditUser = F_AuditUser;
            }

            public void setF_AuditTime(Object F_AuditTime) {
                this.F_AuditTime = F_AuditTime;
            }

            public void setF_Id(String F_Id) {
                this.F_Id = F_Id;
            }

            public void setF_RoadTransImgUrl2(String F_RoadTransImgUrl2) {
                this.F_RoadTransImgUrl2 = F_RoadTransImgUrl2;
            }

            public void setF_DriveringImgUrl1(String F_DriveringImgUrl1) {
                this.F_DriveringImgUrl1 = F_DriveringImgUrl1;
            }

            public void setF_DriveringImgUrl2(String F_DriveringImgUrl2) {
                this.F_DriveringImgUrl2 = F_DriveringImgUrl2;
            }

            public void setF_DriveringImgBase64On(Object F_DriveringImgBase64On) {
                this.F_DriveringImgBase64On = F_DriveringImgBase64On;
            }

            public void setF_DriveringImgBase64Off(Object F_DriveringImgBase64Off) {
                this.F_DriveringImgBase64Off = F_DriveringImgBase64Off;
            }

            public void setF_SurveyReportImgUrl2(Object F_SurveyReportImgUrl2) {
                this.F_SurveyReportImgUrl2 = F_SurveyReportImgUrl2;
            }

            public void setF_UpdateTime(String F_UpdateTime) {
                this.F_UpdateTime = F_UpdateTime;
            }

            public void setF_UpdateUser(String F_UpdateUser) {
                this.F_UpdateUser = F_UpdateUser;
            }

            public void setF_TelNo(String F_TelNo) {
                this.F_TelNo = F_TelNo;
            }

            /**
             * Last setter; like the others, it overwrites the previous value with no record of the
             * change.
             */
            public void setF_DeleteMark(boolean F_DeleteMark) {
                this.F_DeleteMark = F_DeleteMark;
            }
        }
    }
}
