/*
 * Holds a reply of setting entries: an envelope of capitalized Message, int State and Token around
 * a list of DataBean items. Each item pairs a String id, description and value with an int type.
 * Values are kept as text and returned unchanged, so any numeric or boolean reading of Value is
 * left to callers.
 */
package com.sylaza.oilbuy.mine.bean;

import java.util.List;

public class SystemSetBean {


    private Object Message;
    private int State;
    private Object Token;

    /**
     * Stays null unless filled, so callers iterating it need a null check, just as with an empty
     * list.
     */
    private List<DataBean> Data;

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public List<DataBean> getData() {
        return Data;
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

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Description;
        private String Id;
        /**
         * A primitive int that reads 0 when absent, and nothing here branches on its value.
         */
        private int Type;
        private String Value;

        public String getDescription() {
            return Description;
        }

        public String getId() {
            return Id;
        }

        public int getType() {
            return Type;
        }

        public String getValue() {
            return Value;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
