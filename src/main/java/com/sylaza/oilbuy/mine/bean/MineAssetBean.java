/*
 * Plain data holder for an asset response: an envelope with an integer State, an untyped Message
 * and Token, and a DataBean payload with card and company figures plus a list of per-company
 * entries. Gson fills it by field reflection, so each field name, or the SerializedName on Data,
 * must match its JSON key exactly. The accessors only read and write fields and compute nothing.
 */
package com.sylaza.oilbuy.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MineAssetBean {

    /**
     * Gson reads this from either a "Data" or a "data" key and writes it back as "Data".
     */
    @com.google.gson.annotations.SerializedName(value = "Data", alternate = "data") private DataBean Data;
    /**
     * Message and Token are typed Object, so Gson fills them with whatever JSON shape arrives: a
     * String, a Double for any number, a Boolean, a map, a list, or null. Check the runtime type
     * before casting.
     */
    private Object Message;
    /**
     * Stays 0 when the key is missing, so a missing State cannot be told apart from an explicit 0.
     */
    private int State;
    private Object Token;


    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }


    /**
     * Totals are doubles and IsAuth is a String, so checks on IsAuth are string comparisons, not
     * boolean tests.
     */
    public static class DataBean {

        private String CardNum;
        private double customMoney;
        private String CompanyNum;
        private String IsAuth;
        /**
         * Null when the key is missing or sent as null, so null-check before iterating; an empty
         * JSON array gives an empty list instead.
         */
        private List<CompanyLstBean> companyLst;
        private double customPaymentMoney;

        public String getCardNum() {
            return CardNum;
        }

        public double getCustomMoney() {
            return customMoney;
        }

        public String getCompanyNum() {
            return CompanyNum;
        }

        public String getIsAuth() {
            return IsAuth;
        }

        public List<CompanyLstBean> getCompanyLst() {
            return companyLst;
        }

        public double getCustomPaymentMoney() {
            return customPaymentMoney;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public void setCustomMoney(double customMoney) {
            this.customMoney = customMoney;
        }

        public void setCustomPaymentMoney(double customPaymentMoney) {
            this.customPaymentMoney = customPaymentMoney;
        }

        public void setCompanyNum(String CompanyNum) {
            this.CompanyNum = CompanyNum;
        }

        public void setIsAuth(String IsAuth) {
            this.IsAuth = IsAuth;
        }

        public void setCompanyLst(List<CompanyLstBean> companyLst) {
            this.companyLst = companyLst;
        }

        /**
         * Only this nested type implements Serializable, and its fields are all primitives or
         * Strings. An entry, or a serializable list of entries, can therefore be Java-serialized,
         * while DataBean and the outer class cannot.
         */
        public static class CompanyLstBean implements Serializable{

            private String companyId;
            private double companyCreditMoney;
            private double companyPaymentMoney;
            private String companyCode;
            private String companyName;
            private String IsAuth;
            /**
             * Gson maps by field name, so these two booleans come from the keys "isCloseEye" and
             * "isYIGou", although the accessors are named isCloseEye/setCloseEye and
             * isYIGou/setYIGou.
             */
            private boolean isCloseEye;
            private boolean isYIGou;
            private double SAPMoney;

            public String getCompanyId() {
                return companyId;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public double getCompanyCreditMoney() {
                return companyCreditMoney;
            }

            public double getCompanyPaymentMoney() {
                return companyPaymentMoney;
            }

            public String getCompanyName() {
                return companyName;
            }

            public boolean isCloseEye() {
                return isCloseEye;
            }

            public String getIsAuth() {
                return IsAuth;
            }

            public double getSAPMoney() {
                return SAPMoney;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setSAPMoney(double SAPMoney) {
                this.SAPMoney = SAPMoney;
            }

            public void setCloseEye(boolean closeEye) {
                isCloseEye = closeEye;
            }

            public boolean isYIGou() {
                return isYIGou;
            }

            public void setYIGou(boolean YIGou) {
                isYIGou = YIGou;
            }

            public void setCompanyCreditMoney(double companyCreditMoney) {
                this.companyCreditMoney = companyCreditMoney;
            }

            public void setCompanyPaymentMoney(double companyPaymentMoney) {
                this.companyPaymentMoney = companyPaymentMoney;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }


            public void setIsAuth(String IsAuth) {
                this.IsAuth = IsAuth;
            }
        }
    }
}
