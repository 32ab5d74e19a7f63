/*
 * Holds one detailed record as a wrapper with a numeric code, a String message and a success flag
 * around a single DataBean. Unlike TractorListBean, there is no paging and no list: data is one
 * object or null. The DataBean stores licence codes, validity dates, weight, pressure and volume
 * limits, image URLs and Base64 strings, and audit fields. Every accessor stores or returns the
 * value unchanged, with no checks or derived values.
 */
package com.sylaza.oilbuy.mine.bean;

/**
 * No equals or hashCode override, so equality is by identity. Code reads 0, state reads false, and
 * data and message read null until set.
 */
public class TrailerDetailBean {

    private int code;
    private DataBean data;
    /**
     * A String here, where TractorListBean uses Object for the same field.
     */
    private String message;
    private boolean state;

    public int getCode() {
        return code;
    }

    /**
     * Null until setData runs, so callers must check it before reading any record field.
     */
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
     * Single record with fields in alphabetical order. Its double, int and boolean fields default
     * to 0.0, 0 and false, so those defaults cannot be told apart from explicit zero or false
     * values.
     */
    public static class DataBean {

        /**
         * Not checked against F_CurbWeight: a curb weight of 12.5 with an allowed maximum of 10.0
         * is stored as is.
         */
        private double F_AllowMaxWeight;
        private String F_AllowProduct;
        /**
         * Object-typed, so callers must check the runtime type before casting.
         */
        private Object F_AuditRemark;
        private int F_AuditStatus;
        private Object F_AuditTime;
        private Object F_AuditUser;
        private String F_CanNo;
        private double F_CurbWeight;
        /**
         * A true value does not stop the record from being returned; nothing here filters on it.
         */
        private boolean F_DeleteMark;
        /**
         * Base64 image fields here are Strings, while TractorListBean types its same-named fields
         * as Object.
         */
        private String F_DriveringImgBase64Off;
        private String F_DriveringImgBase64On;
        private String F_DriveringImgUrl1;
        private String F_DriveringImgUrl2;
        private String F_DrivingLicenseValidateDate;
        private Object F_Extend1;
        private Object F_Extend2;
        private Object F_Extend3;
        private Object F_Extend4;
        private Object F_Extend5;
        private String F_Id;
        private String F_LPGLicenseCode;
        /**
         * Pressure and volume limits are plain doubles with no unit or range enforced; any value,
         * including 0.0 or negative, is kept.
         */
        private double F_MaxPressure;
        private double F_MaxVolume;
        /**
         * Date fields are raw strings with no parsing, so a malformed date is stored without error
         * and string ordering is only by characters.
         */
        private String F_ReplaceVerifyDate;
        private String F_RoadTransCode;
        private String F_RoadTransImgBase64Off;
        private String F_RoadTransImgBase64On;
        private String F_RoadTransImgUrl;
        private String F_RoadTransImgUrl2;
        private String F_RoadTransValidateDate;
        /**
         * The only Base64 field without an On/Off pair.
         */
        private String F_SpecialEquipmentImgBase64;
        private String F_SpecialEquipmentImgUrl;
        private String F_SurveyReportCode;
        private String F_SurveyReportImgBase64Off;
        private String F_SurveyReportImgBase64On;
        private String F_SurveyReportImgUrl;
        private String F_SurveyReportImgUrl2;
        private String F_TelNo;
        private String F_UpdateTime;
        private String F_UpdateUser;
        /**
         * Another raw date string, kept apart from the licence and road transport dates with no
         * ordering enforced among them.
         */
        private String F_ValidateDate;

        /**
         * Getters return fields unchanged; primitive ones never return null.
         */
        public double getF_AllowMaxWeight() {
            return F_AllowMaxWeight;
        }

        public String getF_AllowProduct() {
            return F_AllowProduct;
        }

        public Object getF_AuditRemark() {
            return F_AuditRemark;
        }

        /**
         * Returns 0 when never set; no meaning is attached to the number in this class.
         */
        public int getF_AuditStatus() {
            return F_AuditStatus;
        }

        public Object getF_AuditTime() {
            return F_AuditTime;
        }

        public Object getF_AuditUser() {
            return F_AuditUser;
        }

        public String getF_CanNo() {
            return F_CanNo;
        }

        public double getF_CurbWeight() {
            return F_CurbWeight;
        }

        public String getF_DriveringImgBase64Off() {
            return F_DriveringImgBase64Off;
        }

        public String getF_DriveringImgBase64On() {
            return F_DriveringImgBase64On;
        }

        public String getF_DriveringImgUrl1() {
            return F_DriveringImgUrl1;
        }

        public String getF_DriveringImgUrl2() {
            return F_DriveringImgUrl2;
        }

        public String getF_DrivingLicenseValidateDate() {
            return F_DrivingLicenseValidateDate;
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

        public String getF_Id() {
            return F_Id;
        }

        public String getF_LPGLicenseCode() {
            return F_LPGLicenseCode;
        }

        public double getF_MaxPressure() {
            return F_MaxPressure;
        }

        /**
         * Returns 0.0 when unset, the same as an explicit zero.
         */
        public double getF_MaxVolume() {
            return F_MaxVolume;
        }

        public String getF_ReplaceVerifyDate() {
            return F_ReplaceVerifyDate;
        }

        public String getF_RoadTransCode() {
            return F_RoadTransCode;
        }

        public String getF_RoadTransImgBase64Off() {
            return F_RoadTransImgBase64Off;
        }

        public String getF_RoadTransImgBase64On() {
            return F_RoadTransImgBase64On;
        }

        public String getF_RoadTransImgUrl() {
            return F_RoadTransImgUrl;
        }

        public String getF_RoadTransImgUrl2() {
            return F_RoadTransImgUrl2;
        }

        public String getF_RoadTransValidateDate() {
            return F_RoadTransValidateDate;
        }

        public String getF_SpecialEquipmentImgBase64() {
            return F_SpecialEquipmentImgBase64;
        }

        public String getF_SpecialEquipmentImgUrl() {
            return F_SpecialEquipmentImgUrl;
        }

        public String getF_SurveyReportCode() {
            return F_SurveyReportCode;
        }

        public String getF_SurveyReportImgBase64Off() {
            return F_SurveyReportImgBase64Off;
        }

        public String getF_SurveyReportImgBase64On() {
            return F_SurveyReportImgBase64On;
        }

        public String getF_SurveyReportImgUrl() {
            return F_SurveyReportImgUrl;
        }

        public String getF_SurveyReportImgUrl2() {
            return F_SurveyReportImgUrl2;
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

        public String getF_ValidateDate() {
            return F_ValidateDate;
        }

        /**
         * Boolean getter with the is prefix, matching TractorListBean's record class.
         */
        public boolean isF_DeleteMark() {
            return F_DeleteMark;
        }

        /**
         * Setters assign without validation, so null Strings and out-of-range numbers are
         * accepted.
         */
        public void setF_AllowMaxWeight(double F_AllowMaxWeight) {
            this.F_AllowMaxWeight = F_AllowMaxWeight;
        }

        public void setF_AllowProduct(String F_AllowProduct) {
            this.F_AllowProduct = F_AllowProduct;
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

        public void setF_CanNo(String F_CanNo) {
            this.F_CanNo = F_CanNo;
        }

        public void setF_CurbWeight(double F_CurbWeight) {
            this.F_CurbWeight = F_CurbWeight;
        }

        public void setF_DeleteMark(boolean F_DeleteMark) {
            this.F_DeleteMark = F_DeleteMark;
        }

        public void setF_DriveringImgBase64Off(String F_DriveringImgBase64Off) {
            this.F_DriveringImgBase64Off = F_DriveringImgBase64Off;
        }

        public void setF_DriveringImgBase64On(String F_DriveringImgBase64On) {
            this.F_DriveringImgBase64On = F_DriveringImgBase64On;
        }

        public void setF_DriveringImgUrl1(String F_DriveringImgUrl1) {
            this.F_DriveringImgUrl1 = F_DriveringImgUrl1;
        }

        public void setF_DriveringImgUrl2(String F_DriveringImgUrl2) {
            this.F_DriveringImgUrl2 = F_DriveringImgUrl2;
        }

        public void setF_DrivingLicenseValidateDate(String F_DrivingLicenseValidateDate) {
            this.F_DrivingLicenseValidateDate = F_DrivingLicenseValidateDate;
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

        public void setF_Id(String F_Id) {
            this.F_Id = F_Id;
        }

        public void setF_LPGLicenseCode(String F_LPGLicenseCode) {
            this.F_LPGLicenseCode = F_LPGLicenseCode;
        }

        /**
         * Accepts any double, including NaN, and stores it as given.
         */
        public void setF_MaxPressure(double F_MaxPressure) {
            this.F_MaxPressure = F_MaxPressure;
        }

        public void setF_MaxVolume(double F_MaxVolume) {
            this.F_MaxVolume = F_MaxVolume;
        }

        public void setF_ReplaceVerifyDate(String F_ReplaceVerifyDate) {
            this.F_ReplaceVerifyDate = F_ReplaceVerifyDate;
        }

        public void setF_RoadTransCode(String F_RoadTransCode) {
            this.F_RoadTransCode = F_RoadTransCode;
        }

        public void setF_RoadTransImgBase64Off(String F_RoadTransImgBase64Off) {
            this.F_RoadTransImgBase64Off = F_RoadTransImgBase64Off;
        }

        public void setF_RoadTransImgBase64On(String F_RoadTransImgBase64On) {
            this.F_RoadTransImgBase64On = F_RoadTransImgBase64On;
        }

        public void setF_RoadTransImgUrl(String F_RoadTransImgUrl) {
            this.F_RoadTransImgUrl = F_RoadTransImgUrl;
        }

        public void setF_RoadTransImgUrl2(String F_RoadTransImgUrl2) {
            this.F_RoadTransImgUrl2 = F_RoadTransImgUrl2;
        }

        public void setF_RoadTransValidateDate(String F_RoadTransValidateDate) {
            this.F_RoadTransValidateDate = F_RoadTransValidateDate;
        }

        public void setF_SpecialEquipmentImgBase64(String F_SpecialEquipmentImgBase64) {
            this.F_SpecialEquipmentImgBase64 = F_SpecialEquipmentImgBase64;
        }

        public void setF_SpecialEquipmentImgUrl(String F_SpecialEquipmentImgUrl) {
            this.F_SpecialEquipmentImgUrl = F_SpecialEquipmentImgUrl;
        }

        public void setF_SurveyReportCode(String F_SurveyReportCode) {
            this.F_SurveyReportCode = F_SurveyReportCode;
        }

        public void setF_SurveyReportImgBase64Off(String F_SurveyReportImgBase64Off) {
            this.F_SurveyReportImgBase64Off = F_SurveyReportImgBase64Off;
        }

        public void setF_SurveyReportImgBase64On(String F_SurveyReportImgBase64On) {
            this.F_SurveyReportImgBase64On = F_SurveyReportImgBase64On;
        }

        public void setF_SurveyReportImgUrl(String F_SurveyReportImgUrl) {
            this.F_SurveyReportImgUrl = F_SurveyReportImgUrl;
        }

        public void setF_SurveyReportImgUrl2(String F_SurveyReportImgUrl2) {
            this.F_SurveyReportImgUrl2 = F_SurveyReportImgUrl2;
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

        /**
         * Last setter; it overwrites the earlier value without any checks.
         */
        public void setF_ValidateDate(String F_ValidateDate) {
            this.F_ValidateDate = F_ValidateDate;
        }
    }
}
