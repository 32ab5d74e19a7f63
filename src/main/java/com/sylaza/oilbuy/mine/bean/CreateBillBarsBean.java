/*
 * Holds the vehicle rows a pickup bill draws on: each row has a plate, a person's name, a card
 * number, a phone and a quantity kept as text. Every field has a setter, so code can build or edit
 * rows as well as read them from a reply.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

/** The customer's vehicles offered for pickup bills; a bill row adds the quantity (Qualiatity). */
public class CreateBillBarsBean {
    /**
     * Null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String CarNo;
        private String Name;
        private String ContractsCardNumber;
        private String PhoneNumber;
        /**
         * The quantity is a String, so any arithmetic needs parsing, and a blank or null value has
         * to be handled first.
         */
        private String Qualiatity;

        public String getCarNo() {
            return CarNo;
        }

        public void setCarNo(String carNo) {
            CarNo = carNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getContractsCardNumber() {
            return ContractsCardNumber;
        }

        public void setContractsCardNumber(String contractsCardNumber) {
            ContractsCardNumber = contractsCardNumber;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public String getQualiatity() {
            return Qualiatity;
        }

        /**
         * Accepts any text, including non-numeric input; nothing is checked here.
         */
        public void setQualiatity(String qualiatity) {
            Qualiatity = qualiatity;
        }
    }
}
