/*
 * Carries a reply that lists bank account entries. Each DataBean holds bank, holder, card, region,
 * contact and creation fields, plus a flag marking the default entry. Unlike its siblings, this
 * envelope types message as String, so only text fits there, while the other replies accept any
 * value as Object. Data moves only through direct getters and setters that keep the references
 * they are given, and nothing here validates card numbers, codes or ids.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class RanksListBean {


    private int code;
    private boolean state;
    /**
     * Typed as String rather than Object, so callers can use it as text directly, but a message
     * that is not text cannot be held by this field.
     */
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * AccountBankCode and BankCode, like AccountBankName and BankName, are separate fields
         * with no link between them. Setting one never updates the other.
         */
        private String AccountBankCode;
        private String AccountBankName;
        private String AccountHolderName;
        /**
         * The card number and the phone fields are Strings. This keeps leading zeros and long
         * digit runs that a numeric type would drop or overflow, such as a sixteen-digit number,
         * which exceeds the int range.
         */
        private String BankCardNum;
        private String BankCode;
        private String BankName;
        private String CityId;
        private String CityName;
        private String ContactCardNumber;
        private String CreateBy;
        private String CreateTime;
        private String CustomId;
        private String CustomName;
        private String Id;
        /**
         * A primitive boolean, so an absent value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean IsDefault;
        /**
         * Under a name-based mapper, PhoneNumer must match the source key character for character.
         * Renaming it would leave the field unfilled.
         */
        private String PhoneNumer;
        private String ProvinceId;
        private String ProvinceName;
        /**
         * Typed as Object, so whatever value arrives is held untyped, and a null is kept as null.
         */
        private Object VCode;

        public String getAccountBankCode() {
            return AccountBankCode;
        }

        public String getAccountBankName() {
            return AccountBankName;
        }

        public String getAccountHolderName() {
            return AccountHolderName;
        }

        public String getBankCardNum() {
            return BankCardNum;
        }

        public String getBankCode() {
            return BankCode;
        }

        public String getBankName() {
            return BankName;
        }

        public String getCityId() {
            return CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public String getContactCardNumber() {
            return ContactCardNumber;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCustomId() {
            return CustomId;
        }

        public String getCustomName() {
            return CustomName;
        }

        public String getId() {
            return Id;
        }

        /**
         * The getter is named isIsDefault because the boolean field itself is IsDefault. JavaBeans
         * introspection derives the property name "isDefault" from it.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }

        public String getPhoneNumer() {
            return PhoneNumer;
        }

        public String getProvinceId() {
            return ProvinceId;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public Object getVCode() {
            return VCode;
        }

        /**
         * Each parameter has the same name as its field, so "this." is what directs the assignment
         * to the field. Without it, the parameter would be assigned to itself and the field would
         * stay unchanged.
         */
        public void setAccountBankCode(String AccountBankCode) {
            this.AccountBankCode = AccountBankCode;
        }

        public void setAccountBankName(String AccountBankName) {
            this.AccountBankName = AccountBankName;
        }

        public void setAccountHolderName(String AccountHolderName) {
            this.AccountHolderName = AccountHolderName;
        }

        public void setBankCardNum(String BankCardNum) {
            this.BankCardNum = BankCardNum;
        }

        public void setBankCode(String BankCode) {
            this.BankCode = BankCode;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public void setCityId(String CityId) {
            this.CityId = CityId;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public void setContactCardNumber(String ContactCardNumber) {
            this.ContactCardNumber = ContactCardNumber;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
        }

        public void setCustomName(String CustomName) {
            this.CustomName = CustomName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public void setPhoneNumer(String PhoneNumer) {
            this.PhoneNumer = PhoneNumer;
        }

        public void setProvinceId(String ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public void setVCode(Object VCode) {
            this.VCode = VCode;
        }
    }
}
