/*
 * Models one company's certification reply: an envelope with state and message, and a DataBean
 * with the company's identity, tax, contact, address and bank fields, several picture lists and
 * the qualifications bound to it. Values are plain strings, booleans and lists, read through
 * getters. Only the qualification entries and their pictures have setters, so those alone can
 * change after the reply is read. TescoMemberBean also uses BindQualificationsBean, so a change to
 * its fields affects both replies.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** One company (GetCompanyInfo): its certification fields, pictures, state and bound qualifications. */
public class ComMemberInfo {
    /**
     * Defaults to false, so an unfilled envelope reads as failed.
     */
    private boolean state;
    private String message;
    /**
     * Null when the reply carries no company.
     */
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
        private String Id;
        private String Name;
        private String Code;
        /**
         * SaveType and State are free text; this class neither checks nor maps their values.
         */
        private String SaveType;
        private String State;
        private String DefaultSalesman;
        private String BusinessLicense;
        private String DutyParagraph;
        private String ContactCardId;
        private String ContactsEmail;
        private String ContactsName;
        private String Adress;
        private String JuridicalPerson;
        private String Phone;
        private String Account;
        private String Bank;
        private String AccountBank;
        /**
         * The region and bank-region fields are plain strings with no lookup here. MemberInfoBean,
         * by contrast, carries a separate ProvinceName beside its Province.
         */
        private String Province;
        private String City;
        private String Area;
        private String BankProvince;
        private String BankCity;
        /**
         * A primitive boolean, so a missing key reads as false.
         */
        private boolean OnlyBusinessLicense;
        /**
         * BusinessLicenseTime and DangerWHPDate are raw text; nothing here parses them.
         */
        private String BusinessLicenseTime;
        private String DangerWHPDate;
        /**
         * Each picture list and the qualification list is null, not empty, when its key is absent,
         * so callers must check for null before iterating.
         */
        private List<PicBean> BusinessLicensePic;
        private List<PicBean> BankPic;
        private List<PicBean> NewBankPic;
        private List<PicBean> ContactsIDPic;
        private List<PicBean> RetailPic;
        private List<BindQualificationsBean> BindQualifications;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getCode() {
            return Code;
        }

        public String getSaveType() {
            return SaveType;
        }

        public String getState() {
            return State;
        }

        public String getDefaultSalesman() {
            return DefaultSalesman;
        }

        public String getBusinessLicense() {
            return BusinessLicense;
        }

        public String getDutyParagraph() {
            return DutyParagraph;
        }

        public String getContactCardId() {
            return ContactCardId;
        }

        public String getContactsEmail() {
            return ContactsEmail;
        }

        public String getContactsName() {
            return ContactsName;
        }

        public String getAdress() {
            return Adress;
        }

        public String getJuridicalPerson() {
            return JuridicalPerson;
        }

        public String getPhone() {
            return Phone;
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

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }

        public String getArea() {
            return Area;
        }

        public String getBankProvince() {
            return BankProvince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public boolean isOnlyBusinessLicense() {
            return OnlyBusinessLicense;
        }

        public String getBusinessLicenseTime() {
            return BusinessLicenseTime;
        }

        public String getDangerWHPDate() {
            return DangerWHPDate;
        }

        public List<PicBean> getBusinessLicensePic() {
            return BusinessLicensePic;
        }

        public List<PicBean> getBankPic() {
            return BankPic;
        }

        public List<PicBean> getNewBankPic() {
            return NewBankPic;
        }

        public List<PicBean> getContactsIDPic() {
            return ContactsIDPic;
        }

        public List<PicBean> getRetailPic() {
            return RetailPic;
        }

        public List<BindQualificationsBean> getBindQualifications() {
            return BindQualifications;
        }

        /** A picture entry: the stored file name. */
        public static class PicBean {
            /**
             * Unlike TescoMemberBean.PicBean, this PicBean does not implement Serializable, so it
             * cannot travel inside a serialized object.
             */
            private String Url;

            public String getUrl() {
                return Url;
            }
        }

        /**
         * Serializable, so a qualification and its PictureBean can pass whole through Java
         * serialization. Every field it holds must stay Serializable, or writing it throws
         * NotSerializableException.
         */
        public static class BindQualificationsBean implements java.io.Serializable {
            private String Id;
            private String Name;
            private String CeName;
            private String ExpirationTime;
            private String State;
            private PictureBean Picture;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getCeName() {
                return CeName;
            }

            public String getExpirationTime() {
                return ExpirationTime;
            }

            /**
             * Stores the text exactly as given, with no format or null check.
             */
            public void setExpirationTime(String expirationTime) {
                ExpirationTime = expirationTime;
            }

            public String getState() {
                return State;
            }

            public PictureBean getPicture() {
                return Picture;
            }

            /**
             * Replaces the whole PictureBean; passing null clears it.
             */
            public void setPicture(PictureBean picture) {
                Picture = picture;
            }

            /**
             * Must stay Serializable, because BindQualificationsBean holds it in a field and
             * serializes it along with itself.
             */
            public static class PictureBean implements java.io.Serializable {
                private String Id;
                private String Url;

                /**
                 * Id can be set but has no getter in this class; only Url can be read back.
                 */
                public void setId(String id) {
                    Id = id;
                }

                public String getUrl() {
                    return Url;
                }

                /**
                 * Accepts any string, unchecked.
                 */
                public void setUrl(String url) {
                    Url = url;
                }
            }
        }
    }
}
