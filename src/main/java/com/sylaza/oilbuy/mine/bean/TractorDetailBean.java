/*
 * Holds one tractor form reply: an envelope, and a DataBean with the vehicle numbers, the
 * transport company's number and name, license and road-transport numbers with their validity
 * dates, two weights and an emission standard. It also holds four url fields and four Base64
 * fields, listed in the order url, Base64On, second url, Base64Off. Nothing in the class ties a
 * url to a Base64 value or checks that they match.
 */
package com.sylaza.oilbuy.mine.bean;

/** A tractor's form (api/WHPTruck/GetFormJson), with each photo's url and Base64. */
public class TractorDetailBean {
    /**
     * Defaults to false, so an unfilled envelope reads as failed.
     */
    private boolean state;
    private String message;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String F_Id;
        private String F_No;
        private String F_CanNo;
        private String F_TransCompanyNo;
        private String F_CompanyName;
        private String F_DrivingLicenseNo;
        /**
         * The validity dates are text; nothing here parses them or compares them with the current
         * date.
         */
        private String F_DrivingLicenseValidateDate;
        private String F_RoadNo;
        private String F_RoadTransValidateDate;
        /**
         * The weights are doubles that default to 0.0, so a missing value reads as zero; no unit
         * is stated here.
         */
        private double F_Weight;
        private double F_CurbWeight;
        /**
         * An int with no mapping in this class; 0 when absent.
         */
        private int F_EmissionStandard;
        /**
         * The road-transport urls are named Url and Url2, while the driving ones below use Url1
         * and Url2; each getter follows its field's name exactly.
         */
        private String F_RoadTransImgUrl;
        private String F_RoadTransImgBase64On;
        private String F_RoadTransImgUrl2;
        private String F_RoadTransImgBase64Off;
        /**
         * These driving-picture fields hold text like the road-transport set, and each may be
         * null.
         */
        private String F_DriveringImgUrl1;
        private String F_DriveringImgBase64On;
        private String F_DriveringImgUrl2;
        private String F_DriveringImgBase64Off;

        public String getF_Id() {
            return F_Id;
        }

        public String getF_No() {
            return F_No;
        }

        public String getF_CanNo() {
            return F_CanNo;
        }

        public String getF_TransCompanyNo() {
            return F_TransCompanyNo;
        }

        public String getF_CompanyName() {
            return F_CompanyName;
        }

        public String getF_DrivingLicenseNo() {
            return F_DrivingLicenseNo;
        }

        public String getF_DrivingLicenseValidateDate() {
            return F_DrivingLicenseValidateDate;
        }

        public String getF_RoadNo() {
            return F_RoadNo;
        }

        public String getF_RoadTransValidateDate() {
            return F_RoadTransValidateDate;
        }

        public double getF_Weight() {
            return F_Weight;
        }

        public double getF_CurbWeight() {
            return F_CurbWeight;
        }

        public int getF_EmissionStandard() {
            return F_EmissionStandard;
        }

        public String getF_RoadTransImgUrl() {
            return F_RoadTransImgUrl;
        }

        public String getF_RoadTransImgBase64On() {
            return F_RoadTransImgBase64On;
        }

        public String getF_RoadTransImgUrl2() {
            return F_RoadTransImgUrl2;
        }

        public String getF_RoadTransImgBase64Off() {
            return F_RoadTransImgBase64Off;
        }

        public String getF_DriveringImgUrl1() {
            return F_DriveringImgUrl1;
        }

        public String getF_DriveringImgBase64On() {
            return F_DriveringImgBase64On;
        }

        public String getF_DriveringImgUrl2() {
            return F_DriveringImgUrl2;
        }

        public String getF_DriveringImgBase64Off() {
            return F_DriveringImgBase64Off;
        }
    }
}
