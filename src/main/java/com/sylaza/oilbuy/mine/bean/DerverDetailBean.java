/*
 * Holds one driver form reply: an envelope, and a DataBean with identity, license, qualification
 * and contact fields plus three photos. Each photo is given both as a url and as Base64 text.
 * Everything is read-only, and nothing here keeps the two forms of a photo in step.
 */
package com.sylaza.oilbuy.mine.bean;

/** A driver's (or escort's) form (GetFormJson), with each photo's url and Base64. */
public class DerverDetailBean {
    /**
     * Defaults to false.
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
        private String F_IDNo;
        private String F_Name;
        private String F_DrivingLicenseNo;
        /**
         * Both dates are kept as text, not parsed.
         */
        private String F_DriveCardTime;
        private String F_CYZGNo;
        private String F_MountGuardTime;
        private String F_Tel;
        /**
         * Each photo arrives as a separate url string and Base64 string, and either can be null;
         * nothing here decodes the Base64.
         */
        private String F_DriverImgUrl;
        private String F_DriverImgBase64;
        private String F_IDImgUrl;
        private String F_IDImgBase64;
        /**
         * The third url and Base64 pair, read the same way as the other two.
         */
        private String F_ImgUrl;
        private String F_ImgBase64;

        public String getF_Id() {
            return F_Id;
        }

        public String getF_IDNo() {
            return F_IDNo;
        }

        public String getF_Name() {
            return F_Name;
        }

        public String getF_DrivingLicenseNo() {
            return F_DrivingLicenseNo;
        }

        public String getF_DriveCardTime() {
            return F_DriveCardTime;
        }

        public String getF_CYZGNo() {
            return F_CYZGNo;
        }

        public String getF_MountGuardTime() {
            return F_MountGuardTime;
        }

        public String getF_Tel() {
            return F_Tel;
        }

        public String getF_DriverImgUrl() {
            return F_DriverImgUrl;
        }

        public String getF_DriverImgBase64() {
            return F_DriverImgBase64;
        }

        public String getF_IDImgUrl() {
            return F_IDImgUrl;
        }

        public String getF_IDImgBase64() {
            return F_IDImgBase64;
        }

        public String getF_ImgUrl() {
            return F_ImgUrl;
        }

        public String getF_ImgBase64() {
            return F_ImgBase64;
        }
    }
}
