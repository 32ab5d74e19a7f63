/*
 * Holds a reply whose data is a plain list of account records at the top level, with no paging
 * envelope, beside a code, a String message and a boolean state. Of the 14 record fields only
 * Account, AccountBank, Bank and EnterpriseId are String; the other ten are Object, so most values
 * need a type check before use. Nothing is validated or converted.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class TransferCardBean {

    /**
     * code and state are independent; neither is derived from the other or from data.
     */
    private int code;
    private String message;
    private boolean state;
    /**
     * Null until set and possibly empty; the getter returns this same list, so changes through it
     * alter the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String Account;
        private String AccountBank;
        /**
         * The accessors use this exact spelling, getAccounSubject and setAccounSubject; renaming
         * the field alone leaves their bodies naming a field that no longer exists, and the class
         * stops compiling.
         */
        private Object AccounSubject;
        private Object AccountName;
        private String Bank;
        private Object CIS;
        /**
         * CreateTime and UpdateTime are Object, not parsed dates, and may hold whatever the setter
         * was given.
         */
        private Object CreateTime;
        /**
         * Id is Object while EnterpriseId is String, so comparing the two needs a conversion
         * first.
         */
        private Object Id;
        private String EnterpriseId;
        private Object UpdateTime;
        /**
         * BankID, ProvinceId, CityId and BankNo are Object and may hold numbers or strings alike;
         * callers must check the type before casting.
         */
        private Object BankID;
        private Object ProvinceId;
        private Object CityId;
        private Object BankNo;

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        public String getAccountBank() {
            return AccountBank;
        }

        public void setAccountBank(String AccountBank) {
            this.AccountBank = AccountBank;
        }

        public Object getAccounSubject() {
            return AccounSubject;
        }

        public void setAccounSubject(Object AccounSubject) {
            this.AccounSubject = AccounSubject;
        }

        public Object getAccountName() {
            return AccountName;
        }

        public void setAccountName(Object AccountName) {
            this.AccountName = AccountName;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public Object getCIS() {
            return CIS;
        }

        public void setCIS(Object CIS) {
            this.CIS = CIS;
        }

        public Object getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getId() {
            return Id;
        }

        public void setId(Object Id) {
            this.Id = Id;
        }

        public String getEnterpriseId() {
            return EnterpriseId;
        }

        public void setEnterpriseId(String EnterpriseId) {
            this.EnterpriseId = EnterpriseId;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getBankID() {
            return BankID;
        }

        public void setBankID(Object BankID) {
            this.BankID = BankID;
        }

        public Object getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(Object ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public Object getCityId() {
            return CityId;
        }

        public void setCityId(Object CityId) {
            this.CityId = CityId;
        }

        public Object getBankNo() {
            return BankNo;
        }

        public void setBankNo(Object BankNo) {
            this.BankNo = BankNo;
        }
    }

}
