/*
 * Holds a response whose envelope uses capitalized Data, Message, Token and State. Here State is
 * an int and Message is an Object, unlike the int code and boolean state of CreateOrderDetailBean.
 * The DataBean payload carries three lists that all use PreferenceTypesBean as their element type,
 * so every entry has an Id, a Name, a Price and a Type whichever list it sits in. No method
 * computes anything, and each list stays null until its setter is called.
 */
package com.sylaza.oilbuy.productcenter.bean;

import java.util.List;

public class PreferenceBean {

    private DataBean Data;
    private Object Message;
    private String Token;
    /**
     * An int that defaults to 0 when unset. No boolean state is kept alongside it.
     */
    private int State;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public String getToken() {
        return Token;
    }

    public int getState() {
        return State;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setState(int State) {
        this.State = State;
    }

    public static class DataBean {
        /**
         * The three lists are stored independently. Nothing checks them for duplicates or empty
         * contents, or compares them with one another.
         */
        private List<PreferenceTypesBean> PreferenceTypes;
        private List<PreferenceTypesBean> Contract;
        private List<PreferenceTypesBean> PreferenceGroup;

        public List<PreferenceTypesBean> getPreferenceTypes() {
            return PreferenceTypes;
        }

        public List<PreferenceTypesBean> getContract() {
            return Contract;
        }

        public List<PreferenceTypesBean> getPreferenceGroup() {
            return PreferenceGroup;
        }

        /**
         * Keeps the caller's list reference without copying it, as do the other two list setters.
         */
        public void setPreferenceTypes(List<PreferenceTypesBean> PreferenceTypes) {
            this.PreferenceTypes = PreferenceTypes;
        }

        public void setContract(List<PreferenceTypesBean> Contract) {
            this.Contract = Contract;
        }

        public void setPreferenceGroup(List<PreferenceTypesBean> PreferenceGroup) {
            this.PreferenceGroup = PreferenceGroup;
        }

        public static class PreferenceTypesBean {

            private String Id;
            private String Name;
            private double Price;
            /**
             * Defaults to 0 when it was never set, so an unset Type cannot be told apart from an
             * explicit 0.
             */
            private int Type;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public double getPrice() {
                return Price;
            }

            public int getType() {
                return Type;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
