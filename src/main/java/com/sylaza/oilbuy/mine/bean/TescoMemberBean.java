/*
 * Holds the user's channel-member reply: an envelope, and a DataBean with contact, card, region,
 * salesman and bank fields, a state, two picture lists and the bound qualifications. DataBean and
 * its PicBean are Serializable, and the qualification list reuses ComMemberInfo's Serializable
 * BindQualificationsBean. Only ProvinceName can be changed after reading.
 */
package com.sylaza.oilbuy.mine.bean;

import java.io.Serializable;
import java.util.List;

/** The user's channel-member data (GetCustomAuthInfo). */
public class TescoMemberBean {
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

    /**
     * Every field must stay Serializable (the strings, the lists, PicBean and
     * BindQualificationsBean), or writing this object throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String Id;
        private String ContactsName;
        private String ContactCardNumber;
        private String Province;
        /**
         * Kept separate from Province; setProvinceName writes only the name.
         */
        private String ProvinceName;
        private String City;
        private String Area;
        private String DefaultSalesman;
        private String Account;
        private String Bank;
        private String AccountBank;
        private String BankProvince;
        private String BankCity;
        private String State;
        /**
         * Both picture lists are null, not empty, when their keys are absent.
         */
        private List<PicBean> ObversePicLst;
        private List<PicBean> ReversePicLst;
        /**
         * The elements have their own setters for expiry and picture, so entries in this list can
         * be edited in place.
         */
        private List<ComMemberInfo.DataBean.BindQualificationsBean> BindQualifications;

        public String getId() {
            return Id;
        }

        public String getContactsName() {
            return ContactsName;
        }

        public String getContactCardNumber() {
            return ContactCardNumber;
        }

        public String getProvince() {
            return Province;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String provinceName) {
            ProvinceName = provinceName;
        }

        public String getCity() {
            return City;
        }

        public String getArea() {
            return Area;
        }

        public String getDefaultSalesman() {
            return DefaultSalesman;
        }

        public String getAccount() {
            return Account;
        }

        public String getBank() {
            return Bank;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public String getState() {
            return State;
        }

        public List<PicBean> getObversePicLst() {
            return ObversePicLst;
        }

        public List<PicBean> getReversePicLst() {
            return ReversePicLst;
        }

        public List<ComMemberInfo.DataBean.BindQualificationsBean> getBindQualifications() {
            return BindQualifications;
        }

        /**
         * Serializable, unlike ComMemberInfo's PicBean, because it is held inside the Serializable
         * DataBean.
         */
        public static class PicBean implements Serializable {
            private String Url;

            public String getUrl() {
                return Url;
            }
        }
    }
}
