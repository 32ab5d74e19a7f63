/*
 * Holds a reply whose envelope uses the capitalized keys Data, Message, State and Token, with
 * State as an int. It wraps one DataBean of amounts, a company name and code, a display flag and a
 * list of unspecified elements. Through Gson's SerializedName, the Data field accepts its key in
 * either capitalization, while every other field is matched by its exact name. Amounts are stored
 * as double and returned as given, with no rounding or summing.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class SapBlanceBean {


    /**
     * Gson writes this field under "Data" and, when reading, accepts "data" as well. If both keys
     * appear in one reply, the value read last is the one kept.
     */
    @com.google.gson.annotations.SerializedName(value = "Data", alternate = "data") private DataBean Data;
    private Object Message;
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

    public static class DataBean {

        /**
         * Amounts are binary doubles, so decimal arithmetic on them can carry small errors; for
         * example, 0.1 + 0.2 evaluates to 0.30000000000000004.
         */
        private double YEG_Balance;
        private double Blance;
        private String CompanyName;
        private String Code;
        private double Freez;
        private double Credit;
        private double YEG_FreezingBalance;
        private boolean IsShowColumn;
        /**
         * The element type is a wildcard, so items can only be read as Object, and nothing but
         * null can be added through this reference.
         */
        private List<?> YEG_LockOrderDetail;

        public double getYEG_Balance() {
            return YEG_Balance;
        }

        public double getBlance() {
            return Blance;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getCode() {
            return Code;
        }

        public double getFreez() {
            return Freez;
        }

        public double getCredit() {
            return Credit;
        }

        public double getYEG_FreezingBalance() {
            return YEG_FreezingBalance;
        }

        public boolean isIsShowColumn() {
            return IsShowColumn;
        }

        public List<?> getYEG_LockOrderDetail() {
            return YEG_LockOrderDetail;
        }

        public void setYEG_Balance(double YEG_Balance) {
            this.YEG_Balance = YEG_Balance;
        }

        public void setBlance(double Blance) {
            this.Blance = Blance;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setFreez(double Freez) {
            this.Freez = Freez;
        }

        public void setCredit(double Credit) {
            this.Credit = Credit;
        }

        public void setYEG_FreezingBalance(double YEG_FreezingBalance) {
            this.YEG_FreezingBalance = YEG_FreezingBalance;
        }

        public void setIsShowColumn(boolean IsShowColumn) {
            this.IsShowColumn = IsShowColumn;
        }

        public void setYEG_LockOrderDetail(List<?> YEG_LockOrderDetail) {
            this.YEG_LockOrderDetail = YEG_LockOrderDetail;
        }
    }
}
