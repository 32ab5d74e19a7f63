/*
 * Wraps the user-info reply: data holds the ids, the name, two phone fields, two password fields
 * and the real-name state, all read-only.
 */
package com.sylaza.oilbuy.mine.bean;

/** The logged-in user's info (GetCustomInfoForAppMine), as the mine and tender tabs read it. */
public class CustomInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String CustomId;
        private String UserName;
        private String PhoneNumber;
        /**
         * PhoneNumberStr sits beside PhoneNumber; this class does not derive one from the other.
         */
        private String PhoneNumberStr;
        private String Password;
        private String PaymentPassword;
        /**
         * An int that defaults to 0 when unset; this class gives its values no meaning.
         */
        private int RealNameState;

        public String getCustomId() {
            return CustomId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getPhoneNumberStr() {
            return PhoneNumberStr;
        }

        public String getPassword() {
            return Password;
        }

        public String getPaymentPassword() {
            return PaymentPassword;
        }

        public int getRealNameState() {
            return RealNameState;
        }
    }
}
